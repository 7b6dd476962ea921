/*
 * Lays out the expanded mini-player page in Jetpack Compose from a MiniPlayerState snapshot, and
 * sends every user action to a MiniPlayerStateManager or to the caller's collapse, expand and
 * close callbacks. MiniPlayerPage picks a landscape or portrait arrangement from the screen's dp
 * size and formats the two time labels. It then passes the same state, manager and labels down to
 * PageArtwork and PlayerControlsColumn. PlayerControlsColumn stacks the title, artist, seek slider
 * and time labels, then hands off to TransportRow for previous, play/pause and next, and to
 * BottomRow for shuffle, the full player and repeat. Apart from the remembered labels and the
 * default scroll state, nothing here keeps state, so each recomposition redraws from the state
 * passed in.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.presentation.components.WaveSlider
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.icons.RexIcon
import xyz.jalvator.rex.ui.icons.RexIcons
import xyz.jalvator.rex.ui.player.RepeatMode
import xyz.jalvator.rex.ui.theme.pillShape
import xyz.jalvator.rex.utils.media.MediaFormatter

/**
 * Applied only when real artwork is shown; PageArtwork uses the same shape for both the shadow and
 * the clip.
 */
internal val ArtworkCorner = RoundedCornerShape(32.dp)

/**
 * Full-page mini-player layout: artwork, title, progress and controls.
 * In landscape the artwork and the controls sit side by side.
 */
@Composable
internal fun MiniPlayerPage(
    state: MiniPlayerState,
    manager: MiniPlayerStateManager,
    onCollapse: () -> Unit,
    onExpand: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    val thumbnail = state.thumbnail
    val duration = state.durationMs
    val position = state.currentPositionMs
    val colors = MaterialTheme.colorScheme
    val configuration = LocalConfiguration.current
    // Only a strictly wider screen takes the landscape branch, so a square screen with equal width
    // and height is laid out as portrait.
    val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp

    val collapseDescription = stringResource(R.string.mini_player_collapse)
    val openFullPlayerDescription = stringResource(R.string.open_full_player)
    val physicalCloseDescription = stringResource(R.string.close)
    // Keyed on the millisecond value, so a label is reformatted only when the position or duration
    // changes, not on every other recomposition of the page.
    val currentPositionLabel = remember(position) { MediaFormatter.formatDuration(position) }
    val durationLabel = remember(duration) { MediaFormatter.formatDuration(duration) }

    // Landscape splits the screen into two equal halves and has no collapse/close header row, so
    // onCollapse and onClose are reachable only in the portrait layout.
    if (isLandscape) {
        Row(
            modifier =
                modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The artwork half fills the full height and centers the tile; PageArtwork's width
            // fraction is measured against this half of the row, not the whole screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                PageArtwork(
                    bitmap = thumbnail,
                    isLandscape = isLandscape,
                    screenHeightDp = configuration.screenHeightDp,
                )
            }
            // Only the controls half scrolls here, using the caller's scrollState, so tall
            // controls stay reachable on a short landscape screen while the artwork stays still.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PlayerControlsColumn(
                    state = state,
                    manager = manager,
                    onExpand = onExpand,
                    openFullPlayerDescription = openFullPlayerDescription,
                    currentPositionLabel = currentPositionLabel,
                    durationLabel = durationLabel,
                    isLandscape = isLandscape,
                )
            }
        }
    } else {
        // Insets come before verticalScroll, so the status and navigation bar padding stays fixed
        // around the scrolling area, while the 8dp top padding after it scrolls with the content.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .verticalScroll(scrollState)
                    .padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceBetween puts collapse on the left and close on the right; both are 48dp, so the
            // now-playing label lands at the exact center.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MiniSheetIconButton(
                    onClick = onCollapse,
                    contentDescription = collapseDescription,
                    containerSize = 48.dp,
                    tone = TonalIconTone.Muted,
                    icon = { RexIcon(icon = RexIcons.KeyboardArrowDown, contentDescription = null) },
                )
                Text(
                    text = stringResource(R.string.playlist_now_playing),
                    style = MaterialTheme.typography.labelMedium,
                    color = colors.primary,
                )
                MiniSheetIconButton(
                    onClick = onClose,
                    contentDescription = physicalCloseDescription,
                    containerSize = 48.dp,
                    tone = TonalIconTone.Muted,
                    icon = { RexIcon(icon = RexIcons.Close, contentDescription = null) },
                )
            }
            Spacer(Modifier.height(8.dp))
            // In portrait the tile's width fraction is taken from the full column width.
            PageArtwork(
                bitmap = thumbnail,
                isLandscape = isLandscape,
                screenHeightDp = configuration.screenHeightDp,
            )
            Spacer(Modifier.height(if (isLandscape) 12.dp else 24.dp))
            PlayerControlsColumn(
                state = state,
                manager = manager,
                onExpand = onExpand,
                openFullPlayerDescription = openFullPlayerDescription,
                currentPositionLabel = currentPositionLabel,
                durationLabel = durationLabel,
                isLandscape = isLandscape,
            )
        }
    }
}

/**
 * Draws a square artwork tile whose side is a fraction of the available width under a 320dp
 * ceiling. widthIn lowers the maximum to 320dp before fillMaxWidth takes its fraction. In
 * portrait, a 400dp column gives 0.72 × 320 = 230.4dp and a 300dp column gives 0.72 × 300 = 216dp;
 * landscape uses 0.85 under the same cap.
 */
@Composable
internal fun PageArtwork(
    bitmap: Bitmap?,
    isLandscape: Boolean,
    screenHeightDp: Int,
) {
    // Cookie shape when there is no usable artwork, rounded corners otherwise.
    val cookie = MaterialShapes.Cookie9Sided.toShape()
    // Android throws when drawing a recycled Bitmap, so a recycled one is handled like missing
    // artwork and the placeholder icon is shown instead.
    val usableBitmap = if (bitmap != null && !bitmap.isRecycled) bitmap else null
    val artworkShape =
        if (usableBitmap != null) {
            ArtworkCorner
        } else {
            cookie
        }
    val containerSize = if (isLandscape) 0.85f else 0.72f
    // Because the shadow and the clip share artworkShape, the shadow outline matches the cookie or
    // rounded edge; the primaryContainer background shows only when no bitmap covers it.
    Box(
        modifier =
            Modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth(containerSize)
                .aspectRatio(1f)
                .shadow(6.dp, artworkShape)
                .clip(artworkShape)
                .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        if (usableBitmap != null) {
            // Crop fills the whole square, so a 16:9 thumbnail keeps its center and loses its left
            // and right edges instead of showing bars.
            Image(
                bitmap = usableBitmap.asImageBitmapCached(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Tinted onPrimaryContainer to contrast with the primaryContainer background drawn
            // behind it.
            RexIcon(
                icon = RexIcons.Movie,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}

/**
 * Stacks the title block, the seek slider with its time labels, the transport row and the bottom
 * row from top to bottom. Landscape only tightens the gaps, to 12dp instead of 20dp or 24dp, so
 * the column fits beside the artwork.
 */
@Composable
internal fun PlayerControlsColumn(
    state: MiniPlayerState,
    manager: MiniPlayerStateManager,
    onExpand: () -> Unit,
    openFullPlayerDescription: String,
    currentPositionLabel: String,
    durationLabel: String,
    isLandscape: Boolean,
) {
    val colors = MaterialTheme.colorScheme

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 88dp height keeps the slider and buttons in the same place whether the title
        // takes one line or two; longer text is cut with an ellipsis instead of growing the block.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(88.dp)
                    .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A blank or whitespace-only title falls back to the now-playing string, and a blank
            // artist falls back to the app name, so neither line is ever empty.
            Text(
                text = state.title.ifBlank { stringResource(R.string.playlist_now_playing) },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                color = colors.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = state.artist.ifBlank { stringResource(R.string.app_name) },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Spacer(Modifier.height(if (isLandscape) 12.dp else 20.dp))

        // Progress: wave slider with time labels beneath.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The slider works in float milliseconds, and each change truncates to Long and seeks
            // at once, so 61234.8 becomes seekTo(61234). The upper bound is clamped to at least 1,
            // so a zero or negative duration still gives a non-empty 0..1 range, and the slider is
            // disabled in that case. isPlaying is simply the inverse of isPaused.
            WaveSlider(
                value = state.currentPositionMs.toFloat(),
                onValueChange = { manager.seekTo(it.toLong()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.durationMs > 0L,
                valueRange = 0f..state.durationMs.coerceAtLeast(1L).toFloat(),
                isPlaying = !state.isPaused,
            )
            // Shows the strings already formatted in MiniPlayerPage, pushed to the slider's two
            // ends by SpaceBetween with a 4dp inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = currentPositionLabel,
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.onSurfaceVariant,
                )
                Text(
                    text = durationLabel,
                    style = MaterialTheme.typography.labelSmall,
                    color = colors.onSurfaceVariant,
                )
            }
        }

        Spacer(Modifier.height(if (isLandscape) 12.dp else 24.dp))

        // M3 Expressive transport row: a large primary play/pause flanked by smaller controls.
        TransportRow(
            state = state,
            manager = manager,
        )

        Spacer(Modifier.height(24.dp))

        // Shuffle · open full player · repeat.
        BottomRow(
            state = state,
            manager = manager,
            onExpand = onExpand,
            openFullPlayerDescription = openFullPlayerDescription,
        )

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Previous and next are fixed 56dp buttons at the ends; the play/pause pill between them takes all
 * the remaining width through weight(1f), less 16dp on each side.
 */
@Composable
internal fun TransportRow(
    state: MiniPlayerState,
    manager: MiniPlayerStateManager,
) {
    val primary = MaterialTheme.colorScheme.primary
    val onPrimary = MaterialTheme.colorScheme.onPrimary
    // The description names the action a tap will perform: it reads play while paused and pause
    // while playing, matching the icon chosen below.
    val playPauseDescription = stringResource(if (state.isPaused) R.string.play else R.string.pause)

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MiniSheetIconButton(
            onClick = { manager.playPrevious() },
            contentDescription = stringResource(R.string.mini_player_previous),
            containerSize = 56.dp,
            tone = TonalIconTone.Muted,
            icon = { RexIcon(icon = RexIcons.SkipPrevious, contentDescription = null) },
        )

        // The icon's description is null, so the semantics on the Surface carry this button's only
        // spoken label. The tap always calls togglePlayPause, leaving the manager to decide which
        // way to switch.
        Surface(
            onClick = { manager.togglePlayPause() },
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .height(64.dp)
                    .semantics { contentDescription = playPauseDescription },
            shape = MaterialShapes.Pill.toShape(),
            color = primary,
            contentColor = onPrimary,
        ) {
            Box(contentAlignment = Alignment.Center) {
                RexIcon(
                    icon = if (state.isPaused) RexIcons.PlayArrow else RexIcons.Pause,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                )
            }
        }

        MiniSheetIconButton(
            onClick = { manager.playNext() },
            contentDescription = stringResource(R.string.mini_player_next),
            containerSize = 56.dp,
            tone = TonalIconTone.Muted,
            icon = { RexIcon(icon = RexIcons.SkipNext, contentDescription = null) },
        )
    }
}

/**
 * Shuffle and repeat flank a centered pill that opens the full player; fixed 16dp gaps keep the
 * group compact instead of spreading it across the width.
 */
@Composable
internal fun BottomRow(
    state: MiniPlayerState,
    manager: MiniPlayerStateManager,
    onExpand: () -> Unit,
    openFullPlayerDescription: String,
) {
    val shuffleEnabled = state.shuffleEnabled
    // Any repeat mode other than OFF gives the repeat button the Active tone; the next mode is
    // chosen by cycleRepeatMode and the icon by repeatIcon.
    val isRepeatActive = state.repeatMode != RepeatMode.OFF

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tone and icon both follow shuffleEnabled, so the button shows the current setting,
        // and a tap asks the manager to flip it.
        MiniSheetIconButton(
            onClick = { manager.toggleShuffle() },
            contentDescription = stringResource(R.string.mini_player_shuffle),
            containerSize = 48.dp,
            tone = if (shuffleEnabled) TonalIconTone.Active else TonalIconTone.Muted,
            icon = { RexIcon(icon = shuffleIcon(shuffleEnabled), contentDescription = null) },
        )

        Spacer(Modifier.width(16.dp))

        // The visible label and the accessibility description are the same string from
        // MiniPlayerPage; a tap calls onExpand directly and never reaches the manager.
        Surface(
            onClick = onExpand,
            modifier =
                Modifier.semantics {
                    contentDescription = openFullPlayerDescription
                },
            shape = pillShape,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RexIcon(
                    icon = RexIcons.Fullscreen,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = openFullPlayerDescription,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        Spacer(Modifier.width(16.dp))

        MiniSheetIconButton(
            onClick = { manager.cycleRepeatMode() },
            contentDescription = stringResource(R.string.mini_player_repeat),
            containerSize = 48.dp,
            tone = if (isRepeatActive) TonalIconTone.Active else TonalIconTone.Muted,
            icon = { RexIcon(icon = repeatIcon(state.repeatMode), contentDescription = null) },
        )
    }
}
