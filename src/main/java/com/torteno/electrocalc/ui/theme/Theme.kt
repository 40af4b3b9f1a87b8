package com.torteno.electrocalc.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Тема приложения. Every screen paints a dark background, so the dark scheme gives light colours
 * to texts and icons that set none; onPrimary is the colour of uncoloured button labels.
 */
@Composable
fun ElectroCalcTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(primary = Color(0xFF64B5F6), onPrimary = Color.White),
        content = content
    )
}
