/*
 * Holds fixed Compose content for the underfloor heating screen: a title, a back-arrow icon and
 * several text labels, all but two drawn in white. Each value is created once, when the object is
 * first accessed, so every reference gets the same lambda instance.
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
 * Composable lambdas from UnderfloorHeatingScreen.kt, held as singletons.
 */


internal object ComposableSingletonsUnderfloorHeatingScreen {
    //region composable lambda declaration
    val titleText = @Composable {
        Text(
            text = "Расчёт теплого пола",
            color = Color.White
        )
    }
    val backIcon = @Composable {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = Color.White
        )
    }
    /**
     * The RowScope receiver lets these labels fill row-scoped content slots, such as a Material 3
     * button's content.
     */
    val calculateButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "Рассчитать",
            color = Color.White
        )
    }
    val backButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "Назад",
            color = Color.White
        )
    }
    /**
     * Unlike the other labels, this one and errorTitle set no color, so their text takes the
     * default color from its surroundings.
     */
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text("ОК") }
    val errorTitle = @Composable {
        Text("Ошибка") }
}
