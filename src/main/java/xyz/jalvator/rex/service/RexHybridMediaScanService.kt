/*
 * Runs a media index scan as a foreground service and stops itself once the scan is over. Each
 * start posts the ongoing notification first and only then checks the intent. A start without
 * ACTION_START_SCAN stops right away, while a valid one launches the scan on an IO coroutine
 * scope. Whether the scan finishes or fails, MediaLibraryEvents is told and the service stops for
 * that start id. Destroying the service cancels any scan still running.
 */
package xyz.jalvator.rex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.refreshIfStale
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

/**
 * Runs a scan of the media index in the foreground: [SCAN_MODE_FULL] rescans every root, any other
 * mode only the stale ones. The service stops itself once the scan ends and tells the media
 * library listeners.
 */
class RexHybridMediaScanService : Service() {
  private val repository: HybridMediaIndexRepository by inject()
  /**
   * SupervisorJob keeps one failed scan from cancelling the scope, so later starts can still
   * launch. onDestroy cancels the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    // A channel that already exists with this id is kept, so creating it on every start is
    // harmless.
    manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.pref_rescan_library_title), NotificationManager.IMPORTANCE_LOW))
    // Foreground is entered before the action is checked, so even a start that is rejected goes
    // through startForeground before it stops.
    startForeground(
      NOTIFICATION_ID,
      Notification.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_notify_sync)
        .setContentTitle(getString(R.string.pref_rescan_library_title))
        .setOngoing(true)
        .build(),
    )
    // A null intent, as on a system restart, or any other action ends this start without scanning.
    if (intent?.action != ACTION_START_SCAN) {
      // stopSelf(startId) only stops the service when this is the latest start, so a scan begun by
      // a newer start keeps running.
      stopSelf(startId)
      return START_NOT_STICKY
    }
    // Only the exact string "full" forces a rescan of every root. A missing or different mode
    // refreshes just the stale roots.
    val full = intent.getStringExtra(EXTRA_SCAN_MODE) == SCAN_MODE_FULL
    scope.launch {
      try {
        repository.refreshIfStale(force = full, userInitiated = false)
      } finally {
        // In finally, so the library listeners are told and the service stops even when the scan
        // throws or is cancelled.
        MediaLibraryEvents.notifyChanged()
        stopSelf(startId)
      }
    }
    // Not sticky, so the system does not recreate the service to resume a scan after the process
    // is killed.
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    // Cancels a scan still in flight. Its finally block still runs.
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    /**
     * The intent action and extra a caller uses to ask for a scan. SCAN_MODE_FULL is the only mode
     * value checked.
     */
    const val ACTION_START_SCAN = "xyz.jalvator.rex.service.action.START_SCAN"
    const val EXTRA_SCAN_MODE = "scan_mode"
    const val SCAN_MODE_FULL = "full"
    private const val CHANNEL_ID = "media_index_scan"
    private const val NOTIFICATION_ID = 4101
  }
}
