/*
 * The subtitle settings panel: the look of subtitles (size, bold, italic, position, scale and the
 * text, border and background colours), each stored in the subtitle settings and sent to mpv at
 * once.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R

/** The three subtitle colours: the setting that keeps each and the mpv property that takes it. */
enum class SubColorType(
  val titleRes: Int,
  val preference: (SubtitlesPreferences) -> Preference<Int>,
  val property: String,
) {
  /**
   * Each entry's lambda picks its own Preference<Int> out of the injected SubtitlesPreferences, so
   * the panel can read and write all three colours in one loop. The string is the mpv property
   * name that receives the colour through setPropertyString.
   */
  Text(R.string.player_sheets_sub_color_text, { it.textColor }, "sub-color"),
  Border(R.string.player_sheets_sub_color_border, { it.borderColor }, "sub-border-color"),
  Background(R.string.player_sheets_sub_color_background, { it.backgroundColor }, "sub-back-color"),
}

/** An ARGB colour as mpv reads it: #AARRGGBB. */
fun toColorHexString(color: Int): String = "#%08X".format(color)

/**
 * The JvmName keeps this extension from clashing with the top-level toColorHexString(Int): both
 * would otherwise compile to a static method taking one Int in the same file class. As an example,
 * 0x80000000.toInt() comes out as "#80000000", because %X prints the negative Int's bits unsigned.
 */
@JvmName("colorHexStringOf")
fun Int.toColorHexString(): String = toColorHexString(this)

/** The colours offered for each kind. */
private val subtitleColors: List<Int> =
  listOf(0xFFFFFFFF, 0xFF000000, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFFF44336, 0x00000000, 0x80000000).map { it.toInt() }

/**
 * Each control writes its new value twice in one tap. It goes into the stored preference, which
 * recomposes the panel through collectAsState, and it goes straight to mpv, so the playing video
 * changes at once without anything reading the preference back.
 */
@Composable
fun SubtitleSettingsPanel(onDismissRequest: () -> Unit) {
  // The five values below are collected as state, so a change made anywhere re-renders the chips
  // and sliders.
  val preferences = koinInject<SubtitlesPreferences>()
  val fontSize by preferences.fontSize.collectAsState()
  val bold by preferences.bold.collectAsState()
  val italic by preferences.italic.collectAsState()
  val subPos by preferences.subPos.collectAsState()
  val subScale by preferences.subScale.collectAsState()
  // The column scrolls because the chips, sliders and three colour rows can be taller than the
  // sheet.
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.pref_subtitles)) {
    Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 24.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The new value is !bold, computed from the state captured when the chip was composed.
        // That is why the preference and mpv receive the same value.
        FilterChip(
          selected = bold,
          onClick = {
            preferences.bold.set(!bold)
            MPVLib.setPropertyBoolean("sub-bold", !bold)
          },
          label = { Text(stringResource(R.string.player_sheets_sub_typography_bold)) },
        )
        FilterChip(
          selected = italic,
          onClick = {
            preferences.italic.set(!italic)
            MPVLib.setPropertyBoolean("sub-italic", !italic)
          },
          label = { Text(stringResource(R.string.player_sheets_sub_typography_italic)) },
        )
      }
      SubtitleFontSection(preferences)
      // The slider reports floats and toInt truncates, so a drag to 12.9 stores and sends 12. The
      // allowed range is 1..100.
      LabeledSlider(stringResource(R.string.player_sheets_sub_typography_font_size), fontSize.toFloat(), 1f..100f, fontSize.toString()) {
        preferences.fontSize.set(it.toInt())
        MPVLib.setPropertyInt("sub-font-size", it.toInt())
      }
      // The value is truncated the same way as font size, within 0..150.
      LabeledSlider(stringResource(R.string.player_sheets_sub_position), subPos.toFloat(), 0f..150f, subPos.toString()) {
        preferences.subPos.set(it.toInt())
        MPVLib.setPropertyInt("sub-pos", it.toInt())
      }
      // Scale is stored and sent unrounded; only the label rounds. For example, 1.234 shows as
      // "1.23" while mpv gets 1.234.
      LabeledSlider(stringResource(R.string.player_sheets_sub_scale), subScale, 0f..5f, "%.2f".format(subScale)) {
        preferences.subScale.set(it)
        MPVLib.setPropertyFloat("sub-scale", it)
      }
      // collectAsState is called inside the loop. This stays stable across recompositions only
      // because entries is a fixed list in a fixed order.
      SubColorType.entries.forEach { type ->
        val preference = type.preference(preferences)
        val current by preference.collectAsState()
        Text(stringResource(type.titleRes), style = MaterialTheme.typography.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
          // A swatch is marked with the thick border only on exact Int equality. A stored colour
          // that is not in subtitleColors leaves every swatch thin. The 0x00000000 swatch is fully
          // transparent, so only its border shows.
          subtitleColors.forEach { color ->
            Box(
              modifier =
                Modifier
                  .size(28.dp)
                  .background(Color(color), CircleShape)
                  .border(if (current == color) 3.dp else 1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                  .clickable {
                    preference.set(color)
                    // mpv takes the colour as #AARRGGBB text, for example 0xFF2196F3 becomes
                    // "#FF2196F3".
                    MPVLib.setPropertyString(type.property, color.toColorHexString())
                  },
            )
          }
        }
      }
    }
  }
}

/**
 * This slider is internal so that VideoSettingsPanel can reuse it. The caller formats valueText
 * itself, so each use decides its own rounding.
 */
@Composable
internal fun LabeledSlider(
  label: String,
  value: Float,
  range: ClosedFloatingPointRange<Float>,
  valueText: String,
  onChange: (Float) -> Unit,
) {
  Column {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Text(label, style = MaterialTheme.typography.bodyMedium)
      Text(valueText, style = MaterialTheme.typography.bodyMedium)
    }
    // coerceIn affects only the drawn thumb. A stored value outside the range sits at the edge,
    // unchanged, until the user drags. onChange receives the raw float, with no step or rounding.
    Slider(value = value.coerceIn(range), onValueChange = onChange, valueRange = range)
  }
}

/** How mpv draws the frame of subtitle text: [value] is what sub-border-style takes. */
enum class SubtitlesBorderStyle(val value: String, val titleRes: Int) {
  OutlineAndShadow("outline-and-shadow", R.string.player_sheets_sub_border_outline_and_shadow),
  OpaqueBox("opaque-box", R.string.player_sheets_sub_border_opaque_box),
  BackgroundBox("background-box", R.string.player_sheets_sub_border_background_box),
}

/** This ARGB colour with the given channels (0..255) replaced. */
fun Int.copyAsArgb(
  alphaComponent: Int = (this ushr 24) and 0xFF,
  redComponent: Int = (this shr 16) and 0xFF,
  greenComponent: Int = (this shr 8) and 0xFF,
  blueComponent: Int = this and 0xFF,
): Int = (alphaComponent shl 24) or (redComponent shl 16) or (greenComponent shl 8) or blueComponent
