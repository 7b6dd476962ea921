/*
 * Adds the A-B loop controls to a caller's Row: set point A, reset the loop, set point B, and a
 * button that opens the clip-export sheet. The loop points arrive as lambdas returning nullable
 * positions, and a non-null value counts as set. Clicks go straight to PlayerViewModel, and this
 * code only reads the points back through abLoopA and abLoopB. Because it is a RowScope extension,
 * it can only be called inside a Row.
 */
package xyz.jalvator.rex.ui.player.controls

import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets

@Composable
fun RowScope.PlayerButtonsRowContent(
  itemShape: RoundedCornerShape,
  viewModel: PlayerViewModel,
  onOpenSheet: (Sheets) -> Unit,
  abLoopA: () -> Double?,
  abLoopB: () -> Double?,
) {
  // A-B Loop Set A
  Surface(
    modifier = Modifier
      .widthIn(min = 38.dp).height(38.dp)
      .clip(itemShape)
      .clickable {
        viewModel.setABLoopA()
      },
    shape = itemShape,
    color = if (abLoopA() != null) MaterialTheme.colorScheme.tertiaryContainer else Color.Transparent,
  ) {
    // A set point tints this button with the tertiary container color, so the user can see which
    // ends of the loop exist.
    Text(
      textAlign = TextAlign.Center,
      modifier = Modifier.padding(
        horizontal = 12.dp,
        vertical = 8.dp,
      ),
      text = "A",
    )
  }

  // A-B Loop Reset
  Surface(
    modifier = Modifier
      .size(38.dp)
      .clip(itemShape)
      .clickable {
        viewModel.resetABLoop()
      },
    shape = itemShape,
    color = Color.Transparent,
  ) {
    // Unlike A and B, the reset button is always transparent, whatever the loop state.
    Icon(
      imageVector = Icons.Default.Repeat,
      contentDescription = "Loop",
      modifier = Modifier.padding(8.dp),
    )
  }

  // A-B Loop Set B
  Surface(
    modifier = Modifier
      .widthIn(min = 38.dp).height(38.dp)
      .clip(itemShape)
      .clickable {
        viewModel.setABLoopB()
      },
    shape = itemShape,
    color = if (abLoopB() != null) MaterialTheme.colorScheme.tertiaryContainer else Color.Transparent,
  ) {
    Text(
      textAlign = TextAlign.Center,
      modifier = Modifier.padding(
        horizontal = 12.dp,
        vertical = 8.dp,
      ),
      text = "B"
    )
  }

  // The context is read in composable scope because the click lambda below needs it for the Toast
  // and cannot read LocalContext itself.
  val context = LocalContext.current
  // Both points must be non-null, and 0.0 counts as set. For example, A = 12.0 and B = null gives
  // false, so the export button stays transparent and a tap only shows the toast.
  val isLoopSet = abLoopA() != null && abLoopB() != null

  // Sheet toggle, only usable once both loop points are set
  Surface(
    modifier = Modifier
      .size(38.dp)
      .clip(itemShape)
      .clickable {
        // This uses the isLoopSet value captured at the composition that built this lambda.
        if (isLoopSet) {
          onOpenSheet(Sheets.ClipExport)
        } else {
          Toast.makeText(context, "Set both A and B points first", Toast.LENGTH_SHORT).show()
        }
      },
    shape = itemShape,
    color = if (isLoopSet) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
  ) {
    // When the loop is set, a primary-tinted playlist icon and a dropdown arrow share 6.5dp
    // padding. Otherwise a single icon gets the same 8dp padding as the other buttons.
    if (isLoopSet) {
      Row(
        modifier = Modifier.padding(6.5.dp),
      ) {
        Icon(
          imageVector = Icons.Default.PlaylistPlay,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.primary,
        )
        Icon(
          imageVector = Icons.Default.ArrowDropDown,
          contentDescription = null,
        )
      }
    }
    else Icon(
      imageVector = Icons.Default.PlaylistPlay,
      contentDescription = null,
      modifier = Modifier.padding(8.dp),
    )
  }
}
