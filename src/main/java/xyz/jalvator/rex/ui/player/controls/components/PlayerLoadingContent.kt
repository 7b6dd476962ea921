/*
 * What the loading indicator shows: a spinner, with the cache fill in percent under it while
 * playback waits for the cache (the spinner turns only while [animateCacheStallIcon]).
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PlayerLoadingContent(
  state: PlayerLoadingState,
  animateCacheStallIcon: Boolean,
) {
  Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
    if (state.isCacheStall && !animateCacheStallIcon) {
      CircularProgressIndicator(progress = { (state.percent ?: 0) / 100f }, modifier = Modifier.size(48.dp))
    } else {
      CircularProgressIndicator(modifier = Modifier.size(48.dp))
    }
    if (state.isCacheStall && state.percent != null) {
      Text("${state.percent}%", color = Color.White, style = MaterialTheme.typography.labelMedium)
    }
  }
}
