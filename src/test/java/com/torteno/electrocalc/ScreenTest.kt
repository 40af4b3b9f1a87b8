package com.torteno.electrocalc

import androidx.compose.ui.test.isEditable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

    fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** Types the values into the screen's editable fields, in their order on the screen. */
    fun fill(vararg values: String) = values.forEachIndexed { index, value ->
        rule.onAllNodes(isEditable())[index].performScrollTo().performTextReplacement(value)
    }

    fun shows(text: String) {
        rule.onNodeWithText(text, substring = true).assertExists()
    }

    fun hides(text: String) {
        rule.onNodeWithText(text, substring = true).assertDoesNotExist()
    }

    fun backArrow() {
        rule.onNodeWithContentDescription("Назад").performClick()
    }

    fun showsMenu() = shows("Выберите калькулятор, какой вам нужен.")
}
