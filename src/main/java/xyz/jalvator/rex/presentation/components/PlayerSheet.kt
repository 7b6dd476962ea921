/*
 * Shows a modal sheet over the player: a fading dark scrim fills the screen, and a bottom panel
 * appears in portrait or a right-hand panel in landscape. Each panel reads its size as a fraction
 * from PlayerPreferences and clamps it to a range. A ResizeGrip lets the user drag the size, and
 * every change is written back as a new fraction. A drag that ends while shrinking at the minimum
 * size closes the sheet, as do a tap outside the sheet, Back and the header's close button. The
 * content lambda receives onDismissRequest so it can close the sheet itself.
 */
package xyz.jalvator.rex.presentation.components

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlayerPreferences

/**
 * This shared 350 ms tween drives the scrim fade.
 */
val sheetAnimationSpec: TweenSpec<Float> = tween(
    durationMillis = 350,
)

@Composable
fun PlayerSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    tonalElevation: Dp = 2.dp,
    title: String? = null,
    content: @Composable (() -> Unit) -> Unit,
) {
    // At 85% alpha, what lies behind the sheet still shows through faintly.
    val containerColor = MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.85f)
    // This is read on each composition, so rotating the device swaps between the bottom and side
    // panels.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // backdropAlpha jumps from 0 to 1 once, and animateFloatAsState turns that jump into a 350 ms
    // fade. At full strength the scrim is 50% black.
    var backdropAlpha by remember { mutableFloatStateOf(0f) }
    val scrimAlpha by animateFloatAsState(
        targetValue = backdropAlpha,
        animationSpec = sheetAnimationSpec,
        label = "scrim",
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = if (isPortrait) Alignment.BottomCenter else Alignment.CenterEnd,
    ) {
        // The scrim covers the whole screen and dismisses on tap with no ripple.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Black.copy(alpha = scrimAlpha * 0.5f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismissRequest,
                ),
        )

        // Fade the scrim in once the sheet enters composition
        LaunchedEffect(Unit) {
            // Keying on Unit runs this once each time the sheet enters composition, so
            // recompositions don't restart the fade.
            backdropAlpha = 1f
        }

        // icon is always null here, so a panel shows a header only when title is non-null.
        if (isPortrait) {
            PortraitPanel(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                tonalElevation = 2.dp,
                containerColor = containerColor,
                title = title,
                icon = null,
                content = content,
            )
        } else {
            LandscapePanel(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                tonalElevation = 2.dp,
                containerColor = containerColor,
                title = title,
                icon = null,
                content = content,
            )
        }
    }
}

/**
 * Draws the right-hand panel. Its width is restored from the stored width fraction and clamped,
 * and the grip to its left changes it. Each new width is saved back as a fraction of the available
 * width.
 */
@Composable
private fun LandscapePanel(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    tonalElevation: Dp,
    containerColor: Color,
    title: String?,
    icon: ImageVector?,
    content: @Composable (() -> Unit) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        // The maximum is 85% of the available width, capped at 720dp. The minimum is 280dp but
        // never above the maximum, so coerceIn always gets a valid range. For example, 800dp
        // available gives a range of 280 to 680dp.
        val maxWidthDp = (maxWidth * 0.85f).coerceAtMost(720.dp)
        val minWidthDp = 280.dp.coerceAtMost(maxWidthDp)
        // The pixel width serves only as the remember key below. The dp value feeds the fraction
        // math.
        val containerWidthPx = with(density) { maxWidth.toPx() }
        val containerWidthDp = maxWidth.value
        val playerPreferences = koinInject<PlayerPreferences>()
        // Keyed on the container width, so a size change recomputes the width from the saved
        // fraction. A saved value of 0 or less counts as unset and falls back to 0.42. For
        // example, 900dp × 0.42 = 378dp, which already lies inside 280 to 720.
        var sheetWidthDp by remember(containerWidthPx) {
            val saved = playerPreferences.playerSheetWidthFraction.get()
            val fraction = if (saved > 0f) saved else 0.42f
            mutableFloatStateOf((fraction * containerWidthDp).dp.coerceIn(minWidthDp, maxWidthDp).value)
        }
        // This runs for the initial width too, so the clamped starting fraction is stored at once.
        // The zero check avoids dividing by a zero width.
        LaunchedEffect(sheetWidthDp) {
            if (containerWidthDp > 0f) {
                playerPreferences.playerSheetWidthFraction.set(sheetWidthDp / containerWidthDp)
            }
        }

        // This full-size box sits under the Row, so taps beside the sheet dismiss it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismissRequest,
                ),
        )

        // The padding keeps the grip and sheet clear of the top, bottom and end system bars.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Vertical + WindowInsetsSides.End),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The grip sits left of the sheet, so the delta is subtracted and a leftward
            // (negative) drag widens it. At density 2, a −30px drag is −15dp, which adds 15dp of
            // width before clamping.
            ResizeGrip(
                vertical = true,
                onDrag = { delta ->
                    sheetWidthDp = (sheetWidthDp - with(density) { delta.toDp() }.value)
                        .coerceIn(minWidthDp.value, maxWidthDp.value)
                },
                isAtMinimum = { sheetWidthDp <= minWidthDp.value + 1f },
                onDismissRequest = onDismissRequest,
            )

            // The empty clickable consumes taps on the sheet so they don't reach the dismissing
            // box behind it.
            Surface(
                modifier = modifier
                    .width(sheetWidthDp.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {},
                    ),
                shape = RectangleShape,
                color = containerColor,
                contentColor = MaterialTheme.colorScheme.onSurface,
                tonalElevation = tonalElevation,
            ) {
                // Back closes the sheet for as long as it is composed.
                BackHandler(enabled = true, onBack = onDismissRequest)

                Column(modifier = Modifier.fillMaxSize()) {
                    PlayerSheetHeader(icon = icon, title = title, onDismissRequest = onDismissRequest)

                    content(onDismissRequest)
                }
            }
        }
    }
}

/**
 * Draws the bottom panel. It mirrors LandscapePanel, but its height is based on the
 * configuration's screenHeightDp rather than on layout constraints.
 */
@Composable
private fun PortraitPanel(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    tonalElevation: Dp,
    containerColor: Color,
    title: String?,
    icon: ImageVector?,
    content: @Composable (() -> Unit) -> Unit,
) {
    val density = LocalDensity.current
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // The maximum is 92% of screen height, and the minimum is 240dp but never above the maximum.
    // For example, an 800dp screen allows 240 to 736dp and defaults to 0.55 × 800 = 440dp.
    val maxHeightDp = 0.92f * screenHeightDp
    val minHeightDp = 240.dp.coerceAtMost(maxHeightDp.dp)
    val playerPreferences = koinInject<PlayerPreferences>()
    // Keyed on screen height, so rotation or resizing re-derives the height from the saved
    // fraction. A saved value of 0 or less falls back to 0.55.
    var sheetHeightDp by remember(screenHeightDp) {
        val saved = playerPreferences.playerSheetHeightFraction.get()
        val fraction = if (saved > 0f) saved else 0.55f
        mutableFloatStateOf((fraction * screenHeightDp).dp.coerceIn(minHeightDp, maxHeightDp.dp).value)
    }
    // This saves the height as a screen fraction whenever it changes. The zero check prevents
    // division by zero.
    LaunchedEffect(sheetHeightDp) {
        if (screenHeightDp > 0f) {
            playerPreferences.playerSheetHeightFraction.set(sheetHeightDp / screenHeightDp)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissRequest,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The grip and sheet stack at the bottom. imePadding lifts them above the on-screen
        // keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Vertical))
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The grip sits above the sheet, so dragging up (a negative delta) makes the sheet
            // taller.
            ResizeGrip(
                vertical = false,
                onDrag = { delta ->
                    sheetHeightDp = (sheetHeightDp - with(density) { delta.toDp() }.value)
                        .coerceIn(minHeightDp.value, maxHeightDp)
                },
                isAtMinimum = { sheetHeightDp <= minHeightDp.value + 1f },
                onDismissRequest = onDismissRequest,
            )

            // The empty clickable stops taps inside the sheet from falling through to the
            // dismissing Box.
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .height(sheetHeightDp.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {},
                    ),
                shape = RectangleShape,
                color = containerColor,
                contentColor = MaterialTheme.colorScheme.onSurface,
                tonalElevation = tonalElevation,
            ) {
                BackHandler(enabled = true, onBack = onDismissRequest)

                Column(modifier = Modifier.fillMaxWidth()) {
                    PlayerSheetHeader(icon = icon, title = title, onDismissRequest = onDismissRequest)

                    content(onDismissRequest)
                }
            }
        }
    }
}

/**
 * Drag handle for both panels. vertical = true gives a tall bar that tracks horizontal drags for
 * landscape, and false gives a wide bar that tracks vertical drags. Both callers treat a negative
 * delta as growth. The grip remembers the sign of the last non-zero movement. When a drag ends
 * after shrinking and isAtMinimum holds, it dismisses, so pushing the sheet below its minimum
 * closes it.
 */
@Composable
private fun ResizeGrip(
    vertical: Boolean,
    onDrag: (Float) -> Unit,
    isAtMinimum: () -> Boolean,
    onDismissRequest: () -> Unit,
) {
    val gripColor = Color.White.copy(alpha = 0.6f)
    val gripModifier = if (vertical) {
        Modifier
            .fillMaxHeight()
            .width(16.dp)
            .pointerInput(Unit) {
                // -1 = no movement yet, 1 = last moved to grow the sheet, 0 = last moved to shrink it
                var dragDirection = -1
                // A cancelled gesture goes to onDragCancel, not onDragEnd, so cancelling never
                // dismisses.
                detectHorizontalDragGestures(
                    onDragStart = { dragDirection = -1 },
                    onDragEnd = {
                        if (dragDirection == 0 && isAtMinimum()) {
                            onDismissRequest()
                        }
                    },
                    onHorizontalDrag = { change, amount ->
                        change.consume()
                        if (amount != 0f) {
                            // Zero-length events leave the last direction unchanged, so a final
                            // pause doesn't erase it.
                            dragDirection = if (amount < 0f) 1 else 0
                        }
                        onDrag(amount)
                    },
                )
            }
    } else {
        Modifier
            .fillMaxWidth()
            .height(20.dp)
            .pointerInput(Unit) {
                // -1 = no movement yet, 1 = last moved to grow the sheet, 0 = last moved to shrink it
                var dragDirection = -1
                // This branch mirrors the horizontal one on the vertical axis, where an upward
                // drag grows the bottom sheet.
                detectVerticalDragGestures(
                    onDragStart = { dragDirection = -1 },
                    onDragEnd = {
                        if (dragDirection == 0 && isAtMinimum()) {
                            onDismissRequest()
                        }
                    },
                    onVerticalDrag = { change, amount ->
                        change.consume()
                        if (amount != 0f) {
                            // Up is negative, which counts as growing.
                            dragDirection = if (amount < 0f) 1 else 0
                        }
                        onDrag(amount)
                    },
                )
            }
    }

    Box(
        modifier = gripModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The visible 4×44dp pill is centred in the wider 16dp or 20dp touch strip.
        Box(
            modifier = Modifier
                .then(if (vertical) Modifier.size(4.dp, 44.dp) else Modifier.size(44.dp, 4.dp))
                .clip(RoundedCornerShape(2.dp))
                .background(gripColor),
        )
    }
}

@Composable
private fun PlayerSheetHeader(
    icon: ImageVector?,
    title: String?,
    onDismissRequest: () -> Unit,
) {
    // With neither a title nor an icon there is no header, and so no close button. The sheet then
    // closes only through the scrim, Back or the grip.
    if (title == null && icon == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = 8.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // weight(1f) fills the free space, which pushes the close button to the end. The
        // empty-string fallback covers a header that has only an icon.
        Text(
            text = title ?: "",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
        // The close button calls the same dismiss callback as the scrim, Back and the grip.
        IconButton(
            onClick = onDismissRequest,
            modifier = Modifier.size(40.dp),
        ) {
            Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp))
        }
    }
}
