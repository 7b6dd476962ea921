/*
 * Draws the file browser's floating bottom bar as a rounded surface holding a centred row of
 * square tonal icon buttons. Every button plays a haptic tick through the shared feedback handle
 * first and then calls its own callback. The caller controls each fixed button through its click
 * lambda and enabled flag. The extra Add button appears only when a handler is given, and the
 * trailing button uses the Error tone.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.theme.pillShape
import xyz.jalvator.rex.ui.theme.tonalIconButtonColors

/**
 * A floating pill bottom bar: four tonal icon buttons, an optional extra button that is only
 * shown when [onOptionalClick] is set, and a trailing error-toned button.
 */
@Composable
internal fun BrowserBottomBar(
  onFirstClick: () -> Unit,
  onSecondClick: () -> Unit,
  onThirdClick: () -> Unit,
  onFourthClick: () -> Unit,
  onLastClick: () -> Unit,
  modifier: Modifier = Modifier,
  firstEnabled: Boolean = true,
  secondEnabled: Boolean = true,
  thirdEnabled: Boolean = true,
  fourthEnabled: Boolean = true,
  lastEnabled: Boolean = true,
  onOptionalClick: (() -> Unit)? = null,
) {
  // Read once here from the composition so that every click lambda below shares the same haptic
  // handle.
  val feedback = LocalHapticFeedback.current

  // Visibility is always true, so the bar is always shown, and the caller's modifier is applied to
  // this outer wrapper.
  AnimatedVisibility(visible = true, modifier = modifier) {
    val shape = pillShape
    // The modifiers apply from outside in: system-bar insets first, then a 20dp and 8dp margin,
    // then the shadow. Because of that order the shadow outlines only the inset pill, not the
    // margin. With clip set to false it is not clipped to the pill's bounds. The Surface's own
    // tonal and shadow elevations are zero, so this translucent black modifier shadow is the only
    // shadow.
    Surface(
      modifier =
        Modifier
          .windowInsetsPadding(WindowInsets.systemBars)
          .padding(horizontal = 20.dp, vertical = 8.dp)
          .shadow(6.dp, shape, clip = false, ambientColor = Color.Black.copy(alpha = 0.2f), spotColor = Color.Black.copy(alpha = 0.2f)),
      shape = shape,
      color = MaterialTheme.colorScheme.surfaceContainerHighest,
      tonalElevation = 0.dp,
      shadowElevation = 0.dp,
    ) {
      // With all six buttons shown, the width is 6 × 44 plus 5 × 6 spacing, which is 294dp. Adding
      // 20dp of row padding gives 314dp, and the 40dp surface margin brings it to about 354dp. The
      // spacedBy arrangement centres the group when the bar is wider than that.
      Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
      ) {
        // A 14dp corner radius on a 44dp button is less than the 22dp half side, so each button is
        // a rounded square rather than a full pill.
        val pillShapeButton = RoundedCornerShape(14.dp)
        // Each click runs the haptic before the callback, so the feedback fires even if the
        // callback moves to another screen.
        FilledTonalIconButton(
          onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); onFirstClick() },
          enabled = firstEnabled,
          colors = tonalIconButtonColors(TonalIconTone.Secondary),
          shape = pillShapeButton,
          modifier = Modifier.size(44.dp),
        ) { Icon(Icons.Filled.Home, contentDescription = null) }
        FilledTonalIconButton(
          onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); onSecondClick() },
          enabled = secondEnabled,
          colors = tonalIconButtonColors(TonalIconTone.Secondary),
          shape = pillShapeButton,
          modifier = Modifier.size(44.dp),
        ) { Icon(Icons.Filled.Videocam, contentDescription = null) }
        FilledTonalIconButton(
          onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); onThirdClick() },
          enabled = thirdEnabled,
          colors = tonalIconButtonColors(TonalIconTone.Secondary),
          shape = pillShapeButton,
          modifier = Modifier.size(44.dp),
        ) { Icon(Icons.Filled.Schedule, contentDescription = null) }
        FilledTonalIconButton(
          onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); onFourthClick() },
          enabled = fourthEnabled,
          colors = tonalIconButtonColors(TonalIconTone.Secondary),
          shape = pillShapeButton,
          modifier = Modifier.size(44.dp),
        ) { Icon(Icons.Filled.Folder, contentDescription = null) }
        // Optional button, only present when a handler is given
        val optClick = onOptionalClick
        if (optClick != null) {
          // This button takes no enabled flag, so it always uses FilledTonalIconButton's default
          // enabled state. Its lambda calls the non-null local copy of the handler.
          FilledTonalIconButton(
            onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); optClick() },
            colors = tonalIconButtonColors(TonalIconTone.Secondary),
            shape = pillShapeButton,
            modifier = Modifier.size(44.dp),
          ) { Icon(Icons.Filled.Add, contentDescription = null) }
        }
        // This button stays last in the row whether or not the optional button is present, and it
        // is the only one styled with the Error tone.
        FilledTonalIconButton(
          onClick = { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); onLastClick() },
          enabled = lastEnabled,
          colors = tonalIconButtonColors(TonalIconTone.Error),
          shape = pillShapeButton,
          modifier = Modifier.size(44.dp),
        ) { Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null) }
      }
    }
  }
}
