/*
 * Tap callback for the FAB toggle overlay. If the menu state is true it only sets it to false.
 * Otherwise code 0 launches NavigationHandler.handleRewindRequest in scope and any other code
 * launches handleFastForwardRequest, each given the context and video list.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VideoListScreenContent10Lambda1(
  private val state: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val videos: List<VideoItem>,
  private val context: Context,
  private val classId: Int,
) : Function1<Offset, Unit> {
  /**
   * The tap offset is ignored, so a tap anywhere on the overlay acts the same.
   */
  override operator fun invoke(offset: Offset) {
    when (classId) {
      0 -> {
        if (state.value) {
      		state.value = false
      	} else {
      		scope.launch { NavigationHandler.handleRewindRequest(context, videos) }
      	}
      }
      else -> {
        if (state.value) {
      		state.value = false
      	} else {
      		scope.launch { NavigationHandler.handleFastForwardRequest(context, videos) }
      	}
      }
    }
  }
}
