/*
 * Draws the overlay stack for one short video: a thumbnail that fades away once playback is ready,
 * a dimming layer, a confetti burst, a heart pop, back and action buttons, a seek-time readout, a
 * bottom progress bar, and an optional sheet and dialog. All state is passed in through the
 * constructor, and the composable only reads it or flips the flags; the callers own the animations
 * and the offsets. Children are emitted in order inside the caller's Box, so each later one draws
 * over the earlier ones.
 */
package app.lanrito.mpvex.ui.browser.shorts

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.lanrito.mpvex.domain.media.model.Video
import `is`.xyz.jalvator.MPVLib
import kotlin.uuid.formatDuration

class ShortsOverlayContent(
  private val hasThumbnail: Boolean,
  private val isLoaded: Boolean,
  private val isPaused: Boolean,
  private val confettiColor: MutableState<Long>,
  private val heartScale: Animatable<Float, AnimationVector1D>,
  private val heartAlpha: Animatable<Float, AnimationVector1D>,
  private val onBack: () -> Unit,
  private val showCounts: Boolean,
  private val showActionLabels: Boolean,
  private val speed: Double,
  private val onShare: () -> Unit,
  private val onMore: () -> Unit,
  private val model: ShortsViewModel,
  private val stack: NavBackStack<NavKey>?,
  private val thumbnailState: State<Bitmap?>,
  private val confettiOffset: MutableState<Offset>,
  private val heartOffset: MutableState<Offset>,
  private val showSheet: MutableState<Boolean>,
  private val isSeeking: MutableState<Boolean>,
  private val progress: MutableFloatState,
  private val seekPosition: MutableFloatState,
  private val progressHeight: State<Dp>,
  private val showDeleteDialog: MutableState<Boolean>,
  private val video: Video,
) {
  /**
   * Must be called from inside a BoxWithConstraints content lambda, because the scope is needed to
   * align the buttons and the progress bar.
   */
  @Composable
  operator fun invoke(scope: BoxWithConstraintsScope) {
    // The target is true while there is no thumbnail or the video has not loaded. A change in
    // either one crossfades over 300 ms.
    Crossfade(
      targetState = !hasThumbnail || !isLoaded,
      animationSpec = tween(durationMillis = 300),
      label = "thumbnail_fade",
    ) { isThumb ->
      val thumbnail = thumbnailState.value
      // When the target is true but the bitmap is still null, this branch emits nothing, so that
      // frame shows no image.
      if (isThumb && thumbnail != null) {
        Image(
          bitmap = thumbnail.asImageBitmap(),
          contentDescription = null,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop,
        )
      }
    }
    val shape = RectangleShape
    // The translucent black layer is drawn only while playback runs, and it sits beneath the
    // buttons that come after it.
    if (!isPaused) {
      Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f), shape))
    }
    ConfettiBurst(confettiColor.value, confettiOffset.value)
    // The heart is composed only while its scale is above zero, so a finished or reset animation
    // takes it out of the tree.
    if (heartScale.value > 0.0f) {
      Icon(
        imageVector = Icons.Filled.Favorite,
        contentDescription = null,
        modifier =
          Modifier
            .size(100.dp)
            .graphicsLayer {
              // These reads happen in the layer block, so the animation updates the drawn layer
              // without recomposing. Subtracting half the size centres the icon on the tap point.
              // For example, with a 200 px icon and a tap at (300, 500), the translation is (200,
              // 400).
              val position = heartOffset.value
              translationX = position.x - size.width / 2f
              translationY = position.y - size.height / 2f
              scaleX = heartScale.value
              scaleY = heartScale.value
              alpha = heartAlpha.value
            },
        tint = Color.Red,
      )
    }
    // align is an extension on BoxScope, so it has to be built inside with(scope).
    val modifier2 = with(scope) { Modifier.align(Alignment.TopStart) }
    val modifier1 = modifier2.padding(start = 24.dp, top = 48.dp)
    IconButton(
      onClick = onBack,
      modifier = modifier1,
    ) {
      Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
    val modifier4 = with(scope) { Modifier.align(Alignment.BottomEnd) }
    val modifier3 = modifier4.padding(end = 16.dp, bottom = 100.dp)
    // The last three lambdas toggle the favourite, open the more-actions sheet, and store the
    // point where the confetti should burst.
    ActionColumn(
      modifier3,
      showCounts,
      showActionLabels,
      speed,
      onShare,
      onMore,
      { model.toggleFavorite() },
      { showSheet.value = true },
      { confettiOffset.value = it },
    )
    // This layer is drawn after the action column, so while seeking it dims the buttons and the
    // back button underneath it.
    if (isSeeking.value) {
      Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f), shape),
        contentAlignment = Alignment.Center,
      ) {
        // mpv reports the duration in seconds
        val totalDuration = MPVLib.getPropertyInt("duration") ?: 0
        // The drag fraction is scaled by the duration in seconds and then converted to
        // milliseconds. For example, 0.25 of 200 s gives 50 s, which is 50000 ms. When the
        // duration is unavailable it counts as 0, so the readout stays at zero.
        val previewPosition = (progress.floatValue * totalDuration).toInt().toLong()
        val positionMs = previewPosition * 1000

        Text(
          text = formatDuration(positionMs),
          color = Color.White,
          fontSize = 48.sp,
          style = textWithStroke,
        )
      }
    }
    val modifier5 = with(scope) { Modifier.align(Alignment.BottomStart) }
    val progressModifier =
      modifier5
        .fillMaxWidth()
        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
        .padding(start = 16.dp, end = 16.dp, bottom = 48.dp)
    // A gradient behind the bar darkens the bottom edge so the bar remains visible on bright
    // video.
    Column(modifier = progressModifier) {
      // During a drag the bar follows the drag fraction, and otherwise it shows seekPosition. In
      // both cases the colour is full primary while seeking and 80% primary otherwise.
      LinearProgressIndicator(
        progress = { if (isSeeking.value) progress.floatValue else seekPosition.floatValue },
        modifier =
          Modifier
            .fillMaxWidth()
            .height(progressHeight.value),
        color =
          if (isSeeking.value) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
          },
        trackColor = Color.White.copy(alpha = 0.3f),
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
      )
    }
    // Both dismissing the dialog and pressing OK only clear the flag.
    if (showDeleteDialog.value) {
      AlertDialog(
        onDismissRequest = { showDeleteDialog.value = false },
        confirmButton = {
          TextButton(onClick = { showDeleteDialog.value = false }) {
            Text(text = stringResource(android.R.string.ok))
          }
        },
        title = { Text(text = "Video info") },
        text = { Text(text = video.path) },
      )
    }
    // The autoSwipe flow is collected only while the sheet is open. Its lambdas close the sheet,
    // toggle auto-swipe, pop the back stack if there is one, and open the dialog.
    if (showSheet.value) {
      val autoSwipe = model.autoSwipe.collectAsState()
      MoreActionsSheet(
        { showSheet.value = false },
        autoSwipe.value,
        { model.toggleAutoSwipe() },
        { stack?.removeLastOrNull() },
        { showDeleteDialog.value = true },
      )
    }
  }
}
