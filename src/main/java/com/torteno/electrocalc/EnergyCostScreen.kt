/*
 * Renders a calculator for the cost of running an electrical device, from its power in watts, a
 * tariff per kilowatt-hour and a run time in minutes. The three input fields write raw text into
 * remembered string state, and nothing is parsed until the calculate button is pressed. The
 * button's handler either writes two formatted results into the read-only output fields or sets an
 * error message. A non-null error message shows an alert dialog, and dismissing it clears the
 * message. Both the top-bar arrow and the bottom button leave the screen by popping the navigation
 * back stack.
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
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

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3. The screen only
 * needs the NavController to go back; it never navigates forward.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyCostScreen(navController: NavController) {

    // Inputs are kept as the exact text typed, not as numbers, so a partial entry like "6," stays
    // editable and is only interpreted inside the button handler.
    var power by remember { mutableStateOf("") }
    var tariff by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    // result1 holds the formatted cost of one minute and result2 the total for the whole run time.
    // Both start empty and are only overwritten by a successful calculation.
    var result1 by remember { mutableStateOf("") }
    var result2 by remember { mutableStateOf("") }
    // A null value means no dialog is shown. Any non-null string is shown as the dialog text until
    // the user dismisses it.
    var errorMessage by remember { mutableStateOf<String?>(null) }

    // These are the colours for the calculate button. The input field colours below are shared by
    // all three inputs, while the result fields build their own blue-text colours.
    val colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333))
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D))

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Электро расчёт", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = "Назад",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        },
        containerColor = Color(0xFF121212)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 15.dp, vertical = 15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Расчёт стоимости кВт/ч в минуту",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                color = Color(0xFFFF5252),
                fontSize = 18.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Text(
                "Мощность прибора (Вт):",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // The number keyboard is only a hint to the input method. The text can still contain
            // anything, so it is validated only when the button is pressed.
            OutlinedTextField(
                value = power,
                onValueChange = { power = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Введите значение, например: 2000",  color = Color.Gray) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text(
                "Тариф за 1 кВт/ч (руб):",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            OutlinedTextField(
                value = tariff,
                onValueChange = { tariff = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Введите значение, например: 6.88",  color = Color.Gray) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text(
                "Время работы (мин):",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            OutlinedTextField(
                value = time,
                onValueChange = { time = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Введите значение, например: 120",  color = Color.Gray) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // Each input has commas turned into dots before parsing, so both "6,88" and "6.88"
            // parse to 6.88. Blank or unparseable text gives null and sends control to the error
            // branch.
            Button(
                onClick = {
                    val p = power.replace(',', '.').toDoubleOrNull()
                    val t = tariff.replace(',', '.').toDoubleOrNull()
                    val m = time.replace(',', '.').toDoubleOrNull()

                    if (p != null && t != null && m != null) {
                        // This check runs only after all three values have parsed. Zero passes it
                        // and produces "0.0000" and "0.00". The early return leaves the earlier
                        // results on screen unchanged.
                        if (p < 0 || t < 0 || m < 0) {
                            errorMessage = "Значения не могут быть отрицательными."
                            return@Button
                        }

                        // Cost of one minute: power in kW times the per-minute share of the hourly tariff
                        val r1 = (p / 1000) * (t / 60)
                        // The total is the per-minute cost times the minutes. For example, 2000 W
                        // at 6.88 per kWh gives r1 = 2 × (6.88 / 60) ≈ 0.229333, and over 120
                        // minutes r2 ≈ 27.52.
                        val r2 = m * r1

                        // Formatting with Locale.US always gives a dot as the decimal separator
                        // whatever the device locale is. The per-minute price keeps four decimals
                        // because it is often a fraction of a unit, so the example above shows
                        // "0.2293".
                        result1 = "%.4f".format(Locale.US, r1)
                        // The total is rounded to two decimals, so the example above shows
                        // "27.52".
                        result2 = "%.2f".format(Locale.US, r2)

                        // Clearing the message after a successful calculation means no dialog
                        // appears.
                        errorMessage = null
                    } else {
                        // When parsing fails, the previous results stay in the output fields. Only
                        // the dialog signals the failure.
                        errorMessage = "Проверьте корректность введенных данных."
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = colors
            ) {
                Text("РАССЧИТАТЬ", color = Color(0xFFFFFFFF))
            }

            Text(
                "Результат 1: Цена 1 мин (руб):",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // This field is read-only and has an empty change callback, so its text changes only
            // when result1 is reassigned by the calculate handler.
            OutlinedTextField(
                value = result1,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFF64B5F6),
                    unfocusedTextColor = Color(0xFF64B5F6),
                    focusedContainerColor = Color(0xFF1E1E1E),
                    unfocusedContainerColor = Color(0xFF1E1E1E)
                )
            )

            Text(
                "Результат 2: Итог за всё время (руб):",
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            OutlinedTextField(
                value = result2,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                readOnly = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFF64B5F6),
                    unfocusedTextColor = Color(0xFF64B5F6),
                    focusedContainerColor = Color(0xFF1E1E1E),
                    unfocusedContainerColor = Color(0xFF1E1E1E)
                )
            )

            // This button does the same as the top-bar arrow. It returns to the previous
            // destination on the back stack, whatever that destination is.
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C))
            ) {
                Text("ВЕРНУТЬСЯ НА ГЛАВНУЮ", color = Color.Black)
            }
        }
    }

    // The dialog is composed outside the Scaffold but still appears on top of it. Both the OK
    // button and an outside or back dismissal set the message to null, which removes the dialog on
    // the next recomposition.
    errorMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { errorMessage = null },
            confirmButton = {
                TextButton(onClick = { errorMessage = null }) {
                    Text("OK")
                }
            },
            title = { Text("Ошибка") },
            text = { Text(message) }
        )
    }
}
