/*
 * Holds the player screen's state as StateFlows and turns control actions into mpv property writes
 * and commands through MPVLib. Engine changes come in through onPropertyChanged, which updates the
 * flows the UI reads. Several actions only write to mpv, such as speed, tracks and chapter, and
 * leave the matching flow to change when mpv reports the new value back. Playback, playlist,
 * gesture, track, subtitle, bookmark, flip, snapshot and custom-button work goes to managers built
 * with the ViewModel. Brightness, rotation, picture-in-picture and playlist loading act only when
 * the host is a PlayerActivity. Each file goes through onFileLoadStarted and then onFileLoaded,
 * and a sleep timer and a resume prompt sit on top of playback.
 */
package xyz.jalvator.rex.ui.player

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.util.LruCache

import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile

import java.io.File

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.PlaybackStateOps
import android.media.AudioManager
import android.os.Environment
import android.os.SystemClock
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.xyz.jalvator.MPVLib
import `is`.xyz.jalvator.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.dao.BookmarkDao
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.domain.ytdl.model.VideoQuality
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.ambient.AmbientColors
import xyz.jalvator.rex.ui.player.managers.BookmarkManager
import xyz.jalvator.rex.utils.history.HistoryManager
import xyz.jalvator.rex.ui.player.managers.BookmarkRepository
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager
import xyz.jalvator.rex.ui.player.managers.SubtitleManager
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistItem
import xyz.jalvator.rex.ui.player.managers.TrackManager
import xyz.jalvator.rex.repository.wyzie.WyzieSearchRepository
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle
import xyz.jalvator.rex.ui.player.managers.PlaybackManager
import xyz.jalvator.rex.ui.player.managers.PlayerGestureManager
import xyz.jalvator.rex.ui.player.managers.PlayerSnapshotManager
import xyz.jalvator.rex.ui.player.managers.PlaylistManager
import xyz.jalvator.rex.ui.player.managers.VideoFlipFilterManager
import xyz.jalvator.rex.ui.player.managers.showScreenshotCreateFailedToast
import xyz.jalvator.rex.ui.player.managers.showSnapshotSavedToast

/**
 * The player's state and actions: what the engine reports (position, duration, pause, title,
 * tracks, chapters, speed, decoder) and what the controls do with it (seeking, tracks, speed,
 * aspect and zoom, flips, A-B loop, bookmarks, snapshots, playlist moves, sheets and panels).
 */
class PlayerViewModel(
    val host: PlayerHost
) : ViewModel(),
    PlayerSubtitles,
    PlayerThumbnails,
    PlayerFileDeletion,
    PlayerHistorySync by host,
    PlayerInitialization by host {

    private val subtitlesPreferences by subtitlesPreferencesDelegate

    /**
     * Looks for subtitle folders under the subtitle save folder, a SAF tree URI, and loads every
     * .srt, .vtt, .ssa or .ass file found as a default-flagged track. A folder is named after one
     * of three terms: the uppercase hex CRC32 of the full title, the title without its last
     * extension, or the title the parser extracts.
     */
    override suspend fun scanLocalSubtitles(mediaTitle: String) {
        val saveFolderUri = subtitlesPreferences.subtitleSaveFolder.get()
        // A blank preference means no save folder is configured, so nothing is scanned.
        if (saveFolderUri.isBlank()) return

        try {
            val parsed = MediaInfoParser.parse(mediaTitle)
            val mediaTitleWithoutExt = mediaTitle.substringBeforeLast(".")

            val crc32 = java.util.zip.CRC32()
            crc32.update(mediaTitle.toByteArray(Charsets.UTF_8))
            // Long.toHexString does not pad, so a checksum below 0x10000000 gives fewer than eight
            // hex digits, and the folder name must match that unpadded form.
            val fileNameHash = java.lang.Long.toHexString(crc32.value).uppercase()

            // distinct() drops repeated terms, so a title the parser leaves unchanged is searched
            // only once. For "Show.S01E02.mkv" the terms are the hash, "Show.S01E02" and the
            // parsed title.
            val searchTerms = listOf(fileNameHash, mediaTitleWithoutExt, parsed.title).distinct()
            // If the tree cannot be opened, root is null and the loop below finds nothing.
            val root = DocumentFile.fromTreeUri(host.hostContext, Uri.parse(saveFolderUri))

            for (term in searchTerms) {
                val subDir = root?.findFile(term)
                // Only a directory whose name equals the term is read, and only its direct
                // children; nested folders are not searched.
                if (subDir != null && subDir.isDirectory) {
                    subDir.listFiles().forEach { subFile ->
                        val ext = subFile.name?.lowercase() ?: ""
                        if (subFile.isFile && (ext.endsWith(".srt") || ext.endsWith(".vtt") || ext.endsWith(".ssa") || ext.endsWith(
                                ".ass"
                            ))
                        ) {
                            // addSubtitleFile is called on the main thread, while the folder
                            // listing stays on the caller's dispatcher.
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                                host.addSubtitleFile(subFile, subLoadReason = androidx.media3.common.C.SELECTION_FLAG_DEFAULT)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends the whole scan. Terms not yet searched are skipped, and files
            // already added stay loaded.
            android.util.Log.e("PlayerViewModel", "Error scanning local subtitles: ${e.message}", e)
        }
    }

    /**
     * Fills thumbnailState once, and only when both a path and a video are given. The repository
     * call runs on IO, and the result is assigned back on the caller's context.
     */
    override suspend fun loadThumbnail(
        filePath: String?,
        video: Video?,
        uiPreferences: UiSettings,
        thumbnailState: MutableState<Bitmap?>,
        thumbnailRepository: ThumbnailRepository,
        widthPx: Int,
        heightPx: Int
    ) {
        if (filePath != null && video != null) {
            // An existing bitmap is never replaced, and nothing is loaded while thumbnails are
            // switched off in the UI settings.
            if (thumbnailState.value == null && uiPreferences.showVideoThumbnails) {
                thumbnailState.value =
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        thumbnailRepository.getThumbnail(video, widthPx, heightPx)
                    }
            }
        }
    }

    /**
     * Deletes each file from disk and then removes its traces: recently-played history, saved
     * playback state and the MediaStore row, followed by a media scan. Returns (deleted, failed).
     * For example, three videos where one file is already gone give (2, 1).
     */
    override suspend fun deleteVideos(context: Context, videos: List<Video>): Pair<Int, Int> {
        var successCount = 0
        var failureCount = 0
        val deletedPaths = mutableListOf<String>()

        videos.forEach { video ->
            try {
                val videoFile = File(video.path)
                // A missing file, or one that File.delete cannot remove, counts as a failure, and
                // its history and state are left untouched.
                if (videoFile.exists() && videoFile.delete()) {
                    successCount++
                    deletedPaths.add(video.path)
                    // History is keyed by path, so a blank path skips this step.
                    val historyManager = RecentlyPlayedOps.getHistoryManager()
                    if (video.path.isNotBlank()) {
                        historyManager.recentlyPlayedRepository.deleteByFilePath(video.path)
                    }
                    PlaybackStateOps.onVideoDeleted(video.path)

                    // Remove the MediaStore entry too; failures here are ignored
                    runCatching {
                        // A content URI is deleted directly. Otherwise the MediaStore row is
                        // matched by its _data column against the file path.
                        if (video.uri.scheme == "content") {
                            context.contentResolver.delete(video.uri, null, null)
                        } else {
                            context.contentResolver.delete(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                "_data = ?",
                                arrayOf(video.path)
                            )
                        }
                    }

                    // The scan tells the media system the path is gone, so galleries and pickers
                    // stop listing it.
                    MediaScannerConnection.scanFile(context, arrayOf(video.path), null, null)
                    Log.d("StorageOps", "✓ Deleted: ${video.displayName}")
                } else {
                    failureCount++
                    Log.w("StorageOps", "✗ Failed to delete: ${video.displayName}")
                }
            } catch (e: Exception) {
                failureCount++
                Log.e("StorageOps", "✗ Error deleting ${video.displayName}", e)
            }
        }

        // The media index is refreshed and listeners are told about the change only when at least
        // one file went away. A missing Koin definition or a failed rescan is swallowed by
        // runCatching.
        if (successCount > 0) {
            runCatching {
                val koin = org.koin.core.context.GlobalContext.get()
                koin.getOrNull<HybridMediaIndexRepository>()?.let { repo ->
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // The index has no per-path removal: a forced rescan drops the deleted files.
                        repo.ensureFresh(force = true)
                    }
                }
            }
            // This fires even if the index refresh above failed.
            MediaLibraryEvents.notifyChanged()
        }

        // Failures include exceptions thrown anywhere in one video's block, not only a refused
        // delete.
        return Pair(successCount, failureCount)
    }

    val playerPreferences by playerPreferencesDelegate
    val gesturePreferences by gesturePreferencesDelegate
    val audioPreferences by audioPreferencesDelegate
    val advancedPreferences by advancedPreferencesDelegate
    val decoderPreferences by decoderPreferencesDelegate
    val browserPreferences by browserPreferencesDelegate

    /**
     * Without the rename, this property's JVM getter would be get_playbackManager, which clashes
     * with the explicit function of that name below.
     */
    @get:JvmName("playbackManager")
    val _playbackManager = PlaybackManager()
    val _playlistManager = PlaylistManager()
    val playlistManager: PlaylistManager get() = _playlistManager
    val _snapshotManager = PlayerSnapshotManager(playerPreferences)
    /**
     * Filter writes reach mpv only while PlaybackManager reports the engine can be accessed. The
     * manager asks for the base filter chain each time, so decoder preference changes are picked
     * up.
     */
    val _flipFilterManager =
        VideoFlipFilterManager(
            { key, value -> if (PlaybackManager.canAccessMpv()) MPVLib.setPropertyString(key, value) },
            { baseVideoFilters(decoderPreferences) },
        )
    /**
     * Koin's global context must already be started, and a BookmarkDao registered, before this
     * ViewModel is built, because get() throws otherwise. Messages go to the in-player toast.
     */
    val _bookmarkManager =
        BookmarkManager(
            host.hostContext,
            BookmarkRepository(GlobalContext.get().get<BookmarkDao>()),
            { showToast(it) },
        )

    fun get_playbackManager(): PlaybackManager = _playbackManager

    /**
     * The online subtitle search is optional: getOrNull passes null when no WyzieSearchRepository
     * is registered.
     */
    val _subtitleManager =
        SubtitleManager(
            viewModelScope,
            host.hostContext,
            GlobalContext.get().getOrNull<WyzieSearchRepository>(),
            subtitlesPreferences,
            { showToast(it) },
        )
    /**
     * Shares the playback manager, so track operations act on the same engine state.
     */
    val _trackManager = TrackManager(viewModelScope, _playbackManager)
    val primaryVideoDuration: StateFlow<Double?> get() = _trackManager._primaryVideoDuration

    /** Downloads a subtitle the online search found and loads it for the current media. */
    fun downloadSubtitle(subtitle: WyzieSubtitle) {
        // The title is read when the coroutine runs, so the subtitle is attached to whatever media
        // is current at that moment.
        viewModelScope.launch { _subtitleManager.downloadAndLoad(subtitle, currentMediaTitle) }
    }

    /**
     * Built from the player and advanced preferences; presses are forwarded by id through the two
     * functions below.
     */
    val _customButtonManager = CustomButtonManager(host.hostContext, playerPreferences, advancedPreferences)
    val customButtons: StateFlow<List<CustomButtonManager.CustomButtonState>> get() = _customButtonManager.customButtons

    fun callCustomButton(id: String) = _customButtonManager.callButton(id)

    fun callCustomButtonLongPress(id: String) = _customButtonManager.callButtonLongPress(id)

    /** Records what is played in the history (the stores of the running app's graph). */
    val _historyManager: HistoryManager by lazy {
        val koin = GlobalContext.get()
        // The history manager gets its own IO scope, separate from viewModelScope, so its work is
        // not cancelled when the ViewModel is cleared. Its three dependencies come from Koin by
        // type.
        HistoryManager(host.hostContext.applicationContext, koin.get(), koin.get(), koin.get(), CoroutineScope(Dispatchers.IO))
    }
    val historyManager: HistoryManager get() = _historyManager

    // --- What the engine reports ---------------------------------------------------------------

    /** Whole seconds, as mpv's time-pos and duration give them. */
    val _pos = MutableStateFlow<Int?>(null)
    val _duration = MutableStateFlow<Int?>(null)
    /**
     * Whole-second values for labels and seeking. The float flows below carry the fractional
     * values for the seek bar.
     */
    val position: StateFlow<Int?> = _pos.asStateFlow()
    val durationFlow: StateFlow<Int?> = _duration.asStateFlow()
    val pos: Int? get() = _pos.value
    val duration: Int? get() = _duration.value

    /**
     * Both precise flows start at 0 and are fed only by the time-pos and duration branches of
     * onPropertyChanged.
     */
    val _precisePosition = MutableStateFlow(0f)
    val precisePosition: StateFlow<Float> = _precisePosition.asStateFlow()
    val _preciseDuration = MutableStateFlow(0f)
    val preciseDuration: StateFlow<Float> = _preciseDuration.asStateFlow()

    /** Seconds until the sleep timer stops playback; 0 while no timer runs. */
    val _remainingTime = MutableStateFlow(0)
    val remainingTime: StateFlow<Int> = _remainingTime.asStateFlow()

    /** When the sleep timer stops playback (SystemClock.elapsedRealtime milliseconds); null while none runs. */
    val pendingStop = MutableStateFlow<Long?>(null)

    val _paused = MutableStateFlow(false)
    val pausedState: StateFlow<Boolean> = _paused.asStateFlow()
    /**
     * This reads the playback manager's own flag, which can differ from pausedState. pausedState
     * follows mpv's "pause" property as it is reported back.
     */
    val paused: Boolean? get() = _playbackManager.paused
    private val _isPlayingState = MutableStateFlow(false)
    val isPlayingState: StateFlow<Boolean> = _isPlayingState.asStateFlow()

    val _isLoadingFile = MutableStateFlow(false)
    val isLoadingFile: StateFlow<Boolean> = _isLoadingFile.asStateFlow()
    val _isBuffering = MutableStateFlow(false)
    val isBuffering: StateFlow<Boolean> = _isBuffering.asStateFlow()

    private val _mediaTitle = MutableStateFlow("")
    val mediaTitle: StateFlow<String> = _mediaTitle.asStateFlow()
    val currentMediaTitle: String get() = _mediaTitle.value
    /**
     * Set through setMediaIdentifier, which also loads the bookmarks stored under the same key.
     */
    var mediaIdentifier: String = ""
        private set

    val _speed = MutableStateFlow(1f)
    val playbackSpeed: StateFlow<Float> = _speed.asStateFlow()
    val isSpeedLocked = MutableStateFlow(false)

    val _tracks = MutableStateFlow<List<TrackNode>>(emptyList())
    val tracks: StateFlow<List<TrackNode>> = _tracks.asStateFlow()
    val _audioTracks = MutableStateFlow<List<TrackNode>>(emptyList())
    val audioTracks: StateFlow<List<TrackNode>> = _audioTracks.asStateFlow()
    val _subtitleTracks = MutableStateFlow<List<TrackNode>>(emptyList())
    val subtitleTracks: StateFlow<List<TrackNode>> = _subtitleTracks.asStateFlow()
    /**
     * Renamed on the JVM because the default getter name would clash with getExternalAudioTracks()
     * below.
     */
    @get:JvmName("externalAudioTrackList")
    val externalAudioTracks: List<TrackNode> get() = _audioTracks.value.filter { it.isExternal }

    fun getExternalAudioTracks(): List<TrackNode> = externalAudioTracks

    val _chapters = MutableStateFlow<List<ChapterNode>>(emptyList())
    val chapters: StateFlow<List<ChapterNode>> = _chapters.asStateFlow()
    val _currentChapter = MutableStateFlow<Int?>(null)
    val currentChapter: StateFlow<Int?> = _currentChapter.asStateFlow()

    val _currentDecoder = MutableStateFlow(Decoder.AutoCopy)
    val currentDecoder: StateFlow<Decoder> = _currentDecoder.asStateFlow()

    /** Width over height of the picture mpv outputs; null before a video is loaded. */
    var videoOutAspect: Double? = null
        private set

    /** A stream's choosable qualities (web streams only). */
    val availableVideoQualities = MutableStateFlow<List<VideoQuality>>(emptyList())
    val currentVideoQuality = MutableStateFlow<VideoQuality?>(null)

    /**
     * One slot of extra buffer lets tryEmit succeed while a collector is busy. With no collectors
     * the event is dropped, because the flow keeps no replay.
     */
    val _externalAudioEofEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val externalAudioEofEvent: SharedFlow<Unit> = _externalAudioEofEvent.asSharedFlow()

    /** Seconds to offer resuming at; while set the player waits paused for the answer. */
    val _resumePrompt = MutableStateFlow<Int?>(null)
    val resumePrompt: StateFlow<Int?> = _resumePrompt.asStateFlow()

    /** The answer "go on where I left": seeks to the offered position and plays, and says so (with the way back). */
    fun acceptResumePrompt() {
        // Returns at once when no prompt is pending. The prompt is cleared before seeking so the
        // UI stops offering it while the seek runs.
        val position = _resumePrompt.value ?: return
        _resumePrompt.value = null
        playerUpdate.value = PlayerUpdates.ResumedFrom(position)
        seekTo(position)
        unpause()
    }

    /** The answer "start over" (also after a resume the user did not ask for): plays from the beginning. */
    fun declineResumePrompt() {
        _resumePrompt.value = null
        playerUpdate.value = PlayerUpdates.None
        // Seeks to 0 even if playback had already been moved to a saved position, which undoes an
        // automatic resume.
        seekTo(0)
        unpause()
    }

    // --- What the controls show --------------------------------------------------------------

    val playerUpdate = MutableStateFlow<PlayerUpdates>(PlayerUpdates.None)
    val sheetShown = MutableStateFlow(Sheets.None)
    val panelShown = MutableStateFlow(Panels.None)
    /**
     * Controls and seek bar are shown separately: the seek bar can appear alone during a gesture
     * while the controls stay hidden.
     */
    val _controlsShown = MutableStateFlow(true)
    val controlsShown: StateFlow<Boolean> = _controlsShown.asStateFlow()
    val _seekBarShown = MutableStateFlow(true)
    val seekBarShown: StateFlow<Boolean> = _seekBarShown.asStateFlow()
    /**
     * While locked, showControls does nothing; only unlockControls brings the controls back.
     */
    val _areControlsLocked = MutableStateFlow(false)
    val areControlsLocked: StateFlow<Boolean> = _areControlsLocked.asStateFlow()

    /** The layout editor: open or not, whether playback ran when it opened, the node picked in it. */
    val _isEditingLayout = MutableStateFlow(false)
    var wasPlayingBeforeEdit = false
    internal val layoutEditorSelection = MutableStateFlow<LayoutSelection?>(null)
    val isVolumeSliderShown = MutableStateFlow(false)
    val isBrightnessSliderShown = MutableStateFlow(false)
    /**
     * The manager reads position and duration through lambdas, so it always sees the latest
     * values. A gesture shows the seek bar only when no sheet is open.
     */
    val _gestureManager =
        PlayerGestureManager(
            gesturePreferences,
            playerPreferences,
            _playbackManager,
            viewModelScope,
            { pos },
            { duration },
            { seekTo(it as Int) },
            { seekBy(it as Int) },
            { if (sheetShown.value == Sheets.None) _seekBarShown.value = true },
            { pauseUnpause() },
            { playNext() },
            { playPrevious() },
        )
    val isGestureSeeking: StateFlow<Boolean> get() = _gestureManager.isGestureSeeking

    /**
     * Kotlin runs this block in declaration order, so properties declared below it, such as the
     * audio manager, brightness and metadata cache, are still unset here. viewModelScope
     * dispatches on the main thread and can start a coroutine at once, up to its first suspension.
     */
    init {
        viewModelScope.launch { PlayerViewModel8(this@PlayerViewModel).run() }
        viewModelScope.launch { PlayerViewModel9(this@PlayerViewModel).run() }
        viewModelScope.launch(block = PlayerViewModelFlowBlock(0, this))
        viewModelScope.launch(block = PlayerViewModelFlowBlock(1, this))
        // While a sleep timer runs, its seconds left are counted down; the engine's positions check it too.
        viewModelScope.launch {
            // collectLatest cancels the running countdown whenever a new stop time is set or the
            // timer ends, so at most one loop runs. Each loop ticks once a second until
            // pendingStop becomes null.
            pendingStop.collectLatest { stopAt ->
                if (stopAt == null) _remainingTime.value = 0
                while (pendingStop.value != null) {
                    // With no time-pos available, 0.0 is passed. The position only goes into the
                    // log line; the countdown uses the clock.
                    reconcilePendingStop(MPVLib.getPropertyDouble("time-pos") ?: 0.0)
                    delay(1000)
                }
            }
        }
        viewModelScope.launch { attachOptimisticStopWatcher(this@PlayerViewModel) }
    }
    val isABLoopExpanded = MutableStateFlow(false)
    val isFrameNavigationExpanded = MutableStateFlow(false)
    val isAmbientEnabled = MutableStateFlow(false)
    val ambientColors = MutableStateFlow(AmbientColors())

    fun showControls() {
        // Locked controls ignore every request to show them, including ones from taps and
        // gestures.
        if (_areControlsLocked.value) return
        _controlsShown.value = true
        _seekBarShown.value = true
    }

    fun hideControls() {
        _controlsShown.value = false
        _seekBarShown.value = false
    }

    fun lockControls() {
        _areControlsLocked.value = true
        // Locking also hides the controls, so the screen is clear right away.
        hideControls()
    }

    fun unlockControls() {
        _areControlsLocked.value = false
        showControls()
    }

    fun setGestureSeeking(seeking: Boolean) {
        // Writes straight into the gesture manager's flow, which isGestureSeeking exposes.
        _gestureManager._isGestureSeeking.value = seeking
    }

    /** A change of direction in a run of double-tap seeks starts the count anew. */
    fun updateSeekAmount() = _gestureManager.resetSeekAmount()

    /**
      * While the controls are hidden, a seek bar shown by a gesture goes away shortly after the
      * gesture ends.
      */
    suspend fun handleSeekBarState(scope: CoroutineScope, state: Triple<Boolean, Boolean, Boolean>) {
        // The hide is scheduled only when the controls are hidden, the seek bar is shown and no
        // gesture seek is in progress. In every other state this returns at once.
        val (controls, seekBar, gestureSeeking) = state
        if (controls || !seekBar || gestureSeeking) return
        delay(SEEK_BAR_LINGER_MS)
        _seekBarShown.value = false
    }

    // --- Sleep timer ---------------------------------------------------------------------------

    /** Stops playback in [minutes]; 0 ends the timer. */
    fun setSleepTimer(minutes: Int) {
        // Uses elapsedRealtime, so changes to the wall clock do not move the deadline. For
        // example, 15 minutes sets the stop 900,000 ms from now; 0 or a negative value clears it.
        pendingStop.value = if (minutes > 0) SystemClock.elapsedRealtime() + minutes * 60_000L else null
    }

    /** Each position the engine reports checks the pending stop. */
    fun onStopTimePos(timePos: Double?) {
        // A null position, or no pending stop, leaves the timer as it is.
        if (timePos != null && pendingStop.value != null) reconcilePendingStop(timePos)
    }

    /** Brings the seconds left up to date at [position]; once the time is up, pauses and ends the timer. */
    fun reconcilePendingStop(position: Double) {
        val stopAt = pendingStop.value ?: return
        // Rounds the remaining milliseconds up to whole seconds: 1,500 ms shows 2, and 1 ms shows
        // 1. The display reaches 0 only when the time is up.
        val left = stopAt - SystemClock.elapsedRealtime()
        if (left > 0) {
            _remainingTime.value = ((left + 999) / 1000).toInt()
            return
        }
        Log.d("PlayerViewModel", "Sleep timer stops playback at ${position.toInt()} s")
        // The timer is cleared before pausing, which ends the countdown loop and makes the
        // collector set the remaining time to 0.
        pendingStop.value = null
        pause()
    }

    // --- Volume, brightness, window ----------------------------------------------------------

    private val audioManager = host.hostContext.getSystemService(AudioManager::class.java)
    /**
     * Falls back to 15 steps and a current level of 0 if the system has no AudioManager.
     */
    val maxVolume: Int = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
    val currentVolume = MutableStateFlow(audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0)

    /** Screen brightness from 0 to 1; -1 follows the system. */
    val currentBrightness = MutableStateFlow(-1f)
    val brightnessSliderTimestamp = MutableStateFlow(0L)
    val volumeSliderTimestamp = MutableStateFlow(0L)

    fun changeVolumeTo(volume: Int) {
        // Out-of-range values are clamped: with a maximum of 15, asking for 20 sets 15 and asking
        // for -3 sets 0.
        val target = volume.coerceIn(0, maxVolume)
        // Flag 0 tells the system not to show its own volume panel; the player's slider is shown
        // instead.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
        currentVolume.value = target
        displayVolumeSlider()
    }

    fun displayVolumeSlider() {
        isVolumeSliderShown.value = true
        // The timestamp records when the slider was last used, so the UI can tell how long ago it
        // was shown.
        volumeSliderTimestamp.value = System.currentTimeMillis()
    }

    fun changeBrightnessTo(brightness: Float) {
        // Clamping to 0–1 means -1 (follow the system) can never be set through this method.
        val target = brightness.coerceIn(0f, 1f)
        currentBrightness.value = target
        (host as? PlayerActivity)?.setScreenBrightness(target)
        // The value is saved as the default only while the "remember brightness" preference is on.
        if (playerPreferences.rememberBrightness.get()) playerPreferences.defaultBrightness.set(target)
        displayBrightnessSlider()
    }

    fun displayBrightnessSlider() {
        isBrightnessSliderShown.value = true
        brightnessSliderTimestamp.value = System.currentTimeMillis()
    }

    fun cycleScreenRotations() {
        (host as? PlayerActivity)?.orientationController?.cycleScreenRotations()
    }

    fun enterPip() {
        (host as? PlayerActivity)?.pipHelper?.enterPipMode()
    }

    /** Jumps to the start of the next chapter, if there is one. */
    fun seekToNextStop() {
        val position = MPVLib.getPropertyDouble("time-pos") ?: return
        // The half-second margin skips a chapter the position has only just reached. Right after
        // jumping to a chapter at 60.0 s, time-pos 60.02 fails 60.0 > 60.52, so the following
        // chapter is picked.
        val next = _chapters.value.indexOfFirst { it.time > position + 0.5 }
        if (next >= 0) selectChapter(next)
    }

    fun toggleABLoopExpanded() {
        isABLoopExpanded.value = !isABLoopExpanded.value
    }

    fun toggleFrameNavigationExpanded() {
        isFrameNavigationExpanded.value = !isFrameNavigationExpanded.value
    }

    fun toggleAmbientMode() {
        isAmbientEnabled.value = !isAmbientEnabled.value
        showToast(host.hostContext.getString(if (isAmbientEnabled.value) R.string.ambient_mode_on else R.string.ambient_mode_off))
    }

    fun showToast(message: String) {
        playerUpdate.value = PlayerUpdates.ShowText(message)
    }

    fun displayToast(level: MPVView.ToastLevel, message: String) {
        // INFO messages use the in-player text overlay; every other level becomes a long system
        // Toast.
        if (level == MPVView.ToastLevel.INFO) showToast(message) else Toast.makeText(host.hostContext, message, Toast.LENGTH_LONG).show()
    }

    // --- Updates from the engine (PlayerObserver) ------------------------------------------------

    fun onPropertyChanged(property: String, value: Any?) {
        // Positions are ignored while a file is loading, so the seek bar does not jump to old
        // values. Time and duration are re-read from mpv as doubles instead of using the callback
        // value, and a missing duration shows as 0.
        when (property) {
            "time-pos" -> if (!_isLoadingFile.value) MPVLib.getPropertyDouble("time-pos")?.let { _precisePosition.value = it.toFloat() }
            "duration" -> _preciseDuration.value = MPVLib.getPropertyDouble("duration")?.toFloat() ?: 0f
            "pause" -> {
                // A value that is not a Boolean counts as playing, and pausedState and
                // isPlayingState are always set to opposite values.
                val paused = value as? Boolean ?: false
                _paused.value = paused
                _isPlayingState.value = !paused
            }
            "paused-for-cache" -> _isBuffering.value = value as? Boolean ?: false
            "media-title" -> (value as? String)?.let { if (it.isNotBlank()) _mediaTitle.value = it }
            "speed" -> (value as? Double)?.let { _speed.value = it.toFloat() }
            "track-list", "aid", "sid" -> refreshTracks()
            "chapter-list" -> refreshChapters()
            "chapter" -> _currentChapter.value = (value as? Long)?.toInt()?.takeIf { it >= 0 }
            "hwdec" -> _currentDecoder.value = Decoder.fromValue(value as? String)
            "video-params/aspect" -> videoOutAspect = (value as? Double)?.takeIf { it > 0 }
        }
    }

    fun refreshTracks() {
        // The whole track list is parsed again on every change to track-list, aid or sid, so the
        // selection flags in the nodes stay current.
        val tracks = TrackSelector.parseTrackList(MPVLib.getPropertyString("track-list"))
        _tracks.value = tracks
        _audioTracks.value = tracks.filter { it.isAudio }
        _subtitleTracks.value = tracks.filter { it.isSubtitle }
    }

    fun refreshChapters() {
        val json = MPVLib.getPropertyString("chapter-list")
        // A missing property reads as "[]", and malformed JSON gives an empty list instead of an
        // exception.
        val array = runCatching { JSONArray(json ?: "[]") }.getOrDefault(JSONArray())
        _chapters.value =
            (0 until array.length()).mapNotNull { i ->
                val o = array.optJSONObject(i) ?: return@mapNotNull null
                // A missing time becomes 0. A blank title gets a 1-based label from the array
                // index, so the third entry becomes "Chapter 3".
                ChapterNode(o.optDouble("time", 0.0).toFloat(), o.optString("title").ifBlank { "Chapter ${i + 1}" })
            }
    }

    fun setMediaTitle(title: String) {
        _mediaTitle.value = title
    }

    fun setMediaIdentifier(identifier: String) {
        mediaIdentifier = identifier
        // Bookmarks load asynchronously, so the bookmarks flow may still hold the previous file's
        // entries for a moment.
        viewModelScope.launch { _bookmarkManager.load(identifier) }
    }

    /** A new file starts loading: its state starts over. */
    fun onFileLoadStarted() {
        // Resets per-file state before the new file plays: the pending resume prompt, the A-B loop
        // (in mpv as well) and any flips.
        _isLoadingFile.value = true
        _resumePrompt.value = null
        clearABLoop()
        _flipFilterManager.reset()
    }

    fun onFileLoaded() {
        // Clearing the loading flag lets time-pos updates through again. Tracks and chapters are
        // read fresh for the new file.
        _isLoadingFile.value = false
        refreshTracks()
        refreshChapters()
    }

    fun setPlayingState(playing: Boolean) {
        // Goes through pause and unpause so audio focus follows the playing state.
        if (playing) unpause() else pause()
    }

    // --- Playback ------------------------------------------------------------------------------

    fun pause() {
        // Audio focus is given up only after playback has stopped, and requested before playback
        // resumes, so audio never plays without focus.
        _playbackManager.pause()
        host.abandonAudioFocus()
    }

    fun unpause() {
        host.requestAudioFocus()
        _playbackManager.unpause()
    }

    fun pauseUnpause() {
        // An unknown state (null) is treated as playing, so the toggle pauses.
        if (paused == true) unpause() else pause()
    }

    /**
     * Kotlin evaluates the default on each call, so a change to the precise-seeking preference
     * applies to the next seek.
     */
    fun seekTo(position: Int, precise: Boolean = playerPreferences.usePreciseSeeking.get()) {
        _playbackManager.seekTo(position, precise)
    }

    fun seekBy(offset: Int, precise: Boolean = playerPreferences.usePreciseSeeking.get()) {
        _playbackManager.seekBy(offset, precise)
    }

    fun handleLeftDoubleTap() = _gestureManager.handleLeftDoubleTap()

    fun handleRightDoubleTap() = _gestureManager.handleRightDoubleTap()

    fun setSpeed(speed: Float) {
        if (!PlaybackManager.canAccessMpv()) return
        // Speeds are clamped to 0.01–100. The playbackSpeed flow changes only when mpv reports the
        // new "speed" back.
        MPVLib.setPropertyDouble("speed", speed.coerceIn(0.01f, 100f).toDouble())
    }

    /** Steps to the next of the speed cycle presets, back to the first after the last. */
    fun cycleSpeed() {
        // Presets are stored as strings: entries that do not parse are dropped and the rest
        // sorted, so their stored order does not matter.
        val presets = playerPreferences.speedCyclePresets.get().mapNotNull { it.toFloatOrNull() }.sorted()
        if (presets.isEmpty()) return
        val current = _speed.value
        // With presets 1, 1.5 and 2: at 1.25 the next is 1.5, at 1.5 it is 2, and at 2 nothing is
        // larger, so it wraps to 1. The 0.001 margin keeps float noise from picking the current
        // speed again.
        setSpeed(presets.firstOrNull { it > current + 0.001f } ?: presets.first())
    }

    fun selectAudio(id: Int) {
        // Any negative id turns audio off by writing "no"; selectSub below works the same way for
        // subtitles.
        if (id < 0) MPVLib.setPropertyString("aid", "no") else MPVLib.setPropertyInt("aid", id)
    }

    fun selectSub(id: Int) {
        if (id < 0) MPVLib.setPropertyString("sid", "no") else MPVLib.setPropertyInt("sid", id)
    }

    /** Loads a subtitle file (a path or a URI) as a new track and selects it. */
    fun addSubtitle(uri: Uri) = _subtitleManager.addSubtitle(uri, select = true, silent = true)

    /** Loads an audio file as a new track and selects it. */
    fun addAudio(uri: Uri) = _trackManager.addAudio(uri)

    fun selectChapter(index: Int) {
        // Indexes outside the known chapter list are ignored rather than passed to mpv.
        if (index in _chapters.value.indices) MPVLib.setPropertyInt("chapter", index)
    }

    /** Sets mpv's hardware-decoding mode. */
    fun updateDecoder(decoder: Decoder) {
        MPVLib.setPropertyString("hwdec", decoder.value)
    }

    /** Switches between software decoding and the preferred hardware mode. */
    fun toggleDecoder() {
        // Any mode other than SW switches to software decoding; only SW switches back to AutoCopy.
        updateDecoder(if (_currentDecoder.value == Decoder.SW) Decoder.AutoCopy else Decoder.SW)
    }

    // --- Picture: aspect, zoom, pan, flips --------------------------------------------------------

    private val _videoAspect = MutableStateFlow(VideoAspect.Fit)
    val videoAspect: StateFlow<VideoAspect> = _videoAspect.asStateFlow()

    /** A custom width/height ratio; -1 when none is set. */
    private val _currentAspectRatio = MutableStateFlow(-1.0)
    val currentAspectRatio: StateFlow<Double> = _currentAspectRatio.asStateFlow()
    private val _videoZoom = MutableStateFlow(0f)
    val videoZoom: StateFlow<Float> = _videoZoom.asStateFlow()
    val videoPanX = MutableStateFlow(0f)
    val videoPanY = MutableStateFlow(0f)
    val videoScaleX = MutableStateFlow(1f)
    val videoScaleY = MutableStateFlow(1f)
    val _advancedZoomEnabled = MutableStateFlow(playerPreferences.advancedZoomEnabled.get())
    val isMirrored: StateFlow<Boolean> get() = _flipFilterManager.isMirrored
    val isVerticalFlipped: StateFlow<Boolean> get() = _flipFilterManager.isVerticalFlipped

    /** Fit keeps the whole picture, Crop fills the screen cutting edges, Stretch fills it out of shape. */
    fun changeVideoAspect(
        aspect: VideoAspect,
        showUpdate: Boolean = true,
        save: Boolean = true,
        clearCustomRatio: Boolean = true,
    ) {
        // Choosing a preset drops a custom ratio in the flow unless the caller asks to keep it, as
        // when restoring both.
        if (clearCustomRatio) _currentAspectRatio.value = -1.0
        when (aspect) {
            VideoAspect.Crop -> {
                // A panscan of 1.0 scales the picture until it fills the window, cropping the
                // overflow; Fit uses 0.0, so the whole picture shows with bars.
                MPVLib.setPropertyDouble("panscan", 1.0)
                MPVLib.setPropertyString("video-aspect-override", "-1")
                MPVLib.setPropertyBoolean("keepaspect", true)
            }
            VideoAspect.Fit -> {
                MPVLib.setPropertyDouble("panscan", 0.0)
                MPVLib.setPropertyString("video-aspect-override", "-1")
                MPVLib.setPropertyBoolean("keepaspect", true)
            }
            VideoAspect.Stretch -> {
                // With keepaspect off, mpv stretches the picture to the window's shape.
                MPVLib.setPropertyDouble("panscan", 0.0)
                MPVLib.setPropertyBoolean("keepaspect", false)
            }
        }
        _videoAspect.value = aspect
        if (save) playerPreferences.videoAspect.set(aspect)
        if (showUpdate) playerUpdate.value = PlayerUpdates.AspectRatio
    }

    /** Shows the picture at [ratio] (width over height) inside the screen. */
    fun setCustomAspectRatio(
        ratio: Double,
        showUpdate: Boolean = true,
        save: Boolean = true,
        clearAspect: Boolean = true,
    ) {
        // By default the preset goes back to Fit, so the custom ratio is shown whole and not
        // cropped or stretched.
        if (clearAspect) {
            MPVLib.setPropertyDouble("panscan", 0.0)
            MPVLib.setPropertyBoolean("keepaspect", true)
            _videoAspect.value = VideoAspect.Fit
        }
        // The ratio is passed in Double.toString form, for example 2.35 becomes "2.35".
        MPVLib.setPropertyString("video-aspect-override", ratio.toString())
        _currentAspectRatio.value = ratio
        if (save) playerPreferences.defaultCustomAspectRatio.set(ratio)
        if (showUpdate) playerUpdate.value = PlayerUpdates.AspectRatio
    }

    /** Fit, then Crop, then Stretch, then Fit again. */
    fun cycleAspectRatio() {
        // Moves to the next enum entry by ordinal, wrapping after the last one.
        val next = VideoAspect.entries[(_videoAspect.value.ordinal + 1) % VideoAspect.entries.size]
        changeVideoAspect(next)
    }

    /** [zoom] as mpv's video-zoom (a power of two: 1 doubles, -1 halves). */
    fun setVideoZoom(zoom: Float, showUpdate: Boolean = false) {
        _videoZoom.value = zoom
        // The flow always takes the value, but mpv gets it only when it can be accessed.
        if (PlaybackManager.canAccessMpv()) MPVLib.setPropertyDouble("video-zoom", zoom.toDouble())
        if (showUpdate) playerUpdate.value = PlayerUpdates.VideoZoom
    }

    fun setVideoPan(x: Float, y: Float) {
        videoPanX.value = x
        videoPanY.value = y
        // Pan and scale write to mpv unconditionally and mirror the value in their flows for the
        // UI.
        MPVLib.setPropertyDouble("video-pan-x", x.toDouble())
        MPVLib.setPropertyDouble("video-pan-y", y.toDouble())
    }

    fun setVideoScaleX(scale: Float) {
        videoScaleX.value = scale
        MPVLib.setPropertyDouble("video-scale-x", scale.toDouble())
    }

    fun setVideoScaleY(scale: Float) {
        videoScaleY.value = scale
        MPVLib.setPropertyDouble("video-scale-y", scale.toDouble())
    }

    fun resetZoom() {
        // Only the zoom step shows an update; pan and scale return silently to 0 and 1.
        setVideoZoom(0f, showUpdate = true)
        setVideoPan(0f, 0f)
        setVideoScaleX(1f)
        setVideoScaleY(1f)
    }

    fun toggleMirroring() = _flipFilterManager.toggleMirroring()

    fun toggleVerticalFlip() = _flipFilterManager.toggleVerticalFlip()

    // --- A-B loop --------------------------------------------------------------------------------

    val _abLoopA = MutableStateFlow<Double?>(null)
    val abLoopA: StateFlow<Double?> = _abLoopA.asStateFlow()
    val _abLoopB = MutableStateFlow<Double?>(null)
    val abLoopB: StateFlow<Double?> = _abLoopB.asStateFlow()

    /** Puts loop point A at the current position. */
    fun setABLoopA() {
        val position = MPVLib.getPropertyDouble("time-pos") ?: return
        _abLoopA.value = position
        // Returns without a change if mpv reports no position. B works the same way and nothing
        // orders A before B.
        MPVLib.setPropertyDouble("ab-loop-a", position)
    }

    fun setABLoopB() {
        val position = MPVLib.getPropertyDouble("time-pos") ?: return
        _abLoopB.value = position
        MPVLib.setPropertyDouble("ab-loop-b", position)
    }

    fun clearABLoop() {
        _abLoopA.value = null
        _abLoopB.value = null
        // mpv takes "no" to unset a loop point; clearing the flows alone would leave the loop
        // running.
        MPVLib.setPropertyString("ab-loop-a", "no")
        MPVLib.setPropertyString("ab-loop-b", "no")
    }

    fun resetABLoop() = clearABLoop()

    /** Seconds as the player shows them (m:ss or h:mm:ss). */
    fun formatTimestamp(seconds: Double): String = Utils.prettyTime(seconds.toInt())

    // --- Bookmarks and snapshots --------------------------------------------------------------

    val bookmarks: StateFlow<List<BookmarkEntity>> get() = _bookmarkManager.bookmarks

    fun addBookmark() {
        // Seconds become milliseconds: 83.456 s is stored as 83,456 ms. Without a position, no
        // bookmark is added.
        val positionMs = ((MPVLib.getPropertyDouble("time-pos") ?: return) * 1000).toLong()
        viewModelScope.launch { _bookmarkManager.add(positionMs) }
    }

    fun deleteBookmark(id: Long) {
        viewModelScope.launch { _bookmarkManager.remove(id) }
    }

    /**
     * Integer division drops the milliseconds, so 83,456 ms seeks to 83 s. The seek is always
     * precise.
     */
    fun seekToBookmark(bookmark: BookmarkEntity) = seekTo((bookmark.positionMs / 1000).toInt(), precise = true)

    /** The folder snapshots go to: a folder of the app under the shared Pictures folder. */
    fun snapshotFolder(): File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "REX Player")

    /** Has the engine write the current frame to a new PNG in the snapshot folder. */
    fun takeSnapshot(context: Context) {
        // The loading flag blocks a second snapshot until the first has finished. It is set and
        // cleared on the calling thread and in the main-thread coroutine.
        if (!PlaybackManager.canAccessMpv() || _snapshotManager._isSnapshotLoading.value) return
        _snapshotManager._isSnapshotLoading.value = true
        viewModelScope.launch {
            val file =
                withContext(Dispatchers.IO) {
                    val folder = snapshotFolder()
                    if (!folder.exists()) folder.mkdirs()
                    // The base name is the title without its extension, or "snapshot" if that is
                    // blank, with \ / : * ? " < > | replaced by underscores. "a:b.mkv" becomes
                    // "a_b".
                    val base = currentMediaTitle.substringBeforeLast('.').ifBlank { "snapshot" }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
                    val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())
                    var target = File(folder, "${base}_$stamp.png")
                    var counter = 1
                    // If the stamped name exists, _1, _2 and so on are appended until a free name
                    // is found, so no earlier snapshot is overwritten.
                    while (target.exists()) target = File(folder, "${base}_${stamp}_${counter++}.png")
                    // A failed command is only logged; success is judged afterwards by whether the
                    // file exists.
                    runCatching { MPVLib.command("screenshot-to-file", target.absolutePath, "video") }
                        .onFailure { Log.e("PlayerViewModel", "Snapshot failed", it) }
                    target
                }
            _snapshotManager._isSnapshotLoading.value = false
            // A non-empty file counts as success. It is then scanned as image/png so galleries
            // list it.
            if (file.isFile && file.length() > 0) {
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
                showSnapshotSavedToast(context)
            } else {
                showScreenshotCreateFailedToast(context)
            }
        }
    }

    // --- Playlist ------------------------------------------------------------------------------

    val _repeatMode = MutableStateFlow(RepeatMode.OFF)
    val repeatMode: StateFlow<RepeatMode> = _repeatMode.asStateFlow()
    val _shuffleEnabled = MutableStateFlow(false)
    val shuffleEnabled: StateFlow<Boolean> = _shuffleEnabled.asStateFlow()

    fun shouldRepeatPlaylist(): Boolean = _repeatMode.value == RepeatMode.ALL

    /** Off, then the whole list, then the one file (which mpv loops itself), then off again. */
    fun cycleRepeatMode() {
        val next =
            when (_repeatMode.value) {
                RepeatMode.OFF -> RepeatMode.ALL
                RepeatMode.ALL -> RepeatMode.ONE
                RepeatMode.ONE -> RepeatMode.OFF
            }
        _repeatMode.value = next
        // Only ONE is handled by mpv's own loop-file. ALL is handled in playNext and playPrevious
        // through shouldRepeatPlaylist.
        MPVLib.setPropertyString("loop-file", if (next == RepeatMode.ONE) "inf" else "no")
    }

    fun toggleShuffle() {
        val enabled = !_shuffleEnabled.value
        _shuffleEnabled.value = enabled
        // The flow and the playlist manager are updated together so the order and the UI agree.
        _playlistManager.setShuffleEnabled(enabled)
    }

    /**
     * A single item does not count as a playlist, for either the controls or the media keys.
     */
    fun hasPlaylistSupport(): Boolean = _playlistManager.playlist.value.size > 1

    /** "2/5" for the second of five items; null without a playlist. */
    fun getPlaylistInfo(): String? {
        val size = _playlistManager.playlist.value.size
        if (size <= 1) return null
        // currentIndex is 0-based, so index 1 of five shows "2/5".
        return "${_playlistManager.currentIndex.value + 1}/$size"
    }

    fun playPlaylistItem(index: Int) {
        (host as? PlayerActivity)?.playlistLoader?.loadPlaylistItem(index)
    }

    /** The playlist sheet's rows ([updatePlaylistItems]); each item's duration and resolution by URI. */
    val _playlistItems = MutableStateFlow<List<PlaylistItem>>(emptyList())
    /**
     * Holds up to 200 entries keyed by URI string; each value is (duration text, "WxH" or "").
     */
    val metadataCache = LruCache<String, Pair<String, String>>(200)

    fun refreshPlaylistItems() = updatePlaylistItems()

    /** Reads the duration and resolution of the items not read yet, then shows them in the rows. */
    suspend fun loadPlaylistMetadata(items: List<PlaylistItem>) {
        // Only URIs not yet cached are read. The retriever work runs on the caller's dispatcher;
        // only the row update switches to Main.
        val read =
            items.filter { synchronized(metadataCache) { metadataCache.get(it.uri.toString()) } == null }.mapNotNull { item ->
                runCatching {
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(host.hostContext, item.uri)
                            // The duration comes in milliseconds and is cut to whole seconds, so
                            // 125,400 ms shows as "2:05". A missing duration shows as 0.
                            val seconds = (extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
                            val width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                            val height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                            // If width or height is missing, the resolution text is empty. A
                            // retriever that throws leaves the item uncached, so it is tried again
                            // on the next call.
                            item.uri.toString() to Pair(Utils.prettyTime(seconds.toInt()), if (width != null && height != null) "${width}x$height" else "")
                        } finally {
                            release()
                        }
                    }
                }.getOrNull()
            }
        // When nothing new was read, the rows are not rebuilt.
        if (read.isEmpty()) return
        synchronized(metadataCache) { read.forEach { (key, value) -> metadataCache.put(key, value) } }
        withContext(Dispatchers.Main) { updatePlaylistItems() }
    }

    /** Shows which frame stands now, of how many. */
    fun showFrameInfoOverlay() {
        // Missing estimates show as 0 of 0.
        playerUpdate.value = PlayerUpdates.FrameInfo(MPVLib.getPropertyInt("estimated-frame-number") ?: 0, MPVLib.getPropertyInt("estimated-frame-count") ?: 0)
    }

    fun playNext() {
        // With repeat ALL, the manager may wrap around; null means there is nothing to play, so
        // nothing happens.
        _playlistManager.getNextIndex(shouldRepeatPlaylist())?.let { playPlaylistItem(it) }
    }

    fun playPrevious() {
        _playlistManager.getPreviousIndex(shouldRepeatPlaylist())?.let { playPlaylistItem(it) }
    }

    /** The media "next" key: the next item of a playlist, else what the media-next gesture setting says. */
    fun handleMediaNext() {
        // Tells the gesture manager whether a playlist next exists, so it can choose between
        // moving in the list and the gesture setting's action.
        _gestureManager.handleMediaNext(hasPlaylistSupport() && _playlistManager.hasNext(shouldRepeatPlaylist()))
    }

    fun handleMediaPrevious() {
        _gestureManager.handleMediaPrevious(hasPlaylistSupport() && _playlistManager.hasPrevious(shouldRepeatPlaylist()))
    }

    companion object {
        /** How long a gesture's seek bar stays after the gesture. */
        private const val SEEK_BAR_LINGER_MS = 300L

        /** mpv's CPU debanding filter, first in the video filter chain when debanding is on the CPU. */
        const val CPU_DEBAND_FILTER = "gradfun"
    }
}
