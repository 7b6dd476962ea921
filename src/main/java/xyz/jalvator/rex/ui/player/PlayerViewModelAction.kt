/*
 * Dispatches a no-argument callback on PlayerViewModel, chosen by the integer fixed at
 * construction, so one class can serve as many separate callbacks. Each invoke runs exactly one
 * branch of the when on actionId. Most branches call into the view model or its host
 * PlayerActivity and return Unit, while a few return a value: position, duration, an
 * InputMethodManager or a newly built manager. Branch 17 builds PlayerGestureManager from further
 * instances of this class and of PlayerViewModelCallback, which become the gesture manager's hooks
 * back into the view model. Any id not listed, including 29, falls through to handleMediaNext.
 */
package xyz.jalvator.rex.ui.player

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.player.managers.PlayerGestureManager
import xyz.jalvator.rex.ui.player.managers.PlayerSnapshotManager

/** No-argument callbacks of [PlayerViewModel], selected by [actionId]. */
class PlayerViewModelAction(private val playerViewModel: PlayerViewModel, private val actionId: Int) : Function0<Any?> {
    /**
     * Side-effect branches return this Unit so every caller gets a non-null result; the value
     * branches return whatever the view model field or constructor yields.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (actionId) {
            0 -> {
                (playerViewModel.host as PlayerActivity).abandonAudioFocus()
                unit
            }
            1 -> {
                playerViewModel.pendingStop.value = null
                unit
            }
            // Returns the system input method service, looked up by its string name, so the caller
            // receives the manager itself rather than Unit.
            2 -> {
                (playerViewModel.host as PlayerActivity).getSystemService("input_method") as InputMethodManager
            }
            3 -> {
                (playerViewModel.host as PlayerActivity).requestAudioFocus()
                unit
            }
            4 -> {
                (playerViewModel.host as PlayerActivity).abandonAudioFocus()
                unit
            }
            // Branches 5 and 6 read the view model at every invoke, so a holder of this callback
            // always gets the values current at call time.
            5 -> playerViewModel.pos
            6 -> playerViewModel.duration
            7 -> {
                // The seek bar is marked shown only when no sheet is open; with any sheet open the
                // call changes nothing.
                if (playerViewModel.sheetShown.value == Sheets.None) {
                    playerViewModel._seekBarShown.value = true
                }
                unit
            }
            // Ids 8, 12 and 14 all toggle pause, so several callers share one behaviour.
            8, 12, 14 -> {
                playerViewModel.pauseUnpause()
                unit
            }
            9 -> {
                (playerViewModel.host as PlayerActivity).requestAudioFocus()
                unit
            }
            10 -> {
                // When getNextIndex yields null, or the host is not a PlayerActivity, nothing is
                // loaded; otherwise the playlist loader receives the index exactly as the playlist
                // manager computed it under the repeat setting.
                val index = playerViewModel._playlistManager.getNextIndex(playerViewModel.shouldRepeatPlaylist())
                if (index != null) {
                    val playerActivity = playerViewModel.host as? PlayerActivity
                    if (playerActivity != null) {
                        playerActivity.playlistLoader.loadPlaylistItem(index)
                    }
                }
                unit
            }
            11 -> {
                // Same as branch 10, but steps to the previous index.
                val index2 = playerViewModel._playlistManager.getPreviousIndex(playerViewModel.shouldRepeatPlaylist())
                if (index2 != null) {
                    val playerActivity2 = playerViewModel.host as? PlayerActivity
                    if (playerActivity2 != null) {
                        playerActivity2.playlistLoader.loadPlaylistItem(index2)
                    }
                }
                unit
            }
            13 -> {
                // Frame info is refreshed first, then the step task runs as a coroutine on the
                // main dispatcher inside viewModelScope, so it is cancelled together with the view
                // model.
                playerViewModel.updateFrameInfo()
                playerViewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = PlayerViewModelFrameStepForwardTask(1, null, playerViewModel),
                )
                unit
            }
            15 -> {
                // Same as branch 13, except the task receives 0 instead of 1 as its first
                // argument.
                playerViewModel.updateFrameInfo()
                playerViewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = PlayerViewModelFrameStepForwardTask(0, null, playerViewModel),
                )
                unit
            }
            // A new snapshot manager is built on each call, and the returned instance belongs to
            // the caller.
            16 -> PlayerSnapshotManager(playerViewModel.playerPreferences)
            17 -> {
                val gesturePreferences = playerViewModel.gesturePreferences
                val playerPreferences = playerViewModel.playerPreferences
                val playbackManager = playerViewModel._playbackManager
                val viewModelScope = playerViewModel.viewModelScope
                // Argument order matters: position and duration getters (5, 6), seek-to and
                // seek-by callbacks (1, 2), seek bar show (7), pause toggle (8), then next and
                // previous item (10, 11).
                PlayerGestureManager(
                    gesturePreferences,
                    playerPreferences,
                    playbackManager,
                    viewModelScope,
                    PlayerViewModelAction(playerViewModel, 5),
                    PlayerViewModelAction(playerViewModel, 6),
                    PlayerViewModelCallback(playerViewModel, 1),
                    PlayerViewModelCallback(playerViewModel, 2),
                    PlayerViewModelAction(playerViewModel, 7),
                    PlayerViewModelAction(playerViewModel, 8),
                    PlayerViewModelAction(playerViewModel, 10),
                    PlayerViewModelAction(playerViewModel, 11),
                )
            }
            18 -> {
                playerViewModel.exitLayoutEditor()
                unit
            }
            19 -> {
                playerViewModel.addBookmark()
                unit
            }
            20 -> {
                playerViewModel.setVideoZoom(0.0f, true)
                unit
            }
            21 -> {
                // Locks the controls by writing the backing state flow directly.
                playerViewModel._areControlsLocked.value = true
                unit
            }
            22 -> {
                playerViewModel.cycleRepeatMode()
                unit
            }
            23 -> {
                playerViewModel.toggleShuffle()
                unit
            }
            24 -> {
                playerViewModel.toggleMirroring()
                unit
            }
            25 -> {
                playerViewModel.toggleVerticalFlip()
                unit
            }
            26 -> {
                playerViewModel.toggleAmbientMode()
                unit
            }
            27 -> {
                playerViewModel.handleMediaPrevious()
                unit
            }
            28 -> {
                val playerGestureManager = playerViewModel._gestureManager
                // Reads the configured media-play gesture at call time and casts it to
                // SingleActionGesture; a stored value of any other type throws ClassCastException.
                playerGestureManager.executeGestureAction(
                    playerGestureManager.gesturePreferences.mediaPlayGesture.get() as SingleActionGesture,
                )
                unit
            }
            else -> {
                // Covers id 29 and every other unlisted id.
                playerViewModel.handleMediaNext()
                unit
            }
        }
    }
}
