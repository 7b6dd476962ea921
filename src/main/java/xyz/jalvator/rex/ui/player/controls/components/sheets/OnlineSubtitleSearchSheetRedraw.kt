/*
 * Wraps a call to OnlineSubtitleSearchSheet in an object. The constructor stores every argument,
 * and invoking it inside a composition forwards all of them unchanged and in declaration order.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails

/**
 * Several fields share a type, such as searchingA and searchingB or the (Int) -> Unit callbacks,
 * so the compiler will not catch two of them being swapped here or at the call site.
 */
class OnlineSubtitleSearchSheetRedraw(
    private val onDismiss: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val searchingA: Boolean,
    private val searchingB: Boolean,
    private val results: ImmutableList<String>,
    private val loadingResults: Boolean,
    private val onSeasonSelected: () -> Unit,
    private val modifier: Modifier,
    private val mediaTitle: String,
    private val seasons: ImmutableList<WyzieSeason>,
    private val showSeasons: Boolean,
    private val onEpisodeSelected: (Int) -> Unit,
    private val onResultClick: (Int) -> Unit,
    private val details: WyzieTvShowDetails?,
    private val showDetails: Boolean,
    private val season: WyzieSeason?,
    private val onSeasonClick: (Int) -> Unit,
    private val episodes: ImmutableList<WyzieEpisode>,
    private val loading: Boolean,
    private val episode: WyzieEpisode?,
    private val onEpisodeClick: (Int) -> Unit,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this list must match the parameter order of
        // OnlineSubtitleSearchSheet exactly; adding or moving a field means editing both.
        OnlineSubtitleSearchSheet(
            onDismiss,
            onQueryChange,
            searchingA,
            searchingB,
            results,
            loadingResults,
            onSeasonSelected,
            modifier,
            mediaTitle,
            seasons,
            showSeasons,
            onEpisodeSelected,
            onResultClick,
            details,
            showDetails,
            season,
            onSeasonClick,
            episodes,
            loading,
            episode,
            onEpisodeClick,
            onBack,
        )
    }
}
