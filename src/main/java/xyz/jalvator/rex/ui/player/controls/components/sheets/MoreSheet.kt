/*
 * The more sheet: the buttons the layout puts in the more sheet (sleep timer, A-B loop,
 * background playback, frame navigation, flips, ...) as labelled buttons, the Anime4K modes and
 * qualities when Anime4K is on in settings, and the entries that open the video filters, subtitle
 * settings and delay panels.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.vivvvek.seeker.Segment
import `is`.xyz.jalvator.MPVLib
import org.koin.compose.koinInject
import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.PlayerLayoutOps
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.RenderPlayerButton

/**
 * All state is read here as Compose state, so a change to a preference or player property
 * recomposes the sheet. Buttons and entries that lead to a panel close the sheet through
 * openPanel.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MoreSheet(
  viewModel: PlayerViewModel,
  activity: PlayerActivity,
  onOpenSheet: (Sheets) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // Both preference holders come from Koin. Their values are collected below, so a settings change
  // shows here without reopening the sheet.
  val appearancePreferences = koinInject<AppearancePreferences>()
  val decoderPreferences = koinInject<DecoderPreferences>()
  val enableAnime4K by decoderPreferences.enableAnime4K.collectAsState()
  val moreSheetControls by appearancePreferences.moreSheetControls.collectAsState()
  val hideBackground by appearancePreferences.hidePlayerButtonsBackground.collectAsState()
  // The stored comma-separated list is parsed on every recomposition, not remembered. The buttons
  // appear in the order the string lists them.
  val buttons = PlayerLayoutOps.parseCsv(moreSheetControls)
  val mediaTitle by viewModel.mediaTitle.collectAsState()
  val chapterNodes by viewModel.chapters.collectAsState()
  // Keyed on chapterNodes, the Segment list is rebuilt only when the chapter list changes. Between
  // other recompositions, RenderPlayerButton gets the same list instance.
  val chapters = remember(chapterNodes) { chapterNodes.map { Segment(it.title, it.time) } }
  val decoder by viewModel.currentDecoder.collectAsState()
  val aspect by viewModel.videoAspect.collectAsState()
  // These properties can be null before the player reports them. A null speed counts as 1.0, so it
  // is not flagged as changed and is passed as 1f. A null zoom is passed as 0f.
  val speed by MPVLib.propDouble["speed"].collectAsState()
  val currentChapter by MPVLib.propInt["chapter"].collectAsState()
  val videoZoom by MPVLib.propDouble["video-zoom"].collectAsState()
  // onDismissRequest runs before panelShown is set, so the sheet closes and the panel then shows.
  // Both the buttons and the four entries below go through this path.
  val openPanel: (Panels) -> Unit = { panel ->
    onDismissRequest()
    viewModel.panelShown.value = panel
  }

  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.more_options)) {
    // The column scrolls vertically because the buttons, the Anime4K rows and the entries together
    // can be taller than the sheet.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
      FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // Each button sits in a Box tagged with its id, so UI tests can find it by that tag.
        buttons.forEach { button ->
          Box(modifier = Modifier.testTag(button.id)) {
          // Buttons here always render as in portrait, with labels, at 40 dp, whatever the device
          // orientation. Their back action closes this sheet.
          RenderPlayerButton(
            button = button,
            chapters = chapters,
            currentChapter = currentChapter,
            isPortrait = true,
            isSpeedNonOne = (speed ?: 1.0) != 1.0,
            currentZoom = videoZoom?.toFloat() ?: 0f,
            aspect = aspect,
            mediaTitle = mediaTitle,
            hideBackground = hideBackground,
            decoder = decoder,
            playbackSpeed = speed?.toFloat() ?: 1f,
            onBackPress = onDismissRequest,
            onOpenSheet = onOpenSheet,
            onOpenPanel = openPanel,
            viewModel = viewModel,
            activity = activity,
            buttonSize = 40.dp,
            showLabels = true,
          )
          }
        }
      }
      // The Anime4K title and chip rows are composed only while the decoder preference is on.
      if (enableAnime4K) Anime4KControls(viewModel, decoderPreferences)
      // Each entry closes the sheet and opens its panel through openPanel.
      MoreSheetEntry(stringResource(R.string.player_sheets_filters_title)) { openPanel(Panels.VideoFilters) }
      MoreSheetEntry(stringResource(R.string.pref_subtitles)) { openPanel(Panels.SubtitleSettings) }
      MoreSheetEntry(stringResource(R.string.player_sheets_sub_delay_card_delay)) { openPanel(Panels.SubtitleDelay) }
      MoreSheetEntry(stringResource(R.string.player_sheets_audio_delay_card_title)) { openPanel(Panels.AudioDelay) }
    }
  }
}

/** The Anime4K modes, then the qualities, as chips; the engine's shaders follow a tap. */
@Composable
private fun Anime4KControls(viewModel: PlayerViewModel, decoderPreferences: DecoderPreferences) {
  val context = LocalContext.current
  val anime4kManager = koinInject<Anime4KManager>()
  val scope = rememberCoroutineScope()
  // These stay State objects rather than delegated values, because the chip builders take the
  // State itself.
  val modeState = decoderPreferences.anime4kMode.collectAsState()
  val qualityState = decoderPreferences.anime4kQuality.collectAsState()
  // Anime4K upscales pictures up to full HD; a taller one gets nothing from it
  val height by MPVLib.propInt["video-params/h"].collectAsState()
  // A null height counts as 0, so it is not high-res. For example, 2160 gives true and 1080 gives
  // false; only heights above 1080 pass. Both chip builders receive this flag.
  val isHighRes = (height ?: 0) > 1080
  // Reads the mode preference at call time and matches it by enum name; a missing or unknown name
  // falls back to OFF. It shows that mode's title as on-screen text, also when the quality is the
  // value that changed.
  val onAnime4KChanged: () -> Unit = {
    val mode = Anime4KManager.Mode.entries.firstOrNull { it.name == decoderPreferences.anime4kMode.get() } ?: Anime4KManager.Mode.OFF
    viewModel.playerUpdate.value = PlayerUpdates.ShowText(context.getString(mode.titleRes))
  }
  // modeChip is invoked below with the row's item scope and the entry's index, once per mode.
  val modeChip = Anime4KModeChip(Anime4KManager.Mode.entries, isHighRes, decoderPreferences, scope, anime4kManager, onAnime4KChanged, modeState)
  // Unlike the mode chips, the quality chips also receive the current mode's state.
  val qualityChip =
    Anime4KQualityChip(Anime4KManager.Quality.entries, isHighRes, decoderPreferences, scope, anime4kManager, onAnime4KChanged, qualityState, modeState)
  Text(
    stringResource(R.string.pref_anime4k_title),
    style = MaterialTheme.typography.titleSmall,
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp),
  )
  val rowPadding = PaddingValues(horizontal = 16.dp)
  // Both rows have exactly one item per enum entry, so an index always maps to an existing mode or
  // quality.
  LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    items(Anime4KManager.Mode.entries.size) { modeChip(this, it) }
  }
  LazyRow(contentPadding = rowPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    items(Anime4KManager.Quality.entries.size) { qualityChip(this, it) }
  }
}

@Composable
private fun MoreSheetEntry(title: String, onClick: () -> Unit) {
  // Padding comes after clickable, so the whole padded full-width area responds to a tap.
  Text(
    title,
    style = MaterialTheme.typography.bodyLarge,
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
  )
}
