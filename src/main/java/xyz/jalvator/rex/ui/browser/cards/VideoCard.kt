/*
 * Builds the Compose cards for the media browser: local videos, folders, playlists, network files
 * and folders, and saved network connections. BaseMediaCard owns the shared look, which includes
 * the selection animation, the thumbnail box and the title block. It switches between a horizontal
 * list row and a vertical grid cell. The other cards only fill its slots for the bitmap,
 * placeholder, subtitle, info line and thumbnail overlay. The video and playlist cards share one
 * thumbnail flow: they derive a key from ThumbnailRepository, seed state from the repository's
 * memory lookup, then load in a LaunchedEffect keyed on that key. The connection card opens a
 * bottom sheet built from PrimaryAction, OptionRow and SwitchOptionRow, and all state changes go
 * back to the caller through callbacks.
 */
package xyz.jalvator.rex.ui.browser.cards

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.ui.theme.pillShape

/**
 * Shared card layout used by every browser card here. It uses the vertical grid layout only when
 * isGridMode is set and gridColumns is above 1. Otherwise it uses a row with a thumbnail of fixed
 * width, so a one-column grid looks like the list. The title is always drawn, then the optional
 * subtitle, a spacer of detailsSpacing dp and the optional info content. The caller supplies
 * selection state, and the card only animates it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BaseMediaCard(
  title: String,
  modifier: Modifier = Modifier,
  bitmap: ImageBitmap? = null,
  placeholder: (@Composable () -> Unit)?,
  onClick: () -> Unit,
  onLongClick: (() -> Unit)?,
  onThumbnailClick: (() -> Unit)? = null,
  isSelected: Boolean,
  isRecentlyPlayed: Boolean = false,
  isOldlyPlayed: Boolean = false,
  isGridMode: Boolean = false,
  gridColumns: Int = 1,
  progress: Float? = null,
  maxNameLines: Int,
  detailsSpacing: Int = 5,
  thumbnailWidth: Dp,
  aspectRatio: Float = 16f / 9f,
  titleStyle: TextStyle? = null,
  showThumbnailBackground: Boolean = true,
  subtitleContent: (@Composable ColumnScope.() -> Unit)? = null,
  infoContent: (@Composable ColumnScope.() -> Unit)? = null,
  thumbnailOverlay: (@Composable BoxScope.() -> Unit)? = null,
) {
  // With a damping ratio of 0.5 the spring overshoots a little, so a selected card shrinks to 96%
  // with a small bounce and springs back when deselected.
  val scale by
    animateFloatAsState(
      targetValue = if (isSelected) 0.96f else 1.0f,
      animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
      label = "cardScale",
    )

  // The Card's own container is transparent, so this animated tint, at 55% alpha primaryContainer,
  // is the only selection background. It fades to fully transparent when the card is not selected.
  val selectionColor by
    animateColorAsState(
      targetValue =
        if (isSelected) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f) else Color.Transparent,
      animationSpec = spring(stiffness = 400f),
      label = "cardBackground",
    )

  // The corner radius grows from 16dp to 22dp on selection with the same bouncy spring as the
  // scale, so the shape and the size change together.
  val cornerRadius by
    animateDpAsState(
      targetValue = if (isSelected) 22.dp else 16.dp,
      animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
      label = "cardCornerRadius",
    )

  // This is rebuilt on every recomposition from the animated radius, so the clip and the tint
  // below follow the animation frame by frame.
  val cardShape = RoundedCornerShape(cornerRadius)
  val thumbnailShape = RoundedCornerShape(14.dp)

  // Multi-column grid items span their cell without the list padding
  val cardModifier =
    modifier
      .fillMaxWidth()
      .then(
        if (!isGridMode || gridColumns <= 1) {
          Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        } else {
          Modifier
        }
      )

  // Modifier order matters here. The clip comes before the background, so the selection tint is
  // drawn inside the rounded corners. The clickable comes after the clip, so the press ripple is
  // clipped to the same shape. The graphicsLayer scale applies to everything that follows it.
  Card(
    modifier =
      cardModifier
        .graphicsLayer {
          scaleX = scale
          scaleY = scale
        }
        .clip(cardShape)
        .background(selectionColor)
        .combinedClickable(onLongClick = onLongClick, onClick = onClick),
    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
  ) {
    // The thumbnail box is a lambda that takes a modifier so each layout can size it: the grid
    // passes fillMaxWidth, and the row passes a fixed width. In both cases the height comes from
    // aspectRatio, for example a 128dp width at 16:9 gives 72dp.
    val thumbnailContent =
      @Composable { thumbnailModifier: Modifier ->
        Box(
          modifier =
            thumbnailModifier
              .aspectRatio(aspectRatio)
              .clip(thumbnailShape)
              .then(
                if (showThumbnailBackground) {
                  Modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest)
                } else {
                  Modifier
                }
              )
              .then(
                if (onThumbnailClick != null) {
                  // A separate thumbnail click handler is attached only when one is given. Long
                  // press still goes to onLongClick, so long-pressing the thumbnail acts like
                  // long-pressing the card. With no handler, taps on the thumbnail reach the
                  // card's own clickable.
                  Modifier.combinedClickable(onLongClick = onLongClick, onClick = onThumbnailClick)
                } else {
                  Modifier
                }
              ),
          contentAlignment = Alignment.Center,
        ) {
          // A bitmap always wins over the placeholder. The placeholder is shown only while bitmap
          // is null, and nothing is drawn if both are null.
          if (bitmap != null) {
            Image(
              bitmap = bitmap,
              contentDescription = title,
              modifier = Modifier.fillMaxSize(),
              contentScale = ContentScale.Crop,
            )
          } else {
            placeholder?.invoke()
          }
          // The progress bar sits over the bottom edge of the image at 3dp high, and it takes the
          // fraction unchanged, so callers pass values in 0..1.
          if (progress != null) {
            LinearProgressIndicator(
              progress = { progress },
              modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp),
            )
          }
          // The check mark is pinned to the top-end corner. Overlays are invoked after it, so a
          // caller overlay aligned TopEnd is drawn on top of it.
          if (isSelected) {
            Icon(
              imageVector = Icons.Filled.CheckCircle,
              contentDescription = null,
              tint = MaterialTheme.colorScheme.primary,
              modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(20.dp),
            )
          }
          // The overlay runs last with this BoxScope as receiver, so callers can use align() and
          // their chips draw above the image, the progress bar and the check mark.
          thumbnailOverlay?.invoke(this)
        }
      }

    // The title colour is chosen in priority order. Recently played gives primary. Otherwise the
    // text is onSurface, dimmed to 70% alpha when isOldlyPlayed is set, so a card flagged both
    // ways shows primary. The title ellipsizes after maxNameLines lines.
    val details: @Composable ColumnScope.() -> Unit = {
      Text(
        text = title,
        style = titleStyle ?: MaterialTheme.typography.titleSmall,
        color =
          if (isRecentlyPlayed) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = if (isOldlyPlayed) 0.7f else 1f)
          },
        maxLines = maxNameLines,
        overflow = TextOverflow.Ellipsis,
      )
      subtitleContent?.invoke(this)
      Spacer(modifier = Modifier.height(detailsSpacing.dp))
      infoContent?.invoke(this)
    }

    // This condition matches the padding rule in cardModifier, so only multi-column cells drop the
    // list padding and stack the thumbnail above the text.
    if (isGridMode && gridColumns > 1) {
      Column(modifier = Modifier.fillMaxWidth()) {
        thumbnailContent(Modifier.fillMaxWidth())
        Column(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 6.dp),
          content = details,
        )
      }
    } else {
      Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        thumbnailContent(Modifier.width(thumbnailWidth))
        Spacer(modifier = Modifier.width(12.dp))
        // The text column gets the leftover width through weight(1f), so long titles wrap or
        // ellipsize instead of pushing the fixed-width thumbnail off the row.
        Column(modifier = Modifier.weight(1f), content = details)
      }
    }
  }
}

/**
 * Card for a local video. The thumbnail size depends on the layout, and it is fetched through
 * ThumbnailRepository in two stages: a memory lookup while composing and a load in an effect. The
 * card also adds a duration subtitle, an optional file size line and a NEW chip. The progress bar
 * is passed only when the progress setting is on and the video is not flagged as oldly played. The
 * bitmap is shown only while showVideoThumbnails is on.
 */
@Composable
fun VideoCard(
  video: Video,
  onClick: () -> Unit,
  uiSettings: UiSettings,
  modifier: Modifier = Modifier,
  isRecentlyPlayed: Boolean = false,
  onLongClick: (() -> Unit)?,
  isSelected: Boolean,
  progress: Float? = null,
  isNew: Boolean = false,
  isOldlyPlayed: Boolean = false,
  isFocused: Boolean = false,
  onThumbnailClick: (() -> Unit)?,
  isGridMode: Boolean,
  gridColumns: Int,
  showFileSize: Boolean,
  loadThumbnail: Boolean = true,
) {
  val showThumbnails = uiSettings.showVideoThumbnails
  // Int.MAX_VALUE lifts the line limit for the title, and 2 is the default cap.
  val maxNameLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2
  val thumbnailRepository: ThumbnailRepository = koinInject()
  val thumbnailWidth =
    if (isGridMode) {
      // A single-column grid is laid out as a row, so it requests the list width of 128.dp. More
      // columns request 180.dp. With more than one column, BaseMediaCard stretches the thumbnail to
      // the cell, so there this width only sizes the bitmap request.
      if (gridColumns == 1) 128.dp else 180.dp
    } else {
      128.dp
    }
  // The rounded pixel width is used both for the cache key and for the bitmap request, so the
  // requested size tracks screen density.
  val thumbnailWidthPx = with(LocalDensity.current) { thumbnailWidth.roundToPx() }
  // The height comes from a fixed 16:9 ratio. At density 3, for example, 128dp becomes 384px and
  // 384 / 1.777… rounds to 216px.
  val thumbnailHeightPx = (thumbnailWidthPx / (16f / 9f)).roundToInt()

  // The key is recomputed only when the video's identity, modification time, size or requested
  // pixel size changes. It is the single key that resets the thumbnail state and restarts both
  // effects below.
  val thumbnailKey =
    remember(video.id, video.dateModified, video.size, thumbnailWidthPx, thumbnailHeightPx) {
      thumbnailRepository.thumbnailKey(video, thumbnailWidthPx, thumbnailHeightPx, false)
    }
  // The state is reset whenever the key changes. It is seeded with the memory lookup during
  // composition, so an image already in memory appears on the first frame without the placeholder
  // flashing.
  var thumbnail by
    remember(thumbnailKey) {
      mutableStateOf(thumbnailRepository.getThumbnailFromMemory(video, thumbnailWidthPx, thumbnailHeightPx))
    }

  // A second memory check runs after composition for the same key. It fills the state if the entry
  // became available after the seed was taken, and it does nothing once a bitmap is set.
  LaunchedEffect(thumbnailKey) {
    if (thumbnail == null) {
      thumbnail = thumbnailRepository.getThumbnailFromMemory(video, thumbnailWidthPx, thumbnailHeightPx)
    }
  }

  // The full load runs only when loading is allowed, thumbnails are enabled and nothing is cached
  // yet. Because loadThumbnail and showThumbnails are keys, switching either one on restarts the
  // effect and triggers the load. A key change cancels a load still in flight before it can write
  // a stale bitmap.
  LaunchedEffect(thumbnailKey, loadThumbnail, showThumbnails) {
    if (loadThumbnail && uiSettings.showVideoThumbnails && thumbnail == null) {
      thumbnail = thumbnailRepository.getThumbnail(video, thumbnailWidthPx, thumbnailHeightPx)
    }
  }

  // The state is kept even while thumbnails are hidden, and only the bitmap passed down becomes
  // null. The progress bar is dropped when showProgressBar is off or the video counts as oldly
  // played.
  BaseMediaCard(
    title = video.displayName,
    modifier = modifier,
    bitmap = if (showThumbnails) thumbnail?.asImageBitmap() else null,
    placeholder = {
      Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.size(32.dp),
      )
    },
    onClick = onClick,
    onLongClick = onLongClick,
    onThumbnailClick = onThumbnailClick,
    isSelected = isSelected,
    isRecentlyPlayed = isRecentlyPlayed,
    isOldlyPlayed = isOldlyPlayed,
    isGridMode = isGridMode,
    gridColumns = gridColumns,
    progress = if (uiSettings.showProgressBar && !isOldlyPlayed) progress else null,
    maxNameLines = maxNameLines,
    thumbnailWidth = thumbnailWidth,
    aspectRatio = 16f / 9f,
    titleStyle = MaterialTheme.typography.bodyMedium,
    subtitleContent = {
      if (video.duration > 0) {
        // The duration is divided by 1000 before formatting, so for example 125000 becomes 125
        // seconds and is shown as 02:05. Videos with zero or negative duration get no subtitle.
        Text(
          text = DateUtils.formatElapsedTime(video.duration / 1000),
          style = MaterialTheme.typography.labelSmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
    },
    infoContent = {
      if (showFileSize) {
        // The size is formatted with the current context, so units and number style follow the
        // device locale.
        Text(
          text = Formatter.formatShortFileSize(LocalContext.current, video.size),
          style = MaterialTheme.typography.labelSmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
        )
      }
    },
    thumbnailOverlay = {
      if (isNew) {
        // The NEW chip sits top-start, on the opposite corner from the selection check mark.
        MediaMetadataChip(
          text = "NEW",
          modifier = Modifier.align(Alignment.TopStart).padding(6.dp),
          containerColor = MaterialTheme.colorScheme.primary,
          contentColor = MaterialTheme.colorScheme.onPrimary,
        )
      }
    },
  )
}

/** Clickable row with a leading icon and a label. */
@Composable
fun OptionRow(
  icon: ImageVector,
  label: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconTint: Color = MaterialTheme.colorScheme.onSurface,
  enabled: Boolean = true,
) {
  val shape = RoundedCornerShape(12.dp)

  // The outer padding insets the rounded, ripple-bearing surface from the sheet edges. The inner
  // row padding then spaces the icon and label inside that surface.
  Surface(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
    shape = shape,
    color = Color.Transparent,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(imageVector = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(22.dp))
      Spacer(modifier = Modifier.width(16.dp))
      Text(
        text = label,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurface,
      )
    }
  }
}

/**
 * Settings-style row with a trailing switch. Tapping anywhere on the row sends the negated
 * isChecked, and the Switch sends its own new value, so both paths go through the same callback.
 * The row keeps no state of its own, so the switch only moves when the caller passes a new
 * isChecked.
 */
@Composable
fun SwitchOptionRow(
  label: String,
  isChecked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  val shape = RoundedCornerShape(12.dp)
  Surface(
    onClick = { onCheckedChange(!isChecked) },
    modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
    shape = shape,
    color = Color.Transparent,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = label,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colorScheme.onSurface,
      )
      Switch(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.padding(start = 6.dp),
      )
    }
  }
}

/**
 * Full-width main action for a connection. While connecting it shows a spinner on a surface with
 * no click handler, so repeated taps cannot start another action. Otherwise a single button calls
 * onDisconnect when connected and onConnect when not, with its label matching.
 */
@Composable
fun PrimaryAction(
  isConnecting: Boolean,
  isConnected: Boolean,
  onConnect: () -> Unit,
  onDisconnect: () -> Unit,
) {
  val shape = MaterialTheme.shapes.large
  if (isConnecting) {
    Surface(
      shape = shape,
      color = MaterialTheme.colorScheme.surfaceContainerHighest,
      contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
      Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp, horizontal = 24.dp),
        contentAlignment = Alignment.Center,
      ) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
      }
    }
  } else {
    Surface(
      onClick = { if (isConnected) onDisconnect() else onConnect() },
      shape = shape,
      color = MaterialTheme.colorScheme.primaryContainer,
      contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ) {
      Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp, horizontal = 24.dp),
        contentAlignment = Alignment.Center,
      ) {
        Text(
          text = if (isConnected) "Disconnect" else "Connect",
          style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
          modifier = Modifier.padding(horizontal = 2.dp),
        )
      }
    }
  }
}

/**
 * Small pill label used for counts, durations and the NEW marker on thumbnails. Colours and shape
 * can be overridden, and callers position it through modifier.
 */
@Composable
fun MediaMetadataChip(
  text: String,
  modifier: Modifier = Modifier,
  containerColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
  contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
  shape: Shape = pillShape,
) {
  Surface(modifier = modifier, shape = shape, color = containerColor, contentColor = contentColor) {
    Text(
      text = text,
      style = MaterialTheme.typography.labelSmall,
      modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    )
  }
}

/**
 * Card for a local folder. Counts, size and duration include audio only when the showAudioFiles
 * preference is on. There is never a bitmap, so the folder icon placeholder is always shown. Grid
 * mode drops the path line, the count-and-size line and the duration chip, but keeps the new-video
 * count chip.
 */
@Composable
fun FolderCard(
  folder: VideoFolder,
  onClick: () -> Unit,
  uiSettings: UiSettings,
  modifier: Modifier = Modifier,
  isRecentlyPlayed: Boolean,
  isFocused: Boolean,
  isOldlyPlayed: Boolean,
  onLongClick: (() -> Unit)?,
  isSelected: Boolean,
  onThumbnailClick: (() -> Unit)?,
  newVideoCount: Int,
  isGridMode: Boolean,
  gridColumns: Int,
  thumbnailWidth: Dp = 64.dp,
  aspectRatio: Float = 1f,
) {
  val browserPreferences = koinInject<BrowserPreferences>()
  val showFolderPath by browserPreferences.showFolderPath.collectAsState()
  val showAudioFiles by browserPreferences.showAudioFiles.collectAsState()

  // With the audio preference on, a folder with 3 videos and 2 audio files counts 5 and shows "5
  // Items". Exactly one gives the singular "1 Item", and zero gives "0 Items".
  val videoCount = folder.videoCount + (if (showAudioFiles) folder.audioCount else 0)
  // activeSize and activeDuration receive the same audio flag, so the size, the duration chip and
  // the count all describe the same set of files.
  val folderSize = folder.activeSize(showAudioFiles)
  val folderDuration = folder.activeDuration(showAudioFiles)
  val subtitleText =
    if (videoCount == 1) "1 Item" else "$videoCount Items"
  val maxNameLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2
  // Everything after the last slash is dropped, so "Movies/Trips" becomes "Movies" and is shown as
  // "./Movies". A path with no slash is kept whole.
  val displayPath =
    folder.path.let { if (it.contains("/")) it.substring(0, it.lastIndexOf("/")) else it }

  // The bitmap is always null, so the placeholder icon fills the thumbnail. It is 48dp in grid
  // mode and otherwise half the thumbnail width, which is 32dp for the default 64dp.
  BaseMediaCard(
    title = folder.name,
    modifier = modifier,
    bitmap = null,
    placeholder = {
      Icon(
        imageVector = Icons.Filled.Folder,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
        modifier = Modifier.size(if (isGridMode) 48.dp else thumbnailWidth / 2),
      )
    },
    onClick = onClick,
    onLongClick = onLongClick,
    onThumbnailClick = onThumbnailClick,
    isSelected = isSelected,
    isRecentlyPlayed = isRecentlyPlayed,
    isOldlyPlayed = isOldlyPlayed,
    isGridMode = isGridMode,
    gridColumns = gridColumns,
    maxNameLines = maxNameLines,
    detailsSpacing = if (isGridMode) 3 else 5,
    thumbnailWidth = thumbnailWidth,
    aspectRatio = aspectRatio,
    showThumbnailBackground = false,
    subtitleContent = {
      if (showFolderPath && !isGridMode) {
        // The parent path is shown only in list mode, and only when the showFolderPath preference
        // is on.
        Text(
          text = "./$displayPath",
          style = MaterialTheme.typography.labelSmall,
          color = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          modifier = Modifier.padding(top = 2.dp),
        )
      }
    },
    infoContent =
      if (isGridMode) {
        // In grid mode there is no info line, so the cell shows just the title and the path slot.
        // The path slot is itself empty in grid mode.
        null
      } else {
        {
          // One-line text for browsing mode
          Text(
            text = "$subtitleText (${Formatter.formatShortFileSize(LocalContext.current, folderSize)})",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 1.dp),
          )
        }
      },
    thumbnailOverlay = {
      if (folderDuration > 0 && !isGridMode) {
        // The total duration chip is shown in list mode only. The duration is treated as
        // milliseconds, like the video card.
        MediaMetadataChip(
          text = DateUtils.formatElapsedTime(folderDuration / 1000),
          modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
        )
      }
      if (newVideoCount > 0) {
        // The new-video count goes top-end and is drawn after the base card's check mark, so on a
        // selected folder with new items it covers that mark.
        MediaMetadataChip(
          text = "$newVideoCount",
          modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
          containerColor = MaterialTheme.colorScheme.primary,
          contentColor = MaterialTheme.colorScheme.onPrimary,
        )
      }
    },
  )
}

/**
 * Card for a playlist. It gets a thumbnail from a single path: first a MediaStore lookup by path,
 * and until that succeeds an entry built from the path itself. Either entry is fed through the
 * same keyed memory-then-load flow as the video card. With no image, the placeholder is the first
 * letter of the name on a colour picked from the name, so the same playlist always gets the same
 * colour.
 */
@Composable
fun PlaylistCard(
  playlist: PlaylistEntity,
  videoCount: Int,
  uiSettings: UiSettings,
  onClick: () -> Unit,
  onLongClick: (() -> Unit)?,
  onThumbnailClick: (() -> Unit)? = null,
  modifier: Modifier = Modifier,
  isSelected: Boolean = false,
  isGridMode: Boolean,
  gridColumns: Int = 1,
  thumbnailPath: String?,
  thumbnailWidth: Dp = 128.dp,
  aspectRatio: Float = 16f / 9f,
) {
  val showThumbnails = uiSettings.showVideoThumbnails
  val maxLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2
  val thumbnailRepository: ThumbnailRepository = koinInject()
  val cardThumbnailWidth =
    if (isGridMode) {
      // This follows the video card's rule: a multi-column grid requests 180dp, while a list or
      // one-column grid uses the caller's width.
      if (gridColumns == 1) thumbnailWidth else 180.dp
    } else {
      thumbnailWidth
    }
  val thumbnailWidthPx = with(LocalDensity.current) { cardThumbnailWidth.roundToPx() }
  // Unlike the video card, the height uses the aspectRatio parameter. For example, 384px at the
  // default 16:9 gives 216px.
  val thumbnailHeightPx = (thumbnailWidthPx / aspectRatio).roundToInt()
  val context = LocalContext.current

  // The resolved entry is cleared whenever the path changes, so a stale match from a previous path
  // is never used.
  var resolvedVideo by remember(thumbnailPath) { mutableStateOf<Video?>(null) }

  // Looks up the indexed media entry for a local thumbnail path
  LaunchedEffect(thumbnailPath) {
    // The parameter is copied to a local so the smart cast from the null check holds inside the IO
    // lambda.
    val path = thumbnailPath
    if (path.isNullOrBlank()) return@LaunchedEffect
    resolvedVideo =
      withContext(Dispatchers.IO) {
        // Any exception from the query is caught and becomes null, just like a null cursor or no
        // matching row. A failed lookup leaves the fallback entry in use.
        runCatching {
            // Rows are matched on the DATA column equal to the path. Column reads below use
            // positions in this projection, so reordering it would change what each index returns.
            context.contentResolver
              .query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                  MediaStore.Video.Media._ID,
                  MediaStore.Video.Media.DISPLAY_NAME,
                  MediaStore.Video.Media.DURATION,
                  MediaStore.Video.Media.SIZE,
                  MediaStore.Video.Media.DATE_MODIFIED,
                ),
                "${MediaStore.Video.Media.DATA} = ?",
                arrayOf(path),
                null,
              )
              ?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                // The indices follow the projection: 0 is the id, 1 the display name, 2 the
                // duration, 3 the size and 4 the modification date.
                val mediaId = cursor.getLong(0)
                // A null display name falls back to the file's own name taken from the path.
                val displayName = cursor.getString(1) ?: File(path).name
                val dateModified = cursor.getLong(4)
                // The display name fills both name slots and the modification date fills both date
                // slots. The content URI is built from the MediaStore id. Fields not read from the
                // cursor get empty strings and zeros.
                Video(
                  mediaId,
                  displayName,
                  displayName,
                  path,
                  ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId),
                  cursor.getLong(2),
                  "",
                  cursor.getLong(3),
                  "",
                  dateModified,
                  dateModified,
                  "video/*",
                  "",
                  "",
                  0,
                  0,
                )
              }
          }
          .getOrNull()
      }
  }

  // Minimal entry built from the path itself until a better match is found
  val fallbackVideo =
    remember(thumbnailPath) {
      // Blank or null paths give no entry at all, so the thumbnail key stays null and no thumbnail
      // is requested.
      if (!thumbnailPath.isNullOrBlank()) {
        // A path is treated as remote only by its http or https prefix. Remote paths are never
        // touched on disk and get a parsed URI instead of a file URI.
        val isRemote = thumbnailPath.startsWith("http://") || thumbnailPath.startsWith("https://")
        val file = if (!isRemote) File(thumbnailPath) else null
        // Size and date are read only for an existing regular file. A missing file keeps both at
        // 0. File times are in milliseconds, so they are divided by 1000 to get seconds.
        val localFile = file?.takeIf { it.exists() && it.isFile }
        val size = localFile?.length() ?: 0L
        val lastModified = localFile?.lastModified()?.div(1000L) ?: 0L
        // The id is the path's hashCode, so the same path always yields the same id and key across
        // recompositions. The playlist name fills both name slots.
        Video(
          thumbnailPath.hashCode().toLong(),
          playlist.name,
          playlist.name,
          thumbnailPath,
          if (isRemote) Uri.parse(thumbnailPath) else Uri.fromFile(file ?: File(thumbnailPath)),
          0L,
          "",
          size,
          "",
          lastModified,
          lastModified,
          "video/*",
          "",
          "",
          0,
          0,
        )
      } else {
        null
      }
    }

  // Until the MediaStore lookup finishes, the fallback is used. If a match is found, the key
  // usually changes once, and the thumbnail state resets and reloads for the indexed entry.
  val video = resolvedVideo ?: fallbackVideo

  // Duration is part of this key, unlike the video card's key, because the resolved and fallback
  // entries can differ only in duration. The key is null when there is no entry.
  val thumbnailKey =
    remember(video?.id, video?.dateModified, video?.size, video?.duration, thumbnailWidthPx, thumbnailHeightPx) {
      video?.let { thumbnailRepository.thumbnailKey(it, thumbnailWidthPx, thumbnailHeightPx, false) }
    }
  // The seed lookup is skipped when thumbnails are off. Turning them on later restarts the loading
  // effect through its showThumbnails key.
  var thumbnail by
    remember(thumbnailKey) {
      mutableStateOf(
        if (video != null && thumbnailKey != null && showThumbnails) {
          thumbnailRepository.getThumbnailFromMemory(video, thumbnailWidthPx, thumbnailHeightPx)
        } else {
          null
        }
      )
    }

  LaunchedEffect(thumbnailKey) {
    if (video != null && thumbnailKey != null && thumbnail == null) {
      thumbnail = thumbnailRepository.getThumbnailFromMemory(video, thumbnailWidthPx, thumbnailHeightPx)
    }
  }

  // The full load needs an entry, a key and thumbnails enabled, and it runs only while no bitmap
  // is held. A key change cancels a load in flight.
  LaunchedEffect(thumbnailKey, showThumbnails) {
    if (video != null && thumbnailKey != null && uiSettings.showVideoThumbnails && thumbnail == null) {
      thumbnail = thumbnailRepository.getThumbnail(video, thumbnailWidthPx, thumbnailHeightPx)
    }
  }

  val colorScheme = MaterialTheme.colorScheme
  val tertiary = colorScheme.tertiary
  val primary = colorScheme.primary
  // Six container and content colour pairs, rebuilt only when the theme's colour scheme changes.
  // The last two use translucent tints of primary and tertiary.
  val palette =
    remember(colorScheme) {
      listOf(
        colorScheme.primaryContainer to colorScheme.onPrimaryContainer,
        colorScheme.secondaryContainer to colorScheme.onSecondaryContainer,
        colorScheme.tertiaryContainer to colorScheme.onTertiaryContainer,
        colorScheme.surfaceContainerHighest to primary,
        primary.copy(alpha = 0.22f) to primary,
        tertiary.copy(alpha = 0.22f) to tertiary,
      )
    }
  // A blank name falls back to the id's text, so unnamed playlists still spread across colours.
  // For example, a hash of 13 gives 13 % 6 = 1, the secondary container pair.
  val colorIndex =
    remember(playlist.name, playlist.id) {
      abs((if (playlist.name.isBlank()) playlist.id.toString() else playlist.name).hashCode()) % palette.size
    }
  val (containerColor, contentColor) = palette[colorIndex]

  BaseMediaCard(
    title = playlist.name,
    modifier = modifier,
    bitmap = if (showThumbnails) thumbnail?.asImageBitmap() else null,
    placeholder = {
      Box(
        modifier = Modifier.fillMaxSize().background(containerColor),
        contentAlignment = Alignment.Center,
      ) {
        // Only the first character is shown, upper-cased. An empty name shows nothing on the
        // coloured block.
        Text(
          text = playlist.name.take(1).uppercase(),
          style =
            if (isGridMode) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleLarge,
          color = contentColor,
        )
      }
    },
    onClick = onClick,
    onLongClick = onLongClick,
    onThumbnailClick = onThumbnailClick,
    isSelected = isSelected,
    isRecentlyPlayed = false,
    isOldlyPlayed = false,
    isGridMode = isGridMode,
    gridColumns = gridColumns,
    maxNameLines = maxLines,
    detailsSpacing = 5,
    thumbnailWidth = cardThumbnailWidth,
    aspectRatio = aspectRatio,
    titleStyle = MaterialTheme.typography.bodyMedium,
    infoContent =
      if (isGridMode) {
        null
      } else {
        {
          Text(
            text = if (videoCount == 1) "1 Item" else "$videoCount Items",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
          )
        }
      },
    thumbnailOverlay = {
      if (thumbnail != null || isGridMode) {
        // In grid mode the info line is null, so this chip is the only count shown. In list mode
        // the chip is added only over a real thumbnail.
        MediaMetadataChip(
          text = "$videoCount",
          modifier = Modifier.align(Alignment.BottomEnd).padding(6.dp),
        )
      }
    },
  )
}

/**
 * Card for a file on a network share, in list layout only, with no selection or long press. A
 * thumbnail is requested only while showNetworkThumbnails is on, and otherwise the play icon
 * placeholder stays. The info line shows the file's full path in one ellipsized line.
 */
@Composable
fun NetworkVideoCard(
  file: NetworkFile,
  connection: NetworkConnection,
  uiSettings: UiSettings,
  onClick: () -> Unit,
) {
  val title = file.name
  val fullPath = file.path
  val showThumbnails = uiSettings.showNetworkThumbnails

  val thumbnailRepository: ThumbnailRepository = org.koin.compose.koinInject()

  // The state holder is kept per path, so a reused card slot showing a different file starts with
  // no bitmap. The holder itself, not its value, is handed to the loader.
  val bitmapState = remember(fullPath) { mutableStateOf<android.graphics.Bitmap?>(null) }
  val bitmap by bitmapState

  if (showThumbnails) {
    val density = LocalDensity.current
    // The request size is 128dp in pixels, for example 384 at density 3, matching the thumbnail
    // width passed to the base card.
    val sizePx = with(density) { 128.dp.toPx().roundToInt() }
    // The effect is composed only inside the showThumbnails branch. Turning the setting off
    // removes it and cancels a running load, and turning it back on starts a new one.
    LaunchedEffect(fullPath) {
      loadNetworkThumbnail(thumbnailRepository, file, connection, sizePx, bitmapState)
    }
  }

  val maxLines = if (uiSettings.unlimitedNameLines) Int.MAX_VALUE else 2

  BaseMediaCard(
    title = title,
    bitmap = bitmap?.asImageBitmap(),
    placeholder =
      if (bitmap == null) {
        {
          Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(32.dp),
          )
        }
      } else {
        // The placeholder is cleared once a bitmap exists. The base card would ignore it anyway,
        // since a bitmap takes precedence.
        null
      },
    onClick = onClick,
    onLongClick = null,
    isSelected = false,
    maxNameLines = maxLines,
    thumbnailWidth = 128.dp,
    aspectRatio = 16f / 9f,
    infoContent = {
      Text(
        text = file.path,
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    },
  )
}

/**
 * Card for a network folder. It reads the unlimited-lines preference directly instead of taking
 * UiSettings. There is no thumbnail image, only a 32dp folder icon in a 64dp box.
 */
@Composable
fun NetworkFolderCard(file: NetworkFile, onClick: () -> Unit) {
  val appearancePreferences = koinInject<AppearancePreferences>()
  val unlimitedNameLines by appearancePreferences.unlimitedNameLines.collectAsState()
  BaseMediaCard(
    title = file.name,
    placeholder = {
      Icon(
        imageVector = Icons.Filled.Folder,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
        modifier = Modifier.size(32.dp),
      )
    },
    onClick = onClick,
    onLongClick = null,
    isSelected = false,
    maxNameLines = if (unlimitedNameLines) Int.MAX_VALUE else 2,
    thumbnailWidth = 64.dp,
  )
}

/**
 * One saved connection shown inside a grouped preference card. A tap browses when connected and
 * connects otherwise. A long press gives haptic feedback and opens the options sheet. The sheet's
 * visibility is local state. Connect, disconnect and auto-connect leave it open so the caller's
 * updated flags show in it, while edit, delete and dismiss close it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NetworkConnectionCard(
  connection: NetworkConnection,
  onConnect: (NetworkConnection) -> Unit,
  onDisconnect: (NetworkConnection) -> Unit,
  onEdit: (NetworkConnection) -> Unit,
  onDelete: (NetworkConnection) -> Unit,
  onBrowse: (NetworkConnection) -> Unit,
  onAutoConnectChange: (NetworkConnection, Boolean) -> Unit,
  modifier: Modifier,
  isConnected: Boolean,
  isConnecting: Boolean,
  statusMessage: String?,
  position: GroupPosition,
) {
  val haptic = LocalHapticFeedback.current
  var showOptions by remember { mutableStateOf(false) }

  GroupedPreferenceCard(position = position, modifier = modifier) {
    Row(
      modifier =
        Modifier.fillMaxWidth()
          .combinedClickable(
            onLongClick = {
              haptic.performHapticFeedback(HapticFeedbackType.LongPress)
              showOptions = true
            },
            onClick = { if (isConnected) onBrowse(connection) else onConnect(connection) },
          )
          .padding(horizontal = 16.dp, vertical = 14.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        imageVector = connection.protocol.icon(),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
      )
      Spacer(modifier = Modifier.width(16.dp))
      Column(modifier = Modifier.weight(1f)) {
        Text(
          text = connection.name,
          style = MaterialTheme.typography.titleMedium,
          color = MaterialTheme.colorScheme.onSurface,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
        // A status message, when present, replaces the host and port line.
        Text(
          text = statusMessage ?: "${connection.host}:${connection.port}",
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
      // The inline spinner reflects the same isConnecting flag that PrimaryAction uses in the
      // sheet.
      if (isConnecting) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
      }
    }
  }

  if (showOptions) {
    ConnectionOptionsSheet(
      connection = connection,
      isConnected = isConnected,
      isConnecting = isConnecting,
      onConnect = { onConnect(connection) },
      onDisconnect = { onDisconnect(connection) },
      onEdit = {
        onEdit(connection)
        showOptions = false
      },
      onDelete = {
        onDelete(connection)
        showOptions = false
      },
      onAutoConnectChange = { onAutoConnectChange(connection, it) },
      onDismissRequest = { showOptions = false },
    )
  }
}

/**
 * Bottom sheet of actions for one connection. It skips the partly expanded state, so it opens
 * fully at once. Every action goes straight to the caller's callbacks, and the sheet itself
 * decides nothing about closing apart from dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionOptionsSheet(
  connection: NetworkConnection,
  isConnected: Boolean,
  isConnecting: Boolean,
  onConnect: () -> Unit,
  onDisconnect: () -> Unit,
  onEdit: () -> Unit,
  onDelete: () -> Unit,
  onAutoConnectChange: (Boolean) -> Unit,
  onDismissRequest: () -> Unit,
) {
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    sheetState = sheetState,
    shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
    dragHandle = { BottomSheetDefaults.DragHandle() },
  ) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(imageVector = connection.protocol.icon(), contentDescription = null)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
          text = connection.name,
          style = MaterialTheme.typography.titleMedium,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
      Box(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
        PrimaryAction(
          isConnecting = isConnecting,
          isConnected = isConnected,
          onConnect = onConnect,
          onDisconnect = onDisconnect,
        )
      }
      OptionRow(icon = Icons.Filled.Edit, label = "Edit", onClick = onEdit)
      // The switch reads connection.autoConnect. It flips only after the caller stores the change
      // and passes the updated connection back in.
      SwitchOptionRow(
        label = "Auto connect",
        isChecked = connection.autoConnect,
        onCheckedChange = onAutoConnectChange,
      )
      OptionRow(
        icon = Icons.Filled.Delete,
        label = "Delete",
        onClick = onDelete,
        iconTint = MaterialTheme.colorScheme.error,
      )
    }
  }
}

/**
 * Used as an expression, the when must cover every NetworkProtocol value, so a new protocol needs
 * an icon here before the code compiles.
 */
fun NetworkProtocol.icon(): ImageVector =
  when (this) {
    NetworkProtocol.SMB -> Icons.Filled.Storage
    NetworkProtocol.WEBDAV -> Icons.Filled.Language
    NetworkProtocol.FTP -> Icons.Filled.Dns
  }
