package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Constant composable content used by the Watt/Ampere calculator screen.
internal object ComposableSingletonsWattCalculatorScreenKt {

    /**
     * Each value is created once for the object, so the screen passes the same lambda instance on
     * every recomposition instead of allocating a new one.
     */
    internal val `lambda$_237657012`: @Composable () -> Unit =
        {
            Text("Калькулятор Ватт и Ампер", color = Color.White)
        }

    internal val `lambda$_346302548`: @Composable () -> Unit =
        {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
        }

    internal val `lambda$440152140`: @Composable () -> Unit =
        {
            Text("Введите Вт", color = Color(0xFFB0B0B0))
        }

    internal val `lambda$_1087857099`: @Composable () -> Unit =
        {
            Text("Введите В", color = Color(0xFFB0B0B0))
        }

    /**
     * The RowScope receiver lets this fill a Material3 Button's content slot, which lays its
     * children out in a row.
     */
    internal val `lambda$1338518773`: @Composable RowScope.() -> Unit =
        {
            Text("Перевести в Амперы", color = Color.White)
        }

    internal val `lambda$_1961522701`: @Composable () -> Unit =
        {
            Text("Введите А", color = Color(0xFFB0B0B0))
        }

    internal val `lambda$_250871854`: @Composable () -> Unit =
        {
            Text("Введите В", color = Color(0xFFB0B0B0))
        }

    internal val `lambda$_1045949282`: @Composable RowScope.() -> Unit =
        {
            Text("Перевести в Ватты", color = Color.White)
        }

    internal val `lambda$664701565`: @Composable RowScope.() -> Unit =
        {
            Text("Назад", color = Color.White)
        }

    /**
     * Unlike the labels above, this and the next text set no color, so they take the surrounding
     * default content color.
     */
    internal val `lambda$_1373244973`: @Composable RowScope.() -> Unit =
        {
            Text("ОК")
        }

    internal val `lambda$_1741400678`: @Composable () -> Unit =
        {
            Text("Ошибка")
        }
}
