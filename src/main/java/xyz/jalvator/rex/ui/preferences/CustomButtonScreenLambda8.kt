/*
 * Draws one custom-button slot as a card: a tinted circular label badge, a title and a one-line
 * content preview, edit controls, and an animated section that expands below. The shared
 * MutableState objects passed in hold the slot's edited fields. The same state objects are read
 * here for the preview and handed on to the drag handler and the expanded editor, so all three
 * stay in sync. Whether the card is in editing mode decides which controls appear and how the
 * title falls back when blank.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.theme.tonalIconButtonColors

internal class ButtonSlotCardLambda8(
  private val color: Color,
  private val isEditing: Boolean,
  private val onRemove: () -> Unit,
  private val dragHandle: @Composable (Modifier) -> Unit,
  private val label: String,
  private val isVisibleState: MutableState<Boolean>,
  private val titleState: MutableState<String>,
  private val button: CustomButton?,
  private val contentState: MutableState<String>,
  private val expandedState: MutableState<Boolean>,
  private val name: String,
  private val onSave: (CustomButton) -> Unit,
  private val extra1State: MutableState<String>,
  private val extra2State: MutableState<String>,
  private val enabledState: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(scope: ColumnScope): Unit {
    // Calls Content with the caller's ColumnScope as receiver, so the card is laid out inside the
    // parent column.
    scope.Content()
  }

  @Composable
  private fun ColumnScope.Content(): Unit {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
      ) {
        // The 32dp box is clipped to a circle, so its rectangular background, the slot color at
        // 15% alpha, shows as a tinted disc behind the label.
        Box(
          modifier = Modifier.size(32.dp).clip(CircleShape).background(color.copy(0.15f), RectangleShape),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            text = label,
            color = color,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.labelSmall,
          )
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // A blank edited title falls back to the stored button's title while editing, which
          // relies on button being non-null then. Otherwise it falls back to the empty-slot
          // string. For example, titleState "" while editing a button titled "Seek" shows "Seek".
          val titleText =
            titleState.value.ifBlank { if (isEditing) button!!.title else stringResource(R.string.custom_button_empty_slot) }
          // Dim the title of a hidden button while editing
          val alpha = if (isEditing && !isVisibleState.value) 0.4f else 1f
          // While editing, the title uses onSurface at the alpha computed above, so it is 0.4 when
          // the slot is hidden. Otherwise it is a half-transparent onSurfaceVariant in normal
          // weight.
          Text(
            text = titleText,
            color =
              if (isEditing) MaterialTheme.colorScheme.onSurface.copy(alpha = alpha)
              else MaterialTheme.colorScheme.onSurfaceVariant.copy(0.5f),
            fontWeight = if (isEditing) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.titleSmall,
          )

          // The preview prefers the edited content and falls back to the stored button's content,
          // or to an empty string when there is no button. Nothing is shown when both are blank.
          val contentPreview = contentState.value.ifBlank { button?.content ?: "" }
          if (contentPreview.isNotBlank()) {
            // Only the first line is shown, cut to 60 characters. For example, "seek 10\nshow-text
            // hi" shows as "seek 10".
            Text(
              text = contentPreview.lines().first().take(60),
              color = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.65f),
              maxLines = 1,
              style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp, fontFamily = FontFamily.Monospace),
            )
          }
        }

        if (isEditing) {
          FilledTonalIconButton(
            onClick = onRemove,
            modifier = Modifier.size(36.dp),
            colors = tonalIconButtonColors(TonalIconTone.Error),
          ) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = "Remove button", modifier = Modifier.size(18.dp))
          }

          Spacer(modifier = Modifier.width(4.dp))

          // remember keeps one handler across recompositions, and the Unit key on pointerInput
          // keeps the gesture input from restarting each time the card recomposes.
          val dragHandler = remember {
            ButtonSlotCardDragHandler(0, expandedState)
          }
          dragHandle(Modifier.pointerInput(Unit, dragHandler))
        } else {
          // Outside editing, the drag icon is drawn faint at 0.2 alpha and has no pointer input
          // attached, so it cannot start a drag.
          Icon(
            imageVector = Icons.Filled.DragHandle,
            contentDescription = stringResource(R.string.custom_button_drag_disabled),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f),
          )
        }
      }

      // The section below the header appears and disappears with a medium-stiffness spring plus a
      // fade, driven by expandedState, the same state given to the drag handler.
      AnimatedVisibility(
        visible = expandedState.value,
        enter = expandVertically(animationSpec = spring(stiffness = Spring.StiffnessMedium))
          .plus(fadeIn()),
        exit = shrinkVertically(animationSpec = spring(stiffness = Spring.StiffnessMedium))
          .plus(fadeOut()),
      ) {
        // A new editor object is built on each recomposition and called at once. It receives every
        // edit state, so changes made there show up in this header's title and preview.
        ButtonSlotCardLambda12(
          label,
          name,
          isEditing,
          titleState,
          isVisibleState,
          onSave,
          contentState,
          extra1State,
          extra2State,
          expandedState,
          enabledState,
        )()
      }
    }
  }
}
