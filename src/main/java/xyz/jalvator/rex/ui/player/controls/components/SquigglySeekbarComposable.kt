/*
 * Hosts the squiggly seekbar. It owns the drag, phase and wave-factor states, infers playback from
 * rising values, and hands all of them to SquigglySeekbarDraw, which reads them on every frame.
 * While the value keeps rising, a coroutine advances the phase and a spring raises waveFactor to
 * 1; once playback stops being detected, the factor springs back to 0 and flattens the wave.
 * Pointer handling stores the touch position in pixels in dragValue, reports it scaled to
 * 0..maxValue through onValueChange, and calls onValueChangeFinished after release, drag end or
 * cancel.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

import xyz.jalvator.rex.preferences.SeekbarStyle

@Composable
fun SquigglySeekbar(
  value: () -> Float,
  maxValue: Float,
  secondaryValue: () -> Float,
  squigglyStops: ImmutableList<SquigglyStop>,
  enabled: Boolean,
  showStops: Boolean,
  showGaps: Boolean,
  style: SeekbarStyle,
  showTicks: Boolean,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: () -> Unit,
  kbTicks: ImmutableList<KeyframeTick>,
  modifier: Modifier,
) {
  // Wave amplitude
  val amplitude = 18f
  // Width stays 0 until the first draw, after which onDraw updates it with the canvas width used
  // by the gesture handlers.
  var width by remember { mutableStateOf(0f) }
  val dragging = remember { mutableStateOf(false) }
  // This holds a pixel x in 0..width, written only by the gesture handlers.
  val dragValue = remember { mutableFloatStateOf(0f) }

  // Animate wave visibility - reacts to actual value changes
  val currentValue = value()
  // The first observed value seeds the comparison, so playback is detected only after a later,
  // larger value arrives.
  var previousValue = remember { mutableFloatStateOf(currentValue) }
  var isPlaying = remember { mutableStateOf(false) }
  var waveFactor = remember { mutableFloatStateOf(0f) }

  // Detect if video is playing by checking if value is changing
  LaunchedEffect(currentValue) {
    // Only a rise without dragging marks playback, so 10.0 followed by 10.5 sets isPlaying; a drop
    // without dragging leaves the flag as it was.
    if (currentValue > previousValue.floatValue && dragging.value.not()) {
      isPlaying.value = true
    } else if (dragging.value) {
      isPlaying.value = false
    }
    previousValue.floatValue = currentValue
  }

  val phase = remember { mutableFloatStateOf(0f) }
  // Animate wave visibility and phase when playing; the Circular style keeps a flat line
  if (isPlaying.value && style == SeekbarStyle.Squiggly) {
    // The loop keyed on Unit runs only while this branch stays composed and is cancelled when
    // isPlaying turns false; it adds 1.5 every 32 ms, so the 80-unit cycle takes about 53 ticks,
    // roughly 1.7 s.
    LaunchedEffect(Unit) {
      while (true) {
        phase.floatValue = (phase.floatValue + 1.5f) % 80f
        delay(32) // ~30fps
      }
    }
    val targetWaveFactor =  1f
    // The key is a constant, so the spring toward 1 starts once on each entry into the playing
    // branch, beginning from wherever waveFactor currently is.
    LaunchedEffect(targetWaveFactor) {
      animate(waveFactor.floatValue, targetWaveFactor, initialVelocity = 0f, animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) { value, _ ->
        waveFactor.floatValue = value
      }
    }
    } else if (waveFactor.floatValue >0f) {
    // Because waveFactor is read during composition, this branch is left once the spring reaches
    // 0, so no effect stays composed while the wave is flat.
    val targetWaveFactor = 0f
    LaunchedEffect(Unit) {
      animate(waveFactor.floatValue, targetWaveFactor, initialVelocity = 0f, animationSpec = spring(stiffness = Spring.StiffnessMediumLow)) { value, _ ->
        waveFactor.floatValue = value
      }
    }
  }


  // Thumb scale for line style - simple spring animation
  val targetThumbScale = if (dragging.value) 2.2f else 1f
  // A stiff spring snaps the thumb between 1 and 2.2 as dragging toggles.
  val thumbScaleSpring = spring<Float>(stiffness = 3500f)
  val thumbScale = animateFloatAsState(
    targetValue = targetThumbScale,
    animationSpec = thumbScaleSpring,
  )

  // A new draw object is built on each recomposition, but it receives state holders rather than
  // their values, so drawing always reads the latest values.
  val keyFn = SquigglySeekbarDraw(
      valueProvider = value,
      maxValue = maxValue,
      secondaryValue = secondaryValue,
      amplitude = amplitude,
      color = if (value().isFinite()) {
        // A value that is not finite makes the whole seekbar transparent; otherwise, a disabled
        // seekbar uses onSurface instead of primary.
        if (!enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary
      } else {
        Color.Transparent
      },
      style = style,
      dragging = dragging,
      dragValue = dragValue,
      phase = phase,
      waveFactor = waveFactor,
      gaps = squigglyStops,
      gapState = remember { mutableStateOf(GapState.VISIBLE) },
      gapProgress = animateFloatAsState(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 300),
      ),
      showSecondary = remember(showStops) { mutableStateOf(showStops) },
      thumbScale = thumbScale,
    )
  
  // Semantics report the live value within 0..maxValue, and the two pointerInput blocks handle
  // presses and drags separately.
  Canvas(modifier = modifier
    .height(32.dp)
    .fillMaxWidth()
    .progressSemantics(
      value(),
      0f..maxValue,
      ).focusable(true)
    .pointerInput(value, maxValue, dragValue, dragging, onValueChange) {
      // This maps the live value to pixels; for example, 30 of 120 at a width of 400 gives 100,
      // and a maxValue of zero or less gives 0.
      val xProvider = {
        val xp = value()
        if (maxValue > 0f) {
          ((xp / maxValue) * width)
        } else {
          0f
        }
      }
      // xpos + (pos.x - xpos) equals pos.x, so a press jumps dragValue to the touch x; for
      // example, 150 px at a width of 400 and a maxValue of 120 reports 45. The handler then
      // suspends in tryAwaitRelease until the pointer lifts or is cancelled.
      detectTapGestures(
        onPress = { pos ->  
          dragging.value = true
          val xpos = xProvider()
          dragValue.floatValue = (xpos + (pos.x - xpos)).coerceIn(0f, width)
          onValueChange(
            (dragValue.floatValue / width) * maxValue,
          )
          tryAwaitRelease()
          dragging.value = false
          onValueChangeFinished()
        },
      )
    }
    .pointerInput(onValueChangeFinished, dragging) {
      // onDragStart does not reset dragValue, so deltas add to the pixel x the press handler
      // stored; for example, 100 + 20 gives 120 px, which reports 36 with a width of 400 and a
      // maxValue of 120.
      detectDragGestures(
        onDragStart = {
          dragging.value = true
        },
        onDrag = { _, dragAmount ->
          dragValue.floatValue = (dragValue.floatValue + dragAmount.x).coerceIn(0f, width)
          onValueChange((dragValue.floatValue / width) * maxValue)
        },
        onDragEnd = {
          dragging.value = false
          onValueChangeFinished()
        },
        onDragCancel = {
          dragging.value = false
          onValueChangeFinished()
        },
      )
    }
    .focusable(enabled),
    onDraw = {
      width = size.width
      keyFn(this)
    },
  )
}
