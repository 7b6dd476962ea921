/*
 * Shows the sheet the player asks for (at most one), wired to the view model and the engine: the
 * track lists select tracks, the chapter list jumps to a chapter or bookmark, the decoder list
 * switches the decoder, the speed sheet sets the speed and keeps the speed presets; the sleep
 * timer, frame navigation, playlist and online subtitle search sheets act through the view model.
 */
package xyz.jalvator.rex.ui.player.controls

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dev.vivvvek.seeker.Segment
import `is`.xyz.jalvator.MPVLib
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModelCallback
import xyz.jalvator.rex.ui.player.launchFrameInfoOverlay
import xyz.jalvator.rex.ui.player.Sheets
import xyz.jalvator.rex.ui.player.controls.components.sheets.AspectRatioSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.AudioTracksSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChapterSheetItem
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.DecodersSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.FrameNavigationSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.OnlineSubtitleSearchSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaybackSpeedSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.SleepTimerSheet
import xyz.jalvator.rex.ui.player.controls.components.sheets.SubtitleTracksSheet

/**
 * A composable that shows one player sheet, chosen by a when over sheetShown. Each branch turns
 * StateFlows from the view model, its subtitle manager, MPV property flows or player preferences
 * into Compose state with collectAsState, so the sheet recomposes whenever those values change.
 * User actions go back to the view model, to callback objects built from it, or straight to MPV
 * commands. Any other sheet value renders nothing. The two document launchers are set up before
 * the when, and the subtitle and audio branches use them to pick files.
 */
@Composable
fun PlayerSheets(
  viewModel: PlayerViewModel,
  sheetShown: Sheets,
  onDismissRequest: () -> Unit,
) {
  // Preferences are injected through Koin; only the playback speed branch reads them.
  val playerPreferences = koinInject<PlayerPreferences>()
  // A null uri means the picker was closed without a choice, so nothing is added; otherwise the
  // document goes to the view model's addSubtitle.
  val subtitlePicker =
    rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
      if (uri != null) viewModel.addSubtitle(uri)
    }
  // The audio file goes straight to MPV's audio-add command with the select flag, so it becomes
  // the active audio track at once instead of passing through the view model.
  val audioPicker =
    rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
      if (uri != null) MPVLib.command("audio-add", uri.toString(), "select")
    }

  when (sheetShown) {
    Sheets.SubtitleTracks -> {
      // Collecting the track list as state makes the sheet redraw whenever MPV's subtitle tracks
      // change, for example after sub-remove.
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
        onSearchOnline = remember(viewModel) { PlayerSheetsLambda0({ viewModel.sheetShown.value = it as Sheets }, 0) },
      )
    }
    Sheets.OnlineSubtitleSearch -> {
      // Every value below is a separate flow on the manager, collected one by one so the search
      // sheet redraws as each part of a search finishes.
      val manager = viewModel._subtitleManager
      val mediaTitle by viewModel.mediaTitle.collectAsState()
      val results by manager._mediaSearchResults.collectAsState()
      val show by manager._selectedTvShow.collectAsState()
      val season by manager._selectedSeason.collectAsState()
      val episodes by manager._seasonEpisodes.collectAsState()
      val episode by manager._selectedEpisode.collectAsState()
      val subtitles by manager._wyzieSearchResults.collectAsState()
      val searching by manager._isSearching.collectAsState()
      val hasSearched by manager._hasSearched.collectAsState()
      val error by manager._searchError.collectAsState()
      // The view model's callbacks: 17 searches a query (none when it is blank), 10 picks a film or
      // series, 11 a season, 12 an episode, 16 downloads a subtitle and loads it.
      val call = remember(viewModel) { { id: Int, value: Any? -> PlayerViewModelCallback(viewModel, id)(value) } }
      // Season and episode selection arrive as numbers and are mapped back to objects: picking
      // season 2 passes the first season whose season_number is 2. If there is no show, or no
      // entry has that number, no callback is made. The result lists are copied into immutable
      // lists on each recomposition.
      OnlineSubtitleSearchSheet(
        mediaTitle = mediaTitle,
        onQueryChange = { call(17, it) },
        results = results.toImmutableList(),
        onResultClick = { call(10, it) },
        details = show,
        season = season,
        onSeasonSelected = { number -> show?.seasons?.firstOrNull { it.season_number == number }?.let { call(11, it) } },
        episodes = episodes.toImmutableList(),
        episode = episode,
        onEpisodeSelected = { number -> episodes.firstOrNull { it.episode_number == number }?.let { call(12, it) } },
        subtitles = subtitles.toImmutableList(),
        onDownload = { call(16, it) },
        isSearching = searching,
        hasSearched = hasSearched,
        error = error,
        onReset = remember(viewModel) { PlayerSheetsLambda6(viewModel, 2) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.AudioTracks -> {
      val tracks by viewModel.audioTracks.collectAsState()
      // A track is selected by its id; the add button opens the audio document picker set up
      // above.
      AudioTracksSheet(
        tracks = tracks,
        onSelect = { track -> viewModel.selectAudio(track.id) },
        onAddAudio = { audioPicker.launch(arrayOf("*/*")) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.Chapters -> {
      val chapterNodes by viewModel.chapters.collectAsState()
      // The chapter nodes are turned into Segment values (title and time), and the list is rebuilt
      // only when the chapter list itself changes.
      val chapters = remember(chapterNodes) { chapterNodes.map { Segment(it.title, it.time) } }
      val bookmarks by viewModel.bookmarks.collectAsState()
      // The current chapter comes live from MPV's chapter property, so the highlighted entry
      // follows playback while the sheet is open.
      val currentChapter by MPVLib.propInt["chapter"].collectAsState()
      // Clicking a chapter or bookmark acts first and then dismisses the sheet, while adding or
      // deleting a bookmark leaves it open.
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
      // The selected decoder is read from the view model's state, so the list shows the decoder
      // that updateDecoder last set.
      val decoder by viewModel.currentDecoder.collectAsState()
      DecodersSheet(
        selectedDecoder = decoder,
        onSelect = viewModel::updateDecoder,
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.PlaybackSpeed -> {
      // MPV's speed property is nullable and is read as a Double; until it has a value the sheet
      // shows 1x.
      val speed by MPVLib.propDouble["speed"].collectAsState()
      // Presets are stored as strings, and any entry that fails to parse is dropped: "1.5" becomes
      // 1.5f, while a malformed entry vanishes from the sheet.
      val speedPresets by playerPreferences.speedPresets.collectAsState()
      val speedCyclePresets by playerPreferences.speedCyclePresets.collectAsState()
      // Both preference callbacks are remembered per preferences instance, so the same objects are
      // reused across recompositions.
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
    // The More sheet opens other sheets by writing the chosen value into viewModel.sheetShown. It
    // also receives the host, cast to PlayerActivity.
    Sheets.More ->
      MoreSheet(
        viewModel = viewModel,
        activity = viewModel.host as PlayerActivity,
        onOpenSheet = { sheet -> viewModel.sheetShown.value = sheet },
        onDismissRequest = onDismissRequest,
      )
    // Aspect ratio and video zoom share one sheet, with the same view model and dismiss handler.
    Sheets.AspectRatios, Sheets.VideoZoom ->
      AspectRatioSheet(
        viewModel = viewModel,
        onDismissRequest = onDismissRequest,
      )
    Sheets.SleepTimer -> {
      val remaining by viewModel.remainingTime.collectAsState()
      // Each change goes straight to setSleepTimer, so the confirm button only closes the sheet.
      SleepTimerSheet(remainingSeconds = remaining, onChange = viewModel::setSleepTimer, onConfirm = onDismissRequest)
    }
    Sheets.FrameNavigation -> {
      val isPlaying by viewModel.isPlayingState.collectAsState()
      // The frame number and frame count are estimates from MPV; when either is null, 0 is passed,
      // just as a missing position or duration becomes 0.0.
      val frame by MPVLib.propInt["estimated-frame-number"].collectAsState()
      val frames by MPVLib.propInt["estimated-frame-count"].collectAsState()
      val position by MPVLib.propDouble["time-pos"].collectAsState()
      val duration by MPVLib.propDouble["duration"].collectAsState()
      // The context is read during composition because LocalContext cannot be read inside the
      // snapshot click handler.
      val context = LocalContext.current
      // The seek callback is remembered per view model and receives the target position together
      // with a flag saying whether this is the final value of the gesture.
      val seek = remember(viewModel) { PlayerSheetsLambda28(viewModel, 0) }
      FrameNavigationSheet(
        isPaused = !isPlaying,
        frameNumber = frame ?: 0,
        frameCount = frames ?: 0,
        position = position ?: 0.0,
        duration = duration ?: 0.0,
        onPause = viewModel::pause,
        onUnpause = viewModel::unpause,
        onUpdateFrameInfo = { viewModel.launchFrameInfoOverlay() },
        onSnapshot = { viewModel.takeSnapshot(context) },
        onSeek = { target, final -> seek(target, final) },
        onDismissRequest = onDismissRequest,
      )
    }
    Sheets.Playlist -> {
      val items by viewModel._playlistItems.collectAsState()
      // Keyed on Unit, the playlist refresh runs once each time this branch enters composition,
      // not on every recomposition.
      LaunchedEffect(Unit) { viewModel.refreshPlaylistItems() }
      // The total count uses the playlist manager's count when it is positive and otherwise falls
      // back to the loaded items: a count of 0 with 12 items shows 12.
      PlaylistSheet(
        playlist = items.toImmutableList(),
        onDismissRequest = onDismissRequest,
        onItemClick = { item -> PlayerViewModelCallback(viewModel, 14)(item) },
        onItemMove = remember(viewModel) { { from: Int, to: Int -> PlayerSheetsLambda28(viewModel, 1)(from, to) } },
        onItemRemove = { indexes -> PlayerViewModelCallback(viewModel, 15)(indexes) },
        totalCount = viewModel.playlistManager.totalCount.takeIf { it > 0 } ?: items.size,
        isM3UPlaylist = viewModel.playlistManager.isM3u,
      )
    }
    else -> Unit
  }
}
