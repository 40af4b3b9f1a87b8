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
     * lambda_661886390 — заголовок экрана расчёта ТКЗ.
     */
    val lambda_661886390: @Composable () -> Unit =
        {
            Text("Расчёт тока КЗ", color = Color.White)
        }

    /**
     * lambda_252490326 — значок «назад» в верхней панели экрана расчёта ТКЗ.
     */
    val lambda_252490326: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Назад",
                tint = Color.White,
            )
        }

    /**
     * lambda_233245110 — метка поля ввода U0.
     */
    val lambda_233245110: @Composable () -> Unit =
        {
            Text("Введите U0", color = Color(0xFFB0B0B0))
        }

    /**
     * lambda_1489846093 — метка поля ввода U1.
     */
    val lambda_1489846093: @Composable () -> Unit =
        {
            Text("Введите U1", color = Color(0xFFB0B0B0))
        }

    /**
     * lambda_1923809774 — метка поля ввода R.
     */
    val lambda_1923809774: @Composable () -> Unit =
        {
            Text("Введите R", color = Color(0xFFB0B0B0))
        }

    /**
     * lambda_1298640755 — текст кнопки «Рассчитать».
     */
    val lambda_1298640755: @Composable RowScope.() -> Unit =
        {
            Text("Рассчитать", color = Color.White)
        }

    /**
     * lambda_1773654940 — текст кнопки возврата.
     */
    val lambda_1773654940: @Composable RowScope.() -> Unit =
        {
            Text("Назад", color = Color.White)
        }

    /**
     * lambda_1638134424 — текст «Ошибка».
     */
    val lambda_1638134424: @Composable () -> Unit =
        {
            Text("Ошибка")
        }

    /**
     * lambda_139029679 — текст кнопки «ОК».
     */
    val lambda_139029679: @Composable RowScope.() -> Unit =
        {
            Text("ОК")
        }
}
