package xyz.jalvator.rex.ui.player

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import `is`.xyz.jalvator.MPVLib
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.jellyfin.remote.reportPlayerFinished
import xyz.jalvator.rex.jellyfin.remote.updatePlaybackInfo

/**
 * A media server's item the player was launched on (by the server's remote control or by its app
 * as external player): the item and media source of its /Videos/{id}/stream link, and the start
 * position the launch asked for ("position", in milliseconds).
 */
data class JellyfinExternalInfo(
  val itemId: String,
  val mediaSourceId: String?,
  val positionMs: Int?,
)

private val ITEM_STREAM_PATH = Regex("/Videos/([^/]+)/stream", RegexOption.IGNORE_CASE)

/** The media-server item whose stream [uri] links to, if it is an item's /Videos/{id}/stream link. */
internal fun jellyfinItemId(uri: Uri): String? = ITEM_STREAM_PATH.find(uri.path.orEmpty())?.groupValues?.get(1)

/** The media-server item this player's intent opens, when its link is an item's stream. */
val PlayerActivity.jellyfinExternalInfo: JellyfinExternalInfo?
  get() {
    val uri = intent?.data ?: return null
    val itemId = jellyfinItemId(uri) ?: return null
    val sourceKey = uri.queryParameterNames.firstOrNull { it.equals("MediaSourceId", ignoreCase = true) }
    return JellyfinExternalInfo(itemId, sourceKey?.let(uri::getQueryParameter), intent.getLongExtra("position", -1L).takeIf { it >= 0 }?.toInt())
  }

/** The player the server's playstate and general commands go to: the last one that loaded a file. */
@Volatile internal var remotePlayer: WeakReference<PlayerActivity>? = null

private var progressReports: Job? = null

private fun positionTicks(): Long = ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) * 10_000_000).toLong()

/**
 * A file loaded: this player takes the server's commands from now on, and the server's reports
 * name its item (none for another file). On a media-server item it tells the server it plays, then
 * reports progress every ten seconds while it plays and at each pause.
 */
internal fun PlayerActivity.startJellyfinReports() {
  remotePlayer = WeakReference(this)
  progressReports?.cancel()
  val client: JellyfinRemoteClient = get()
  val info = jellyfinExternalInfo
  client.currentRemoteItemId = info?.itemId
  if (info == null) return
  val server = client.prefs.serverUrl?.trimEnd('/') ?: return
  val token = client.prefs.accessToken ?: return
  client.currentRemoteMediaSourceId = info.mediaSourceId
  val ticks = positionTicks()
  client.scope.launch { runCatching { client.reportPlaying(server, token, client.prefs.deviceId, info.itemId, info.mediaSourceId, ticks) } }
  val uri = intent.data!!
  progressReports =
    lifecycleScope.launch {
      viewModel.pausedState.collectLatest { paused ->
        if (paused) {
          updatePlaybackInfo(playlistLoader, getCachedThumbnailForUri(uri), uri, positionTicks())
          client.reportRemoteProgress(true)
        }
        while (!paused) {
          delay(10_000)
          client.reportRemoteProgress(false)
        }
      }
    }
}

/**
 * The player closes (before the engine stops) or another intent replaces its media: the server
 * hears the item stopped where it stood, unless the server's Stop command has reported it; from
 * now on reports name no item.
 */
internal fun PlayerActivity.reportJellyfinStopped() {
  val info = jellyfinExternalInfo ?: return
  val client: JellyfinRemoteClient = get()
  if (client.currentRemoteItemId != info.itemId) return
  client.currentRemoteItemId = null
  progressReports?.cancel()
  val server = client.prefs.serverUrl?.trimEnd('/') ?: return
  val token = client.prefs.accessToken ?: return
  val ticks = positionTicks()
  // started here, so the report takes the item's media source before the next item's load replaces it
  client.scope.launch(start = CoroutineStart.UNDISPATCHED) { runCatching { client.reportPlayerFinished(server, token, client.prefs.deviceId, info.itemId, ticks) } }
}
