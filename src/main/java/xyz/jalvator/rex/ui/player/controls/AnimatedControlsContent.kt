/*
 * Draws a group of four 38dp icon buttons inside a ControlsGroup with 16dp corners: screen
 * rotation, snapshot, aspect ratio and picture-in-picture. Taps go straight to PlayerViewModel.
 * The snapshot button also takes a long press, which asks the caller to open the frame-navigation
 * sheet through onOpenSheet. isSnapshotLoading is called during composition to choose between the
 * snapshot button and a progress placeholder.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.components.ControlsGroup

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedControlsContent(
    viewModel: PlayerViewModel,
    onOpenSheet: (Sheets) -> Unit,
    isSnapshotLoading: () -> Boolean,
) {
    // One shape serves as both the clip and the Surface shape of every button, and its 14dp radius
    // sits inside the group's 16dp corners.
    val itemShape = RoundedCornerShape(14.dp)
    // The context is read here in composable scope because LocalContext cannot be read inside the
    // click lambda, and takeSnapshot needs it.
    val context = LocalContext.current
    ControlsGroup(
        shape = RoundedCornerShape(16.dp),
    ) {
        // clip comes before clickable, so the ripple and the touch feedback are bounded by the
        // rounded item shape rather than a square.
        Surface(
            modifier = Modifier
                .size(38.dp)
                .clip(itemShape)
                .clickable {
                    viewModel.cycleScreenRotations()
                },
            shape = itemShape,
            color = Color.Transparent,
        ) {
            Icon(Icons.Default.ScreenRotation, contentDescription = null, modifier = Modifier.padding(8.dp))
        }

        // Snapshot: a busy indicator replaces the button while a capture is running
        if (isSnapshotLoading()) {
            // The placeholder keeps the button's 38dp size, so the group does not shift when
            // loading toggles. It has no click handler, so no second capture or long press can
            // start while one runs.
            Surface(
                modifier = Modifier.size(38.dp),
                shape = itemShape,
                color = Color.Transparent,
            ) {
                // 38dp minus 9dp on each side leaves a 20dp spinner, close to the 22dp icon area
                // that the buttons' 8dp padding leaves.
                CircularProgressIndicator(modifier = Modifier.padding(9.dp), strokeWidth = 2.dp)
            }
        } else {
            Surface(
                modifier = Modifier
                    .size(38.dp)
                    .clip(itemShape)
                    .combinedClickable(
                        onLongClick = { onOpenSheet(Sheets.FrameNavigation) },
                        onClick = { viewModel.takeSnapshot(context) },
                    ),
                shape = itemShape,
                color = Color.Transparent,
            ) {
                Icon(Icons.Default.CameraAlt, contentDescription = null, modifier = Modifier.padding(8.dp))
            }
        }

        Surface(
            modifier = Modifier
                .size(38.dp)
                .clip(itemShape)
                .clickable {
                    viewModel.cycleAspectRatio()
                },
            shape = itemShape,
            color = Color.Transparent,
        ) {
            Icon(Icons.Default.AspectRatio, contentDescription = null, modifier = Modifier.padding(8.dp))
        }

        Surface(
            modifier = Modifier
                .size(38.dp)
                .clip(itemShape)
                .clickable {
                    viewModel.enterPip()
                },
            shape = itemShape,
            color = Color.Transparent,
        ) {
            Icon(Icons.Default.PictureInPicture, contentDescription = null, modifier = Modifier.padding(8.dp))
        }
    }
}
