/*
 * A single callback object that routes the value it receives to one PlayerPreferences setting and
 * always returns Unit. The setting is picked by the classId fixed at construction. Most ids cast
 * the argument to Boolean and store it directly. Ids 2–4 instead edit two string sets,
 * speedPresets and speedCyclePresets, and parse each entry back to a float to compare it. Adding a
 * preset also adds it to the cycle, removing one removes it from both, and toggling changes only
 * the cycle. An argument of the wrong type fails its cast with ClassCastException before any
 * preference is written.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.ui.player.controls.components.sheets.toFixed

/* Writes one player preference, chosen by classId; speeds are matched with a 0.01 tolerance. */
class PlayerSheetsLambda36(private val preferences: xyz.jalvator.rex.preferences.PlayerPreferences, private val classId: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val value = p1 as Int
                preferences.customSkipDuration.set(value)
            }
            1 -> {
                val f = toFixed(p1 as Float, 2)
                preferences.defaultSpeed.set(f)
            }
            2 -> {
                val rawSpeed = p1 as Float
                val newSpeedStr = toFixed(rawSpeed, 2).toString()
                val speedStore = preferences.speedPresets
                val cycleStore = preferences.speedCyclePresets

                val current = speedStore.get()
                // An entry that does not parse as a number is treated as -1, so it never matches a
                // real speed. Example: adding 1.249 when the set holds "1.25" gives a gap of
                // 0.001, which is under 0.01, so nothing is added.
                val isPresent = current.any { (it.toFloatOrNull() ?: -1f).let { v -> Math.abs(v - rawSpeed) < 0.01f } }

                if (!isPresent) {
                    // Adding to a set absorbs an identical string rather than duplicating it.
                    val updated = (current + newSpeedStr)
                    speedStore.set(updated)
                }

                // The cycle set is checked on its own, so a speed that is already a preset but is
                // missing from the cycle still gets added there.
                val cycleCurrent = cycleStore.get()
                val isCyclePresent = cycleCurrent.any { (it.toFloatOrNull() ?: -1f).let { v -> Math.abs(v - rawSpeed) < 0.01f } }
                if (!isCyclePresent) {
                    cycleStore.set((cycleCurrent + newSpeedStr))
                }
            }
            3 -> {
                val speedToRemove = p1 as Float

                val speedStore = preferences.speedPresets
                val cycleStore = preferences.speedCyclePresets

                // Unlike the add path, entries that fail to parse are kept here, because their
                // null match is not equal to true. toSet is needed because filterNot returns a
                // List.
                val updatedSet = speedStore.get().filterNot { s ->
                    s.toFloatOrNull()?.let { Math.abs(it - speedToRemove) < 0.01f } == true
                }.toSet()
                speedStore.set(updatedSet)

                val updatedCycleSet = cycleStore.get().filterNot { s ->
                    s.toFloatOrNull()?.let { Math.abs(it - speedToRemove) < 0.01f } == true
                }.toSet()
                cycleStore.set(updatedCycleSet)
            }
            // This case toggles the speed's membership in the cycle set only and leaves
            // speedPresets untouched.
            4 -> {
                val targetSpeed = p1 as Float

                val cycleStore = preferences.speedCyclePresets
                val cycleCurrent = cycleStore.get()
                val isSelected = cycleCurrent.any { s ->
                    s.toFloatOrNull()?.let { Math.abs(it - targetSpeed) < 0.01f } == true
                }

                // Example: with the cycle {"1.0"} and a target of 1.0, the speed is selected but
                // the size is 1, so the set stays as it is. With {"1.0", "1.5"}, the 1.0 entry is
                // removed.
                if (isSelected) {
                    // The last remaining cycle speed is never removed
                    if (cycleCurrent.size > 1) {
                        val updatedSet = cycleCurrent.filterNot { s ->
                            s.toFloatOrNull()?.let { Math.abs(it - targetSpeed) < 0.01f } == true
                        }.toSet()
                        cycleStore.set(updatedSet)
                    }
                } else {
                    val newSpeedStr = toFixed(targetSpeed, 2).toString()
                    cycleStore.set((cycleCurrent + newSpeedStr))
                }
            }
            5 -> preferences.showSeekBarWhenSeeking.set(p1 as Boolean)
            6 -> preferences.showDoubleTapOvals.set(p1 as Boolean)
            7 -> preferences.showCircularDoubleTapSeek.set(p1 as Boolean)
            8 -> preferences.showSeekTimeWhileSeeking.set(p1 as Boolean)
            9 -> preferences.usePreciseSeeking.set(p1 as Boolean)
            10 -> preferences.hideOsdText.set(p1 as Boolean)
            11 -> preferences.keepScreenOnWhenPaused.set(p1 as Boolean)
            12 -> preferences.autoResumeOnAsk.set(p1 as Boolean)
            13 -> preferences.autoPiPOnNavigation.set(p1 as Boolean)
            14 -> preferences.brightnessGesture.set(p1 as Boolean)
            15 -> preferences.pinchToResizeSubtitle.set(p1 as Boolean)
            16 -> preferences.panAndZoomEnabled.set(p1 as Boolean)
            17 -> preferences.volumeGesture.set(p1 as Boolean)
            18 -> preferences.pinchToZoomGesture.set(p1 as Boolean)
            19 -> preferences.horizontalSwipeToSeek.set(p1 as Boolean)
            20 -> preferences.swipeToSubtitleSeek.set(p1 as Boolean)
            21 -> preferences.moveSubtitleByDragging.set(p1 as Boolean)
            22 -> preferences.bottomControlsBelowSeekbar.set(p1 as Boolean)
            23 -> preferences.showControlsOnPlay.set(p1 as Boolean)
            24 -> preferences.whiteSeekBar.set(p1 as Boolean)
            25 -> preferences.playlistMode.set(p1 as Boolean)
            26 -> {
                val mode = p1 as LongPressSpeedMemoryMode

                // Any mode other than Always resets the hold speed to 2, and that write happens
                // before the mode itself is stored.
                if (mode != LongPressSpeedMemoryMode.Always) {
                    preferences.holdForMultipleSpeed.set(2f)
                }
                preferences.longPressSpeedMemoryMode.set(mode)
            }
            27 -> {
                // Swipe sensitivity keeps three decimal places, where speeds keep two.
                val f = toFixed(p1 as Float, 3)
                preferences.horizontalSwipeSensitivity.set(f)
            }
            28 -> {
                val f = toFixed(p1 as Float, 3)
                preferences.horizontalSwipeSensitivity.set(f)
            }
            else -> {
                // Every classId outside 0–28 lands here and stores the hold speed with two places.
                // A non-Float argument fails the cast.
                val f = toFixed(p1 as Float, 2)
                preferences.holdForMultipleSpeed.set(f)
            }
        }
        // The declared return type is Any?, so Unit is returned explicitly.
        return Unit
    }
}
