/*
 * Runs the subtitle-and-tap gesture loop on a Compose pointer input scope, handing the subtitle
 * gate, tap chrome engine and time source to subtitleTapGesture, which handles each gesture.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import xyz.jalvator.rex.ui.player.PlayerViewModel

/**
 * Pointer input for the subtitle/tap gesture loop. Nothing is handled while a
 * vertical gesture is active.
 */
internal class GestureInputHandler(
    private val viewModel: PlayerViewModel,
    private val subtitleGate: SubtitleTouchGate,
    private val tapChromeEngine: TapChromeEngine,
    private val tapEnvNow: () -> Long,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The flag is read once, when this handler starts; awaitEachGesture then loops over
        // gestures without checking it again.
        if (!viewModel._gestureManager.isVerticalGestureActive.value) {
            awaitEachGesture(subtitleTapGesture(subtitleGate, tapChromeEngine, tapEnvNow))
        }
    }
}
