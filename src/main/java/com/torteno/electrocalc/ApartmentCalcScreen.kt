/*
 * Renders a form for estimating an apartment's electrical materials and, on demand, turns its
 * inputs into a text report. The inputs are an area string, four counters, a stove type and an
 * air-conditioner flag. All of them live in remembered state inside ApartmentCalcScreen, while
 * CounterRow is stateless and only receives a value and two callbacks. Pressing the calculate
 * button is the only step that reads the inputs: it parses the area, computes the breaker count
 * and cable lengths, and writes the report into result. A parse failure instead sets errorMessage,
 * which shows a dialog until dismissed. Editing inputs afterwards does not refresh the report
 * until the button is pressed again.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.util.Locale
import androidx.compose.runtime.Composable

/**
 * Экран расчета электрики для квартиры.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApartmentCalcScreen(navController: NavController) {
    // Состояния UI
    var area by remember { mutableStateOf("") }
    // The four counters start at 1, and their minus callbacks refuse to go below 1, so every count
    // stays at least 1; the plus callbacks have no upper bound.
    var rooms by remember { mutableStateOf(1) }
    var sockets by remember { mutableStateOf(1) }
    var lamps by remember { mutableStateOf(1) }
    var switches by remember { mutableStateOf(1) }
    var isElectricStove by remember { mutableStateOf(false) }
    var hasConditioner by remember { mutableStateOf(false) }
    // Holds the last successful report and is empty until the first calculation; a failed parse
    // leaves it unchanged, so an older report stays visible behind the error dialog.
    var result by remember { mutableStateOf("") }
    // A non-null value is what makes the error dialog appear; null means no dialog.
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // Scroll state for the whole form; the result box below keeps a separate scroll state of its
    // own.
    val scrollState = rememberScrollState()

    // Внешний вид
    val topBarColor = Color(0xFF1F1F1F)
    val screenBg = Color(0xFF121212)
    // Shared accent for the radio buttons, the checkbox and the report text.
    val primaryAccent = Color(0xFF64B5F6)

    // The navigation icon in the top bar pops the back stack, the same action as the back button
    // at the bottom of the form.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        ComposableSingletonsApartmentCalcScreenKt.backIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = topBarColor)
            )
        },
        containerColor = screenBg
    ) { innerPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Заголовок
            Text(
                text = "Расчёт электрики для квартиры",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                color = Color(0xFFFF5252),
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Площадь квартиры
            Text(text = "Площадь (м²):", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The area is kept as raw text with every keystroke accepted; the numeric keyboard is
            // only a hint, so any string can reach the parse step in the calculate handler.
            OutlinedTextField(
                value = area,
                onValueChange = { area = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Введите площадь") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            // Счётчики (кнопки - и +)
            CounterRow(label = "Количество комнат:", count = rooms, onMinus = { if (rooms > 1) rooms -= 1 }, onPlus = { rooms += 1 })
            // Each counter's callbacks mutate this screen's state directly, and the guard in each
            // minus lambda is what enforces the minimum of 1.
            CounterRow(label = "Кол-во розеток (220, ПК, ТВ):", count = sockets, onMinus = { if (sockets > 1) sockets -= 1 }, onPlus = { sockets += 1 })
            CounterRow(label = "Количество люстр:", count = lamps, onMinus = { if (lamps > 1) lamps -= 1 }, onPlus = { lamps += 1 })
            CounterRow(label = "Кол-во выключателей:", count = switches, onMinus = { if (switches > 1) switches -= 1 }, onPlus = { switches += 1 })

            // Тип плиты (переключатель)
            Text(text = "Тип плиты:", modifier = Modifier.padding(top = 5.dp), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // Both radio buttons are driven by the single isElectricStove flag, so exactly one is
            // always selected, and gas is selected initially because the flag starts false.
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = !isElectricStove, onClick = { isElectricStove = false }, colors = RadioButtonDefaults.colors(selectedColor = primaryAccent))
                    Text(text = "Газ", color = Color.White)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = isElectricStove, onClick = { isElectricStove = true }, colors = RadioButtonDefaults.colors(selectedColor = primaryAccent))
                    Text(text = "Электроплита", color = Color.White)
                }
            }

            // Чекбокс кондиционера
            Row(modifier = Modifier.padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Toggling the checkbox only stores the flag; it affects the report through the
                // breaker count and the extra socket cable at the next calculation.
                Checkbox(
                    checked = hasConditioner,
                    onCheckedChange = { hasConditioner = it },
                    colors = CheckboxDefaults.colors(checkedColor = primaryAccent)
                )
                Text(text = "Кондиционер", color = Color.White, fontSize = 15.sp)
            }

            // Кнопки действий (Рассчитать, Назад)
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // Example with area 50, 2 rooms, 10 sockets, 3 lamps, 4 switches, an electric
                // stove and an air conditioner: breakers = 2+3+1+1 = 7; socket cable = 50×1.2 +
                // 10×2.2 = 82, plus 12 for the conditioner gives 94, reported ×1.1 as 103.4 m;
                // lighting cable = 50×0.8 + 4×1.5 + 3×1.0 = 49, reported as 53.9 m; the stove
                // cable is a fixed 15.0 m printed without the 1.1 factor.
                Button(
                    onClick = {
                        // Предварительная валидация
                        val areaDouble = area.replace(',', '.').toDoubleOrNull()
                        if (areaDouble == null) {
                            errorMessage = "Ошибка! Пожалуйста, проверьте, что все поля заполнены числами."
                            // Returns from the click lambda only, skipping the calculation while
                            // the message triggers the dialog.
                            return@Button
                        }

                        // Логика расчёта
                        val countAv = rooms + 3 + (if (isElectricStove) 1 else 0) + (if (hasConditioner) 1 else 0)

                        val cableSockets = (areaDouble * 1.2) + (sockets * 2.2)
                        val cableLights = (areaDouble * 0.8) + (switches * 1.5) + (lamps * 1.0)
                        val cableStove = if (isElectricStove) 15.0 else 0.0
                        val totalWithAC = if (hasConditioner) cableSockets + 12 else cableSockets

                        // Формирование результата
                        val sb = StringBuilder()
                        sb.append("--- Калькулятор Электрика VOLT LAB ---\n")
                        sb.append("--- ВНИМАНИЯ!!! - BETA Функция!!!! ---\n")
                        sb.append("--- РЕЗУЛЬТАТ МОЖЕТ БЫТЬ НЕ ТОЧЕН!  ---\n")
                        sb.append("--- Перед использованием данных перепроверяйте вручную! ---\n")
                        sb.append("-----------------------------------------------------------------------------\n")
                        sb.append("Автоматов в щитке: $countAv шт.\r\n")
                        sb.append("-----------------------------------------------------------------------------\n")
                        sb.append("НЕОБХОДИМЫЙ КАБЕЛЬ (с запасом 10%):\n")
                        sb.append(String.format(Locale.US, "3х2.5 мм² ГОСТ 31996-2012 (Розетки/Техника): %.1f м.\r\n", totalWithAC * 1.1))
                        sb.append(String.format(Locale.US, "3х1.5 мм² ГОСТ 31996-2012 (Освещение): %.1f м.\r\n", cableLights * 1.1))
                        if (isElectricStove) {
                            // The stove cable line, like the stove breaker recommendation below,
                            // is added only when the electric stove option is selected. Locale.US
                            // in every format call keeps the decimal separator a dot whatever the
                            // device locale, and %.1f rounds to one decimal place.
                            sb.append(String.format(Locale.US, "Электроплита 3х6.0 мм² (Силовой): %.1f м.\r\n", cableStove))
                        }
                        sb.append("Вводной кабель 3х10 мм² ВВГ-нг или ВВГ-пнг ГОСТ 31996-2012\n")
                        sb.append("-----------------------------------------------------------------------------\n")
                        sb.append("РЕКОМЕНДАЦИИ ПО АВТОМАТИКЕ:\n")
                        sb.append("- Автоматы на розетки: 16А (тип B/C)\n")
                        sb.append("- Автоматы на свет: 6-10А (тип B/C)\n")
                        if (isElectricStove) sb.append("- Автомат на плиту: 32А (тип C)\n")
                        sb.append("- УЗО на мокрые зоны: 25А/30мА тип A/AC\n")
                        sb.append("-----------------------------------------------------------------------------\n")
                        sb.append("Данные актуальны на момент 12.01.2026\n")

                        result = sb.toString()
                        errorMessage = null
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E88E5))
                ) {
                    // A successful run replaces result wholesale and clears any pending error.
                    Text(text = "Рассчитать", color = Color.White)
                }

                // Leaves the screen by popping the navigation back stack; the form state is
                // discarded along with the composable.
                Button(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C))
                ) {
                    Text(text = "Назад", color = Color.Black)
                }
            }

            // Результат — многострочный текст с прокруткой
            Text(text = "Результат:", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The report area has a fixed height of 220 dp, so longer reports scroll inside it
            // rather than growing the form.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                // This inner scroll state is separate from the form's, so the report scrolls on
                // its own while nested inside the scrolling column.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp)
                    .verticalScroll(rememberScrollState())
                ) {
                    // Before the first successful calculation this text is empty, and the box
                    // shows nothing.
                    Text(text = result, color = primaryAccent, fontSize = 12.sp)
                }
            }
        }
    }

    // Диалог с текстом ошибки
    errorMessage?.let {
        // Placed after the Scaffold so it overlays the whole screen. Both tapping outside and
        // pressing OK set errorMessage to null, which removes the dialog on the next
        // recomposition; the dialog body shows the message held in it.
        AlertDialog(
            onDismissRequest = { errorMessage = null },
            confirmButton = {
                TextButton(onClick = { errorMessage = null }) {
                    Text(text = "OK")
                }
            },
            title = {
                Text(text = "Ошибка")
            },
            text = {
                Text(text = it)
            }
        )
    }
}

/**
 * Draws a label above a minus button, a plus button and the current value, and delegates all
 * changes to the caller. It applies no bounds itself, so any minimum or maximum has to live in the
 * onMinus and onPlus lambdas it receives.
 */
@Composable
fun CounterRow(label: String, count: Int, onMinus: () -> Unit, onPlus: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Text(text = label, color = Color.White, fontSize = 14.sp)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Both buttons have the same fixed size and zero content padding so the
            // single-character labels fit and stay centred.
            Button(
                onClick = onMinus,
                modifier = Modifier
                    .width(50.dp)
                    .height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E1E1E)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "-", color = Color(0xFF64B5F6), fontWeight = FontWeight.Bold)
            }
            Button(
                onClick = onPlus,
                modifier = Modifier
                    .width(50.dp)
                    .height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E1E1E)),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "+", color = Color(0xFF64B5F6), fontWeight = FontWeight.Bold)
            }
            // Displays the value passed in, so it updates only when the caller's state changes and
            // recomposes this row.
            Text(text = count.toString(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}
