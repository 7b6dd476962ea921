/*
 * Renders the body of the You screen's Scaffold. Given the Scaffold's inner padding, it builds a
 * start, top and end padding modifier and hosts a remembered YouScreenContentLambda inside
 * ContentSurfaceContainer. Every screen state comes in through the constructor, and most of them
 * are kept as read-only State and passed on unchanged, so the content lambda reads the same state
 * objects the screen owns. invoke must run inside composition, because it consumes
 * LocalLayoutDirection and remembers through the composer.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation3.runtime.NavBackStack

import kotlin.Unit
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel

/** YouScreenの Scaffold の lambda */
class YouScreenScaffoldLambda(
    val topBarHeight: Float,
    val selectedItem: MutableState<*>,
    val scope: CoroutineScope,
    val recentlyPlayedViewModel: RecentlyPlayedViewModel,
    val playlistViewModel: PlaylistViewModel,
    val topAppBarState: TopAppBarState,
    val seed: Long,
    val listState: LazyListState,
    itemsState: MutableState<*>,
    val thumbnail: AndroidImageBitmap,
    val toggleState: MutableState<*>,
    sectionsState: MutableState<*>,
    refreshState: MutableState<*>,
    val backStack: NavBackStack<*>,
    pageState: MutableState<*>,
    dialogState: MutableState<*>,
    menuState: MutableState<*>,
    pinnedState: MutableState<*>,
    val index: Int,
    sortState: MutableState<*>,
    val context: Context,
    isLoading: MutableState<*>,
    val pendingVideo: MutableState<*>,
    val deleteState: MutableState<*>,
) : Function3<PaddingValues, GapComposer, Int, Unit> {
    /**
     * These are read-only views of the screen's mutable states, and the content lambda receives
     * them only as State, while selectedItem, toggleState, pendingVideo and deleteState stay
     * writable.
     */
    val itemsState: State<*> = itemsState
    val sectionsState: State<*> = sectionsState
    val refreshState: State<*> = refreshState
    val pageState: State<*> = pageState
    val dialogState: State<*> = dialogState
    val menuState: State<*> = menuState
    val pinnedState: State<*> = pinnedState
    val sortState: State<*> = sortState
    val isLoading: State<*> = isLoading

    override fun invoke(
        values: PaddingValues,
        composer: GapComposer,
        changed: Int,
    ) {
        var flags = changed
        // values が変わったかを changed フラグに記録する
        if ((flags and 6) == 0) {
            // Bit value 4 records that values differ from the last composition and 2 that they are
            // equal, and this runs only when the caller left bits 2 and 4 both clear.
            flags = flags or (if (composer.changed(values)) 4 else 2)
        }
        // The first argument is false only when flags masked with 0x13 equal 18; for example,
        // changed 16 with unchanged values gives 16 or 2 = 18, and when shouldExecute returns
        // false the else branch calls skipToGroupEnd and keeps the previous output.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val local: StaticProvidableCompositionLocal<LayoutDirection> = CompositionLocalsKt.LocalLayoutDirection
            // Start and end are resolved against the current LayoutDirection, so in right-to-left
            // layouts start maps to the right edge, and consuming the local makes a direction
            // change recompose this block.
            val startPadding = OffsetKt.calculateStartPadding(values, composer.consume(local))
            val topPadding = values.calculateTopPadding_D9Ej5fM()
            val endPadding = OffsetKt.calculateEndPadding(values, composer.consume(local))
            // 下端を除いたパディング
            val padding = PaddingValuesImpl(startPadding, topPadding, endPadding, 0.0f)
            val modifier: Modifier = OffsetKt.padding(Modifier, padding)
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and updates its block, which gets both the read-only states and the
            // writable ones.
            val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                -875962673,
                YouScreenContentLambda(
                    selectedItem, scope, recentlyPlayedViewModel, playlistViewModel, topAppBarState, seed,
                    listState, this.itemsState, thumbnail, toggleState, this.sectionsState, this.refreshState,
                    backStack, this.pageState, this.dialogState, this.menuState, this.pinnedState, index,
                    this.sortState, context, this.isLoading, pendingVideo, deleteState,
                ),
                composer,
            )
            // topBarHeight, the padded modifier and the remembered content are handed to
            // ContentSurfaceContainer along with this composer.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(topBarHeight, modifier, false, content, composer, 3072, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
