/*
 * Turns one untyped value from an appearance setting control into a write on a single
 * AppearancePreferences entry. The classId given at construction fixes which entry an instance
 * writes, so one class serves many controls, each holding its own id. invoke only casts or
 * converts the value and then calls set on that entry.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import kotlin.math.roundToInt
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.theme.DarkMode

// Writes a new value into one of the appearance preferences; classId selects which one.
class AppearancePreferenceSetter(
    private val preferences: AppearancePreferences,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * p1 must match the target's type: a Boolean for the toggles, an Int index for id 17, an
     * AppTheme for 18 and a Float for 21 and 22. A null or any other type makes the cast throw
     * before anything is written.
     */
    override fun invoke(p1: Any?) {
        // Several ids write the same entry; for example 0, 1, 2 and 11 all set unlimitedNameLines,
        // so changing one branch leaves the others untouched.
        when (classId) {
            0 -> {
                preferences.unlimitedNameLines.set(p1 as Boolean)
            }
            1 -> {
                preferences.unlimitedNameLines.set(p1 as Boolean)
            }
            2 -> {
                preferences.unlimitedNameLines.set(p1 as Boolean)
            }
            3 -> {
                preferences.enableBounceAnimation.set(p1 as Boolean)
            }
            4 -> {
                preferences.matchPlayerControlsToTheme.set(p1 as Boolean)
            }
            5 -> {
                preferences.playerAlwaysDarkMode.set(p1 as Boolean)
            }
            6 -> {
                preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
            }
            7 -> {
                preferences.enableGlassPlayerControls.set(p1 as Boolean)
            }
            8 -> {
                preferences.enableGlassSeekbarBackground.set(p1 as Boolean)
            }
            9 -> {
                preferences.matchPlayerControlsToTheme.set(p1 as Boolean)
            }
            10 -> {
                preferences.enableGlassPlayerControls.set(p1 as Boolean)
            }
            11 -> {
                preferences.unlimitedNameLines.set(p1 as Boolean)
            }
            12 -> {
                preferences.hidePlayFabShowInHeader.set(p1 as Boolean)
            }
            13 -> {
                preferences.enableGlassSeekbarBackground.set(p1 as Boolean)
            }
            14 -> {
                preferences.useSystemFont.set(p1 as Boolean)
            }
            15 -> {
                preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
            }
            16 -> {
                preferences.playerAlwaysDarkMode.set(p1 as Boolean)
            }
            17 -> {
                // The Int picks a DarkMode by declaration order, so 0 gives the first entry; a
                // negative or too-large index throws IndexOutOfBoundsException.
                preferences.darkMode.set(DarkMode.entries[p1 as Int])
            }
            18 -> {
                preferences.appTheme.set(p1 as AppTheme)
            }
            19 -> {
                preferences.amoledMode.set(p1 as Boolean)
            }
            20 -> {
                preferences.showUnplayedOldVideoLabel.set(p1 as Boolean)
            }
            21 -> {
                // The Float is rounded to the nearest whole day, so 6.4 stores 6 and 6.5 stores 7;
                // NaN makes roundToInt throw.
                preferences.unplayedOldVideoDays.set((p1 as Float).roundToInt())
            }
            22 -> {
                preferences.unplayedOldVideoDays.set((p1 as Float).roundToInt())
            }
            23 -> {
                preferences.playerAlwaysDarkMode.set(p1 as Boolean)
            }
            24 -> {
                preferences.showNextPreviousButtons.set(p1 as Boolean)
            }
            25 -> {
                preferences.enableBounceAnimation.set(p1 as Boolean)
            }
            26 -> {
                preferences.enableGlassSeekbarBackground.set(p1 as Boolean)
            }
            27 -> {
                preferences.hidePlayerButtonsBackground.set(p1 as Boolean)
            }
            else -> {
                // Every id not listed above, including negative ids and ids of 28 or more, lands
                // here and sets enableGlassPlayerControls.
                preferences.enableGlassPlayerControls.set(p1 as Boolean)
            }
        }
    }
}
