/*
 * Captures a trigger and a packed center value and re-calls ConfettiBurst_ubNVwUQ with them, using
 * fixed changed flags.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class ShortsScreenLambda37(
    @JvmField val trigger: Long,
    @JvmField val center: Long,
) : Function2<Any, Int, Any> {
    override fun invoke(
        gapComposer: Any,
        flags: Int,
    ): Any {
        val composer = gapComposer as GapComposer
        val changedFlags =
            Updater.updateChangedFlags(1)
        ConfettiBurst_ubNVwUQ(trigger, center, composer, changedFlags)
        return Unit
    }
}
