/*
 * Binds the add-on's service on demand and maps its Bundle replies into the app's status, stream
 * and quality models. The bound binder is cached in service, which the shared connection sets on
 * connect and clears on disconnect. bindLock lets one caller bind at a time, and each new bind
 * unbinds the previous connection first. getStatus and resolveStream make one remote call on the
 * IO dispatcher. runUpdate instead waits for a callback or for the add-on's death. Failures come
 * back as values: NotInstalled, a failed ResolvedStream or a message string.
 */
package xyz.jalvator.rex.domain.ytdl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.addon.ytdl.ipc.IYtDlService
import xyz.jalvator.rex.addon.ytdl.ipc.`IYtDlService$Stub`
import xyz.jalvator.rex.domain.ytdl.model.AudioTrack
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume

/**
 * The app's side of the REX-Ytdlp add-on, a separate app that resolves web pages into streams
 * with yt-dlp: binds its IYtDlService and turns its Bundles into the domain models. With the
 * add-on absent every call answers so instead of failing.
 */
class YtDlClient(private val context: Context) {
  /**
   * Volatile so that the unlocked check in getService sees a binder that a ServiceConnection
   * callback set on the main thread.
   */
  @Volatile private var service: IYtDlService? = null
  /**
   * Connection of the latest bind, kept so it can be unbound before binding again; it is only
   * assigned under bindLock.
   */
  private var boundConnection: ServiceConnection? = null
  private val bindLock = Mutex()

  /**
   * Every per-bind connection forwards to this object, so service always reflects the most recent
   * binding.
   */
  private val connection =
    object : ServiceConnection {
      override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = `IYtDlService$Stub`.asInterface(binder)
      }

      // Once service is null, the next getService call unbinds and binds anew.
      override fun onServiceDisconnected(name: ComponentName?) {
        service = null
      }
    }

  /** Whether the add-on app is installed. */
  fun isAddonInstalled(): Boolean =
    try {
      // Throws NameNotFoundException when the package is absent or not visible to this app.
      context.packageManager.getPackageInfo(ADDON_PACKAGE, 0)
      true
    } catch (_: PackageManager.NameNotFoundException) {
      false
    }

  /** The bound service, binding first; null when the add-on is absent or doesn't answer. */
  suspend fun getService(): IYtDlService? {
    // Fast path that returns the cached binder without taking the lock.
    service?.let { return it }
    if (!isAddonInstalled()) return null
    return bindLock.withLock {
      // Checked again under the lock, because a caller that waited may find the service already
      // bound by the caller before it.
      service?.let { return it }
      // Drops a previous bind that timed out or lost its service; runCatching absorbs the throw
      // that comes from unbinding a connection that is no longer registered.
      boundConnection?.let { runCatching { context.unbindService(it) } }
      // After 5 s with no connection this returns null, but the bind stays registered and may
      // still set service later.
      withTimeoutOrNull(BIND_TIMEOUT_MS) {
      suspendCancellableCoroutine { cont ->
        val intent = Intent(SERVICE_ACTION).setPackage(ADDON_PACKAGE)
        val bound =
          context.bindService(
            intent,
            object : ServiceConnection {
              override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                connection.onServiceConnected(name, binder)
                // Resumes only while the wait is still live, so a later reconnect updates service
                // without touching a call that has already finished.
                if (cont.isActive) cont.resume(service)
              }

              override fun onServiceDisconnected(name: ComponentName?) {
                connection.onServiceDisconnected(name)
              }
            }.also { boundConnection = it },
            Context.BIND_AUTO_CREATE,
          )
        // bindService returns false when the service cannot be found or bound, and the caller then
        // gets null at once instead of waiting out the timeout.
        if (!bound && cont.isActive) cont.resume(null)
      }
    }
    }
  }

  /** The add-on's yt-dlp status, or [YtdlpStatus.NotInstalled] without the add-on. */
  suspend fun getStatus(): YtdlpStatus {
    val remote = getService() ?: return YtdlpStatus.NotInstalled
    // A remote call that throws is also reported as NotInstalled.
    val bundle =
      withContext(Dispatchers.IO) { runCatching { remote.getStatus() }.getOrNull() } ?: return YtdlpStatus.NotInstalled
    // is_installed falls back to whether a version string was sent, so a Bundle that has only a
    // version still counts as installed.
    return YtdlpStatus(
      version = bundle.getString("version"),
      channel = bundle.getString("channel"),
      commitHash = bundle.getString("commit_hash"),
      origin = bundle.getString("origin"),
      variant = bundle.getString("variant"),
      isInstalled = bundle.getBoolean("is_installed", bundle.getString("version") != null),
    )
  }

  /** Resolves [url] with the add-on; a failed result (never a throw) tells why when it can't. */
  suspend fun resolveStream(url: String, options: Bundle): ResolvedStream {
    // Checked first so that a missing add-on reports ADDON_MISSING rather than the no-answer
    // message.
    if (!isAddonInstalled()) return failure(ADDON_MISSING)
    val remote = getService() ?: return failure("REX-Ytdlp add-on did not answer")
    val bundle =
      withContext(Dispatchers.IO) {
        try {
          remote.resolveStream(options, url)
        } catch (e: Exception) {
          Log.e(TAG, "resolveStream failed", e)
          // The cause goes only to the log; the null becomes the returned-nothing failure below.
          return@withContext null
        }
      } ?: return failure("REX-Ytdlp add-on returned nothing")
    return bundle.toResolvedStream()
  }

  /**
   * Has the add-on update its yt-dlp (nightly builds when [preferNightly]); its download and
   * install progress go to [onProgress]. The answer: "done", "up to date", or what went wrong.
   */
  suspend fun runUpdate(preferNightly: Boolean, onProgress: (Int) -> Unit): String {
    val remote = getService() ?: return ADDON_MISSING
    // the add-on answers once, one-way, on its own time
    val result = CompletableDeferred<String>()
    val callback =
      object : IUpdateCallback.Stub() {
        override fun onDownloadProgress(progress: Int) = onProgress(progress)

        override fun onInstallProgress(progress: Int) = onProgress(progress)

        override fun onSuccess() {
          result.complete("done")
        }

        override fun onFailure(errorMessage: String?) {
          result.complete(errorMessage ?: "failed")
        }

        override fun onUpToDate() {
          result.complete("up to date")
        }
      }
    // If the add-on process dies before answering, this completes the result so that await does
    // not hang. complete ignores every call after the first, so only the earliest outcome counts.
    val death = IBinder.DeathRecipient { result.complete("REX-Ytdlp add-on stopped") }
    return try {
      // linkToDeath throws if the binder is already dead, and that throw lands in the generic
      // catch below.
      remote.asBinder().linkToDeath(death, 0)
      withContext(Dispatchers.IO) { remote.runUpdate(preferNightly, callback) }
      // The outcome arrives through the callback or the death recipient, so the wait happens here
      // and not on the remote call.
      result.await()
    } catch (e: CancellationException) {
      // Rethrown so that a cancelled caller stops waiting instead of getting a failure message.
      throw e
    } catch (e: Exception) {
      Log.e(TAG, "Error running update", e)
      e.message ?: "failed"
    } finally {
      // Unlinked on every path; an unlink that fails because the binder is already gone is
      // ignored.
      runCatching { remote.asBinder().unlinkToDeath(death, 0) }
    }
  }

  /**
   * A ResolvedStream with success false, empty lists and maps, zero duration and null fields,
   * carrying only the message.
   */
  private fun failure(message: String) =
    ResolvedStream(false, null, null, emptyList(), null, 0, null, null, emptyMap(), emptyMap(), emptyList(), message)

  /**
   * Turns a nested Bundle into a map, dropping non-string values; a missing key gives an empty
   * map.
   */
  private fun Bundle.stringMap(key: String): Map<String, String> =
    getBundle(key)?.let { b -> b.keySet().mapNotNull { k -> b.getString(k)?.let { k to it } }.toMap() } ?: emptyMap()

  /**
   * Uses the untyped getter that newer Android versions deprecate; a missing key gives an empty
   * list.
   */
  @Suppress("DEPRECATION")
  private fun Bundle.bundles(key: String): List<Bundle> = getParcelableArrayList<Bundle>(key).orEmpty()

  /**
   * Missing keys take Bundle defaults: false for flags, 0 for numbers and null for strings. Ids,
   * labels and track URLs become empty strings instead.
   */
  private fun Bundle.toResolvedStream(): ResolvedStream =
    ResolvedStream(
      isSuccess = getBoolean("success"),
      videoUrl = getString("video_url"),
      audioUrl = getString("audio_url"),
      audioTracks =
        bundles("audio_tracks").map {
          AudioTrack(it.getString("url").orEmpty(), it.getString("lang"), it.getString("codec"), it.getLong("bitrate"), it.getString("label"))
        },
      title = getString("title"),
      durationSeconds = getInt("duration"),
      thumbnailUrl = getString("thumbnail"),
      uploader = getString("uploader"),
      httpHeaders = stringMap("headers"),
      subtitles = stringMap("subtitles"),
      availableQualities =
        bundles("qualities").map {
          VideoQuality(
            id = it.getString("id").orEmpty(),
            label = it.getString("label").orEmpty(),
            height = it.getInt("height"),
            fps = it.getInt("fps"),
            bitrate = it.getLong("bitrate"),
            codec = it.getString("codec"),
            videoUrl = it.getString("video_url"),
            audioUrl = it.getString("audio_url"),
            isAudioOnly = it.getBoolean("audio_only"),
          )
        },
      errorMessage = getString("error"),
    )

  companion object {
    private const val TAG = "YtDlClient"

    /** The add-on app, and the action its IYtDlService is bound by. */
    const val ADDON_PACKAGE = "xyz.jalvator.rex.addon.ytdl"
    // The intent uses this action together with ADDON_PACKAGE, so it only reaches the add-on's own
    // service.
    const val SERVICE_ACTION = "xyz.jalvator.rex.addon.ytdl.ipc.IYtDlService"
    const val ADDON_MISSING = "REX-Ytdlp add-on is not installed"
    // How long getService waits for onServiceConnected before giving up.
    private const val BIND_TIMEOUT_MS = 5_000L
  }
}
