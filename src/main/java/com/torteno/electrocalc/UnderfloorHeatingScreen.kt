/*
 * Shows a single Compose screen that reads four numeric text fields for an underfloor heating job.
 * When the button is pressed, it computes the heated area, total power and cable length and prints
 * them as a formatted text block. All input and output live in remembered MutableState strings
 * local to the composable, so each keystroke recomposes the screen, while the calculation itself
 * runs only in the button's click handler. Bad input sets an alert message instead of a result,
 * and the dialog at the end of the function appears whenever that message is non-null. Both the
 * top-bar arrow and the bottom button pop the navigation back stack.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * The only outside dependency is navController, used solely to pop back; the opt-in covers the
 * experimental Material 3 top app bar API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnderfloorHeatingScreen(navController: NavController) {
    // Each field holds the raw text typed by the user and nothing is parsed until the calculate
    // button is pressed, so partial entries such as "12," can sit in state without error.
    val surfaceArea = remember { mutableStateOf("") }
    // Subtracted from surfaceArea in the click handler to get the heated area.
    val roomArea = remember { mutableStateOf("") }
    val powerPerM2 = remember { mutableStateOf("") } // Мощность на кв.м
    val pipeStep = remember { mutableStateOf("") }     // Шаг укладки

    // Empty until the first successful calculation; a later failed calculation leaves the previous
    // text in place, since only the success branch writes it.
    val result = remember { mutableStateOf("") }
    // Null means no dialog; any non-null string is shown by the AlertDialog at the end of the
    // function.
    val alertMessage = remember { mutableStateOf<String?>(null) }
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, null, tint = Color.White) } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        },
        containerColor = Color(0xFF121212)
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState)
                .padding(15.dp), verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text("Расчёт теплого пола", modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                color = Color(0xFFFF5252), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic, textAlign = TextAlign.Center)

            Text("Общая площадь (м2):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = surfaceArea.value, onValueChange = { surfaceArea.value = it }, modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color(0xFF2D2D2D), unfocusedContainerColor = Color(0xFF2D2D2D)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Text("Отступы (м2):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = roomArea.value, onValueChange = { roomArea.value = it }, modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color(0xFF2D2D2D), unfocusedContainerColor = Color(0xFF2D2D2D)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Text("Мощность на 1м.кв:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = powerPerM2.value, onValueChange = { powerPerM2.value = it }, modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color(0xFF2D2D2D), unfocusedContainerColor = Color(0xFF2D2D2D)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Text("Шаг укладки:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = pipeStep.value, onValueChange = { pipeStep.value = it }, modifier = Modifier.fillMaxWidth(),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color(0xFF2D2D2D), unfocusedContainerColor = Color(0xFF2D2D2D)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Button(
                onClick = {
                    val sArea = surfaceArea.value.replace(',', '.').toDoubleOrNull()
                    val rArea = roomArea.value.replace(',', '.').toDoubleOrNull()
                    val pPerM2 = powerPerM2.value.replace(',', '.').toDoubleOrNull()
                    val step = pipeStep.value.replace(',', '.').toDoubleOrNull()

                    if (sArea != null && rArea != null && pPerM2 != null && step != null) {
                        // Clamped so that margins larger than the total give 0 rather than a
                        // negative area, which in turn makes power and cable length 0.
                        val heatedArea = (sArea - rArea).coerceAtLeast(0.0)
                        // Worked example: total 12, margins 2, 150 per m² and step 10 give a
                        // heated area of 10, power of 150 × 10 = 1500 W and cable of 10 / 0.10 =
                        // 100 m; a step of zero or below yields 0 instead of dividing by zero.
                        val totalPower = pPerM2 * heatedArea
                        // Step is given in centimetres
                        val cableLength = if (step > 0) heatedArea / (step / 100.0) else 0.0

                        // Locale.US fixes the dot as the decimal separator in the output whatever
                        // the device settings; with the example numbers the lines read 10.00,
                        // 1500, 100.0 and 10.0.
                        result.value = String.format(Locale.US,
                            "--- Калькулятор Электрика ALEX KV ---\nПлощадь обогрева: %.2f м²\nОбщая мощность: %.0f Вт\nНужная длина кабеля: %.1f м\nШаг укладки: %.1f см",
                            heatedArea, totalPower, cableLength, step)
                        // Clears any earlier error so that an old dialog does not remain after a
                        // good result.
                        alertMessage.value = null
                    } else alertMessage.value = "Проверьте правильность введенных чисел."
                },
                modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp)
            ) { Text("РАССЧИТАТЬ") }

            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // wrapContentHeight lets the panel grow with the multi-line result; while result is
            // empty only the padding is visible.
            Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight(), shape = RoundedCornerShape(8.dp), color = Color(0xFF1E1E1E)) {
                Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.CenterStart) {
                    Text(result.value, color = Color(0xFF64B5F6), fontSize = 13.sp)
                }
            }

            // Same action as the top-bar arrow.
            Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp)
            ) { Text("НАЗАД В ГЛАВНОЕ МЕНЮ") }
        }
    }

    // Copied into a local val so the null check smart-casts it to String for Text; State.value is
    // an interface property, so it cannot be smart-cast directly.
    val message = alertMessage.value
    if (message != null) {
        // Tapping outside the dialog and pressing OK both clear the message, which removes the
        // dialog on the next recomposition.
        AlertDialog(onDismissRequest = { alertMessage.value = null }, confirmButton = { TextButton(onClick = { alertMessage.value = null }) { Text("OK") } }, title = { }, text = { Text(message) })
    }
}
