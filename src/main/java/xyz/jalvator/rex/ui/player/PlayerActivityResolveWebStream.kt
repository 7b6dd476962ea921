/*
 * Resolves a web page URL into a playable stream through the app's yt-dlp client, or falls back to
 * direct MPV playback when resolution fails. On success it adds a Referer if one is missing, sends
 * the User-Agent and other headers to MPV properties, updates the title and media identifier, and
 * stores the resolved stream, subtitles and audio tracks on the activity. It then picks the
 * current quality and builds loadfile options from the autoplay and resume preferences. A separate
 * helper loads playlist thumbnails off the main thread into a shared LRU cache, locking on the
 * cache object.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.controls.components.sheets.LRUBitmapCache
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem

suspend fun PlayerActivity.resolveWebStream(url: String) {
  Log.d("mpvex", "Resolving web stream URL via REX Ytdlp: $url")
  val ytDlClient = this.ytDlClient
  val ytdlPrefs = ytdlPreferences
  val extractionOptions = ytdlPrefs.buildExtractionOptions()

  val resolved = ytDlClient.resolveStream(url, extractionOptions)

  // Success needs both isSuccess and a non-blank videoUrl; any other result goes to the
  // direct-playback fallback at the end.
  if (resolved.isSuccess && resolved.videoUrl != null && resolved.videoUrl.isNotBlank()) {
    Log.d("mpvex", "Stream resolved successfully: ${resolved.title}, isDASH=${resolved.isDASH()}")

    var headers = resolved.httpHeaders.toMutableMap()

    if (url.isNotBlank()) {
      val originalUri = runCatching { url.toUri() }.getOrNull()
      if (originalUri != null) {
        val host = originalUri.host?.lowercase() ?: ""
        // The check ignores case, so a "referer" header from the resolver is not duplicated.
        val hasReferer = headers.keys.any { it.equals("Referer", ignoreCase = true) }

        if (!hasReferer) {
          if (host.contains("youtube.com") || host.contains("youtu.be")) {
            headers["Referer"] = "https://www.youtube.com/"
          } else if (host.isNotBlank()) {
            // For other hosts the Referer is the extracted domain plus a trailing slash; if
            // extraction returns null, no Referer is added.
            xyz.jalvator.rex.utils.media.HttpUtils
              .extractRefererDomain(originalUri)
              ?.let { headers["Referer"] = "$it/" }
          }
        }
      }
    }

    val userAgent = headers.entries.find { it.key.equals("User-Agent", ignoreCase = true) }?.value
    // MPV's http-header-fields takes comma-joined "Key: Value" pairs. User-Agent is left out
    // because it is set through the separate user-agent property.
    val nonUaHeaders =
      headers.entries
        .filter { !it.key.equals("User-Agent", ignoreCase = true) }
        .joinToString(",") { "${it.key}: ${it.value}" }

    runCatching {
      if (!userAgent.isNullOrBlank()) {
        MPVLib.setPropertyString("user-agent", userAgent)
      }
    }
    if (nonUaHeaders.isNotBlank()) {
      Log.d("mpvex", "Setting MPV http-header-fields: $nonUaHeaders")
      runCatching { MPVLib.setPropertyString("http-header-fields", nonUaHeaders) }
    } else {
      // Clear any previously set headers when the new stream does not provide them.
      runCatching { MPVLib.setPropertyString("http-header-fields", "") }
    }

    val videoStreamUrl = resolved.videoUrl

    // Falls back from the resolved title to the current non-blank fileName, then to "Web Stream".
    // fileName is updated first so the identifier is built from the new title.
    val resolvedTitle = resolved.title ?: fileName.takeIf { it.isNotBlank() } ?: "Web Stream"
    fileName = resolvedTitle
    mediaIdentifier = getMediaIdentifier(intent, fileName)

    viewModel.setMediaTitle(fileName)
    viewModel.setMediaIdentifier(mediaIdentifier)
    intent.putExtra("title", resolvedTitle)
    runCatching { MPVLib.setPropertyString("force-media-title", resolvedTitle) }

    val isDASH = resolved.isDASH()
    // Separate DASH video and audio are combined into one EDL source with byte-length-prefixed URLs.
    val streamToPlay =
      if (isDASH && resolved.audioUrl != null && resolved.audioUrl.isNotBlank()) {
        val videoLength = videoStreamUrl.toByteArray(Charsets.UTF_8).size
        val audioLength = resolved.audioUrl.toByteArray(Charsets.UTF_8).size
        "edl://!new_stream;!no_clip;!no_chapters;%$videoLength%$videoStreamUrl" +
          ";!new_stream;!no_clip;!no_chapters;%$audioLength%${resolved.audioUrl}"
      } else {
        videoStreamUrl
      }

    currentResolvedStream = resolved

    val resolvedSubs = resolved.subtitles
    currentActiveWebSubtitles = resolvedSubs.takeIf { it.isNotEmpty() }
    // Both fields are null when the resolver returned no subtitles.
    pendingWebSubtitles = currentActiveWebSubtitles

    val preferredQuality = ytdlPrefs.qualityPreference.get()
    var selectedQuality =
      resolved.availableQualities.find { q -> q.videoUrl == videoStreamUrl }
        ?: resolved.availableQualities.find { q ->
          q.videoUrl?.substringBefore("?") == videoStreamUrl.substringBefore("?")
        }

    // "audio_only" picks the first audio-only entry, and a numeric preference such as "720" picks
    // height 720. Otherwise the first entry is used, and the result stays null for an empty list.
    if (selectedQuality == null) {
      if (preferredQuality == "audio_only") {
        selectedQuality = resolved.availableQualities.find { it.isAudioOnly }
      }

      if (selectedQuality == null) {
        val targetHeight = preferredQuality.toIntOrNull()
        if (targetHeight != null) {
          selectedQuality = resolved.availableQualities.find { it.height == targetHeight }
        }
      }

      if (selectedQuality == null) {
        selectedQuality = resolved.availableQualities.firstOrNull()
      }
    }

    viewModel.availableVideoQualities.value = resolved.availableQualities
    viewModel.currentVideoQuality.value = selectedQuality

    Log.d("mpvex", "Starting playback of streamToPlay: $streamToPlay (isDASH=$isDASH)")
    val audioTracks = resolved.audioTracks
    Log.i("YtdlIpc", "attach point: resolved.audioTracks=${audioTracks.size}")
    pendingRemoteAudio = if (audioTracks.isNotEmpty()) audioTracks else null

    val autoplay = playerPreferences.autoplayOnOpen.get()
    runCatching {
      MPVLib.setPropertyBoolean("pause", !autoplay)
    }
    val resumeMode = playerPreferences.resumePlaybackMode.get()
    // Ask mode applies the saved position only when autoResumeOnAsk is on; other modes never apply
    // it.
    val shouldApplySavedPosition =
      when (resumeMode) {
        ResumePlaybackMode.Always -> true
        ResumePlaybackMode.Ask -> playerPreferences.autoResumeOnAsk.get()
        else -> false
      }
    val savedPosition =
      if (playerPreferences.savePositionOnQuit.get() && shouldApplySavedPosition) {
        withContext(Dispatchers.IO) { viewModel.getVideoSavedPosition() }
      } else null
    val defaultArgs = mutableListOf<String>()
    defaultArgs.add(
      if (autoplay) {
        "pause=no"
      } else {
        "pause=yes"
      }
    )
    // start= is only useful on the loadfile path, which is the only one that receives these
    // options.
    if (mpvInitialized && savedPosition != null) {
      defaultArgs.add("start=$savedPosition")
      startedAtSavedPosition = true
    }
    // flatten-editions is added for DASH sources.
    if (isDASH) {
      defaultArgs.add("flatten-editions=yes")
    }

    val arg = defaultArgs.joinToString(",")

    // loadfile with "replace" and index -1 replaces the current file with the comma-joined
    // options. The uninitialized path passes no options.
    if (mpvInitialized) {
      lifecycleScope.launch(Dispatchers.Default) {
        MPVLib.command(arrayOf("loadfile", streamToPlay, "replace", "-1", arg))
      }
    } else {
      player.playFile(streamToPlay)
    }

  } else {
    Log.w("mpvex", "Failed to resolve stream via yt-dlp: ${resolved.errorMessage}. Attempting direct MPV playback as fallback.")
    // Fallback: try to play the URL directly with MPV
    playDirectMedia(url)
  }
}

/**
 * Fetches one playlist thumbnail into bitmapState and caches it by itemUri.
 */
private suspend fun loadWebThumbnail(
  isLandscape: Boolean,
  thumbnailCache: LRUBitmapCache,
  itemUri: String,
  context: android.content.Context,
  item: PlaylistItem,
  bitmapState: androidx.compose.runtime.MutableState<android.graphics.Bitmap?>
) {
  // In landscape and on a cache hit it returns without touching bitmapState.
  if (isLandscape) return

  val cached = synchronized(thumbnailCache) {
    thumbnailCache.get(itemUri)
  }
  if (cached != null) return

  val bitmap =
    withContext(Dispatchers.IO) {
      xyz.jalvator.rex.utils.media.MediaThumbnailUtils.getPlaylistItemThumbnail(
        context,
        item.uri,
        itemUri
      )
    }
  // The state is set even to null, but only non-null bitmaps go into the cache.
  bitmapState.value = bitmap
  if (bitmap != null) {
    synchronized(thumbnailCache) {
      thumbnailCache.put(itemUri, bitmap)
    }
  }
}
