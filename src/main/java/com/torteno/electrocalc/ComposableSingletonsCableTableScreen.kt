/*
 * Holds the table screen's title, back arrow and back button caption as white @Composable lambdas,
 * created once with the object and reusable across recompositions.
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
 * Only the back button caption has a RowScope receiver, which fits a Material 3 button's content.
 * The icon and caption repeat those of the cable loss screen.
 */
internal object ComposableSingletonsCableTableScreenKt {

    /**
     * Table Title Text Composable
     */
    val tableTitleText: @Composable () -> Unit = {
        Text(
            text = "Таблица сечений и токов кабелей",
            color = Color.White
        )
    }

    /**
     * Table Back Icon Composable
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }

    /**
     * Table Back Button Text Composable
     */
    val backButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Назад",
            color = Color.White
        )
    }
}
