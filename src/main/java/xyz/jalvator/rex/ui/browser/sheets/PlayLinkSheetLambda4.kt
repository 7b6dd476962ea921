/*
 * Wraps a sheet's arguments, including a caller-chosen Modifier, as a two-argument function whose
 * call composes one of two sheets.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.browser.dialogs.AddConnectionSheet

class PlayLinkSheetLambda4(
  private val visible: Boolean,
  private val onDismiss: () -> Unit,
  private val onResult: (Any?) -> Unit,
  private val modifier: Modifier,
  private val classId: Int,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Only the first argument is used and it must be the composer, or the cast throws.
    val composer = p1 as GapComposer
    // The changed flags come from the same fixed constant on every call.
    val updateChangedFlags = Updater.updateChangedFlags(49)
    // classId 0 shows the play link sheet, any other value the add connection sheet
    if (classId != 0) {
      AddConnectionSheet(visible, onDismiss, onResult, modifier, composer, updateChangedFlags)
    } else {
      PlayLinkSheet(visible, onDismiss, onResult, modifier, composer, updateChangedFlags)
    }
    return Unit
  }
}
