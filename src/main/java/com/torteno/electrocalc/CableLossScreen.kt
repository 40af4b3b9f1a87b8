/*
 * Shows a form that estimates voltage drop and percentage loss on a single-phase cable run from
 * conductor material, voltage, power, length, cross-section and temperature. Every input is kept
 * as text in remembered Compose state, and nothing is computed until the Calculate button's
 * handler parses the fields, checks them and writes either a formatted result string or an error
 * message. The result string feeds a read-only field. A non-null error message raises an alert
 * dialog, and dismissing it clears the message. Both the top-bar arrow and the bottom button pop
 * the navigation stack.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.*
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
 * The opt-in covers TopAppBar, which Material 3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CableLossScreen(navController: NavController) {
    // --- СОСТОЯНИЯ (State) ---
    var isAluminum by remember { mutableStateOf(true) }
    // Inputs stay raw strings so partial or comma-decimal entries such as "2,5" can be typed
    // freely; they are parsed only when Calculate is pressed.
    var voltage by remember { mutableStateOf("") }
    var power by remember { mutableStateOf("") }
    var length by remember { mutableStateOf("") }
    var section by remember { mutableStateOf("") }
    // Temperature starts at 25, so a user who leaves it untouched gets resistivity scaled by 1.02
    // through the correction in the click handler.
    var temperature by remember { mutableStateOf("25") }

    // Holds the last successful output; a failed calculation leaves it as it was.
    var result by remember { mutableStateOf("") }
    // Null means no dialog; any non-null text opens the AlertDialog at the end of this function.
    var errorMessage by remember { mutableStateOf<String?>(null) }

    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Назад",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF1F1F1F))
            )
        },
        containerColor = Color(0xFF121212)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Расчёт потерь на кабеле (~ ток)",
                modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                color = Color(0xFFFF5252),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center
            )

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "Материал жилы",
                        color = Color(0xFF64B5F6),
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Both radio buttons read and write one Boolean, so exactly one is
                            // selected at any time, with aluminium selected by default.
                            RadioButton(selected = isAluminum, onClick = { isAluminum = true })
                            Text("Алюминий", color = Color.White)
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = !isAluminum, onClick = { isAluminum = false })
                            Text("Медь", color = Color.White)
                        }
                    }
                }
            }

            Text("Напряжение:", color = Color.White, fontWeight = FontWeight.Bold)
            // The number keyboard is only a hint and any text can still reach the state, so
            // validity is decided in the click handler rather than here.
            OutlinedTextField(
                value = voltage,
                onValueChange = { voltage = it },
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

            Text("Мощность:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = power,
                onValueChange = { power = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Вт") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            Text("Длина кабеля:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = length,
                onValueChange = { length = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("м") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            Text("Сечение жилы мм²:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = section,
                onValueChange = { section = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("мм²") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            Text("Температура:", color = Color.White, fontWeight = FontWeight.Bold)
            // No placeholder is set because this field is prefilled.
            OutlinedTextField(
                value = temperature,
                onValueChange = { temperature = it },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D)
                )
            )

            // The handler turns commas into dots in all five fields and parses them; an empty or
            // malformed field yields null and drops to the else branch.
            Button(
                onClick = {
                    val vVoltage = voltage.replace(',', '.').toDoubleOrNull()
                    val vPower = power.replace(',', '.').toDoubleOrNull()
                    val vLength = length.replace(',', '.').toDoubleOrNull()
                    val vSection = section.replace(',', '.').toDoubleOrNull()
                    val vTemp = temperature.replace(',', '.').toDoubleOrNull()

                    if (vVoltage != null && vPower != null && vLength != null && vSection != null && vTemp != null) {
                        // Only these three must be positive: section and voltage are divisors, and
                        // length must be a real run. Power and temperature may be zero or negative
                        // and pass through unchanged.
                        if (vSection <= 0 || vLength <= 0 || vVoltage <= 0) {
                            errorMessage = "Длина, сечение и напряжение должны быть больше нуля."
                            // Leaves the click lambda early, so the previous result stays on
                            // screen behind the dialog.
                            return@Button
                        }

                        // This is the chosen metal's base resistivity at 20 degrees in ohm·mm² per
                        // metre, which matches length in metres and section in mm² in the
                        // resistance formula.
                        val baseRho = if (isAluminum) 0.0280 else 0.0175
                        // This is a linear correction: resistivity grows by 0.4% per degree above
                        // 20 and shrinks below it. At 25 degrees, aluminium gives 0.028 × (1 +
                        // 0.004 × 5) = 0.02856.
                        val rho = baseRho * (1 + 0.004 * (vTemp - 20))

                        // Current is power over voltage with no power factor, for example 2300 W /
                        // 230 V = 10 A.
                        val current = vPower / vVoltage
                        // The factor 2 counts both conductors of the line. For aluminium at 25
                        // degrees, 50 m and 2.5 mm², this is 2 × 0.02856 × 50 / 2.5 = 1.1424 Ω.
                        val resistance = (2 * rho * vLength) / vSection
                        // Ohm's law over the whole loop gives 10 A × 1.1424 Ω = 11.424 V.
                        val drop = current * resistance
                        // The drop is expressed as a share of supply voltage: 11.424 / 230 × 100 ≈
                        // 4.967.
                        val lossPercent = (drop / vVoltage) * 100

                        // Locale.US forces a dot decimal separator whatever the device locale, and
                        // %% prints a literal percent sign. The example therefore shows 11.42 V,
                        // 4.97 % and 1.1424 Ω.
                        result = String.format(Locale.US,
                            "Падение напряжения: %.2f В\nПотери в процентах: %.2f %%\nСопротивление линии: %.4f Ом",
                            drop, lossPercent, resistance
                        )
                        // Resetting the error on success keeps the dialog hidden after a valid
                        // run.
                        errorMessage = null
                    } else {
                        // Any field that fails to parse ends here, and the earlier result text is
                        // not cleared.
                        errorMessage = "Заполните все поля корректными числами."
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333))
            ) { Text("Рассчитать", color = Color.White, fontWeight = FontWeight.Bold) }

            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            // The field is read-only with a no-op change handler, so only the Calculate handler
            // writes this text; its height is fixed at 100 dp.
            OutlinedTextField(
                value = result,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().height(100.dp).padding(bottom = 5.dp),
                readOnly = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color(0xFF64B5F6),
                    unfocusedTextColor = Color(0xFF64B5F6),
                    focusedContainerColor = Color(0xFF1E1E1E),
                    unfocusedContainerColor = Color(0xFF1E1E1E)
                )
            )

            // Does the same as the top-bar arrow and pops this screen off the navigation stack.
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C))
            ) { Text("Назад", color = Color.White, fontWeight = FontWeight.Bold) }
        }
    }

    // Placed after the Scaffold so the dialog draws over the form whenever errorMessage holds
    // text. Both dismissing and pressing OK set it back to null, which removes the dialog on the
    // next recomposition.
    errorMessage?.let {
        AlertDialog(
            onDismissRequest = { errorMessage = null },
            confirmButton = {
                TextButton(onClick = { errorMessage = null }) {
                    Text("OK")
                }
            },
            title = { Text("Ошибка") },
            text = { Text(it) }
        )
    }
}
