/*
 * Calls validateAndConfirm directly with fresh Compose states and two recording callbacks. The
 * outcome is folded into one triple: the error flag, the name passed to confirm, and either
 * "dismissed" or the shown message. That lets each case be compared with a single assertion.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rename dialog's check of the typed name: what it refuses, what closes it, what it renames to. */
class RenameValidationTest {
  private fun validate(typed: String, original: String = "clip"): Triple<Boolean, String?, String?> {
    val isError = mutableStateOf(false)
    val message = mutableStateOf<String?>(null)
    var confirmed: String? = null
    var dismissed = false
    validateAndConfirm(mutableStateOf(TextFieldValue(typed)), isError, message, original, "Invalid name", { dismissed = true }, { confirmed = it })
    // "dismissed" takes the message's slot, so a dismiss and an error message cannot both appear
    // in one result.
    return Triple(isError.value, confirmed, if (dismissed) "dismissed" else message.value)
  }

  @Test
  fun blankAndInvalidNamesAreRefused() {
    for (typed in listOf("", "   ", "a/b", "what?", "..")) {
      val (error, confirmed, message) = validate(typed)
      assertTrue("\"$typed\" refused", error)
      assertNull(confirmed)
      assertEquals("Invalid name", message)
    }
  }

  @Test
  fun unchangedNameClosesAndNewNameIsTrimmed() {
    // " clip " trims to the original "clip", so the dialog is dismissed instead of confirming a
    // rename.
    assertEquals(Triple(false, null, "dismissed"), validate(" clip "))
    assertEquals(Triple(false, "clip two", null), validate("  clip two "))
  }
}
