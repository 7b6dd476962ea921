/*
 * Runs one of five click handlers chosen by classId, using two untyped slots and a Boolean
 * captured at construction. Each branch casts the slots to the types it needs: follow toggle with
 * haptic feedback, start shorts or videos, community prompt handling, hold-speed cycling, and
 * resuming playback. A slot of the wrong type for its branch raises ClassCastException. Every
 * branch returns Unit.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.view.View
import androidx.compose.runtime.State
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.delegates.PlayerAudioController

// classId selects which click handler this lambda runs
class ShortsScreenLambda40(
    private val classId: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val flag: Boolean,
) : Function0<Any> {
    /**
     * Takes the same values in a different order, with classId last.
     */
    constructor(
        primary: Any?,
        flag: Boolean,
        secondary: Any?,
        classId: Int,
    ) : this(classId, primary, secondary, flag)

    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val setIsFollowed = primary as (Boolean) -> Unit
                val haptic = secondary as View
                // The new follow state is the inverse of the captured flag.
                setIsFollowed(!flag)
                haptic.performHapticFeedback(0)
                return Unit
            }

            1 -> {
                val onStartShorts = primary as () -> Unit
                val onStartVideos = secondary as () -> Unit
                if (flag) {
                    onStartShorts()
                } else {
                    onStartVideos()
                }
                return Unit
            }

            2 -> {
                val appearancePreferences = primary as AppearancePreferences
                val onJoinConfirmed = secondary as () -> Unit
                // true records a permanent dismissal and false records the join time;
                // onJoinConfirmed runs in both cases.
                if (flag) {
                    appearancePreferences.communityPromptDismissedPermanently.set(true)
                } else {
                    appearancePreferences.communityAlreadyJoinedTimestamp.set(System.currentTimeMillis())
                }
                onJoinConfirmed()
                return Unit
            }

            3 -> {
                val ppv = (primary as PlayerPreferences)
                val activeSpeed = (secondary as State<*>).value as Number
                // Speeds cycle 1.5, 2, 2.5, 3, 4 and then back to 1.5; because the match is exact,
                // any other value such as 1.75 also becomes 1.5.
                val speed = when (activeSpeed.toFloat()) {
                    1.5f -> 2f
                    2.0f -> 2.5f
                    2.5f -> 3f
                    3.0f -> 4f
                    else -> 1.5f
                }
                ppv.holdForMultipleSpeed.set(speed)
                // The preference is always saved, but mpv's live speed changes only when flag is
                // true.
                if (flag) {
                    MPVLib.setPropertyFloat("speed", speed)
                }
                return Unit
            }

            else -> {
                val unpauseHolding = primary as () -> Unit
                val pausePlayback = secondary as PlayerAudioController
                unpauseHolding()
                // onUnpausePlayback runs only when flag is false; unpauseHolding runs in both
                // cases.
                if (!flag) {
                    pausePlayback.onUnpausePlayback()
                }
                return Unit
            }
        }
    }
}
