/*
 * The player's overlay over the video: the gesture surface, and, while the controls are shown,
 * the buttons of the layout regions (top left, top right, center, bottom) around the seek bar,
 * the custom buttons and the A-B loop and frame navigation rows; the volume and brightness levels
 * while a swipe changes them; under them the sheets and side panels. Everything reads the player
 * view model and the engine's properties and acts through them.
 */
package xyz.jalvator.rex.ui.player.controls

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.material3.Surface
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import `is`.xyz.jalvator.Utils
import xyz.jalvator.rex.preview.R
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import `is`.xyz.jalvator.MPVLib
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlaybackControlsPosition
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.RegionLayout
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.components.ControlsButton
import xyz.jalvator.rex.ui.player.controls.components.ControlsGroup
import xyz.jalvator.rex.ui.player.controls.components.SeekbarWithTimers
import xyz.jalvator.rex.ui.player.controls.components.VolumeSlider

/** Called by every player button on a click, so that the controls stay up a while longer. */
val LocalPlayerButtonsClickEvent = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * Gathers view-model, engine and setting values, builds one PlayerButtonContext and runs the hide
 * timers, then stacks the layers in one Box. Later children of a Box draw above earlier ones, so
 * the order matters: gesture surface, seek feedback, update text, controls, level sliders, unlock
 * button, lone seek bar, and last the sheets and panels.
 */
@Composable
fun PlayerControls(
  viewModel: PlayerViewModel,
  onBackPress: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Requires the view model's host to be a PlayerActivity; any other host makes this cast throw.
  val activity = viewModel.host as PlayerActivity
  val playerPreferences = koinInject<PlayerPreferences>()
  val appearancePreferences = koinInject<AppearancePreferences>()
  val gesturePreferences = koinInject<GesturePreferences>()
  val audioPreferences = koinInject<AudioPreferences>()
  // One interaction source shared by the gesture surface and the seek ovals.
  val interactionSource = remember { MutableInteractionSource() }
  val haptic = LocalHapticFeedback.current

  val controlsShown by viewModel.controlsShown.collectAsState()
  val areControlsLocked by viewModel.areControlsLocked.collectAsState()
  val seekBarShown by viewModel.seekBarShown.collectAsState()
  val sheetShown by viewModel.sheetShown.collectAsState()
  val panelShown by viewModel.panelShown.collectAsState()
  val playerUpdate by viewModel.playerUpdate.collectAsState()
  val isPlaying by viewModel.isPlayingState.collectAsState()
  val mediaTitle by viewModel.mediaTitle.collectAsState()
  val chapterNodes by viewModel.chapters.collectAsState()
  // Remapped into seek bar segments of title and time only when the chapter list changes.
  val chapters = remember(chapterNodes) { chapterNodes.map { Segment(it.title, it.time) } }
  val decoder by viewModel.currentDecoder.collectAsState()
  val aspect by viewModel.videoAspect.collectAsState()
  val customButtons = viewModel.customButtons.collectAsState()
  val isABLoopExpanded by viewModel.isABLoopExpanded.collectAsState()
  val isFrameNavigationExpanded by viewModel.isFrameNavigationExpanded.collectAsState()
  val abLoopA by viewModel.abLoopA.collectAsState()
  val abLoopB by viewModel.abLoopB.collectAsState()
  val bookmarks by viewModel.bookmarks.collectAsState()
  val seekText by viewModel._gestureManager._seekText.collectAsState()
  // These four stay as State objects because the slider hiders read them while they wait.
  val isVolumeSliderShown = viewModel.isVolumeSliderShown.collectAsState()
  val isBrightnessSliderShown = viewModel.isBrightnessSliderShown.collectAsState()
  val volumeSliderTimestamp = viewModel.volumeSliderTimestamp.collectAsState()
  val brightnessSliderTimestamp = viewModel.brightnessSliderTimestamp.collectAsState()
  // Raised by the vertical-drag gesture while a volume or brightness drag runs; the level sliders
  // below draw as a pill then.
  val isVerticalGestureActive = viewModel._gestureManager.isVerticalGestureActive.collectAsState()
  val currentVolume by viewModel.currentVolume.collectAsState()
  val currentBrightness by viewModel.currentBrightness.collectAsState()
  val mpvVolume by MPVLib.propInt["volume"].collectAsState()
  val doubleTapSeekAmount by viewModel._gestureManager._seekAmount.collectAsState()

  // The integer position drives the bar between drags; the double one below is read while a drag
  // runs.
  val position by MPVLib.propInt["time-pos"].collectAsState()
  val precisePositionValue by MPVLib.propDouble["time-pos"].collectAsState()
  val duration by MPVLib.propInt["duration"].collectAsState()
  val preciseDuration by MPVLib.propDouble["duration"].collectAsState()
  // mpv's seconds of cached media ahead of the current position.
  val cachedAhead by MPVLib.propDouble["demuxer-cache-duration"].collectAsState()
  val speed by MPVLib.propDouble["speed"].collectAsState()
  val currentChapter by MPVLib.propInt["chapter"].collectAsState()
  val videoZoom by MPVLib.propDouble["video-zoom"].collectAsState()

  val hideBackground by appearancePreferences.hidePlayerButtonsBackground.collectAsState()
  val seekbarStyle by appearancePreferences.seekbarStyle.collectAsState()
  val playerTimeToDisappear by playerPreferences.playerTimeToDisappear.collectAsState()
  val playbackControlsPosition by playerPreferences.playbackControlsPosition.collectAsState()
  val showDoubleTapOvals by playerPreferences.showDoubleTapOvals.collectAsState()
  val showSeekTime by playerPreferences.showSeekTimeWhileSeeking.collectAsState()
  val hideOsdText by playerPreferences.hideOsdText.collectAsState()
  val gradientOpacity by playerPreferences.playerGradientOpacity.collectAsState()
  val showRemaining by playerPreferences.shouldShowRemainTimeInsteadOfDuration.collectAsState()
  val usePreciseSeeking by playerPreferences.usePreciseSeeking.collectAsState()
  val displayVolumeAsPercentage by playerPreferences.displayVolumeAsPercentage.collectAsState()
  val volumeBoostCap by audioPreferences.volumeBoostCap.collectAsState()
  val enableReleaseToCancel = gesturePreferences.enableReleaseToCancel.collectAsState()
  val relativeSeeking by gesturePreferences.useRelativeSeeking.collectAsState()
  // Every orientation but landscape counts as portrait, an undefined one too.
  val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
  val isPlaybackControlsAtBottom = playbackControlsPosition == PlaybackControlsPosition.Bottom
  // Re-read from preferences each time controlsShown flips, so a layout edit shows the next time
  // the controls appear or hide.
  val playerLayout = remember(controlsShown) { appearancePreferences.playerLayout() }

  // Time of the last interaction; every new value restarts the hide timer below.
  val resetControlsTimestamp = remember { mutableLongStateOf(System.currentTimeMillis()) }
  // The controls hide on their own while playing, the set time after the last interaction.
  LaunchedEffect(controlsShown, isPlaying, resetControlsTimestamp.longValue, sheetShown, panelShown) {
    // Example: a 3000 setting and a button tap: the timestamp changes, the effect restarts and the
    // controls hide 3 s after the tap, since delay counts milliseconds. Paused, or with a sheet or
    // panel open, the controls stay until hidden some other way.
    if (controlsShown && isPlaying && sheetShown == Sheets.None && panelShown == Panels.None) {
      delay(playerTimeToDisappear.toLong())
      viewModel.hideControls()
    }
  }
  // The volume and brightness levels hide a second after their last change.
  LaunchedEffect(isVolumeSliderShown.value, volumeSliderTimestamp.value) {
    // A new timestamp restarts the effect and cancels the earlier wait; true selects the volume
    // slider, false the brightness slider.
    PlayerControlsSliderHider(viewModel, isVolumeSliderShown, volumeSliderTimestamp, true).run()
  }
  LaunchedEffect(isBrightnessSliderShown.value, brightnessSliderTimestamp.value) {
    PlayerControlsSliderHider(viewModel, isBrightnessSliderShown, brightnessSliderTimestamp, false).run()
  }
  // Short messages clear themselves after a while.
  val playerUpdateState = remember { mutableStateOf<PlayerUpdates>(PlayerUpdates.None) }
  // The holder carries the latest update to resetPlayerUpdate, whose effect restarts, cancelling
  // the previous run, each time a new update arrives.
  playerUpdateState.value = playerUpdate
  LaunchedEffect(playerUpdate) { resetPlayerUpdate(viewModel, playerUpdateState) }

  // A single value each, so opening a sheet replaces any sheet already open; the same holds for
  // panels.
  val onOpenSheet: (Sheets) -> Unit = { sheet -> viewModel.sheetShown.update { sheet } }
  val onOpenPanel: (Panels) -> Unit = { panel -> viewModel.panelShown.update { panel } }
  // Built afresh on every recomposition from the current values, not remembered.
  val buttonContext =
    PlayerButtonContext(
      chapters = chapters,
      currentChapter = currentChapter,
      isSpeedNonOne = (speed ?: 1.0) != 1.0,
      currentZoom = videoZoom?.toFloat() ?: 0f,
      aspect = aspect,
      mediaTitle = mediaTitle,
      hideBackground = hideBackground,
      decoder = decoder,
      playbackSpeed = speed?.toFloat() ?: 1f,
      onBackPress = onBackPress,
      onOpenSheet = onOpenSheet,
      onOpenPanel = onOpenPanel,
      viewModel = viewModel,
      activity = activity,
      isPlaybackControlsAtBottom = isPlaybackControlsAtBottom,
    )

  // Seek bar drag state: the drag start is -1 between drags.
  val dragStartValue = remember { mutableFloatStateOf(-1f) }
  // Drag state shared by the drag and end handlers of both seek bar copies, so a drag's state
  // lives outside either copy.
  val changeCount = remember { mutableIntStateOf(0) }
  val wasPlayingBeforeSeek = remember { mutableStateOf(false) }
  val isSeeking = remember { mutableStateOf(false) }
  val isCloseToStart = remember { mutableStateOf(false) }
  val pausedState = remember { mutableStateOf<Boolean?>(null) }
  // The inverse of isPlaying, kept in a nullable holder for the drag handler.
  pausedState.value = !isPlaying
  // The fine position as a float, 0 when unknown; the updated state lets the drag handler read the
  // latest value.
  val precisePosition = rememberUpdatedState((precisePositionValue ?: 0.0).toFloat())
  // Prefers the double duration, then the integer one, then 0. Example: no double and an integer
  // of 90 gives 90f.
  val effectiveDuration = (preciseDuration ?: duration?.toDouble() ?: 0.0).toFloat()
  // The bar's read-ahead stretch: the position plus the seconds the engine has cached ahead of it.
  val readAheadPosition =
    PlayerControlsReadAheadPosition(
      effectiveDuration, rememberUpdatedState(position), rememberUpdatedState(cachedAhead?.toFloat()),
      MPVLib.propInt["cache-buffering-state"].collectAsState(), MPVLib.propBoolean["seeking"].collectAsState(),
      viewModel.isLoadingFile.collectAsState(), isSeeking,
    )

  // A drag begun on the bar among the controls keeps them up until it ends: the seek hides the
  // controls, and the bar leaving with them would end the drag.
  val draggingInControls = remember { mutableStateOf(false) }

  // Drawn in two places, among the controls and alone; both copies take their drag state from the
  // holders above.
  @Composable
  fun Seekbar(scope: AnimatedVisibilityScope, inControls: Boolean = false) {
    run {
      // Rebuilt on each composition with the visibility scope the bar is drawn in.
      val dragHandler =
        PlayerControlsSeekDragHandler(
          scope, effectiveDuration, viewModel, dragStartValue, precisePosition, changeCount, pausedState,
          wasPlayingBeforeSeek, isSeeking, resetControlsTimestamp, enableReleaseToCancel, isCloseToStart,
        )
      // A drag on the bar among the controls raises draggingInControls before the drag handler
      // runs.
      val onValueChange: (Float) -> Unit = {
        if (inControls) draggingInControls.value = true
        dragHandler(it)
      }
      // Shares the same holders as the drag handler, so it ends the drag that handler started.
      val endHandler =
        PlayerControlsSeekEndHandler(
          viewModel, scope, isCloseToStart, dragStartValue, wasPlayingBeforeSeek, isSeeking, changeCount,
          resetControlsTimestamp,
        )
      // The flag drops before the end handler runs, so the controls follow their usual visibility
      // again.
      val onValueChangeFinished: () -> Unit = {
        draggingInControls.value = false
        endHandler()
      }
      // While seeking the bar reads the fine position, otherwise the integer position, 0 when
      // unknown. A tap on the duration timer flips the stored choice between total and remaining
      // time; the A-B points are passed as the range and the bookmarks as markers.
      SeekbarWithTimers(
        readPosition = { if (isSeeking.value) precisePosition.value else (position ?: 0).toFloat() },
        duration = effectiveDuration,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        timerFlags = Pair(showRemaining, usePreciseSeeking),
        onPositionTimerClick = {},
        onDurationTimerClick = { playerPreferences.shouldShowRemainTimeInsteadOfDuration.set(!showRemaining) },
        chapters = chapters.toImmutableList(),
        enabled = true,
        readBufferedPosition = readAheadPosition,
        style = seekbarStyle,
        rangeStart = abLoopA?.toFloat(),
        rangeEnd = abLoopB?.toFloat(),
        relativeMode = relativeSeeking,
        timersEnabled = true,
        markers = bookmarks.toImmutableList(),
        readSeekSpeed = { speed?.toFloat() ?: 1f },
        draggable = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      )
    }
  }

  // Every button that calls this local moves the last-interaction time to now, which restarts the
  // hide timer; the portrait bottom row also calls it when a scroll starts.
  CompositionLocalProvider(
    LocalPlayerButtonsClickEvent provides { resetControlsTimestamp.longValue = System.currentTimeMillis() },
  ) {
    Box(modifier = modifier.fillMaxSize()) {
      // First in the Box, so everything after it draws on top of it.
      GestureHandler(viewModel = viewModel, interactionSource = interactionSource)
      // Drawn over the gesture surface; its text shows only when the ovals are turned off.
      DoubleTapToSeekOvals(
        amount = doubleTapSeekAmount,
        text = seekText,
        showOvals = showDoubleTapOvals,
        showSeekIcon = true,
        showSeekTime = showSeekTime,
        interactionSource = interactionSource,
      )

      // The message of the moment (seek time, speed, zoom, resume) in the upper middle.
      if (!hideOsdText) PlayerUpdateText(playerUpdate, viewModel, Modifier.align(Alignment.TopCenter).padding(top = 72.dp))

      // Shown while the controls are up or a drag begun among them goes on, never while locked.
      // Example: the hide timer fires mid-drag, controlsShown turns false, but draggingInControls
      // keeps the controls and their bar up until the drag ends.
      AnimatedVisibility(
        visible = (controlsShown || draggingInControls.value) && !areControlsLocked,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.fillMaxSize(),
      ) {
        // Dark at the top and the bottom, by the gradient opacity setting, so the controls read well.
        val shade = Color.Black.copy(alpha = gradientOpacity.coerceIn(0f, 1f))
        // The opacity is clamped to 0..1 and the gradient runs shade, clear, shade from top to
        // bottom.
        Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(shade, Color.Transparent, shade)))) {
          // Top: back and title on the left, buttons on the right
          Row(
            modifier = Modifier.align(Alignment.TopStart).fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
          ) {
            // Portrait and landscape keep separate top regions.
            val topLeft = playerLayout.get(if (isPortrait) LayoutRegion.PORTRAIT_TOP_LEFT else LayoutRegion.TOP_LEFT).nodes
            val topRight = playerLayout.get(if (isPortrait) LayoutRegion.PORTRAIT_TOP_RIGHT else LayoutRegion.TOP_RIGHT).nodes
            // weight with fill false lets the left side take no more than the room the right side
            // leaves.
            Box(modifier = Modifier.weight(1f, fill = false)) {
              // An empty top-left region falls back to the built-in title controls of the current
              // orientation.
              when {
                topLeft.isNotEmpty() -> LandscapeControlsRegion(LayoutRegion.TOP_LEFT, topLeft, buttonContext)
                isPortrait -> TopPlayerControlsPortrait(mediaTitle, hideBackground, onBackPress, onOpenSheet, viewModel)
                else -> TopLeftPlayerControlsLandscape(mediaTitle, hideBackground, onBackPress, onOpenSheet, viewModel)
              }
            }
            when {
              // In landscape an empty top-right region shows nothing.
              topRight.isNotEmpty() -> LandscapeControlsRegion(LayoutRegion.TOP_RIGHT, topRight, buttonContext)
              isPortrait -> TopRightPlayerControlsPortrait(onOpenSheet, onOpenPanel)
            }
          }

          // Center: previous, play/pause and next unless the layout holds other buttons
          if (!isPlaybackControlsAtBottom) {
            // Full size here; with the controls at the bottom the center group moves into the
            // bottom column in compact size instead.
            Box(modifier = Modifier.align(Alignment.Center)) { CenterRegion(playerLayout, isPortrait, false, buttonContext) }
          }

          // Bottom: custom buttons, the A-B loop row, the seek bar and the bottom regions
          Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
          ) {
            // Draws nothing when there are no custom buttons.
            CustomButtonsRow(customButtons.value, viewModel, resetControlsTimestamp, haptic)
            if (isABLoopExpanded) {
              Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                ControlsGroup {
                  // The lambdas read the current A and B points whenever they are called.
                  PlayerButtonsRowContent(RoundedCornerShape(14.dp), viewModel, onOpenSheet, { abLoopA }, { abLoopB })
                }
              }
            }
            // Frame navigation: rotation, snapshot, aspect and picture-in-picture
            if (isFrameNavigationExpanded) {
              Row(modifier = Modifier.padding(horizontal = 16.dp).testTag("FRAME_NAVIGATION_CONTROLS")) {
                // From here the snapshot never reports loading.
                AnimatedControlsContent(viewModel, onOpenSheet, isSnapshotLoading = { false })
              }
            }
            if (isPlaybackControlsAtBottom) {
              Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Compact sizes: 46 dp for play/pause and 38 dp for the rest.
                CenterRegion(playerLayout, isPortrait, true, buttonContext)
              }
            }
            // inControls marks drags from this copy, so the controls stay up during them.
            Seekbar(this@AnimatedVisibility, inControls = true)
            if (isPortrait) {
              // Portrait gets one scrolling row of 40 dp buttons; landscape puts the left and
              // right regions at the two ends of a row.
              BottomPlayerControlsPortrait(playerLayout.get(LayoutRegion.PORTRAIT_BOTTOM).nodes, buttonContext, 40.dp)
            } else {
              Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
              ) {
                LandscapeControlsRegion(LayoutRegion.BOTTOM_LEFT, playerLayout.get(LayoutRegion.BOTTOM_LEFT).nodes, buttonContext)
                LandscapeControlsRegion(LayoutRegion.BOTTOM_RIGHT, playerLayout.get(LayoutRegion.BOTTOM_RIGHT).nodes, buttonContext)
              }
            }
          }
        }
      }

      // The levels a vertical swipe changes: brightness on the left, volume on the right.
      AnimatedVisibility(
        visible = isBrightnessSliderShown.value,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.align(Alignment.CenterStart).padding(start = 24.dp),
      ) {
        // The lambda reads the brightness at the time the slider draws.
        BrightnessSliderContent({ currentBrightness }, isVerticalGestureActive)
      }
      AnimatedVisibility(
        visible = isVolumeSliderShown.value,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp),
      ) {
        // Any mpv volume over 100 is boost; the boost range reaches the larger of the cap and it.
        val boost = (mpvVolume ?: 100) - 100
        // Example: mpv volume 130 and cap 0 give boost 30 and a range of 0..30; volume 100 and cap
        // 0 give no boost range; cap 50 and volume 120 give 0..50.
        VolumeSlider(
          volume = currentVolume,
          mpvVolume = mpvVolume ?: 100,
          range = 0..viewModel.maxVolume,
          boostRange = if (volumeBoostCap > 0 || boost > 0) 0..maxOf(volumeBoostCap, boost) else null,
          onChange = null,
          displayAsPercentage = displayVolumeAsPercentage,
          pillHeight = isVerticalGestureActive.value,
        )
      }

      // While locked, only the unlock button shows.
      AnimatedVisibility(
        visible = controlsShown && areControlsLocked,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
      ) {
        // While locked, this button is the only control, and it shows only while the controls are
        // shown.
        ControlsButton(Icons.Filled.Lock, onClick = viewModel::unlockControls)
      }

      // A seek by gesture or key shows the seek bar alone.
      AnimatedVisibility(
        visible = seekBarShown && !controlsShown && !draggingInControls.value,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
      ) {
        // Not marked inControls, and hidden while a drag from the controls' bar lasts, so the two
        // bars never show together.
        Seekbar(this)
      }

      // Sheets and panels come last, so they lie above every control; dismissing one sets its
      // value back to None.
      PlayerSheets(
        viewModel = viewModel,
        sheetShown = sheetShown,
        onDismissRequest = { viewModel.sheetShown.update { Sheets.None } },
      )
      PlayerPanels(
        panel = panelShown,
        onDismissRequest = { viewModel.panelShown.update { Panels.None } },
      )
    }
  }
}

/** The center region, with previous / play-pause / next when the layout leaves it empty. */
@Composable
private fun CenterRegion(
  playerLayout: xyz.jalvator.rex.preferences.PlayerLayout,
  isPortrait: Boolean,
  compact: Boolean,
  context: PlayerButtonContext,
) {
  // Portrait uses its own center region.
  val region = if (isPortrait) LayoutRegion.PORTRAIT_CENTER else LayoutRegion.CENTER
  val nodes =
    playerLayout.get(region).nodes.ifEmpty {
      // An empty center region gets one group of previous, play/pause and next.
      RegionLayout(
        listOf(LayoutNode.Group(listOf(PlayerButton.MEDIA_PREVIOUS, PlayerButton.MEDIA_PLAY_PAUSE, PlayerButton.MEDIA_NEXT))),
      ).nodes
    }
  RegionRenderer(
    region = region,
    nodes = nodes,
    portrait = isPortrait,
    content = { button, _ ->
      val size =
        if (button == PlayerButton.MEDIA_PLAY_PAUSE) {
          // Play/pause is drawn larger: 60 dp, or 46 dp compact, against 44 dp or 38 dp for the
          // other buttons.
          if (compact) 46.dp else 60.dp
        } else {
          if (compact) 38.dp else 44.dp
        }
      Render(context, button, isPortrait, size, showSeekSteps = true)
    },
    horizontalAlignment = Alignment.CenterHorizontally,
  )
}

/** The custom buttons: a tap runs the button's script, a long press its long-press script. */
@Composable
private fun CustomButtonsRow(
  buttons: List<xyz.jalvator.rex.ui.player.managers.CustomButtonManager.CustomButtonState>,
  viewModel: PlayerViewModel,
  resetControlsTimestamp: MutableState<Long>,
  haptic: androidx.compose.ui.hapticfeedback.HapticFeedback,
) {
  // With no buttons not even the row is drawn.
  if (buttons.isEmpty()) return
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).horizontalScroll(rememberScrollState()),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // Each button is a rounded, semi-transparent box; both the tap and the long press get
    // resetControlsTimestamp.
    buttons.forEach { button ->
      Box(
        modifier =
          Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f))
            .combinedClickable(
              onClick = { onCustomButtonClick(viewModel, button, resetControlsTimestamp) },
              onLongClick = { onCustomButtonLongPress(haptic, viewModel, button, resetControlsTimestamp) },
            ),
      ) {
        CustomButtonLabel(button)
      }
    }
  }
}

/**
 * The text of the current player update, if it has one. Resuming shows where playback went on
 * with a pill that starts over; the resume prompt (the Ask setting) a pill that resumes there.
 */
@Composable
private fun PlayerUpdateText(update: PlayerUpdates, viewModel: PlayerViewModel, modifier: Modifier) {
  // A seek shows as the time with the delta in brackets, and a speed with two decimals, so 1.5
  // gives "1.50x". The two resume updates return their pill early; any other update gives null and
  // nothing is drawn.
  val text =
    when (update) {
      is PlayerUpdates.ShowText -> update.value
      is PlayerUpdates.HorizontalSeek -> "${update.currentTime} (${update.seekDelta})"
      is PlayerUpdates.DynamicSpeedControl -> "%.2fx".format(update.speed)
      is PlayerUpdates.ResumedFrom ->
        return ResumePill(stringResource(R.string.player_resumed_from_pill, Utils.prettyTime(update.position)), "Start over", viewModel::declineResumePrompt, modifier)
      is PlayerUpdates.PromptResume ->
        return ResumePill(stringResource(R.string.player_prompt_resume_pill, Utils.prettyTime(update.position)), "Resume", viewModel::acceptResumePrompt, modifier)
      else -> null
    } ?: return
  // White text on a half-transparent black rounded pill.
  Text(
    text = text,
    color = Color.White,
    style = MaterialTheme.typography.titleMedium,
    modifier = modifier.background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
  )
}

/** The resume position's label and, beside it, a pill in the primary colour that acts on it. */
@Composable
private fun ResumePill(label: String, action: String, onClick: () -> Unit, modifier: Modifier) {
  val shape = RoundedCornerShape(12.dp)
  val primary = MaterialTheme.colorScheme.primary
  // The label and the action pill share one half-transparent black row; the action pill takes the
  // theme's primary colour at 0.22 for its fill and 0.5 for its border.
  Row(
    modifier = modifier.background(Color.Black.copy(alpha = 0.5f), shape).padding(horizontal = 12.dp, vertical = 6.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(label, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    // Clipped to the shape before clickable, so the click indication stays inside the pill.
    Surface(
      modifier = Modifier.clip(shape).clickable(onClick = onClick),
      shape = shape,
      color = primary.copy(alpha = 0.22f),
      border = BorderStroke(1.dp, primary.copy(alpha = 0.5f)),
    ) {
      Text(action, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp))
    }
  }
}
