/*
 * Turns vertical drags on the mini player into two values on the shared morph state: expansion, a
 * 0–1 fraction of travelPx, and extension, a downward pull in pixels capped at 90% of bar height.
 * Upward motion first uses up any pull and then opens the sheet; downward motion first closes it
 * and spends the rest as pull. On release, a gesture that never crossed touch slop counts as a
 * tap, a pulled bar either dismisses or goes to onDragEnd, and otherwise expansion animates fully
 * open or closed. onInteractionStart and onInteractionEnd bracket each gesture, and every new
 * animation cancels the previous state.motionJob.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.MotionScheme
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlinx.coroutines.launch

internal class MiniPlayerSheetGestureHandler(
  private val state: MiniPlayerMorphState,
  private val onInteractionStart: () -> Unit,
  private val travelPx: () -> Float,
  private val barHeightPx: () -> Float,
  private val onEnterDismissZone: () -> Unit,
  private val onInteractionEnd: () -> Unit,
  private val onTap: () -> Unit,
  private val onDismissRequested: () -> Unit,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    val motionScope = state.scope
    awaitEachGesture {
      val down = awaitFirstDown(requireUnconsumed = false)
      // A down already consumed elsewhere is ignored: wait until all pointers lift and skip the
      // gesture without firing any callback.
      if (down.isConsumed) {
        awaitAllUp()
        return@awaitEachGesture
      }
      state.gesturePullPx = 0f
      state.isInDismissZone = false
      onInteractionStart()

      val velocityTracker = VelocityTracker()
      velocityTracker.addPosition(down.uptimeMillis, down.position)
      var totalDy = 0f
      var totalMotion = 0f
      var dragging = false
      var wasInDismissZone = false

      while (true) {
        val event = awaitPointerEvent(pass = PointerEventPass.Main)
        // Only the first pointer is followed; when it lifts or drops out of the event, the loop
        // ends and release handling runs.
        val change = event.changes.firstOrNull { it.id == down.id }
        if (change == null || !change.pressed) break
        // If another handler consumes this pointer mid-gesture, give up the gesture without
        // settling or dismissing.
        if (change.isConsumed) {
          awaitAllUp()
          onInteractionEnd()
          return@awaitEachGesture
        }

        val delta = change.positionChange()
        velocityTracker.addPosition(change.uptimeMillis, change.position)
        totalMotion += delta.getDistance()
        totalDy += delta.y

        // After touch slop the gesture becomes a drag: running motion is cancelled and the pull is
        // reset so the drag starts from the current expansion.
        if (!dragging && totalMotion > viewConfiguration.touchSlop) {
          dragging = true
          state.motionJob?.cancel()
          state.gesturePullPx = 0f
          state.extension.snapDragValue(0f)
        }

        if (dragging && abs(delta.y) > 0f) {
          change.consume()
          val travel = travelPx().coerceAtLeast(1f)
          val barHeight = barHeightPx()
          val maxPullPx = barHeight * 0.9f
          when {
            delta.y < 0f -> {
              // Example: pull 30, delta.y -50 gives nextExt 0, extConsumed 30, leftoverUp -20, so
              // expansion grows by 20/travel.
              if (state.extension.value > 0f) {
                val extBefore = state.extension.value
                val nextExt = (extBefore + delta.y).coerceAtLeast(0f)
                state.gesturePullPx = nextExt
                state.extension.snapDragValue(nextExt)
                val extConsumed = extBefore - nextExt
                val leftoverUp = delta.y + extConsumed
                if (nextExt == 0f && leftoverUp < 0f) {
                  state.expansion.snapDragValue(
                    (state.expansion.value + (-leftoverUp / travel)).coerceIn(0f, 1f),
                  )
                }
              } else {
                val nextOpen = (state.expansion.value + (-delta.y / travel)).coerceIn(0f, 1f)
                state.expansion.snapDragValue(nextOpen)
              }
            }
            delta.y > 0f -> {
              val openBefore = state.expansion.value
              // Example: expansion 0.1, travel 500, delta.y 80 gives nextOpen 0, and remaining =
              // 80 - 50 = 30 px becomes pull.
              val nextOpen = (openBefore + (-delta.y / travel)).coerceAtLeast(0f)
              state.expansion.snapDragValue(nextOpen)
              if (nextOpen == 0f) {
                val remaining = delta.y - openBefore * travel
                if (remaining > 0f) {
                  val nextPull = (state.extension.value + remaining).coerceIn(0f, maxPullPx)
                  state.gesturePullPx = nextPull
                  state.extension.snapDragValue(nextPull)
                }
              }
            }
          }

          // The dismiss zone begins at 40% of bar height, and onEnterDismissZone fires once per
          // entry rather than on every move inside it.
          val inDismissZone = state.gesturePullPx > barHeight * 0.4f
          if (inDismissZone != state.isInDismissZone) {
            state.isInDismissZone = inDismissZone
          }

          if (state.isInDismissZone && !wasInDismissZone) {
            onEnterDismissZone()
          }
          wasInDismissZone = state.isInDismissZone
        }
      }

      // Releasing before crossing slop ends the gesture with no animation and reports a tap when
      // path length and net vertical drift both stayed within slop.
      if (!dragging) {
        onInteractionEnd()
        if (abs(totalDy) <= viewConfiguration.touchSlop &&
          totalMotion <= viewConfiguration.touchSlop
        ) {
          onTap()
        }
        return@awaitEachGesture
      }

      // Float.MAX_VALUE bounds leave the measured velocity unclamped.
      val velocity = velocityTracker.calculateVelocity(
        Velocity(Float.MAX_VALUE, Float.MAX_VALUE),
      )
      onInteractionEnd()

      val upVel = -velocity.y
      val travel = travelPx()
      // Expressed in travel fractions per second, with upward positive: 1000 px/s upward over 500
      // px of travel gives 2.0.
      val flingVelocity = upVel / travel.coerceAtLeast(1f)
      val downwardVel = velocity.y
      val barHeight = barHeightPx()
      val dismissDistancePx = barHeight * 0.4f
      val dismissDownVelocity = 550f

      val pullAtRelease = state.gesturePullPx
      state.gesturePullPx = 0f

      // Any remaining pull means the bar sits below its rest position, so release either dismisses
      // or returns, and the expansion targeting below is skipped.
      if (pullAtRelease > 0f || state.extension.value > 0f) {
        state.isInDismissZone = false
        // Released far enough down or with a fast downward fling: dismiss.
        if (pullAtRelease > dismissDistancePx || downwardVel > dismissDownVelocity) {
          state.motionJob?.cancel()
          state.isInDismissZone = false
          val job = motionScope.launch {
            dismissFromRest(
              state = state,
              startPullPx = pullAtRelease,
              barHeightPx = barHeight,
              initialVelocityPxPerSec = downwardVel,
              onDismissRequested = onDismissRequested,
            )
          }
          state.motionJob = job
          // The handler is attached after the job is stored in state.motionJob.
          job.invokeOnCompletion(dismissCompletionHandler(state, onDismissRequested))
        } else {
          state.motionJob?.cancel()
          state.motionJob = motionScope.launch {
            onDragEnd(
              state = state,
              velocityPxPerSecond = downwardVel,
            )
          }
        }
        return@awaitEachGesture
      }

      val openAtRelease = state.expansion.value
      // A fling faster than 0.35 decides the direction by itself. Otherwise the sheet opens past
      // 30% when not moving down, or past 50% regardless: 0.4 with velocity -0.2 closes, and 0.6
      // opens.
      val shouldOpen = when {
        abs(flingVelocity) > 0.35f -> flingVelocity > 0f
        else -> (openAtRelease > 0.3f && flingVelocity >= 0f) || openAtRelease > 0.5f
      }

      val target = if (shouldOpen) 1f else 0f
      // Opening uses the expressive slow spatial spring, and closing uses the critically damped
      // close spring.
      val spec = if (shouldOpen) {
        MotionScheme.expressive().slowSpatialSpec<Float>()
      } else {
        MiniPlayerMorphSpecs.close
      }
      state.animateTo(target, spec, initialVelocity = flingVelocity)
    }
  }
}
