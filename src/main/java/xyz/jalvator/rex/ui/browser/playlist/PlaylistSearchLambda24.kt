/*
 * Wraps a composable search input so that it can be passed around as a plain (Composer, Int) ->
 * Unit function. Each classId branch builds a Material3 SearchBarDefaults.InputField that shows
 * the text in `$searchState` and takes focus through `$focusRequester`. The branches differ in
 * placeholder, leading icon, trailing icon key and the ids given to the callback objects for query
 * change, search and expanded change. `$isSearching` is not read here; it only goes, together with
 * `$searchState`, into the trailing icon content.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import xyz.jalvator.rex.ui.browser.medialibrary.mediaLibrarySearchLeadingIcon
import xyz.jalvator.rex.ui.browser.medialibrary.mediaLibrarySearchPlaceholder
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerLambda32
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetLambda6
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda48
import xyz.jalvator.rex.ui.player.VideoFiltersLambda0

// Search input field content; classId picks the screen it belongs to.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal class PlaylistSearchLambda24(
    private val `$focusRequester`: FocusRequester,
    private val `$searchState`: MutableState<String>,
    private val `$isSearching`: MutableState<Boolean>,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The when runs inside composition each time content is invoked, but classId is fixed per
     * instance, so every recomposition takes the same branch. The remember calls therefore keep
     * stable slots. The query callback is keyed on the `$searchState` object and is rebuilt only
     * if a different state object is passed in. The unkeyed ones are created once for that slot.
     */
    private val content: @Composable () -> Unit = {
        when (classId) {
            // expanded is passed as false in every branch and nothing here changes it, so
            // onExpandedChange cannot make this field report itself expanded.
            0 -> SearchBarDefaults.InputField(
                query = `$searchState`.value,
                onQueryChange = remember(`$searchState`) { YouScreenLambda48(`$searchState`, 15) } as (String) -> Unit,
                onSearch = remember { MiniPlayerLambda32(29) } as (String) -> Unit,
                expanded = false,
                onExpandedChange = remember { VideoFiltersLambda0(1) } as (Boolean) -> Unit,
                modifier = Modifier.focusRequester(`$focusRequester`),
                placeholder = playlistSearchPlaceholder,
                leadingIcon = playlistSearchLeadingIcon,
                trailingIcon = rememberComposableLambda(
                    865588213,
                    true,
                    PlayLinkSheetLambda6(`$isSearching`, `$searchState`, 4),
                ) as @Composable () -> Unit,
            )
            // The placeholder and leading icon come from the medialibrary package, so editing them
            // also changes how this field looks.
            1 -> SearchBarDefaults.InputField(
                query = `$searchState`.value,
                onQueryChange = remember(`$searchState`) { YouScreenLambda48(`$searchState`, 10) } as (String) -> Unit,
                onSearch = remember { MiniPlayerLambda32(16) } as (String) -> Unit,
                expanded = false,
                onExpandedChange = remember { MiniPlayerLambda32(17) } as (Boolean) -> Unit,
                modifier = Modifier.focusRequester(`$focusRequester`),
                placeholder = mediaLibrarySearchPlaceholder,
                leadingIcon = mediaLibrarySearchLeadingIcon,
                trailingIcon = rememberComposableLambda(
                    -1028365577,
                    true,
                    PlayLinkSheetLambda6(`$isSearching`, `$searchState`, 2),
                ) as @Composable () -> Unit,
            )
            else -> SearchBarDefaults.InputField(
                query = `$searchState`.value,
                onQueryChange = remember(`$searchState`) { YouScreenLambda48(`$searchState`, 13) } as (String) -> Unit,
                onSearch = remember { MiniPlayerLambda32(23) } as (String) -> Unit,
                expanded = false,
                onExpandedChange = remember { MiniPlayerLambda32(24) } as (Boolean) -> Unit,
                modifier = Modifier.focusRequester(`$focusRequester`),
                placeholder = playlistItemSearchPlaceholder,
                leadingIcon = playlistItemSearchLeadingIcon,
                trailingIcon = rememberComposableLambda(
                    1832576851,
                    true,
                    PlayLinkSheetLambda6(`$isSearching`, `$searchState`, 3),
                ) as @Composable () -> Unit,
            )
        }
    }

    /**
     * The cast depends on content being a composable lambda with no parameters. If its type
     * changed, the call would fail at run time with ClassCastException rather than at compile
     * time.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit)(p1, p2)
    }
}
