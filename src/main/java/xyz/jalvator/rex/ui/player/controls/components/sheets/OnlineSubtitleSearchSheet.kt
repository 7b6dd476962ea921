/*
 * The online subtitle search sheet: OnlineSubtitleSearchContent (the detected title, the search
 * field with its film and series matches, the season and episode pickers), then the subtitles
 * found; a tap on one downloads it and loads it as a track.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails

/**
 * The sheet holds no state of its own. The search text, matches, series details, season, episode,
 * subtitles and status all come from the caller, which reacts to the callbacks and passes new
 * values back.
 */
@Composable
fun OnlineSubtitleSearchSheet(
  mediaTitle: String,
  onQueryChange: (String) -> Unit,
  results: ImmutableList<WyzieTmdbResult>,
  onResultClick: (WyzieTmdbResult) -> Unit,
  details: WyzieTvShowDetails?,
  season: WyzieSeason?,
  onSeasonSelected: (Int) -> Unit,
  episodes: ImmutableList<WyzieEpisode>,
  episode: WyzieEpisode?,
  onEpisodeSelected: (Int) -> Unit,
  subtitles: ImmutableList<WyzieSubtitle>,
  onDownload: (WyzieSubtitle) -> Unit,
  isSearching: Boolean,
  hasSearched: Boolean,
  error: String?,
  onReset: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.pref_subtitles_search_online)) {
    Column {
      // OnlineSubtitleSearchContent returns a composable that is invoked at once. The season
      // picker flag is true only when details exist and list at least one season. isSearching
      // fills two of the positional slots.
      OnlineSubtitleSearchContent(
        mediaTitle, onQueryChange, results, details, details != null && details.seasons.isNotEmpty(), season, onSeasonSelected,
        isSearching, episodes, episode, onEpisodeSelected, onReset, isSearching, false, false, onResultClick,
      )()
      // Any message item comes first, above the subtitle rows.
      LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // An error message takes precedence. While error is set, the empty-result message never
        // shows, but any subtitles are still listed below it.
        if (error != null) {
          item { Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
        } else if (hasSearched && !isSearching && subtitles.isEmpty()) {
          item { Text("No subtitles found", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(16.dp)) }
        }
        // Keys join id and url, so two subtitles sharing an id but not a URL stay distinct.
        // Compose rejects duplicate keys, so a repeated id-plus-url pair fails.
        items(subtitles, key = { it.id + it.url }) { subtitle -> WyzieSubtitleRow(subtitle, { onDownload(subtitle) }) }
      }
    }
  }
}

/** A film or series the search found: its kind, title and year. */
@Composable
fun TmdbResultRow(
  result: WyzieTmdbResult,
  onClick: () -> Unit,
  modifier: Modifier? = null,
) {
  ResultRow(modifier, onClick) {
    // Only a mediaType of exactly "movie" gets the film icon; every other value gets the TV icon.
    Icon(if (result.mediaType == "movie") Icons.Filled.Movie else Icons.Filled.Tv, contentDescription = null)
    // The weight gives the title the remaining width, which pushes the year to the row's end. The
    // year is left out when it is null.
    Text(result.title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
    result.releaseYear?.let { Text(it, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant) }
  }
}

/** A subtitle the service has: its release, language and format; a tap downloads it. */
@Composable
fun WyzieSubtitleRow(
  subtitle: WyzieSubtitle,
  onClick: () -> Unit,
  modifier: Modifier? = null,
) {
  ResultRow(modifier, onClick) {
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
      // The release name is shown when present; otherwise the file name is used.
      Text(subtitle.media ?: subtitle.getFileName, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
      // listOfNotNull drops the missing parts, and display is preferred over language. Locale.ROOT
      // keeps the uppercasing independent of the device language. For example, language "en",
      // format "srt", no display or source and not hearing impaired gives "EN • SRT".
      val tags =
        listOfNotNull(
          (subtitle.display ?: subtitle.language)?.uppercase(Locale.ROOT),
          subtitle.format.uppercase(Locale.ROOT),
          subtitle.source,
          "HI".takeIf { subtitle.isHearingImpaired },
        )
      Text(tags.joinToString(" • "), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // The icon is decorative; the whole row is the click target.
    Icon(Icons.Filled.Download, contentDescription = null)
  }
}

/** A full-width row of the search's results that [onClick] acts on. */
@Composable
private fun ResultRow(modifier: Modifier?, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
  // A null modifier becomes the plain Modifier. clickable comes before padding, so the touch area
  // includes the padding.
  Row(
    modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = content,
  )
}

/**
 * The series picked: its name (the close button drops it), a season menu and, once a season is
 * chosen, its episodes; a chosen episode searches its subtitles.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeriesDetailsSection(
  details: WyzieTvShowDetails,
  showSeasons: Boolean,
  season: WyzieSeason?,
  onSeasonSelected: (Int) -> Unit,
  isLoading: Boolean,
  episodes: ImmutableList<WyzieEpisode>,
  episode: WyzieEpisode?,
  onEpisodeSelected: (Int) -> Unit,
  onDismiss: () -> Unit,
) {
  // Whether the season menu is open is local to this section. It closes on outside dismissal or
  // when a season is picked.
  val menuOpen = remember { mutableStateOf(false) }
  Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // A missing series name shows as empty text. The weight keeps the season label and close
      // button at the row's end.
      Text(details.name.orEmpty(), style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
      if (showSeasons) {
        Box {
          // Shows the current season's label, which can be null before one is chosen; a tap opens
          // the menu below it.
          Box(modifier = Modifier.clickable { menuOpen.value = true }) { SeasonLabel(season, 0)() }
          DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
            // One item per season the details list. A pick closes the menu first, then reports the
            // season number.
            details.seasons.forEach { entry ->
              DropdownMenuItem(
                text = { SeasonLabel(entry, 1)() },
                onClick = {
                  menuOpen.value = false
                  onSeasonSelected(entry.season_number)
                },
              )
            }
          }
        }
      }
      IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
    // While loading, a full-width progress bar shows above the episodes.
    if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    // Episode chips appear only once a season is set. A chip is selected when its number equals
    // the chosen episode's; with no episode chosen, none is selected.
    if (season != null) {
      FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        episodes.forEach { entry ->
          FilterChip(
            selected = entry.episode_number == episode?.episode_number,
            onClick = { onEpisodeSelected(entry.episode_number) },
            label = { Text("E${entry.episode_number}") },
          )
        }
      }
    }
  }
}
