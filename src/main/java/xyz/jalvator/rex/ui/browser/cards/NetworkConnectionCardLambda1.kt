/*
 * Each classId branch, including else, makes the same call: it passes the stored connection to
 * function, so classId never changes the outcome.
 */
package xyz.jalvator.rex.ui.browser.cards

import xyz.jalvator.rex.domain.network.NetworkConnection

class NetworkConnectionCardLambda1(
  val function: (NetworkConnection) -> Unit,
  val connection: NetworkConnection,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> {
        function(connection)
      }
      1 -> {
        function(connection)
      }
      2 -> {
        function(connection)
      }
      else -> {
        function(connection)
      }
    }
  }
}
