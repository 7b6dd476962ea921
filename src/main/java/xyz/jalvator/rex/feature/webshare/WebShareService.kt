/*
 * Runs as a foreground service while a share is on. Each start command does one of three things:
 * it stops the share, it stops the service itself when no share runs, or it refreshes the link and
 * reposts the notification under one fixed id. The notification's Stop action sends ACTION_STOP
 * back to this same service.
 */
package xyz.jalvator.rex.feature.webshare

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the web share alive while the app is in the background, with a notification that shows
 * the link and stops the share. ACTION_UPDATE refreshes the link, ACTION_STOP ends the share.
 */
class WebShareService : Service() {
  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent?.action == ACTION_STOP) {
      WebShareManager.stopServer(this)
      return START_NOT_STICKY
    }
    val state = WebShareManager.state.value
    // A start that comes after the share ended, or before any share began, ends the service
    // instead of showing a stale link.
    if (!state.isRunning) {
      stopSelf()
      return START_NOT_STICKY
    }
    if (intent?.action == ACTION_UPDATE) WebShareManager.refreshAddress(this)
    // The state is read again after refreshAddress so the notification shows the new link. The
    // fixed id makes each call replace the same notification.
    startForeground(NOTIFICATION_ID, notification(WebShareManager.state.value))
    return START_NOT_STICKY
  }

  private fun notification(state: WebShareManager.WebShareState): Notification {
    val manager = getSystemService(NotificationManager::class.java)!!
    // Creating the channel again with the same id does not add a second channel.
    manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Web share", NotificationManager.IMPORTANCE_LOW))
    val stop =
      PendingIntent.getService(
        this,
        0,
        Intent(this, WebShareService::class.java).setAction(ACTION_STOP),
        PendingIntent.FLAG_IMMUTABLE,
      )
    return Notification.Builder(this, CHANNEL_ID)
      .setSmallIcon(android.R.drawable.stat_sys_upload)
      .setContentTitle("Sharing ${state.files.size} file(s)")
      .setContentText(state.serverUrl)
      .setOngoing(true)
      .addAction(Notification.Action.Builder(null, "Stop", stop).build())
      .build()
  }

  companion object {
    const val ACTION_UPDATE = "xyz.jalvator.rex.feature.webshare.ACTION_UPDATE"
    const val ACTION_STOP = "xyz.jalvator.rex.feature.webshare.ACTION_STOP"
    private const val CHANNEL_ID = "web_share"
    private const val NOTIFICATION_ID = 4711
  }
}
