/*
 * Builds the frame navigation sheet's content inside a composition. When the group must run, it
 * remembers four callbacks, reads the current busy and context-action flags, and converts the
 * range to floats. It then passes everything to FrameNavigationContent; otherwise it skips the
 * group. rememberedValue hands out slots in call order, so the four remember steps must keep the
 * same order (previous, next, action, context action) on every pass.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheetKtScopedAction
import xyz.jalvator.rex.ui.welcome.WelcomeScreenScopedAction

class FrameNavigationSheetKtSheetContent(
    val scope: CoroutineScope,
    val enabled: Boolean,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val onAction: Function0<Any?>,
    val context: Context,
    val frameNumber: Int,
    val frameCount: Int,
    val timeText: String,
    val rangeStart: Int,
    val rangeEnd: Int,
    val onSeek: Function2<Any?, Any?, Any?>,
    val busyState: MutableState<Any?>,
    val contextActionState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val preferences: PlayerPreferences,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val intValue = p2 as Int
        // If the low two bits of the mask are 2, nothing changed and the composer may skip. Any
        // other value, such as 0 or 3, asks it to run, and bit 0 is passed on separately.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            val empty = Composer.Empty
            // Each callback is remembered and rebuilt only when its captured values change.
            val previousChanged = composer.changedInstance(scope) or composer.changed(enabled) or
                composer.changed(firstState) or composer.changed(secondState)
            var previous = composer.rememberedValue()
            // The callback is rebuilt when any listed key changes, or on the first pass while the
            // slot still holds Composer.Empty.
            if (previousChanged || previous === empty) {
                previous = FrameNavigationSheetKtFrameStep(scope, busyState, enabled, firstState, secondState, 0)
                composer.updateRememberedValue(previous)
            }
            val onPrevious = previous as Function0<Any?>

            val nextChanged = composer.changedInstance(scope) or composer.changed(enabled) or
                composer.changed(firstState) or composer.changed(secondState)
            var next = composer.rememberedValue()
            if (nextChanged || next === empty) {
                next = FrameNavigationSheetKtFrameStep(scope, busyState, enabled, firstState, secondState, 1)
                composer.updateRememberedValue(next)
            }
            val onNext = next as Function0<Any?>

            val actionChanged = composer.changedInstance(scope) or composer.changed(onAction)
            var action = composer.rememberedValue()
            if (actionChanged || action === empty) {
                // Keyed only on scope and onAction, so a change to enabled alone keeps the same
                // action instance.
                action = WelcomeScreenScopedAction(1, scope, onAction)
                composer.updateRememberedValue(action)
            }
            val scopedAction = action as Function0<Any?>

            val contextChanged = composer.changedInstance(scope) or composer.changedInstance(context)
            var contextAction = composer.rememberedValue()
            if (contextChanged || contextAction === empty) {
                // Keyed only on scope and context.
                contextAction = MediaInfoSheetKtScopedAction(scope, context, contextActionState, resultState, 1)
                composer.updateRememberedValue(contextAction)
            }
            val onContextAction = contextAction as Function0<Any?>

            // Reading both states during composition ties this group to them, so a change to
            // either makes it run again. Each state must hold a Boolean or the cast throws.
            val contextActionActive = contextActionState.value as Boolean
            val busy = busyState.value as Boolean
            // FrameNavigationContent takes the range as floats, so 0 and 240 become 0.0 and 240.0.
            val start = rangeStart.toFloat()
            val end = rangeEnd.toFloat()
            // The fixed key identifies this lambda's group, and rememberComposableLambda keeps one
            // instance across passes.
            val content = Expect_jvmKt.rememberComposableLambda(
                -620715069,
                `MenuKt$$ExternalSyntheticLambda1`(scope, preferences, resultState, 29),
                composer,
            )
            // A mask of 0 leaves each parameter uncertain, so FrameNavigationContent compares them
            // itself.
            FrameNavigationSheetKt.FrameNavigationContent(
                onPrevious, onNext, scopedAction, enabled, onContextAction, contextActionActive, busy,
                frameNumber, frameCount, timeText, start, end, onSeek, content, composer, 0,
            )
        } else {
            // Skipping leaves every remembered callback and the previous output in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
