/*
 * Draws the fixed-size, rounded thumbnail area of a video card: either a Coil-loaded image or a
 * plain surface, a thin watch-progress bar along its bottom, and optional overlay badges for
 * recency and duration. VideoThumbnailContent stacks these layers in one outer Box, so later
 * children paint over earlier ones and the shared clip trims them all. The progress bar is built
 * the same way in the image branch and the placeholder branch, so a change to its look must be
 * made in both. VideoCardContent is a separate plain text listing of name, resolution and path.
 */
package app.lanrito.mpvex.ui.browser.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.preferences.UiSettings

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import xyz.jalvator.rex.preview.R

@Composable
private fun VideoCardContent(video: Video) {
  Column {
    Text(
      text = "Name: ${video.displayName}",
      fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(text = "Resolution: ${video.width}x${video.height}")
    Spacer(modifier = Modifier.height(4.dp))
    Text(
      text = "Path: ${video.path}",
      fontSize = 12.sp,
    )
  }
}

@Composable
internal fun VideoThumbnailContent(
  video: Video,
  showThumbnail: Boolean,
  progress: Float?,
  showProgress: Boolean,
  thumbHeight: Dp,
  thumbWidth: Dp,
  cornerRadius: Int,
  thumbLoadSize: Int,
  shape: CornerBasedShape,
  showBadges: Boolean,
  settings: UiSettings,
) {
  // The thumbnail is clipped to the shape passed in. This clip also trims the badges and the icon
  // drawn inside it.
  Box(
    modifier =
      Modifier
        .height(thumbHeight)
        .width(thumbWidth)
        .clip(shape),
    contentAlignment = Alignment.Center,
  ) {
    // Thumbnail or placeholder
    if (showThumbnail) {
      // This inner box aligns its children to BottomStart, so the progress bar sits along the
      // bottom edge over the image.
      Box(
        modifier =
          Modifier
            .height(thumbHeight)
            .width(thumbWidth),
        contentAlignment = Alignment.BottomStart,
      ) {
        // The file path is the request data. size asks Coil for an image around thumbLoadSize
        // pixels, which Crop then scales to fill the box, and both caches are enabled so a
        // thumbnail can be served again from memory or disk.
        AsyncImage(
          model =
            ImageRequest
              .Builder(LocalContext.current)
              .data(video.path)
              .crossfade(true)
              .size(thumbLoadSize)
              .diskCachePolicy(CachePolicy.ENABLED)
              .memoryCachePolicy(CachePolicy.ENABLED)
              .build(),
          contentDescription = null,
          contentScale = ContentScale.Crop,
          modifier = Modifier.fillMaxSize(),
          placeholder = null,
        )

        // The bar appears only for strictly partial progress. Null, 0 and 1 all hide it, while 0.4
        // draws a bar 40 percent filled.
        if (showProgress && progress != null && progress > 0f && progress < 1f) {
          // Progress fraction clamped to [0, 1]
          val progressFraction = progress.coerceIn(0f, 1f)

          // Here cornerRadius is taken as dp, so 8 gives 8dp bar ends.
          val outerCornerRadius = cornerRadius.dp

          // The padding keeps the bar 6dp in from the sides and 2dp above the bottom, so its ends
          // stay inside the rounded clip.
          Box(
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 2.dp),
          ) {
            // The fill uses LocalCardBackgroundColor and the track uses the same color at 35
            // percent alpha. The empty stop indicator and zero gap give one continuous rounded
            // bar.
            LinearProgressIndicator(
              progress = { progressFraction },
              modifier =
                Modifier
                  .fillMaxWidth()
                  .height(6.dp)
                  .clip(RoundedCornerShape(outerCornerRadius)),
              color = LocalCardBackgroundColor.current,
              strokeCap = StrokeCap.Round,
              trackColor = LocalCardBackgroundColor.current.copy(alpha = 0.35f),
              drawStopIndicator = { },
              gapSize = 0.dp,
            )
          }
        }
      }
    } else {
      // No thumbnail, plain surface background
      Box(
        modifier =
          Modifier
            .height(thumbHeight)
            .width(thumbWidth)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.BottomStart,
      ) {
        // This is the same bar as in the image branch, drawn over the surface-colored placeholder
        // instead.
        if (showProgress && progress != null && progress > 0f && progress < 1f) {
          // Progress fraction clamped to [0, 1]
          val progressFraction = progress.coerceIn(0f, 1f)

          val outerCornerRadius = cornerRadius.dp

          Box(
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 2.dp),
          ) {
            LinearProgressIndicator(
              progress = { progressFraction },
              modifier =
                Modifier
                  .fillMaxWidth()
                  .height(6.dp)
                  .clip(RoundedCornerShape(outerCornerRadius)),
              color = LocalCardBackgroundColor.current,
              strokeCap = StrokeCap.Round,
              trackColor = LocalCardBackgroundColor.current.copy(alpha = 0.35f),
              drawStopIndicator = { },
              gapSize = 0.dp,
            )
          }
        }
      }
    }

    // Overlay content: New badge (top-left) and duration (bottom-right)
    if (showBadges) {
      // This box fills the thumbnail so its children can align to its corners.
      Box(Modifier.fillMaxSize()) {
        // "New" badge (top-left) for videos modified within the configured number of days
        if (settings.showUnplayedOldVideoLabel && showBadges) {
          // dateModified is taken as seconds, and the age in milliseconds is compared to a window
          // of unplayedOldVideoDays days. For example, 7 days gives 604,800,000 ms. A modified
          // date in the future yields a negative age, so it also shows the label.
          val fileAge = System.currentTimeMillis() - video.dateModified * 1000
          val daysInMillis = settings.unplayedOldVideoDays * 24 * 60 * 60 * 1000L
          val labelColor = Color(0xFFD32F2F)

          if (fileAge <= daysInMillis) {
            Box(
              modifier =
                Modifier
                  .align(Alignment.TopStart)
                  .padding(6.dp)
                  .clip(RoundedCornerShape(4.dp))
                  .background(labelColor, RectangleShape)
                  .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
              Text(
                text = stringResource(R.string.video_label_new),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold),
              )
            }
          }
        }

        // Duration (bottom-right)
        Box(
          modifier =
            Modifier
              .align(Alignment.BottomEnd)
              .padding(6.dp)
              .clip(RoundedCornerShape(4.dp))
              .background(Color.Black.copy(alpha = 0.65f), RectangleShape)
              .padding(horizontal = 6.dp, vertical = 2.dp),
        ) {
          // durationFormatted is shown as given, in white on a 65 percent black pill in the
          // bottom-right corner.
          Text(
            text = video.durationFormatted,
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
          )
        }
      }
    }

    // Without a thumbnail, a 48dp icon is centred by the outer Box's Center alignment and drawn
    // last, so it sits above the placeholder. It is a music note for audio and a play arrow
    // otherwise.
    if (!showThumbnail) {
      val icon =
        if (video.isAudio) {
          Icons.Filled.MusicNote
        } else {
          Icons.Filled.PlayArrow
        }
      Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        tint = MaterialTheme.colorScheme.secondary,
      )
    }
  }
}
