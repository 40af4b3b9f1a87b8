/*
 * Checks that start-up shows the main menu with its version label and every launcher button text,
 * and that the close button ends the process.
 */
package com.torteno.electrocalc

import android.os.Process
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowProcess

class MainActivityTest : ScreenTest() {
    @Test
    fun startShowsMainMenu() {
        showsMenu()
        shows("V3.0.0")
        listOf(
            "Запустить калькулятор Watt в Amper и обратно", "Запустить калькулятор закона Ома",
            "Запустить калькулятор расчета сечения", "Запустить таблицу сечений и токов кабелей",
            "Запустить расчет тока автомата", "Расчёт тока КЗ из сопротивления нагрузки",
            "Расчёт потерь на кабели", "Функции от НСРР20334", "Слаботочная электрика",
            "Расчёт электрики для квартиры"
        ).forEach { shows(it) }
    }

    @Test
    fun closeButtonEndsProcess() {
        click("Закрыть приложение")
        // Under Robolectric the kill is recorded rather than carried out, so the test can assert
        // it for its own pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
