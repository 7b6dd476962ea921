/*
 * Holds the arguments of one InteractionSwitch call and replays them on the given composer each
 * time invoke runs.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

/** Recomposes [InteractionSwitch] with the captured arguments. */
class MoreSheetLambda69(
    @JvmField val title: String,
    @JvmField val summary: String,
    @JvmField val enabled: Boolean,
    @JvmField val onChange: Function1<*, *>,
    @JvmField val selected: Boolean,
    @JvmField val onClick: Function0<*>,
    changed: Int,
    @JvmField val defaultsMask: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // o must be the composer; o1 is not read.
        val composer = o as GapComposer
        // The flags passed on are derived from the constant 1 on every call, and defaultsMask is
        // forwarded exactly as captured.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        InteractionSwitch(
            title,
            summary,
            enabled,
            onChange,
            selected,
            onClick,
            composer,
            updateChangedFlags,
            defaultsMask
        )
        return Unit
    }
}
