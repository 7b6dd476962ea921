/*
 * Draws the browser's floating action button with an Actions tooltip. The button shows only
 * outside selection mode, when fabState is true and permission is not denied. Taps are caught by a
 * transparent overlay that flips showNewFolderDialog, and the button's checked state mirrors that
 * flag.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.animateFloatingActionButton
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.ui.browser.MainScreen

class FileSystemBrowserOverlayContent(
  val fabState: MutableState<Boolean>,
  val isInSelectionMode: Boolean,
  val showNewFolderDialog: MutableState<Boolean>,
  val coroutineScope: CoroutineScope,
  val context: Context,
) {
  @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
  @Composable
  operator fun invoke() {
    // The tooltip anchors to the button's end while fabState is true and below it otherwise.
    TooltipBox(
      positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
        if (fabState.value) TooltipAnchorPosition.End else TooltipAnchorPosition.Below,
      ),
      tooltip = { PlainTooltip { Text("Actions") } },
      state = rememberTooltipState(),
    ) {
      // The FAB is hidden during selection mode and while storage permission is denied
      val isFabVisible = !isInSelectionMode && fabState.value && !MainScreen._isPermissionDenied.value
      // animateFloatingActionButton animates the button in and out from the bottom-end corner as
      // isFabVisible changes, instead of removing it at once.
      Box(modifier = Modifier.animateFloatingActionButton(visible = isFabVisible, alignment = Alignment.BottomEnd)) {
        // onCheckedChange is empty because the overlay below handles taps; checked only follows
        // showNewFolderDialog.
        ToggleFloatingActionButton(
          checked = showNewFolderDialog.value,
          onCheckedChange = {},
        ) {
          // checkedProgress runs from 0 to 1 during the toggle animation, so the icon switches
          // halfway; for example, at 0.6 it already shows Close.
          Icon(
            imageVector = if (checkedProgress > 0.5f) Icons.Filled.Close else Icons.Filled.Add,
            contentDescription = null,
          )
        }
        // Transparent overlay that takes the taps and toggles the menu
        Box(
          Modifier.matchParentSize().pointerInput(
            Unit,
            remember(coroutineScope, context) {
              PointerInputEventHandler {
                // Each tap inverts the flag, so a second tap closes what the first opened.
                detectTapGestures(onTap = { showNewFolderDialog.value = !showNewFolderDialog.value })
              }
            },
          ),
        )
      }
    }
  }
}
