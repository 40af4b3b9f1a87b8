/*
 * Works out the fault loop impedance and the short-circuit current from two voltage readings and a
 * known load resistance. The three fields keep raw text in remembered state. Only the calculate
 * button parses it, accepting a comma as the decimal point. It runs the checks in order and writes
 * either the formatted result or an error message. A non-null error opens the dialog at the end,
 * and dismissing it or pressing OK sets it back to null. The top bar arrow and the bottom button
 * both pop the navigation back stack.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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

/** Экран расчёта тока КЗ из сопротивления нагрузки.
 * Ввод: напряжение без нагрузки U0 (В), напряжение под нагрузкой U1 (В), сопротивление нагрузки R (Ом).
 * Вывод: сопротивление петли Zп = R·(U0 − U1) / U1 (Ом) и ток КЗ Iкз = U0 / Zп (А). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortCircuitScreen(navController: NavController) {
    // Each field keeps the text exactly as typed, so any characters are accepted; nothing is
    // parsed until the button is pressed.
    val noLoadVoltage = remember { mutableStateOf("") }
    val loadVoltage = remember { mutableStateOf("") }
    val resistance = remember { mutableStateOf("") }
    // Empty until the first successful calculation; a failed one leaves it as it was.
    val result = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }
    // Supplies the fixed content slots passed below: the title, the back icon, the three
    // placeholders, both button labels, and the dialog title and OK label.
    val lambdas = ComposableSingletonsShortCircuitScreenKt

    // The three input fields share these colours: white text on a dark grey container, both
    // focused and unfocused.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D)
    )

    // The column applies the bar's inner padding before scrolling and the 15 dp padding after it,
    // so the bar never covers the content and the margin scrolls with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = lambdas.titleText,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = lambdas.backIcon)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        },
        containerColor = Color(0xFF121212)
    ) { inner ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(inner)
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = "Расчёт тока КЗ из сопротивления нагрузки",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            Text("Напряжение без нагрузки (В):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = noLoadVoltage.value,
                onValueChange = { noLoadVoltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.noLoadVoltagePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text("Напряжение под нагрузкой (В):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = loadVoltage.value,
                onValueChange = { loadVoltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.loadVoltagePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text("Сопротивление нагрузки (Ом):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = resistance.value,
                onValueChange = { resistance.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.resistancePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // The checks run in a fixed order and the first failure wins, so an empty field
            // reports the parse message even if another value is negative.
            Button(
                onClick = {
                    val u0 = noLoadVoltage.value.replace(',', '.').toDoubleOrNull()
                    val u1 = loadVoltage.value.replace(',', '.').toDoubleOrNull()
                    val r = resistance.value.replace(',', '.').toDoubleOrNull()
                    if (u0 == null || u1 == null || r == null) {
                        // Reached when any field is blank or not a number after the comma swap;
                        // "1,5" becomes "1.5" and passes.
                        error.value = "Введите корректные числовые значения."
                    } else if (u0 <= 0.0 || u1 <= 0.0 || r <= 0.0) {
                        // A zero U1 would be a divisor below and a zero R would give a zero
                        // impedance, so all three must be strictly positive.
                        error.value = "Значения должны быть больше нуля."
                    } else if (u1 >= u0) {
                        // Without a drop under the load the line's impedance is zero or negative.
                        error.value = "U1 должно быть меньше U0."
                    } else {
                        // The load draws U1 / R, and the line drops U0 − U1 at that current.
                        // Example: 22 × (231 − 220) / 220 = 1.10 Ω, and 231 / 1.10 = 210 A.
                        val loopImpedance = r * (u0 - u1) / u1
                        // The checks above guarantee r > 0 and u1 < u0, so loopImpedance is
                        // positive and never zero. Readings close together give a tiny impedance:
                        // 231 V and 230.9 V over 22 Ω give about 0.0095 Ω and about 24,200 A.
                        val current = u0 / loopImpedance
                        // Locale.US fixes a dot as the decimal separator on any device; the
                        // impedance keeps two decimals and the current is rounded to whole
                        // amperes.
                        result.value = String.format(Locale.US,
                            "Сопротивление петли Zп: %.2f Ом\nТок КЗ Iкз: %.0f А", loopImpedance, current)
                        // A success always ends with no error set, so no dialog follows it.
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = lambdas.calculateButtonText
            )

            // Результат
            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // A plain Text inside the Surface, so the two-line result cannot be focused or edited.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                Text(result.value, modifier = Modifier.padding(12.dp), color = Color(0xFF64B5F6))
            }

            // Does the same as the top bar arrow and pops this screen off the back stack.
            Button(
                onClick = { navController.popBackStack() },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = lambdas.backButtonText
            )
        }
    }

    // Всплывайка с ошибкой
    error.value?.let { msg ->
        AlertDialog(
            onDismissRequest = { error.value = null },
            confirmButton = {
                TextButton(onClick = { error.value = null }, content = lambdas.okButtonText)
            },
            title = lambdas.errorTitle,
            text = { Text(msg) }
        )
    }
}
