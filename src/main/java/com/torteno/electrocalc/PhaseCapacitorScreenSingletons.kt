/*
 * Holds fixed composable lambdas for the phase-capacitor screen: the title, the back-arrow icon,
 * the watt and volt unit labels, and the button texts. Because they are object properties, each
 * lambda is one instance shared by every recomposition and caller.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PhaseCapacitorScreenSingletons {
    internal val phaseCapacitorTitle: @Composable () -> Unit = {
        Text("Расчёт фазосдвигающего конденсатора", color = Color.White)
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
    }

    internal val wattLabel: @Composable () -> Unit = { Text("Вт", color = Color(0xFFB0B0B0)) }

    internal val voltLabel: @Composable () -> Unit = { Text("В", color = Color(0xFFB0B0B0)) }

    /**
     * RowScope receiver matches the content slot type of Material3 buttons, so these can be passed
     * directly as button content.
     */
    internal val calculateButtonText: @Composable (RowScope.() -> Unit) = { Text("Рассчитать", color = Color.White) }

    internal val backButtonText: @Composable (RowScope.() -> Unit) = { Text("Назад", color = Color.White) }

    /**
     * No color is set, so the text takes the enclosing button's content color.
     */
    internal val okButtonText: @Composable (RowScope.() -> Unit) = { Text("ОК") }
}
