/*
 * Routes one incoming value by classId: most branches cast it, store it in valueState and set
 * flagState to a validity flag, a cleared value or a matching port; one branch changes player
 * speed, and any other classId fills a lazy list. A value of the wrong type for its branch throws
 * at the cast.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenItemLambda
import xyz.jalvator.rex.ui.preferences.ShortsPreferencesScreenItemLambda
import xyz.jalvator.rex.utils.media.MediaUtils

class PlayLinkSheetLambda5(
  private val valueState: MutableState<Any?>,
  private val flagState: MutableState<Any?>,
  private val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    when (classId) {
      0 -> {
        valueState.value = value as String
        // Blank input counts as valid, so only non-blank text is checked as a URL.
        flagState.value = value.isBlank() || MediaUtils.isURLValid(value)
      }
      1,
      2 -> {
        // keep the port in step with the https toggle
        valueState.value = value as Boolean
        // Only the default ports swap: enabling with "80" gives "443", while a custom port such as
        // "8080" stays as it is.
        if (value && flagState.value == "80") {
          flagState.value = "443"
        } else if (!value && flagState.value == "443") {
          flagState.value = "80"
        }
      }
      3 -> {
        valueState.value = value as String
        flagState.value = null
      }
      10,
      9,
      11 -> {
        valueState.value = value as String
        flagState.value = true
      }
      4 -> {
        valueState.value = value as String
        flagState.value = false
      }
      5 -> {
        valueState.value = value as Boolean
        if (value) {
          // flagState must hold a Number here; turning the option off resets speed to 1.0.
          MPVLib.setPropertyFloat("speed", (flagState.value as Number).toFloat())
        } else {
          MPVLib.setPropertyFloat("speed", 1.0f)
        }
      }
      6,
      7 -> {
        // Keeps digits and dots only, e.g. "1,5x" becomes "15" and "2.5s" becomes "2.5".
        valueState.value =
          (value as String)
            .filter { c ->
              c.isDigit() || c == '.'
            }
        flagState.value = null
      }
      8 -> {
        valueState.value = value as String
        flagState.value = true
      }
      else -> {
        value as LazyListIntervalContent
        // valueState must hold a List here; one lazy item is added per element, with a null key.
        val list = valueState.value as List<*>
        value.items(list.size, null,
                    LuaScriptsScreenItemLambda(list, 25),
                    ComposableLambdaImpl(ShortsPreferencesScreenItemLambda(list, flagState, 0), true, 802480018))
      }
    }
    return Unit
  }
}
