/*
 * Draws an animated colored glow along the edges of the player area while the ambient controller
 * is enabled. It reads the controller's on/off flag and edge colors from the view model, along
 * with the video fit mode and aspect ratio. Each of the four edge colors is animated on its own.
 * The overlay then measures its pixel size, derives the glow band and corner cut from it, and
 * passes everything to AmbientEdgeGlow.drawEdgeGlows in one clipped Canvas pass.
 */
package org.koin.java

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalDensity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.VideoAspect
import xyz.jalvator.rex.ui.player.ambient.AMBIENT_GLOW_CORNER_RATIO
import xyz.jalvator.rex.ui.player.ambient.AMBIENT_GLOW_WIDTH_RATIO
import xyz.jalvator.rex.ui.player.ambient.AmbientEdgeGlow
import xyz.jalvator.rex.ui.player.ambient.AmbientGlow

@Composable
fun AmbientGlowOverlay(
    model: PlayerViewModel,
    modifier: Modifier = Modifier,
) {
    val controller = model.ambientController
    val isEnabled by controller.isEnabled.collectAsState()
    // When disabled, the composable returns before any color animation or Canvas is created, so
    // nothing is drawn.
    if (!isEnabled) return

    val aspect by model.videoAspect.collectAsState()
    val aspectRatio by model.currentAspectRatio.collectAsState()
    // Outside of Fit the glow needs a known aspect ratio.
    if (aspect != VideoAspect.Fit && aspectRatio <= 0.0) return

    val zoom by model.videoZoom.collectAsState()
    val panX by model.videoPanX.collectAsState()
    val panY by model.videoPanY.collectAsState()
    val advancedEnabled by model.advancedZoomEnabled.collectAsState()
    val scaleX by model.videoScaleX.collectAsState()
    val scaleY by model.videoScaleY.collectAsState()
    val colors by controller.colors.collectAsState()
    // All four edges share one 400 ms tween, so a new set of controller colors fades in on every
    // side at the same pace.
    val animationSpec = tween<androidx.compose.ui.graphics.Color>(durationMillis = 400)
    // Each emission of controller colors restarts this animation from the color currently shown
    // toward the new target.
    val left by animateColorAsState(colors.left, animationSpec, label = "ambient_left")
    val right by animateColorAsState(colors.right, animationSpec, label = "ambient_right")
    val top by animateColorAsState(colors.top, animationSpec, label = "ambient_top")
    val bottom by animateColorAsState(colors.bottom, animationSpec, label = "ambient_bottom")

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Constraints are in dp but the drawing code takes pixels, so both bounds are converted
        // with the current density.
        val pixelWidth = with(LocalDensity.current) { maxWidth.toPx() }
        val pixelHeight = with(LocalDensity.current) { maxHeight.toPx() }
        // The band scales with overlay width; for example, a 1080 px wide box gives 1080 ×
        // AMBIENT_GLOW_WIDTH_RATIO px, and the corner cut is that width times
        // AMBIENT_GLOW_CORNER_RATIO.
        val glowWidth = pixelWidth * AMBIENT_GLOW_WIDTH_RATIO
        val corner = glowWidth * AMBIENT_GLOW_CORNER_RATIO
        val alpha = AmbientGlow.AmbientGlowAlphaAsFloat()
        // An unmeasured box or a glow of one pixel or less is skipped, which also keeps the
        // width/height ratio below from dividing by zero.
        if (pixelWidth <= 0f || pixelHeight <= 0f || glowWidth <= 1f) return@BoxWithConstraints

        Canvas(modifier = Modifier.fillMaxSize()) {
            // clipRect with no bounds clips to the Canvas size, so glow shapes cannot paint
            // outside the overlay.
            clipRect {
                // For a 1920 × 1080 px overlay the screen aspect ratio passed here is 1920 / 1080
                // ≈ 1.78.
                AmbientEdgeGlow.drawEdgeGlows(
                    drawScope = this,
                    width = pixelWidth,
                    height = pixelHeight,
                    glowWidth = glowWidth,
                    cornerCut = corner,
                    alpha = alpha,
                    left = left,
                    right = right,
                    top = top,
                    bottom = bottom,
                    screenAspectRatio = pixelWidth / pixelHeight
                )
            }
        }
    }
}
