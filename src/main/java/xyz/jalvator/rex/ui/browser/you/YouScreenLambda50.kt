/*
 * Renders the You screen inside a pull-to-refresh box. Each composition keeps one refresh
 * callback, rebuilt only when the coroutine scope or either view model instance changes. It also
 * wraps a YouScreenLambda52 as the box content. The refreshing flag, scope, view models and top
 * app bar state stay at this level for the box. The other captured states and values pass straight
 * through to YouScreenLambda52.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.PullRefreshBox_GHTll3U
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel

// Pull-to-refresh wrapper around the You screen content.
class YouScreenLambda50(
    val refreshingState: MutableState<Any?>,
    val scope: CoroutineScope,
    val recentlyPlayedViewModel: RecentlyPlayedViewModel,
    val playlistViewModel: PlaylistViewModel,
    val topAppBarState: TopAppBarState,
    val backgroundColor: Long,
    val listState: LazyListState,
    val contentState1: State<Any?>,
    val bitmap: AndroidImageBitmap,
    val editableState1: MutableState<Any?>,
    val contentState2: State<Any?>,
    val contentState3: State<Any?>,
    val backStack: NavBackStack,
    val contentState4: State<Any?>,
    val contentState5: State<Any?>,
    val contentState6: State<Any?>,
    val contentState7: State<Any?>,
    val contentKey: Int,
    val contentState8: State<Any?>,
    val context: Context,
    val contentState9: State<Any?>,
    val editableState2: MutableState<Any?>,
    val editableState3: MutableState<Any?>,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // When shouldExecute reports nothing to redo, skipToGroupEnd keeps the previous output;
        // its first argument is true unless the low two bits of changed equal 2.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The checks are joined with `or` rather than `||`, so all three changedInstance calls
            // run and the composer records every current instance, even after an earlier one has
            // reported a change.
            val modelsChanged = composer.changedInstance(scope) or
                composer.changedInstance(recentlyPlayedViewModel) or
                composer.changedInstance(playlistViewModel)
            var onRefresh = composer.rememberedValue()
            // Composer.Empty means nothing was remembered yet, which is the first composition;
            // rebuilding on a changed instance keeps the refresh acting on the current scope and
            // view models.
            if (modelsChanged || onRefresh === Composer.Empty) {
                onRefresh = `YouScreen$Content$3$1$1$1`(refreshingState, scope, recentlyPlayedViewModel, playlistViewModel, null)
                composer.updateRememberedValue(onRefresh)
            }
            // With a fixed key, rememberComposableLambda keeps one composable lambda across
            // recompositions and updates it with the newly built YouScreenLambda52, so the refresh
            // box receives a stable content function.
            val refreshContent = rememberComposableLambda(
                -977649457,
                YouScreenLambda52(
                    backgroundColor, listState, contentState1, bitmap, editableState1, contentState2, contentState3,
                    backStack, contentState4, contentState5, contentState6, contentState7, contentKey, contentState8,
                    context, contentState9, editableState2, editableState3,
                ),
                composer,
            )
            PullRefreshBox_GHTll3U(
                refreshingState, onRefresh as Function1<*, *>, Modifier.fillMaxSize(), false, 0.0f, 0L,
                topAppBarState, refreshContent, composer, 12583302, 56,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
