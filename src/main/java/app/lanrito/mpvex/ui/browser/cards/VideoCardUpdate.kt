/*
 * Builds the clickable list card for one video, with the thumbnail on the left and a column
 * holding the title, an optional path and the metadata chips. VideoCard fixes the thumbnail at 128
 * by 72 dp with an 8dp corner radius, and passes these values along with the caller's flags down
 * to VideoThumbnailContent and VideoMetadata. The card keeps no state of its own. The selection,
 * recently-played and watched flags change only colors.
 */
package app.lanrito.mpvex.ui.browser.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings

@Composable
fun VideoCard(
  video: Video,
  onClick: () -> Unit,
  settings: UiSettings,
  modifier: Modifier = Modifier,
  isRecentlyPlayed: Boolean = false,
  onLongClick: () -> Unit = {},
  isSelected: Boolean = false,
  progress: Float? = null,
  showProgress: Boolean = false,
  showThumbnail: Boolean = true,
  showBadges: Boolean = true,
  onThumbClick: (() -> Unit)? = null,
  isWatched: Boolean = false,
  titleMaxLines: Int = 2,
  showMetadata: Boolean = true,
  showPath: Boolean = false,
) {
  // This one number is taken as dp for the thumbnail's shape and the progress bar's ends.
  val cornerRadius = 8
  val thumbWidth = 128.dp
  val thumbHeight = 72.dp

  // A tap calls onClick and a long press calls onLongClick. The container color switches to
  // secondaryContainer while isSelected is true.
  Card(
    modifier = modifier
      .fillMaxWidth()
      .combinedClickable(onClick = onClick, onLongClick = onLongClick),
    colors = CardDefaults.cardColors(
      containerColor =
        if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface,
    ),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // When onThumbClick is given, this inner clickable takes taps on the thumbnail, so they run
      // onThumbClick instead of the card's onClick. When it is null, taps on the thumbnail reach
      // the card.
      Box(
        modifier = if (onThumbClick != null) Modifier.clickable(onClick = onThumbClick) else Modifier,
      ) {
        // The image is requested at 256 pixels, and the same cornerRadius sets both the clip shape
        // and the ends of the progress bar.
        VideoThumbnailContent(
          video = video,
          showThumbnail = showThumbnail,
          progress = progress,
          showProgress = showProgress,
          thumbHeight = thumbHeight,
          thumbWidth = thumbWidth,
          cornerRadius = cornerRadius,
          thumbLoadSize = 256,
          shape = RoundedCornerShape(cornerRadius.dp),
          showBadges = showBadges,
          settings = settings,
        )
      }
      Spacer(modifier = Modifier.width(12.dp))
      // weight(1f) gives the text column all the width left after the 128dp thumbnail and 12dp
      // spacer, so long titles and paths ellipsize instead of widening the card.
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = video.displayName,
          style = MaterialTheme.typography.titleSmall,
          maxLines = titleMaxLines,
          overflow = TextOverflow.Ellipsis,
          color = when {
            // isRecentlyPlayed is checked first, so a video that is both recent and watched gets
            // the primary color.
            isRecentlyPlayed -> MaterialTheme.colorScheme.primary
            isWatched -> MaterialTheme.colorScheme.onSurfaceVariant
            else -> MaterialTheme.colorScheme.onSurface
          },
        )
        if (showPath) {
          Text(
            text = video.path,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
        if (showMetadata) {
          // VideoMetadata needs a RowScope receiver, so it gets its own Row inside this Column.
          Row {
            VideoMetadata(
              video = video,
              showBadges = showBadges,
              settings = settings,
            )
          }
        }
      }
    }
  }
}
