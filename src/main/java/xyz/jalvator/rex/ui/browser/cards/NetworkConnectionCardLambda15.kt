/*
 * Both classId branches make the same call: they cast rawComposer and call PrimaryAction with the
 * two captured flags and both callbacks, converting the changed value 1 with updateChangedFlags.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2

class NetworkConnectionCardLambda15(
  val primary: Boolean,
  val secondary: Boolean,
  val onFirst: () -> Unit,
  val onSecond: () -> Unit,
  flags: Int,
  val classId: Int,
) : Function2<Any, Any, Unit> {
  override fun invoke(
    rawComposer: Any,
    rawChanged: Any,
  ) {
    when (classId) {
      0 -> {
        // rawComposer must be a GapComposer. Any other type makes this cast throw
        // ClassCastException.
        val composer = rawComposer as GapComposer
        val updateChangedFlags: Int = Updater.updateChangedFlags(1)
        VideoCardKt.PrimaryAction(
          primary,
          secondary,
          onFirst,
          onSecond,
          composer,
          updateChangedFlags,
        )
        return
      }

      else -> {
        val composer = rawComposer as GapComposer
        val updateChangedFlags: Int = Updater.updateChangedFlags(1)
        VideoCardKt.PrimaryAction(
          primary,
          secondary,
          onFirst,
          onSecond,
          composer,
          updateChangedFlags,
        )
        return
      }
    }
  }
}
