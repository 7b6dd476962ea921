/*
 * Builds the FAB menu's toggle button in two layers chosen by _id. The first public constructor
 * gives _id 0, which wraps a tooltip around a second instance made by the other constructor. That
 * constructor's swapped parameter order selects _id 1, which draws the button itself. Taps on the
 * button are caught by an overlay and sent to VideoListScreenContent10Lambda1 with code 0. That
 * handler collapses an open menu, or else launches NavigationHandler.handleRewindRequest.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.FabVisibleModifier
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

internal class VideoListScreenLambda73 private constructor(
  private val fabMenuExpanded: MutableState<Boolean>,
  private val selectionManager: SelectionManager,
  private val isFabVisible: MutableState<Boolean>,
  private val scope: CoroutineScope,
  private val videos: List<VideoItem>,
  private val context: Context,
  private val _id: Int,
) {
  /**
   * Parameter order is all that tells the two public constructors apart: with fabMenuExpanded
   * first, the instance gets _id 0, the tooltip layer.
   */
  public constructor(
    fabMenuExpanded: MutableState<Boolean>,
    selectionManager: SelectionManager,
    isFabVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    videos: List<VideoItem>,
    context: Context,
  ) : this(fabMenuExpanded, selectionManager, isFabVisible, scope, videos, context, 0)

  /**
   * With selectionManager first, the instance gets _id 1, the button layer. Calling the other
   * constructor with the same arguments draws the other layer instead.
   */
  public constructor(
    selectionManager: SelectionManager,
    isFabVisible: MutableState<Boolean>,
    fabMenuExpanded: MutableState<Boolean>,
    scope: CoroutineScope,
    videos: List<VideoItem>,
    context: Context,
  ) : this(fabMenuExpanded, selectionManager, isFabVisible, scope, videos, context, 1)

  @Composable
  operator fun invoke() {
    when (_id) {
      0 -> {
        // The tooltip anchor position depends on whether the menu is expanded
        TooltipBox(
          positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
            TooltipAnchorPosition(if (fabMenuExpanded.value) 5 else 1)),
          tooltip = fabMenuTooltip,
          state = rememberTooltipState(),
          content = {
            VideoListScreenLambda73(selectionManager, isFabVisible, fabMenuExpanded, scope, videos, context)()
          },
        )
      }
      else -> {
        // The button shows only when no selection is active and isFabVisible is true. Entering
        // selection mode therefore hides it whatever isFabVisible holds.
        Box(
          modifier = FabVisibleModifier(!selectionManager.isInSelectionMode && isFabVisible.value),
          contentAlignment = Alignment.TopStart,
        ) {
          // onCheckedChange does nothing, so the toggle never writes fabMenuExpanded itself. The
          // only write here comes from the tap handler below, and it can only set the state to
          // false.
          ToggleFloatingActionButton(
            checked = fabMenuExpanded.value,
            onCheckedChange = remember<(Boolean) -> Unit> { {} },
            content = fabMenuToggleIcon,
          )
          // The handler is remembered with scope, videos and context as keys, so a new video list
          // rebuilds it. fabMenuExpanded is not a key, but the handler reads the captured state
          // object's value at tap time.
          val tapHandler = remember(scope, videos, context) {
            PointerInputEventHandler {
              detectTapGestures(
                onTap = VideoListScreenContent10Lambda1(fabMenuExpanded, scope, videos, context, 0))
            }
          }
          // Overlay that receives the taps instead of the toggle button
          Box(modifier = Modifier.matchParentSize().pointerInput(Unit, tapHandler))
        }
      }
    }
  }
}
