/*
 * Turns the query and scope flows into a debounced file search that runs on the IO dispatcher,
 * then publishes the results with playback marks for the found videos. Query, scope and a refresh
 * counter feed one collector. Bumping the counter through loadData reruns the current search, and
 * library change events, deletes and renames all do so. The storage walk is a companion function
 * of its inputs alone, so it does not touch the view model's flows.
 */
package xyz.jalvator.rex.ui.browser.search

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.ui.browser.filesystem.deleteFolderTrees
import xyz.jalvator.rex.ui.browser.filesystem.deleteVideoFiles
import xyz.jalvator.rex.ui.browser.filesystem.renameFolderDir
import xyz.jalvator.rex.ui.browser.filesystem.renameVideoFile
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.PlaybackStateIndex
import xyz.jalvator.rex.utils.storage.FileTypeUtils
import xyz.jalvator.rex.utils.storage.VideoScanUtils
import xyz.jalvator.rex.utils.storage.isPathExcluded

/**
 * Searches the storage (or, in [SearchScope.CURRENT_FOLDER], the folder at [initialPath]) for
 * folders and media files whose name holds the query, ignoring case. A blank query gives no
 * results. Hidden entries are searched only with the hidden-files setting, audio files only with
 * the audio setting, and excluded folders never.
 */
class SearchViewModel(
  application: Application,
  private val initialPath: String?,
) : BaseBrowserViewModel(application) {
  private val foldersPreferences: FoldersPreferences by inject()
  private val playbackStateRepository: PlaybackStateRepository by inject()

  val searchQuery = MutableStateFlow("")
  /**
   * Starts scoped to the folder the screen was opened with, or to all storage when there is none.
   */
  val searchScope = MutableStateFlow(if (initialPath != null) SearchScope.CURRENT_FOLDER else SearchScope.ALL_STORAGE)

  private val _searchResults = MutableStateFlow<List<FileSystemItem>>(emptyList())
  val searchResults: StateFlow<List<FileSystemItem>> = _searchResults.asStateFlow()

  private val _isSearchLoading = MutableStateFlow(false)
  val isSearchLoading: StateFlow<Boolean> = _isSearchLoading.asStateFlow()

  /**
   * All three are keyed by video id and rebuilt on each search. Progress holds played shares from
   * 0.01 up to below the watched threshold; new holds videos whose saved remaining time is -1.
   */
  private val _videoFilesWithPlayback = MutableStateFlow<Map<Long, Float>>(emptyMap())
  val videoFilesWithPlayback: StateFlow<Map<Long, Float>> = _videoFilesWithPlayback.asStateFlow()
  private val _newVideoIds = MutableStateFlow<Set<Long>>(emptySet())
  val newVideoIds: StateFlow<Set<Long>> = _newVideoIds.asStateFlow()
  private val _watchedVideoIds = MutableStateFlow<Set<Long>>(emptySet())
  val watchedVideoIds: StateFlow<Set<Long>> = _watchedVideoIds.asStateFlow()

  // Bumped to run the current search again through the same collector.
  private val refreshRequests = MutableStateFlow(0)

  init {
    // Only the query is debounced; a scope change or a refresh runs at once. collectLatest cancels
    // a search still in progress when new input arrives.
    viewModelScope.launch {
      @OptIn(FlowPreview::class)
      combine(searchQuery.debounce(SEARCH_DELAY_MS), searchScope, refreshRequests) { query, scope, _ -> query to scope }
        .collectLatest { (query, scope) -> runSearch(query, scope) }
    }
    viewModelScope.launch { MediaLibraryEvents.changes.collect { loadData() } }
  }

  /** Runs the current search again (after a change to the files). */
  override fun loadData() {
    // StateFlow drops equal values, so the counter must change for combine to emit. The emission
    // carries the current query and scope, which reruns that search.
    refreshRequests.update { it + 1 }
  }

  private suspend fun runSearch(query: String, scope: SearchScope) {
    // A blank query clears the results and stops the spinner without walking storage, and it
    // leaves the loaded flag as it was.
    if (query.isBlank()) {
      _searchResults.value = emptyList()
      _isSearchLoading.value = false
      return
    }
    _isSearchLoading.value = true
    // The folder is used only in folder scope and only when one was given; otherwise the walk
    // starts at the external storage root.
    val root = if (scope == SearchScope.CURRENT_FOLDER && initialPath != null) initialPath else Environment.getExternalStorageDirectory().absolutePath
    val results =
      withContext(Dispatchers.IO) {
        // Preferences are read on every run, so a settings change applies to the next search. The
        // query is trimmed, so " cam " matches the same names as "cam".
        searchFiles(
          root = File(root),
          query = query.trim(),
          showHidden = browserPreferences.showHiddenFiles.get(),
          showAudio = browserPreferences.showAudioFiles.get(),
          excluded = foldersPreferences.blacklistedFolders.get(),
        )
      }
    // Marks are set before the results are published, so rows and their marks change together.
    markPlayback(results)
    _searchResults.value = results
    _isSearchLoading.value = false
    _hasLoaded.value = true
  }

  /** Fills the watched, new and progress marks of the found videos from their saved playback state. */
  private suspend fun markPlayback(results: List<FileSystemItem>) {
    val states = PlaybackStateIndex.of(playbackStateRepository.getAllPlaybackStates())
    val progress = HashMap<Long, Float>()
    val watched = HashSet<Long>()
    val new = HashSet<Long>()
    val threshold = browserPreferences.watchedThreshold.get()
    for (video in results.filterIsInstance<FileSystemItem.VideoFile>().map { it.video }) {
      // A video with no saved state, looked up by path or display name, gets no mark at all.
      val state = states.forVideoPathOrName(video.path, video.displayName) ?: continue
      if (state.timeRemaining == -1) new.add(video.id)
      var isWatched = state.hasBeenWatched
      // Duration is in milliseconds and remaining time in seconds. For a 600000 ms video with 150
      // s left, 450/600 gives 0.75. With a threshold of 90 that is below 0.90, so 0.75 is stored
      // as progress; at 0.95 or more the video would count as watched.
      if (video.duration > 0 && state.timeRemaining != -1) {
        val seconds = video.duration / 1000
        val share = ((seconds - state.timeRemaining).toFloat() / seconds).coerceIn(0f, 1f)
        if (share >= threshold / 100f) isWatched = true else if (share >= 0.01f) progress[video.id] = share
      }
      // A video counts as watched either from its saved flag or by reaching the threshold.
      if (isWatched) watched.add(video.id)
    }
    _videoFilesWithPlayback.value = progress
    _watchedVideoIds.value = watched
    _newVideoIds.value = new
  }

  /**
   * Each delete or rename reruns the search afterwards, whatever the result, so changed entries
   * refresh in the list.
   */
  suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> = deleteVideoFiles(application, videos).also { loadData() }

  suspend fun deleteFolders(folders: List<FileSystemItem.Folder>): Pair<Int, Int> = deleteFolderTrees(folders).also { loadData() }

  /** Renames the file of [video] to [newName], keeping its extension. */
  suspend fun renameVideo(video: Video, newName: String): Result<Unit> = renameVideoFile(application, video, newName).also { loadData() }

  suspend fun renameFolder(context: Context, folder: FileSystemItem.Folder, newName: String): Result<Unit> =
    renameFolderDir(folder, newName).also { loadData() }

  companion object {
    /**
     * The pause after the last keystroke before a search starts.
     */
    private const val SEARCH_DELAY_MS = 300L

    /**
     * The folders (holding media) and media files under [root] whose name contains [query],
     * folders first, each group in path order.
     */
    internal fun searchFiles(
      root: File,
      query: String,
      showHidden: Boolean,
      showAudio: Boolean,
      excluded: Set<String>,
    ): List<FileSystemItem> {
      // Matching is a plain substring test on names lowercased with the root locale, so the device
      // language does not change which names match.
      val needle = query.lowercase(Locale.ROOT)
      val folders = ArrayList<FileSystemItem.Folder>()
      val videos = ArrayList<FileSystemItem.VideoFile>()
      fun isMedia(file: File) = FileTypeUtils.isVideoFile(file) || (showAudio && FileTypeUtils.isAudioFile(file))

      // Returns the media count under [dir] so a matching folder is listed only when it holds media.
      fun walk(dir: File): Int {
        // Children are visited in name order. A directory that cannot be listed counts as holding
        // no media.
        val children = dir.listFiles()?.sortedBy { it.name } ?: return 0
        var count = 0
        var direct = 0
        var size = 0L
        for (child in children) {
          // With hidden files off, any dot-named entry is skipped, and so is everything under a
          // dot folder.
          if (!showHidden && child.name.startsWith(".")) continue
          if (child.isDirectory) {
            // Excluded folders are not entered, so their media neither match nor count toward a
            // parent folder.
            if (!isPathExcluded(child.absolutePath, excluded)) count += walk(child)
          } else if (isMedia(child)) {
            direct++
            size += child.length()
            if (child.name.lowercase(Locale.ROOT).contains(needle)) {
              videos += FileSystemItem.VideoFile(VideoScanUtils.videoFromFile(child))
            }
          }
        }
        count += direct
        // A folder is listed when its name matches and media lies anywhere beneath it, but its
        // count and sizes cover only files directly inside it. A matching folder with no files of
        // its own and two videos in a subfolder is listed with a count of 0. The root is never
        // listed.
        if (dir != root && count > 0 && dir.name.lowercase(Locale.ROOT).contains(needle)) {
          folders += FileSystemItem.Folder(dir.name, dir.absolutePath, dir.lastModified(), videoCount = direct, videoSize = size, totalSize = size)
        }
        return count
      }
      walk(root)
      // Folders come before files, and each group is ordered by full path, so files from one
      // folder stay together.
      return folders.sortedBy { it.path } + videos.sortedBy { it.path }
    }
  }
}
