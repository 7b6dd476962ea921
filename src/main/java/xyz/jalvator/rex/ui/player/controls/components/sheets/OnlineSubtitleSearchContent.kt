/*
 * Builds the body of the online subtitle search sheet. It parses mediaTitle into a title, season,
 * episode and year, shows them as a chip, and drives a search field whose text lives in a local
 * query state. Every search path calls onQueryChange with a title string: first composition, the
 * keyboard search action, the wand button and the trailing search button. Results, details and the
 * searching flags arrive only as constructor values. A second local flag, visible, controls the
 * result dropdown; it is handed by reference to SearchButtonsRow, SearchResultsContent and
 * OnlineSubtitleSearchActions so each can close it.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails
import xyz.jalvator.rex.utils.media.MediaInfoParser

/**
 * Holds plain values and callbacks only. The query text and dropdown flag are not fields; they are
 * remembered inside invoke, so they survive even when a fresh instance of this class is composed
 * at the same place.
 */
class OnlineSubtitleSearchContent(
    private val mediaTitle: String,
    private val onQueryChange: (String) -> Unit,
    private val results: ImmutableList<WyzieTmdbResult>,
    private val details: WyzieTvShowDetails?,
    private val showSeasons: Boolean,
    private val season: WyzieSeason?,
    private val onSeasonSelected: (Int) -> Unit,
    private val loadingResults: Boolean,
    private val episodes: ImmutableList<WyzieEpisode>,
    private val episode: WyzieEpisode?,
    private val onEpisodeSelected: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val searchingA: Boolean,
    private val searchingB: Boolean,
    private val searchingC: Boolean,
    private val onResultClick: (WyzieTmdbResult) -> Unit,
) {
    /**
     * The opt-in covers basicMarquee on the chip text.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        val controller = LocalSoftwareKeyboardController.current
        // Parsed again only when mediaTitle changes. info is the key for infoText and for the
        // search effect below, so both follow it.
        val info =
            remember(mediaTitle) {
                MediaInfoParser.parse(mediaTitle)
            }
        // Seeded with the detected title. remember has no key here, so a later mediaTitle change
        // does not reset text the user has typed.
        val query = remember { mutableStateOf(info.title) }
        // False until the user types. Each search, clear or result tap sets it back to false,
        // which hides the dropdown.
        val visible = remember { mutableStateOf(false) }

        // Season and episode are zero-padded to two digits and share one bullet. Title Show with
        // season 1 and episode 3 gives Show • S01E03, and only episode 12 gives Show • E12. A
        // year, when present, is appended in parentheses after either.
        val infoText =
            remember(info) {
                buildString {
                    append(info.title)
                    if (info.season != null || info.episode != null) {
                        append(" • ")
                        info.season?.let { append("S%02d".format(it)) }
                        info.episode?.let { append("E%02d".format(it)) }
                    }
                    info.year?.let { append(" ($it)") }
                }
            }

        // Search once for the detected media info
        LaunchedEffect(info) {
            // Keyed on info, so it runs on first composition and again only when a different info
            // value is produced, not on every recomposition.
            onQueryChange(info.title)
        }

        Column(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
        ) {
            // The chip appears only when parsing produced a non-blank title.
            if (infoText.isNotBlank() && info.title.isNotBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), CircleShape)
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.AutoFixHigh,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Held to one line; basicMarquee scrolls text that does not fit, such as a
                    // long title with its S/E suffix.
                    Text(
                        text = infoText,
                        modifier = Modifier.basicMarquee(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                    )
                }
            }

            // Typing opens the dropdown. The keyboard search action matches the trailing search
            // button and uses the detected title for a blank query. The leading wand button uses
            // OnlineSubtitleSearchActions with classId 0, so it always replaces the text with the
            // detected title.
            TextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    visible.value = true
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions =
                    KeyboardActions(
                        onSearch = {
                            val text = query.value.ifBlank { info.title }
                            query.value = text
                            onQueryChange(text)
                            visible.value = false
                            controller?.hide()
                        },
                    ),
                leadingIcon = {
                    IconButton(
                        onClick = OnlineSubtitleSearchActions(info, onQueryChange, controller, query, visible, 0),
                    ) {
                        Icon(Icons.Filled.AutoFixHigh, contentDescription = null)
                    }
                },
                trailingIcon = {
                    SearchButtonsRow(
                        searchingA,
                        searchingB,
                        searchingC,
                        onDismiss,
                        info,
                        onQueryChange,
                        controller,
                        query,
                        visible,
                    )()
                },
                shape = RoundedCornerShape(24.dp),
                colors =
                    TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
            )
            // Both conditions are needed: the user must have typed since the last search, and the
            // caller must have supplied non-empty results.
            AnimatedVisibility(
                visible = visible.value && results.isNotEmpty(),
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // classId 1 selects the card wrapper, which then composes the scrolling list
                // inside it.
                SearchResultsContent(results, onResultClick, controller, query, visible, 1)()
            }

            // The season and episode section exists only while details are non-null, and the
            // spacer below goes with it.
            if (details != null) {
                SeriesDetailsSection(
                    details,
                    showSeasons,
                    season,
                    onSeasonSelected,
                    loadingResults,
                    episodes,
                    episode,
                    onEpisodeSelected,
                    onDismiss,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Only searchingA draws this bar, while the trailing spinner in SearchButtonsRow shows
            // for any of the three flags.
            if (searchingA) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(2.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
