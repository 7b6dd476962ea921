/*
 * Fills a lazy list with one row per playlist item, and builds each row's body from a
 * PlaylistItemContent that holds the same list, context, callback, flag, color and selection
 * state.
 */
package app.lanrito.mpvex.ui.player.controls.components.sheets

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

class PlaylistItemsLambda(
    private val list: ImmutableList<PlaylistItem>,
    private val context: Context,
    private val function: Function1<Any?, Any?>,
    private val flag: Boolean,
    private val color: Color,
    private val state: MutableState<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The key is null, so rows are told apart by position. The contentType lambda returns null
        // for every index, so all rows share one content type. The cast gives the wrapped lambda
        // the item-content signature that items expects.
        @Suppress("UNCHECKED_CAST")
        p1.items(
            count = list.size,
            key = null,
            contentType = { index ->
                list[index]
                null
            },
            itemContent = composableLambdaInstance(
                802480018,
                true,
                PlaylistItemContent(
                    list,
                    context,
                    function,
                    flag,
                    color,
                    state
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
