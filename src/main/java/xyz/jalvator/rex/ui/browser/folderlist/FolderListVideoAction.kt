/*
 * Click handler that clears a visibility flag and then starts MediaFileRepositoryGetAllVideosTask
 * in the given coroutine scope. classId chooses the code handed to the task: 0 gives 7, 1 gives 4,
 * anything else gives 8.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.repository.MediaFileRepositoryGetAllVideosTask

class FolderListVideoAction(
    private final val visibleState: MutableState<Boolean>,
    private final val scope: CoroutineScope,
    private final val context: Context,
    private final val classId: Int,
) : () -> Unit {
    final override fun invoke() {
        // The flag is cleared synchronously before the launch, so it already reads false while the
        // task is still running.
        this.visibleState.value = false
        scope.launch(
            block = MediaFileRepositoryGetAllVideosTask(
                context,
                null,
                when (classId) {
                    0 -> 7
                    1 -> 4
                    else -> 8
                },
            ),
        )
    }
}
