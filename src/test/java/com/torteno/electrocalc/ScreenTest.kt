package com.torteno.electrocalc

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isEditable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.runner.RunWith

/** Starts the real MainActivity under Robolectric and works its screens as a user does. */
@RunWith(AndroidJUnit4::class)
abstract class ScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Clicks the control with this text in the screen's scrolling column. */
    fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** Clicks a control outside the scrolling column: in a top bar or a dialog. */
    fun press(text: String) {
        rule.onNodeWithText(text).performClick()
    }

    /** Types the values into the screen's editable fields, in their order on the screen. */
    fun fill(vararg values: String) = values.forEachIndexed { index, value ->
        rule.onAllNodes(isEditable())[index].performScrollTo().performTextReplacement(value)
    }

    fun shows(text: String) {
        rule.onAllNodesWithText(text, substring = true).onFirst().assertExists()
    }

    fun hides(text: String) {
        rule.onAllNodesWithText(text, substring = true).assertCountEquals(0)
    }

    /** The error dialog shows [message] and its [ok] button closes it. */
    fun closesError(message: String, ok: String) {
        shows("Ошибка")
        shows(message)
        press(ok)
        hides(message)
    }

    /** The back button and then the top bar's arrow each return to the screen before, [previous]. */
    fun returnsBack(label: String, previous: String, backButton: String = "Назад") {
        click(backButton)
        shows(previous)
        click(label)
        backArrow()
        shows(previous)
    }

    fun backArrow() {
        rule.onNodeWithContentDescription("Назад").performClick()
    }

    fun showsMenu() = shows("Выберите калькулятор, какой вам нужен.")
}
