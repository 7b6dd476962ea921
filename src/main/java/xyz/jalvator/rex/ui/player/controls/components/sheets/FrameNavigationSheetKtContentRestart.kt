/*
 * Holds every argument of one FrameNavigationContent call so that the call can be replayed. invoke
 * takes the composer from its first argument, ignores the second, and calls FrameNavigationContent
 * again with the same callbacks, flags, frame numbers, range and content lambda.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** The last constructor argument is not stored; the content always restarts with changed flags of 1. */
class FrameNavigationSheetKtContentRestart(
    val onPrevious: Function0<Any?>,
    val onNext: Function0<Any?>,
    val onAction: Function0<Any?>,
    val enabled: Boolean,
    val onContextAction: Function0<Any?>,
    val contextActionActive: Boolean,
    val busy: Boolean,
    val frameNumber: Int,
    val frameCount: Int,
    val timeText: String,
    val rangeStart: Float,
    val rangeEnd: Float,
    val onSeek: Function2<Any?, Any?, Any?>,
    val content: ComposableLambdaImpl,
    changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Only p1 is read. It must be a GapComposer or the cast throws. p2 is never used, so any
     * change mask it carries does not reach the replayed call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val updateChangedFlags = Updater.updateChangedFlags(1)
        FrameNavigationSheetKt.FrameNavigationContent(
            onPrevious, onNext, onAction, enabled, onContextAction, contextActionActive, busy,
            frameNumber, frameCount, timeText, rangeStart, rangeEnd, onSeek, content, composer, updateChangedFlags,
        )
        return Unit
    }
}
