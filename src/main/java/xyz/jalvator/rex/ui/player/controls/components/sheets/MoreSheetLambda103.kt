/*
 * Holds every argument of one MoreSheet call. When invoked with a composer as its first argument,
 * it calls MoreSheet again with those same values, ignores the second argument and returns Unit.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.ui.player.PlayerViewModel

class MoreSheetLambda103(
    val tab: Int,
    val onTabSelected: Function1<Any?, Unit>,
    val onBack: Function0<Unit>,
    val onClose: Function0<Unit>,
    val onReset: Function0<Unit>,
    val model: PlayerViewModel,
    val onAction: Function1<Any?, Unit>,
    val modifier: Modifier,
    val changedFlags: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as GapComposer
        // The stored flags get their lowest bit forced on before updateChangedFlags adjusts them;
        // for example, a stored 4 goes in as 5.
        val resumeChanged = Updater.updateChangedFlags(changedFlags or 1)
        MoreSheet(
            tab, onTabSelected, onBack, onClose, onReset, model, onAction, modifier, composer,
            resumeChanged
        )
        return Unit
    }
}
