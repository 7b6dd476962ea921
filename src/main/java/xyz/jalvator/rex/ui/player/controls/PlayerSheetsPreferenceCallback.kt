/*
 * Writes a value from a settings control into one PlayerPreferences entry chosen by classId,
 * casting the argument to Int, Float or Boolean as that branch needs. Speed presets are sets of
 * strings, and branches 1 to 3 compare them by parsing each to a float and treating any difference
 * under 0.01 as the same speed, so "1.5" and "1.50" match. Default speed and gradient opacity are
 * rounded with toFixed(2) before storing. Every branch returns Unit.
 */
package xyz.jalvator.rex.ui.player.controls

import kotlin.jvm.functions.Function1

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.controls.components.sheets.toFixed

class PlayerSheetsPreferenceCallback(private val preferences: PlayerPreferences, private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> { val newValue = value as Int; preferences.customSkipDuration.set(newValue) }
            1 -> {
                // Adds the speed to each preset list only where no entry lies within 0.01; entries
                // that fail to parse count as -1. For example, 1.505 against an existing "1.5"
                // differs by 0.005, so nothing is added.
                val speedValue = value as Float; val v = speedValue.toFixed(2).toString(); val speedPresetsPreference = preferences.speedPresets; val speedCyclePresetsPreference = preferences.speedCyclePresets; val currentPresets = speedPresetsPreference.get(); if (currentPresets.none { p -> kotlin.math.abs((p.toFloatOrNull() ?: -1f) - speedValue) < 0.01f }) speedPresetsPreference.set(currentPresets + v)
                val currentCyclePresets = speedCyclePresetsPreference.get(); if (currentCyclePresets.none { p -> kotlin.math.abs((p.toFloatOrNull() ?: -1f) - speedValue) < 0.01f }) speedCyclePresetsPreference.set(currentCyclePresets + v)
            }
            2 -> {
                // Removes every entry within 0.01 of the speed from both lists; entries that fail
                // to parse are kept because the null check skips them.
                val speedValue = value as Float; val speedPresetsPreference = preferences.speedPresets; val speedCyclePresetsPreference = preferences.speedCyclePresets; speedPresetsPreference.set(speedPresetsPreference.get().filterNot { p -> val f = p.toFloatOrNull(); f != null && kotlin.math.abs(f - speedValue) < 0.01f }.toSet())
                speedCyclePresetsPreference.set(speedCyclePresetsPreference.get().filterNot { p -> val f = p.toFloatOrNull(); f != null && kotlin.math.abs(f - speedValue) < 0.01f }.toSet())
            }
            3 -> {
                // Toggles the speed in the cycle list: if no entry matches it is added, otherwise
                // the matches are removed.
                val speedValue = value as Float; val speedCyclePresetsPreference = preferences.speedCyclePresets; val presets = speedCyclePresetsPreference.get(); val v = speedValue.toFixed(2).toString(); if (presets.none { p -> val f = p.toFloatOrNull(); f != null && kotlin.math.abs(f - speedValue) < 0.01f }) speedCyclePresetsPreference.set(presets + v)
                else if (presets.size > 1) speedCyclePresetsPreference.set(presets.filterNot { p -> val f = p.toFloatOrNull(); f != null && kotlin.math.abs(f - speedValue) < 0.01f }.toSet())
            }
            // The speed is rounded to two places before it is stored as the default.
            4 -> { val newValue = value as Float; preferences.defaultSpeed.set(newValue.toFixed(2)) }
            // This branch, like the other Boolean branches, stores the value as given.
            5 -> { val newValue = value as Boolean; preferences.playlistMode.set(newValue) }
            6 -> { val newValue = value as Boolean; preferences.showSeekBarWhenSeeking.set(newValue) }
            7 -> { val newValue = value as Boolean; preferences.showDoubleTapOvals.set(newValue) }
            8 -> { val newValue = value as Boolean; preferences.showCircularDoubleTapSeek.set(newValue) }
            9 -> { val newValue = value as Boolean; preferences.showSeekTimeWhileSeeking.set(newValue) }
            10 -> { val newValue = value as Boolean; preferences.usePreciseSeeking.set(newValue) }
            11 -> { val newValue = value as Boolean; preferences.hideOsdText.set(newValue) }
            12 -> { val newValue = value as Boolean; preferences.keepScreenOnWhenPaused.set(newValue) }
            13 -> { val newValue = value as Boolean; preferences.autoResumeOnAsk.set(newValue) }
            14 -> { val newValue = value as Boolean; preferences.autoPiPOnNavigation.set(newValue) }
            15 -> { val newValue = value as Boolean; preferences.brightnessGesture.set(newValue) }
            16 -> { val newValue = value as Boolean; preferences.pinchToResizeSubtitle.set(newValue) }
            17 -> { val newValue = value as Boolean; preferences.panAndZoomEnabled.set(newValue) }
            18 -> { val newValue = value as Boolean; preferences.volumeGesture.set(newValue) }
            19 -> { val newValue = value as Boolean; preferences.pinchToZoomGesture.set(newValue) }
            20 -> { val newValue = value as Boolean; preferences.horizontalSwipeToSeek.set(newValue) }
            21 -> { val newValue = value as Boolean; preferences.swipeToSubtitleSeek.set(newValue) }
            22 -> { val newValue = value as Boolean; preferences.moveSubtitleByDragging.set(newValue) }
            23 -> { val newValue = value as Boolean; preferences.bottomControlsBelowSeekbar.set(newValue) }
            24 -> { val newValue = value as Boolean; preferences.showControlsOnPlay.set(newValue) }
            25 -> { val newValue = value as Boolean; preferences.whiteSeekBar.set(newValue) }
            26 -> { val newValue = value as Float; preferences.playerGradientOpacity.set(newValue.toFixed(2)) }
            27 -> { val newValue = value as Float; preferences.playerGradientOpacity.set(newValue.toFixed(2)) }
            // Gradient opacity is rounded to two places before it is stored.
            28 -> { val newValue = value as Boolean; preferences.showSeekbarChapters.set(newValue) }
            else -> { val newValue = value as Boolean; preferences.whiteSeekBar.set(newValue) }
        }
        return Unit
    }
}
