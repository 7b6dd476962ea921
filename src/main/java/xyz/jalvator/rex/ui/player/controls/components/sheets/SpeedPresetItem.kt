/*
 * Renders one tappable speed tile: a tap sets that speed through SpeedChangeAction, and a long
 * press toggles it in the cycle presets through TogglePresetAction. The tile's colours come from
 * whether the speed is in the cycle, and its border also reflects whether it is the current speed.
 * The label inside is drawn by PresetSpeedLabel with the same two flags.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
internal fun SpeedPresetItem(
  presetSpeed: Float,
  speedCyclePresets: List<Float>,
  speed: Float,
  haptics: HapticFeedback,
  onToggleSpeedCyclePreset: (Float) -> Unit,
  onSpeedChange: (Float) -> Unit,
) {
  // Speeds are compared with a small tolerance to absorb float rounding
  val isInCycle: Boolean = speedCyclePresets.any { abs(x = it - presetSpeed) < 0.01f }
  // Same tolerance as the cycle check, so a current speed of 1.505 still marks the 1.5 tile, since
  // the difference 0.005 is under 0.01.
  val isCurrentSpeed: Boolean = abs(x = presetSpeed - speed) < 0.01f
  val containerColor = if (isInCycle) {
    MaterialTheme.colorScheme.primaryContainer
  } else {
    MaterialTheme.colorScheme.surfaceContainerHigh.copy(alpha = 0.6f)
  }
  val contentColor = if (isInCycle) {
    MaterialTheme.colorScheme.onPrimaryContainer
  } else {
    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
  }
  // Current speed takes priority: a tile that is both current and in the cycle gets the 2 dp
  // primary border, not the faded 1 dp one.
  val border = if (isCurrentSpeed) {
    BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.primary)
  } else if (isInCycle) {
    BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f))
  } else {
    BorderStroke(width = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
  }
  val shape: RoundedCornerShape = RoundedCornerShape(8.dp)
  val itemModifier: Modifier = Modifier
    .height(height = 32.dp)
    .clip(shape = RoundedCornerShape(8.dp))
  // Keyed on its inputs, the action object is reused across recompositions and rebuilt only when
  // haptics, callback or speed change.
  val onLongClick: () -> Unit = remember(haptics, onToggleSpeedCyclePreset, presetSpeed) {
    TogglePresetAction(
      haptics = haptics,
      onToggleSpeedCyclePreset = onToggleSpeedCyclePreset,
      presetSpeed = presetSpeed,
    )
  }
  val onClick: () -> Unit = remember(onSpeedChange, presetSpeed) {
    SpeedChangeAction(onSpeedChange = onSpeedChange, presetSpeed = presetSpeed)
  }
  Surface(
    modifier = itemModifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
    shape = shape,
    color = containerColor,
    contentColor = contentColor,
    border = border,
  ) {
    PresetSpeedLabel(
      presetSpeed = presetSpeed,
      isInCycle = isInCycle,
      isCurrentSpeed = isCurrentSpeed,
    )
  }
}
