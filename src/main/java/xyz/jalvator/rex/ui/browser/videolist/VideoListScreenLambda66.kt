/*
 * Draws the video list's floating action button menu. Its toggle button comes from
 * VideoListScreenLambda73 and its items from YouScreenLambda57 with code 8, and both share the
 * fabMenuExpanded state that opens and closes the menu.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda57

internal class VideoListScreenLambda66(
  private val currentFabSize: Float,
  private val fabMenuExpanded: MutableState<Boolean>,
  private val selectionManager: SelectionManager,
  private val isFabVisible: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val videos: List<VideoItem>,
  private val context: Context,
) {
  @Composable
  operator fun invoke() {
    // The bottom padding is the current FAB size minus 4, clamped at zero. A size of 20 gives
    // 16.dp, while a size of 3 gives 0.dp rather than a negative padding.
    FloatingActionButtonMenu(
      expanded = fabMenuExpanded.value,
      button = {
        VideoListScreenLambda73(fabMenuExpanded, selectionManager, isFabVisible, scope, videos, context)()
      },
      modifier = Modifier.padding(bottom = (currentFabSize - 4f).dp.coerceAtLeast(0.dp)),
      content = { YouScreenLambda57(fabMenuExpanded, 8)(this) },
    )
  }
}
