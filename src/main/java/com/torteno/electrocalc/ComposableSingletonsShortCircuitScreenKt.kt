package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable singleton lambdas для функций экрана расчёта ТКЗ.
 *
 * Содержит заранее созданные composable-функции для UI-компонентов.
 */
internal object ComposableSingletonsShortCircuitScreenKt {
    /**
     * titleText — заголовок экрана расчёта ТКЗ.
     */
    val titleText: @Composable () -> Unit =
        {
            Text("Расчёт тока КЗ", color = Color.White)
        }

    /**
     * backIcon — значок «назад» в верхней панели экрана расчёта ТКЗ.
     */
    val backIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Назад",
                tint = Color.White,
            )
        }

    /**
     * noLoadVoltagePlaceholder — метка поля ввода U0.
     */
    val noLoadVoltagePlaceholder: @Composable () -> Unit =
        {
            Text("Введите U0", color = Color(0xFFB0B0B0))
        }

    /**
     * loadVoltagePlaceholder — метка поля ввода U1.
     */
    val loadVoltagePlaceholder: @Composable () -> Unit =
        {
            Text("Введите U1", color = Color(0xFFB0B0B0))
        }

    /**
     * resistancePlaceholder — метка поля ввода R.
     */
    val resistancePlaceholder: @Composable () -> Unit =
        {
            Text("Введите R", color = Color(0xFFB0B0B0))
        }

    /**
     * calculateButtonText — текст кнопки «Рассчитать».
     */
    val calculateButtonText: @Composable RowScope.() -> Unit =
        {
            Text("Рассчитать", color = Color.White)
        }

    /**
     * backButtonText — текст кнопки возврата.
     */
    val backButtonText: @Composable RowScope.() -> Unit =
        {
            Text("Назад", color = Color.White)
        }

    /**
     * errorTitle — текст «Ошибка».
     */
    val errorTitle: @Composable () -> Unit =
        {
            Text("Ошибка")
        }

    /**
     * okButtonText — текст кнопки «ОК».
     */
    val okButtonText: @Composable RowScope.() -> Unit =
        {
            Text("ОК")
        }
}
