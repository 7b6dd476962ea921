/*
 * Turns touches into feedback: performHapticFeedback maps each HapticType onto one of two Compose
 * feedback kinds, and pressScale turns an InteractionSource's pressed state into an animated scale
 * that pressScaleModifier applies to a layer.
 */
package xyz.jalvator.rex.utils

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Touch feedback: a vibration tick, and a slight shrink of a control while it is pressed. */
object HapticUtils {
  fun performHapticFeedback(context: Context, hapticFeedback: HapticFeedback, type: HapticType = HapticType.LIGHT) {
    hapticFeedback.performHapticFeedback(
      when (type) {
        HapticType.LIGHT -> HapticFeedbackType.TextHandleMove
        // MEDIUM, HEAVY and DOUBLE_CLICK all map to LongPress, so on the device these three levels
        // feel alike.
        HapticType.MEDIUM, HapticType.HEAVY, HapticType.DOUBLE_CLICK -> HapticFeedbackType.LongPress
      },
    )
  }

  /** 1 at rest, 0.95 while [interactionSource] is pressed, animated between. */
  @Composable
  fun pressScale(interactionSource: InteractionSource): State<Float> {
    val pressed by interactionSource.collectIsPressedAsState()
    return animateFloatAsState(if (pressed) 0.95f else 1f, label = "pressScale")
  }

  @Composable
  fun pressScaleModifier(interactionSource: InteractionSource): Modifier {
    val scale = pressScale(interactionSource)
    return Modifier.graphicsLayer {
      // The value is read inside the layer block, so each animation frame updates only the layer
      // and doesn't recompose the caller.
      scaleX = scale.value
      scaleY = scale.value
    }
  }
}
