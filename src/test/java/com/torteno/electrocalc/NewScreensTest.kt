/*
 * Drives the app's calculator screens through the inherited ScreenTest helpers. Each test opens a
 * screen by clicking its menu label, types values into the editable fields in their screen order,
 * presses the action button and looks for the result text as a substring. Refusal tests check that
 * bad input opens the error dialog and that its button closes it. Most tests that get a result
 * then call returnsBack, which leaves by the back button, reopens the screen and leaves again by
 * the top bar arrow.
 */
package com.torteno.electrocalc

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Test

/**
 * Main menu prompt, expected after leaving a top-level calculator.
 */
private const val MENU = "Выберите калькулятор, какой вам нужен."
/**
 * Label of the menu entry that opens the second list of calculators used by the ballast and power
 * tests.
 */
private const val HCPP = "Функции от НСРР20334"

/**
 * The inherited rule starts MainActivity anew for each test, so every test begins on the main
 * menu.
 */
class NewScreensTest : ScreenTest() {
    @Test
    fun wattsToAmperesAndBack() {
        click("Запустить калькулятор Watt в Amper и обратно")
        shows("Калькулятор Ватт и Ампер")
        // Four fields: watts and volts for the ampere result, then amperes and volts for the watt
        // result; 2300 / 230 = 10.00 and 16 × 230 = 3680.00.
        fill("2300", "230", "16", "230")
        click("Перевести в Амперы")
        click("Перевести в Ватты")
        shows("10.00 А")
        shows("3680.00 Вт")
        returnsBack("Запустить калькулятор Watt в Amper и обратно", MENU)
    }

    @Test
    fun wattsRefusesZeroVoltsAndUnparsedAmperes() {
        click("Запустить калькулятор Watt в Amper и обратно")
        fill("2300", "230")
        click("Перевести в Амперы")
        fill("2300", "0")
        click("Перевести в Амперы")
        closesError("Напряжение должно быть больше нуля.", "ОК")
        // The refused input leaves the earlier 10.00 A result on screen.
        shows("10.00 А")
        fill("2300", "230", "x", "230")
        click("Перевести в Ватты")
        closesError("Введите корректные числовые значения.", "ОК")
    }

    @Test
    fun ohmsLaw() {
        click("Запустить калькулятор закона Ома")
        shows("Калькулятор закона Ома")
        // First field is ohms, second volts: 230 / 46 = 5.00 A.
        fill("46", "230")
        click("Перевести в Амперы")
        shows("5.00 А")
        returnsBack("Запустить калькулятор закона Ома", MENU)
    }

    @Test
    fun ohmsLawRefusesZeroOhmsAndUnparsedVolts() {
        click("Запустить калькулятор закона Ома")
        fill("0", "230")
        click("Перевести в Амперы")
        closesError("Сопротивление должно быть больше нуля.", "ОК")
        fill("46", "В")
        click("Перевести в Амперы")
        closesError("Введите корректные числовые значения.", "ОК")
    }

    @Test
    fun wireSectionFromDiameter() {
        click("Запустить калькулятор расчета сечения")
        shows("Расчет сечения")
        fill("1.78")
        click("Рассчитать")
        // π × 1.78² / 4 ≈ 2.488, rounded to 2.49.
        shows("2.49 мм²")
        // A comma decimal separator is accepted: π × 1.38² / 4 ≈ 1.496, shown as 1.50.
        fill("1,38")
        click("Рассчитать")
        shows("1.50 мм²")
        returnsBack("Запустить калькулятор расчета сечения", MENU)
    }

    @Test
    fun wireSectionRefusesZeroAndUnparsedDiameter() {
        click("Запустить калькулятор расчета сечения")
        fill("0")
        click("Рассчитать")
        closesError("Диаметр должен быть больше нуля.", "ОК")
        fill("мм")
        click("Рассчитать")
        closesError("Введите корректные числовые значения.", "ОК")
    }

    @Test
    fun breakerRatingForLoad() {
        click("Запустить расчет тока автомата")
        shows("Расчёт тока автомата")
        fill("3500", "230")
        click("Рассчитать")
        shows("15.22 А")
        // 3500 / 230 ≈ 15.22 A, and the next rating up is 16 A; likewise 30.43 A leads to 32 A.
        shows("Номинал автомата: 16 А")
        fill("7000", "230")
        click("Рассчитать")
        shows("30.43 А")
        shows("Номинал автомата: 32 А")
        returnsBack("Запустить расчет тока автомата", MENU)
    }

    @Test
    fun breakerAbove63AmperesHasNoRating() {
        click("Запустить расчет тока автомата")
        fill("20000", "230")
        click("Рассчитать")
        shows("86.96 А")
        // 20000 / 230 ≈ 86.96 A, which is above 63 A, so a note replaces the rating.
        shows("ток выше 63 А, стандартный ряд не подходит")
    }

    @Test
    fun breakerRefusesZeroAndUnparsedValues() {
        click("Запустить расчет тока автомата")
        fill("3500", "0")
        click("Рассчитать")
        closesError("Значения должны быть больше нуля.", "OK")
        fill("", "230")
        click("Рассчитать")
        closesError("Введите корректные числовые значения.", "OK")
    }

    @Test
    fun shortCircuitCurrent() {
        click("Расчёт тока КЗ из сопротивления нагрузки")
        shows("Расчёт тока КЗ")
        // U0, U1 and load ohms: Zп = (231 − 220) / 220 × 22 = 1.10, and Iкз = 231 / 1.10 = 210.
        fill("231", "220", "22")
        click("Рассчитать")
        shows("Zп: 1.10 Ом")
        shows("Iкз: 210 А")
        returnsBack("Расчёт тока КЗ из сопротивления нагрузки", MENU)
    }

    @Test
    fun shortCircuitRefusesLoadVoltageNotBelowNoLoad() {
        click("Расчёт тока КЗ из сопротивления нагрузки")
        // U0 and U1 are swapped, so the load voltage is above the no-load voltage.
        fill("220", "231", "22")
        click("Рассчитать")
        closesError("U1 должно быть меньше U0.", "ОК")
        fill("231", "220", "-22")
        click("Рассчитать")
        closesError("Значения должны быть больше нуля.", "ОК")
    }

    @Test
    fun ballastCapacitor() {
        click(HCPP)
        click("Расчёт балластного конденсатора")
        fill("230", "12", "100")
        click("Рассчитать")
        shows("1.39 мкФ")
        returnsBack("Расчёт балластного конденсатора", "Функции от HCPP20334")
    }

    @Test
    fun ballastRefusesLoadVoltageNotBelowMains() {
        click(HCPP)
        click("Расчёт балластного конденсатора")
        fill("230", "230", "100")
        click("Рассчитать")
        closesError("Напряжение нагрузки должно быть меньше напряжения сети.", "ОК")
        fill("230", "12", "0")
        click("Рассчитать")
        closesError("Значения должны быть больше нуля.", "ОК")
    }

    @Test
    fun powerByCurrent() {
        click(HCPP)
        click("Расчёт мощности по току")
        // The third field keeps whatever the screen put in it; 2070.00 equals 230 × 10 × 0.9.
        fill("230", "10")
        click("Рассчитать")
        shows("2070.00 Вт")
        returnsBack("Расчёт мощности по току", "Функции от HCPP20334")
    }

    @Test
    fun powerByCurrentRefusesZeroAndUnparsedValues() {
        click(HCPP)
        click("Расчёт мощности по току")
        fill("230", "10", "0")
        click("Рассчитать")
        closesError("Значения должны быть больше нуля.", "ОК")
        // The third field still holds 0 from the line above, yet the parse error is the one
        // reported.
        fill("230", "А")
        click("Рассчитать")
        closesError("Введите корректные числовые значения.", "ОК")
    }

    @Test
    fun rj45PinoutShowsPicture() {
        click("Слаботочная электрика")
        shows("Распиновка RJ-45")
        // The picture is found by its content description, not by text.
        rule.onNodeWithContentDescription("Распиновка RJ-45").assertIsDisplayed()
        returnsBack("Слаботочная электрика", MENU)
    }
}
