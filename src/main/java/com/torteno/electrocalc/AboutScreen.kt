/*
 * Shows a fixed, scrollable information page inside a Scaffold: a dark top bar with a back arrow,
 * a centred heading, one long block of release notes and credits, and a red button at the bottom.
 * The arrow and the bottom button both call popBackStack on the NavController passed in. The
 * screen keeps no state of its own and relies on the caller's back stack to return to the previous
 * destination.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

//==========================================================
//                Окно "О программе"
//=========================================================

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavController) {
    // Scaffold measures the top bar and passes its height through innerPadding. The content Column
    // applies that padding before scrolling and its own 15 dp padding, so the text never slides
    // under the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsAboutScreenKt.aboutTitle() },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() }
                    ) {
                        // The arrow content comes from backIcon, while IconButton supplies the
                        // touch target and the click that pops this destination.
                        ComposableSingletonsAboutScreenKt.backIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF1F1F1F),
                ),
            )
        },
        containerColor = Color(0xFF121212),
    )
    { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The heading fills the full width, so TextAlign.Center centres it across the screen
            // rather than inside the text's own width.
            Text(
                text = "О программе",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF64B5F6),
                fontSize = 20.sp ,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // This is a single string built by concatenation. Each \n ends a line, and the \n\n\n
            // and \n\n sequences leave blank gaps between sections. The piece made of nine spaces
            // and a newline shows as an empty-looking row before the credits. No textAlign is set,
            // so the repeated spaces placed before some line breaks only pad the ends of those
            // lines.
            Text(
                text = "Калькулятор Ватт в Амперы и обратно V3.0 (Android V2.0).\n\n\n" +

                        "Создал Sample Author - " + "\n" +
                        "Windows:\n" +
                        "Версия 1.0" + " - " + "30 Января 2023 Год" + "\n" +
                        "- " + "Релиз" + " ".repeat(20) + "\n" +
                        "Версия 2.0" + " - " + "27 Декабря 2023 Год" + "\n" +
                        "- " + "Новые функции" + " ".repeat(19) + "\n" +
                        "Версия 2.1" + " - " + "03 Июня 2024 Год" + "\n" +
                        "- " + "Новые функции" + " ".repeat(20) + "\n" +
                        "Версия 2.1.1" + " - " + "11 Января 2026 Год" + "\n" +
                        "- " + "Исправление бага с процессом" + "\n" +
                        "Версия 3.0.0" + " - " + "12 Января 2026 Год" + "\n" +
                        "- " + "Новые функции" + "\n\n" +
                        "Android:" + "\n" +
                        "Версия для Android" + " - " + "1.0" + "  - " + "21 Июля 2026г " + "\n" +
                        "- " + "Портирования версии Windows под Android" + " ".repeat(7) + "\n" +
                        "Версия для Android" + " - " + "1.1" + "  - " + "25 Июля 2026г " + "\n" +
                        "- " + "Дополнительные сечения в таблице (спасибо jane.doe)" + " ".repeat(3) + "\n" +
                        "Версия для Android" + " - " + "2.0" + "  - " + "27 Июля 2026г" + "\n" +
                        "- " + "Оптимизация размера приложения, за счёт перехода на новую IDE." + " ".repeat(14) + "\n" +

                        " ".repeat(9) + "\n" +
                        "Помогали в написании -" + "\n" +
                        "Иван Петров, User00001, Jane.Doe.\n\n" +
                        "©Sample Author 2023-2026"
                ,

                color = Color.White,
                fontSize = 13.sp
            )

            // This button repeats the arrow's popBackStack. When the screen was opened through
            // MainScreen's navigate("about"), popping returns to the menu.
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFB71C1C)
                )
            ) {
                // The label comes from backButtonLabel, which receives the Button's RowScope as
                // this.
                ComposableSingletonsAboutScreenKt.backButtonLabel(this)
            }
        }
    }
}
