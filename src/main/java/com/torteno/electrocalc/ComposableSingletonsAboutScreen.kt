/*
 * Holds ready-made composable lambdas for a title, a back-arrow icon and a back-button label, all
 * drawn in white.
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
 * Each property is built once when the object initializes, so every caller gets the same lambda
 * instance; backButtonLabel has a RowScope receiver, so it fits row-scoped content slots such as a
 * Material3 Button's.
 */
internal object ComposableSingletonsAboutScreenKt {

    // Compose Lambda #1: title text lambda
    val aboutTitle: @Composable () -> Unit = {
        Text("О программе", color = Color.White)
    }

    // Compose Lambda #2: Back icon lambda
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    // Compose Lambda #3: Back button text label lambda
    val backButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Назад", color = Color.White)
    }
}
