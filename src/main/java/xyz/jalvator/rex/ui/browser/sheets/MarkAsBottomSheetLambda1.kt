/*
 * Calls a composable again with the two callbacks captured at construction: classId 0 calls
 * MarkAsBottomSheet and any other id calls CreatePlaylistDialog, each with the composer passed in
 * and updateChangedFlags applied to a fixed flag value.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.ui.browser.dialogs.CreatePlaylistDialog

class MarkAsBottomSheetLambda1(
    private val onClick: Function0<Unit>,
    private val onChange: Function1<Any?, Unit>,
    changed: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be a GapComposer or the cast throws; both branches return Unit once
     * the composable call finishes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val `$composer` = p1 as GapComposer
                val `$force` = p2 as Int
                MarkAsBottomSheet(
                    onClick,
                    onChange,
                    `$composer`,
                    Updater.updateChangedFlags(0b0111),
                )
                return Unit
            }

            else -> {
                val `$composer` = p1 as GapComposer
                val `$force` = p2 as Int
                CreatePlaylistDialog(
                    onClick,
                    onChange,
                    `$composer`,
                    Updater.updateChangedFlags(0b0111),
                )
                return Unit
            }
        }
    }
}
