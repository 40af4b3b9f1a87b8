/*
 * Shows a Compose screen that works out the power of a heating element from a typed voltage and
 * resistance. Four remembered strings hold the two inputs, the last result and an optional error
 * message. The calculate button parses both inputs, checks them and then writes either a formatted
 * result or an error. A non-null error shows an AlertDialog drawn after the Scaffold, and
 * dismissing it sets the error back to null. The top-bar arrow and the bottom button both leave
 * the screen with popBackStack.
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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

/** Экран расчёта мощности ТЭНа.
 * Ввод: напряжение (В) и сопротивление ТЭНа (Ом).
 * Вывод: мощность P = U² / R (Вт). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaterPowerScreen(controller: NavController) {
    // Raw field text, kept as typed and parsed only when the button is pressed; remember keeps it
    // across recompositions but not once the screen leaves composition.
    val voltage = remember { mutableStateOf("") }
    val resistance = remember { mutableStateOf("") }
    // Holds the last successful result; failed attempts do not clear it, so an earlier value stays
    // visible behind the error dialog.
    val result  = remember { mutableStateOf("") }
    // Null means no dialog; any non-null text opens the AlertDialog at the bottom of the function
    // with that message.
    val error   = remember { mutableStateOf<String?>(null) }
    // Scroll state for the Column, so the form can still be reached on short screens or when the
    // keyboard is open.
    val scroll  = rememberScrollState()

    // The Scaffold's inner padding is applied before verticalScroll so content does not slide
    // under the top bar; the 15.dp padding comes after it and scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Мощность ТЭНа") },
                navigationIcon = {
                    IconButton(onClick = { controller.popBackStack() }) {
                        // The content description is what screen readers announce for the
                        // icon-only back button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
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
                .verticalScroll(scroll)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A heading only; no state is read or changed here.
            Text(
                text = "Расчёт мощности ТЭНа",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
            )

            // Поле: напряжение
            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            // KeyboardType.Number only picks the on-screen keyboard and does not filter what is
            // typed, so letters or several commas can still get in and are caught later by the
            // parse.
            OutlinedTextField(
                value = voltage.value,
                onValueChange = { voltage.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("В") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            // Поле: сопротивление ТЭНа
            Text("Сопротивление ТЭНа:", color = Color.White, fontWeight = FontWeight.Bold)
            // Same input path as the voltage field, and the value is parsed the same way, with
            // comma replaced by a dot.
            OutlinedTextField(
                value = resistance.value,
                onValueChange = { resistance.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Ом") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            // Кнопка расчёта
            Button(
                onClick = {
                    val U = voltage.value
                        .replace(',', '.')
                        .toDoubleOrNull()
                    val R = resistance.value
                        .replace(',', '.')
                        .toDoubleOrNull()

                    if (U != null && R != null) {
                        // Runs only after both values parse; zero would otherwise divide to
                        // Infinity and a negative R to a negative power. The sign of U does not
                        // matter because it is squared.
                        if (R <= 0.0) {
                            // For example, U = 230 and R = 0 ends here with no division done.
                            error.value = "Сопротивление должно быть больше нуля."
                            // Leaves only the onClick lambda; result keeps its previous value.
                            return@Button
                        }
                        // P = U² / R
                        val p = (U * U) / R
                        // Locale.US forces a dot decimal separator whatever the device locale is.
                        // Example: U = 230, R = 52.9 gives 52900 / 52.9 = 1000, shown as "1000.00
                        // Вт".
                        result.value = String.format(Locale.US, "%.2f Вт", p)
                        // Clears any error left from an earlier attempt so that no dialog stays
                        // open.
                        error.value = null
                    } else {
                        // Reached when either field is empty or does not parse, for example "12a"
                        // or "1,5,3", which becomes "1.5.3".
                        error.value = "Введите корректные числовые значения."
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) { Text("Рассчитать") }

            // Результат
            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // Read-only with a no-op onValueChange, so only the button handler changes what this
            // field shows.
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

            // Возврат назад
            Button(
                onClick = { controller.popBackStack() },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Does the same popBackStack as the top-bar arrow.
                Text("Назад")
             }
        }
    }

    // Всплывайка с ошибкой
    error.value?.let { msg ->
        AlertDialog(
            onDismissRequest = { error.value = null },
            confirmButton = {
                TextButton(onClick = { error.value = null }) { Text("OK") }
            },
            title = { Text("Ошибка") },
            text = { Text(msg) }
        )
    }
}
