/*
 * Holds fixed composable lambdas for labels, a back-arrow icon and unit suffixes. Each is stored
 * once as a field of a singleton object, so every caller gets the same lambda instance instead of
 * a new one per composition. White text and tint suit a dark surface, while unit suffixes use a
 * muted grey.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsBallastCapacitorScreenKt {
    @JvmField
    val titleText: @Composable () -> Unit = {
        Text(
            text = "Расчёт балластного конденсатора",
            color = Color.White
        )
    }

    /**
     * The RowScope receiver matches the content slot type of Material3 buttons.
     */
    @JvmField
    val calculateButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Рассчитать",
            color = Color.White
        )
    }

    @JvmField
    val backButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Назад",
            color = Color.White
        )
    }

    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    /**
     * With no explicit colour, this text and errorTitle take the surrounding content colour.
     */
    @JvmField
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text("ОК")
    }

    @JvmField
    val errorTitle: @Composable () -> Unit = {
        Text("Ошибка")
    }

    @JvmField
    val mainsVoltageUnit: @Composable () -> Unit = {
        Text(
            text = "В",
            color = Color(0xFFB0B0B0)
        )
    }

    /**
     * This is identical to mainsVoltageUnit but kept as a separate instance.
     */
    @JvmField
    val loadVoltageUnit: @Composable () -> Unit = {
        Text(
            text = "В",
            color = Color(0xFFB0B0B0)
        )
    }

    @JvmField
    val loadCurrentUnit: @Composable () -> Unit = {
        Text(
            text = "мА",
            color = Color(0xFFB0B0B0)
        )
    }
}
