package xyz.jalvator.rex.ui.player

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.LruCache
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import `is`.xyz.jalvator.MPVLib
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.databinding.PlayerLayoutBinding
import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.domain.hdr.HdrToysManager
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.AudioTrack
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import xyz.jalvator.rex.ui.player.delegates.PlayerAudioController
import xyz.jalvator.rex.ui.player.delegates.PlayerBackgroundPlaybackController
import xyz.jalvator.rex.ui.player.delegates.PlayerIntentHandler
import xyz.jalvator.rex.ui.player.delegates.PlayerKeyEventHandler
import xyz.jalvator.rex.ui.player.delegates.PlayerMediaSessionController
import xyz.jalvator.rex.ui.player.delegates.PlayerOrientationController
import xyz.jalvator.rex.ui.player.delegates.PlayerPipController
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader
import xyz.jalvator.rex.ui.player.delegates.PlayerSystemUiController
import xyz.jalvator.rex.ui.player.managers.PlaybackManager
import xyz.jalvator.rex.ui.player.managers.setup
import xyz.jalvator.rex.ui.player.observers.MpvEventDispatcher

/**
 * The player screen: the engine's surface with the controls over it. It opens the media of its
 * intent (a VIEW or SEND of a file, content or stream URI, or the app's own launch with a
 * "playlist" of URIs), resumes each file as the resume setting says and saves where it stands on
 * leaving, and goes on in the background through [MediaPlaybackService] when allowed.
 */
class PlayerActivity :
  ComponentActivity(),
  PlayerHost {
  // --- Settings and stores ------------------------------------------------------------------
  override val playerPreferencesDelegate: Lazy<PlayerPreferences> = inject()
  override val gesturePreferencesDelegate: Lazy<GesturePreferences> = inject()
  override val audioPreferencesDelegate: Lazy<AudioPreferences> = inject()
  override val subtitlesPreferencesDelegate: Lazy<SubtitlesPreferences> = inject()
  override val advancedPreferencesDelegate: Lazy<AdvancedPreferences> = inject()
  override val decoderPreferencesDelegate: Lazy<DecoderPreferences> = inject()
  override val browserPreferencesDelegate: Lazy<BrowserPreferences> = inject()
  val playerPreferences by playerPreferencesDelegate
  val audioPreferences by audioPreferencesDelegate
  val subtitlesPreferences by subtitlesPreferencesDelegate
  val advancedPreferences by advancedPreferencesDelegate
  val decoderPreferences by decoderPreferencesDelegate
  val playbackStateRepository: PlaybackStateRepository by inject()
  val metadataCache: VideoMetadataCacheRepository by inject()
  val miniPlayerStateManager: MiniPlayerStateManager by inject()
  val ytDlClient: YtDlClient by inject()
  val ytdlPreferences: YtdlPreferences by inject()
  val anime4kManager: Anime4KManager by inject()
  val hdrToysManager by lazy { PlayerActivityInject(this, PlayerActivityInject.Kind.HdrToysManager)() as HdrToysManager }

  override val hostContext: Context get() = this

  // --- Views and helpers ------------------------------------------------------------------------
  val binding: PlayerLayoutBinding by lazy { PlayerActivityLambda(this, 1)() as PlayerLayoutBinding }
  val player: MPVView get() = binding.player
  val viewModel: PlayerViewModel by viewModels { PlayerActivityLambda(this, 22)() as ViewModelProvider.Factory }
  val audioManager: AudioManager by lazy { getSystemService(AudioManager::class.java)!! }
  val playerObserver by lazy { PlayerActivityLambda(this, 2)() as PlayerObserver }
  val keyEventHandler by lazy { PlayerActivityLambda(this, 3)() as PlayerKeyEventHandler }
  val orientationController by lazy { PlayerActivityLambda(this, 4)() as PlayerOrientationController }
  val systemUiController by lazy { PlayerActivityLambda(this, 5)() as PlayerSystemUiController }
  val audioController by lazy { PlayerActivityLambda(this, 6)() as PlayerAudioController }
  val mediaSessionController by lazy { PlayerActivityLambda(this, 7)() as PlayerMediaSessionController }
  val backgroundPlaybackController by lazy { PlayerActivityLambda(this, 8)() as PlayerBackgroundPlaybackController }
  val playbackStateController by lazy { PlayerActivityLambda(this, 9)() as PlayerPlaybackStateController }
  val playlistLoader by lazy { PlayerActivityLambda(this, 23)() as PlayerPlaylistLoader }
  val pipHelper by lazy { PlayerActivityLambda(this, 24)() as PlayerPipController }
  val intentHandler by lazy { PlayerActivityLambda(this, 25)() as PlayerIntentHandler }
  val eventDispatcher by lazy { PlayerActivityLambda(this, 26)() as MpvEventDispatcher }
  val trackSelector by lazy { PlayerActivityLambda(this, 27)() as TrackSelector }
  val windowInsetsController: WindowInsetsControllerCompat get() = systemUiController.windowInsetsController

  // --- What plays ---------------------------------------------------------------------------
  /** The title of the current media. */
  var fileName: String = ""

  /** The key its saved state and bookmarks are stored under. */
  var mediaIdentifier: String = ""
  var mpvInitialized = false
    private set
  val isReady: Boolean get() = mpvInitialized && !isDestroyed

  /** One load the player started; the file-loaded event finishes the newest one. */
  private data class LoadRequest(
    val generation: Long,
    val uri: Uri,
    val playablePath: String,
    val title: String,
    val identifier: String,
    val prepared: PlayerPlaybackStateController.PreparedPlaybackState?,
    val isPlaylistNavigation: Boolean,
  )

  /** The add-on's answer for the web link playing, and its subtitles and audio still to attach. */
  var currentResolvedStream: ResolvedStream? = null
  var currentActiveWebSubtitles: Map<String, String>? = null
  var pendingWebSubtitles: Map<String, String>? = null
  var pendingRemoteAudio: List<AudioTrack>? = null
  var startedAtSavedPosition = false

  private var loadGeneration = 0L
  private var currentLoad: LoadRequest? = null
  private val thumbnailCache = LruCache<String, Bitmap>(8)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    current = WeakReference(this)
    setContentView(binding.rootView)
    binding.controls.setContent { PlayerActivityComposeLambda(this, 0).invoke() }
    systemUiController.setupSystemUi()
    // the brightness kept from the last video, when the setting keeps it
    if (playerPreferences.rememberBrightness.get()) {
      playerPreferences.defaultBrightness.get().takeIf { it >= 0f }?.let { viewModel.currentBrightness.value = it; setScreenBrightness(it) }
    }
    mediaSessionController.initialize()
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBackPress()
      },
    )
    miniPlayerStateManager.onNextHandler = { viewModel.playNext() }
    miniPlayerStateManager.onPreviousHandler = { viewModel.playPrevious() }
    miniPlayerStateManager.onCloseHandler = { finish() }
    lifecycleScope.launch { miniPlayerStateManager.state.collect(mpvexFlowCollector(this@PlayerActivity)) }
    lifecycleScope.launch {
      awaitMpvTeardown()
      if (playInMiniPlayerDirectly(intent)) return@launch
      setupMpv()
      handleIntent(intent)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // the media-server item this intent replaces is reported stopped where it stood
    if (mpvInitialized) reportJellyfinStopped()
    setIntent(intent)
    if (mpvInitialized) {
      saveCurrentPlaybackState()
      lifecycleScope.launch { handleIntent(intent) }
    }
  }

  /** Starts the engine with the settings that apply before any file loads. */
  private fun setupMpv() {
    MPVLib.addObserver(playerObserver)
    player.initialize(filesDir.path, cacheDir.path)
    MPVLib.setPropertyString("profile", decoderPreferences.profile.get())
    MPVLib.setPropertyString("hwdec", if (decoderPreferences.tryHWDecoding.get()) Decoder.AutoCopy.value else Decoder.SW.value)
    if (decoderPreferences.debanding.get() == Debanding.GPU) MPVLib.setPropertyBoolean("deband", true)
    applyRenderingPreferences()
    applySubtitlePreferences()
    MPVLib.setPropertyDouble("speed", playerPreferences.defaultSpeed.get().toDouble())
    MPVLib.setPropertyString("volume-max", (100 + audioPreferences.volumeBoostCap.get()).toString())
    MPVLib.setPropertyBoolean("audio-pitch-correction", audioPreferences.audioPitchCorrection.get())
    audioPreferences.audioChannels.get().let { MPVLib.setPropertyString(it.property, it.value) }
    MPVLib.setPropertyString("hr-seek", if (playerPreferences.usePreciseSeeking.get()) "yes" else "no")
    MPVLib.setPropertyString("osd-level", if (playerPreferences.hideOsdText.get()) "0" else "1")
    if (advancedPreferences.enableLuaScripts.get()) {
      val scripts = advancedPreferences.selectedLuaScripts.get().mapNotNull { provideLuaScript(it) }
      if (scripts.isNotEmpty()) MPVLib.setPropertyString("scripts", scripts.joinToString(":") { it.path })
    }
    PlaybackManager.isMpvReady = true
    mpvInitialized = true
    lifecycleScope.launch {
      // the custom buttons' Lua is loaded again whenever the buttons or the Lua switch change
      combine(advancedPreferences.enableLuaScripts.changes(), playerPreferences.customButtons.changes()) { _, _ -> }
        .collect { viewModel._customButtonManager.setup() }
    }
    lifecycleScope.launch {
      var previous = advancedPreferences.selectedLuaScripts.get()
      advancedPreferences.selectedLuaScripts.changes().collect { scripts ->
        applyLuaScriptChanges(previous, scripts)
        previous = scripts
      }
    }
  }

  /** Opens what [intent] asks for: its playlist at the given item, or its single media. */
  private suspend fun handleIntent(intent: Intent) {
    playlistLoader.loadFromIntent(intent)
    val manager = viewModel.playlistManager
    val uri = manager.getCurrentUri() ?: intentHandler.extractUriFromIntent(intent)
    if (uri == null) {
      Log.w(TAG, "Nothing to play in $intent")
      finish()
      return
    }
    val title =
      manager.getTitleAt(manager.currentIndex.value)?.takeIf { manager.playlist.value.isNotEmpty() }
        ?: intentHandler.getTitle(intent, uri)
    if (isWebLink(uri)) {
      fileName = title
      return resolveWebStream(uri.toString())
    }
    val position = intent.getLongExtra("position", -1L).takeIf { it >= 0 }
    loadMedia(uri, title, getMediaIdentifier(intent, title), position, isPlaylistNavigation = false)
  }

  /**
   * An http(s) link the add-on resolves (not the share proxy's, nor a media-server item's stream):
   * any, with auto-detect on, else one on an extra domain.
   */
  private fun isWebLink(uri: Uri): Boolean =
    (uri.scheme == "http" || uri.scheme == "https") && !NetworkStreamingProxy.serves(uri) && jellyfinItemId(uri) == null &&
      (ytdlPreferences.autoDetectWebPages.get() ||
        ytdlPreferences.customDomains.get().split(',').any { it.isNotBlank() && uri.host?.endsWith(it.trim(), true) == true })

  /** Plays [url] as given, when the add-on could not resolve it. */
  fun playDirectMedia(url: String) = loadMedia(url.toUri(), fileName, getMediaIdentifier(intent, fileName), null, false)

  /**
   * With "play in mini player directly" on, the app's own launches play in the mini player alone:
   * the engine goes to [HeadlessPlaybackController] and this screen closes. Returns whether it did.
   */
  private fun playInMiniPlayerDirectly(intent: Intent): Boolean {
    if (!intent.getBooleanExtra("internal_launch", false) || !playerPreferences.playInMiniPlayerDirectly.get()) return false
    val uri = intentHandler.extractUriFromIntent(intent) ?: return false
    val list =
      if (android.os.Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableArrayListExtra("playlist", Uri::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<Uri>("playlist")
      }
    val titles = intent.getStringArrayListExtra("playlist_titles") ?: listOf(intentHandler.getTitle(intent, uri))
    val headless: HeadlessPlaybackController by inject()
    headless.start(list?.takeIf { it.isNotEmpty() } ?: listOf(uri), if (list.isNullOrEmpty()) 0 else intent.getIntExtra("playlist_index", 0), titles)
    finish()
    return true
  }

  /** The key a media item's state is saved under: its title, else its URI. */
  fun getMediaIdentifier(intent: Intent, fileName: String): String =
    fileName.ifBlank { intentHandler.extractUriFromIntent(intent)?.toString().orEmpty() }

  fun mediaIdentifierFor(uri: Uri, title: String?): String = title?.takeIf { it.isNotBlank() } ?: intentHandler.extractFileNameFromUri(uri)

  /**
   * Loads [uri] as the current media: reads its saved state, then has the engine open it at the
   * position the resume rules give ([explicitPositionMs] wins).
   */
  fun loadMedia(
    uri: Uri,
    title: String,
    identifier: String,
    explicitPositionMs: Long?,
    isPlaylistNavigation: Boolean,
  ) {
    val generation = ++loadGeneration
    fileName = title
    mediaIdentifier = identifier
    viewModel.onFileLoadStarted()
    viewModel.setMediaTitle(title)
    viewModel.setMediaIdentifier(identifier)
    lifecycleScope.launch {
      val prepared = playbackStateController.prepare(identifier, explicitPositionMs)
      if (!isPlaybackLoadRequestCurrent(generation)) return@launch
      val path = intentHandler.playablePath(uri)
      currentLoad = LoadRequest(generation, uri, path, title, identifier, prepared, isPlaylistNavigation)
      MPVLib.setPropertyString("force-media-title", title)
      executeLoadWithPlaybackState(
        this@PlayerActivity,
        path,
        playbackStateController.loadOptions(prepared, playerPreferences.autoplayOnOpen.get()),
        generation,
        identifier,
        prepared,
      )
    }
  }

  fun isPlaybackLoadRequestCurrent(generation: Long): Boolean = generation == loadGeneration

  fun onOptionedLoadFinished(
    generation: Long,
    identifier: String,
    preparedState: PlayerPlaybackStateController.PreparedPlaybackState,
  ) {
    if (isPlaybackLoadRequestCurrent(generation)) Log.d(TAG, "Loaded $identifier at ${preparedState.startPositionSeconds ?: 0}s")
  }

  /** The engine refused the load with options: open the file plainly and apply the state after. */
  fun onOptionedLoadFallback(
    preparedState: PlayerPlaybackStateController.PreparedPlaybackState,
    generation: Long,
  ) {
    val load = currentLoad?.takeIf { it.generation == generation } ?: return
    currentLoad = load.copy(prepared = null)
    player.playFile(load.playablePath)
  }

  /** The engine made the current load's file the current one. */
  fun onFileLoaded() {
    val load = currentLoad ?: return
    viewModel.onFileLoaded()
    lifecycleScope.launch {
      // a media server's item starts at the position its launch asked for
      if (jellyfinExternalInfo != null) handleFileLoadedPlayback(playerPreferences.autoplayOnOpen.get()) else
      PlayerActivityHandleFileLoaded1(
        this@PlayerActivity,
        load.title,
        load.prepared,
        load.identifier,
        load.generation,
        backgroundPlaybackController.isInBackgroundPlayback,
        playerPreferences.autoplayOnOpen.get(),
        load.isPlaylistNavigation,
      ).invoke()
      if (!isPlaybackLoadRequestCurrent(load.generation)) return@launch
      PlayerActivityHandleFileLoaded2(this@PlayerActivity).invoke()
      // the playlist sheet marks the item now playing
      viewModel.refreshPlaylistItems()
      val manager = viewModel.playlistManager
      val next = manager.getNextIndex(viewModel.shouldRepeatPlaylist())
      val previous = manager.getPreviousIndex(viewModel.shouldRepeatPlaylist())
      launch(Dispatchers.IO) {
        handleFileLoaded(
          load.uri,
          next?.let { manager.playlist.value.getOrNull(it) },
          previous?.let { manager.playlist.value.getOrNull(it) },
          load.title,
          "",
          viewModel.paused == false,
          next?.let { playlistLoader.titleAt(it) }.orEmpty(),
          previous?.let { playlistLoader.titleAt(it) }.orEmpty(),
        )
      }
      // the subtitles of the video's folder in the chosen subtitle folder
      launch(Dispatchers.IO) { viewModel.scanLocalSubtitles(load.title) }
      mediaSessionController.updateMetadata(load.title, MPVLib.getPropertyInt("duration"))
      backgroundPlaybackController.mediaPlaybackService?.setMediaInfo(load.title, "", getCachedThumbnailForUri(load.uri))
      orientationController.setOrientation()
      startJellyfinReports()
    }
  }

  fun onPlaybackRestart() {
    mediaSessionController.updatePlaybackState(isPlaying = viewModel.paused == false)
  }

  fun onPropertyChanged(property: String, value: Any?) {
    viewModel.onPropertyChanged(property, value)
    when (property) {
      "pause" -> {
        val playing = value == false
        mediaSessionController.updatePlaybackState(playing)
        miniPlayerStateManager.updateState(isPlaying = playing)
        systemUiController.updateKeepScreenOn(playing)
        backgroundPlaybackController.mediaPlaybackService?.updateMediaSession()
      }
      "eof-reached" -> if (value == true) handleEndOfFile()
    }
  }

  /** At the end of a file: the next playlist item, else closing when the setting says so. */
  fun handleEndOfFile(fromRepeat: Boolean = false) {
    if (!fromRepeat && viewModel.repeatMode.value == RepeatMode.ONE) return
    val next = viewModel.playlistManager.getNextIndex(viewModel.shouldRepeatPlaylist())
    when {
      next != null && viewModel.playlistManager.playlist.value.size > 1 -> playlistLoader.loadPlaylistItem(next)
      playerPreferences.closeAfterReachingEndOfVideo.get() -> finish()
    }
  }

  fun playNext() = viewModel.playNext()

  /** A file opened while the player is off screen starts with its video off; back on screen it comes back. */
  fun restoreVideoTrackForForegroundLoad(backgroundPlayback: Boolean) {
    if (backgroundPlayback || MPVLib.getPropertyString("vid") != "no") return
    val last = backgroundPlaybackController.lastVid
    if (last > 0) {
      MPVLib.setPropertyInt("vid", last)
      backgroundPlaybackController.lastVid = -1
    } else if (MPVLib.getPropertyString("track-list")?.contains("\"video\"") == true) {
      safeSetPropertyString("vid", "auto")
    }
  }

  /** Switches the video output off for background playback, remembering the track. */
  fun disableVideoForBackground() {
    val vid = MPVLib.getPropertyInt("vid")
    if (vid != null && vid > 0) backgroundPlaybackController.lastVid = vid
    safeSetPropertyString("vid", "no")
  }

  /** Sets this window's brightness (0 to 1; below 0 follows the system). */
  fun setScreenBrightness(brightness: Float) {
    window.attributes = window.attributes.apply { screenBrightness = brightness }
  }

  fun isCurrentMediaAudio(): Boolean = viewModel.tracks.value.none { it.isVideo }

  /** The title the controls show: the name the player opened the media under, else the engine's. */
  fun getTitleForControls(): String = fileName.ifBlank { viewModel.currentMediaTitle }

  /** Picture-in-picture with the controls hidden, so the small window shows the video alone. */
  fun enterPipModeHidingOverlay() {
    viewModel.hideControls()
    viewModel.sheetShown.value = Sheets.None
    viewModel.panelShown.value = Panels.None
    pipHelper.enterPipMode()
  }

  /** Sends the player to the background on purpose; it plays on there. */
  fun triggerBackgroundPlayback() {
    backgroundPlaybackController.isManualBackgroundPlayback = true
    moveTaskToBack(true)
  }

  /** Back closes an open sheet or panel first, then the player. */
  fun handleBackPress() {
    when {
      viewModel.sheetShown.value != Sheets.None -> viewModel.sheetShown.value = Sheets.None
      viewModel.panelShown.value != Panels.None -> viewModel.panelShown.value = Panels.None
      else -> finish()
    }
  }

  /** Home (the user leaving) goes to picture-in-picture when the setting says so. */
  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    if (mpvInitialized && playerPreferences.pipOnHome.get()) enterPipModeHidingOverlay()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
    (mpvInitialized && keyEventHandler.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event)

  // --- Audio focus (PlayerHost) --------------------------------------------------------------

  override fun requestAudioFocus() {
    audioController.requestAudioFocus()
  }

  override fun abandonAudioFocus() {
    audioController.abandonAudioFocus()
  }

  // --- Saved state (PlayerHistorySync) -----------------------------------------------------

  override suspend fun getVideoSavedPosition(): Int? =
    PlayerPlaybackStateController.resumablePosition(withContext(Dispatchers.IO) { playbackStateRepository.getVideoDataByTitle(mediaIdentifier) })

  override suspend fun saveVideoPlaybackState() {
    playbackStateController.captureState(mediaIdentifier)?.let { playbackStateController.save(it) }
  }

  /** Saves the current media's state now, before the engine moves on or stops. */
  fun saveCurrentPlaybackState() {
    if (!mpvInitialized) return
    val state = playbackStateController.captureState(mediaIdentifier) ?: return
    runBlocking { playbackStateController.save(state) }
  }

  // --- Subtitles and scripts ---------------------------------------------------------------

  override fun addSubtitleFile(file: DocumentFile, subLoadReason: Int) {
    val flag = if (subLoadReason == SUBTITLE_SELECT) "select" else "auto"
    MPVLib.command("sub-add", file.uri.toString(), flag, file.name ?: file.uri.lastPathSegment.orEmpty())
  }

  /**
   * The Lua script [name] as a file the engine can load, from the chosen mpv folder (its scripts
   * folder first): used in place from a folder on disk, copied into the app's scripts folder from
   * a document tree. Null when it isn't there.
   */
  fun provideLuaScript(name: String): File? {
    val storage = advancedPreferences.mpvConfStorageUri.get().takeIf { it.isNotBlank() } ?: return null
    val uri = Uri.parse(storage)
    if (uri.scheme == null || uri.scheme == "file") {
      val dir = File(uri.path ?: return null)
      return listOf(File(dir, "scripts/$name"), File(dir, name)).firstOrNull { it.isFile }
    }
    val tree = DocumentFile.fromTreeUri(this, uri) ?: return null
    val source = tree.findFile("scripts")?.findFile(name) ?: tree.findFile(name) ?: return null
    val target = File(File(filesDir, "scripts").apply { mkdirs() }, name)
    runCatching {
      contentResolver.openInputStream(source.uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
    }.onFailure { Log.e(TAG, "Copying Lua script $name failed", it) }
    return target.takeIf { it.isFile }
  }

  /** Loads the scripts newly selected; the engine drops unselected ones at its next start. */
  fun applyLuaScriptChanges(previous: Set<String>, selected: Set<String>) {
    if (!mpvInitialized || !advancedPreferences.enableLuaScripts.get()) return
    for (name in selected - previous) {
      val script = provideLuaScript(name)
      if (script == null) {
        viewModel.displayToast(MPVView.ToastLevel.WARN, getString(xyz.jalvator.rex.R.string.player_toast_lua_script_skipped, name))
      } else {
        MPVLib.command("load-script", script.path)
      }
    }
  }

  // --- Artwork ------------------------------------------------------------------------------

  fun getCachedThumbnailForUri(uri: Uri): Bitmap? = thumbnailCache.get(uri.toString())

  /** The embedded cover, else a frame, of [uri]; kept for later calls. */
  suspend fun extractThumbnailOrCoverArt(uri: Uri): Bitmap? {
    getCachedThumbnailForUri(uri)?.let { return it }
    val bitmap =
      withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
          retriever.setDataSource(this@PlayerActivity, uri)
          retriever.embeddedPicture?.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?: retriever.getFrameAtTime(1_000_000)
        } catch (e: Exception) {
          null
        } finally {
          runCatching { retriever.release() }
        }
      }
    bitmap?.let { thumbnailCache.put(uri.toString(), it) }
    return bitmap
  }

  // --- Lifecycle ----------------------------------------------------------------------------

  override fun onStart() {
    super.onStart()
    backgroundPlaybackController.stopBackgroundPlayback()
  }

  override fun onStop() {
    saveCurrentPlaybackState()
    if (!isFinishing && mpvInitialized && !isInPictureInPictureMode) {
      backgroundPlaybackController.onLeavingScreen(isPlaying = viewModel.paused == false)
    }
    super.onStop()
  }

  override fun onDestroy() {
    if (mpvInitialized) {
      reportJellyfinStopped()
      saveCurrentPlaybackState()
      MPVLifecycleLock.teardownStarted()
      backgroundPlaybackController.stopBackgroundPlayback()
      MPVLib.removeObserver(playerObserver)
      PlaybackManager.isMpvReady = false
      mpvInitialized = false
      player.destroy()
      MPVLifecycleLock.teardownFinished()
    }
    mediaSessionController.release()
    abandonAudioFocus()
    if (current?.get() === this) {
      current = null
      miniPlayerStateManager.onNextHandler = null
      miniPlayerStateManager.onPreviousHandler = null
      miniPlayerStateManager.onCloseHandler = null
    }
    super.onDestroy()
  }

  companion object {
    private const val TAG = "mpvex"

    /** The subtitle-load reason that selects the added track (a default track). */
    const val SUBTITLE_SELECT = 1

    /** The player that is open (on screen or playing in the background), if any. */
    private var current: WeakReference<PlayerActivity>? = null

    /** Closes the player if it plays in the background (another screen takes over the engine). */
    fun finishBackgroundInstance() {
      current?.get()?.takeIf { it.backgroundPlaybackController.isInBackgroundPlayback && !it.isFinishing }?.finish()
    }

    /** Sets an engine property, ignoring a refusal (a stale or torn-down engine). */
    fun safeSetPropertyString(property: String, value: String) {
      runCatching { MPVLib.setPropertyString(property, value) }
    }

    /** Opens [url] in the player. */
    fun startFromUrl(context: Context, url: String) {
      context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url), context, PlayerActivity::class.java)
          .putExtra("internal_launch", true)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
      )
    }
  }
}
