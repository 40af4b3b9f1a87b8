package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top-level values are created once, so every caller shares the same lambda instead of building
 * one on each recomposition.
 */
internal val sectionTitle: @Composable (() -> Unit) = { Text("Расчет сечения", color = Color.White) }
internal val backIcon: @Composable (() -> Unit) = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад",
        tint = Color.White
    )
}
internal val enterDiameterText: @Composable (() -> Unit) = { Text("Введите диаметр", color = Color(0xFFB0B0B0)) }
/**
 * The RowScope receiver matches the Material 3 Button content slot, so these three can be passed
 * directly as a button's content.
 */
internal val calculateButtonText: @Composable (RowScope.() -> Unit) = { Text("Рассчитать", color = Color.White) }
internal val backButtonText: @Composable (RowScope.() -> Unit) = { Text("Назад", color = Color.White) }
internal val okButtonText: @Composable (RowScope.() -> Unit) = { Text("ОК") }
internal val errorText: @Composable (() -> Unit) = { Text("Ошибка") }
