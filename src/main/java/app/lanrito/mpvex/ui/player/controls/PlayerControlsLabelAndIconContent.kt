/*
 * Supplies composable content, called with a Composer and change flags, that draws either an A/B
 * loop point label or a clickable close icon, chosen by classId at construction. The two
 * constructor values are untyped and cast inside each branch, so callers must pair each classId
 * with the matching types: a PlayerViewModel and a State<Double?> for ids 0 and 1, or an
 * (AspectRatio) -> Unit and an AspectRatio for any other id. Both branches skip their body when
 * the composer reports nothing to redo.
 */
package app.lanrito.mpvex.ui.player.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.lanrito.mpvex.ui.player.PlayerViewModel
import app.lanrito.mpvex.ui.player.controls.components.sheets.AspectRatio

// classId 0 and 1 draw the A and B loop point labels (viewModel, loop point state);
// any other id draws the close icon of an aspect ratio entry (click callback, ratio).
class PlayerControlsLabelAndIconContent(
  private val classId: Int,
  private val viewModel: Any,
  private val abLoopA: Any,
) : Function2<Composer, Int, Unit> {
  
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    when (classId) {
      // Id 0 shows the placeholder A and id 1 shows B, and each passes its own pair of group keys
      // so the two labels never share a key.
      0 -> loopPointLabel(p1, p2, "A", 523080473, 523082095)
      1 -> loopPointLabel(p1, p2, "B", 1729686497, 1729688119)
      else -> closeIcon(p1, p2)
    }
  }

  private fun loopPointLabel(
    p1: Composer,
    p2: Int,
    placeholder: String,
    setGroupKey: Int,
    unsetGroupKey: Int,
  ) {
    // (p2 and 3) != 2 is passed as the changed flag; when the low bits equal 2 and the composer
    // may skip, the body is not run and skipToGroupEnd keeps the existing group in place.
    if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
      val model = viewModel as PlayerViewModel
      @Suppress("UNCHECKED_CAST")
      val loopPoint = abLoopA as State<Double?>

      Box(contentAlignment = Alignment.Center) {
        val buttonType = LocalPlayerButtonsClickEvent
        val currentPoint = loopPoint.value

        val text = when {
          // A set point is shown as a timestamp formatted by the view model, and an unset one as
          // the bare letter.
          currentPoint != null -> model.formatTimestamp(currentPoint)
          else -> placeholder
        }

        val style = MaterialTheme.typography.labelLarge
        // Each branch opens a replace group with its own key, and the single endReplaceGroup below
        // closes whichever one was opened. Removing either start or the end would leave the
        // composer's groups unbalanced.
        val color = when {
          currentPoint != null -> {
            p1.startReplaceGroup(setGroupKey)
            MaterialTheme.colorScheme.onTertiaryContainer
          }
          else -> {
            p1.startReplaceGroup(unsetGroupKey)
            MaterialTheme.colorScheme.onSurface
          }
        }

        p1.endReplaceGroup()

        // Horizontal padding is 8.dp only when a point is set, so an unset letter sits flush.
        Text(
          text = text,
          modifier = Modifier.padding(horizontal = if (currentPoint != null) 8.dp else 0.dp),
          color = color,
          style = style,
        )
      }
    } else {
      p1.skipToGroupEnd()
    }
  }

  private fun closeIcon(
    p1: Composer,
    p2: Int,
  ) {
    // These casts run before the skip check, so a wrong pairing of classId and arguments fails
    // even on a recomposition that would skip.
    val ratio = abLoopA as AspectRatio
    @Suppress("UNCHECKED_CAST")
    val onClose = viewModel as (AspectRatio) -> Unit

    if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null,
        modifier = Modifier.clickable { onClose(ratio) },
      )
    } else {
      p1.skipToGroupEnd()
    }
  }
}
