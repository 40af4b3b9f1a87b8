/*
 * Keeps fixed composable lambdas for screen slots: white text labels and a white back-arrow icon.
 * Because each is a val, the lambda is built once when its holder initializes and the same
 * instance is passed to every composition, rather than a new lambda per recomposition. The object
 * holds one screen's set of labels, and the top-level vals hold a second set for a cross-section
 * calculation screen.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Shared composable lambdas used by HcppFunctionsScreen (title, back icon and button labels).
object ComposableSingletonsHcppFunctionsScreenKt {
  internal val titleText: @Composable () -> Unit = {
    Text("Функции от SAMPLEUSER1", color = Color.White)
  }
  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector
        = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
  }
  /**
   * The RowScope receiver matches the content slot of a Material3 Button, so these lambdas can be
   * passed directly as button content.
   */
  internal val heaterPowerButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт мощности ТЭНа", color = Color.White)
  }
  internal val phaseCapacitorButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт фазосдвигающего конденсатора", color = Color.White)
  }
  internal val ballastCapacitorButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт балластного конденсатора", color = Color.White)
  }
  internal val energyCostButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт стоимости кВт/ч в минуту", color = Color.White)
  }
  internal val underfloorHeatingButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт теплого пола", color = Color.White)
  }
  internal val powerByCurrentButtonText: @Composable RowScope.() -> Unit = {
    Text("Расчёт мощности по току и cos φ", color = Color.White)
  }
  internal val backButtonText: @Composable RowScope.() -> Unit = {
    Text("Назад", color = Color.White)
  }
}

internal val sectionTitle: @Composable (() -> Unit) = { Text("Расчет сечения", color = Color.White) }
/**
 * This has the same name as the object's backIcon, so an unqualified use outside the object
 * resolves to this top-level val.
 */
internal val backIcon: @Composable (() -> Unit) = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад",
        tint = Color.White
    )
}
/**
 * The grey colour sets this prompt apart from the white labels.
 */
internal val enterDiameterText: @Composable (() -> Unit) = { Text("Введите диаметр", color = Color(0xFFB0B0B0)) }
internal val calculateButtonText: @Composable (RowScope.() -> Unit) = { Text("Рассчитать", color = Color.White) }
internal val backButtonText: @Composable (RowScope.() -> Unit) = { Text("Назад", color = Color.White) }
/**
 * No colour is given here or in errorText, so the text takes the surrounding content colour, such
 * as the one a dialog or button supplies.
 */
internal val okButtonText: @Composable (RowScope.() -> Unit) = { Text("ОК") }
internal val errorText: @Composable (() -> Unit) = { Text("Ошибка") }
