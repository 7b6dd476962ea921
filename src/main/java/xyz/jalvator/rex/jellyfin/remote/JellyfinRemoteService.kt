/*
 * Runs as a foreground service that keeps the player connected to the media server for remote
 * control. A stop action disconnects the shared remote client and ends the service. Any other
 * start, including one with a null intent, posts a low-importance notification. Once a server
 * address is saved, that start also registers and connects on the client's own coroutine scope.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.launch

/**
 * Keeps this player registered at the media server as a remote target while remote control is
 * on: START_REMOTE registers and opens the WebSocket, STOP_REMOTE closes it.
 */
class JellyfinRemoteService : Service() {
  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val client = remoteClientOf(this)
    val prefs = preferencesOf(this)
    if (intent?.action == ACTION_STOP) {
      client.disconnect()
      stopSelf()
      // NOT_STICKY keeps the system from recreating the service after it has been told to stop.
      return START_NOT_STICKY
    }
    val manager = getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Jellyfin remote", NotificationManager.IMPORTANCE_MIN))
    // The channel must exist before startForeground posts the notification. Creating it again with
    // the same id on each start is harmless.
    startForeground(
      NOTIFICATION_ID,
      Notification.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download_done)
        .setContentTitle("Jellyfin remote control")
        .setContentText(prefs.deviceName)
        .build(),
    )
    val server = prefs.serverUrl
    // With no saved server the service stays in the foreground but never connects. The connect is
    // launched on the client's scope, so this method returns without waiting on the network.
    if (server != null) client.scope.launch { client.ensureRegisteredAndConnect(server, prefs.deviceId) }
    // If the system kills the service, it may recreate it with a null intent, which takes this
    // start path again.
    return START_STICKY
  }

  companion object {
    const val ACTION_START = "xyz.jalvator.rex.jellyfin.START_REMOTE"
    const val ACTION_STOP = "xyz.jalvator.rex.jellyfin.STOP_REMOTE"
    private const val CHANNEL_ID = "jellyfin_remote"
    private const val NOTIFICATION_ID = 4712
  }
}
