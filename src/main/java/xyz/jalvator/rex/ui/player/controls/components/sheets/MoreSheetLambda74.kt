/*
 * Keeps the arguments of one InteractionSwitch call and replays them when invoked with a composer.
 * The second invoke argument is ignored, and the call returns Unit.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2

class MoreSheetLambda74(
  private val text : String,
  private val text1 : String,
  private val  state : Boolean,
  private val state1: (Any?) -> Unit,
  private val checked: Boolean,
  private val onCheckedChange: () -> Unit,

    unused: Int,
  private val changedFlags: Int,
) : Function2<Any?, Any?, Any?> {

  // Restart lambda: recomposes InteractionSwitch with the captured arguments
  override fun invoke(rawComposer: Any?, i: Any?): Any? {
    val unit = Unit
    val composer = rawComposer as GapComposer
    // Every replay passes fresh flags from updateChangedFlags(1), while the captured changedFlags
    // is forwarded unchanged.
    val updateChangedFlags = Updater.updateChangedFlags(1)
    InteractionSwitch(
      text,
      text1,
      state,
      state1,
      checked,
      onCheckedChange,
      composer,
      updateChangedFlags,
      changedFlags,
    )
    return unit
  }
}
