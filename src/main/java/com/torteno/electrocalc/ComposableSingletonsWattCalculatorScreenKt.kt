/*
 * Holds each fixed piece of the calculator screen's UI as one stored composable lambda, so callers
 * can pass the same instance every time instead of building a new lambda. Lambdas with a RowScope
 * receiver fit RowScope content slots, as Material3 button content is. The others fit plain slots
 * such as a title, an icon or a placeholder. Nothing here holds state or needs a call order.
 */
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

    internal val titleText: @Composable () -> Unit =
        {
            Text("Калькулятор Ватт и Ампер", color = Color.White)
        }

    internal val backIcon: @Composable () -> Unit =
        {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
        }

    /**
     * Every placeholder uses the same fixed color, and it differs from the white used for labels.
     */
    internal val wattsPlaceholder: @Composable () -> Unit =
        {
            Text("Введите Вт", color = Color(0xFFB0B0B0))
        }

    internal val wattsVoltagePlaceholder: @Composable () -> Unit =
        {
            Text("Введите В", color = Color(0xFFB0B0B0))
        }

    internal val toAmperesButtonText: @Composable RowScope.() -> Unit =
        {
            Text("Перевести в Амперы", color = Color.White)
        }

    internal val amperesPlaceholder: @Composable () -> Unit =
        {
            Text("Введите А", color = Color(0xFFB0B0B0))
        }

    /**
     * This has the same text as the watts-side voltage placeholder but is a separate instance, one
     * for each input.
     */
    internal val amperesVoltagePlaceholder: @Composable () -> Unit =
        {
            Text("Введите В", color = Color(0xFFB0B0B0))
        }

    internal val toWattsButtonText: @Composable RowScope.() -> Unit =
        {
            Text("Перевести в Ватты", color = Color.White)
        }

    internal val backButtonText: @Composable RowScope.() -> Unit =
        {
            Text("Назад", color = Color.White)
        }

    /**
     * No color is given here, so the text uses the content color that its caller supplies.
     */
    internal val okButtonText: @Composable RowScope.() -> Unit =
        {
            Text("ОК")
        }

    internal val errorTitle: @Composable () -> Unit =
        {
            Text("Ошибка")
        }
}
