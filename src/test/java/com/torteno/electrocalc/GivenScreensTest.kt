/*
 * UI tests that drive the app by its visible text, starting from the main menu. They open
 * calculator screens, enter values, press the calculate button and compare the formatted results.
 * They check that bad input shows the expected error message and that the dialog closes, and that
 * each screen's back control returns to the menu it came from. The expected numbers are tied
 * together by simple arithmetic noted at each test, so a change to a formula or to rounding shows
 * up as a text mismatch.
 */
package com.torteno.electrocalc

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Test

/**
 * The main menu prompt; finding it confirms the test is back on the main menu.
 */
private const val MENU = "Выберите калькулятор, какой вам нужен."
private const val HCPP = "Функции от НСРР20334"

class GivenScreensTest : ScreenTest() {
    @Test
    fun aboutOpensFromTopBarAndReturns() {
        press("О программе")
        shows("Версия 3.0.0")
        shows("©Sample Author 2023-2026")
        click("Назад")
        shows(MENU)
        press("О программе")
        backArrow()
        shows(MENU)
    }

    @Test
    fun cableTableShowsBothTables() {
        click("Запустить таблицу сечений и токов кабелей")
        shows("ОТКРЫТАЯ ПРОВОДКА")
        shows("ЗАКРЫТАЯ ПРОВОДКА")
        // The 0,75 row occurs once in each table, so exactly two matches confirm that both tables
        // are on screen.
        rule.onAllNodesWithText("0,75").assertCountEquals(2)
        shows("695")
        shows("585")
        returnsBack("Запустить таблицу сечений и токов кабелей", MENU)
    }

    @Test
    fun cableLossOfAluminiumLine() {
        click("Расчёт потерь на кабели")
        fill("230", "2300", "50", "2.5")
        click("Рассчитать")
        // The three expected lines agree: 2300 W / 230 V = 10 A, 10 A × 1.1424 Ω = 11.42 V, and
        // 11.42 / 230 = 4.97 %.
        shows("Падение напряжения: 11.42 В")
        shows("Потери в процентах: 4.97 %")
        shows("Сопротивление линии: 1.1424 Ом")
        returnsBack("Расчёт потерь на кабели", MENU)
    }

    @Test
    fun cableLossRefusesZeroSectionAndEmptyField() {
        click("Расчёт потерь на кабели")
        fill("230", "2300", "50", "2.5")
        click("Рассчитать")
        fill("230", "2300", "50", "0")
        click("Рассчитать")
        closesError("Длина, сечение и напряжение должны быть больше нуля.", "OK")
        // The earlier result has to survive the refused zero section.
        shows("Падение напряжения: 11.42 В")
        // An emptied value must then get a different message from the zero one.
        fill("")
        click("Рассчитать")
        closesError("Заполните все поля корректными числами.", "OK")
    }

    @Test
    fun hcppMenuOpensItsSixScreens() {
        click(HCPP)
        // Each triple holds the menu button, a text found on that screen, and that screen's own
        // back label, because the back labels differ between screens.
        listOf(
            Triple("Мощность нагревательного прибора", "Сопротивление ТЭНа:", "Назад"),
            Triple("Конденсатор для однофазного двигателя", "Мощность двигателя:", "Назад"),
            Triple("Расчёт балластного конденсатора", "Напряжение нагрузки:", "Назад"),
            Triple("Расчёт стоимости электроэнергии", "Тариф за 1 кВт/ч (руб):", "ВЕРНУТЬСЯ НА ГЛАВНУЮ"),
            Triple("Расчёт мощности тёплого пола", "Шаг укладки:", "НАЗАД В ГЛАВНОЕ МЕНЮ"),
            Triple("Расчёт мощности по току", "Расчёт мощности по току и cos φ", "Назад")
        ).forEach { (button, text, back) ->
            click(button)
            shows(text)
            click(back)
            shows("Функции от HCPP20334")
        }
        backArrow()
        shows(MENU)
    }

    @Test
    fun heaterPower() {
        click(HCPP)
        click("Мощность нагревательного прибора")
        // The comma in 26,45 checks decimal-comma input; 230² / 26.45 = 2000, shown with two
        // decimals.
        fill("230", "26,45")
        click("Рассчитать")
        shows("2000.00 Вт")
        returnsBack("Мощность нагревательного прибора", "Функции от HCPP20334")
    }

    @Test
    fun heaterPowerRefusesZeroResistance() {
        click(HCPP)
        click("Мощность нагревательного прибора")
        fill("230", "0")
        click("Рассчитать")
        closesError("Сопротивление должно быть больше нуля.", "OK")
        fill("230", "x")
        click("Рассчитать")
        closesError("Введите корректные числовые значения.", "OK")
    }

    @Test
    fun phaseCapacitorForStarAndTriangle() {
        click(HCPP)
        click("Конденсатор для однофазного двигателя")
        shows("Расчёт фазосдвигающего конденсатора")
        fill("1500", "220")
        click("Рассчитать")
        shows("Ток двигателя: 3.38 А")
        shows("Рабочий конд. (Cp): 43.0 мкФ")
        shows("Пусковой конд. (Cп): 107.4 мкФ")
        // Picking the second selectable option recomputes the working capacitor for the same
        // inputs, from 43.0 to 73.7 µF.
        rule.onAllNodes(isSelectable())[1].performScrollTo().performClick()
        click("Рассчитать")
        shows("Рабочий конд. (Cp): 73.7 мкФ")
        returnsBack("Конденсатор для однофазного двигателя", "Функции от HCPP20334")
    }

    @Test
    fun phaseCapacitorRefusesEmptyPower() {
        click(HCPP)
        click("Конденсатор для однофазного двигателя")
        fill("", "220")
        click("Рассчитать")
        closesError("Значения должны быть больше нуля.", "ОК")
    }

    @Test
    fun energyCost() {
        click(HCPP)
        click("Расчёт стоимости электроэнергии")
        fill("2000", "6.88", "120")
        click("РАССЧИТАТЬ")
        // The two expected values agree: 27.52 = 4 × 6.88, and 0.2293 = 27.52 / 120.
        shows("0.2293")
        shows("27.52")
        returnsBack("Расчёт стоимости электроэнергии", "Функции от HCPP20334", "ВЕРНУТЬСЯ НА ГЛАВНУЮ")
    }

    @Test
    fun energyCostRefusesNegativeValue() {
        click(HCPP)
        click("Расчёт стоимости электроэнергии")
        fill("-2000", "6.88", "120")
        click("РАССЧИТАТЬ")
        closesError("Значения не могут быть отрицательными.", "OK")
    }

    @Test
    fun underfloorHeating() {
        click(HCPP)
        click("Расчёт мощности тёплого пола")
        fill("20", "2.5", "150", "10")
        click("РАССЧИТАТЬ")
        // The expected values agree: 17.50 = 20 − 2.5, 2625 = 17.5 × 150, and 175.0 = 17.5 × 10.
        shows("Площадь обогрева: 17.50 м²")
        shows("Общая мощность: 2625 Вт")
        shows("Нужная длина кабеля: 175.0 м")
        click("НАЗАД В ГЛАВНОЕ МЕНЮ")
        shows("Функции от HCPP20334")
    }

    @Test
    fun underfloorHeatingRefusesUnparsedField() {
        click(HCPP)
        click("Расчёт мощности тёплого пола")
        fill("20", "2.5", "abc", "10")
        click("РАССЧИТАТЬ")
        // Exactly one match means the message is shown once; after OK it must be gone.
        rule.onAllNodesWithText("Проверьте правильность введенных чисел.").assertCountEquals(1)
        press("OK")
        hides("Проверьте правильность введенных чисел.")
    }

    @Test
    fun apartmentCalculation() {
        click("Расчёт электрики для квартиры")
        fill("50")
        // Each counter starts at 1: rooms, sockets, lamps, switches.
        listOf(1, 9, 2, 3).forEachIndexed { index, times ->
            repeat(times) { rule.onAllNodesWithText("+")[index].performScrollTo().performClick() }
        }
        // The counters now stand at 2 rooms, 10 sockets, 3 lamps and 4 switches; next the second
        // selectable option is chosen and the only toggleable control is switched.
        rule.onAllNodes(isSelectable())[1].performScrollTo().performClick()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Рассчитать")
        shows("Автоматов в щитке: 7 шт.")
        shows("(Розетки/Техника): 103.4 м.")
        shows("(Освещение): 53.9 м.")
        shows("(Силовой): 15.0 м.")
        returnsBack("Расчёт электрики для квартиры", MENU)
    }

    @Test
    fun apartmentRefusesEmptyArea() {
        click("Расчёт электрики для квартиры")
        // Calculating with the area left blank must be refused.
        click("Рассчитать")
        closesError("Пожалуйста, проверьте, что все поля заполнены числами.", "OK")
    }
}
