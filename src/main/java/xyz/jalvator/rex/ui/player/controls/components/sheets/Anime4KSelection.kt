/*
 * The Anime4K chips' taps in the more sheet: the chosen mode or quality is stored, the engine's
 * shaders are set for the stored pair, and the sheet is told.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.preference.Preference

internal fun Anime4KModeSelected(decoderPreferences: DecoderPreferences, mode: Anime4KManager.Mode, scope: CoroutineScope, anime4kManager: Anime4KManager, onAnime4KChanged: () -> Unit) =
  anime4KSelected(decoderPreferences, decoderPreferences.anime4kMode, mode.name, scope, anime4kManager, onAnime4KChanged)

internal fun Anime4KQualitySelected(decoderPreferences: DecoderPreferences, quality: Anime4KManager.Quality, scope: CoroutineScope, anime4kManager: Anime4KManager, onAnime4KChanged: () -> Unit) =
  anime4KSelected(decoderPreferences, decoderPreferences.anime4kQuality, quality.name, scope, anime4kManager, onAnime4KChanged)

private fun anime4KSelected(
  decoderPreferences: DecoderPreferences,
  preference: Preference<String>,
  name: String,
  scope: CoroutineScope,
  anime4kManager: Anime4KManager,
  onAnime4KChanged: () -> Unit,
) {
  preference.set(name)
  scope.launch {
    anime4kManager.apply(decoderPreferences.anime4kMode.get(), decoderPreferences.anime4kQuality.get())
    onAnime4KChanged()
  }
}
