/*
 * Click handler that sets a boolean state to false and then launches a coroutine in the given
 * scope, running RecentlyPlayedScreenContentLambda with the context and a variant picked from
 * classId.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import android.content.Context
import androidx.compose.runtime.MutableState
import app.lanrito.mpvex.ui.browser.recentlyplayed.RecentlyPlayedScreenContentLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FolderListScreenExternalSyntheticLambda50(
    private val state: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // The mapping runs in reverse: 0 launches variant 2, 1 launches variant 1, and any other
        // classId launches variant 0. Every branch clears the state before it calls launch.
        when (classId) {
            0 -> {
                state.value = false
                scope.launch(block = RecentlyPlayedScreenContentLambda(context, 2))
            }

            1 -> {
                state.value = false
                scope.launch(block = RecentlyPlayedScreenContentLambda(context, 1))
            }

            else -> {
                state.value = false
                scope.launch(block = RecentlyPlayedScreenContentLambda(context, 0))
            }
        }
    }
}
