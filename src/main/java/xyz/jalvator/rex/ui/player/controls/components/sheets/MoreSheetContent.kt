/*
 * Renders one of many small composable fragments, picked by the integer passed to the constructor:
 * texts, icons, a spacer, a centred header, a pitch-correction switch, or one of two tab
 * composables. A caller builds an instance with an index and then calls it like a function inside
 * a composition, since invoke is marked @Composable. The class keeps no state beyond that index,
 * so each call renders purely from classId and the current theme and resources. Branch 13 builds
 * new instances of the class to draw its title and summary through branches 11 and 12, and it
 * reads and writes the audio pitch-correction preference taken from Koin.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreTime
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

// Small composable pieces of the player sheets, chosen by [classId].
private class MoreSheetContent(private val classId: Int) {
    @Composable
    operator fun invoke() {
        // Only the else branch makes this when complete, so any unlisted index renders
        // InteractionTab. For example, classId 29 and classId -1 both reach it.
        when (classId) {
        0 -> {
            AestheticsTab()
        }
        1 -> {
            Text(stringResource(R.string.milliseconds))
        }
        2 -> {
            Text(stringResource(R.string.pref_playback_controls_position_title), style = MaterialTheme.typography.bodyLarge)
        }
        3 -> {
            Text(stringResource(R.string.pref_subtitles_search_online))
        }
        4 -> {
            // This branch and branches 14 to 18 carry a literal accessibility label, so screen
            // readers announce it. Icons whose contentDescription is null are treated as
            // decorative and are not announced.
            Icon(Icons.Filled.Refresh, contentDescription = "Reset Search", tint = MaterialTheme.colorScheme.primary)
        }
        5 -> {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        6 -> {
            Icon(Icons.Filled.Search, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
        7 -> {
            // Unlike the search icons in branches 4 and 6, this icon is drawn at 18dp and tinted
            // with onPrimaryContainer instead of primary.
            Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
        }
        8 -> {
            Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        9 -> {
            // Branches 9/10 and 19/20 render the same unlabelled 24dp minus and plus icons.
            // Branches 27 and 28 are the 18dp versions that have localised labels.
            Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        10 -> {
            Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        11 -> {
            Text(stringResource(R.string.pref_audio_pitch_correction_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
        12 -> {
            Text(stringResource(R.string.pref_audio_pitch_correction_summary), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        13 -> {
            // koinInject resolves AudioPreferences from the Koin container during composition, so
            // this branch can compose only where that type is registered. The switch callback
            // writes straight to the preference, and the shown value comes back through the state
            // collected below instead of from the callback argument.
            val audioPreferences = koinInject<AudioPreferences>()
            // The by delegation reads the value through a State, so this branch recomposes when
            // the stored preference changes.
            val pitchCorrection by audioPreferences.audioPitchCorrection.collectAsState()
            // Title and summary are the texts of branches 11 and 12
            SwitchPreference(
                pitchCorrection,
                { audioPreferences.audioPitchCorrection.set(it) },
                title = { MoreSheetContent(11)() },
                summary = { MoreSheetContent(12)() },
                modifier = Modifier.scale(0.8f),
            )
        }
        14 -> {
            Icon(Icons.Default.Close, contentDescription = "Cancel Selection", tint = MaterialTheme.colorScheme.onSurface)
        }
        15 -> {
            Icon(Icons.Default.Check, contentDescription = "Done", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        16 -> {
            Icon(Icons.Default.Close, contentDescription = "Close Search", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        17 -> {
            Icon(Icons.Default.Search, contentDescription = "Search", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        18 -> {
            Icon(Icons.Outlined.SwapVert, contentDescription = "Reorder", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        19 -> {
            Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        20 -> {
            Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        21 -> {
            Icon(Icons.Default.Search, contentDescription = null)
        }
        22 -> {
            Icon(Icons.Default.Settings, contentDescription = null)
        }
        23 -> {
            Icon(Icons.Default.MoreTime, contentDescription = null)
        }
        24 -> {
            // Gives 16dp of fixed vertical space and draws nothing.
            Spacer(modifier = Modifier.height(16.dp))
        }
        25 -> {
            Icon(
                Icons.Default.Delete,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }
        26 -> {
            // Centres the title and the add-on message horizontally, with 8dp between them and
            // 24dp of padding on every side. The vertical centring only has an effect when the
            // column gets more height than its two texts need.
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.video_quality), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
                Text(text = stringResource(R.string.video_quality_addon_outdated), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        27 -> {
            // The zoom icons take localised descriptions from string resources and are 18dp,
            // compared with the 24dp of the other plus and minus branches.
            Icon(Icons.Filled.Remove, contentDescription = stringResource(R.string.player_sheets_zoom_decrease), modifier = Modifier.size(18.dp))
        }
        28 -> {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.player_sheets_zoom_increase), modifier = Modifier.size(18.dp))
        }
        else -> {
            // Fallback for every index not matched above, negative values included.
            InteractionTab()
        }
    }
}
}
