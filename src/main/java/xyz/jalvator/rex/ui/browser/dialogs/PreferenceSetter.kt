/*
 * Writes one appearance preference from a value of unknown type, so one callable class can serve
 * many settings controls. The integer pref picks the preference and how the incoming value is cast
 * or converted. If the value's type does not match that cast, invoke throws ClassCastException.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import kotlin.math.roundToInt
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.theme.DarkMode

/**
 * Fits anywhere an (Any) -> Unit callback is expected, and a given instance always writes the same
 * preference.
 */
class PreferenceSetter(
  val preferences: AppearancePreferences,
  val pref: Int,
) : (Any) -> Unit {
  override fun invoke(it: Any) {
    when (pref) {
      0 -> preferences.unlimitedNameLines.set(it as Boolean)
      1 -> preferences.unlimitedNameLines.set(it as Boolean)
      2 -> preferences.unlimitedNameLines.set(it as Boolean)
      3 -> preferences.hidePlayerButtonsBackground.set(it as Boolean)
      4 -> preferences.enableGlassPlayerControls.set(it as Boolean)
      5 -> preferences.enableGlassSeekbarBackground.set(it as Boolean)
      6 -> preferences.enableBounceAnimation.set(it as Boolean)
      7 -> preferences.matchPlayerControlsToTheme.set(it as Boolean)
      8 -> preferences.playerAlwaysDarkMode.set(it as Boolean)
      // The Int is an index into DarkMode.entries in declaration order, and an index outside that
      // range throws.
      9 -> preferences.darkMode.set(DarkMode.entries[it as Int])
      10 -> preferences.appTheme.set(it as AppTheme)
      11 -> preferences.amoledMode.set(it as Boolean)
      // Only 1 stores CIRCLE; 0, 2 or any other Int stores SQUIRCLE.
      12 -> preferences.settingsBadgeShape.set(if (it as Int == 1) "CIRCLE" else "SQUIRCLE")
      13 -> preferences.hidePlayFabShowInHeader.set(it as Boolean)
      14 -> preferences.useSystemFont.set(it as Boolean)
      15 -> preferences.compactListHeaders.set(it as Boolean)
      // Slider floats are rounded to whole days, so 6.5 becomes 7 and 6.4 becomes 6.
      16 -> preferences.unplayedOldVideoDays.set((it as Float).roundToInt())
      17 -> preferences.unplayedOldVideoDays.set((it as Float).roundToInt())
      18 -> preferences.showUnplayedOldVideoLabel.set(it as Boolean)
      19 -> preferences.unlimitedNameLines.set(it as Boolean)
      20 -> preferences.enableGlassSeekbarBackground.set(it as Boolean)
      21 -> preferences.enableBounceAnimation.set(it as Boolean)
      22 -> preferences.matchPlayerControlsToTheme.set(it as Boolean)
      23 -> preferences.showNextPreviousButtons.set(it as Boolean)
      24 -> preferences.playerAlwaysDarkMode.set(it as Boolean)
      25 -> preferences.enableGlassPlayerControls.set(it as Boolean)
      else -> preferences.hidePlayerButtonsBackground.set(it as Boolean)
    }
  }
}
