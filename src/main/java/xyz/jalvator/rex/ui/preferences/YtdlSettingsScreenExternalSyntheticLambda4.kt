/*
 * Forwards the captured scope, client and three states to YtdlSettingsScreen's
 * Content$refreshStatus when invoked, so that refresh can be handed around as a plain () -> Unit.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient

class YtdlSettingsScreenExternalSyntheticLambda4(
  val scope: CoroutineScope,
  val client: YtDlClient,
  val firstState: MutableState<String>,
  val secondState: MutableState<Boolean>,
  val thirdState: MutableState<Any?>,
  val kind: Int,
) : () -> Unit {

  override fun invoke() {
    // Both branches make the identical call, so every kind value triggers the same refresh.
    when (kind) {
      0 -> YtdlSettingsScreen.`Content$refreshStatus`(
        this.scope,
        this.client,
        this.firstState,
        this.secondState,
        this.thirdState
      )
      else -> YtdlSettingsScreen.`Content$refreshStatus`(
        this.scope,
        this.client,
        this.firstState,
        this.secondState,
        this.thirdState
      )
    }
  }
}
