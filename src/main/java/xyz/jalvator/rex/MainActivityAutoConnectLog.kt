/*
 * Debug-logs auto-connect progress under the MainActivity tag, before each connection attempt and
 * after a successful one.
 */
package xyz.jalvator.rex

import android.util.Log
import xyz.jalvator.rex.domain.network.NetworkConnection

fun autoConnecting(connection: NetworkConnection): Int = Log.d(
  "MainActivity",
  "Auto-connecting to: " + connection.name
)

fun autoConnected(connection: NetworkConnection) {
  Log.d(
    "MainActivity",
    "Auto-connected successfully: " + connection.name
  )
}
