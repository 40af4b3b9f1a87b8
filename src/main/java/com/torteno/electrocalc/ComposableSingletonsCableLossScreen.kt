/*
 * Holds the fixed Russian-language pieces of the cable loss screen as @Composable lambdas: its
 * title, back arrow, unit labels for voltage, power, length and area, button captions and the
 * error dialog title. The lambdas are built once, when the object is first accessed. Each one
 * takes no parameters and reads no state, so the same instance can be passed into a composable
 * slot on every recomposition.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The three button captions are RowScope extensions so they match a Material 3 button's content
 * parameter, while the rest are plain no-argument lambdas. The title, icon and captions are white
 * and the unit labels a fixed grey. The OK text and error title set no colour and take the
 * surrounding content colour. The back arrow is the auto-mirrored variant, which flips in
 * right-to-left layouts.
 */
internal object ComposableSingletonsCableLossScreenKt {

    /**
     * Title Text Composable
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = "Расчёт потерь на кабеле",
            color = Color.White
        )
    }

    /**
     * Back Icon Composable
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    /**
     * Volt Label Composable
     */
    val voltUnitLabel: @Composable () -> Unit = {
        Text(
            text = "В",
            color = Color(0xFFB0B0B0)
        )
    }

    /**
     * Power Label Composable
     */
    val powerUnitLabel: @Composable () -> Unit = {
        Text(
            text = "Вт или кВт",
            color = Color(0xFFB0B0B0)
        )
    }

    /**
     * Meters Label Composable
     */
    val lengthUnitLabel: @Composable () -> Unit = {
        Text(
            text = "м",
            color = Color(0xFFB0B0B0)
        )
    }

    /**
     * Area Label Composable
     */
    val areaUnitLabel: @Composable () -> Unit = {
        Text(
            text = "мм²",
            color = Color(0xFFB0B0B0)
        )
    }

    /**
     * Calculate Button Text Composable
     */
    val calculateButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Рассчитать",
            color = Color.White
        )
    }

    /**
     * Back Button Text Composable
     */
    val backButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Назад",
            color = Color.White
        )
    }

    /**
     * OK Button Text Composable (Dialog)
     */
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "\u041E\u041A")
    }

    /**
     * Error Dialog Title Composable
     */
    val errorDialogTitle: @Composable () -> Unit = {
        Text(text = "Ошибка")
    }
}
