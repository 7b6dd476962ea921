/*
 * Draws the floating button that opens and closes the browser menu, wrapped in a tooltip reading
 * "Menu". The button's checked state is fabMenuExpanded, which it both reads and writes. Anything
 * else observing that state follows the button. Visibility is worked out on each composition from
 * the two flags and MainScreen.isPermissionDenied.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.ui.Modifier

import app.lanrito.mpvex.ui.browser.MainScreen

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
internal class FileSystemBrowserFabContent(
  private val fabMenuExpanded: MutableState<Boolean>,
  private val showFabElement: Boolean,
  private val vanityFab: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The anchor is chosen on each composition: the start side while the menu is expanded, and
        // above the button otherwise.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                if (fabMenuExpanded.value) TooltipAnchorPosition.Start else TooltipAnchorPosition.Above
            ),
            tooltip = { PlainTooltip { Text("Menu") } },
            state = rememberTooltipState(),
        ) {
            // The button is only shown when the element is not suppressed and permission was granted
            val visible = !showFabElement && vanityFab.value && !MainScreen.isPermissionDenied
            // Hiding goes through this modifier's animation, so the button stays in composition
            // even when it is invisible.
            val modifier = Modifier.animateFloatingActionButton(visible)
            // The button keeps no state of its own. Checking or unchecking it only writes
            // fabMenuExpanded, which then feeds back into checked.
            ToggleFloatingActionButton(
                checked = fabMenuExpanded.value,
                onCheckedChange = remember { { fabMenuExpanded.value = it } },
                modifier = modifier,
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        }
    }
}
