/*
 * Converts power to current and current to power at a given voltage, as two independent halves of
 * one scrolling screen. Each half keeps its own raw-text inputs and its own read-only result
 * field, and only its own button fills that field. Both buttons parse with a comma accepted as the
 * decimal point and share one error state. A failure in either half opens the same dialog, and a
 * success in either half sets the error to null. The top bar arrow and the bottom button both pop
 * the back stack.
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

/** Калькулятор Ватт и Ампер.
 * Ввод: мощность (Вт) и напряжение (В), либо ток (А) и напряжение (В).
 * Вывод: ток I = P / U (А) или мощность P = I × U (Вт). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WattCalculatorScreen(navController: NavController) {
    // Each conversion has its own inputs and its own result, so one never overwrites the other.
    val watts = remember { mutableStateOf("") }
    // This is the voltage for the power-to-current half; amperesVoltage is a separate value, so
    // each half can use a different voltage.
    val wattsVoltage = remember { mutableStateOf("") }
    val amperes = remember { mutableStateOf("") }
    val amperesVoltage = remember { mutableStateOf("") }
    // Only the first button writes amperesResult and only the second writes wattsResult. Each
    // stays empty until its own first success and keeps its value through later errors.
    val amperesResult = remember { mutableStateOf("") }
    val wattsResult = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }
    // Supplies the fixed content slots used below: the title, the back icon, the four
    // placeholders, the three button labels, and the dialog title and OK label.
    val lambdas = ComposableSingletonsWattCalculatorScreenKt

    // All four entry fields share these colours: white text on a dark grey container.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D)
    )
    // Both result fields use blue text on a darker container, which sets them apart from the
    // white-on-grey inputs.
    val resultColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color(0xFF64B5F6),
        unfocusedTextColor = Color(0xFF64B5F6),
        focusedContainerColor = Color(0xFF1E1E1E),
        unfocusedContainerColor = Color(0xFF1E1E1E)
    )

    // The inner padding comes before the scroll and the 15 dp padding after it, so the bar never
    // covers content and the margin scrolls with it.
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
                text = "Перевод Ватт в Амперы и обратно",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            // Ватты в Амперы
            Text("Мощность:", color = Color.White, fontWeight = FontWeight.Bold)
            // KeyboardType.Number only chooses the on-screen keyboard, so any text can still
            // arrive; the buttons parse it.
            OutlinedTextField(
                value = watts.value,
                onValueChange = { watts.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.wattsPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )
            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = wattsVoltage.value,
                onValueChange = { wattsVoltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.wattsVoltagePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )
            // Only the voltage has a range check; power may be negative, so -2300 W at 230 V shows
            // -10.00 А.
            Button(
                onClick = {
                    val p = watts.value.replace(',', '.').toDoubleOrNull()
                    val u = wattsVoltage.value.replace(',', '.').toDoubleOrNull()
                    // Volts are the divisor, so zero or less is refused; the old result stays.
                    if (p == null || u == null) {
                        // Either field is blank or not a number; this half's result keeps its
                        // previous value.
                        error.value = "Введите корректные числовые значения."
                    } else if (u <= 0.0) {
                        error.value = "Напряжение должно быть больше нуля."
                    } else {
                        // I = P / U, e.g. 2300 W / 230 V = 10 A.
                        amperesResult.value = String.format(Locale.US, "%.2f А", p / u)
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = lambdas.toAmperesButtonText
            )
            // readOnly with an empty onValueChange lets the text be focused and selected, but
            // every edit is dropped; only the first button changes it.
            OutlinedTextField(
                value = amperesResult.value,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier.fillMaxWidth(),
                colors = resultColors
            )

            // Амперы в Ватты
            Text("Ток:", color = Color.White, fontWeight = FontWeight.Bold)
            // This input belongs only to the current-to-power half and is never read by the first
            // button.
            OutlinedTextField(
                value = amperes.value,
                onValueChange = { amperes.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.amperesPlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )
            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = amperesVoltage.value,
                onValueChange = { amperesVoltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.amperesVoltagePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )
            // There is no sign or zero check here because the product has no divisor: 0 A gives
            // 0.00 Вт, and -2 A at 230 V gives -460.00 Вт.
            Button(
                onClick = {
                    val i = amperes.value.replace(',', '.').toDoubleOrNull()
                    val u = amperesVoltage.value.replace(',', '.').toDoubleOrNull()
                    if (i == null || u == null) {
                        // The same message as the first half, for a blank or non-numeric current
                        // or voltage.
                        error.value = "Введите корректные числовые значения."
                    } else {
                        // P = I × U, e.g. 16 A × 230 V = 3680 W.
                        wattsResult.value = String.format(Locale.US, "%.2f Вт", i * u)
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = lambdas.toWattsButtonText
            )
            // Like the first result field, this one is read-only and written only by its button;
            // the bottom padding adds space before the back button on top of the column's 10 dp
            // spacing.
            OutlinedTextField(
                value = wattsResult.value,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                colors = resultColors
            )

            // Pops this screen off the back stack, like the top bar arrow.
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
