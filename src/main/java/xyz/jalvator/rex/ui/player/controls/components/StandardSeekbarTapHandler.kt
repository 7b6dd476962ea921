/*
 * Handles taps on the standard seekbar. Each tap is passed to the shared seekbarTapAction with the
 * current duration, bookmarks, tap-blocking flag and seek callbacks. Unlike the squiggly handler,
 * it keeps no pressed state, so only completed taps reach it.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.collections.immutable.ImmutableList

internal class StandardSeekbarTapHandler(
  private val density: Float,
  private val onSeek: (Float) -> Unit,
  private val onSeekFinished: () -> Unit,
  private val preventSeekbarTap: State<Boolean>,
  private val currentDuration: MutableState<Float>,
  private val currentBookmarks: MutableState<ImmutableList<Bookmark>>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    detectTapGestures(
      onTap =
        seekbarTapAction(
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
