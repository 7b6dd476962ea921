/*
 * Draws the player's on-screen control clusters for landscape and portrait layouts, a dispatcher
 * for the settings panels, and geometry helpers for subtitle placement. Each cluster takes a list
 * of PlayerButton values and hands every entry to RenderPlayerButton, which maps the button kind
 * to a square ControlsButton or a wider Surface. Those controls are wired to PlayerViewModel, to
 * MPV properties, or to the sheet and panel callbacks. RenderPlayerButton works out one set of
 * resting and one set of active colours from the appearance preferences, and the local Surface
 * later compares the colour it receives against those same values to decide whether a button
 * counts as active. Many handlers call the LocalPlayerButtonsClickEvent callback before opening a
 * sheet, and the portrait bar also calls it when scrolling starts. The last three functions are
 * pure math: they estimate a subtitle block's size from character counts, clamp its margin, and
 * hit-test touches against its rectangle.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FitScreen
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.HeadsetOff
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOutMap
import androidx.compose.material.icons.outlined.BlurOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.RepeatMode
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.ui.player.controls.components.ControlsButton
import xyz.jalvator.rex.ui.player.controls.components.ControlsGroup
import xyz.jalvator.rex.ui.player.controls.components.LocalInControlsDock
import xyz.jalvator.rex.ui.player.controls.components.glassSurface
import xyz.jalvator.rex.ui.player.controls.components.panels.AudioDelayPanel
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitleDelayPanel
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitleSettingsPanel
import xyz.jalvator.rex.ui.player.controls.components.panels.VideoSettingsPanel
import xyz.jalvator.rex.ui.theme.controlColor
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

/**
 * Lays out the landscape bottom-left buttons as one or two rounded groups placed side by side with
 * 12dp between them. Every button is drawn at 40dp with isPortrait false.
 */
@Composable
fun BottomLeftPlayerControlsLandscape(
    buttons: List<PlayerButton>,
    chapters: List<Segment>,
    currentChapter: Int?,
    isSpeedNonOne: Boolean,
    currentZoom: Float,
    aspect: VideoAspect,
    mediaTitle: String?,
    hideBackground: Boolean,
    decoder: Decoder,
    playbackSpeed: Float,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity
) {
    // An empty list draws nothing at all. When the list is split, the chunk size is (size + 1) / 2
    // with integer division. So 5 buttons give groups of 3 and 2, 6 give 3 and 3, and 7 give 4 and
    // 3. The first group is therefore never the smaller one, and there are never more than two
    // groups.
    if (buttons.isNotEmpty()) {
        // More than four buttons are split into two groups.
        val chunks = if (buttons.size > 4) buttons.chunked((buttons.size + 1) / 2) else listOf(buttons)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each chunk gets its own ControlsGroup, so the 12dp spacing falls only between the
            // two halves and never between buttons inside a half.
            chunks.forEach { chunk ->
                ControlsGroup(shape = RoundedCornerShape(16.dp)) {
                    chunk.forEach { button ->
                        RenderPlayerButton(
                            button = button,
                            chapters = chapters,
                            currentChapter = currentChapter,
                            isPortrait = false,
                            isSpeedNonOne = isSpeedNonOne,
                            currentZoom = currentZoom,
                            aspect = aspect,
                            mediaTitle = mediaTitle,
                            hideBackground = hideBackground,
                            decoder = decoder,
                            playbackSpeed = playbackSpeed,
                            onBackPress = onBackPress,
                            onOpenSheet = onOpenSheet,
                            onOpenPanel = onOpenPanel,
                            viewModel = viewModel,
                            activity = activity,
                            buttonSize = 40.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws every portrait bottom button in a single group that scrolls horizontally, so lists wider
 * than the screen stay reachable. The caller's paddingBottom lifts the 48dp-tall row.
 */
@Composable
fun BottomPlayerControlsPortrait(
    buttons: List<PlayerButton>,
    chapters: List<Segment>,
    currentChapter: Int?,
    isSpeedNonOne: Boolean,
    currentZoom: Float,
    aspect: VideoAspect,
    mediaTitle: String?,
    hideBackground: Boolean,
    decoder: Decoder,
    playbackSpeed: Float,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    paddingBottom: Dp
) {
    // The scroll state is remembered, so the scroll offset survives recomposition while the
    // controls stay on screen.
    val scrollState = rememberScrollState()
    val playerButtonsClickEvent = LocalPlayerButtonsClickEvent.current

    // The effect is keyed on isScrollInProgress, so it restarts every time scrolling starts or
    // stops. It fires the shared click callback only on the start edge, which makes a drag on the
    // bar count as a button interaction.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) playerButtonsClickEvent()
    }

    if (buttons.isNotEmpty()) {
        // The modifier order matters: padding and the fixed height are applied before
        // horizontalScroll. This keeps the bottom inset outside the scrolling content.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = paddingBottom)
                .height(48.dp)
                .horizontalScroll(scrollState)
        ) {
            // The leading spacer sits inside the scrolled content, so the 16dp inset scrolls away
            // with the buttons instead of staying fixed at the edge.
            Spacer(modifier = Modifier.width(16.dp))
            ControlsGroup(shape = RoundedCornerShape(16.dp)) {
                buttons.forEach { button ->
                    RenderPlayerButton(
                        button = button,
                        chapters = chapters,
                        currentChapter = currentChapter,
                        isPortrait = true,
                        isSpeedNonOne = isSpeedNonOne,
                        currentZoom = currentZoom,
                        aspect = aspect,
                        mediaTitle = mediaTitle,
                        hideBackground = hideBackground,
                        decoder = decoder,
                        playbackSpeed = playbackSpeed,
                        onBackPress = onBackPress,
                        onOpenSheet = onOpenSheet,
                        onOpenPanel = onOpenPanel,
                        viewModel = viewModel,
                        activity = activity,
                        buttonSize = 40.dp
                    )
                }
            }
            // The trailing spacer mirrors the leading one. When the user scrolls fully to the end,
            // the group stops 16dp from the right edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * Draws the landscape bottom-right buttons in one rounded group of any length, with no splitting
 * and no scrolling. An empty list draws nothing.
 */
@Composable
fun BottomRightPlayerControlsLandscape(
    buttons: List<PlayerButton>,
    chapters: List<Segment>,
    currentChapter: Int?,
    isSpeedNonOne: Boolean,
    currentZoom: Float,
    aspect: VideoAspect,
    mediaTitle: String?,
    hideBackground: Boolean,
    decoder: Decoder,
    playbackSpeed: Float,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity
) {
    if (buttons.isNotEmpty()) {
        ControlsGroup(shape = RoundedCornerShape(16.dp)) {
            buttons.forEach { button ->
                RenderPlayerButton(
                    button = button,
                    chapters = chapters,
                    currentChapter = currentChapter,
                    isPortrait = false,
                    isSpeedNonOne = isSpeedNonOne,
                    currentZoom = currentZoom,
                    aspect = aspect,
                    mediaTitle = mediaTitle,
                    hideBackground = hideBackground,
                    decoder = decoder,
                    playbackSpeed = playbackSpeed,
                    onBackPress = onBackPress,
                    onOpenSheet = onOpenSheet,
                    onOpenPanel = onOpenPanel,
                    viewModel = viewModel,
                    activity = activity,
                    buttonSize = 40.dp
                )
            }
        }
    }
}

/**
 * Draws the landscape top-left cluster: a back button, the media title, and, when available, the
 * playlist position. The text colour comes from the theme and background preferences.
 */
@Composable
fun TopLeftPlayerControlsLandscape(
    mediaTitle: String?,
    hideBackground: Boolean,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    viewModel: PlayerViewModel
) {
    val appearancePreferences = koinInject<AppearancePreferences>()
    val matchPlayerControlsToTheme by appearancePreferences.matchPlayerControlsToTheme.collectAsState()
    val enableGlass by appearancePreferences.enableGlassPlayerControls.collectAsState()

    // This is read on every recomposition. It decides whether the title is clickable, so without
    // playlist support a tap on the title does nothing.
    val hasPlaylistSupport = viewModel.hasPlaylistSupport()

    val playerButtonsClickEvent = LocalPlayerButtonsClickEvent.current
    // There are four combinations. With theme matching on, the colour is primary when backgrounds
    // are hidden and onPrimaryContainer otherwise. With theme matching off, it is controlColor
    // when backgrounds are hidden and onSurface otherwise. RenderPlayerButton uses the same rule
    // for buttonContentColor.
    val primary =
        if (matchPlayerControlsToTheme) {
            if (hideBackground) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimaryContainer
            }
        } else {
            if (hideBackground) {
                controlColor
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        }

    // IntrinsicSize.Max sizes the group to the widest intrinsic measurement of its children, and
    // the height is fixed at 42dp. A long title is still limited by the incoming constraints and
    // ellipsizes at one line.
    ControlsGroup(
        modifier =
        Modifier
            .width(IntrinsicSize.Max)
            .height(42.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        ControlsButton(Icons.AutoMirrored.Filled.ArrowBack, onClick = onBackPress)
        // With glass enabled the title is forced to white, ignoring the theme colour. The click
        // handler fires the shared click callback before opening the playlist sheet.
        Text(
            text = mediaTitle ?: "",
            modifier = Modifier
                .clickable(enabled = hasPlaylistSupport) {
                    playerButtonsClickEvent()
                    onOpenSheet(Sheets.Playlist)
                }
                .padding(horizontal = 8.dp),
            color = if (enableGlass) Color.White else primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The suffix appears only when getPlaylistInfo returns a value. That value is inserted
        // through the playlist_separator string resource. It is drawn at 75% alpha of primary,
        // even in glass mode.
        viewModel.getPlaylistInfo()?.let { playlistInfo ->
            Text(
                text = stringResource(R.string.playlist_separator, playlistInfo),
                color = primary.copy(alpha = 0.75f),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Has the same body as TopLeftPlayerControlsLandscape, covering colour rules, title click and
 * playlist suffix. A behaviour change in one must be copied to the other, or the two orientations
 * will drift apart.
 */
@Composable
fun TopPlayerControlsPortrait(
    mediaTitle: String?,
    hideBackground: Boolean,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    viewModel: PlayerViewModel
) {
    val appearancePreferences = koinInject<AppearancePreferences>()
    val matchPlayerControlsToTheme by appearancePreferences.matchPlayerControlsToTheme.collectAsState()
    val enableGlass by appearancePreferences.enableGlassPlayerControls.collectAsState()

    val hasPlaylistSupport = viewModel.hasPlaylistSupport()

    val playerButtonsClickEvent = LocalPlayerButtonsClickEvent.current
    val primary =
        if (matchPlayerControlsToTheme) {
            if (hideBackground) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimaryContainer
            }
        } else {
            if (hideBackground) {
                controlColor
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        }

    ControlsGroup(
        modifier =
        Modifier
            .width(IntrinsicSize.Max)
            .height(42.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        ControlsButton(Icons.AutoMirrored.Filled.ArrowBack, onClick = onBackPress)
        Text(
            text = mediaTitle ?: "",
            modifier = Modifier
                .clickable(enabled = hasPlaylistSupport) {
                    playerButtonsClickEvent()
                    onOpenSheet(Sheets.Playlist)
                }
                .padding(horizontal = 8.dp),
            color = if (enableGlass) Color.White else primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        viewModel.getPlaylistInfo()?.let { playlistInfo ->
            Text(
                text = stringResource(R.string.playlist_separator, playlistInfo),
                color = primary.copy(alpha = 0.75f),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Draws the landscape top-right buttons in one rounded group, exactly like the bottom-right
 * cluster. An empty list draws nothing.
 */
@Composable
fun TopRightPlayerControlsLandscape(
    buttons: List<PlayerButton>,
    chapters: List<Segment>,
    currentChapter: Int?,
    isSpeedNonOne: Boolean,
    currentZoom: Float,
    aspect: VideoAspect,
    mediaTitle: String?,
    hideBackground: Boolean,
    decoder: Decoder,
    playbackSpeed: Float,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity
) {
    if (buttons.isNotEmpty()) {
        ControlsGroup(shape = RoundedCornerShape(16.dp)) {
            buttons.forEach { button ->
                RenderPlayerButton(
                    button = button,
                    chapters = chapters,
                    currentChapter = currentChapter,
                    isPortrait = false,
                    isSpeedNonOne = isSpeedNonOne,
                    currentZoom = currentZoom,
                    aspect = aspect,
                    mediaTitle = mediaTitle,
                    hideBackground = hideBackground,
                    decoder = decoder,
                    playbackSpeed = playbackSpeed,
                    onBackPress = onBackPress,
                    onOpenSheet = onOpenSheet,
                    onOpenPanel = onOpenPanel,
                    viewModel = viewModel,
                    activity = activity,
                    buttonSize = 40.dp
                )
            }
        }
    }
}

/**
 * Draws a fixed set of three buttons that ignores the configured button list. A tap opens a sheet
 * and a long press opens the matching panel: subtitle settings, audio delay, or video filters.
 * None of these handlers calls the shared click callback.
 */
@Composable
fun TopRightPlayerControlsPortrait(
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit
) {
    ControlsGroup(shape = RoundedCornerShape(16.dp)) {
        ControlsButton(
            Icons.Default.Subtitles,
            onClick = { onOpenSheet(Sheets.SubtitleTracks) },
            onLongClick = { onOpenPanel(Panels.SubtitleSettings) },
        )
        ControlsButton(
            Icons.Default.Audiotrack,
            onClick = { onOpenSheet(Sheets.AudioTracks) },
            onLongClick = { onOpenPanel(Panels.AudioDelay) },
        )
        ControlsButton(
            Icons.Default.MoreVert,
            onClick = { onOpenSheet(Sheets.More) },
            onLongClick = { onOpenPanel(Panels.VideoFilters) },
        )
    }
}

/**
 * Maps the requested Panels value to its panel composable and passes the dismiss callback through
 * unchanged.
 */
@Composable
fun PlayerPanels(
    panel: Panels,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only four Panels values have a branch. Any other value draws nothing, so a new panel must be
    // added here before it can appear.
    when (panel) {
        Panels.VideoFilters -> {
            VideoSettingsPanel(
                onDismissRequest = onDismissRequest,
            )
        }

        Panels.AudioDelay -> {
            AudioDelayPanel(
                onDismissRequest = onDismissRequest,
            )
        }

        Panels.SubtitleDelay -> {
            SubtitleDelayPanel(
                onDismissRequest = onDismissRequest,
            )
        }

        Panels.SubtitleSettings -> {
            SubtitleSettingsPanel(
                onDismissRequest = onDismissRequest,
            )
        }

        else -> Unit
    }
}

/**
 * The single place where a PlayerButton becomes UI. It first works out resting and active colours,
 * borders and shape from the preferences. It then picks a branch per button. buttonSize sets the
 * height, and also the width for square icon buttons. showLabels switches most buttons to a wider
 * Surface with horizontal padding. isPortrait only affects CURRENT_CHAPTER.
 */
@Composable
internal fun RenderPlayerButton(
    button: PlayerButton,
    chapters: List<Segment>,
    currentChapter: Int?,
    isPortrait: Boolean,
    isSpeedNonOne: Boolean,
    currentZoom: Float,
    aspect: VideoAspect,
    mediaTitle: String?,
    hideBackground: Boolean,
    decoder: Decoder,
    playbackSpeed: Float,
    onBackPress: () -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    viewModel: PlayerViewModel,
    activity: PlayerActivity,
    buttonSize: Dp,
    showLabels: Boolean = false
) {
    // The preferences are collected as state, so toggling a preference recomposes every rendered
    // button with the new colours.
    val appearancePreferences = koinInject<AppearancePreferences>()
    val gesturePreferences = koinInject<GesturePreferences>()
    val doubleTapChapterToSkip by gesturePreferences.doubleTapChapterToSkip.collectAsState()
    val matchPlayerControlsToTheme by appearancePreferences.matchPlayerControlsToTheme.collectAsState()
    val enableGlass by appearancePreferences.enableGlassPlayerControls.collectAsState()

    // Inside the controls dock, corners are 14dp instead of 12dp. The local Surface also forces
    // 14dp in the dock, whatever shape it receives.
    val inControlsDock = LocalInControlsDock.current

    val effectiveButtonShape = RoundedCornerShape(if (inControlsDock) 14.dp else 12.dp)

    // Glass or hidden backgrounds give a transparent resting fill. The two translucent container
    // colours, at alpha 0.55 and 0.65, must stay identical to the values the local Surface
    // compares against. If they change here only, resting buttons would be detected as active.
    val buttonBackground =
        when {
            hideBackground -> Color.Transparent
            enableGlass -> Color.Transparent
            matchPlayerControlsToTheme -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f)
            else -> MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f)
        }
    val buttonContentColor =
        if (matchPlayerControlsToTheme) {
            if (hideBackground) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimaryContainer
            }
        } else {
            if (hideBackground) {
                controlColor
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        }
    // When the flags agree, this equals the containerColor the local Surface computes. That match
    // is how the Surface recognises an active button. With hideBackground the active fill is
    // transparent, so only content colour and tint can show the state.
    val activeBackground =
        when {
            hideBackground -> Color.Transparent
            enableGlass -> Color.White.copy(alpha = 0.2f)
            matchPlayerControlsToTheme -> MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.85f)
            else -> MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.9f)
        }
    // Glass takes precedence and always gives white, even when backgrounds are hidden. Without
    // theme matching, the active content colour is primary regardless of hideBackground.
    val activeContentColor =
        when {
            enableGlass -> Color.White
            matchPlayerControlsToTheme -> {
                if (hideBackground) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.onSecondaryContainer
                }
            }

            else -> MaterialTheme.colorScheme.primary
        }
    // A resting border is drawn only when a visible, non-glass background exists. It is 1dp and
    // tinted at 20% primary or 40% outlineVariant.
    val buttonBorder =
        if (!hideBackground && !enableGlass) {
            BorderStroke(
                1.dp,
                if (matchPlayerControlsToTheme) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                } else {
                    MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                },
            )
        } else {
            null
        }
    // Unlike the resting border, an active border is kept in glass mode as a 35% white stroke. It
    // is dropped only when backgrounds are hidden.
    val activeBorder =
        when {
            hideBackground -> null
            enableGlass -> BorderStroke(1.dp, Color.White.copy(alpha = 0.35f))
            matchPlayerControlsToTheme -> BorderStroke(1.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f))
            else -> BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f))
        }

    val playerButtonsClickEvent = LocalPlayerButtonsClickEvent.current

    when (button) {
        // Calls onBackPress directly, without the shared click callback.
        PlayerButton.BACK_ARROW -> {
            ControlsButton(
                Icons.AutoMirrored.Filled.ArrowBack,
                onClick = onBackPress,
                modifier = Modifier.size(buttonSize),
            )
        }

        // Inside the dock, the title is a plain Box with a ripple and no fill. Elsewhere it is a
        // Surface with the resting colours and border. Both versions open the playlist sheet only
        // when the view model reports playlist support.
        PlayerButton.VIDEO_TITLE -> {
            val hasPlaylistSupport = viewModel.hasPlaylistSupport()
            // The interaction source is remembered, so ripple state is not lost between
            // recompositions. Only one of the two branches uses it at a time.
            val interactionSource = remember { MutableInteractionSource() }
            if (inControlsDock) {
                Box(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            enabled = hasPlaylistSupport,
                            onClick = {
                                playerButtonsClickEvent()
                                onOpenSheet(Sheets.Playlist)
                            },
                        )
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f, fill = false) lets the title take at most the space left
                        // over, and no more. A long title ellipsizes first, while the playlist
                        // suffix, with visible overflow, keeps its full width.
                        Text(
                            text = mediaTitle ?: "",
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // The playlist suffix is tinted at 75% alpha of the resting content
                        // colour. The non-dock version below instead inherits the Surface's
                        // content colour.
                        viewModel.getPlaylistInfo()?.let { playlistInfo ->
                            Text(
                                text = stringResource(R.string.playlist_separator, playlistInfo),
                                color = buttonContentColor.copy(alpha = 0.75f),
                                overflow = TextOverflow.Visible,
                                softWrap = false,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            } else {
                // Without a weight here, a long title ellipsizes only where the Surface's own
                // constraint ends. The suffix can then be pushed out of view.
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            enabled = hasPlaylistSupport,
                            onClick = {
                                playerButtonsClickEvent()
                                onOpenSheet(Sheets.Playlist)
                            },
                        ),
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = mediaTitle ?: "",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        viewModel.getPlaylistInfo()?.let { playlistInfo ->
                            Text(
                                text = stringResource(R.string.playlist_separator, playlistInfo),
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }

        // The button is not drawn at all when the media has no chapters.
        PlayerButton.BOOKMARKS_CHAPTERS -> {
            if (chapters.isNotEmpty()) {
                // A null current chapter is treated as chapter 0, so the next index is 1. With 5
                // chapters and currentChapter 4, the next index is 5, which fails the bound check,
                // so double tap is turned off on the last chapter.
                val nextChapterIndex = (currentChapter ?: 0) + 1
                // Double tap jumps to the next chapter when enabled in the gesture settings.
                val onNextChapter: (() -> Unit)? =
                    if (doubleTapChapterToSkip && nextChapterIndex < chapters.size) {
                        {
                            playerButtonsClickEvent()
                            // Writes the MPV chapter property directly instead of going through
                            // the view model.
                            MPVLib.setPropertyInt("chapter", nextChapterIndex)
                        }
                    } else {
                        null
                    }
                if (showLabels) {
                    // getOrNull guards an index past the end of the list. In that case the label
                    // shows an empty string instead of throwing.
                    val chapter = chapters.getOrNull(currentChapter ?: 0)
                    Surface(
                        modifier = Modifier
                            .height(buttonSize)
                            .clip(effectiveButtonShape)
                            .combinedClickable(
                                onDoubleClick = onNextChapter,
                                onClick = {
                                    playerButtonsClickEvent()
                                    onOpenSheet(Sheets.Chapters)
                                },
                            ),
                        shape = effectiveButtonShape,
                        color = buttonBackground,
                        contentColor = buttonContentColor,
                        border = buttonBorder,
                    ) {
                        Text(
                            text = chapter?.name ?: "",
                            modifier = Modifier.padding(horizontal = 12.dp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                } else {
                    // In icon mode, a tap opens the chapters sheet without calling the shared
                    // click callback, while the label version calls it first. The double-tap
                    // handler is the same in both modes.
                    ControlsButton(
                        Icons.Default.Bookmarks,
                        onClick = { onOpenSheet(Sheets.Chapters) },
                        modifier = Modifier.size(buttonSize),
                        onDoubleClick = onNextChapter,
                    )
                }
            }
        }

        // A tap steps through the configured speed presets. A long press opens the full speed
        // sheet.
        PlayerButton.PLAYBACK_SPEED -> {
            val playerPreferences = koinInject<PlayerPreferences>()
            val speedCyclePresets by playerPreferences.speedCyclePresets.collectAsState()
            val speedPresets =
                remember(speedCyclePresets) {
                    // Preset strings that do not parse are dropped, and the rest are sorted
                    // ascending. An empty or fully invalid list falls back to [1.0]. The list is
                    // rebuilt only when the preference changes.
                    speedCyclePresets.mapNotNull { it.toFloatOrNull() }.sorted().ifEmpty { listOf(1f) }
                }
            // Picks the first preset strictly above the current speed and wraps to the smallest
            // one. With presets [0.5, 1, 1.5, 2]: speed 1.0 goes to 1.5, speed 2.0 wraps to 0.5,
            // and an off-preset speed of 1.25 goes to 1.5.
            val cycleSpeed: () -> Unit = {
                val nextSpeed = speedPresets.firstOrNull { it > playbackSpeed } ?: speedPresets.first()
                MPVLib.setPropertyDouble("speed", nextSpeed.toDouble())
            }
            // The speed text appears whenever speed is not 1 or labels are on. "%.2fx" turns 1.5
            // into "1.50x". String.format uses the default locale, so the decimal separator can be
            // a comma.
            val showSpeedText = isSpeedNonOne || showLabels
            val background = if (isSpeedNonOne) activeBackground else buttonBackground
            // When backgrounds are hidden the active fill is transparent. The resting content
            // colour is kept so the icon stays readable over the video.
            val contentColor = if (isSpeedNonOne && !hideBackground) activeContentColor else buttonContentColor
            val border = if (isSpeedNonOne) activeBorder else buttonBorder
            // animateContentSize runs before clip and click handling, so the width change as the
            // speed text appears or disappears is animated.
            Surface(
                modifier = Modifier
                    .height(buttonSize)
                    .animateContentSize()
                    .clip(effectiveButtonShape)
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onLongClick = {
                            playerButtonsClickEvent()
                            onOpenSheet(Sheets.PlaybackSpeed)
                        },
                        onClick = {
                            playerButtonsClickEvent()
                            cycleSpeed()
                        },
                    ),
                shape = effectiveButtonShape,
                color = background,
                contentColor = contentColor,
                border = border,
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Default.Speed, contentDescription = null)
                    if (showSpeedText) {
                        Text(text = "%.2fx".format(playbackSpeed), maxLines = 1)
                    }
                }
            }
        }

        // Always a text chip showing the decoder's name, opening the decoder sheet. Only the
        // horizontal padding depends on label mode: 12dp with labels, 8dp without.
        PlayerButton.DECODER -> {
            Surface(
                modifier = Modifier
                    .height(buttonSize)
                    .clip(effectiveButtonShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = {
                            playerButtonsClickEvent()
                            onOpenSheet(Sheets.Decoders)
                        },
                    ),
                shape = effectiveButtonShape,
                color = buttonBackground,
                contentColor = buttonContentColor,
                border = buttonBorder,
            ) {
                Text(
                    text = decoder.name,
                    modifier = Modifier.padding(horizontal = if (showLabels) 12.dp else 8.dp),
                    maxLines = 1,
                )
            }
        }

        // Both modes call cycleScreenRotations, without the shared click callback.
        PlayerButton.SCREEN_ROTATION -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.cycleScreenRotations() },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        Icons.Default.ScreenRotation,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.ScreenRotation,
                    onClick = viewModel::cycleScreenRotations,
                    modifier = Modifier.size(buttonSize),
                )
            }
        }

        // The highlight follows the view model's expanded flag.
        PlayerButton.FRAME_NAVIGATION -> {
            val isFrameNavigationExpanded by viewModel.isFrameNavigationExpanded.collectAsState()
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable {
                            // In label mode, any open sheet is replaced by Sheets.None before
                            // toggling. The icon branch below only toggles, so a sheet can stay
                            // open there.
                            onOpenSheet(Sheets.None)
                            viewModel.toggleFrameNavigationExpanded()
                        },
                    shape = effectiveButtonShape,
                    color = if (isFrameNavigationExpanded) activeBackground else buttonBackground,
                    contentColor = if (isFrameNavigationExpanded) activeContentColor else buttonContentColor,
                    border = if (isFrameNavigationExpanded) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Camera,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.Camera,
                    onClick = viewModel::toggleFrameNavigationExpanded,
                    modifier = Modifier.size(buttonSize),
                    tint = isFrameNavigationExpanded,
                )
            }
        }

        PlayerButton.VIDEO_ZOOM -> {
            // Any zoom whose absolute value is below 0.005 counts as unzoomed. So 0.004 shows no
            // value, while -0.01 counts as zoomed and prints "-0.01".
            val isZoomed = abs(currentZoom) >= 0.005f
            // The plain icon is used only when unzoomed and labels are off. A zoomed button always
            // becomes a Surface, even in icon mode, so the current zoom value can sit beside the
            // icon.
            if (!isZoomed && !showLabels) {
                ControlsButton(
                    Icons.Default.ZoomIn,
                    onClick = {
                        playerButtonsClickEvent()
                        onOpenSheet(Sheets.VideoZoom)
                    },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { viewModel.resetZoom() },
                )
            } else {
                // The Surface uses active styling only while zoomed. In label mode with no zoom it
                // keeps the resting colours and shows just the icon.
                val background = if (isZoomed) activeBackground else buttonBackground
                val contentColor = if (isZoomed && !hideBackground) activeContentColor else buttonContentColor
                val border = if (isZoomed) activeBorder else buttonBorder
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .animateContentSize()
                        .clip(effectiveButtonShape)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onLongClick = {
                                playerButtonsClickEvent()
                                viewModel.resetZoom()
                            },
                            onClick = {
                                playerButtonsClickEvent()
                                onOpenSheet(Sheets.VideoZoom)
                            },
                        ),
                    shape = effectiveButtonShape,
                    color = background,
                    contentColor = contentColor,
                    border = border,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.ZoomIn, contentDescription = null)
                        if (isZoomed) {
                            // Two decimals in the default locale, so a zoom of 0.5 is shown as
                            // "0.50".
                            Text(text = "%.2f".format(currentZoom), maxLines = 1)
                        }
                    }
                }
            }
        }

        // Both modes go straight to the activity's pipHelper, without the shared click callback.
        PlayerButton.PICTURE_IN_PICTURE -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { activity.pipHelper.enterPipMode() },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        Icons.Default.PictureInPictureAlt,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.PictureInPictureAlt,
                    onClick = { activity.pipHelper.enterPipMode() },
                    modifier = Modifier.size(buttonSize),
                )
            }
        }

        // A tap moves to the next VideoAspect entry in declaration order. A long press, offered
        // only in icon mode, opens the aspect ratio sheet.
        PlayerButton.ASPECT_RATIO -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable {
                            // (ordinal + 1) modulo the entry count wraps the last entry back to
                            // the first. With three entries, ordinal 2 gives (2 + 1) % 3 = 0.
                            viewModel.changeVideoAspect(
                                VideoAspect.entries[(aspect.ordinal + 1) % VideoAspect.entries.size],
                            )
                        },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Text(
                        text = aspect.name,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        maxLines = 1,
                    )
                }
            } else {
                // This when is used as a value and has no else, so it must cover every VideoAspect
                // entry. Adding a new aspect requires an icon here.
                val aspectIcon =
                    when (aspect) {
                        VideoAspect.Fit -> Icons.Default.FitScreen
                        VideoAspect.Crop -> Icons.Default.AspectRatio
                        VideoAspect.Stretch -> Icons.Default.ZoomOutMap
                    }
                ControlsButton(
                    aspectIcon,
                    onClick = {
                        viewModel.changeVideoAspect(
                            VideoAspect.entries[(aspect.ordinal + 1) % VideoAspect.entries.size],
                        )
                    },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { onOpenSheet(Sheets.AspectRatios) },
                )
            }
        }

        // Shows the open-lock icon and calls lockControls. The unlock control is not part of this
        // function.
        PlayerButton.LOCK_CONTROLS -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.lockControls() },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        Icons.Default.LockOpen,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.LockOpen,
                    onClick = viewModel::lockControls,
                    modifier = Modifier.size(buttonSize),
                )
            }
        }

        // Only the icon version has the long press that opens the audio delay panel. In label mode
        // a tap opens the audio tracks sheet and there is no long press.
        PlayerButton.AUDIO_TRACK -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { onOpenSheet(Sheets.AudioTracks) },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Audiotrack,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.Audiotrack,
                    onClick = { onOpenSheet(Sheets.AudioTracks) },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { onOpenPanel(Panels.AudioDelay) },
                )
            }
        }

        // Only the icon version has the long press that opens subtitle settings. In label mode a
        // tap opens the subtitle tracks sheet and there is no long press.
        PlayerButton.SUBTITLES -> {
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { onOpenSheet(Sheets.SubtitleTracks) },
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Subtitles,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.Subtitles,
                    onClick = { onOpenSheet(Sheets.SubtitleTracks) },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { onOpenPanel(Panels.SubtitleSettings) },
                )
            }
        }

        // Nothing is drawn in label mode, so the More sheet and the video filters panel are
        // unreachable from a labelled layout.
        PlayerButton.MORE_OPTIONS -> {
            if (!showLabels) {
                ControlsButton(
                    Icons.Default.MoreVert,
                    onClick = { onOpenSheet(Sheets.More) },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { onOpenPanel(Panels.VideoFilters) },
                )
            }
        }

        // Only shown in landscape icon mode. It fades in and out as the current chapter index
        // points at a real entry or not.
        PlayerButton.CURRENT_CHAPTER -> {
            if (!isPortrait && !showLabels) {
                AnimatedVisibility(
                    visible = chapters.getOrNull(currentChapter ?: 0) != null,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The chapter is read again inside the animated content, so the text matches
                    // whatever index is current when the content recomposes.
                    val chapter = chapters.getOrNull(currentChapter ?: 0)
                    Text(
                        text = chapter?.name ?: "",
                        modifier = Modifier.clickable {
                            playerButtonsClickEvent()
                            onOpenSheet(Sheets.Chapters)
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        PlayerButton.REPEAT_MODE -> {
            val repeatMode by viewModel.repeatMode.collectAsState()
            // An exhaustive when over RepeatMode. ALL uses the RepeatOn icon, and any mode other
            // than OFF is highlighted as active.
            val repeatIcon =
                when (repeatMode) {
                    RepeatMode.OFF -> Icons.Default.Repeat
                    RepeatMode.ONE -> Icons.Default.RepeatOne
                    RepeatMode.ALL -> Icons.Default.RepeatOn
                }
            val isRepeatActive = repeatMode != RepeatMode.OFF
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.cycleRepeatMode() },
                    shape = effectiveButtonShape,
                    color = if (isRepeatActive) activeBackground else buttonBackground,
                    contentColor = if (isRepeatActive) activeContentColor else buttonContentColor,
                    border = if (isRepeatActive) activeBorder else buttonBorder,
                ) {
                    Icon(
                        repeatIcon,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    repeatIcon,
                    onClick = viewModel::cycleRepeatMode,
                    modifier = Modifier.size(buttonSize),
                    tint = isRepeatActive,
                )
            }
        }

        PlayerButton.SHUFFLE -> {
            // Without playlist support, nothing is drawn and the shuffle state is not collected.
            if (viewModel.hasPlaylistSupport()) {
                val shuffleEnabled by viewModel.shuffleEnabled.collectAsState()
                if (showLabels) {
                    Surface(
                        modifier = Modifier
                            .height(buttonSize)
                            .clip(effectiveButtonShape)
                            .clickable { viewModel.toggleShuffle() },
                        shape = effectiveButtonShape,
                        color = if (shuffleEnabled) activeBackground else buttonBackground,
                        contentColor = if (shuffleEnabled) activeContentColor else buttonContentColor,
                        border = if (shuffleEnabled) activeBorder else buttonBorder,
                    ) {
                        Icon(
                            if (shuffleEnabled) Icons.Default.ShuffleOn else Icons.Default.Shuffle,
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 12.dp),
                        )
                    }
                } else {
                    ControlsButton(
                        if (shuffleEnabled) Icons.Default.ShuffleOn else Icons.Default.Shuffle,
                        onClick = viewModel::toggleShuffle,
                        modifier = Modifier.size(buttonSize),
                        tint = shuffleEnabled,
                    )
                }
            }
        }

        // The Flip icon and highlight follow isMirrored. Both modes call toggleMirroring without
        // the shared click callback.
        PlayerButton.MIRROR -> {
            val isMirrored by viewModel.isMirrored.collectAsState()
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.toggleMirroring() },
                    shape = effectiveButtonShape,
                    color = if (isMirrored) activeBackground else buttonBackground,
                    contentColor = if (isMirrored) activeContentColor else buttonContentColor,
                    border = if (isMirrored) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Flip,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    Icons.Default.Flip,
                    onClick = viewModel::toggleMirroring,
                    modifier = Modifier.size(buttonSize),
                    tint = isMirrored,
                )
            }
        }

        // Reuses the Flip icon rotated 90 degrees to tell it apart from horizontal mirroring.
        PlayerButton.VERTICAL_FLIP -> {
            val isVerticalFlipped by viewModel.isVerticalFlipped.collectAsState()
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.toggleVerticalFlip() },
                    shape = effectiveButtonShape,
                    color = if (isVerticalFlipped) activeBackground else buttonBackground,
                    contentColor = if (isVerticalFlipped) activeContentColor else buttonContentColor,
                    border = if (isVerticalFlipped) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Flip,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .rotate(90f),
                    )
                }
            } else {
                // Icon mode uses the local Surface rather than ControlsButton so that the icon can
                // be rotated. The icon tint repeats the content colour rule and keeps resting
                // colours when backgrounds are hidden.
                Surface(
                    modifier = Modifier
                        .size(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable(onClick = viewModel::toggleVerticalFlip),
                    shape = effectiveButtonShape,
                    color = if (isVerticalFlipped) activeBackground else buttonBackground,
                    contentColor =
                    if (isVerticalFlipped && !hideBackground) activeContentColor else buttonContentColor,
                    border = if (isVerticalFlipped) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Flip,
                        contentDescription = null,
                        modifier = Modifier.rotate(90f),
                        tint = if (isVerticalFlipped && !hideBackground) activeContentColor else buttonContentColor,
                    )
                }
            }
        }

        // Highlighted when either loop point is set or the loop controls are expanded. Setting A
        // alone already marks the button active.
        PlayerButton.AB_LOOP -> {
            val isABLoopExpanded by viewModel.isABLoopExpanded.collectAsState()
            val abLoopA by viewModel.abLoopA.collectAsState()
            val abLoopB by viewModel.abLoopB.collectAsState()
            val isABLoopActive = abLoopA != null || abLoopB != null || isABLoopExpanded
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable {
                            // As with frame navigation, label mode clears any open sheet before
                            // toggling, while icon mode only toggles.
                            onOpenSheet(Sheets.None)
                            viewModel.toggleABLoopExpanded()
                        },
                    shape = effectiveButtonShape,
                    color = if (isABLoopActive) activeBackground else buttonBackground,
                    contentColor = if (isABLoopActive) activeContentColor else buttonContentColor,
                    border = if (isABLoopActive) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Loop,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                // No contentColor is passed, so the Surface's default is used. The Icon's own tint
                // carries the resting or active colour instead.
                Surface(
                    modifier = Modifier
                        .size(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable(onClick = viewModel::toggleABLoopExpanded),
                    shape = effectiveButtonShape,
                    color = if (isABLoopActive) activeBackground else buttonBackground,
                    border = if (isABLoopActive) activeBorder else buttonBorder,
                ) {
                    Icon(
                        Icons.Default.Loop,
                        contentDescription = null,
                        tint = if (isABLoopActive && !hideBackground) activeContentColor else buttonContentColor,
                    )
                }
            }
        }

        // A tap seeks by the stored custom skip duration. A long press opens the sheet for
        // choosing that duration.
        PlayerButton.CUSTOM_SKIP -> {
            val playerPreferences = koinInject<PlayerPreferences>()
            val customSkipDuration by playerPreferences.customSkipDuration.collectAsState()
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .combinedClickable(
                            onLongClick = {
                                playerButtonsClickEvent()
                                onOpenSheet(Sheets.CustomSkipDuration)
                            },
                            onClick = {
                                playerButtonsClickEvent()
                                viewModel.seekBy(customSkipDuration)
                            },
                        ),
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.FastForward, contentDescription = null)
                        // Shows the raw preference value through toString, with no unit or
                        // formatting.
                        Text(text = customSkipDuration.toString(), maxLines = 1)
                    }
                }
            } else {
                // The tap handler here skips the shared click callback, while the long press and
                // both handlers in label mode call it.
                ControlsButton(
                    Icons.Default.FastForward,
                    onClick = { viewModel.seekBy(customSkipDuration) },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = {
                        playerButtonsClickEvent()
                        onOpenSheet(Sheets.CustomSkipDuration)
                    },
                )
            }
        }

        // A tap flips the automatic background playback preference. A long press asks the activity
        // to start background playback right away.
        PlayerButton.BACKGROUND_PLAYBACK -> {
            val audioPreferences = koinInject<AudioPreferences>()
            val automaticBackgroundPlayback by audioPreferences.automaticBackgroundPlayback.collectAsState()
            // A headset icon means the preference is on. A crossed-out headset means it is off.
            val headsetIcon =
                if (automaticBackgroundPlayback) Icons.Default.Headset else Icons.Default.HeadsetOff
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onLongClick = { activity.triggerBackgroundPlayback() },
                            onClick = {
                                audioPreferences.automaticBackgroundPlayback.set(!automaticBackgroundPlayback)
                            },
                        ),
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Icon(
                        headsetIcon,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                ControlsButton(
                    headsetIcon,
                    onClick = {
                        audioPreferences.automaticBackgroundPlayback.set(!automaticBackgroundPlayback)
                    },
                    modifier = Modifier.size(buttonSize),
                    onLongClick = { activity.triggerBackgroundPlayback() },
                    tint = automaticBackgroundPlayback,
                )
            }
        }

        // The filled blur icon and highlight show that ambient mode is on. Only the icon version
        // sets a content description.
        PlayerButton.AMBIENT_MODE -> {
            val isAmbientEnabled by viewModel.isAmbientEnabled.collectAsState()
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { viewModel.toggleAmbientMode() },
                    shape = effectiveButtonShape,
                    color = if (isAmbientEnabled) activeBackground else buttonBackground,
                    contentColor = if (isAmbientEnabled) activeContentColor else buttonContentColor,
                    border = if (isAmbientEnabled) activeBorder else buttonBorder,
                ) {
                    Icon(
                        if (isAmbientEnabled) Icons.Filled.BlurOn else Icons.Outlined.BlurOn,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            } else {
                // Only the icon version calls the shared click callback before toggling.
                ControlsButton(
                    if (isAmbientEnabled) Icons.Filled.BlurOn else Icons.Outlined.BlurOn,
                    onClick = {
                        playerButtonsClickEvent()
                        viewModel.toggleAmbientMode()
                    },
                    modifier = Modifier.size(buttonSize),
                    contentDescription = stringResource(R.string.ambience_mode),
                    tint = isAmbientEnabled,
                )
            }
        }

        // The timer counts as active only while the remaining time is above zero.
        PlayerButton.SLEEP_TIMER -> {
            val remainingTime by viewModel.remainingTime.collectAsState()
            val isTimerActive = remainingTime > 0
            if (showLabels) {
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable { onOpenSheet(Sheets.SleepTimer) },
                    shape = effectiveButtonShape,
                    color = if (isTimerActive) activeBackground else buttonBackground,
                    contentColor = if (isTimerActive) activeContentColor else buttonContentColor,
                    border = if (isTimerActive) activeBorder else buttonBorder,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.Timer, contentDescription = null)
                        if (isTimerActive) {
                            // Minutes are not wrapped into hours. 125 becomes "2:05" and 3725
                            // becomes "62:05".
                            Text(
                                text = "%d:%02d".format(remainingTime / 60, remainingTime % 60),
                                maxLines = 1,
                            )
                        }
                    }
                }
            } else {
                ControlsButton(
                    Icons.Default.Timer,
                    onClick = { onOpenSheet(Sheets.SleepTimer) },
                    modifier = Modifier.size(buttonSize),
                    contentDescription = stringResource(R.string.sleep_timer),
                    tint = isTimerActive,
                )
            }
        }

        // Hidden unless more than one quality is available, so single-quality media shows no
        // selector.
        PlayerButton.VIDEO_QUALITY -> {
            val availableVideoQualities by viewModel.availableVideoQualities.collectAsState()
            val currentVideoQuality by viewModel.currentVideoQuality.collectAsState()
            if (availableVideoQualities.size > 1) {
                // With no current quality selected, the label falls back to the localized "auto"
                // string.
                val qualityLabel =
                    currentVideoQuality?.shortLabel ?: stringResource(R.string.video_quality_auto)
                Surface(
                    modifier = Modifier
                        .height(buttonSize)
                        .clip(effectiveButtonShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = {
                                playerButtonsClickEvent()
                                onOpenSheet(Sheets.VideoQuality)
                            },
                        ),
                    shape = effectiveButtonShape,
                    color = buttonBackground,
                    contentColor = buttonContentColor,
                    border = buttonBorder,
                ) {
                    Text(
                        text = qualityLabel,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        maxLines = 1,
                    )
                }
            }
        }

        // The transport buttons are drawn by the region renderer, not here.
        PlayerButton.NONE, PlayerButton.MEDIA_PREVIOUS, PlayerButton.MEDIA_PLAY_PAUSE, PlayerButton.MEDIA_NEXT -> Unit
    }
}

/**
 * Because it sits in the same package, this wrapper shadows Material 3's Surface for every
 * unqualified Surface call in this file. It reads the appearance preferences itself and decides
 * from the incoming colour whether the control is active. It then adjusts fill, border, shape and
 * glass effect before delegating.
 */
@Composable
fun Surface(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // The background-hiding flag is taken from the preference, not from the hideBackground
    // parameter that RenderPlayerButton receives. The two must agree for active detection to line
    // up.
    val appearancePreferences = koinInject<AppearancePreferences>()
    val enableGlass by appearancePreferences.enableGlassPlayerControls.collectAsState()
    val hideBackground by appearancePreferences.hidePlayerButtonsBackground.collectAsState()
    val matchPlayerControlsToTheme by appearancePreferences.matchPlayerControlsToTheme.collectAsState()
    val inControlsDock = LocalInControlsDock.current

    // Under the same flags this is exactly RenderPlayerButton's activeBackground. An incoming
    // colour equal to it marks the control as active. Any colour other than transparent,
    // unspecified or the two resting translucent fills also counts as active.
    val containerColor = when {
        hideBackground -> Color.Transparent
        enableGlass -> Color.White.copy(alpha = 0.20f)
        matchPlayerControlsToTheme -> MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.85f)
        else -> MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.9f)
    }

    // Any color other than the resting button backgrounds marks the button as active.
    val isActive =
        color == containerColor ||
            (
                color != Color.Transparent &&
                    color != Color.Unspecified &&
                    color != MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f) &&
                    color != MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f)
                )

    // Inactive controls lose their fill inside the dock or in glass mode. In the dock only the
    // ripple is visible until the control becomes active.
    val resolvedColor = if (!isActive && (inControlsDock || enableGlass)) Color.Transparent else color
    // The dock removes borders from inactive controls. In glass mode, inactive controls with a
    // non-transparent colour also lose their border. Active controls always keep the border they
    // were given.
    val resolvedBorder =
        when {
            inControlsDock && !isActive -> null
            enableGlass && !isActive && color != Color.Transparent -> null
            else -> border
        }
    // The dock forces 14dp corners whatever shape was passed. Outside the dock, CircleShape is
    // swapped for 12dp rounded corners and any other shape is used as given.
    val resolvedShape =
        when {
            inControlsDock -> RoundedCornerShape(14.dp)
            shape == CircleShape -> RoundedCornerShape(12.dp)
            else -> shape
        }

    // The glass layer is applied only outside the dock and only for non-transparent colours. A
    // non-rounded shape falls back to 12dp corners for the effect. Active controls get
    // primary-tinted colours, and resting ones get faint white.
    val glassModifier =
        if (enableGlass && !inControlsDock && color != Color.Transparent) {
            Modifier.glassSurface(
                resolvedShape as? RoundedCornerShape ?: RoundedCornerShape(12.dp),
                if (isActive) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
                } else {
                    Color.White.copy(alpha = 0.05f)
                },
                if (isActive) {
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                } else {
                    Color.White.copy(alpha = 0.15f)
                },
                Color.Black.copy(alpha = 0f),
                Color.White.copy(alpha = 0.35f),
                Color.Black.copy(alpha = 0.35f),
            )
        } else {
            Modifier
        }

    // The fully qualified name is needed because an unqualified Surface here would call this
    // wrapper again and recurse endlessly.
    androidx.compose.material3.Surface(
        modifier = modifier.then(glassModifier),
        shape = resolvedShape,
        color = resolvedColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        border = resolvedBorder,
        content = content,
    )
}

/**
 * Estimates the pixel size of a subtitle block from character counts, without measuring text. Tags
 * are stripped, line breaks are normalized, and each character is treated as 0.4 line heights
 * wide. Each source line is wrapped to the available width.
 */
internal fun measureSubtitleBlock(
    subtitleScale: Float,
    availableWidthPx: Float,
    pxPerUnit: Float,
    fontSize: Int,
    text: String
): SubtitleBlockMetrics {
    // Text inside {...} and <...> is dropped. The literal \N and \n sequences and CR or CRLF all
    // become newlines. "\r\n" is replaced before "\r", so a CRLF counts as one break and not two.
    val plainText =
        buildString {
            // Depth is set to 1 on an opening character, not incremented, so nesting is not
            // tracked. "{a{b}c}" keeps "c}". An unclosed brace or angle bracket drops the rest of
            // the text. "{\an8}Hi" becomes "Hi" and "<i>x</i>" becomes "x".
            var braceDepth = 0
            var angleDepth = 0
            text.forEach { ch ->
                when {
                    // While inside braces, every character except '}' is skipped, so a '<' within
                    // an override block never opens an angle tag.
                    braceDepth > 0 -> {
                        if (ch == '}') braceDepth -= 1
                    }

                    angleDepth > 0 -> {
                        if (ch == '>') angleDepth -= 1
                    }

                    ch == '{' -> {
                        braceDepth = 1
                    }

                    ch == '<' -> {
                        angleDepth = 1
                    }

                    else -> append(ch)
                }
            }
        }
            .replace("\\N", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .replace("\r", "\n")

    // Floors of 0.1 for scale and 0.01 for pxPerUnit stop zero or negative inputs from producing
    // zero-sized blocks or division by zero later.
    val scale = if (subtitleScale < 0.1f) 0.1f else subtitleScale
    val unit = if (pxPerUnit < 0.01f) 0.01f else pxPerUnit
    // fontSize is floored at 1. For example, fontSize 55 with pxPerUnit 2 and scale 1 gives a line
    // height of 110px. From that, horizontal padding is 19.8, vertical padding is 11, and each
    // character is 44px wide.
    val lineHeight = max(1f, fontSize.toFloat()) * unit * scale
    val horizontalPadding = 0.18f * lineHeight
    val padding = 0.1f * lineHeight
    val contentWidthPerChar = max(1f, 0.4f * lineHeight)
    // 19 units times scale are reserved on each side, but the width never drops below half the
    // available width. With 1000px, unit 2 and scale 1 this gives 1000 - 76 = 924px.
    val maxWidth = max(0.5f * availableWidthPx, availableWidthPx - unit * 19f * scale * 2f)
    val totalHorizontalPadding = horizontalPadding * 2f
    // Continuing the example, (924 - 39.6) / 44 = 20.1, which truncates to 20 characters per
    // rendered line. The result is never below 1, so the division that follows is safe.
    val charsPerRenderedLine = max(1, ((maxWidth - totalHorizontalPadding) / contentWidthPerChar).toInt())

    var lineCount = 0
    var longestLineChars = 0
    // Each source line is trimmed, and blank lines are skipped without adding height. A
    // 45-character line wraps to ceil(45 / 20) = 3 lines. Its widest rendered line is counted as
    // ceil(45 / 3) = 15 characters, assuming an even wrap.
    plainText.lines().forEach { rawLine ->
        val visibleChars = rawLine.trim().length
        if (visibleChars == 0) return@forEach
        val renderedLines = ceil(visibleChars.toDouble() / charsPerRenderedLine).toInt()
        lineCount += renderedLines
        longestLineChars = max(longestLineChars, ceil(visibleChars.toDouble() / renderedLines).toInt())
    }

    // At least one line is counted, so tag-only or empty text still gets a one-line height.
    val safeLineCount = max(1, lineCount)
    // With the example's widest line of 15 characters, the width is 15 × 44 + 39.6 = 699.6px.
    val blockWidth = max(1, longestLineChars) * contentWidthPerChar + totalHorizontalPadding
    val preferredMinWidth = 1.1f * lineHeight
    val widthCap = availableWidthPx * 0.14f
    // The preferred minimum of 1.1 line heights is capped at 14% of the available width. Since
    // maxWidth is at least half the available width, minWidth never exceeds maxWidth when
    // availableWidthPx is not negative, which coerceIn requires.
    val minWidth = if (preferredMinWidth > widthCap) widthCap else preferredMinWidth
    // Two vertical paddings plus the line stack. In the example that is 2 × 11 + 3 × 110 = 352px.
    val blockHeight = 2f * padding + safeLineCount * lineHeight

    // Returns the clamped width, the height, and the vertical padding used in the height.
    return SubtitleBlockMetrics(
        blockWidth.coerceIn(minWidth, maxWidth),
        blockHeight,
        padding
    )
}

/**
 * Scales the bottom margin by canvas height, ratio and subtitle scale, and clamps it to between 0
 * and a quarter of maxMargin. For example, 1000px × 0.05 × 1 = 50 is capped at 30 when maxMargin
 * is 120. maxMargin must not be negative, or coerceIn throws.
 */
internal fun subtitleEffectiveMargin(
    canvasHeightPx: Float,
    marginRatio: Float,
    subtitleScale: Float,
    maxMargin: Float
): Float {
    val scale = subtitleScale.coerceAtLeast(0.1f)
    return (canvasHeightPx * marginRatio * scale)
        .coerceIn(0f, maxMargin * 0.25f)
}

/**
 * Decides whether a touch gesture targets the subtitle block. No pointers means no hit. A single
 * pointer must lie inside the rectangle itself.
 */
internal fun subtitleTouchContains(
    rect: SubtitleTouchRect,
    pointers: List<Pair<Float, Float>>,
    slop: Float = 20f
): Boolean {
    if (pointers.isEmpty()) return false

    if (pointers.size == 1) {
        val (x, y) = pointers[0]
        return rect.contains(x, y)
    }

    // For multi-touch, the average pointer position must be inside the exact rectangle before the
    // looser per-finger check below is applied.
    val centroidX = pointers.map { it.first }.average().toFloat()
    val centroidY = pointers.map { it.second }.average().toFloat()
    if (!rect.contains(centroidX, centroidY)) return false

    // Each finger may land up to slop pixels outside the rectangle, and the range check is
    // inclusive. With a rectangle spanning x 100 to 200, fingers at x 90 and 190 have their
    // centroid at 140 and fit the range 80 to 220, so the gesture counts as a hit.
    val paddedLeft = rect.left - slop
    val paddedTop = rect.top - slop
    val paddedRight = rect.right + slop
    val paddedBottom = rect.bottom + slop

    return pointers.all { (x, y) ->
        x in paddedLeft..paddedRight && y in paddedTop..paddedBottom
    }
}
