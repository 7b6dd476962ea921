/*
 * The video settings panel: the picture filters (brightness, contrast, saturation, gamma, hue),
 * each kept in the decoder settings and sent to mpv's equalizer property of the same name, and the
 * mirror and vertical flip of the picture.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.PlayerActivity

/** A picture filter: its title, the setting that keeps it and mpv's property (-100..100). */
enum class VideoFilters(
  val titleRes: Int,
  val preference: (DecoderPreferences) -> Preference<Int>,
  val mpvProperty: String,
) {
  /**
   * As with the subtitle colours, each lambda selects this filter's Preference<Int> from
   * DecoderPreferences. The string names the mpv property the value is sent to.
   */
  BRIGHTNESS(R.string.player_sheets_filters_brightness, { it.brightnessFilter }, "brightness"),
  CONTRAST(R.string.player_sheets_filters_contrast, { it.contrastFilter }, "contrast"),
  SATURATION(R.string.player_sheets_filters_saturation, { it.saturationFilter }, "saturation"),
  GAMMA(R.string.player_sheets_filters_gamma, { it.gammaFilter }, "gamma"),
  HUE(R.string.player_sheets_filters_hue, { it.hueFilter }, "hue"),
}

@Composable
fun VideoSettingsPanel(onDismissRequest: () -> Unit) {
  val preferences = koinInject<DecoderPreferences>()
  // viewModel is non-null only when the composition's LocalContext is itself a PlayerActivity.
  // With any other context, the mirror and flip row is skipped while the filter sliders still
  // work.
  val viewModel = (androidx.compose.ui.platform.LocalContext.current as? PlayerActivity)?.viewModel
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.player_sheets_filters_title)) {
    Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      if (viewModel != null) {
        // Mirror and flip state comes from the view model. Their chips call its toggle methods
        // instead of writing to mpv here, unlike the filters below.
        val isMirrored by viewModel.isMirrored.collectAsState()
        val isVerticalFlipped by viewModel.isVerticalFlipped.collectAsState()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          FilterChip(selected = isMirrored, onClick = viewModel::toggleMirroring, label = { Text(stringResource(R.string.mirror)) })
          FilterChip(selected = isVerticalFlipped, onClick = viewModel::toggleVerticalFlip, label = { Text(stringResource(R.string.flip_vertical)) })
        }
      }
      // collectAsState runs once per filter inside the loop. That relies on entries keeping a
      // fixed order.
      VideoFilters.entries.forEach { filter ->
        val preference = filter.preference(preferences)
        val value by preference.collectAsState()
        // toInt truncates toward zero, so -12.7 becomes -12 and 12.7 becomes 12, both in the
        // preference and in mpv.
        LabeledSlider(stringResource(filter.titleRes), value.toFloat(), -100f..100f, value.toString()) {
          preference.set(it.toInt())
          MPVLib.setPropertyInt(filter.mpvProperty, it.toInt())
        }
      }
      // Reset writes 0 to every filter, preference first and then mpv, entry by entry. Mirror and
      // flip are left as they are.
      TextButton(
        onClick = {
          VideoFilters.entries.forEach {
            it.preference(preferences).set(0)
            MPVLib.setPropertyInt(it.mpvProperty, 0)
          }
        },
      ) { Text(stringResource(R.string.generic_reset)) }
    }
  }
}
