/*
 * Handles a picked Uri by taking persistable read and write permission on it, setting state1 to
 * true and launching a coroutine that receives the Uri and the pending value held in state. Case 0
 * also needs a non-empty selection from manager and passes that list to its coroutine. Any other
 * id proceeds whenever the Uri and state.value are non-null. A null Uri does nothing in either
 * case.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.`MutatorMutex$mutate$2`
import androidx.compose.material3.`SearchBarKt$SearchBar$4$1`
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

/** Receives a picked Uri, keeps persistable read/write access to it and launches the pending operation. */
internal class SearchScreenUriCallback(
    private val classId: Int,
    private val state: MutableState<Any?>?,
    private val state1: MutableState<Boolean?>?,
    private val scope: CoroutineScope?,
    private val context: Context?,
    private val manager: SelectionManager?,
    private val manager1: SelectionManager?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) { val uri = arg as Uri?
        when (classId) {
            0 -> {
        if (uri != null) {
            val selected = manager!!.getSelectedItems()
            // The selection is checked before state, so with an empty selection a null state is
            // never dereferenced.
            if (selected.isNotEmpty() && state!!.value != null) {
                // Any failure to persist the permission is swallowed, so the operation below is
                // still launched.
                try {
                    context!!.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                } catch (e: Throwable) {}

                // The flag is set to true before the launch and is never reset in this class.
                state1!!.value = true
                scope!!.launch(
                    block = `MutatorMutex$mutate$2`(state, context, selected, uri, manager1, manager, null, 8)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
            }
            else -> {
        if (uri != null && state!!.value != null) {
            try {
                context!!.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            } catch (e: Throwable) {}

            state1!!.value = true
            scope!!.launch(
                block = `SearchBarKt$SearchBar$4$1`(manager, state, context, uri, manager1, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
            }
        }
    }
}
