/*
 * Shows the sheet the player asks for (at most one), wired to the view model and the engine: the
 * track lists select tracks, the chapter list jumps to a chapter or bookmark, the decoder list
 * switches the decoder, the speed sheet sets the speed and keeps the speed presets.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dev.vivvvek.seeker.Segment
import `is`.xyz.jalvator.MPVLib
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.components.sheets.AspectRatioSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.AudioTracksSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.DecodersSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaybackSpeedSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.SubtitleTracksSheet

@Composable
fun PlayerSheets(
  viewModel: PlayerViewModel,
  sheetShown: Sheets,
  onDismissRequest: () -> Unit,
) {
  val playerPreferences = koinInject<PlayerPreferences>()
  val subtitlePicker =
    rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
      if (uri != null) viewModel.addSubtitle(uri)
    }
  val audioPicker =
    rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
      if (uri != null) MPVLib.command("audio-add", uri.toString(), "select")
    }

  when (sheetShown) {
    Sheets.SubtitleTracks -> {
      val tracks by viewModel.subtitleTracks.collectAsState()
      SubtitleTracksSheet(
        tracks = tracks,
        onToggleTrack = { track ->
          // A selected track is switched off; another one becomes the subtitle track.
          viewModel.selectSub(if (track.isSelected) -1 else track.id)
        },
        onAddSubtitle = { subtitlePicker.launch(arrayOf("*/*")) },
        onRemoveTrack = { track -> MPVLib.command("sub-remove", track.id.toString()) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.AudioTracks -> {
      val tracks by viewModel.audioTracks.collectAsState()
      AudioTracksSheet(
        tracks = tracks,
        onSelect = { track -> viewModel.selectAudio(track.id) },
        onAddAudio = { audioPicker.launch(arrayOf("*/*")) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.Chapters -> {
      val chapterNodes by viewModel.chapters.collectAsState()
      val chapters = remember(chapterNodes) { chapterNodes.map { Segment(it.title, it.time) } }
      val bookmarks by viewModel.bookmarks.collectAsState()
      val currentChapter by MPVLib.propInt["chapter"].collectAsState()
      ChaptersSheet(
        chapters = chapters,
        bookmarks = bookmarks,
        currentChapter = currentChapter,
        onClick = { item ->
          when (item) {
            is ChapterSheetItem.ChapterItem -> viewModel.selectChapter(item.index)
            is ChapterSheetItem.BookmarkItem -> viewModel.seekToBookmark(item.bookmark)
          }
          onDismissRequest()
        },
        onAddBookmark = viewModel::addBookmark,
        onDeleteBookmark = { bookmark -> viewModel.deleteBookmark(bookmark.id) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.Decoders -> {
      val decoder by viewModel.currentDecoder.collectAsState()
      DecodersSheet(
        selectedDecoder = decoder,
        onSelect = viewModel::updateDecoder,
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.PlaybackSpeed -> {
      val speed by MPVLib.propDouble["speed"].collectAsState()
      val speedPresets by playerPreferences.speedPresets.collectAsState()
      val speedCyclePresets by playerPreferences.speedCyclePresets.collectAsState()
      val toggleCyclePreset = remember(playerPreferences) { PlayerSheetsPreferenceCallback(playerPreferences, 3) }
      val makeDefault = remember(playerPreferences) { PlayerSheetsPreferenceCallback(playerPreferences, 4) }
      PlaybackSpeedSheet(
        speed = speed?.toFloat() ?: 1f,
        onSpeedChange = viewModel::setSpeed,
        speedPresets = speedPresets.mapNotNull { it.toFloatOrNull() },
        speedCyclePresets = speedCyclePresets.mapNotNull { it.toFloatOrNull() },
        onToggleSpeedCyclePreset = { toggleCyclePreset(it) },
        onMakeDefault = { makeDefault(it) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.More ->
      MoreSheet(
        viewModel = viewModel,
        activity = viewModel.host as PlayerActivity,
        onOpenSheet = { sheet -> viewModel.sheetShown.value = sheet },
        onDismissRequest = onDismissRequest,
      )
    Sheets.AspectRatios, Sheets.VideoZoom ->
      AspectRatioSheet(
        viewModel = viewModel,
        onDismissRequest = onDismissRequest,
      )
    else -> Unit
  }
}
