/*
 * Compose lambdas held as top-level vals give the pinout screen a fixed title, a back-arrow icon
 * whose content description is read by accessibility services, and a back button label, all reused
 * across recompositions.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Static composable content shared by the RJ-45 pinout screen.

internal val rj45Title: @Composable () -> Unit = {
    Text(text = "Распиновка RJ-45", color = Color.White)
}

internal val rj45BackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад",
        tint = Color.White
    )
}

/**
 * The RowScope receiver lets this lambda be passed directly as a button's content.
 */
internal val rj45BackButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Назад", color = Color.White)
}
