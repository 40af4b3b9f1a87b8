/*
 * Computes the cross-section of a round conductor from its diameter. The diameter field keeps raw
 * text in remembered state. The button parses it with a comma accepted as the decimal point, and a
 * blank, non-numeric, zero or negative value gets a dialog message. Otherwise the button writes
 * the area, with two decimals, into a read-only field. A non-null error shows the dialog, which
 * sets it back to null on dismiss or OK. The title, icon and label slots here are values from the
 * same package, and the field colours are built inline.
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
import kotlin.math.PI

/** Экран расчёта сечения жилы по её диаметру.
 * Ввод: диаметр (мм).
 * Вывод: сечение S = π·d² / 4 (мм²). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WireCalculatorScreen(navController: NavController) {
    // The diameter is kept as typed text and parsed only when the button is pressed.
    val diameter = remember { mutableStateOf("") }
    // Empty until the first successful calculation; a failed one leaves it as it was.
    val result = remember { mutableStateOf("") }
    // A non-null message shows the AlertDialog at the end of this function.
    val error = remember { mutableStateOf<String?>(null) }

    // The back arrow in the top bar pops this screen off the navigation back stack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = sectionTitle,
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
            Text(
                text = "Расчёт сечения по диаметру жилы",
                fontStyle = FontStyle.Italic,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            )

            // Поле: диаметр
            Text("Диаметр жилы (мм):", color = Color.White, fontWeight = FontWeight.Bold)
            // The number keyboard is only a hint to the input method; any text can still be typed,
            // which is why the click handler checks the parse.
            OutlinedTextField(
                value = diameter.value,
                onValueChange = { diameter.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = enterDiameterText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            // The first failing check sets the message and leaves result untouched, so a
            // previously shown section stays visible behind the dialog.
            Button(
                onClick = {
                    val d = diameter.value.replace(',', '.').toDoubleOrNull()
                    if (d == null) {
                        // Blank or unparsable input; "1,5" is read as 1.5 after the comma swap.
                        error.value = "Введите корректные числовые значения."
                    } else if (d <= 0.0) {
                        // A zero or negative diameter is refused before the formula runs.
                        error.value = "Диаметр должен быть больше нуля."
                    } else {
                        // The section of a round conductor, e.g. 1.78 mm gives 2.49 mm².
                        result.value = String.format(Locale.US, "%.2f мм²", PI * d * d / 4)
                        // After a success no error remains set, so no dialog shows.
                        error.value = null
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth(),
                content = calculateButtonText
            )

            // Результат
            Text("Сечение:", color = Color.White, fontWeight = FontWeight.Bold)
            // Edits to this field are dropped, so only the button changes it. Two-decimal rounding
            // hides very thin wires: 0.05 mm gives about 0.00196 mm², shown as 0.00 мм².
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

            // Pops the back stack, the same as the top bar arrow.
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
                TextButton(onClick = { error.value = null }, content = okButtonText)
            },
            title = errorText,
            text = { Text(msg) }
        )
    }
}
