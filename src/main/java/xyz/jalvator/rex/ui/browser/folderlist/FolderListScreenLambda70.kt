/*
 * Each invocation sets a Boolean state to false and then starts a coroutine in the given scope,
 * built from the context. The classId only chooses the final integer passed to that coroutine
 * body.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.repository.MediaFileRepositoryGetAllVideos2

class FolderListScreenLambda70(private val state: MutableState<Boolean>, private val scope: CoroutineScope, private val context: Context, private val classId: Int) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                state.value = false
                scope.launch(block = MediaFileRepositoryGetAllVideos2(context, null, 6))
            }
            1 -> {
                state.value = false
                scope.launch(block = MediaFileRepositoryGetAllVideos2(context, null, 4))
            }
            else -> {
                state.value = false
                scope.launch(block = MediaFileRepositoryGetAllVideos2(context, null, 8))
            }
        }
    }
}
