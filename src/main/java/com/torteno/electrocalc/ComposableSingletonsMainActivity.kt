package com.torteno.electrocalc

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torteno.electrocalc.ui.theme.ElectroCalcTheme

/**
 * "Синглтоны" для Composable лямбд из MainActivity.kt
 */
object ComposableSingletonsMainActivity {

    // Кеш для лямбды навигации
    val appNavigationContent: @Composable () -> Unit = @Composable {
        AppNavigation()
    }

    // Кеш для лямбды, создающей Surface
    val surfaceContent: @Composable () -> Unit = @Composable {
        // fillMaxSize spreads the opaque dark background over the whole window, so no area is left
        // without a background color.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color(0xFF121212)
        ) {
            appNavigationContent() // Вызываем лямбду навигации
        }
    }

    // Кеш для лямбды, создающей тему
    val themedContent: @Composable () -> Unit = @Composable {
        // The theme is the outermost wrapper so that Surface and every screen under it read its
        // colors and typography.
        ElectroCalcTheme {
            surfaceContent() // Вызываем лямбду, создающую Surface
        }
    }

    // Заголовок экрана
    val titleText: @Composable () -> Unit = @Composable {
        Text("Калькулятор NOVA KIT", color = Color.White)
    }

    // Текст кнопки "О программе"
    val aboutButtonText: @Composable RowScope.() -> Unit = @Composable {
        // This is an opaque light blue that sets the secondary action apart from the white exit
        // label.
        Text("О программе", color = Color(0xFF64B5F6)) // Используем цвет напрямую
    }

    // Текст кнопки "Выход"
    val exitButtonText: @Composable RowScope.() -> Unit = @Composable {
        Text("Выход", color = Color.White)
    }
}
