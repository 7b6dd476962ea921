/*
 * A callback that stores one SubtitlesPreferences value chosen by classId. For styling and
 * position settings, it also pushes the same value to the running mpv instance through MPVLib so
 * that it takes effect at once. The preference is always written before the mpv call, so the
 * stored value changes even if that call throws. Ids without an mpv call, such as the picker
 * paths, search filters and API key, only persist their value. Each case casts the argument to its
 * expected type and fails with ClassCastException on a mismatch.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitlesBorderStyle

/* Writes one subtitle preference, chosen by classId, and applies it to mpv where needed. */
class PlayerSheetsLambda43(
    private val preferences: SubtitlesPreferences,
    private val classId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // A null argument leaves the stored picker path unchanged instead of clearing it.
                if (p1 != null) {
                    preferences.pickerPath.set(p1 as String)
                }
            }
            1 -> {
                val it = p1 as Int
                preferences.borderSize.set(it)
                MPVLib.setPropertyInt("sub-outline-size", it)
            }
            2 -> {
                val it = p1 as Int
                preferences.shadowOffset.set(it)
                MPVLib.setPropertyInt("sub-shadow-offset", it)
            }
            3 -> {
                if (p1 != null) {
                    preferences.fontPickerPath.set(p1 as String)
                }
            }
            4 -> {
                val it = p1 as Float
                preferences.subScale.set(it)
                MPVLib.setPropertyFloat("sub-scale", it)
            }
            5 -> {
                val it = p1 as Int
                preferences.subPos.set(it)
                MPVLib.setPropertyInt("sub-pos", it)
            }
            6 -> {
                val it = p1 as Float
                preferences.secondarySubScale.set(it)
                MPVLib.setPropertyFloat("secondary-sub-scale", it)
            }
            7 -> {
                val it = p1 as Int
                preferences.secondarySubPos.set(it)
                MPVLib.setPropertyInt("secondary-sub-pos", it)
            }
            8 -> {
                val it = p1 as Boolean
                preferences.bold.set(it)
                MPVLib.setPropertyBoolean("sub-bold", it)
            }
            9 -> {
                val it = p1 as SubtitlesBorderStyle
                preferences.borderStyle.set(it)
                // mpv receives the style's value text, while the preference keeps the enum itself.
                MPVLib.setPropertyString("sub-border-style", it.value)
            }
            10 -> {
                val it = p1 as Boolean
                preferences.italic.set(it)
                MPVLib.setPropertyBoolean("sub-italic", it)
            }
            11 -> {
                preferences.openPickerAtVideoLocation.set(p1 as Boolean)
            }
            12 -> {
                val it = p1 as Boolean
                preferences.forceLtr.set(it)
                // The flag is handed to mpv as the strings yes or no through a string property.
                val value = if (it) "yes" else "no"
                // The subtitles are reloaded after the flag changes so that the new bidi handling
                // applies to them. Any failure of either call is swallowed, which leaves only the
                // stored preference changed.
                try {
                    MPVLib.setPropertyString("sub-vsfilter-bidi-compat", value)
                    MPVLib.command("sub-reload")
                } catch (e: Throwable) { }
            }
            13 -> {
                val it = p1 as Int
                preferences.fontSize.set(it)
                MPVLib.setPropertyInt("sub-font-size", it)
            }
            14 -> {
                preferences.wyzieHearingImpaired.set(p1 as Boolean)
            }
            15 -> {
                // Because of type erasure, the cast to Set<String> only checks for a Set at
                // runtime, so the element types are not verified here.
                preferences.wyzieFormats.set(p1 as Set<String>)
            }
            16 -> {
                preferences.wyzieEncodings.set(p1 as Set<String>)
            }
            17 -> {
                preferences.subtitleEncoding.set(p1 as String)
            }
            18 -> {
                preferences.subdlLanguages.set(p1 as Set<String>)
            }
            19 -> {
                preferences.scaleByWindow.set(p1 as Boolean)
            }
            20 -> {
                preferences.overrideAssSubs.set(p1 as Boolean)
            }
            21 -> preferences.disableSubtitlesByDefault.set(p1 as Boolean)
            22 -> preferences.openPickerAtVideoLocation.set(p1 as Boolean)
            23 -> preferences.forceLtr.set(p1 as Boolean)
            24 -> preferences.wyzieApiKey.set(p1 as String)
            25 -> preferences.autoloadMatchingSubtitles.set(p1 as Boolean)
            else -> {
                // Every classId outside 0–25 lands here.
                preferences.wyzieSources.set(p1 as Set<String>)
            }
        }
    }
}
