/*
 * Renders one chip for the Anime4K mode at a given list position. It marks the chip selected from
 * the shared mode-name state, and it forwards taps, together with the preferences, scope, manager
 * and change callback, to Anime4KModeSelected.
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

// Lazy list item content: one filter chip per Anime4K mode, disabled for high-resolution video.
internal class Anime4KModeChip(
  val items: EnumEntries<Anime4KManager.Mode>,
  val isHighRes: Boolean,
  val decoderPreferences: DecoderPreferences,
  val scope: CoroutineScope,
  val anime4kManager: Anime4KManager,
  val onAnime4KChanged: () -> Unit,
  val anime4kModeState: State<String>,
) {
  @Composable
  operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
  ) {
    // index must lie within items, or this lookup throws.
    val mode = this.items[index]
    // Selection works by matching names, so the state must hold the enum constant's exact name.
    val isSelected = this.anime4kModeState.value == mode.name
    // These are copied to locals so the click lambda captures these values and not the whole
    // instance.
    val decoderPreferences = this.decoderPreferences
    val scope = this.scope
    val anime4kManager = this.anime4kManager
    val onAnime4KChanged = this.onAnime4KChanged
    FilterChip(
      selected = isSelected,
      onClick = {
        Anime4KModeSelected(
          decoderPreferences,
          mode,
          scope,
          anime4kManager,
          onAnime4KChanged,
        )
      },
      label = { Text(mode.name) },
      enabled = !this.isHighRes,
    )
  }
}
