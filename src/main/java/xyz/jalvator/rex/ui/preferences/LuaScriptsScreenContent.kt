/*
 * Suspend helpers for the player and preference screens that take Compose state holders from their
 * callers and write loading flags, results and errors back into them. Slow work such as file
 * reads, database or cache clears and status queries runs inside these helpers, sometimes on the
 * IO dispatcher, and UI callbacks are switched to the main dispatcher. Each helper sets its busy
 * flag before the work and clears it afterwards, so callers must pass the same state objects their
 * UI observes. The URI lookup and rename helpers also keep the media index, history and playback
 * state in step with the file on disk.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import androidx.navigation3.runtime.NavBackStack
import com.github.pelriren.fsaf.FileManager
import `is`.xyz.jalvator.MPVLib
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.player.managers.PlaybackManager
import xyz.jalvator.rex.ui.player.managers.SubtitleManager
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.MediaThumbnailUtils
import xyz.jalvator.rex.utils.media.PlaybackStateOps
import xyz.jalvator.rex.utils.permission.PermissionUtils
import xyz.jalvator.rex.utils.storage.FileTypeUtils

// --- LuaScriptsScreen.Content helpers ---

suspend fun loadLuaScripts(
  context: Context,
  mpvConfStorageLocation: MutableState<String>,
  isLoading: MutableState<Boolean>,
  availableScripts: MutableState<List<String>>,
  preferences: AdvancedPreferences,
) {
  // A blank location means no folder is configured, so loading simply stops and availableScripts
  // keeps whatever it held.
  if (mpvConfStorageLocation.value.isBlank()) {
    isLoading.value = false
  } else {
    // isLoading is passed on to readAvailableScripts, so on this path this function never clears
    // it itself.
    withContext(Dispatchers.IO) {
      readAvailableScripts(
        context,
        mpvConfStorageLocation,
        availableScripts,
        isLoading,
        preferences,
      )
    }
  }
}

// --- Frame stepping helpers ---

suspend fun CoroutineScope.seekFrameBackLoop(
  isPaused: Boolean?,
  onPause: () -> Unit,
  onUpdatePosition: () -> Unit,
) {
  // A null state counts as not paused, so onPause runs unless paused is known to be true, and the
  // step waits 50 ms after it.
  if (isPaused != true) {
    onPause()
    delay(50)
  }
  // Cancellation and mpv availability are checked after the delay and before MPVLib is touched.
  if (!isActive) return
  if (!PlaybackManager.canAccessMpv()) return
  try {
    // The no-osd prefix keeps mpv from showing its on-screen display for the step; any Throwable
    // is swallowed, so the wait and position update still follow.
    MPVLib.command("no-osd", "frame-back-step")
  } catch (e: Throwable) {
    // Frame stepping failures are ignored
  }
  // Waits 100 ms after the step, then refreshes the position only if the coroutine is still active
  // and mpv can still be accessed.
  delay(100)
  if (isActive && PlaybackManager.canAccessMpv()) {
    onUpdatePosition()
  }
}

/**
 * Same sequence as seekFrameBackLoop, but sends frame-step to move one frame forward.
 */
suspend fun CoroutineScope.seekFrameLoop(
  isPaused: Boolean?,
  onPause: () -> Unit,
  onUpdatePosition: () -> Unit,
) {
  if (isPaused != true) {
    onPause()
    delay(50)
  }
  if (!isActive) return
  if (!PlaybackManager.canAccessMpv()) return
  try {
    MPVLib.command("no-osd", "frame-step")
  } catch (e: Throwable) {
    // Frame stepping failures are ignored
  }
  delay(100)
  if (isActive && PlaybackManager.canAccessMpv()) {
    onUpdatePosition()
  }
}

// --- SubtitleManager helpers ---

suspend fun searchSubtitles(
  subtitleManager: SubtitleManager,
  query: String,
  seasonNumber: Int?,
  episodeNumber: Int?,
  languageCode: String?,
) {
  // The searching flag and the cleared error are set before the repository call, so the UI drops
  // any old error while the search runs.
  subtitleManager._isSearchingSub.value = true
  subtitleManager._searchError.value = null
  val result = subtitleManager.wyzieRepository.search(
    query,
    seasonNumber,
    episodeNumber,
    languageCode,
  )
  // On success the results replace the previous list and hasSearched is set.
  result.onSuccess { results ->
    subtitleManager._wyzieSearchResults.value = results
    subtitleManager._hasSearched.value = true
  }
  val t = result.exceptionOrNull()
  if (t != null) {
    // Cancellation clears the searching flag and returns, leaving results and hasSearched as they
    // were.
    if (t is CancellationException) {
      subtitleManager._isSearchingSub.value = false
      return
    }
    Log.e("SubtitleManager", "Subtitle search failed", t)
    // Other failures empty the results and reset hasSearched, so the old list is not shown as if
    // it were the answer to this query.
    subtitleManager._wyzieSearchResults.value = emptyList()
    subtitleManager._hasSearched.value = false
    subtitleManager.reportError(t)
  }
  // Reached after success or after a failure that is not a cancellation.
  subtitleManager._isSearchingSub.value = false
}

// --- AdvancedPreferencesScreen helpers ---

suspend fun clearThumbnailsAndNotify(
  context: Context,
  thumbnailRepository: ThumbnailRepository,
  state: MutableState<String?>,
) {
  // runCatching catches any Throwable from the clear, and both outcomes are reported on the main
  // thread.
  runCatching { thumbnailRepository.clearThumbnailCache() }
    .onSuccess {
      withContext(Dispatchers.Main) { notifyThumbnailsCleared(context, state) }
    }
    .onFailure { error ->
      withContext(Dispatchers.Main) { showThumbnailError(context, error, state) }
    }
}

// --- LuaScriptEditorScreen.Content helpers ---

suspend fun loadEditorScript(
  screen: LuaScriptEditorScreen,
  mpvConfStorageLocation: MutableState<String>,
  context: Context,
  scriptContent: MutableState<String>,
  isLoading: MutableState<Boolean>,
) {
  // Nothing is read for a script with no name or when no folder is set, and isLoading is left
  // untouched.
  if (screen.scriptName != null && mpvConfStorageLocation.value.isNotBlank()) {
    withContext(Dispatchers.IO) {
      readEditorScript(
        context,
        screen,
        mpvConfStorageLocation,
        scriptContent,
        isLoading,
      )
    }
  }
}

// --- LuaScriptEditorScreen script deletion ---

suspend fun deleteLuaScript(
  context: Context,
  screen: LuaScriptEditorScreen,
  preferences: AdvancedPreferences,
  mpvConfStorageLocation: MutableState<String>,
  backStack: NavBackStack,
) {
  val selectedLuaScripts = preferences.selectedLuaScripts
  val scriptName = screen.scriptName.orEmpty()
  try {
    // If fromTreeUri returns null, the !! throws, and the catch below reports it as a delete
    // error.
    val root = DocumentFile.fromTreeUri(context, Uri.parse(mpvConfStorageLocation.value))!!
    // A missing root returns silently, with no callback and no change to preferences.
    if (!root.exists()) return
    // Prefer a "scripts" subdirectory when present
    val scriptsDir = root.listFiles().firstOrNull {
      // Matches the first directory named scripts, ignoring case; without one, the root itself is
      // searched.
      it.isDirectory && it.name?.equals("scripts", ignoreCase = true) == true
    }
    val scriptFile = (scriptsDir ?: root).findFile(scriptName)
    if (scriptFile == null || !scriptFile.exists()) return
    // A failed delete returns without a callback and leaves the selection unchanged.
    if (!scriptFile.delete()) return
    // The selection is pruned only after the file is really gone, and only when it held this name.
    val selected = selectedLuaScripts.get()
    if (scriptName in selected) {
      selectedLuaScripts.set(selected - scriptName)
    }
    // The navigation and UI callback runs on the main thread, after the preference has been
    // updated.
    withContext(Dispatchers.Main) { onLuaScriptDeleted(context, screen, backStack) }
  } catch (e: Exception) {
    withContext(Dispatchers.Main) { showLuaScriptDeleteError(context, e) }
  }
}

// --- AdvancedPreferencesScreen database helpers ---

suspend fun clearDatabaseCaches(
  context: Context,
  database: MpvExDatabase,
  state: MutableState<String?>,
) {
  // Both clears share one runCatching, so if the first one throws, the second is skipped and the
  // failure is reported with nothing rolled back.
  runCatching {
    database.videoDataDao().clearAll()
    RecentlyPlayedOps.getHistoryManager().recentlyPlayedRepository.recentlyPlayedDao.clearAll()
  }.onSuccess {
    withContext(Dispatchers.Main) { notifyDatabasesCleared(context, state) }
  }.onFailure { error ->
    withContext(Dispatchers.Main) { showDatabaseClearError(context, error, state) }
  }
}

// --- SubtitlesPreferencesScreen.Content helpers ---

suspend fun fetchFontsFromUri(
  context: Context,
  fileManager: FileManager,
  uri: Uri,
  isLoading: MutableState<Boolean>,
  refreshKey: MutableIntState,
) {
  // isLoading is set before the copy, and the main-thread callback gets both refreshKey and
  // isLoading.
  isLoading.value = true
  copyFontsFromDirectory(context, fileManager, uri.toString())
  withContext(Dispatchers.Main) {
    onFontsCopied(refreshKey, isLoading)
  }
}

// --- YtdlSettingsScreen helpers ---

suspend fun resolveStreamUrl(
  ytDlClient: YtDlClient,
  ytdlPreferences: YtdlPreferences,
  isResolving: MutableState<Boolean>,
  resolvedStream: MutableState<ResolvedStream?>,
  url: MutableState<String>,
) {
  // The previous result is cleared, so an old stream is not shown while a new URL resolves.
  isResolving.value = true
  resolvedStream.value = null
  // Surrounding whitespace is trimmed, and the extraction options are rebuilt from the current
  // preferences on every call.
  val trimmedUrl = url.value.trim()
  val options = ytdlPreferences.buildExtractionOptions()
  resolvedStream.value = ytDlClient.resolveStream(options, trimmedUrl)
  // Only reached if resolveStream returns; if it throws, isResolving stays true.
  isResolving.value = false
}

suspend fun refreshYtdlStatus(
  ytDlClient: YtDlClient,
  isStatusLoading: MutableState<Boolean>,
  isAddonInstalled: MutableState<Boolean>,
  ytdlpStatus: MutableState<YtdlpStatus?>,
) {
  isStatusLoading.value = true
  // The status is fetched on IO only when the addon is installed; otherwise it is set to null.
  isAddonInstalled.value = ytDlClient.isAddonInstalled()
  ytdlpStatus.value = if (isAddonInstalled.value) {
    withContext(Dispatchers.IO) { ytDlClient.getStatus() }
  } else {
    null
  }
  isStatusLoading.value = false
}

// --- Video lookup for a URI ---

suspend fun findVideoForUri(
  uri: Uri,
  context: Context,
): Video {
  // For content URIs the path comes from the _data column, and falls back to the URI string when
  // the query throws, returns null, has no rows or lacks the column.
  val filePath = when (uri.scheme) {
    "content" -> runCatching {
      context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
          val columnIndex = cursor.getColumnIndex("_data")
          if (columnIndex != -1) cursor.getString(columnIndex) else null
        } else {
          null
        }
      }
    }.getOrNull() ?: uri.toString()
    "file" -> uri.path ?: uri.toString()
    else -> uri.toString()
  }
  // The linked set keeps the order and drops duplicates, so a URI whose path equals its string
  // yields one candidate.
  val candidatePaths = linkedSetOf(uri.toString(), filePath)
  // A repository exception counts as a miss, and the first non-null Video wins.
  return candidatePaths.firstNotNullOfOrNull { candidate ->
    runCatching {
      val hybridRepo = MediaThumbnailUtils.hybridMediaIndexRepository
      hybridRepo.getVideoByLocation(candidate)
    }.getOrNull()
  } ?: run {
    // With no index match, a placeholder Video is built, and only absolute paths are read from
    // disk; others get size 0 and time 0.
    val file = if (filePath.startsWith("/")) File(filePath) else null
    val size = file?.length() ?: 0L
    // Timestamps above this threshold are in milliseconds
    val modifiedSec = file?.lastModified()?.let { if (it > 100_000_000_000L) it / 1000L else it } ?: 0L
    val isAudio = FileTypeUtils.isAudioFile(file ?: File(filePath))
    // File URIs take the file name from the path, and other URIs use their last path segment, or
    // Media when there is none.
    val fileName = if (uri.scheme == "file") File(filePath).name else uri.lastPathSegment ?: "Media"
    val parentDir = file?.parentFile
    // The id is the hash of filePath, so the same path always gives the same id; backslashes in
    // the parent path become forward slashes.
    Video(
      filePath.hashCode().toLong(),
      fileName,
      fileName,
      filePath,
      uri,
      0L,
      "",
      size,
      "",
      modifiedSec,
      modifiedSec,
      if (isAudio) "audio/*" else "video/*",
      parentDir?.absolutePath?.replace("\\", "/").orEmpty(),
      parentDir?.name.orEmpty(),
      0,
      0,
      0,
      0f,
      "",
      isAudio,
      null,
      null,
    )
  }
}

// --- Video rename ---

suspend fun renameVideoFile(
  context: Context,
  video: Video,
  newName: String,
): Result<Unit> {
  return try {
    val originalFile = File(video.path)
    // The new file sits in the same parent directory, and newName is used exactly as given.
    val newFile = File(originalFile.parentFile, newName)
    // A missing source or a false result from renameTo returns a failure before any history or
    // index is changed.
    if (!originalFile.exists() || !originalFile.renameTo(newFile)) {
      Log.w("StorageOps", "✗ Rename failed: ${video.displayName}")
      return Result.failure(IllegalStateException("Rename operation failed"))
    }
    // History and playback state move to the new absolute path, and index entries for both the old
    // path and the old URI are removed before listeners are notified.
    RecentlyPlayedOps.getHistoryManager().onVideoRenamed(originalFile.absolutePath, newFile.absolutePath)
    PlaybackStateOps.onVideoRenamed(originalFile.absolutePath, newFile.absolutePath)
    PermissionUtils.StorageOps.removeStaleIndexEntries(listOf(originalFile.absolutePath, video.uri.toString()))
    MediaLibraryEvents.notifyChanged()
    Log.d("StorageOps", "✓ Renamed: ${video.displayName} -> $newName")
    // A scan failure is only logged, so the rename still returns success.
    try {
      MediaScannerConnection.scanFile(
        context,
        arrayOf(newFile.absolutePath),
        null,
        null,
      )
    } catch (e: Exception) {
      Log.w("StorageOps", "Media scan failed after rename: ${e.message}")
    }
    Result.success(Unit)
  } catch (e: Exception) {
    Log.e("StorageOps", "✗ Error renaming ${video.displayName}", e)
    Result.failure(e)
  }
}
