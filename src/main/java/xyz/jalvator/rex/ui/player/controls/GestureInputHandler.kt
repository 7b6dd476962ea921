/*
 * Pans a zoomed-in mpv video with a single-finger drag, as a Compose pointer-input handler.
 * Setting flags are checked once when the handler starts, and then each gesture is followed from
 * its first down. A drag commits only after it travels past a 20 px slop. On the first committed
 * move it reads the zoom, pan and displayed video size from MPVLib, and after that each move adds
 * a clamped pan delta that is sent to the view model.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerViewModel
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

internal class GestureInputHandler(
        private val panAndZoomEnabled: MutableState<Boolean>,
        private val pinchToZoomGesture: MutableState<Boolean>,
        private val gesturesBlocked: State<Boolean>,
        private val isVerticalGestureActive: MutableState<Boolean>,
        private val advancedZoomEnabled: MutableState<Boolean>,
        private val subtitleGate: SubtitleTouchGate,
        private val viewModel: PlayerViewModel,
        private val isLongPressing: MutableState<Boolean>,
        private val isDynamicSpeedControlActive: MutableState<Boolean>,
        private val horizontalSwipeToSeek: State<Boolean>
) : PointerInputEventHandler {
        /**
         * Returns at once, without waiting for any gesture, when pan-and-zoom or pinch-to-zoom is
         * off, gestures are blocked, a vertical gesture is active, or advanced zoom is on; these
         * states are read only here, not during a gesture.
         */
        override suspend fun PointerInputScope.invoke() {
                if (!panAndZoomEnabled.value) return
                if (!pinchToZoomGesture.value) return
                if (gesturesBlocked.value) return
                if (isVerticalGestureActive.value) return
                if (advancedZoomEnabled.value) return

                awaitEachGesture {
                        val down = awaitFirstDown()
                        // A touch that the subtitle gate claims is ignored for its whole gesture.
                        if (subtitleGate.isCandidate) return@awaitEachGesture

                        // These locals are reset for every gesture, so zoom, pan and video size
                        // are read again on each new drag.
                        var panning = false
                        var initialized = false
                        var anchor = down.position
                        var zoom = 0f
                        var pan = Offset.Zero
                        var videoWidth = 0f
                        var videoHeight = 0f

                        while (true) {
                                val event = awaitPointerEvent(PointerEventPass.Main)
                                // Only pressed changes that no other handler has consumed count as
                                // this gesture's fingers.
                                val active = event.changes.filter { it.pressed && !it.isConsumed }

                                // A second finger gives up the whole gesture, leaving multi-touch
                                // to other handlers.
                                if (active.size > 1) return@awaitEachGesture
                                val pointer = active.firstOrNull()

                                // When no pointer qualifies, the code falls through to the release
                                // check; every continue inside this block runs while a finger is
                                // still pressed, so skipping that check there is harmless.
                                if (pointer != null) {
                                        // Skip panning while other gesture controllers are actively managing
                                        // the touch screen
                                        if (viewModel._gestureManager.isVerticalGestureActive.value) continue
                                        if (viewModel._gestureManager.isGestureSeeking.value) continue
                                        if (isLongPressing.value) continue
                                        if (isDynamicSpeedControlActive.value) continue

                                        val pos = pointer.position

                                        // Wait for crossing the touch slop manually
                                        if (!panning) {
                                                // Slop is measured from the original down position,
                                                // not from the last event.
                                                val dx = pos.x - down.position.x
                                                val dy = pos.y - down.position.y

                                                // If horizontal swipe-to-seek is enabled, skip mostly
                                                // horizontal drags
                                                if (horizontalSwipeToSeek.value && abs(dx) > abs(dy) * 1.2f) {
                                                        continue
                                                }

                                                // With swipe-to-seek on, a move of dx=30, dy=20 is
                                                // skipped because 30 > 24, while dx=20, dy=30 goes
                                                // on to the distance test.
                                                val distance = sqrt(dx * dx + dy * dy)

                                                // A move of dx=12, dy=16 gives exactly 20, which is
                                                // not enough, so the gesture keeps waiting.
                                                if (distance > 20f) {
                                                        // Crossed touch slop, commit to panning mode
                                                        panning = true
                                                        // Resetting the anchor to the commit point keeps the
                                                        // slop distance from showing up as a sudden jump in
                                                        // pan.
                                                        anchor = pos
                                                } else {
                                                        continue
                                                }
                                        }

                                        // Read zoom, pan and video size once per gesture
                                        if (!initialized) {
                                                // While the zoom is 0 or negative there is nothing
                                                // to pan, so initialization is tried again on every
                                                // move until the zoom is positive.
                                                zoom = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: 0f
                                                if (zoom <= 0f) continue

                                                val currentPan =
                                                        Offset(
                                                                x =
                                                                        MPVLib.getPropertyDouble("video-pan-x")
                                                                                ?.toFloat()
                                                                                ?: 0f,
                                                                y =
                                                                        MPVLib.getPropertyDouble("video-pan-y")
                                                                                ?.toFloat()
                                                                                ?: 0f
                                                        )

                                                // From here on the pan builds up in this local value
                                                // rather than being read back from mpv on each move.
                                                pan = currentPan

                                                val size = this.size
                                                val width = size.width.toFloat()
                                                val height = size.height.toFloat()
                                                // An unmeasured view would divide by zero in the
                                                // aspect and pan maths below.
                                                if (width <= 0f || height <= 0f) continue

                                                // With no reported aspect, the video is assumed to
                                                // fill the view exactly.
                                                val aspect =
                                                        MPVLib.getPropertyDouble("video-params/aspect")
                                                                ?.toFloat()
                                                                ?: (width / height)
                                                // The video is fitted inside the view; for example,
                                                // a 1000x500 view with aspect 1.5 takes the else
                                                // branch, giving a height of 500 and a width of 750.
                                                if (aspect >= width / height) {
                                                        videoWidth = width
                                                        videoHeight = videoWidth / aspect
                                                } else {
                                                        videoHeight = height
                                                        videoWidth = videoHeight * aspect
                                                }
                                                initialized = true
                                        }

                                        // The zoom is exponential, so zoom 1 gives scale 2 and
                                        // zoom 0 gives scale 1.
                                        val scale = 2f.pow(zoom)

                                        // Track incremental deltas between frames relative to the last anchor
                                        val dx = pos.x - anchor.x
                                        val dy = pos.y - anchor.y

                                        val sensitivity = 2.2f
                                        // The finger delta becomes a fraction of the zoomed
                                        // picture's size. For example, dx=100 with width 750 and
                                        // scale 2 gives 100*2.2/1500, about 0.147.
                                        val virtualPanX = dx * sensitivity / (videoWidth * scale)
                                        val virtualPanY = dy * sensitivity / (videoHeight * scale)

                                        val rawPanX = pan.x + virtualPanX
                                        val rawPanY = pan.y + virtualPanY

                                        // The limit grows with zoom: scale 2 gives 0.25 and scale
                                        // 1 gives 0, so an unzoomed picture cannot move. The floor
                                        // at 0 keeps the coerceIn range valid if the scale is
                                        // below 1.
                                        val maxPan = ((scale - 1f) / (scale * 2f)).coerceAtLeast(0f)
                                        val newPan = Offset(
                                                rawPanX.coerceIn(-maxPan, maxPan),
                                                rawPanY.coerceIn(-maxPan, maxPan)
                                        )

                                        pan = newPan
                                        // Moving the anchor to the current position makes the next
                                        // delta measure only the movement since this event.
                                        anchor = pos
                                        viewModel.setVideoPan(pan.x, pan.y)
                                        // Consuming the change lets other pointer handlers that
                                        // check consumption ignore this drag.
                                        pointer.consume()
                                }

                                // The gesture ends only when every finger has lifted.
                                if (event.changes.none { it.pressed }) break
                        }
                }
        }
}
