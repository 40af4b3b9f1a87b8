/*
 * Holds shared composable lambdas with Russian text for an Ohm's law calculator: a title, a back
 * arrow icon, two input placeholders, button labels and an error title. Because they live in a
 * singleton object, each lambda is created once and the same instance is handed to every caller.
 * Lambdas without a receiver are built through composableLambdaInstance and cast. The RowScope
 * ones are plain lambdas shaped for row-based content slots.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

object ComposableSingletonsOhmCalculatorScreenKt {

    /**
     * composableLambdaInstance returns a ComposableLambda, so the cast narrows it to the plain
     * composable function type that slot parameters expect.
     */
    internal val titleText: (@Composable () -> Unit) = composableLambdaInstance(
        187298934, false, @Composable {
        Text(
            text = "Калькулятор закона Ома",
            color = Color.White
        )
    }) as @Composable () -> Unit

    internal val backIcon: (@Composable () -> Unit) = composableLambdaInstance(
        -1520074794, false, @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }) as @Composable () -> Unit

    internal val resistancePlaceholder: (@Composable () -> Unit) = composableLambdaInstance(
        -205291402, false, @Composable {
                // The gray is fully opaque ARGB, so hints stand apart from the white labels.
                Text(
                    text = "Введите Ом",
                    color = Color(0xFFB0B0B0)
                )
    }) as @Composable () -> Unit

    internal val voltagePlaceholder: (@Composable () -> Unit) = composableLambdaInstance(
        -913025889, false, @Composable {
                Text(
                    text = "Введите В",
                    color = Color(0xFFB0B0B0)
                )
    }) as @Composable () -> Unit

    internal val toAmperesButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "Перевести в Амперы",
            color = Color.White
        )
    }

    internal val backButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "Назад",
            color = Color.White
        )
    }

    /**
     * With no color given, Text falls back to the ambient content color rather than white.
     */
    internal val okButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "ОК",
        )
    }

    internal val errorTitle: (@Composable () -> Unit) = composableLambdaInstance(
        -1400856252, false, @Composable {
        Text(
            text = "Ошибка",
        )
    }) as @Composable () -> Unit
}
