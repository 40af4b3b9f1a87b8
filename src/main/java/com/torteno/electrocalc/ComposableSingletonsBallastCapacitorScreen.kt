package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each lambda is created once and stored in this object, so every use shares the same instance
 * instead of building a new one per call.
 */
internal object ComposableSingletonsBallastCapacitorScreenKt {
    @JvmField
    val lambda1438089254: @Composable () -> Unit = {
        Text(
            text = "Расчёт балластного конденсатора",
            color = Color.White
        )
    }

    @JvmField
    val lambdaMinus260862897: @Composable RowScope.() -> Unit = {
        Text(
            text = "Рассчитать",
            color = Color.White
        )
    }

    @JvmField
    val lambda458585976: @Composable RowScope.() -> Unit = {
        Text(
            text = "Назад",
            color = Color.White
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts. Accessibility services read
     * contentDescription aloud.
     */
    @JvmField
    val lambdaMinus264961146: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    @JvmField
    val lambdaMinus1366838739: @Composable RowScope.() -> Unit = {
        Text("ОК")
    }

    @JvmField
    val lambda1604377204: @Composable () -> Unit = {
        Text("Ошибка")
    }

    /**
     * The two volt labels are separate, identical values. Changing one's text or grey leaves the
     * other unchanged.
     */
    @JvmField
    val lambdaMinus340173425: @Composable () -> Unit = {
        Text(
            text = "В",
            color = Color(0xFFB0B0B0)
        )
    }

    @JvmField
    val lambdaMinus1879569370: @Composable () -> Unit = {
        Text(
            text = "В",
            color = Color(0xFFB0B0B0)
        )
    }

    @JvmField
    val lambdaMinus474756114: @Composable () -> Unit = {
        Text(
            text = "мА",
            color = Color(0xFFB0B0B0)
        )
    }
}
