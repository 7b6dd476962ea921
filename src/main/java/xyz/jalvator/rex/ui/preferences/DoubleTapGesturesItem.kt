/*
 * Renders the double-tap and tap gesture group, plus a dialog for entering a custom seek duration.
 * It collects each relevant preference flow into Compose state and checks whether the stored
 * duration falls outside the presets. It then passes everything to DoubleTapGestureGroup inside a
 * GroupedListColumn. The dialog's visibility and text are MutableState owned by the caller, so
 * setting the flag to true from anywhere shows the dialog on the next recomposition. Confirming
 * writes to gesturePreferences.doubleTapToSeekDuration.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.collectAsState

/**
 * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
 * item.
 */
@Composable
internal fun LazyItemScope.DoubleTapGesturesItem(
  surface: Color,
  context: Context,
  useSingleTapForLeftRight: State<Boolean>,
  useSingleTapForCenter: State<Boolean>,
  customDoubleTapValueInput: MutableState<String>,
  showCustomDoubleTapValueDialog: MutableState<Boolean>,
  gesturePreferences: GesturePreferences,
  playerPreferences: PlayerPreferences,
) {
  val doubleTapToSeekDuration = gesturePreferences.doubleTapToSeekDuration.collectAsState()
  // Preset durations; any other stored value is shown as a custom one
  val doubleTapSeekDurations = listOf(3, 5, 10, 15, 20, 25, 30)
  // The stored value is compared as an Int against the presets: a stored 10 is in the list and
  // gives false, while a stored 7 is not and gives true.
  val isCustomDuration = !doubleTapSeekDurations.contains((doubleTapToSeekDuration.value as Number).toInt())
  // Resolved here because stringResource must run in composition; the group receives it as a plain
  // String.
  val customDurationTitle = stringResource(R.string.pref_gesture_custom_value)
  val doubleTapSeekAreaWidth = gesturePreferences.doubleTapSeekAreaWidth.collectAsState()
  // Preset widths for the seek area; unlike the durations, no custom check is derived for these.
  val seekAreaWidths = listOf(20, 25, 30, 35, 40, 45)
  val reverseDoubleTap = gesturePreferences.reverseDoubleTap.collectAsState()
  val doubleTapChapterToSkip = gesturePreferences.doubleTapChapterToSkip.collectAsState()
  val leftSingleActionGesture = gesturePreferences.leftSingleActionGesture.collectAsState()
  val centerSingleActionGesture = gesturePreferences.centerSingleActionGesture.collectAsState()
  val rightSingleActionGesture = gesturePreferences.rightSingleActionGesture.collectAsState()
  // These three display toggles come from PlayerPreferences rather than GesturePreferences, which
  // is why the group needs both stores.
  val showDoubleTapOvals = playerPreferences.showDoubleTapOvals.collectAsState()
  val showCircularDoubleTapSeek = playerPreferences.showCircularDoubleTapSeek.collectAsState()
  val showSeekTimeWhileSeeking = playerPreferences.showSeekTimeWhileSeeking.collectAsState()
  val preventSeekbarTap = gesturePreferences.preventSeekbarTap.collectAsState()
  val useRelativeSeeking = gesturePreferences.useRelativeSeeking.collectAsState()
  val enableReleaseToCancel = gesturePreferences.enableReleaseToCancel.collectAsState()

  GroupedListColumn {
    // Most values are passed as State objects rather than unwrapped values, so the group reads
    // .value itself.
    DoubleTapGestureGroup(
      surface,
      isCustomDuration,
      doubleTapSeekDurations,
      doubleTapToSeekDuration,
      gesturePreferences,
      customDurationTitle,
      customDoubleTapValueInput,
      showCustomDoubleTapValueDialog,
      seekAreaWidths,
      doubleTapSeekAreaWidth,
      playerPreferences,
      showDoubleTapOvals,
      showCircularDoubleTapSeek,
      showSeekTimeWhileSeeking,
      reverseDoubleTap,
      doubleTapChapterToSkip,
      context,
      leftSingleActionGesture,
      useSingleTapForLeftRight,
      centerSingleActionGesture,
      useSingleTapForCenter,
      rightSingleActionGesture,
      preventSeekbarTap,
      useRelativeSeeking,
      enableReleaseToCancel,
    )
  }

  // Drawn after the column and only while the flag is true; onDismissRequest and Cancel both just
  // clear the flag and leave the stored duration unchanged.
  if (showCustomDoubleTapValueDialog.value) {
    // OK parses the text with toIntOrNull and keeps only positive values: "12" stores 12, while "",
    // "abc", "0", "-5" or a number past Int range store nothing. The dialog closes either way. The
    // Number keyboard type only chooses the soft keyboard and does not filter typed characters, so
    // the parse can fail.
    AlertDialog(
      onDismissRequest = { showCustomDoubleTapValueDialog.value = false },
      confirmButton = {
        TextButton(
          onClick = {
            customDoubleTapValueInput.value.toIntOrNull()?.takeIf { it > 0 }?.let { gesturePreferences.doubleTapToSeekDuration.set(it) }
            showCustomDoubleTapValueDialog.value = false
          },
        ) {
          Text(stringResource(android.R.string.ok))
        }
      },
      dismissButton = {
        TextButton(onClick = { showCustomDoubleTapValueDialog.value = false }) {
          Text(stringResource(android.R.string.cancel))
        }
      },
      title = { Text(stringResource(R.string.pref_gesture_custom_value)) },
      text = {
        OutlinedTextField(
          value = customDoubleTapValueInput.value,
          onValueChange = { customDoubleTapValueInput.value = it },
          singleLine = true,
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
      },
    )
  }
}
