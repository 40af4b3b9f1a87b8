/*
 * A Compose menu screen that routes to six calculator screens by route string and lets the user
 * leave by popping the back stack. Each button's click handler calls navigate with a fixed route.
 * NavController throws if that route is not registered in the navigation graph it belongs to. Both
 * the top-bar arrow and the red bottom button call popBackStack, so they behave the same. Apart
 * from the scroll position, the screen holds no state; every action goes through the passed-in
 * controller.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

/**
 * The opt-in is required because the Material 3 TopAppBar used below is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HcppFunctionsScreen(navController: NavController) {
    // rememberScrollState keeps the scroll offset across recompositions, so the position holds
    // while the column of title, seven buttons and spacer is scrolled on a short screen.
    val scrollState = rememberScrollState()

    // Modifier order matters here. innerPadding is applied before verticalScroll, so the scrolling
    // area begins below the top bar. The 15dp padding comes after verticalScroll, so it is part of
    // the scrolled content and moves with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Функции от HCPP20334") },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() }
                    ) {
                        // popBackStack returns false when there is no entry to pop, and that
                        // result is ignored, so on the start destination the tap does nothing.
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Назад"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF1F1F1F)
                )
            )
        },
        containerColor = Color(0xFF121212) // Тёмный фон
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth is needed for TextAlign.Center to take effect, because the column
            // aligns its children to the start.
            Text(
                text = "Функции от HCPP20334",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                color = Color(0xFFFF5252)
            )

            // This one RoundedCornerShape value is passed to all seven buttons, so a single edit
            // changes their corner radius together.
            val buttonShape = RoundedCornerShape(8.dp)

            // Кнопка "Мощность нагревательного прибора"
            Button(
                onClick = { navController.navigate("heater_power") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                // navigate pushes a new back-stack entry on every tap, with no single-top option,
                // so quick repeated taps can stack the same calculator more than once. The other
                // five route buttons behave the same way.
                Text("Мощность нагревательного прибора")
            }

            // Кнопка "Конденсатор для однофазного двигателя"
            Button(
                onClick = { navController.navigate("phase_capacitor") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                Text("Конденсатор для однофазного двигателя")
            }

            // Кнопка "Расчёт балластного конденсатора"
            Button(
                onClick = { navController.navigate("ballast_capacitor") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                Text("Расчёт балластного конденсатора")
            }

            // Кнопка "Расчёт стоимости электроэнергии"
            Button(
                onClick = { navController.navigate("energy_cost") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                Text("Расчёт стоимости электроэнергии")
            }

            // Кнопка "Расчёт мощности тёплого пола"
            Button(
                onClick = { navController.navigate("underfloor_heating") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                Text("Расчёт мощности тёплого пола")
            }

            // Кнопка "Расчёт мощности по току"
            Button(
                onClick = { navController.navigate("power_by_current") },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF333333)
                )
            ) {
                Text("Расчёт мощности по току")
            }

            // This gap adds to the column's 10dp spacedBy spacing on both sides. For example, 10 +
            // 5 + 10 gives 25dp above the back button, against 10dp between the route buttons.
            Spacer(modifier = Modifier.height(5.dp))

            // Кнопка "Назад"
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFB71C1C)
                )
            ) {
                // The dark red container marks this as the exit action; it does the same
                // popBackStack call as the top-bar arrow.
                Text("Назад")
            }
        }
    }
}
