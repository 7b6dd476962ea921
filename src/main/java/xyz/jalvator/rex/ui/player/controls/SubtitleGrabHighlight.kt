/*
 * Holds what a subtitle grab changed in mpv so it can be put back later. restore writes back the
 * saved border style, back color and shadow offset, then any visibility value that was hidden. It
 * clears all fields before touching mpv, so a second restore finds no saved style and returns.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.SubtitlesPreferences

/** Keeps the subtitle style and visibility replaced while a subtitle is grabbed, so they can be restored. */
internal class SubtitleGrabHighlight(val prefs: SubtitlesPreferences) {
    var activePrefix: String? = null
    var savedStyle: SavedStyle? = null
    var hiddenVisibilityProperty: String? = null
    var hiddenVisibilityValue: String? = null

    fun restore() {
        val saved = savedStyle ?: return
        activePrefix = null
        savedStyle = null
        // The values are copied to locals and the fields cleared before any mpv call, so a failing
        // call cannot leave stale state behind.
        val hiddenProperty = hiddenVisibilityProperty
        val hiddenValue = hiddenVisibilityValue
        hiddenVisibilityProperty = null
        hiddenVisibilityValue = null

        // runCatching swallows mpv errors, so a failure while writing the style still lets the
        // hidden visibility be restored below.
        runCatching {
            MPVLib.setPropertyString("sub-border-style", saved.borderStyle)
            MPVLib.setPropertyString("sub-back-color", saved.backColor)
            MPVLib.setPropertyInt("sub-shadow-offset", saved.shadowOffset)
        }
        if (hiddenProperty != null && hiddenValue != null) {
            runCatching { MPVLib.setPropertyString(hiddenProperty, hiddenValue) }
        }
    }

    fun hideOtherTextSubtitle(prefix: String) {
        // The other subtitle is picked by prefix: "secondary-sub" maps to "sub", and any other
        // prefix maps to "secondary-sub". Its track id is then read from "secondary-sid" or "sid".
        val otherPrefix = if (prefix == "secondary-sub") "sub" else "secondary-sub"
        val otherSelectionProperty = if (otherPrefix == "secondary-sub") "secondary-sid" else "sid"
        // A missing id counts as 0. An id of 0 or less means no track is selected, and bitmap
        // tracks are also skipped, so neither case hides anything.
        val otherSelectedTrack = MPVLib.getPropertyInt(otherSelectionProperty) ?: 0
        if (otherSelectedTrack <= 0 || isBitmapSubtitleTrack(otherPrefix)) return

        val visibilityProperty = "$otherPrefix-visibility"
        // An unset visibility is treated as "yes". Only a value other than "no" is recorded and
        // switched off, so restore puts back exactly what was there.
        val visibility = MPVLib.getPropertyString(visibilityProperty)
            ?: "yes"
        if (visibility != "no") {
            hiddenVisibilityProperty = visibilityProperty
            hiddenVisibilityValue = visibility
            MPVLib.setPropertyString(visibilityProperty, "no")
        }
    }

    data class SavedStyle(
        val borderStyle: String,
        val backColor: String,
        val shadowOffset: Int,
    )
}
