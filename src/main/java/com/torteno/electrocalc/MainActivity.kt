/*
 * Starts the app and wires up its navigation. The activity sets Compose content, and AppNavigation
 * builds a NavHost that maps each string route to a screen composable, with MainScreen as the
 * start destination. Each menu button calls navigate with one of those route strings, so a route
 * written in a button's lambda must match a composable entry exactly or navigate throws at run
 * time. All screens share the single NavController created in AppNavigation, which owns the back
 * stack they pop from.
 */
package com.torteno.electrocalc

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class MainActivity : ComponentActivity() {
    /**
     * This runs on every creation of the activity, including recreation after a configuration
     * change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI comes from themedContent, which setContent installs as this activity's Compose
        // root.
        setContent { ComposableSingletonsMainActivity.themedContent() }
    }
}

@Composable
fun AppNavigation() {
    // rememberNavController keeps the same controller across recompositions, so the back stack
    // survives redraws, and the same controller is handed to every destination.
    val navController = rememberNavController()

    // Routes are plain strings with no arguments. startDestination must name one of the entries
    // below, here the menu.
    NavHost(navController = navController, startDestination = "main") {
        composable("main") { MainScreen(navController = navController) }
        composable("about") { AboutScreen(navController = navController) }
        composable("watt_calc") { WattCalculatorScreen(navController = navController) }
        composable("ohm_calc") { OhmCalculatorScreen(navController = navController) }
        composable("wire_calc") { WireCalculatorScreen(navController = navController) }
        composable("cable_table") { CableTableScreen(navController = navController) }
        composable("breaker_calc") { CircuitBreakerScreen(navController = navController) }
        composable("short_circuit") { ShortCircuitScreen(navController = navController) }
        composable("cable_loss") { CableLossScreen(navController = navController) }
        composable("hcpp_func") { HcppFunctionsScreen(navController = navController) }
        // This screen takes the controller through a parameter named controller instead of
        // navController.
        composable("heater_power") { HeaterPowerScreen(controller = navController) }
        // MainScreen has no button for heater_power, phase_capacitor, ballast_capacitor,
        // energy_cost, underfloor_heating or power_by_current.
        composable("phase_capacitor") { PhaseCapacitorScreen(navController = navController) }
        composable("ballast_capacitor") { BallastCapacitorScreen(navController = navController) }
        composable("energy_cost") { EnergyCostScreen(navController = navController) }
        composable("underfloor_heating") { UnderfloorHeatingScreen(navController = navController) }
        composable("power_by_current") { PowerByCurrentScreen(navController = navController) }
        composable("rj45_pinout") { Rj45Screen(navController = navController) }
        composable("apartment_calc") { ApartmentCalcScreen(navController = navController) }
    }
}

/**
 * Builds the menu: a top bar whose action navigates to about, then a scrolling, centred column
 * with headings, one MenuButton per calculator route, and a close button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(navController: NavController) {

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("ElectroCalc") },
                actions = {
                    TextButton(onClick = { navController.navigate("about") }) {
                        Text("О программе", color = Color.DarkGray)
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
                .verticalScroll(rememberScrollState())
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Заголовок
            Text(
                text = "Выберите калькулятор, какой вам нужен.",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                color = Color(0xFFFF5252),
                textAlign = TextAlign.Center
            )
            // The version label is a fixed string and is not read from build information.
            Text(
                text = "V3.0.0",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0XFF64B5F6),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 10.dp)
            )

            // Кнопки меню
            MenuButton("Запустить калькулятор Watt в Amper и обратно") { navController.navigate(
                "watt_calc"
            ) }
            // Each lambda only calls navigate with a route. Plain navigate pushes a new entry, so
            // tapping the same button twice stacks two copies of that screen.
            MenuButton("Запустить калькулятор закона Ома") { navController.navigate(
                "ohm_calc"
            ) }
            MenuButton("Запустить калькулятор расчета сечения") { navController.navigate(
                "wire_calc"
            ) }
            MenuButton("Запустить таблицу сечений и токов кабелей") { navController.navigate(
                "cable_table"
            ) }
            MenuButton("Запустить расчет тока автомата") { navController.navigate(
                "breaker_calc"
            ) }
            MenuButton("Расчёт тока КЗ из сопротивления нагрузки") { navController.navigate(
                "short_circuit"
            ) }
            MenuButton("Расчёт потерь на кабели") { navController.navigate(
                "cable_loss"
            ) }
            MenuButton("Функции от НСРР20334") { navController.navigate(
                "hcpp_func"
            ) }
            MenuButton("Слаботочная электрика") { navController.navigate(
                "rj45_pinout"
            ) }
            // This is the last of the ten MenuButton calls.
            MenuButton("Расчёт электрики для квартиры") { navController.navigate(
                "apartment_calc"
            ) }

            // Kills the app's own process by its PID, so the app ends at once rather than through
            // the back stack or by finishing the activity.
            Button(
                onClick = {
                    android.os.Process.killProcess(android.os.Process.myPid())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text("Закрыть приложение", color = Color.White, textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * Shared menu button with full width, 8 dp corners, a dark grey fill and white text. The caller's
 * onClick goes straight to Button, so MenuButton adds no behaviour of its own.
 */
@Composable
fun MenuButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2D2D2D))
    ) {
        // Centred alignment matters for long labels that wrap onto two lines inside the button.
        Text(text, color = Color.White, textAlign = TextAlign.Center)
    }
}
