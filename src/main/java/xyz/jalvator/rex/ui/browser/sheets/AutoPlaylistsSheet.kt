/*
 * Shows a bottom sheet with two switches that read and write the automatic playlist preferences
 * directly. The sheet keeps no state of its own, so reopening it always shows the stored values.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R

/** Switches the two automatic playlists (recently added, most played) on and off. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoPlaylistsSheet(isOpen: Boolean, onDismiss: () -> Unit, modifier: Modifier? = null) {
  // When the sheet is closed nothing is composed, so the preferences are fetched only while it is
  // open.
  if (!isOpen) return
  val preferences = koinInject<BrowserPreferences>()
  // A null modifier falls back to the plain Modifier.
  ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
    Column(
      Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
      verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
      Text(
        stringResource(R.string.auto_playlists),
        modifier = Modifier.padding(horizontal = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
      )
      Text(
        stringResource(R.string.auto_playlists_desc),
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
      // The first card is rounded on top and the second on the bottom, with tight corners where
      // they meet. Placed 2 dp apart, they read as one grouped block.
      SwitchCard(
        preferences.showRecentlyAddedPlaylist,
        stringResource(R.string.playlist_recently_added),
        stringResource(R.string.playlist_recently_added_desc),
        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 4.dp, bottomEnd = 4.dp),
      )
      SwitchCard(
        preferences.showMostPlayedPlaylist,
        stringResource(R.string.playlist_most_played),
        stringResource(R.string.playlist_most_played_desc),
        RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 20.dp, bottomEnd = 20.dp),
      )
    }
  }
}

@Composable
private fun SwitchCard(preference: Preference<Boolean>, title: String, summary: String, shape: RoundedCornerShape) {
  // The switch shows the collected preference value and writes changes back through set. It flips
  // once the stored value returns through the collected state, not by holding its own.
  val checked by preference.collectAsState()
  Card(
    modifier = Modifier.fillMaxWidth(),
    shape = shape,
    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
  ) {
    ListItem(
      headlineContent = { Text(title) },
      supportingContent = { Text(summary) },
      trailingContent = { Switch(checked = checked, onCheckedChange = { preference.set(it) }) },
      colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
    )
  }
}
