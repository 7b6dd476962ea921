package xyz.jalvator.rex.ui.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import xyz.jalvator.rex.preview.R

/**
 * Keeps playback going while the player is off screen: a foreground service with a media
 * notification (title, artist, artwork) that opens the player again.
 */
class MediaPlaybackService : Service() {
  inner class LocalBinder : Binder() {
    val service: MediaPlaybackService get() = this@MediaPlaybackService
  }

  private val binder = LocalBinder()
  private var player: PlayerActivity? = null

  var title: String = ""
    private set
  var artist: String = ""
    private set

  override fun onBind(intent: Intent?): IBinder = binder

  override fun onCreate() {
    super.onCreate()
    isRunning = true
    val manager = getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val notification = buildNotification()
    if (Build.VERSION.SDK_INT >= 29) {
      startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    } else {
      startForeground(NOTIFICATION_ID, notification)
    }
    return START_NOT_STICKY
  }

  /** The player this service keeps playing; its title shows in the notification. */
  fun attach(activity: PlayerActivity) {
    player = activity
    setMediaInfo(activity.viewModel.currentMediaTitle, artist, thumbnail)
  }

  /** The media the notification shows: its title, a second line ([source]: artist or origin) and artwork. */
  fun setMediaInfo(title: String?, source: String?, artBitmap: Bitmap?) {
    this.title = title.orEmpty()
    this.artist = source.orEmpty()
    Companion.thumbnail = artBitmap
    updateMediaSession()
  }

  /** Shows the current title, artwork and play state in the notification. */
  fun updateMediaSession() {
    getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, buildNotification())
  }

  private fun buildNotification(): Notification {
    val open =
      PendingIntent.getActivity(
        this,
        0,
        Intent(this, PlayerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      )
    return Notification.Builder(this, CHANNEL_ID)
      .setSmallIcon(R.mipmap.ic_launcher)
      .setContentTitle(title.ifBlank { getString(R.string.app_name) })
      .setContentText(artist)
      .setLargeIcon(thumbnail)
      .setContentIntent(open)
      .setOngoing(true)
      .setCategory(Notification.CATEGORY_TRANSPORT)
      .build()
  }

  override fun onDestroy() {
    isRunning = false
    player = null
    super.onDestroy()
  }

  companion object {
    private const val CHANNEL_ID = "rex_playback"
    private const val NOTIFICATION_ID = 4201

    /** Artwork of the media playing, shared with the player and the mini player. */
    @JvmStatic var thumbnail: Bitmap? = null

    @JvmStatic var isRunning: Boolean = false
      private set
  }
}
