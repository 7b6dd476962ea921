/*
 * The subtitle and audio track sheets. Each lists the file's tracks of its kind with the chosen
 * one marked, and starts with a row that loads a track from a file (for subtitles also one that
 * searches them online). A subtitle row is a check box
 * (subtitles can be switched off); external subtitles can be removed again.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.TrackNode

/** A sheet with a header row that adds a track and a list of tracks below it. */
@Composable
fun GenericTracksSheet(
  tracks: List<TrackNode>,
  onDismissRequest: () -> Unit,
  title: String,
  header: @Composable () -> Unit,
  track: @Composable (TrackNode) -> Unit,
  footer: LazyListScope.() -> Unit = {},
) {
  // The header, the tracks and anything the footer adds are items of one LazyColumn, so the add
  // rows scroll together with a long track list.
  PlayerSheet(onDismissRequest = onDismissRequest, title = title) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
      // The whole header is a single item without a key, ahead of every track.
      item { header() }
      // The key joins type and id; a node of type T with id 2 gives "T_2". Keys must be unique
      // within a LazyColumn, so two nodes with the same pair would clash.
      items(tracks, key = { "${it.type}_${it.id}" }) { track(it) }
      // The footer runs in the list scope and adds items after the tracks. The default adds none,
      // and neither sheet here passes one.
      footer()
    }
  }
}

/** The row that opens a file picker for a track to load. */
@Composable
fun AddTrackRow(
  title: String,
  onClick: () -> Unit,
  icon: ImageVector = Icons.Filled.Add,
) {
  // clickable comes before padding, so the whole padded row takes the tap, not only the icon and
  // text.
  Row(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon has no description; the title text beside it is what accessibility reads.
    Icon(icon, contentDescription = null)
    Text(title, style = MaterialTheme.typography.bodyMedium)
  }
}

/**
 * One subtitle track: a check box, the label with its tags (language, external) and, for an
 * external track, a remove button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubtitleTrackRow(
  node: TrackNode,
  label: String,
  selected: Boolean,
  external: Boolean,
  onToggle: () -> Unit,
  onIconClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Both the row and the check box call onToggle, so a tap anywhere on the row toggles the track.
  Row(
    modifier = modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 12.dp, vertical = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The new checked value is ignored. The box shows selected as passed in, so it changes only
    // after the caller updates the node.
    Checkbox(checked = selected, onCheckedChange = { onToggle() })
    // The weight takes the width left by the check box and the delete button, which keeps the
    // button at the right end.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
      Text(
        label,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
      )
      // Example: lang "eng" on an external track gives ["ENG", "External"]; a null or blank lang
      // adds no tag. Locale.ROOT keeps upper-casing the same under every device locale.
      val tags = buildList {
        node.lang?.takeIf { it.isNotBlank() }?.let { add(it.uppercase(Locale.ROOT)) }
        if (external) add("External")
      }
      // Without tags, the FlowRow is left out, so no empty gap appears under the label.
      if (tags.isNotEmpty()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
          tags.forEach { Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
      }
    }
    // Only external tracks get the remove button; embedded tracks cannot be removed from this row.
    if (external) {
      IconButton(onClick = onIconClick) { Icon(Icons.Filled.Delete, contentDescription = null) }
    }
  }
}

/**
 * Each node's displayName, isSelected and isExternal feed its row. Toggling and removing hand the
 * node back to the caller, which decides what actually changes.
 */
@Composable
fun SubtitleTracksSheet(
  tracks: List<TrackNode>,
  onToggleTrack: (TrackNode) -> Unit,
  onAddSubtitle: () -> Unit,
  onRemoveTrack: (TrackNode) -> Unit,
  onDismissRequest: () -> Unit,
  onSearchOnline: () -> Unit = {},
) {
  // The search row always shows. Its callback defaults to doing nothing when the caller passes
  // none.
  GenericTracksSheet(
    tracks = tracks,
    onDismissRequest = onDismissRequest,
    title = stringResource(R.string.pref_subtitles),
    header = {
      AddTrackRow(stringResource(R.string.player_sheets_add_ext_sub), onAddSubtitle)
      AddTrackRow(stringResource(R.string.pref_subtitles_search_online), onSearchOnline, Icons.Filled.Search)
    },
    track = { node ->
      SubtitleTrackRow(
        node = node,
        label = node.displayName,
        selected = node.isSelected,
        external = node.isExternal,
        onToggle = { onToggleTrack(node) },
        onIconClick = { onRemoveTrack(node) },
      )
    },
  )
}

/**
 * Audio tracks are picked one at a time with radio buttons. There is a single add row and no
 * remove button.
 */
@Composable
fun AudioTracksSheet(
  tracks: List<TrackNode>,
  onSelect: (TrackNode) -> Unit,
  onAddAudio: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  GenericTracksSheet(
    tracks = tracks,
    onDismissRequest = onDismissRequest,
    title = stringResource(R.string.pref_audio),
    header = { AddTrackRow(stringResource(R.string.player_sheets_add_ext_audio), onAddAudio) },
    track = { node ->
      Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(node) }.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The radio button and the row both call onSelect, so tapping an already selected track
        // calls it again.
        RadioButton(selected = node.isSelected, onClick = { onSelect(node) })
        // Unlike the subtitle row, selection changes only the font weight, not the colour.
        Text(
          node.displayName,
          fontWeight = if (node.isSelected) FontWeight.Bold else FontWeight.Medium,
          style = MaterialTheme.typography.bodyMedium,
        )
      }
    },
  )
}
