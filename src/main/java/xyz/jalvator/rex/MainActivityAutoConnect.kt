package xyz.jalvator.rex

import android.util.Log

/**
 * Opens every saved network connection marked auto-connect, one after another, when the app
 * starts; a connection that fails is logged and the rest still connect.
 */
internal suspend fun MainActivity.autoConnectToNetworks() {
  val repository = networkRepository
  for (connection in repository.getAutoConnectConnections()) {
    autoConnecting(connection)
    repository.connect(connection)
      .onSuccess { autoConnected(connection) }
      .onFailure { Log.w("MainActivity", "Auto-connect failed: " + connection.name, it) }
  }
}
