/*
 * Jetpack Compose screen that sizes a phase-shifting capacitor from the motor power, mains
 * voltage, efficiency and cos φ typed by the user, for a star or delta connection. Each input is
 * kept as raw text in remembered state; only the Calculate button's click handler parses it,
 * validates it, computes the motor current and the working and starting capacitances, and writes
 * one formatted result string. Failures go into an error title and message pair, and a non-null
 * message makes an AlertDialog appear over the screen until it is dismissed.
 */
package com.torteno.electrocalc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.material3.RadioButton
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
import kotlin.math.sqrt

/**
 * All state lives in remember'd MutableState inside this composable, so it survives recomposition
 * but resets when the screen leaves the back stack; both the arrow icon and the bottom button pop
 * back via navController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhaseCapacitorScreen(navController: NavController) {
    // true selects the star constant 2800 and false the delta constant 4800 in the capacitor step.
    val isStar = remember { mutableStateOf(true) }
    val powerText = remember { mutableStateOf("") }
    val voltageText = remember { mutableStateOf("") }
    // Held as a percentage by default; the calculation turns any value above 1 into a fraction.
    val kpdText = remember { mutableStateOf("75") }
    // The comma decimal is intentional: the parser swaps ',' for '.' before converting.
    val cosPhiText = remember { mutableStateOf("0,9") }
    val resultText = remember { mutableStateOf("") }
    // null means no dialog; any non-null text makes the AlertDialog below appear.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Overwritten on every error path before errorMessage is set, so the dialog always shows the
    // title matching its message.
    val errorTitle = remember { mutableStateOf("Ошибка") }
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { PhaseCapacitorScreenSingletons.phaseCapacitorTitle() },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { backIcon() }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF1F1F1F),
                )
            )
        },
        containerColor = Color(0xFF121212),
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            //Заголовок
            Text("Расчёт фазосдвигающего конденсатора",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                textAlign = TextAlign.Center,
                color = Color(0xFFFF5252),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            )

            //Выбор схемы: звезда или треугольник
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                // Both radio buttons read the single isStar flag with opposite polarity, so
                // exactly one is ever selected.
                Row(Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                    horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = isStar.value,
                            onClick = { isStar.value = true }
                        )
                        Text("Звезда  ", color = Color.White)
                    }
                    Spacer(Modifier.width(25.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = !isStar.value,
                            onClick = { isStar.value = false }
                        )
                        Text("Треугольник", color = Color.White)
                    }

                }
            }

            //Мощность двигателя
            Text("Мощность двигателя:", color = Color.White, fontWeight = FontWeight.Bold)
            // The field stores whatever is typed; KeyboardType.Number only picks the on-screen
            // keyboard and does not filter characters, so validation happens at click time.
            OutlinedTextField(value = powerText.value, onValueChange = { powerText.value = it },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D),
                ), modifier = Modifier.fillMaxWidth(), placeholder = { PhaseCapacitorScreenSingletons.wattLabel() }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

            //Напряжение сети
            Text("Напряжение сети:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(value = voltageText.value, onValueChange = { voltageText.value = it },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D),
                ), modifier = Modifier.fillMaxWidth(), placeholder = { PhaseCapacitorScreenSingletons.voltLabel() }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

            //КПД двигателя
            Text("КПД двигателя (%):", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(value = kpdText.value, onValueChange = { kpdText.value = it },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D),
                ), modifier = Modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

            //cos φ
            Text("cos φ:", color = Color.White, fontWeight = FontWeight.Bold)
            OutlinedTextField(value = cosPhiText.value, onValueChange = { cosPhiText.value = it },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color(0xFF2D2D2D),
                    unfocusedContainerColor = Color(0xFF2D2D2D),
                ), modifier = Modifier.fillMaxWidth(), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))

            //Кнопка Рассчитать
            Button(
                onClick = {
                    try {
                        // Empty or unparseable text becomes 0.0 instead of throwing, so bad input
                        // fails the > 0 check below; e.g. "0,9" gives 0.9 and "abc" gives 0.0.
                        fun parse(v: String) = v.replace(',', '.').toDoubleOrNull() ?: 0.0
                        val p = parse(powerText.value)
                        val u = parse(voltageText.value)
                        val k = parse(kpdText.value)
                        val c = parse(cosPhiText.value)

                        // Проверка корректности
                        if (u <= 0 || c <= 0 || k <= 0 || p <= 0) {
                            errorTitle.value = "Ошибка"
                            errorMessage.value = "Значения должны быть больше нуля."
                            return@Button
                        }

                        // Values above 1 are read as percent, so 75 becomes 0.75, while 0.8 or
                        // exactly 1 are kept as fractions.
                        val etaNorm = if (k > 1) k / 100.0 else k
                        // Line current uses the fixed 380 rather than the entered voltage u, which
                        // only enters the next step; e.g. p=1500, eta=0.75, cos=0.9 gives 1500 /
                        // (1.732·380·0.75·0.9) ≈ 3.38.
                        val current = p / (sqrt(3.0) * 380 * etaNorm * c)
                        val constant = if (isStar.value) 2800.0 else 4800.0
                        // Capacitance scales with current over voltage; continuing the example
                        // with u=220 and star, 3.376/220·2800 ≈ 43.0, and delta would give about
                        // 73.7.
                        val workCapacitor = (current / u) * constant
                        // The starting capacitor is a fixed 2.5× the working one, e.g. 43.0
                        // becomes about 107.4.
                        val startupCapacitor = 2.5 * workCapacitor

                        // Locale.US forces a dot decimal separator whatever the device locale is,
                        // so the example prints 3.38, 43.0 and 107.4; the 450 V line is constant
                        // text.
                        resultText.value = String.format(
                            Locale.US,
                            "Ток двигателя: %.2f А\nРабочий конд. (Cp): %.1f мкФ\nПусковой конд. (Cп): %.1f мкФ\nМин. напряжение конденсаторов: 450 В",
                            current, workCapacitor, startupCapacitor
                        )
                        // Clearing the message after a successful run closes any dialog that is
                        // still open.
                        errorMessage.value = null

                    } catch (e: Exception) {
                        // Only reached if something in the try block throws; the title is set
                        // first so the dialog pairs it with this message.
                        errorTitle.value = "Ой что-то пошло не так :("
                        errorMessage.value = "Ошибка! Проверьте, что все поля заполнены числами."
                    }
                },
                modifier = Modifier
                    .fillMaxWidth().padding(top = 5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                shape = RoundedCornerShape(8.dp)
            ) { calculateButtonText() }

            // The result box starts empty and shows the last successful calculation until a new
            // one succeeds.
            Text("Результат:", color = Color.White, fontWeight = FontWeight.Bold)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF1E1E1E)
            ) {
                Box(Modifier.padding(12.dp), contentAlignment = Alignment.CenterStart) {
                    // The whole multi-line result string is rendered as one Text, so its line
                    // breaks come from the \n separators in the format string.
                    Text(resultText.value, fontSize = 12.sp, color = Color(0xFF64B5F6))
                }
            }

            //Кнопка возврата назад
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp)
            ) { backButtonText() }

        }

    }

    // Composed after the Scaffold so the dialog draws over it; dismissing it by tapping outside or
    // pressing the OK button both set the message back to null, which removes it on the next
    // recomposition.
    errorMessage.value?.let { message ->
        AlertDialog(
            onDismissRequest = { errorMessage.value = null },
            title = { Text(errorTitle.value) },
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { errorMessage.value = null }) { PhaseCapacitorScreenSingletons.okButtonText(this) } }
        )
    }
}
