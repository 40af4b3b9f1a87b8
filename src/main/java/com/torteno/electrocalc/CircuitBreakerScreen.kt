/*
 * Turns a load's power and supply voltage into a current and picks the smallest standard breaker
 * rating that covers it, on one Compose screen. Two text fields keep raw strings. The Calculate
 * button parses them and rejects unparseable or non-positive values through the error state.
 * Otherwise it writes a two-line text, the current and then the rating, into the result state,
 * which a Surface below displays. A non-null error opens an AlertDialog whose dismissal nulls it
 * again. The labels, unit placeholders and icons come from top-level composable lambdas, and both
 * back controls pop the navigation stack.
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

/** Экран расчёта тока автомата.
 * Ввод: мощность нагрузки (Вт) и напряжение сети (В).
 * Вывод: ток I = P / U (А) и ближайший номинал автомата не ниже этого тока. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircuitBreakerScreen(navController: NavController) {
    // Power is in watts, kept as raw text until the button is pressed.
    val power = remember { mutableStateOf("") }
    // Voltage is in volts and becomes the divisor of the current.
    val voltage = remember { mutableStateOf("") }
    // Empty until the first successful calculation; a failed one leaves it as it was.
    val result = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }
    // Стандартный ряд номиналов автоматов, А
    val ratings = listOf(6, 10, 16, 20, 25, 32, 40, 50, 63)

    // One colour set is computed during composition and shared by both input fields.
    val textColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedContainerColor = Color(0xFF2D2D2D),
        unfocusedContainerColor = Color(0xFF2D2D2D)
    )

    // No singletons object of its own: the arrow, the units and the button labels are the shared
    // top-level lambdas, as PhaseCapacitorScreen uses them.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Расчёт тока автомата", color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = backIcon)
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
            // This heading sits inside the scrolling column, so it moves with the fields while the
            // top-bar title stays fixed.
            Text(
                text = "Расчёт тока автомата",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            Text("Мощность (Вт):", color = Color.White, fontWeight = FontWeight.Bold)
            // The placeholder lambda only shows the unit while the field is empty; whatever is
            // typed is stored as is and validated on the button press.
            OutlinedTextField(
                value = power.value,
                onValueChange = { power.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = unitWattLambda,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            Text("Напряжение (В):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = voltage.value,
                onValueChange = { voltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = voltageUnitLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = textColors
            )

            // Commas are turned into dots before parsing, so "1,5" and "1.5" both give 1.5; empty
            // text gives null and goes to the first error branch.
            Button(
                onClick = {
                    val p = power.value.replace(',', '.').toDoubleOrNull()
                    val u = voltage.value.replace(',', '.').toDoubleOrNull()
                    if (p == null || u == null) {
                        // The null check comes first, so the comparisons below never see a missing
                        // number.
                        error.value = "Введите корректные числовые значения."
                    } else if (p <= 0.0 || u <= 0.0) {
                        // Both values must be strictly positive; u equal to 0 would make the
                        // division below infinite.
                        error.value = "Значения должны быть больше нуля."
                    } else {
                        // I = P / U, e.g. 3500 W / 230 V = 15.22 A, which a 16 A breaker carries.
                        val current = p / u
                        // ratings is ascending, so firstOrNull returns the smallest rating at or
                        // above the current. For example, 15.22 A skips 6 and 10 and stops at 16,
                        // and exactly 16.0 A also gives 16 because of >=. Any current above 63 A
                        // matches nothing, so rating is null.
                        val rating = ratings.firstOrNull { it >= current }
                        // The current is rounded to two decimals with a dot separator via
                        // Locale.US. The newline puts the rating on a second line. The if-else is
                        // an expression joined by +, so either branch completes the same string.
                        result.value = String.format(Locale.US, "Ток нагрузки: %.2f А\n", current) +
                            if (rating != null) "Номинал автомата: $rating А"
                            else "Номинал автомата: ток выше 63 А, стандартный ряд не подходит"
                        // Clearing the error on success leaves only failed presses with a pending
                        // dialog message.
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = calculateButtonText
            )

            // Результат
            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // The result is shown as plain Text on a rounded Surface, not in a text field, so the
            // two lines simply wrap inside the box; before the first calculation the box holds an
            // empty string.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                // The padding sits on the Text, so the 12 dp gap stays between the words and the
                // Surface edge.
                Text(result.value, modifier = Modifier.padding(12.dp), color = Color(0xFF64B5F6))
            }

            // Same effect as the top-bar arrow: pops this screen off the navigation back stack.
            Button(
                onClick = { navController.popBackStack() },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = backButtonText
            )
        }
    }

    // Всплывайка с ошибкой
    error.value?.let { msg ->
        AlertDialog(
            onDismissRequest = { error.value = null },
            confirmButton = {
                TextButton(onClick = { error.value = null }) { Text("OK") }
            },
            title = errorText,
            text = { Text(msg) }
        )
    }
}
