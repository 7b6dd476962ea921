/*
 * Lists the controls a player layout can hold and pairs each with the Material icon drawn for it.
 * A button's id is its constant name, and fromString maps a stored id back to a constant by
 * comparing names. allPlayerButtons exposes the same entries in declaration order, so the order of
 * the constants below is the order pickers show. Several constants share an icon, so code that
 * needs to tell buttons apart must use the id, not the icon.
 */
package xyz.jalvator.rex.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Bookmarks
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PictureInPictureAlt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.Serializable

/**
 * A control the player can place in a layout region. [id] is what layouts and the stored
 * comma-separated lists hold; it is the constant's name.
 */
@Serializable
enum class PlayerButton(val icon: ImageVector) {
  /**
   * NONE and MORE_OPTIONS both use the MoreVert icon.
   */
  NONE(Icons.Filled.MoreVert),
  BACK_ARROW(Icons.AutoMirrored.Filled.ArrowBack),
  VIDEO_TITLE(Icons.Filled.Title),
  /**
   * CURRENT_CHAPTER and BOOKMARKS_CHAPTERS share the Bookmarks icon.
   */
  CURRENT_CHAPTER(Icons.Filled.Bookmarks),
  MEDIA_PREVIOUS(Icons.Filled.SkipPrevious),
  MEDIA_PLAY_PAUSE(Icons.Filled.PlayArrow),
  MEDIA_NEXT(Icons.Filled.SkipNext),
  PLAYBACK_SPEED(Icons.Filled.Speed),
  AUDIO_TRACK(Icons.Filled.Audiotrack),
  SUBTITLES(Icons.Filled.Subtitles),
  DECODER(Icons.Filled.Memory),
  ASPECT_RATIO(Icons.Filled.AspectRatio),
  VIDEO_ZOOM(Icons.Filled.ZoomIn),
  VIDEO_QUALITY(Icons.Filled.HighQuality),
  SCREEN_ROTATION(Icons.Filled.ScreenRotation),
  LOCK_CONTROLS(Icons.Filled.Lock),
  PICTURE_IN_PICTURE(Icons.Filled.PictureInPictureAlt),
  BACKGROUND_PLAYBACK(Icons.Filled.Headphones),
  BOOKMARKS_CHAPTERS(Icons.Filled.Bookmarks),
  CUSTOM_SKIP(Icons.Filled.Forward10),
  FRAME_NAVIGATION(Icons.Filled.Slideshow),
  /**
   * AB_LOOP and REPEAT_MODE share the Repeat icon.
   */
  AB_LOOP(Icons.Filled.Repeat),
  REPEAT_MODE(Icons.Filled.Repeat),
  SHUFFLE(Icons.Filled.Shuffle),
  SLEEP_TIMER(Icons.Filled.Bedtime),
  MIRROR(Icons.Filled.SwapHoriz),
  VERTICAL_FLIP(Icons.Filled.Flip),
  AMBIENT_MODE(Icons.Filled.Lightbulb),
  MORE_OPTIONS(Icons.Filled.MoreVert),
  /**
   * Renaming a constant changes its id, so a stored list that still holds the old name gets null
   * from fromString for it. Moving a constant changes where it appears in allPlayerButtons.
   */
  ;

  val id: String get() = name

  /**
   * fromString does an exact, case-sensitive scan of all 29 entries. For example, "BACK_ARROW"
   * gives BACK_ARROW, while "back_arrow" or "" gives null.
   */
  companion object {
    /** The button with this [id], or null for an unknown one. */
    fun fromString(id: String): PlayerButton? = entries.firstOrNull { it.id == id }
  }
}

/** Every button in declaration order, the order pickers offer them in. */
val allPlayerButtons: List<PlayerButton> = PlayerButton.entries
