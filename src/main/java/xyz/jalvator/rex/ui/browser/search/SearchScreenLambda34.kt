/*
 * Starts a coroutine in the given scope when invoked. The suspend block gets both selection
 * managers and the context, and its type depends on classId: id 0 uses one block type with a final
 * argument of 7, and any other id uses another with 1. The call returns at once and does not wait
 * for the launched job.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.compose.animation.core.`MutatorMutex$mutate$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.filesystem.`FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SearchScreenLambda34(
    private val scope: CoroutineScope,
    private val manager: SelectionManager,
    private val manager1: SelectionManager,
    private val context: Context,
    private val classId: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            0 -> scope.launch(
                block = `MutatorMutex$mutate$2`(manager, manager1, context, null, 7) as suspend CoroutineScope.() -> Unit
            )
            else -> scope.launch(
                block = `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`(manager, manager1, context, null, 1)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
