/*
 * Top-level Compose lambdas supply fixed content for a screen: its title, a back-arrow icon, unit
 * suffixes, button labels and an error dialog title. Because each is a val, the lambda is created
 * once and reused instead of being rebuilt on every recomposition. None reads state or parameters,
 * so callers just pass them into composable slots.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Static composable content shared by the power-by-current screen.

internal val powerByCurrentTitle: @Composable () -> Unit = {
    Text(text = "Расчёт мощности по току и cos φ", color = Color.White)
}

internal val powerByCurrentBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад",
        tint = Color.White
    )
}

internal val voltageUnitLabel: @Composable () -> Unit = {
    Text(text = "В", color = Color(0xFFB0B0B0))
}

internal val currentUnitLabel: @Composable () -> Unit = {
    Text(text = "А", color = Color(0xFFB0B0B0))
}

/**
 * The RowScope receiver fits the content slot of Material 3 buttons, which lay out their content
 * in a row.
 */
internal val calculateButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Рассчитать", color = Color.White)
}

internal val powerByCurrentBackButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Назад", color = Color.White)
}

/**
 * No color is given, so the text takes the enclosing content color.
 */
internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "ОК")
}

internal val errorDialogTitle: @Composable () -> Unit = {
    Text(text = "Ошибка")
}
