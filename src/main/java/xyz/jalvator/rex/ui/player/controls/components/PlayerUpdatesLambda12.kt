/*
 * Wraps a label and modifier in a two-argument function that, given a composer, shows a lock hint
 * when classId is 0 and a section header for any other classId.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt

class PlayerUpdatesLambda12(
  private val label: String,
  private val modifier: Modifier,
  changed: Int,
  private val classId: Int,
) : Function2<Any?, Any?, Any> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    val unit = Unit
    val modifier = this.modifier
    // p1 must be a GapComposer or this cast throws; p2 is never read, both branches pass the
    // constant 1 through updateChangedFlags, and the call always returns Unit.
    val composer = p1 as GapComposer
    when (classId) {
      0 -> {
        SeekbarKt.LockHint(
            label,
            modifier,
            composer,
            Updater.updateChangedFlags(1),
        )
      }

      else -> {
        UnifiedExplorerContentKt.SectionHeader(
            label,
            modifier,
            composer,
            Updater.updateChangedFlags(1),
        )
      }
    }
    return unit
  }
}
