/*
 * Extension and top-level helpers that Compose screens and the player call for one-off actions:
 * restarting the shorts feed after stopping playback, starting cursor drag and tap detectors,
 * sharing logs through a file provider, blacklisting selected folders, recording load errors,
 * updating mini-player thumbnails, loading an M3U playlist or a direct URL into the player, and
 * pruning Lua script selections. The functions share no state of their own. Each one reads and
 * writes state passed in by its caller or reachable from its receiver, such as preferences, view
 * models, `MutableState` holders and the player activity.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.content.FileProvider
import androidx.lifecycle.coroutineScope
import `is`.xyz.jalvator.MPVLib
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.feature.webshare.WebShareManager.WebShareState
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.presentation.crash.CrashActivity
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.folderlist.FolderListViewModel
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.HeadlessPlaybackController
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreen
import xyz.jalvator.rex.utils.media.M3UParseResult

/**
 * Stops the headless controller only when it reports an active session or owns the native one,
 * then clears the mini-player, finishes any background player and reloads shorts using the
 * screen's own `initialVideoPath` and `blockedOnly`.
 */
internal suspend fun ShortsScreen.restartAfterStop(
  headlessPlaybackController: HeadlessPlaybackController,
  miniPlayerStateManager: MiniPlayerStateManager,
  viewModel: ShortsViewModel,
) {
  if (headlessPlaybackController.isSessionActive ||
    headlessPlaybackController.ownsNativeSession
  ) {
    headlessPlaybackController.stop()
  }
  miniPlayerStateManager.clearState()
  PlayerActivity.finishBackgroundInstance()
  viewModel.loadShorts(initialVideoPath, blockedOnly)
}

internal fun PointerInputScope.launchCursorHandles(
  scope: CoroutineScope,
  observer: TextDragObserver,
  manager: TextFieldSelectionManager,
) {
  // The two detectors run in separate coroutines so that both run side by side rather than one
  // waiting for the other to finish.
  scope.launch {
    detectCursorDrag(observer)
  }
  scope.launch {
    detectCursorTap(manager)
  }
}

/**
 * This is a single check, not a wait: if a share is running or either queue is non-empty,
 * `onComplete` is skipped and the caller must check again later.
 */
internal fun runWhenIdle(webShareState: MutableState<WebShareState>,
  restoreQueue: List<*>,
  keepQueue: List<*>,
  onComplete: () -> Unit,
) {
  if (!webShareState.value.isRunning && restoreQueue.isEmpty() && keepQueue.isEmpty()) {
    onComplete()
  }
}

internal suspend fun Activity.shareLogs(logcat: String, playerLogs: String, mpvLogs: String) {
  val file = File(cacheDir, "mpvex_logs.txt")
  // Deleting and recreating the file means `appendText` writes onto an empty file instead of
  // adding to logs from an earlier share.
  if (file.exists()) file.delete()
  file.createNewFile()
  file.appendText(CrashActivity.concatLogs(logcat, playerLogs, mpvLogs))
  // The authority string has to match the `FileProvider` declared for the app, or `getUriForFile`
  // throws.
  val log: Uri = FileProvider.getUriForFile(this@shareLogs, "xyz.jalvator.rex.preview.provider", file)
  val shareIntent: Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_STREAM, log)
    // Putting the URI in `clipData` lets the read-grant flag cover it, because Android applies
    // that flag to data and clip URIs.
    clipData = ClipData.newRawUri(null, log)
    type = "text/plain"
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
  }
  startActivity(
    Intent.createChooser(
      shareIntent,
      getString(R.string.crash_screen_share),
    ),
  )
}

internal fun SelectionManager.blacklistSelectedFolders(
  foldersPreferences: FoldersPreferences,
  viewModel: FolderListViewModel,
  context: Context,
) {
  val blacklisted = foldersPreferences.blacklistedFolders.get().toMutableSet()
  // The set absorbs paths that are already blacklisted, so selecting them again adds nothing.
  for (folder in selectedItems) {
    blacklisted.add(folder.path)
  }
  foldersPreferences.blacklistedFolders.set(blacklisted)
  clear()
  viewModel.refresh(false)
  Toast
    .makeText(
      context,
      R.string.pref_folders_blacklisted,
      Toast.LENGTH_SHORT,
    ).show()
}

internal fun showError(
  exception: Exception,
  fallbackMessage: String,
  errorMessage: MutableState<String>,
  isLoading: MutableState<Boolean>,
) {
  // A null exception message falls back to `fallbackMessage`, and loading is always switched off
  // so the screen leaves its spinner.
  errorMessage.value = exception.message ?: fallbackMessage
  isLoading.value = false
}

internal fun HeadlessPlaybackController.updateThumbnails(first: Bitmap, second: Bitmap, third: Bitmap) {
  // The arguments map in order to the current, previous and next thumbnails.
  miniPlayerStateManager.updateState(
    thumbnail = first,
    previousThumbnail = second,
    nextThumbnail = third,
  )
}

internal suspend fun PlayerPlaylistLoader.loadM3uOrPlayDirectly(url: String, result: M3UParseResult) {
  if (result is M3UParseResult.Success && result.items.isNotEmpty()) {
    // Success and not empty
    val items = result.items
    // Both lists are built from the same items in the same order, so index 0 of the URIs lines up
    // with title 0.
    val uris = items.map { Uri.parse(it.url) }
    val titles = items.map { it.title }

    // Set playlist in manager
    activity.viewModel.playlistManager.setPlaylist(
      items = uris,
      startIndex = 0,
      loadSavedPositions = true,
      preservedTitles = titles,
    )

    // Start playback from first item
    loadPlaylistItemInternal(0)
    activity.viewModel.setMediaTitle(result.playlistName)

    Log.d("mpvex", "Loaded M3U playlist '${result.playlistName}' with ${result.items.size} items")
  } else {
    // Failed or empty -> Treat as HLS/Normal URL
    Log.d("mpvex", "M3U parsing failed or HLS stream. Playing directly: $url")
    
    // Reset state and prevent auto-play
    if (activity.mpvInitialized) {
        // Both calls ignore failures, so a player that rejects them still goes on to load the URL
        // below.
        PlayerActivity.safeSetPropertyString("vid", "no")
        runCatching { MPVLib.setPropertyBoolean("pause", true) }
    } else {
        // Start paused unless autoplay is on and nothing will be resumed
        val preferences = activity.playerPreferences
        // For example, with autoplay on, save-on-quit off and resume mode `Never`, the file starts
        // playing; any other combination starts paused.
        if (!preferences.autoplayOnOpen.get() || preferences.savePositionOnQuit.get() || preferences.resumePlaybackMode.get() != ResumePlaybackMode.Never) {
            runCatching { MPVLib.setPropertyBoolean("pause", true) }
        }
    }

    // A running player gets a `loadfile` command off the main thread, while a player that is not
    // yet started only stores the path for when it starts.
    if (activity.mpvInitialized) {
      activity.lifecycle.coroutineScope.launch(Dispatchers.Default) {
        MPVLib.command(arrayOf("loadfile", url))
      }
    } else {
      activity.player.filePath = url
    }
  }
}

internal fun LuaScriptsScreen.syncLuaScripts(
  scripts: List<String>,
  availableScripts: MutableState<List<String>>,
  isLoading: MutableState<Boolean>,
  advancedPreferences: AdvancedPreferences,
) {
  val sortedScripts = scripts.sorted()
  availableScripts.value = sortedScripts
  isLoading.value = false
  // Drop selections whose scripts are no longer listed.
  val selected = advancedPreferences.selectedLuaScripts.get()
  // For example, with selected {a, b} and scripts [b, c], the filter keeps [b]; the sizes differ,
  // so {b} is saved. When nothing drops out, the preference is not written.
  val stillPresent = selected.filter { it in sortedScripts }
  if (stillPresent.size != selected.size) {
    advancedPreferences.selectedLuaScripts.set(stillPresent.toSet())
  }
}
