package xyz.jalvator.rex.ui.player.managers

import android.content.Context
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import java.io.File
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.repository.wyzie.WyzieEpisode
import xyz.jalvator.rex.repository.wyzie.WyzieSearchRepository
import xyz.jalvator.rex.repository.wyzie.WyzieSeason
import xyz.jalvator.rex.repository.wyzie.WyzieSubtitle
import xyz.jalvator.rex.repository.wyzie.WyzieTmdbResult
import xyz.jalvator.rex.repository.wyzie.WyzieTvShowDetails

/**
 * Subtitles from outside the file: ones the user picks, and the online search (find the film or
 * show, pick season and episode, list the subtitles, download one and load it).
 */
class SubtitleManager(
  val scope: CoroutineScope,
  private val context: Context,
  private val repository: WyzieSearchRepository?,
  private val subtitlesPreferences: SubtitlesPreferences,
  private val onShowText: (String) -> Unit,
) {
  val _wyzieSearchResults = MutableStateFlow<List<WyzieSubtitle>>(emptyList())
  val _mediaSearchResults = MutableStateFlow<List<WyzieTmdbResult>>(emptyList())
  val _selectedTvShow = MutableStateFlow<WyzieTvShowDetails?>(null)
  val _selectedSeason = MutableStateFlow<WyzieSeason?>(null)
  val _selectedEpisode = MutableStateFlow<WyzieEpisode?>(null)
  val _seasonEpisodes = MutableStateFlow<List<WyzieEpisode>>(emptyList())
  val _isOnlineSectionExpanded = MutableStateFlow(false)
  val _isSearching = MutableStateFlow(false)
  val _hasSearched = MutableStateFlow(false)
  val _searchError = MutableStateFlow<String?>(null)

  var tvDetailsJob: Job? = null
  var episodesJob: Job? = null
  var searchMediaJob: Job? = null
  private var searchJob: Job? = null

  /** Loads the subtitle file at [uri] as a track, selected when [select]; [silent] shows no message. */
  fun addSubtitle(uri: Uri, select: Boolean = true, silent: Boolean = false) {
    if (!PlaybackManager.canAccessMpv()) return
    val source = if (uri.scheme == "file" || uri.scheme == null) uri.path ?: uri.toString() else uri.toString()
    val name = (uri.lastPathSegment ?: "").substringAfterLast('/')
    MPVLib.command("sub-add", source, if (select) "select" else "auto", name)
    if (!silent && name.isNotBlank()) onShowText(name)
  }

  /** Films and shows matching [query]. */
  fun searchMedia(query: String) {
    val repository = repository ?: return
    searchMediaJob?.cancel()
    searchMediaJob =
      scope.launch {
        repository.searchMedia(query)
          .onSuccess { _mediaSearchResults.value = it }
          .onFailure { _searchError.value = it.message }
      }
  }

  /** A show's seasons, for picking one. */
  fun selectTvShow(result: WyzieTmdbResult) {
    val repository = repository ?: return
    tvDetailsJob?.cancel()
    tvDetailsJob =
      scope.launch {
        repository.getTvShowDetails(result.id)
          .onSuccess { seasons -> _selectedTvShow.value = WyzieTvShowDetails(result.id, result.title, seasons) }
          .onFailure { _searchError.value = it.message }
      }
  }

  /** A season's episodes, for picking one. */
  fun selectSeason(season: WyzieSeason) {
    val repository = repository ?: return
    val show = _selectedTvShow.value ?: return
    _selectedSeason.value = season
    _selectedEpisode.value = null
    episodesJob?.cancel()
    episodesJob =
      scope.launch {
        repository.getSeasonEpisodes(show.id, season.season_number)
          .onSuccess { _seasonEpisodes.value = it }
          .onFailure { _searchError.value = it.message }
      }
  }

  /**
   * Subtitles for the film or show called [name] (of [year] where given; [season] and [episode]
   * for a show), in the preferred subtitle language.
   */
  fun searchSubtitles(name: String, season: Int? = null, episode: Int? = null, year: String? = null) {
    val repository = repository ?: return
    searchJob?.cancel()
    _isSearching.value = true
    _searchError.value = null
    searchJob =
      scope.launch {
        val language = subtitlesPreferences.preferredLanguages.get().split(',').map { it.trim() }.firstOrNull { it.isNotEmpty() }
        val result =
          repository.searchMedia(name).mapCatching { found ->
            val match = found.firstOrNull { year == null || it.releaseYear == year } ?: found.firstOrNull()
              ?: return@mapCatching emptyList()
            repository.search(match.id.toString(), season, episode, language).getOrThrow()
          }
        result.onSuccess { _wyzieSearchResults.value = it }.onFailure {
          if (it is CancellationException) throw it
          _searchError.value = it.message
        }
        _hasSearched.value = true
        _isSearching.value = false
      }
  }

  fun searchWyzieSubs(name: String, season: Int?, episode: Int?, year: String?) = searchSubtitles(name, season, episode, year)

  /**
   * Downloads [subtitle] for [mediaTitle] into the subtitle folder (a folder named after the
   * video) and loads it; into a picked document tree it goes through a folder of the app's own.
   */
  suspend fun downloadAndLoad(subtitle: WyzieSubtitle, mediaTitle: String) {
    val repository = repository ?: return
    val name = mediaTitle.substringBeforeLast('.').ifBlank { "subtitles" }
    val chosen = Uri.parse(subtitlesPreferences.subtitleSaveFolder.get())
    val tree = if (chosen.scheme == "content") DocumentFile.fromTreeUri(context, chosen) else null
    val folder = File(if (tree != null) File(context.cacheDir, "subtitles") else downloadRoot(), name).apply { mkdirs() }
    repository.download(subtitle, folder.path)
      .onSuccess {
        val file = File(folder, subtitle.getFileName)
        val saved = tree?.let { withContext(Dispatchers.IO) { saveInTree(it, name, file) } }
        addSubtitle(saved ?: Uri.fromFile(file))
      }
      .onFailure { _searchError.value = it.message }
  }

  /** The chosen subtitle folder when it is a folder on disk, else the app's own. */
  private fun downloadRoot(): File {
    val chosen = Uri.parse(subtitlesPreferences.subtitleSaveFolder.get())
    return if (chosen.scheme == "file" && chosen.path != null) File(chosen.path!!) else File(context.filesDir, "subtitles")
  }

  /** Moves [file] into the folder [name] of [tree] (made when missing): its document, or null when the tree refuses. */
  private fun saveInTree(tree: DocumentFile, name: String, file: File): Uri? =
    runCatching {
      val dir = tree.findFile(name)?.takeIf { it.isDirectory } ?: tree.createDirectory(name) ?: return null
      dir.findFile(file.name)?.delete()
      val document = dir.createFile("application/octet-stream", file.name) ?: return null
      context.contentResolver.openOutputStream(document.uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
      file.delete()
      document.uri
    }.onFailure { android.util.Log.e("SubtitleManager", "Saving ${file.name} in $tree failed", it) }.getOrNull()
}
