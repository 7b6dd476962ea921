/*
 * The aspect ratio sheet: how the video fills the screen (fit, crop, stretch) and the usual
 * picture ratios (a custom ratio replaces the fill mode); "reset" goes back to the file's own
 * ratio and removes any zoom.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** The picture ratios offered. */
val aspectRatioPresets: List<AspectRatio> =
  listOf(
    AspectRatio("16:9", 16.0 / 9.0, false),
    AspectRatio("4:3", 4.0 / 3.0, false),
    AspectRatio("21:9", 21.0 / 9.0, false),
    AspectRatio("2.35:1", 2.35, false),
    AspectRatio("1:1", 1.0, false),
  )

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AspectRatioSheet(
  viewModel: PlayerViewModel,
  onDismissRequest: () -> Unit,
) {
  val aspect by viewModel.videoAspect.collectAsState()
  val customRatio by viewModel.currentAspectRatio.collectAsState()
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.player_sheets_aspect_ratio_title)) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        VideoAspect.entries.forEach { entry ->
          FilterChip(
            selected = entry == aspect,
            onClick = { viewModel.changeVideoAspect(entry) },
            label = { Text(stringResource(aspectTitle(entry))) },
          )
        }
      }
      Text(stringResource(R.string.player_sheets_aspect_ratio_presets))
      FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        aspectRatioPresets.forEach { ratio ->
          FilterChip(
            selected = abs(customRatio - ratio.ratio) < 0.01,
            onClick = { viewModel.setCustomAspectRatio(ratio.ratio) },
            label = { Text(ratio.label) },
          )
        }
      }
      TextButton(
        onClick = {
          viewModel.changeVideoAspect(aspect)
          viewModel.resetZoom()
        },
      ) { Text(stringResource(R.string.generic_reset)) }
    }
  }
}

private fun aspectTitle(aspect: VideoAspect): Int =
  when (aspect) {
    VideoAspect.Crop -> R.string.player_aspect_crop
    VideoAspect.Fit -> R.string.player_aspect_fit
    VideoAspect.Stretch -> R.string.player_aspect_stretch
  }
