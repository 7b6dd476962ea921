/*
 * Writes one value from a settings control into one GesturePreferences entry, choosing the entry
 * by the classId fixed when the instance is built. Each instance is created once with its selector
 * and then used as an ordinary one-argument callback. invoke casts the argument to the type that
 * entry stores and calls set on it. The caller must therefore pass a Boolean, an Int or a
 * SingleActionGesture, whichever matches the selector.
 */
package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.SingleActionGesture

class GesturePreferencesScreenLambda54(
    val preferences: GesturePreferences,
    val classId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The selector is checked again on every call. Each branch uses an unchecked cast, so a
        // null or wrongly typed argument throws before set runs, and nothing is written.
        when (classId) {
            0 -> {
                val it = p1 as Boolean
                preferences.doubleTapChapterToSkip.set(it)
            }

            1 -> {
                val it = p1 as Boolean
                preferences.reverseDoubleTap.set(it)
            }

            2 -> {
                val it = p1 as Boolean
                preferences.preventSeekbarTap.set(it)
            }

            3 -> {
                val it = p1 as Boolean
                preferences.useSingleTapForCenter.set(it)
            }

            4 -> {
                val it = p1 as Boolean
                preferences.useSingleTapForLeftRight.set(it)
            }

            5 -> {
                val it = p1 as Boolean
                preferences.instantControlsToggle.set(it)
            }

            6 -> {
                val it = p1 as Boolean
                preferences.useRelativeSeeking.set(it)
            }

            7 -> {
                // Selectors 7, 12, 13, 15, 17 and 18 take a SingleActionGesture rather than a
                // Boolean. Passing a Boolean to any of them fails at this cast.
                val it = p1 as SingleActionGesture
                preferences.leftSingleActionGesture.set(it)
            }

            // Some preferences are reachable through two selectors: 3 and 8 both write
            // useSingleTapForCenter, 4 and 9 useSingleTapForLeftRight, 2 and 10 preventSeekbarTap,
            // and 1 and 16 reverseDoubleTap.
            8 -> {
                val it = p1 as Boolean
                preferences.useSingleTapForCenter.set(it)
            }

            9 -> {
                val it = p1 as Boolean
                preferences.useSingleTapForLeftRight.set(it)
            }

            10 -> {
                val it = p1 as Boolean
                preferences.preventSeekbarTap.set(it)
            }

            11 -> {
                val it = p1 as Boolean
                preferences.enableReleaseToCancel.set(it)
            }

            12 -> {
                val it = p1 as SingleActionGesture
                preferences.centerSingleActionGesture.set(it)
            }

            13 -> {
                val it = p1 as SingleActionGesture
                preferences.mediaPlayGesture.set(it)
            }

            14 -> {
                // Selector 14 is the only one that takes an Int. For example, an argument of 40 is
                // passed to set as is, with no range check at this point.
                val it = p1 as Int
                preferences.doubleTapSeekAreaWidth.set(it)
            }

            15 -> {
                val it = p1 as SingleActionGesture
                preferences.rightSingleActionGesture.set(it)
            }

            16 -> {
                val it = p1 as Boolean
                preferences.reverseDoubleTap.set(it)
            }

            17 -> {
                val it = p1 as SingleActionGesture
                preferences.mediaPreviousGesture.set(it)
            }

            18 -> {
                val it = p1 as SingleActionGesture
                preferences.mediaNextGesture.set(it)
            }

            else -> {
                // Every selector outside 0..18, including negative ones, falls through to this
                // branch and must be given a Boolean.
                val it = p1 as Boolean
                preferences.fourFingerTapOpensMoreSheet.set(it)
            }
        }

        return Unit
    }
}
