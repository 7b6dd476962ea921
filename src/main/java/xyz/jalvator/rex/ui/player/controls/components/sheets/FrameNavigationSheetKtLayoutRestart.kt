/*
 * Replays one of two layout composables with the same eleven stored values: frame number, count,
 * time text, the four callbacks, the enabled, active and busy flags, and the colors. The composer
 * comes from invoke's first argument and the second is ignored. kind only picks which composable
 * is called, so one class serves both layouts.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

/** Restarts the portrait layout for kind 0 and the landscape layout otherwise. */
class FrameNavigationSheetKtLayoutRestart(
    val frameNumber: Int,
    val frameCount: Int,
    val timeText: String,
    val onPrevious: Function0<Any?>,
    val onNext: Function0<Any?>,
    val enabled: Boolean,
    val onAction: Function0<Any?>,
    val onContextAction: Function0<Any?>,
    val contextActionActive: Boolean,
    val busy: Boolean,
    val colors: ButtonColors,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = p1 as GapComposer
                // Sets the lowest bit of the stored mask on each replay and passes the other bits
                // through, so a mask of 4 becomes 5.
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                FrameNavigationSheetKt.FrameNavigationPortrait(
                    frameNumber, frameCount, timeText, onPrevious, onNext, enabled, onAction, onContextAction,
                    contextActionActive, busy, colors, composer, updateChangedFlags,
                )
                return unit
            }
            else -> {
                // Any kind except 0 lands here, not only 1. A kind of 5 also draws the landscape
                // layout.
                val composer = p1 as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                FrameNavigationSheetKt.FrameNavigationLandscape(
                    frameNumber, frameCount, timeText, onPrevious, onNext, enabled, onAction, onContextAction,
                    contextActionActive, busy, colors, composer, updateChangedFlags,
                )
                return unit
            }
        }
    }
}
