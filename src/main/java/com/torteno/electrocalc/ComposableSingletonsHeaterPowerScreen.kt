package com.torteno.electrocalc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * "Синглтоны" для Composable лямбд из HeaterPowerScreen.kt.
 * Этот объект кеширует лямбды, чтобы они не создавались заново при каждой рекомпозиции.
 */
object ComposableSingletonsHeaterPowerScreen {

    // Заголовок экрана
    val titleText: @Composable () -> Unit = @Composable {
        Text(text = "Расчёт мощности ТЭНа", color = Color.White)
    }

    // Иконка возврата назад
    val backIcon: @Composable () -> Unit = @Composable {
        // Screen readers announce contentDescription, because the arrow itself has no text.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color.White)
    }

    // Единица измерения напряжения
    val voltageUnit: @Composable () -> Unit = @Composable {
        // The alpha byte FF makes this gray fully opaque. It is dimmer than the white labels, so
        // the unit reads as secondary to the entered value.
        Text("В", color = Color(0xFFB0B0B0))
    }

    // Единица измерения сопротивления
    val resistanceUnit: @Composable () -> Unit = @Composable {
        Text("Ом", color = Color(0xFFB0B0B0))
    }

    // Текст кнопки "Рассчитать"
    val calculateButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text("Рассчитать", color = Color.White)
    }

    // Текст кнопки "Назад"
    val backButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text("Назад", color = Color.White)
    }

    // Текст кнопки подтверждения "ОК"
    val okButtonText: @Composable RowScope.() -> Unit = @Composable {
        // No color is set, so the text takes the content color from whatever component hosts it.
        Text("ОК")
    }

    // Заголовок сообщения об ошибке
    val errorTitle: @Composable () -> Unit = @Composable {
        Text("Ошибка")
    }
}
