/*
 * Holds a composable's captured arguments and calls it again with a fresh Composer when invoked.
 * classId picks the callee, and the untyped fields are cast to whatever that callee needs.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.presentation.components.PlayerSheet_7ry3VH0

// Restart lambda shared by NodeRow (classId 0) and PlayerSheet (any other classId).
class NodeRowKtLambda0(
    val content: Any?,
    val title: Modifier,
    val leadingIcon: Float,
    val onClick: Any?,
    val sheetState: ComposableLambdaImpl,
    val onDismissRequest: Int,
    val targetDelayMs: Int,
    val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. The stored onDismissRequest value, ORed with 1 and passed
     * through Updater.updateChangedFlags, goes in as the changed mask, and targetDelayMs goes
     * through unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only 0 selects NodeRow_TN_CM5M, and every other value falls to PlayerSheet_7ry3VH0, so
        // no classId is rejected.
        when (classId) {
            // A content value that is not a List, or an onClick that is not an
            // Alignment.Horizontal, throws ClassCastException here.
            0 -> NodeRow_TN_CM5M(
                content as List<*>,
                title,
                leadingIcon,
                onClick as Alignment.Horizontal,
                sheetState,
                composer,
                Updater.updateChangedFlags(onDismissRequest or 1),
                targetDelayMs,
            )

            else -> PlayerSheet_7ry3VH0(
                content as () -> Unit,
                title,
                leadingIcon,
                onClick as String,
                sheetState,
                composer,
                Updater.updateChangedFlags(onDismissRequest or 1),
                targetDelayMs,
            )
        }
    }
}
