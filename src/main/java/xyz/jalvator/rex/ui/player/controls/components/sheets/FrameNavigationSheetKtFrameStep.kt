/*
 * Serves as the tap handler for a step button. Kind 0 launches
 * FrameNavigationSheetKtFrameNavigationSheetStep with kind 0, and every other kind launches it
 * with kind 1. Each launch runs in scope and receives enabled and the two shared states. busyState
 * is read on each tap, and while it holds true the tap does nothing at all, so those taps are
 * dropped rather than queued.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope

/** Launches a frame step of the given kind unless one is already running. */
class FrameNavigationSheetKtFrameStep(
    val scope: CoroutineScope,
    val busyState: MutableState<Any?>,
    val enabled: Boolean,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // busyState must hold a Boolean; a null or any other value makes the cast throw.
                if (!(busyState.value as Boolean)) {
                    AwaitKt.`launch$default`(
                        scope, null,
                        FrameNavigationSheetKtFrameNavigationSheetStep(enabled, firstState, secondState, null, 0), 3,
                    )
                }
                return unit
            }
            else -> {
                if (!(busyState.value as Boolean)) {
                    AwaitKt.`launch$default`(
                        scope, null,
                        FrameNavigationSheetKtFrameNavigationSheetStep(enabled, firstState, secondState, null, 1), 3,
                    )
                }
                return unit
            }
        }
    }
}
