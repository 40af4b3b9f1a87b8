/*
 * Computes a current from a voltage and a resistance by Ohm's law on one Compose screen. Two
 * fields hold raw text. The button turns commas into dots, parses both values, and rejects
 * unparseable input or a non-positive resistance through the error state. Otherwise it writes the
 * current in amperes, to two decimals, into the result state. Voltage has no sign check, so -230 V
 * over 46 Ω shows "-5.00 А". Texts and icons come from the lambdas object, a non-null error opens
 * the dialog, and both back controls pop the navigation stack.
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

/** Калькулятор закона Ома.
 * Ввод: сопротивление (Ом) и напряжение (В).
 * Вывод: ток I = U / R (А). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OhmCalculatorScreen(navController: NavController) {
    // Resistance is in ohms, kept as raw text until the button is pressed.
    val resistance = remember { mutableStateOf("") }
    // Voltage is in volts and becomes the numerator of the division.
    val voltage = remember { mutableStateOf("") }
    // Empty until the first successful calculation; a failed one leaves it as it was.
    val result = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }
    // The title, placeholders, icons and button labels come from this object's composable lambdas,
    // passed as slots below.
    val lambdas = ComposableSingletonsOhmCalculatorScreenKt

    // One colour set is computed during composition and reused by both input fields; the result
    // field builds its own set.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D)
    )

    // Scaffold's insets arrive as inner, and padding(inner) is applied before verticalScroll so
    // the scrolling content starts below the top bar.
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
            // This heading scrolls with the fields, unlike the fixed title in the top bar.
            Text(
                text = "Расчёт тока по закону Ома",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            // Поле: сопротивление
            Text("Сопротивление:", color = Color.White, fontWeight = FontWeight.Bold)
            // Each keystroke is stored as typed; the numeric keyboard does not stop letters or
            // extra separators from reaching the state.
            OutlinedTextField(
                value = resistance.value,
                onValueChange = { resistance.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.resistancePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // Поле: напряжение
            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            // The voltage field accepts any sign, because the button only range-checks the
            // resistance.
            OutlinedTextField(
                value = voltage.value,
                onValueChange = { voltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = lambdas.voltagePlaceholder,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // Commas become dots before parsing, so "4,6" and "4.6" both give 4.6; empty or
            // malformed text gives null.
            Button(
                onClick = {
                    val r = resistance.value.replace(',', '.').toDoubleOrNull()
                    val u = voltage.value.replace(',', '.').toDoubleOrNull()
                    // Ohms are the divisor, so only R > 0 is computed.
                    if (r == null || u == null) {
                        // The null check comes first, so the comparison with zero below only sees
                        // real numbers.
                        error.value = "Введите корректные числовые значения."
                    } else if (r <= 0.0) {
                        // Both "0" and "-5" land here, and the message names only resistance
                        // because it is the only value that is range-checked.
                        error.value = "Сопротивление должно быть больше нуля."
                    } else {
                        // I = U / R, e.g. 230 V / 46 Ω = 5 A.
                        result.value = String.format(Locale.US, "%.2f А", u / r)
                        // Clearing the error on success leaves only failed presses with a message
                        // for the dialog.
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = lambdas.toAmperesButtonText
            )

            // Результат
            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // This output is read-only, with an empty onValueChange. It keeps showing the last
            // good current until another calculation succeeds.
            OutlinedTextField(
                value = result.value,
                onValueChange = {},
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFF64B5F6),
                    unfocusedTextColor = Color(0xFF64B5F6),
                    focusedContainerColor = Color(0xFF1E1E1E),
                    unfocusedContainerColor = Color(0xFF1E1E1E)
                )
            )

            // Same effect as the top-bar arrow: pops this screen off the navigation back stack.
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
