package xyz.jalvator.rex.ui.player.ambient

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** How often the edge colours are read again while ambient mode is on. */
private const val SAMPLE_INTERVAL_MS = 500L

/**
 * Ambient mode: the margins around the video glow in the colours at the picture's edges. Works
 * out where the picture sits in the box (aspect, zoom or per-axis scale, pan), then draws a
 * gradient band in each uncovered margin, fading out as the picture is zoomed out.
 */
@Composable
fun AmbientGlowOverlay(
  viewModel: PlayerViewModel,
  modifier: Modifier = Modifier,
) {
  val enabled by viewModel.isAmbientEnabled.collectAsState()
  if (!enabled) return
  val colors by viewModel.ambientColors.collectAsState()
  LaunchedEffect(viewModel) {
    val view = (viewModel.host as? PlayerActivity)?.player ?: return@LaunchedEffect
    while (isActive) {
      AmbientColorSampler.sample(view)?.let { viewModel.ambientColors.value = it }
      delay(SAMPLE_INTERVAL_MS)
    }
  }
  val leftColor = animateColorAsState(colors.left, tween(400), label = "ambientLeft")
  val rightColor = animateColorAsState(colors.right, tween(400), label = "ambientRight")
  val topColor = animateColorAsState(colors.top, tween(400), label = "ambientTop")
  val bottomColor = animateColorAsState(colors.bottom, tween(400), label = "ambientBottom")
  val customRatio by viewModel.currentAspectRatio.collectAsState()
  val zoom by viewModel.videoZoom.collectAsState()
  val scaleX by viewModel.videoScaleX.collectAsState()
  val scaleY by viewModel.videoScaleY.collectAsState()
  val panX by viewModel.videoPanX.collectAsState()
  val panY by viewModel.videoPanY.collectAsState()
  val advancedZoom by viewModel.playerPreferences.advancedZoomEnabled.changes().collectAsState(false)

  BoxWithConstraints(modifier.fillMaxSize()) {
    val cw = constraints.maxWidth.toFloat()
    val ch = constraints.maxHeight.toFloat()
    if (cw <= 0f || ch <= 0f) return@BoxWithConstraints
    // The custom ratio wins over the video's own; 16:9 before either is known.
    val aspect = (if (customRatio > 0) customRatio else viewModel.videoOutAspect ?: 16.0 / 9.0).toFloat().coerceAtLeast(0.01f)
    val (fitWidth, fitHeight) = if (aspect < cw / ch) ch * aspect to ch else cw to cw / aspect
    // Per-axis scale in advanced zoom, else mpv's zoom, a power of two.
    val (sx, sy) =
      if (advancedZoom) {
        scaleX.coerceAtLeast(0.01f) to scaleY.coerceAtLeast(0.01f)
      } else {
        val s = 2.0.pow(zoom.toDouble()).toFloat().coerceAtLeast(0.01f)
        s to s
      }
    val width = fitWidth * sx
    val height = fitHeight * sy
    val centerX = cw / 2 + panX * width
    val centerY = ch / 2 + panY * height
    val left = (centerX - width / 2).coerceIn(0f, cw)
    val right = (centerX + width / 2).coerceIn(0f, cw)
    val top = (centerY - height / 2).coerceIn(0f, ch)
    val bottom = (centerY + height / 2).coerceIn(0f, ch)
    // Zoomed out below -0.2 the glow is gone; between -0.2 and 0 it fades.
    val fade = if (zoom < 0f) ((zoom + 0.2f) / 0.2f).coerceIn(0f, 1f) else 1f
    if (fade <= 0.01f) return@BoxWithConstraints
    val draw =
      AmbientGlowOverlayLambda4(
        left,
        (bottom - top).coerceAtLeast(0f),
        fade * 0.55f,
        top,
        right,
        cw,
        top,
        (right - left).coerceAtLeast(0f),
        left,
        bottom,
        ch,
        leftColor,
        rightColor,
        topColor,
        bottomColor,
      )
    Canvas(Modifier.fillMaxSize()) { draw(this) }
  }
}
