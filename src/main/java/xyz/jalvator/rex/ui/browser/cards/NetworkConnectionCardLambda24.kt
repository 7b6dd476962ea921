/*
 * Calls OptionRow_FHprtrg again with the icon, text, click handler, modifier, tint and enabled
 * flag captured at construction, and passes extraFlags through unchanged.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2

class NetworkConnectionCardLambda24(
  val vector: ImageVector,
  val text: String,
  val onClick: () -> Unit,
  val modifier: Modifier,
  val tint: Long,
  val enabled: Boolean,
  val changed: Int,
  val extraFlags: Int,
) : Function2<Any, Any, Unit> {
  override fun invoke(
    rawComposer: Any,
    rawChanged: Any,
  ) {
    val composer: GapComposer = rawComposer as GapComposer
    // Sets bit 0 before conversion. For example, changed 0 gives 1 and changed 6 gives 7.
    val i: Int =
      changed or 1
    val updateChangedFlags: Int = Updater.updateChangedFlags(i)
    val extraFlags = this.extraFlags
    VideoCardKt.OptionRow_FHprtrg(
      vector,
      text,
      onClick,
      modifier,
      tint,
      enabled,
      composer,
      updateChangedFlags,
      extraFlags,
    )
  }
}
