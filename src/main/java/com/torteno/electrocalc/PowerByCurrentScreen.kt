/*
 * Computes active power from voltage, current and power factor on one Compose screen. Three fields
 * hold raw text, with cos φ starting as "0,9" so it parses as 0.9 without being typed. The button
 * turns commas into dots, parses all three values, and rejects unparseable or non-positive input
 * through the error state. Otherwise it writes watts, to two decimals, into the result state. The
 * top bar, placeholders and button contents come from top-level composable lambdas. A non-null
 * error opens an AlertDialog whose dismissal nulls it, and both back controls pop the navigation
 * stack.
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

/** Экран расчёта мощности по току и cos φ.
 * Ввод: напряжение (В), ток (А) и cos φ.
 * Вывод: мощность P = U × I × cos φ (Вт). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PowerByCurrentScreen(navController: NavController) {
    // Voltage is in volts, kept as raw text until the button is pressed.
    val voltage = remember { mutableStateOf("") }
    // Current is in amperes, used unscaled in the product, so 10 means 10 A.
    val current = remember { mutableStateOf("") }
    // Prefilled as PhaseCapacitorScreen prefills its own, so only voltage and current must be typed.
    val cosPhi = remember { mutableStateOf("0,9") }
    // Empty until the first successful calculation; a failed one leaves it as it was.
    val result = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }

    // One colour set is computed during composition and reused by the three input fields; the
    // result field builds its own.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D)
    )

    // Scaffold's insets arrive as inner, and padding(inner) is applied before verticalScroll so
    // the scrolling column starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = powerByCurrentTitle,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = powerByCurrentBackIcon)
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
                text = "Расчёт мощности по току",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            // The placeholder lambda shows only while the field is empty; typed text is stored as
            // is and checked on the button press.
            OutlinedTextField(
                value = voltage.value,
                onValueChange = { voltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = voltageUnitLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text("Ток:", color = Color.White, fontWeight = FontWeight.Bold)
            // The numeric keyboard does not restrict the stored text, so letters can still reach
            // this state and are caught by parsing.
            OutlinedTextField(
                value = current.value,
                onValueChange = { current.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = currentUnitLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text("cos φ:", color = Color.White, fontWeight = FontWeight.Bold)
            // There is no placeholder because the field starts filled; clearing it leaves empty
            // text, which parses to null and raises the first error.
            OutlinedTextField(
                value = cosPhi.value,
                onValueChange = { cosPhi.value = it },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // Commas become dots before parsing, so the prefilled "0,9" and a typed "0.9" both
            // give 0.9.
            Button(
                onClick = {
                    val u = voltage.value.replace(',', '.').toDoubleOrNull()
                    val i = current.value.replace(',', '.').toDoubleOrNull()
                    val c = cosPhi.value.replace(',', '.').toDoubleOrNull()
                    if (u == null || i == null || c == null) {
                        // The null check comes first, so the comparisons below only see real
                        // numbers.
                        error.value = "Введите корректные числовые значения."
                    } else if (u <= 0.0 || i <= 0.0 || c <= 0.0) {
                        // All three values must be strictly above zero, so a cos φ of 0 is
                        // rejected along with zero voltage or current.
                        error.value = "Значения должны быть больше нуля."
                    } else {
                        // P = U × I × cos φ, e.g. 230 V × 10 A × 0.9 = 2070 W.
                        result.value = String.format(Locale.US, "%.2f Вт", u * i * c)
                        // Clearing the error on success leaves only failed presses with a message
                        // for the dialog.
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = calculateButtonContent
            )

            // Результат
            Text("Мощность:", color = Color.White, fontWeight = FontWeight.Bold)
            // This output is read-only, with an empty onValueChange. It shows the last good power
            // until another calculation succeeds, formatted with Locale.US so the separator is
            // always a dot.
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
                content = powerByCurrentBackButtonContent
            )
        }
    }

    // Всплывайка с ошибкой
    error.value?.let { msg ->
        AlertDialog(
            onDismissRequest = { error.value = null },
            confirmButton = {
                TextButton(onClick = { error.value = null }, content = okButtonContent)
            },
            title = errorDialogTitle,
            text = { Text(msg) }
        )
    }
}
