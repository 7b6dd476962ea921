/*
 * Wraps the arguments of a sheet so it can run later as a two-argument function; each call picks
 * one of two sheets and passes the plain Modifier.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.browser.dialogs.AddConnectionSheet

class PlayLinkSheetLambda0(
  private val visible: Boolean,
  private val onDismiss: () -> Unit,
  private val onResult: (Any?) -> Unit,
  private val classId: Int,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The first argument must be the composer, otherwise the cast throws; the second argument is
    // ignored.
    val composer = p1 as GapComposer
    val updateChangedFlags = Updater.updateChangedFlags(49)
    // classId 0 shows the play link sheet, any other value the add connection sheet
    if (classId != 0) {
      AddConnectionSheet(visible, onDismiss, onResult, Modifier, composer, updateChangedFlags)
    } else {
      PlayLinkSheet(visible, onDismiss, onResult, Modifier, composer, updateChangedFlags)
    }
    return Unit
  }
}
