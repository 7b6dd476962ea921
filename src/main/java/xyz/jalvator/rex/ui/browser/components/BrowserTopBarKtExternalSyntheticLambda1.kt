/*
 * Draws the top bar for one state of an animated content switch. The Boolean state chooses the
 * layout: true calls BrowserTopBarKt.SelectionTopBar with the first block of captured fields, and
 * false calls BrowserTopBarKt.NormalTopBar with the remaining ones.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.runtime.GapComposer

class BrowserTopBarKtExternalSyntheticLambda1(
    @JvmField val `f$0`: Int,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: Function0<Unit>?,
    @JvmField val `f$3`: Function0<Unit>?,
    @JvmField val `f$4`: Function0<Unit>?,
    @JvmField val `f$5`: Boolean,
    @JvmField val `f$6`: Function0<Unit>?,
    @JvmField val `f$7`: Function0<Unit>?,
    @JvmField val `f$8`: Function0<Unit>?,
    @JvmField val `f$9`: Function0<Unit>?,
    @JvmField val `f$10`: Function0<Unit>?,
    @JvmField val `f$11`: List<*>?,
    @JvmField val `f$13`: Boolean,
    @JvmField val `f$15`: Boolean,
    @JvmField val `f$16`: String?,
    @JvmField val `f$17`: Function0<Unit>?,
    @JvmField val `f$18`: Function0<Unit>?,
    @JvmField val `f$19`: Function0<Unit>?,
    @JvmField val `f$20`: Function0<Unit>?,
    @JvmField val `f$21`: Function0<Unit>?,
    @JvmField val `f$22`: List<*>?,
    @JvmField val `f$23`: Function3<*, *, *, *>?,
    @JvmField val `f$24`: ExitUntilCollapsedScrollBehavior?,
    @JvmField val `f$26`: Boolean
) : Function4<AnimatedContentScopeImpl, Boolean, GapComposer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScopeImpl, selectionMode: Boolean, composer: GapComposer, changed: Int) {
        var flags = changed
        // The composer is asked whether selectionMode changed only when the caller left the 0x30
        // bits clear; a change adds 32 and no change adds 16.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composer.changed(selectionMode)) 32 else 16
        }
        // With changed = 0 and an unchanged selectionMode, flags is 16, and 16 and 0x91 gives 16,
        // not 144, so the body runs; it can skip only when exactly the 0x80 and 0x10 bits of that
        // mask are set.
        if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
            // Selection mode swaps the normal bar for the selection bar
            if (selectionMode) {
                // Each branch opens its own replace group and closes it with end(false), so
                // switching modes swaps the whole group instead of mixing the two layouts' slots.
                composer.startReplaceGroup(834401952)
                BrowserTopBarKt.SelectionTopBar(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`,
                    `f$10`, `f$11`, `f$13`, `f$15`, composer, 0)
                composer.end(false)
            } else {
                composer.startReplaceGroup(835051991)
                BrowserTopBarKt.NormalTopBar(`f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`,
                    `f$26`, composer, 0)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
