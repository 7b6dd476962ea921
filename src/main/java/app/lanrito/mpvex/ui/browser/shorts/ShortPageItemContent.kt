/*
 * Wraps a fixed set of short-page values in a composable function object, so that calling it
 * renders ShortPageItem with exactly the values captured when the object was built.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.Composable
import app.lanrito.mpvex.domain.media.model.Video

internal class ShortPageItemContent(
  private val video: Video,
  private val isCurrent: Boolean,
  private val isPlaying: Boolean,
  private val isMuted: Boolean,
  private val isLooping: Boolean,
  private val showOverlay: Boolean,
  private val showControls: Boolean,
  private val playbackSpeed: Double,
  private val viewModel: ShortsViewModel,
  private val onBack: () -> Unit,
  private val onNext: () -> Unit,
  private val onPrevious: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are passed by position, so their order here must match ShortPageItem's parameter
    // list.
    ShortPageItem(video, isCurrent, isPlaying, isMuted, isLooping, showOverlay, showControls, playbackSpeed, viewModel, onBack, onNext, onPrevious)
  }
}
