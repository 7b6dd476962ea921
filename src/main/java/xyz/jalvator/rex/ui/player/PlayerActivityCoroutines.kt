package xyz.jalvator.rex.ui.player

import android.util.Log
import androidx.lifecycle.Lifecycle
import xyz.jalvator.rex.R
import xyz.jalvator.rex.utils.media.SubtitleOps

/**
 * Coroutine implementations for PlayerActivity.
 * These are called from launch blocks in PlayerActivity.onCreate().
 */
/**
 * Coroutine: Observes mini player state manager state changes.
 */
internal suspend fun PlayerActivity.observeMiniPlayerState() {
    // Position data reaches the view model only while mini mode is off and the renderer has
    // started; other emissions are dropped.
    miniPlayerStateManager.state.collect { state ->
        if (!isMiniModeActive && hasRendererStarted) {
            val positionData =
                xyz.jalvator.rex.utils.playback.PlaybackPositionData(
                    currentPosition = state.currentPosition,
                    duration = state.duration,
                    progress = state.progress,
                )
            viewModel.updateMiniPlayerState(positionData)
        }
    }
}

/**
 * Coroutine: Auto-loads external subtitle files if available.
 */
internal suspend fun PlayerActivity.autoloadSubtitles() {
    val networkFilePath = intent.getStringExtra("network_file_path")
    // A value of -1 means no connection id. Subtitles are looked up through the connection only
    // when both extras are present.
    val connectionId = intent.getLongExtra("network_connection_id", -1L)
    if (networkFilePath != null && connectionId != -1L) {
        // Network file subtitles, looked up through the connection
        SubtitleOps.autoloadSubtitles(networkFilePath, connectionId, fileName)
    } else {
        // Local file subtitles
        val path = intentHandler.parsePathFromIntent(intent) ?: return
        // Local files pass -1 as the connection id. If no path can be parsed from the intent,
        // nothing is loaded.
        SubtitleOps.autoloadSubtitles(path, -1L, fileName)
    }
}

/**
 * Coroutine: Observes repeat mode changes and updates MPV's loop-playlist property.
 */
internal suspend fun PlayerActivity.observeRepeatMode() {
    viewModel.repeatMode.collect { mode ->
        val mpvValue = xyz.jalvator.rex.domain.player.RepeatMode.toMpvValue(mode)
        MPVLibrary.setOptionString("loop-playlist", mpvValue)
    }
}

/**
 * Coroutine: Observes shuffle state changes and updates shuffle controller.
 */
internal suspend fun PlayerActivity.observeShuffleEnabled() {
    viewModel.shuffleEnabled.collect { shuffleEnabled ->
        shuffleController?.setEnabled(shuffleEnabled)
    }
}

/**
 * Coroutine: Loads Lua scripts from preferences and updates on changes.
 * Notifies the user about scripts that could not be loaded.
 */
internal suspend fun PlayerActivity.loadLuaScripts() {
    val advancedPreferences = this@loadLuaScripts.advancedPreferences

    // Seeded with the current selection, so an emission equal to it reloads nothing.
    var enabledScripts = advancedPreferences.selectedLuaScripts.get()

    advancedPreferences.selectedLuaScripts.changes().collect { selectedScripts ->
        if (enabledScripts == selectedScripts) return@collect

            val loadedScripts = loadUI(
            currentScripts = enabledScripts,
            selectedScripts = selectedScripts,
        )

        // Updated after loading, so the next change is compared against this selection.
        enabledScripts = selectedScripts

        val failed = loadedScripts
            .map { it.fileName.removeSuffix(".lua") }
            .filter { it !in selectedScripts.toSet() }
            .distinct()
        if (failed.isNotEmpty()) {
            viewModel.displayToast(
                MPVView.ToastLevel.WARN,
                getString(
                    R.string.player_toast_lua_script_skipped,
                    failed.joinToString(", "),
                ),
            )
        }
    }
}

/**
 * Coroutine: Observes external audio EOF events.
 * When external audio finishes, advance to next playlist item.
 */
internal suspend fun PlayerActivity.observeExternalAudioEof() {
    viewModel.externalAudioEofEvent.collect {
        if (isTearingDown) return@collect
        // Combine the pending resume flag with the MPV core-idle property. If the player has
        // already left the file-loaded state OR a session resume is pending, another chain
        // owns this advance and nothing is done here.
        val fileLoadedValue = MPVLibrary.getPropertyBoolean("file-loaded") ?: false
        // A missing property reads as false, so an unknown file-loaded state counts as not loaded.
        val coreIdleValue = MPVLibrary.getPropertyBoolean("core-idle") ?: false
        if (mediaReloadCoordinator.isResumeInProgress || shouldActivateAutoPip() ||
            !fileLoadedValue || coreIdleValue
        ) {
            Log.d(
                "mpvex",
                "External audio EOF: chain in progress " +
                    "(pendingSessionResume=${mediaReloadCoordinator.isResumeInProgress}, " +
                    "pip=${shouldActivateAutoPip()}, " +
                    "file-loaded=$fileLoadedValue, core-idle=$coreIdleValue) — deferring",
            )
            // Every bail-out path clears the pending EOF and saves the position at once. If a file
            // is still loaded, it also pauses instead of advancing.
            viewModel.consumeExternalAudioEofPending()
            mediaReloadCoordinator.updatePlaybackPositionImmediate()
            if (fileLoadedValue) {
                viewModel.setPlayWhenReady(false)
                getPlayer().paused = true
            }
            return@collect
        }
        val lifecycleState = lifecycle.currentState
        // Advancing is allowed only while the activity is STARTED or RESUMED.
        if (!(lifecycleState == Lifecycle.State.RESUMED || lifecycleState == Lifecycle.State.STARTED)) {
            Log.d(
                "mpvex",
                "External audio EOF: lifecycle=$lifecycleState (not RESUMED), skipping advance",
            )
            viewModel.consumeExternalAudioEofPending()
            mediaReloadCoordinator.updatePlaybackPositionImmediate()
            if (fileLoadedValue) {
                viewModel.setPlayWhenReady(false)
                getPlayer().paused = true
            }
            return@collect
        }
        // An A-B loop with either point set keeps playback on the current file.
        if (loopController?.getLoopState()?.let { it.a != null || it.b != null } == true) {
            Log.d("mpvex", "External audio EOF: A-B loop is active, skipping advance")
            viewModel.consumeExternalAudioEofPending()
            mediaReloadCoordinator.updatePlaybackPositionImmediate()
            if (fileLoadedValue) {
                viewModel.setPlayWhenReady(false)
                getPlayer().paused = true
            }
            return@collect
        }
        // The pending flag is cleared here too, so no path leaves an EOF outstanding.
        viewModel.consumeExternalAudioEofPending()
        playlistController.playlistAutoAdvance()
    }
}

/**
 * Coroutine: Retrieves last playback position from database.
 */
internal suspend fun PlayerActivity.lastPlaybackPosition(): Int? {
    val videoData = playbackStateRepository.getVideoDataByTitle(mediaIdentifier)
    // A stored position of 3 or less is treated as no saved position.
    return videoData?.lastPosition?.takeIf { it > 3 }
}

/**
 * Coroutine: Extracts thumbnail/cover art and updates MiniPlayerState.
 */
internal suspend fun PlayerActivity.updateMiniPlayerThumbnail() {
    // Falls back to the intent URI when the playlist has no current item. With neither, the
    // artwork is null, and null is also shared with the service.
    val currentUri = viewModel.playlistManager.getCurrentUri() ?: intentHandler.extractUriFromIntent(intent)
    val artworkUri = currentUri?.let { extractThumbnailOrCoverArt(it) }

    // Share the artwork with the media playback service.
    MediaPlaybackService.thumbnail = artworkUri

    miniPlayerStateManager.updateState(
        artworkBitmap = artworkUri,
    )
}
