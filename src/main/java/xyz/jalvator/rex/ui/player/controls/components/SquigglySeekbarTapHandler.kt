/*
 * Handles pointer input for the squiggly seekbar. While a press lasts, the shared isPressed state
 * stays true. A completed tap goes to the action built by seekbarTapAction, which gets the live
 * duration, bookmarks, the preventSeekbarTap switch and both seek callbacks.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.collections.immutable.ImmutableList

internal class SquigglySeekbarTapHandler(
  private val isPressed: MutableState<Boolean>,
  private val density: Float,
  private val onSeek: (Float) -> Unit,
  private val onSeekFinished: () -> Unit,
  private val preventSeekbarTap: State<Boolean>,
  private val currentDuration: MutableState<Float>,
  private val currentBookmarks: MutableState<ImmutableList<Bookmark>>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // The press and the tap callbacks run for the same gesture, so isPressed is already reset by
    // the time onTap fires.
    detectTapGestures(
      onPress = { pressAndRelease(isPressed, this) },
      onTap = seekbarTapAction(
        scope = this,
        currentDuration = currentDuration,
        currentBookmarks = currentBookmarks,
        preventSeekbarTap = preventSeekbarTap,
        onSeek = onSeek,
        onSeekFinished = onSeekFinished,
        density = density,
      ),
    )
  }
}
