/*
 * Sets automaticBackgroundPlayback to the opposite of the Boolean held in expanded; the cast
 * throws if that state holds anything other than a Boolean.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import xyz.jalvator.rex.preferences.AudioPreferences

internal class AutomaticBackgroundToggle(
  private val state: AudioPreferences,
  private val expanded: MutableState<*>,
  private val type: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> state.automaticBackgroundPlayback.set((expanded.value as Boolean).not())
      else -> state.automaticBackgroundPlayback.set((expanded.value as Boolean).not())
    }
  }
}
