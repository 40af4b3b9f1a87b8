package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Fixed slot content for the apartment calculation screen. Nothing here reads state, so each
 * lambda is built once and reused on every use. Vals with a RowScope receiver fit button content;
 * the others fit title, icon, placeholder or plain text slots. The error and OK texts set no
 * color, so they take it from the surrounding theme rather than white.
 */
internal object ComposableSingletonsApartmentCalcScreenKt {

    // Compose Lambda #1: title text lambda
    val title: @Composable () -> Unit = {
        Text("Расчёт электрики для квартиры", color = Color.White)
    }

    // Compose Lambda #2: Back icon lambda
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    // Compose Lambda #3: "Enter area" placeholder text lambda
    val enterAreaPrompt: @Composable () -> Unit = {
        Text("Введите площадь", color = Color(0xFF888888))
    }

    // Compose Lambda #4: "Рассчитать" button label lambda
    val calculateButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Рассчитать", color = Color.White)
    }

    // Compose Lambda #5: "Назад" button label lambda
    val backButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Назад", color = Color.White)
    }

    // Compose Lambda #6: Error message text lambda
    val errorMessage: @Composable () -> Unit = {
        Text("Ой что-то пошло не так :(")
    }

    // Compose Lambda #7: "OK" text button label lambda
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    // Compose Lambda #8: Minus button (-) label lambda
    val minusLabel: @Composable RowScope.() -> Unit = {
        Text("-", color = Color.White, fontSize = 16.sp)
    }

    // Compose Lambda #9: Plus button (+) label lambda
    val plusLabel: @Composable RowScope.() -> Unit = {
        Text("+", color = Color.White, fontSize = 16.sp)
    }
}
