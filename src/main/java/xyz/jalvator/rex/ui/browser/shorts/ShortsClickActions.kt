/*
 * Packs four click handlers into one function object, selected by kind: toggling a view flag with
 * haptic feedback, dismissing the community prompt, cycling the hold speed, or running an action
 * and resuming playback. target and callback are untyped and cast differently for each kind, so
 * every caller must pair kind with the matching types or the call fails with a ClassCastException.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.State
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.delegates.PlayerAudioController

class ShortsClickActions(
  private val target: Any,
  private val flag: Boolean,
  private val callback: Any,
  private val kind: Int
) : () -> Unit {

  /**
   * Shortcut for kind 1 that places preferences in target and onDismiss in callback.
   */
  constructor(flag: Boolean, preferences: AppearancePreferences, onDismiss: () -> Unit) :
    this(preferences, flag, onDismiss, 1)

  override fun invoke() {
    when (kind) {
      // Passes the negation of flag to target, then vibrates on callback, which must be a View.
      0 -> {
        (target as (Boolean) -> Unit)(!flag)
        (callback as View)
          .performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
      }
      1 -> {
        val prefs = target as AppearancePreferences
        val onDismiss = callback as () -> Unit
        // true marks the prompt dismissed for good, and false records the current time as the
        // joined timestamp. onDismiss runs after either write.
        if (flag) {
          prefs.communityPromptDismissedPermanently.set(true)
        } else {
          prefs.communityAlreadyJoinedTimestamp.set(System.currentTimeMillis())
        }
        onDismiss()
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val prefs = target as PlayerPreferences
        @Suppress("UNCHECKED_CAST")
        val speedState = callback as State<Number>
        // Reading through Number lets an Int or Double state work: a state of 2 becomes 2.0f and
        // cycles to 2.5f.
        val current = speedState.value.toFloat()
        val newSpeed = when (current) {
          1.5f -> 2.0f
          2.0f -> 2.5f
          2.5f -> 3.0f
          3.0f -> 4.0f
          else -> 1.5f
        }
        prefs.holdForMultipleSpeed.set(newSpeed)
        // flag acts as the enabled switch here: the speed is always saved but pushed to mpv only
        // when flag is true.
        if (flag) {
          MPVLib.setPropertyFloat("speed", newSpeed)
        }
      }
      else -> {
        (target as () -> Unit)()
        // Any kind other than 0, 1 or 2 runs target first, then resumes playback only when flag is
        // false.
        val audioController = callback as PlayerAudioController
        if (!flag) {
          audioController.onUnpausePlayback()
        }
      }
    }
  }
}
