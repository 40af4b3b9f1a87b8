/*
 * Shows an RJ-45 pinout picture from the drawable resources on a scrolling Compose screen, with no
 * state and no input. The Scaffold takes its top bar from top-level composable lambdas and hands
 * its insets to the Column. The image fills the column width, and both the top-bar arrow and the
 * red button below the picture pop the navigation back stack.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.Image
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
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** Экран распиновки RJ-45: картинка схемы обжима и кнопка возврата. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Rj45Screen(navController: NavController) {
    // padding(inner) is applied before verticalScroll, so a tall picture scrolls within the area
    // below the top bar; the 15 dp padding after the scroll moves with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = rj45Title,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = rj45BackIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        },
        containerColor = Color(0xFF121212)
    ) { inner ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(inner)
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // FillWidth scales the picture to the screen's width and keeps its proportions.
            Image(
                painter = painterResource(R.drawable.rj45_pinout),
                contentDescription = "Распиновка RJ-45",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // This button sits after the image inside the scrolling column, so on a short screen
            // it is reached by scrolling down; it calls the same popBackStack as the arrow.
            Button(
                onClick = { navController.popBackStack() },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = rj45BackButtonContent
            )
        }
    }
}
