/*
 * Composable content for one page of an animated tab host. It decides whether the bottom
 * navigation bar is visible, works out the bottom padding the page must leave, and publishes both,
 * with the mini-player's playback flag, as composition locals around the page content built by
 * MainScreenLambda16. The bar is hidden when chrome is hidden, when the shorts tab is visible and
 * selected, or when there is only one tab. Because it reads several states, the page recomposes
 * when any of them changes.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.material3.internal.getSystemBarsForVisualComponents
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerState

class MainScreenLambda13(
    private val tabs: List<VisibleTab>,
    private val shortsVisible: MutableState<Boolean>,
    private val selectedIndex: ParcelableSnapshotMutableIntState,
    private val chromeHidden: MutableState<Boolean>,
    private val miniPlayerState: State<MiniPlayerState>,
) : (AnimatedContentScopeImpl, Int, GapComposer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScopeImpl,
        index: Int,
        composer: GapComposer,
        flags: Int,
    ) {
        var changedFlags = flags
        // If the caller has not already set the index's change bits, the composer is asked whether
        // index changed and one of two flag values is recorded.
        if ((changedFlags and 0x30) == 0) {
            changedFlags = changedFlags or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs only when the composer says it must. Otherwise the group is skipped.
        if (composer.shouldExecute((changedFlags and 0x91) != 144, changedFlags and 1)) {
            // This is -1 when no tab has the id "shorts", which makes isOnShortsTab false.
            val shortsTabIndex = tabs.indexOfFirst { it.id == "shorts" }
            val isOnShortsTab = shortsVisible.value && shortsTabIndex != -1 && selectedIndex.intValue == shortsTabIndex
            val showBottomBar = !chromeHidden.value && !isOnShortsTab && tabs.size > 1
            val bottomInset = getSystemBarsForVisualComponents(composer)
                .only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal)
                .asPaddingValues(composer)
                .calculateBottomPadding()
            // The bar's 64.dp is added on top of the system inset. An inset of 24.dp gives 88.dp
            // with the bar and 24.dp without it.
            val bottomPadding = if (showBottomBar) bottomInset + 64.dp else bottomInset
            Updater.CompositionLocalProvider(
                arrayOf<ProvidedValue<*>>(
                    LocalNavigationBarHeight provides bottomPadding,
                    LocalBottomBarPresent provides showBottomBar,
                    LocalMiniPlayerActive provides miniPlayerState.value.isPlaybackActive,
                ),
                rememberComposableLambda(886160051, MainScreenLambda16(index, tabs), composer),
                composer,
                48,
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
