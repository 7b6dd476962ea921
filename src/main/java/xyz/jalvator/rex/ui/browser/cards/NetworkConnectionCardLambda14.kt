/*
 * Calls ConnectionOptionsSheet again with the connection, state flags and callbacks captured at
 * construction, so the sheet can be re-run from only a composer.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.domain.network.NetworkConnection

class NetworkConnectionCardLambda14(
  val connection: NetworkConnection,
  val connected: Boolean,
  val connecting: Boolean,
  val onDisconnect: () -> Unit,
  val onConnect: () -> Unit,
  val onEdit: () -> Unit,
  val onDelete: () -> Unit,
  val onAutoConnect: (Boolean) -> Unit,
  val onAction: () -> Unit,
  val flags: Int,
) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    changed: Int,
  ) {
    // Bit 0 is set on the stored flags before conversion. For example, flags 0 becomes 1 and flags
    // 6 becomes 7.
    val updateChangedFlags: Int = Updater.updateChangedFlags(flags or 1)
    VideoCardKt.ConnectionOptionsSheet(
      connection,
      connected,
      connecting,
      onDisconnect,
      onConnect,
      onEdit,
      onDelete,
      onAutoConnect,
      onAction,
      composer,
      updateChangedFlags,
    )
  }
}
