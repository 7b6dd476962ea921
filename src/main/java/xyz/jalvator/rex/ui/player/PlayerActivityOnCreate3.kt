/*
 * These collectors and helpers, run from activity creation, mirror view-model and preference flows
 * into the UI, load external subtitles and refresh the mini-player thumbnail. The collect-based
 * functions return only when their flow completes, so each needs its own coroutine.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.media.SubtitleOps

internal suspend fun observeMiniPlayerState(activity: PlayerActivity) {
  activity.miniPlayerStateManager.state.collect { miniPlayerState ->
    if (miniPlayerState.isPlaying != activity.viewModel.isPlayingState.value) {
      activity.viewModel.setPlayingState(miniPlayerState.isPlaying)
    }
  }
}

internal suspend fun loadIntentSubtitles(activity: PlayerActivity) {
  val networkFilePath = activity.intent.getStringExtra("network_file_path")
  val connectionId = activity.intent.getLongExtra("network_connection_id", -1L)
  // -1L marks a missing connection id, and both extras must be present for the file to be treated
  // as a network file.
  if (networkFilePath != null && connectionId != -1L) {
    val fileName = activity.fileName
    withContext(Dispatchers.IO) {
      SubtitleOps.loadExternalSubtitles(networkFilePath, connectionId, fileName)
    }
  } else {
    // Local files carry no connection id
    val path = activity.intentHandler.parsePathFromIntent(activity.intent) ?: return
    val fileName = activity.fileName
    withContext(Dispatchers.IO) {
      SubtitleOps.loadExternalSubtitles(path, -1L, fileName)
    }
  }
}

internal suspend fun observeRepeatMode(activity: PlayerActivity) {
  activity.viewModel.repeatMode.collect { repeatMode ->
    activity.updateRepeatModeUI(repeatMode)
    activity.lastObservedRepeatMode = repeatMode
  }
}

internal suspend fun observeShuffleEnabled(activity: PlayerActivity) {
  activity.viewModel.shuffleEnabled.collect { shuffleEnabled ->
    activity.updateShuffleModeUI(shuffleEnabled)
    activity.lastObservedShuffleEnabled = shuffleEnabled
  }
}

internal suspend fun collectLuaScripts(activity: PlayerActivity) {
  val selectedLuaScripts = activity.advancedPreferences.selectedLuaScripts
  // The starting value is kept so the first emission can be diffed against it, and after each
  // apply the new list becomes the baseline.
  var previousScripts = selectedLuaScripts.get()
  selectedLuaScripts.changes().collect { newScripts ->
    activity.applyLuaScriptChanges(previousScripts, newScripts)
    previousScripts = newScripts
  }
}

internal suspend fun observeExternalAudioEof(activity: PlayerActivity) {
  activity.viewModel.externalAudioEofEvent.collect { trackId ->
    activity.handleExternalAudioEof(trackId)
  }
}

internal suspend fun updateMiniPlayerThumbnail(activity: PlayerActivity) {
  // The playlist's current item takes priority over the intent uri, and if neither gives a uri,
  // the thumbnail is set to null in both places.
  val currentUri =
    activity.viewModel._playlistManager.getCurrentUri()
      ?: activity.intentHandler.extractUriFromIntent(activity.intent)
  val thumbnail = currentUri?.let { activity.extractThumbnailOrCoverArt(it) }
  MediaPlaybackService.thumbnail = thumbnail
  activity.miniPlayerStateManager.updateState(thumbnail = thumbnail)
}
