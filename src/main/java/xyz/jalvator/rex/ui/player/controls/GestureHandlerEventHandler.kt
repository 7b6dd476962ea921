/*
 * Decides whether a pointer-input block should track horizontal drags at all, and if so hands
 * every gesture to a GestureHandlerGesture. The enable, lock and vertical-gesture flags are read
 * only when this block starts, not before each gesture. If neither swipe feature is on, the
 * controls are locked, or a vertical gesture is running, the block returns without ever listening
 * for pointers. Otherwise it builds one gesture object and runs it for each gesture in turn, so
 * all per-gesture values live inside that object's invoke call.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerViewModel

internal class GestureHandlerEventHandler(
    private val horizontalSwipeToSeek: MutableState<Boolean>,
    private val swipeToSubtitleSeek: MutableState<Boolean>,
    private val areControlsLocked: MutableState<Boolean>,
    private val isVerticalGestureActive: MutableState<Boolean>,
    private val subtitleGate: SubtitleTouchGate,
    private val viewModel: PlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val horizontalSwipeSensitivity: State<Number>,
    private val playerPreferences: PlayerPreferences,
    private val haptics: HapticFeedback,
    private val isLongPressing: MutableState<Boolean>,
    private val isDynamicSpeedControlActive: MutableState<Boolean>,
    private val panelShown: State<Panels>,
    private val position: State<Int?>,
    private val paused: State<Boolean?>,
    private val preciseDuration: State<Number>,
    private val duration: State<Int?>,
) : PointerInputEventHandler {


        /**
         * Compose runs this when the pointer-input block starts or restarts, so a flag that
         * changes later only takes effect after a restart.
         */
        override suspend fun PointerInputScope.invoke() {
        if (!horizontalSwipeToSeek.value && !swipeToSubtitleSeek.value) {
            return
        }
        if (areControlsLocked.value) {
            return
        }
        if (isVerticalGestureActive.value) {
            return
        }
        // Built once and reused for every gesture. Its fields are all constructor values, so
        // nothing from one gesture carries over to the next.
        val gesture = GestureHandlerGesture(
            subtitleGate,
            viewModel,
            coroutineScope,
            horizontalSwipeSensitivity,
            playerPreferences,
            haptics,
            isLongPressing,
            isDynamicSpeedControlActive,
            panelShown,
            swipeToSubtitleSeek,
            horizontalSwipeToSeek,
            position,
            paused,
            preciseDuration,
            duration,
        )
        // awaitEachGesture runs the block again after all pointers lift, so each pass handles one
        // full press-drag-release sequence.
        awaitEachGesture {
            with(gesture) { invoke() }
        }
    }
}
