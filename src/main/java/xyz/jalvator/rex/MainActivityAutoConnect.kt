package xyz.jalvator.rex

import android.util.Log
import org.koin.android.ext.android.get
import xyz.jalvator.rex.repository.NetworkRepository

/**
 * Opens every saved network connection marked auto-connect, one after another, when the app
 * starts; a connection that fails is logged and the rest still connect.
 */
internal suspend fun MainActivity.autoConnectToNetworks() {
  val repository = get<NetworkRepository>()
  for (connection in repository.getAutoConnectConnections()) {
    Log.d("MainActivity", "Auto-connecting to: " + connection.name)
    repository.connect(connection)
      .onSuccess { Log.d("MainActivity", "Auto-connected successfully: " + connection.name) }
      .onFailure { Log.w("MainActivity", "Auto-connect failed: " + connection.name, it) }
  }
}
