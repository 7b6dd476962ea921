/*
 * Presents a modal sheet of four mark-as choices and, in the wrapper for videos, applies the
 * chosen one. MarkAsBottomSheet builds one MarkAsRow per state and sends every tap through a
 * single handler that reports the state and then closes the sheet. MarkVideosAsSheet supplies that
 * report as a coroutine on the caller's scope: it saves the state for the videos through
 * PlaybackStateOps and then runs onMarked.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.history.MarkAsState
import xyz.jalvator.rex.utils.media.PlaybackStateOps

/**
 * Offers the four "mark as" states for the selection: new, last played, finished or none. A
 * choice is reported to [onConfirm] first, then the sheet closes through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarkAsBottomSheet(onDismiss: () -> Unit, onConfirm: (MarkAsState) -> Unit) {
  ModalBottomSheet(onDismissRequest = onDismiss) {
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
      Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.mark_as), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
      }
      Spacer(Modifier.height(4.dp))
      // All four rows share this handler, so each one reports first and dismisses second. Swapping
      // the two calls would let onDismiss run before the caller has seen the state.
      val choose = { state: MarkAsState ->
        onConfirm(state)
        onDismiss()
      }
      MarkAsRow(Icons.Filled.NewReleases, stringResource(R.string.mark_as_new), stringResource(R.string.mark_as_new_desc)) { choose(MarkAsState.New) }
      MarkAsRow(Icons.Filled.History, stringResource(R.string.mark_as_last_played), stringResource(R.string.mark_as_last_played_desc)) {
        choose(MarkAsState.LastPlayed)
      }
      MarkAsRow(Icons.Filled.CheckCircle, stringResource(R.string.mark_as_finished), stringResource(R.string.mark_as_finished_desc)) {
        choose(MarkAsState.Finished)
      }
      MarkAsRow(Icons.Filled.Cancel, stringResource(R.string.mark_as_none), stringResource(R.string.mark_as_none_desc)) { choose(MarkAsState.None) }
    }
  }
}

/** One choice of the sheet: an icon, a label and a line describing it. */
@Composable
private fun MarkAsRow(icon: ImageVector, label: String, description: String, onClick: () -> Unit) {
  // The whole row is the tap target. clickable comes before padding in the modifier chain, so
  // touches on the 24 dp and 12 dp margins also count as taps.
  Row(
    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon has no content description because the label beside it already names the choice.
    Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
    Column(Modifier.padding(start = 16.dp)) {
      Text(label, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
      Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
  }
}

/** [MarkAsBottomSheet] for [videos]: the chosen state is saved for them on [scope], then [onMarked] runs. */
@Composable
fun MarkVideosAsSheet(videos: List<Video>, scope: CoroutineScope, onDismiss: () -> Unit, onMarked: () -> Unit) {
  val context = LocalContext.current
  // The work is launched on the caller's scope rather than one remembered here, because the sheet
  // dismisses itself right after onConfirm returns. markAs finishes before onMarked runs, and if
  // markAs throws, onMarked is skipped.
  MarkAsBottomSheet(onDismiss) { state ->
    scope.launch {
      PlaybackStateOps.markAs(context, videos, state)
      onMarked()
    }
  }
}
