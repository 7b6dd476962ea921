/*
 * Holds stateless suspend helpers that each work only on the state holders, repositories or
 * clients passed in. They update Compose MutableState, stored preferences and the player model's
 * position fields. They also poll mpv through MPVLib, rebuild or filter the media index on the IO
 * dispatcher, and turn an IPC update callback into a single suspending result.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log

import androidx.compose.runtime.MutableState

import `is`.xyz.jalvator.MPVLib

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import org.koin.core.context.GlobalContext

import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem.VideoItem
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel
import xyz.jalvator.rex.ui.theme.DarkMode

object PlayerViewModelTasks {

    /**
     * Wraps the single item in a list for the batch delete and passes deleteHistory through
     * unchanged.
     */
    suspend fun deleteRecent(vm: RecentlyPlayedViewModel, item: VideoItem, deleteHistory: Boolean) {
        vm.deleteRecentItems(listOf(item), deleteHistory)
    }

    /**
     * Hiding happens at once when nothing is locally available or any last-played path exists.
     * Showing waits 300 ms first, so cancelling the caller during the wait leaves the state
     * unchanged.
     */
    suspend fun updateLocalVisibility(
        hasLocalVideosState: MutableState<Boolean>,
        lastPlayedPaths: List<String>,
        hasLocallyAvailable: Boolean
    ) {
        if (!hasLocallyAvailable || lastPlayedPaths.isNotEmpty()) {
            hasLocalVideosState.value = false
        } else {
            delay(300)
            hasLocalVideosState.value = true
        }
    }

    /**
     * Only the stored preference is written here, never theme.value. For example, theme Light with
     * isDark true stores System, and with isDark false stores Dark.
     */
    suspend fun applyDarkMode(appearancePreferences: AppearancePreferences, theme: MutableState<DarkMode>, isDark: Boolean) {
        delay(50)

        val prefs = appearancePreferences.darkMode

        // Switches to the opposite look, using System where the system setting already gives it
        theme.value.let { currentTheme ->
            when (currentTheme) {
                DarkMode.Dark -> {
                    if (isDark) {
                        prefs.set(DarkMode.Light)
                    } else {
                        prefs.set(DarkMode.System)
                    }
                }
                DarkMode.Light -> {
                    if (isDark) {
                        prefs.set(DarkMode.System)
                    } else {
                        prefs.set(DarkMode.Dark)
                    }
                }
                DarkMode.System -> {
                    if (isDark) {
                        prefs.set(DarkMode.Light)
                    } else {
                        prefs.set(DarkMode.Dark)
                    }
                }
            }
        }
    }

    /**
     * The cache is cleared first and the index is rebuilt only when the flag turns on; loadData
     * runs last whichever way the flag moved.
     */
    suspend fun includeNoMediaChanged(moduleClass: BaseBrowserViewModel, includeNoMedia: Boolean) {
        android.util.Log.d("BaseBrowserViewModel", "includeNoMediaContent changed to $includeNoMedia")
        MediaFileRepository.clearCache()
        if (includeNoMedia) {
            val repository = GlobalContext.get().get<HybridMediaIndexRepository>()
            val count = withContext(Dispatchers.IO) {
                repository.refresh(true)
            }
            // When refresh reports zero items, the stored index is cleared too, also on the IO
            // dispatcher.
            if (count == 0) {
                withContext(Dispatchers.IO) {
                    repository.clearIndex()
                }
            }
        }
        moduleClass.loadData()
    }

    /**
     * Keeps entries whose path contains bucketId anywhere as a substring, converts each one, then
     * drops later items that share an id with an earlier one.
     */
    suspend fun loadVisibleMedia(hybridRepository: HybridMediaIndexRepository, bucketId: String, includeNoMediaContent: Boolean) =
        hybridRepository.visibleMedia(includeNoMediaContent)
            .asSequence()
            .filter { it.path.contains(bucketId) }
            .map { hybridRepository.toVideo(it) }
            .distinctBy { it.id }
            .toList()


    /**
     * Runs only for external playback and polls mpv every 16 ms while scope is active; ticks
     * during file loading leave the previous position in place.
     */
    suspend fun syncPosition(
        scope: CoroutineScope,
        model: PlayerViewModel,
        playingExternal: Boolean
    ) {
        if (!playingExternal) return
        while (scope.isActive) {
            val pos = if (model._isLoadingFile.value) null else MPVLib.getPropertyDouble("time-pos")
            if (pos != null) {
                val duration = model.primaryVideoDuration.value
                // With external audio, the final 250 ms pin the position to the duration and signal audio EOF.
                if (model.externalAudioTracks.isNotEmpty() && duration != null && duration > 0 && pos >= duration - 0.25) {
                    model._precisePosition.value = duration.toFloat()
                    model._externalAudioEofEvent.tryEmit(Unit)
                    delay(16)
                    continue
                }
                model._precisePosition.value = pos.toFloat()
            }
            delay(16)
        }
    }

    /**
     * Returns true only after onSuccess. Failure, up-to-date, a missing service or any exception
     * all return false. Download and install progress share one onProgress.
     */
    suspend fun runUpdate(ytDlClient: YtDlClient, onProgress: (Int) -> Unit, pip: Boolean): Boolean {
        val service = ytDlClient.getService() ?: return false
        // Only the first callback completes this; later complete calls do not change the result.
        val result = CompletableDeferred<Boolean>()
        val callback = object : IUpdateCallback.Stub() {
            override fun onDownloadProgress(progress: Int) {
                onProgress(progress)
            }
            override fun onInstallProgress(progress: Int) {
                onProgress(progress)
            }
            override fun onSuccess() {
                result.complete(true)
            }
            override fun onFailure(errorMessage: String?) {
                result.complete(false)
            }
            override fun onUpToDate() {
                result.complete(false)
            }
        }
        return try {
            service.runUpdate(pip, callback)
            result.await()
        } catch (e: Exception) {
            Log.e("YtDlClient", "Error running update", e)
            false
        }
    }
}
