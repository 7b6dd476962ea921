/*
 * Both classId branches do the same thing in the same order: they set the shared state to false,
 * then pass the connection to function.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.domain.network.NetworkConnection

class NetworkConnectionCardLambda3(
  val function: (NetworkConnection) -> Unit,
  val connection: NetworkConnection,
  val state: MutableState<Boolean>,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> {
        state.value = false
        function(connection)
      }

      else -> {
        state.value = false
        function(connection)
      }
    }
  }
}
