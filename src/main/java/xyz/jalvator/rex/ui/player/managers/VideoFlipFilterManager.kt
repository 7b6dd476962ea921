package xyz.jalvator.rex.ui.player.managers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Mirroring (horizontal flip) and vertical flip of the picture, as mpv's video filter chain:
 * [setProperty] receives "vf" and the chain, the [baseFilters] that are always on (debanding)
 * followed by "hflip" and "vflip" as they are set.
 */
class VideoFlipFilterManager(
  private val setProperty: (String, String) -> Unit,
  private val baseFilters: () -> List<String> = { emptyList() },
) {
  private val _isMirrored = MutableStateFlow(false)
  val isMirrored: StateFlow<Boolean> = _isMirrored.asStateFlow()
  private val _isVerticalFlipped = MutableStateFlow(false)
  val isVerticalFlipped: StateFlow<Boolean> = _isVerticalFlipped.asStateFlow()

  fun toggleMirroring() {
    _isMirrored.value = !_isMirrored.value
    apply()
  }

  fun toggleVerticalFlip() {
    _isVerticalFlipped.value = !_isVerticalFlipped.value
    apply()
  }

  /** Drops both flips (a new file starts unflipped). */
  fun reset() {
    if (!_isMirrored.value && !_isVerticalFlipped.value) return
    _isMirrored.value = false
    _isVerticalFlipped.value = false
    apply()
  }

  private fun apply() {
    val chain = buildList {
      addAll(baseFilters())
      if (_isMirrored.value) add("hflip")
      if (_isVerticalFlipped.value) add("vflip")
    }
    setProperty("vf", chain.joinToString(","))
  }
}
