/*
 * Draws one of two preference rows, chosen by variant: 0 draws the pipOnHome switch, and any other
 * value draws the longPressSpeedTitle slider. For the switch, firstState gives the checked value
 * and secondState gives the enabled flag. For the slider, secondState gives the value. Each state
 * is cast on every recomposition, so a state of the wrong type throws ClassCastException.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import me.zhanghai.compose.preference.SliderPreference
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsKtExternalSyntheticLambda36
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

class PlayerPreferencesScreenExternalSyntheticLambda18(
  @JvmField val preferences: PlayerPreferences,
  @JvmField val firstState: State<*>,
  @JvmField val secondState: State<*>,
  @JvmField val variant: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    when (variant) {
      0 -> {
        val checked = firstState.value as Boolean
        val pipOnHome = preferences.pipOnHome
        // The same secondState read drives both enabled and the title alpha below, so the two
        // always agree: true gives alpha 1.0 and false gives 0.38.
        val enabled = secondState.value as Boolean
        val bodyLarge = MaterialTheme.typography.bodyLarge
        val onSurface = MaterialTheme.colorScheme.onSurface
        // Dim the title text while the preference is disabled.
        val style = bodyLarge.copy(
          color = onSurface.copy(alpha = if (secondState.value as Boolean) 1.0f else 0.38f),
        )
        // The checked value comes from firstState, not from the preference, so the switch shows
        // only what firstState holds.
        SwitchPreference(
          checked,
          pipOnHome::set,
          CodecUtils.pipOnHomeTitle,
          { YtdlSettingsScreenExternalSyntheticLambda49(secondState, 3)() },
          enabled = enabled,
          textStyle = style,
        )
      }
      else -> {
        // Keyed on the memory mode so the slider gets its own group per mode.
        key(firstState.value) {
          // Both slider values come from the same number without rounding, so a state of 2.5 gives
          // 2.5f for each.
          val value = (secondState.value as Number).toFloat()
          val sliderValue = (secondState.value as Number).toFloat()
          // Inside key, these remembered callbacks are rebuilt whenever firstState.value changes,
          // as well as when a different preferences instance arrives.
          val onValueChange = remember(preferences) { PlayerSheetsKtExternalSyntheticLambda36(preferences, 29) }
          val onSliderValueChange = remember(preferences) { PlayerPreferencesScreenExternalSyntheticLambda35(preferences, 1) }
          SliderPreference(
            value,
            onValueChange,
            sliderValue,
            onSliderValueChange,
            CodecUtils.longPressSpeedTitle,
            valueRange = 0.0f..6.0f,
            summary = { AudioPreferencesScreenExternalSyntheticLambda14(secondState, 21)() },
          )
        }
      }
    }
  }
}
