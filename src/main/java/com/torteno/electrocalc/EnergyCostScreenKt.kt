/*
 * Holds fixed Compose content as top-level lambdas (title, back-arrow icon, unit labels, button
 * labels, error text), ready to pass into composable slot parameters.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val titleLambda: @Composable (() -> Unit) = @Composable  {Text("Расчёт стоимости кВт/ч в минуту", color = Color.White)}

val backIconLambda: @Composable (() -> Unit) = @Composable {
    // The AutoMirrored arrow flips in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад",
        tint = Color.White
    )
}

/**
 * 0xFFB0B0B0 is ARGB: alpha FF is fully opaque, and each colour channel is 176.
 */
val unitWattLambda: @Composable (() -> Unit) = @Composable {Text("Вт", color = Color(0xFFB0B0B0))}

val unitRubLambda: @Composable (() -> Unit) = @Composable {Text("руб", color = Color(0xFFB0B0B0))}

val unitMinLambda: @Composable (() -> Unit) = @Composable {Text("мин", color = Color(0xFFB0B0B0))}

/**
 * The RowScope receiver matches row-based slots such as Material3 Button content.
 */
val calculateButtonLambda: @Composable (RowScope.() -> Unit) = @Composable {Text("Рассчитать", color = Color.White)}

val backButtonLambda: @Composable (RowScope.() -> Unit) = @Composable {Text("Назад", color = Color.White)}

/**
 * With no color given, the text takes the surrounding content color.
 */
val okButtonLambda: @Composable (RowScope.() -> Unit) = @Composable  {Text("ОК")}

val errorLambda: @Composable (() -> Unit) = @Composable {Text("Ошибка")}
