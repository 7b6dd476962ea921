/*
 * Renders one chip for the Anime4K quality at a given list position. It marks the chip selected
 * when its name equals the shared quality state, and it forwards taps, with preferences, scope,
 * manager and callback, to Anime4KQualitySelected. It also reads the mode state, which ties each
 * chip's enabled flag to the current mode.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.preferences.DecoderPreferences

// Lazy list item content: one filter chip per Anime4K quality, enabled only while a mode is active
// and the video is not high resolution.
internal class Anime4KQualityChip(
  val items: EnumEntries<Anime4KManager.Quality>,
  val isHighRes: Boolean,
  val decoderPreferences: DecoderPreferences,
  val scope: CoroutineScope,
  val anime4kManager: Anime4KManager,
  val onAnime4KChanged: () -> Unit,
  val anime4kQualityState: State<String>,
  val anime4kModeState: State<String>,
) {
  @Composable
  operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
  ) {
    // index must lie within items, or this lookup throws.
    val quality = this.items[index]
    val isSelected = this.anime4kQualityState.value == quality.name
    // A mode state of "OFF", or any high-resolution video, disables every quality chip. For
    // example, mode "OFF" with isHighRes false still gives false.
    val isEnabled = this.anime4kModeState.value != "OFF" && !this.isHighRes
    val decoderPreferences = this.decoderPreferences
    val scope = this.scope
    val anime4kManager = this.anime4kManager
    val onAnime4KChanged = this.onAnime4KChanged
    FilterChip(
      selected = isSelected,
      onClick = {
        Anime4KQualitySelected(
          decoderPreferences,
          quality,
          scope,
          anime4kManager,
          onAnime4KChanged,
        )
      },
      label = { Text(quality.name) },
      enabled = isEnabled,
    )
  }
}
