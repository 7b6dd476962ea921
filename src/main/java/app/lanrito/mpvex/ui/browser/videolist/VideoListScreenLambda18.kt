/*
 * Turns a single untyped value from a settings control into a typed write on one
 * AppearancePreferences field, chosen by the captured classId. Several ids write the same
 * preference, for example ids 0, 1, 2 and 5 all set unlimitedNameLines, and any id above 17 falls
 * to playerAlwaysDarkMode.
 */
package app.lanrito.mpvex.ui.browser.videolist

import app.lanrito.mpvex.preferences.AppearancePreferences
import app.lanrito.mpvex.ui.theme.AppTheme
import app.lanrito.mpvex.ui.theme.DarkMode
import kotlin.math.roundToInt

// Writes the received value into the appearance preference picked by classId.
class VideoListScreenLambda18(
  private val preferences: AppearancePreferences,
  private val classId: Int,
) : (Any?) -> Unit {
  /**
   * Each branch casts p1 to the exact type it expects, so a value of another type throws
   * ClassCastException before anything is written.
   */
  override fun invoke(p1: Any?) { when (this.classId) { 0 -> preferences.unlimitedNameLines.set(p1 as Boolean)
    1 -> preferences.unlimitedNameLines.set(p1 as Boolean)
    2 -> preferences.unlimitedNameLines.set(p1 as Boolean)
    3 -> preferences.enableBounceAnimation.set(p1 as Boolean)
    4 -> preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
    5 -> preferences.unlimitedNameLines.set(p1 as Boolean)
    6 -> preferences.showUnplayedOldVideoLabel.set(p1 as Boolean)
    // The Float is rounded to the nearest whole day before storing, so 30.6f is stored as 31 and
    // 30.4f as 30.
    7 -> preferences.unplayedOldVideoDays.set((p1 as Float).roundToInt())
    8 -> preferences.unplayedOldVideoDays.set((p1 as Float).roundToInt())
    // The Int is used as a position in DarkMode.entries, so it must lie between 0 and entries.size
    // - 1 or the lookup throws.
    9 -> preferences.darkMode.set(DarkMode.entries[p1 as Int])
    10 -> preferences.appTheme.set(p1 as AppTheme)
    11 -> preferences.amoledMode.set(p1 as Boolean)
    12 -> preferences.useSystemFont.set(p1 as Boolean)
    13 -> preferences.matchPlayerControlsToTheme.set(p1 as Boolean)
    14 -> preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
    15 -> preferences.playerAlwaysDarkMode.set(p1 as Boolean)
    16 -> preferences.enableBounceAnimation.set(p1 as Boolean)
    17 -> preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
    else -> preferences.playerAlwaysDarkMode.set(p1 as Boolean) } }
}
