/*
 * The codec information screen, opened from the decoder settings: the device's decoders as
 * grouped cards (name, format and MIME type, hardware or software, largest video size), filtered
 * by chips for all, video, audio or hardware-only codecs.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * A single screen object with no stored state; the filter lives in Compose state inside Content.
 */
@Serializable
object CodecInformationScreen : Screen {
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    // The decoder list is queried once, when the screen enters composition, and is not queried
    // again when the filter changes.
    val codecs = remember { CodecUtils.getDeviceCodecs() }
    // Starts on ALL; the chosen filter is lost when the screen leaves composition.
    var filter by remember { mutableStateOf(CodecFilter.ALL) }
    // Recomputed on each recomposition from the remembered list, so changing the filter only
    // filters again.
    val shown =
      codecs.filter {
        when (filter) {
          CodecFilter.ALL -> true
          CodecFilter.VIDEO -> it.isVideo
          // Audio is anything not video, so a decoder for any other MIME type also lands here.
          CodecFilter.AUDIO -> !it.isVideo
          // Hardware-only mixes video and audio decoders, in the list's own order.
          CodecFilter.HW_ONLY -> it.isHardware
        }
      }
    val surface = MaterialTheme.colorScheme.surface
    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_decoder_codec_info_title),
      onBack = { backStack.navigateBack() },
    ) { modifier ->
      LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = LocalNavigationBarHeight.current + 16.dp),
        verticalArrangement = Arrangement.spacedBy(3.dp),
      ) {
        // The chip row is the list's first item, so it scrolls away with the codecs.
        item {
          Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((value, label) in listOf(CodecFilter.ALL to "All", CodecFilter.VIDEO to "Video", CodecFilter.AUDIO to "Audio", CodecFilter.HW_ONLY to "HW only")) {
              // A chip is selected when its value equals the current filter; tapping it sets the
              // filter, which recomputes shown.
              FilterChip(selected = filter == value, onClick = { filter = value }, label = { Text(label) })
            }
          }
        }
        // Items carry no key, so they are matched by position when the filter changes.
        itemsIndexed(shown) { index, codec ->
          val position =
            when {
              // A single result is checked first, because index 0 would otherwise make it FIRST;
              // three results go FIRST, MIDDLE, LAST.
              shown.size == 1 -> GroupPosition.ONLY
              index == 0 -> GroupPosition.FIRST
              index == shown.size - 1 -> GroupPosition.LAST
              else -> GroupPosition.MIDDLE
            }
          GroupedPreferenceCard(position, containerColor = surface) {
            Column(Modifier.padding(16.dp)) {
              Text(codec.name, style = MaterialTheme.typography.titleSmall)
              // The common name and the raw MIME type, for example "H.264 / AVC · video/avc".
              Text(
                "${codec.formatName} · ${codec.mimeType}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.outline,
              )
              // maxResolution is null for audio or when capabilities could not be read, and
              // listOfNotNull drops it: "Software" alone, or "Hardware · up to 3840x2160".
              Text(
                listOfNotNull(if (codec.isHardware) "Hardware" else "Software", codec.maxResolution?.let { "up to $it" })
                  .joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
              )
            }
          }
        }
      }
    }
  }
}
