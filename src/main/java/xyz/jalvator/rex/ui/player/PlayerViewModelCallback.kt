/*
 * Dispatches a one-argument callback on PlayerViewModel, chosen by callbackId, and casts the
 * untyped argument to the type that branch expects, so an argument of the wrong type throws
 * ClassCastException. The branches forward to the view model, its host PlayerActivity, or its
 * track, playlist and subtitle managers, and all of them except branch 4 return Unit. Several
 * branches write the managers' backing state flows directly and then start coroutines in a
 * manager's scope. Before launching, they cancel the earlier job kept in a field, so only the
 * latest search or details load stays active. Any id outside 0 to 16 is treated as a media search
 * query.
 */
package xyz.jalvator.rex.ui.player

import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem
import xyz.jalvator.rex.ui.player.managers.PlaybackManager
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.utils.media.MediaInfoParser

/** One-argument callbacks of [PlayerViewModel], selected by [callbackId]. */
class PlayerViewModelCallback(private val playerViewModel: PlayerViewModel, private val callbackId: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (callbackId) {
            0 -> {
                // Branches 0 and 3 both show the argument as a toast.
                playerViewModel.showToast(o as String)
                Unit
            }
            1 -> {
                // Branches 1 and 2 are the seek callbacks handed to PlayerGestureManager by
                // PlayerViewModelAction; the argument must be an Int.
                playerViewModel.seekTo(o as Int)
                Unit
            }
            2 -> {
                playerViewModel.seekBy(o as Int)
                Unit
            }
            3 -> {
                playerViewModel.showToast(o as String)
                Unit
            }
            4 -> {
                val uri = o as Uri
                // Returns the value resolveUri produces for the URI instead of Unit.
                resolveUri(playerViewModel.host as PlayerActivity, uri)
            }
            5 -> {
                playerViewModel._preciseDuration.value = o as Float
                Unit
            }
            6 -> {
                playerViewModel.playerUpdate.value = PlayerUpdates.ShowText(o as String)
                Unit
            }
            7 -> {
                val enabled = o as Boolean
                // Picks the on or off string resource from the new ambient state and shows it as a
                // player text update.
                val text = (playerViewModel.host as PlayerActivity).getString(
                    if (enabled) R.string.ambient_mode_on else R.string.ambient_mode_off,
                )
                playerViewModel.playerUpdate.value = PlayerUpdates.ShowText(text)
                Unit
            }
            8 -> {
                val node = o as TrackNode
                val id = node.id
                val title = node.title
                val lang = node.lang
                val manager = playerViewModel._trackManager
                // Selecting the active audio track again turns audio off.
                if ((MPVLib.getPropertyInt("aid") ?: 0) == id) {
                    // A missing aid reads as 0, so when mpv reports no aid, a node with id 0 also
                    // takes this turn-off path.
                    MPVLib.setPropertyString("aid", "no")
                    rememberAudioTrack(null, null)
                } else {
                    // Switching tracks cancels any pending resync job and starts a new one on the
                    // IO dispatcher only while canAccessMpv holds, so resyncJob refers to at most
                    // one live job.
                    MPVLib.setPropertyInt("aid", id)
                    rememberAudioTrack(title, lang)
                    val playbackManager = manager.playbackManager
                    playbackManager.resyncJob?.cancel()
                    if (PlaybackManager.canAccessMpv()) {
                        playbackManager.resyncJob = manager.scope.launch(
                            Dispatchers.IO,
                            block = { playbackManager.seekBy(0, true) },
                        )
                    }
                }
                Unit
            }
            9 -> {
                val panels = o as Panels
                // The panel state is set first; opening any panel hides the controls and closes
                // any sheet, while Panels.None brings the controls back.
                playerViewModel.panelShown.update { panels }
                if (panels == Panels.None) {
                    playerViewModel.showControls()
                } else {
                    playerViewModel.hideControls()
                    playerViewModel.sheetShown.update { Sheets.None }
                }
                Unit
            }
            10 -> {
                val result = o as WyzieTmdbResult
                val manager = playerViewModel._subtitleManager
                // Old results are cleared and any running TV details load is cancelled before
                // either path, so results from the previous selection are dropped.
                manager._wyzieSearchResults.value = emptyList()
                manager.tvDetailsJob?.cancel()
                // Only a mediaType of exactly movie searches directly by title and release year
                // and clears the selected show, season, episode and episode list; any other type
                // starts a details job for the result id.
                if (result.mediaType == "movie") {
                    manager.searchSubtitles(result.title, year = result.releaseYear)
                    manager._selectedTvShow.value = null
                    manager._selectedSeason.value = null
                    manager._selectedEpisode.value = null
                    manager._seasonEpisodes.value = emptyList()
                } else {
                    val id = result.id
                    manager.tvDetailsJob?.cancel()
                    manager.selectTvShow(result)
                }
                Unit
            }
            11 -> {
                playerViewModel._subtitleManager.selectSeason(o as WyzieSeason)
                Unit
            }
            12 -> {
                val episode = o as WyzieEpisode
                val manager = playerViewModel._subtitleManager
                val currentMediaTitle = playerViewModel.currentMediaTitle
                // Falls back to the current media title when no TV show is selected, then searches
                // by that name with the episode's season and episode numbers.
                val name = manager._selectedTvShow.value?.name ?: currentMediaTitle
                manager._selectedEpisode.value = episode
                manager.searchSubtitles(name, episode.season_number, episode.episode_number)
                Unit
            }
            13 -> {
                val ratio = o as Double
                // A negative ratio means fit to screen, and zero or positive values become a
                // custom ratio; for example -1.0 selects VideoAspect.Fit and 1.78 sets a custom
                // ratio of 1.78.
                if (ratio < 0.0) {
                    playerViewModel.changeVideoAspect(VideoAspect.Fit, true, true, true)
                } else {
                    playerViewModel.setCustomAspectRatio(ratio, true, true, true)
                }
                Unit
            }
            14 -> {
                // Plays by the item's own index field.
                playerViewModel.playPlaylistItem((o as PlaylistItem).index)
                Unit
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val indices = o as List<Int>
                val manager = playerViewModel._playlistManager
                val playlist = manager.playlist
                // Whether the playing item is among those removed is decided once, before any
                // index shifts.
                val removedCurrent = indices.contains(manager.currentIndex.value)
                // Highest indices first, so the remaining ones stay valid.
                for (removeIndex in indices.sortedDescending()) {
                    // For indices [1, 3] on five items, 3 is removed first and then 1, and both
                    // still name the items the caller chose; ascending order would remove the
                    // wrong second item.
                    var index = removeIndex
                    val currentIndexFlow = manager._currentIndex
                    val playlistFlow = manager._playlist
                    // Each pass copies the current flow values, so each removal builds on the
                    // result of the one before.
                    val items = playlistFlow.value.toMutableList()
                    val titlesFlow = manager._playlistTitles
                    val titles = titlesFlow.value.toMutableList()
                    // Out-of-range indices are skipped; titles are trimmed only when the title
                    // list reaches that index, since it can be shorter than the playlist.
                    if (index >= 0 && index < items.size) {
                        val currentUri = manager.currentUri
                        val wasCurrent = index == currentIndexFlow.value
                        items.removeAt(index)
                        if (index >= 0 && index < titles.size) {
                            titles.removeAt(index)
                        }
                        playlistFlow.value = items
                        titlesFlow.value = titles
                        // An emptied playlist resets the current index to 0.
                        if (items.isEmpty()) {
                            currentIndexFlow.value = 0
                        } else if (wasCurrent) {
                            if (index >= items.size) {
                                index = items.size - 1
                            }
                            currentIndexFlow.value = index
                        } else if (currentUri != null) {
                            val newIndex = items.indexOf(currentUri)
                            if (newIndex != -1) {
                                currentIndexFlow.value = newIndex
                            }
                        }
                        // While shuffle is on, the shuffle order is rebuilt after every single
                        // removal.
                        if (manager._shuffleEnabled.value) {
                            manager.generateShuffledIndices()
                        }
                    }
                }
                // After all removals the view model's item list is refreshed; if the playing item
                // was removed, playback moves to the clamped current index, or the activity
                // finishes when nothing is left.
                playerViewModel.refreshPlaylistItems()
                if (removedCurrent) {
                    if (playlist.value.isNotEmpty()) {
                        playerViewModel.playPlaylistItem(
                            manager.currentIndex.value.coerceIn(0, playlist.value.size - 1),
                        )
                    } else {
                        val playerActivity = playerViewModel.host as? PlayerActivity
                        if (playerActivity != null) {
                            playerActivity.finish()
                        }
                    }
                }
                Unit
            }
            16 -> {
                val subtitle = o as WyzieSubtitle
                val manager = playerViewModel._subtitleManager
                val currentMediaTitle = playerViewModel.currentMediaTitle
                // The task runs in the subtitle manager's scope with the subtitle and the current
                // media title, and its job is not stored, so later calls do not cancel it.
                manager.scope.launch { manager.downloadAndLoad(subtitle, currentMediaTitle) }
                Unit
            }
            else -> {
                var query = o as String
                // A non-blank parsed title replaces the raw query; otherwise the raw string is
                // searched as given.
                val title = MediaInfoParser.parse(query).title
                if (!title.isBlank()) {
                    query = title
                }
                val manager = playerViewModel._subtitleManager
                // Any earlier search is cancelled; a blank query only clears the results instead
                // of starting a new search job.
                manager.searchMediaJob?.cancel()
                if (query.isBlank()) {
                    manager._mediaSearchResults.value = emptyList()
                } else {
                    manager.searchMedia(query)
                }
                Unit
            }
        }
    }
}
