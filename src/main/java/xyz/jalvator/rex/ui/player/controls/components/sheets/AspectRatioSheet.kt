/*
 * The aspect ratio sheet: how the video fills the screen (fit, crop, stretch) and the usual
 * picture ratios (a custom ratio replaces the fill mode); "reset" goes back to the file's own
 * ratio and removes any zoom. Below them the zoom and pan controls.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.pow
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlayerPreferences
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
  // aspect is the selected fill mode. customRatio is the numeric ratio that the preset chips are
  // compared against.
  val aspect by viewModel.videoAspect.collectAsState()
  val customRatio by viewModel.currentAspectRatio.collectAsState()
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.player_sheets_aspect_ratio_title)) {
    Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // One chip per VideoAspect entry, marked by plain equality with the current mode.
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
        // A preset is marked when the current ratio is within 0.01 of it. For example, 1.78 lights
        // 16:9 (1.7778). 21:9 (2.3333) and 2.35 differ by about 0.0167, so no single value lights
        // both.
        aspectRatioPresets.forEach { ratio ->
          FilterChip(
            selected = abs(customRatio - ratio.ratio) < 0.01,
            onClick = { viewModel.setCustomAspectRatio(ratio.ratio) },
            label = { Text(ratio.label) },
          )
        }
      }
      // Reset passes the mode that is already selected back to changeVideoAspect, re-applying it
      // rather than switching mode, and then clears zoom through resetZoom.
      TextButton(
        onClick = {
          viewModel.changeVideoAspect(aspect)
          viewModel.resetZoom()
        },
      ) { Text(stringResource(R.string.generic_reset)) }
      HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f))
      // ZoomAndPan emits its items straight into this Column, so they take its 12dp spacing.
      ZoomAndPan(viewModel)
    }
  }
}

/**
 * Zoom and pan: the advanced-zoom switch, then a zoom per axis (with a reset once either is not
 * 1x) or one zoom exponent slider (0.5x to 8x), then the horizontal and vertical offset sliders.
 * Each value has a reset icon while it is not at rest.
 */
@Composable
private fun ZoomAndPan(viewModel: PlayerViewModel) {
  val playerPreferences = koinInject<PlayerPreferences>()
  // The switch writes both the view model's flow, which drives this UI, and the stored preference,
  // so the choice outlasts the sheet.
  val advancedZoom by viewModel._advancedZoomEnabled.collectAsState()
  val zoom by viewModel.videoZoom.collectAsState()
  val scaleX by viewModel.videoScaleX.collectAsState()
  val scaleY by viewModel.videoScaleY.collectAsState()
  val panX by viewModel.videoPanX.collectAsState()
  val panY by viewModel.videoPanY.collectAsState()
  Text(stringResource(R.string.player_sheets_aspect_ratio_manual_zoom_pan_title), style = MaterialTheme.typography.titleMedium)
  Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    Switch(
      checked = advancedZoom,
      onCheckedChange = {
        viewModel._advancedZoomEnabled.value = it
        playerPreferences.advancedZoomEnabled.set(it)
      },
      modifier = Modifier.scale(0.8f),
    )
    Spacer(modifier = Modifier.width(12.dp))
    Column {
      Text(
        stringResource(R.string.player_sheets_aspect_ratio_advanced_zoom_toggle),
        color = if (advancedZoom) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
      Text(
        stringResource(R.string.player_sheets_aspect_ratio_advanced_zoom_description),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }
  // Advanced mode edits the two axis scales, within 0.25..4 by default. Otherwise zoom is an
  // exponent of two: -1..3 maps to 2^-1 = 0.5x up to 2^3 = 8x, and zoom 1.5 is labelled about
  // 2.83x.
  if (advancedZoom) {
    AdvancedZoomAxisControl(
      stringResource(R.string.player_sheets_aspect_ratio_horizontal_zoom_value, scaleX), scaleX, viewModel::setVideoScaleX,
      stringResource(R.string.player_sheets_aspect_ratio_decrease_horizontal_zoom),
      stringResource(R.string.player_sheets_aspect_ratio_increase_horizontal_zoom),
      stringResource(R.string.player_sheets_aspect_ratio_reset_horizontal_zoom),
    )
    AdvancedZoomAxisControl(
      stringResource(R.string.player_sheets_aspect_ratio_vertical_zoom_value, scaleY), scaleY, viewModel::setVideoScaleY,
      stringResource(R.string.player_sheets_aspect_ratio_decrease_vertical_zoom),
      stringResource(R.string.player_sheets_aspect_ratio_increase_vertical_zoom),
      stringResource(R.string.player_sheets_aspect_ratio_reset_vertical_zoom),
    )
    // The extra reset button appears as soon as either axis is not exactly 1f, and calls the same
    // resetZoom used by the main reset.
    if (scaleX != 1f || scaleY != 1f) {
      Button(onClick = viewModel::resetZoom) { Text(stringResource(R.string.player_sheets_aspect_ratio_reset_advanced_zoom)) }
    }
  } else {
    // The reset icon sends 0, and 2^0 = 1x, so it returns to no zoom. Every change passes
    // showUpdate = true.
    SliderWithReset(
      stringResource(R.string.player_sheets_aspect_ratio_zoom_value, 2.0.pow(zoom.toDouble())), zoom, -1f..3f,
      stringResource(R.string.player_sheets_aspect_ratio_reset_zoom),
    ) { viewModel.setVideoZoom(it, showUpdate = true) }
  }
  // setVideoPan takes both axes, so each pan slider passes the other axis's current value
  // unchanged. Both pan sliders share one reset description.
  SliderWithReset(
    stringResource(R.string.player_sheets_aspect_ratio_horizontal_offset_value, panX), panX, -1f..1f,
    stringResource(R.string.player_sheets_aspect_ratio_reset_pan),
  ) { viewModel.setVideoPan(it, panY) }
  SliderWithReset(
    stringResource(R.string.player_sheets_aspect_ratio_vertical_offset_value, panY), panY, -1f..1f,
    stringResource(R.string.player_sheets_aspect_ratio_reset_pan),
  ) { viewModel.setVideoPan(panX, it) }
}

/** A value's label with a reset icon (while the value is not 0) above its slider. */
@Composable
private fun SliderWithReset(
  label: String,
  value: Float,
  range: ClosedFloatingPointRange<Float>,
  resetDescription: String,
  onValueChange: (Float) -> Unit,
) {
  // 0 is the rest value for every slider built here. The reset icon shows only while the value
  // differs from 0f, and it sends exactly 0f.
  Column(modifier = Modifier.fillMaxWidth()) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
      Text(label, style = MaterialTheme.typography.bodyMedium)
      if (value != 0f) {
        IconButton(onClick = { onValueChange(0f) }, modifier = Modifier.size(24.dp)) {
          Icon(Icons.Filled.RestartAlt, contentDescription = resetDescription)
        }
      }
    }
    // Unlike LabeledSlider, the value is not clamped before it is handed to the Slider.
    Slider(value = value, onValueChange = onValueChange, valueRange = range, modifier = Modifier.fillMaxWidth())
  }
}

/** One axis of the advanced zoom: its value, and buttons that step it down and up and reset it to 1x. */
@Composable
fun AdvancedZoomAxisControl(
  label: String,
  value: Float,
  onValueChange: (Float) -> Unit,
  decreaseDescription: String,
  increaseDescription: String,
  resetDescription: String,
  modifier: Modifier = Modifier,
  range: ClosedFloatingPointRange<Float> = 0.25f..4f,
  step: Float = 0.05f,
) {
  // Each step is clamped into range. For example, 3.98 + 0.05 = 4.03 becomes 4.0, and 0.27 - 0.05
  // = 0.22 becomes 0.25. The reset sends 1f directly, which lies inside the default range.
  Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
    Text(label, style = MaterialTheme.typography.bodyMedium)
    Row(verticalAlignment = Alignment.CenterVertically) {
      IconButton(onClick = { onValueChange((value - step).coerceIn(range)) }) { Icon(Icons.Filled.Remove, contentDescription = decreaseDescription) }
      IconButton(onClick = { onValueChange((value + step).coerceIn(range)) }) { Icon(Icons.Filled.Add, contentDescription = increaseDescription) }
      IconButton(onClick = { onValueChange(1f) }) { Icon(Icons.Filled.RestartAlt, contentDescription = resetDescription) }
    }
  }
}

/**
 * The when is exhaustive over VideoAspect, so a new entry will not compile until it gets a title
 * here.
 */
private fun aspectTitle(aspect: VideoAspect): Int =
  when (aspect) {
    VideoAspect.Crop -> R.string.player_aspect_crop
    VideoAspect.Fit -> R.string.player_aspect_fit
    VideoAspect.Stretch -> R.string.player_aspect_stretch
  }
