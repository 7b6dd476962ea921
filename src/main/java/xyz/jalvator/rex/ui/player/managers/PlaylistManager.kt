package xyz.jalvator.rex.ui.player.managers

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The list the player plays through: its items, titles and current index, with shuffle (a shuffled
 * order of the indices) and the next and previous item under the repeat setting.
 */
class PlaylistManager {
  val _playlist = MutableStateFlow<List<Uri>>(emptyList())
  val playlist: StateFlow<List<Uri>> = _playlist.asStateFlow()
  val _playlistTitles = MutableStateFlow<List<String>>(emptyList())
  val playlistTitles: StateFlow<List<String>> = _playlistTitles.asStateFlow()
  val _currentIndex = MutableStateFlow(0)
  val currentIndex: StateFlow<Int> = _currentIndex.asStateFlow()
  val _shuffleEnabled = MutableStateFlow(false)

  /** The saved playlist this list came from, if any. */
  var playlistId: Int? = null
    private set
  var isM3u: Boolean = false
    private set
  var totalCount: Int = 0
    private set

  private var shuffledIndices: List<Int> = emptyList()

  @get:JvmName("currentUriValue")
  val currentUri: Uri? get() = getCurrentUri()

  fun setPlaylist(
    items: List<Uri>,
    index: Int,
    pid: Int?,
    totalCount: Int,
    isM3u: Boolean,
    titles: List<String>,
  ) {
    _playlist.value = items.toList()
    _playlistTitles.value = titles.toList()
    _currentIndex.value = if (items.isEmpty()) 0 else index.coerceIn(0, items.size - 1)
    playlistId = pid
    this.totalCount = totalCount
    this.isM3u = isM3u
    if (_shuffleEnabled.value) generateShuffledIndices()
  }

  fun getCurrentUri(): Uri? = _playlist.value.getOrNull(_currentIndex.value)

  fun getTitleAt(index: Int): String? = _playlistTitles.value.getOrNull(index)?.takeIf { it.isNotBlank() }

  fun setCurrentIndex(index: Int) {
    if (index in _playlist.value.indices) _currentIndex.value = index
  }

  fun setShuffleEnabled(enabled: Boolean) {
    _shuffleEnabled.value = enabled
    if (enabled) generateShuffledIndices() else shuffledIndices = emptyList()
  }

  /** A new random order in which the current item comes first. */
  fun generateShuffledIndices() {
    val current = _currentIndex.value
    shuffledIndices = listOf(current) + _playlist.value.indices.filter { it != current }.shuffled()
  }

  private fun order(): List<Int> =
    if (_shuffleEnabled.value && shuffledIndices.size == _playlist.value.size) shuffledIndices else _playlist.value.indices.toList()

  /** The index after the current one; wraps to the first when [repeat] is set, else null at the end. */
  fun getNextIndex(repeat: Boolean): Int? {
    val order = order()
    if (order.isEmpty()) return null
    val at = order.indexOf(_currentIndex.value)
    return when {
      at + 1 < order.size -> order[at + 1]
      repeat -> order.first()
      else -> null
    }
  }

  /** The index before the current one; wraps to the last when [repeat] is set, else null at the start. */
  fun getPreviousIndex(repeat: Boolean): Int? {
    val order = order()
    if (order.isEmpty()) return null
    val at = order.indexOf(_currentIndex.value)
    return when {
      at > 0 -> order[at - 1]
      repeat -> order.last()
      else -> null
    }
  }

  fun hasNext(repeat: Boolean): Boolean = getNextIndex(repeat) != null

  fun hasPrevious(repeat: Boolean): Boolean = getPreviousIndex(repeat) != null
}
