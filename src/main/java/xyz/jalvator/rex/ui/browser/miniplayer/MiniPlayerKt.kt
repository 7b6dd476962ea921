/*
 * Renders a playback sheet that docks as a bar while playback is active and can be dragged or
 * tapped open into a full-height sheet. All displayed data comes from the manager's state flow,
 * and every user action is passed back to a manager method. One Animatable, expandProgress, drives
 * the whole morph: the sheet height, the staggered fades of the collapsed row and the expanded
 * sections, and the artwork's size and position. Gestures and buttons animate expandProgress
 * themselves and then call expand or collapse, and a LaunchedEffect keyed on isExpanded pulls it
 * to the matching end. A second Animatable, swipeOffset, slides the collapsed row sideways to
 * change tracks.
 */
package xyz.jalvator.rex.ui.browser.miniplayer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.theme.pillShape
import xyz.jalvator.rex.ui.player.RepeatMode
import xyz.jalvator.rex.utils.media.formatDuration
import kotlin.math.roundToInt

@Composable
fun MiniPlayer(
  manager: MiniPlayerStateManager,
  modifier: Modifier,
) {
  // Collected as Compose state, so each new emission from the manager recomposes the sheet with
  // the latest track, position and flags.
  val state by manager.state.collectAsState()
  val context = LocalContext.current
  // Gesture and click callbacks are not suspend contexts, so every Animatable call made from them
  // is launched in this scope.
  val scope = androidx.compose.runtime.rememberCoroutineScope()

  // Horizontal offset of the collapsed row while swiping between tracks
  val swipeOffset = remember { Animatable(0f) }
  // 0 means docked and 1 means fully expanded. Drags move it with snapTo, and releases and clicks
  // finish it with animateTo.
  val expandProgress = remember { Animatable(0f) }
  // Starts at 1 rather than 0 so the drag math never divides by zero before the sheet has been
  // measured.
  var sheetHeight by remember { mutableFloatStateOf(1f) }
  // Pixel width of the collapsed track row, set by onSizeChanged. The swipe thresholds and the
  // neighbour-row offsets are all measured against it.
  var containerWidth by remember { mutableFloatStateOf(0f) }

  // The spring's damping ratio is below 1, so the raw value can overshoot past 0 or 1. Clamping
  // keeps fillMaxHeight and every lerp and alpha below within their valid range.
  val animatedExpandProgress = expandProgress.value.coerceIn(0f, 1f)
  val animationSpec =
    remember { spring<Float>(dampingRatio = 0.75f, stiffness = 400f) }
  // Runs again each time isExpanded changes, so an expand or collapse that starts outside this
  // composable still moves the sheet to the matching end.
  LaunchedEffect(state.isExpanded) {
    expandProgress.animateTo(targetValue = if (state.isExpanded) 1f else 0f, animationSpec = animationSpec)
  }
  // Back is intercepted only while the sheet is more than half open. A docked bar leaves the back
  // press to other handlers.
  BackHandler(
    enabled = animatedExpandProgress > 0.5f,
    onBack = {
      scope.launch { expandProgress.animateTo(targetValue = 0f, animationSpec = animationSpec) }
      manager.collapse()
    },
  )

  // Enters by sliding up by its full height and leaves by sliding sideways by its full width,
  // fading in both cases.
  AnimatedVisibility(
    visible = state.isPlaybackActive,
    enter = slideInVertically { it } + fadeIn(),
    exit = slideOutHorizontally { it } + fadeOut(),
    modifier = modifier,
  ) {
    Box(
      modifier =
        Modifier
          // The height the sheet can grow to, read at every measure so the drag math uses it.
          .layout { measurable, constraints ->
            sheetHeight = constraints.maxHeight.toFloat().coerceAtLeast(1f)
            // Measures with the incoming constraints unchanged, so this modifier only records
            // maxHeight and does not alter the layout.
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
          }
          // The bar's height when docked, growing to the whole screen as the sheet expands.
          .fillMaxWidth().heightIn(min = 82.dp).fillMaxHeight(animatedExpandProgress)
          .background(MaterialTheme.colorScheme.surfaceContainerHigh)
          .pointerInput(Unit) {
            // sheetHeight is kept current by the layout modifier above.
            detectVerticalDragGestures(
              onDragEnd = {
                if (expandProgress.value > 0.5f) {
                  // A drag is judged only by where it ends, not by its speed. With sheetHeight
                  // 2000 px, an upward drag of 1200 px from docked leaves progress at 0.6, so the
                  // sheet springs fully open.
                  scope.launch { expandProgress.animateTo(targetValue = 1f, animationSpec = animationSpec) }
                  manager.expand()
                } else {
                  // At 0.5 or below the sheet falls back to docked, and the manager is told to
                  // collapse.
                  scope.launch { expandProgress.animateTo(targetValue = 0f, animationSpec = animationSpec) }
                  manager.collapse()
                }
              },
              onVerticalDrag = { change, dragAmount ->
                change.consume()
                scope.launch {
                  // Upward drags give a negative dragAmount, so subtracting it raises progress.
                  // Dividing by sheetHeight maps a full-height drag to the whole 0–1 range, so a
                  // 400 px upward drag on a 2000 px sheet adds 0.2.
                  expandProgress.snapTo((expandProgress.value - dragAmount / sheetHeight).coerceIn(0f, 1f))
                }
              },
            )
          },
    ) {
      // Fade factors for the collapsed row and the expanded sections
      val miniAlpha = (1f - 3.5f * animatedExpandProgress).coerceIn(0f, 1f)
      // Each section fades over its own window: the collapsed row is gone by about 0.286 (1/3.5),
      // the header fades in between 0.2 and 0.6, the info between 0.3 and 0.7, the seek bar
      // between 0.4 and 0.8, and the controls between 0.5 and 1.0. At progress 0.5, for example,
      // the header alpha is 0.75 and the controls alpha is 0.
      val headerAlpha = ((animatedExpandProgress - 0.2f) * 2.5f).coerceIn(0f, 1f)
      val infoAlpha = ((animatedExpandProgress - 0.3f) * 2.5f).coerceIn(0f, 1f)
      val seekAlpha = ((animatedExpandProgress - 0.4f) * 2.5f).coerceIn(0f, 1f)
      val controlsAlpha = ((animatedExpandProgress - 0.5f) * 2f).coerceIn(0f, 1f)

      // Drag handle
      Box(
        modifier =
          Modifier
            .fillMaxWidth()
            .height(20.dp)
            .align(Alignment.TopCenter)
            .zIndex(10f),
        contentAlignment = Alignment.TopCenter,
      ) {
        // The visible grab pill. Its parent's zIndex keeps it drawn above the artwork and the
        // rows, which come later in this Box.
        Box(
          modifier =
            Modifier
              .padding(top = 7.dp)
              .width(36.dp)
              .height(4.dp)
              .clip(CircleShape)
              .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)),
        )
      }

      // Expanded content
      if (headerAlpha > 0f) {
        // Composed only while headerAlpha is above 0, so a docked bar has no hidden collapse or
        // close buttons that can catch taps. zIndex 11 puts this row above the drag handle strip.
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(start = 12.dp, top = 16.dp, end = 12.dp)
              .graphicsLayer { alpha = headerAlpha }
              .align(Alignment.TopCenter)
              .zIndex(11f),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Starts the collapse animation here instead of waiting for the state change, then
          // reports the collapse to the manager.
          IconButton(onClick = {
            scope.launch { expandProgress.animateTo(targetValue = 0f, animationSpec = animationSpec) }
            manager.collapse()
          }) {
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
          }
          Text(
            "NOW PLAYING",
            color = MaterialTheme.colorScheme.primary,
            style =
              MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.2.sp,
              ),
          )
          // Passes the composition's Context to close, as the collapsed row's close button also
          // does.
          IconButton(onClick = { manager.close(context) }) {
            Icon(Icons.Default.Close, contentDescription = null)
          }
        }
      }

      // Collapsed content
      if (miniAlpha > 0f) {
        // Composed only while miniAlpha is above 0, which means progress below about 0.286, so the
        // swipe and tap handlers inside stop working once the sheet is mostly open.
        Column(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(top = 18.dp)
              .graphicsLayer { alpha = miniAlpha },
        ) {
          // Paired with a null indication below, so tapping the row to expand shows no ripple.
          val interactionSource = remember { MutableInteractionSource() }
          Box(
            modifier =
              Modifier
                .fillMaxWidth()
                .height(47.dp)
                .clipToBounds()
                .onSizeChanged { containerWidth = it.width.toFloat() }
                .pointerInput(state.hasNext, state.hasPrevious) {
                  // The detector restarts whenever hasNext or hasPrevious changes.
                  detectHorizontalDragGestures(
                    onDragEnd = {
                      scope.launch {
                        // Reads the offset once the finger lifts. Half the row width is the commit
                        // threshold in either direction.
                        val offset = swipeOffset.value
                        when {
                          // With containerWidth 1000, an offset of -600 slides the row fully off
                          // to the left, calls next, then recentres. An offset of -300 only
                          // springs back to 0.
                          offset < -containerWidth / 2 && state.hasNext -> {
                            swipeOffset.animateTo(targetValue = -containerWidth, animationSpec = animationSpec)
                            manager.next()
                            // Snapping back to 0 after the manager call puts the row back in the
                            // centre, showing whatever track the state now holds.
                            swipeOffset.snapTo(0f)
                          }
                          // Mirror of the next case: a rightward swipe past half the width commits
                          // only when a previous track exists.
                          offset > containerWidth / 2 && state.hasPrevious -> {
                            swipeOffset.animateTo(targetValue = containerWidth, animationSpec = animationSpec)
                            manager.previous()
                            swipeOffset.snapTo(0f)
                          }
                          else -> swipeOffset.animateTo(targetValue = 0f, animationSpec = animationSpec)
                        }
                      }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                      change.consume()
                      val target = swipeOffset.value + dragAmount
                      if ((target < 0f && state.hasNext) || (target > 0f && state.hasPrevious)) {
                        scope.launch { swipeOffset.snapTo(target) }
                      }
                    },
                  )
                }
                .clickable(interactionSource = interactionSource, indication = null) {
                  scope.launch { expandProgress.animateTo(targetValue = 1f, animationSpec = animationSpec) }
                  manager.expand()
                },
          ) {
            // The current row, and the artwork through artOffset, follow this offset so that the
            // row and the peeking neighbour move together.
            val rowOffset = swipeOffset.value.roundToInt()

            // Next track revealed from the right
            if (swipeOffset.value < 0f && state.hasNext) {
              // The next track's row sits one width to the right of the current one. At offset
              // -300 with width 1000 it is placed at 700, so it comes in from the right as the
              // current row leaves to the left.
              val nextOffset = (swipeOffset.value + containerWidth).roundToInt()
              Row(
                modifier =
                  Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .offset { IntOffset(nextOffset, 0) }
                    .padding(start = 18.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
              ) {
                Box(
                  modifier =
                    Modifier
                      .size(44.dp)
                      .clip(RoundedCornerShape(8.dp))
                      .background(MaterialTheme.colorScheme.primaryContainer),
                  contentAlignment = Alignment.Center,
                ) {
                  val nextThumbnail = state.nextThumbnail
                  // A recycled Bitmap cannot be drawn, so a missing or recycled thumbnail falls
                  // back to the skip icon.
                  if (nextThumbnail != null && !nextThumbnail.isRecycled) {
                    Image(
                      bitmap = nextThumbnail.asImageBitmap(),
                      contentDescription = null,
                      modifier = Modifier.fillMaxSize(),
                      contentScale = ContentScale.Crop,
                    )
                  } else {
                    Icon(
                      Icons.Default.SkipNext,
                      contentDescription = null,
                      modifier = Modifier.size(24.dp),
                      tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                  }
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                  // Both a null title and a blank title fall back to the placeholder label.
                  Text(
                    state.nextTitle?.ifBlank { "Next Track" } ?: "Next Track",
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                  )
                  Text(
                    "Swipe to play next",
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                  )
                }
              }
            }

            // Previous track revealed from the left
            if (swipeOffset.value > 0f && state.hasPrevious) {
              // The previous track's row sits one width to the left. At offset 300 with width 1000
              // it is placed at -700, so it comes in from the left.
              val previousOffset = (swipeOffset.value + -containerWidth).roundToInt()
              Row(
                modifier =
                  Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .offset { IntOffset(previousOffset, 0) }
                    .padding(start = 18.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
              ) {
                Box(
                  modifier =
                    Modifier
                      .size(44.dp)
                      .clip(RoundedCornerShape(8.dp))
                      .background(MaterialTheme.colorScheme.primaryContainer),
                  contentAlignment = Alignment.Center,
                ) {
                  val prevThumbnail = state.prevThumbnail
                  // Same recycled-bitmap guard as the next-track thumbnail.
                  if (prevThumbnail != null && !prevThumbnail.isRecycled) {
                    Image(
                      bitmap = prevThumbnail.asImageBitmap(),
                      contentDescription = null,
                      modifier = Modifier.fillMaxSize(),
                      contentScale = ContentScale.Crop,
                    )
                  } else {
                    Icon(
                      Icons.Default.SkipPrevious,
                      contentDescription = null,
                      modifier = Modifier.size(24.dp),
                      tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                  }
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                  Text(
                    state.prevTitle?.ifBlank { "Previous Track" } ?: "Previous Track",
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                  )
                  Text(
                    "Swipe to play previous",
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                  )
                }
              }
            }

            // Current track
            Row(
              modifier =
                Modifier
                  .fillMaxWidth()
                  .fillMaxHeight()
                  .offset { IntOffset(rowOffset, 0) }
                  .padding(start = 74.dp, end = 6.dp),
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // The 74dp start padding leaves room for the artwork. The artwork is drawn
              // separately further down and follows the swipe through artOffset, so it stays lined
              // up with this row.
              Column(modifier = Modifier.weight(1f)) {
                Text(
                  state.title.ifBlank { "Playing Media" },
                  color = MaterialTheme.colorScheme.onSurface,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis,
                  style = MaterialTheme.typography.titleMedium,
                )
                // When the duration is known (above 0), the subtitle shows elapsed and total time.
                // Otherwise it shows the artist, or a placeholder when the artist is blank.
                Text(
                  if (state.durationMs > 0L) {
                    formatDuration(state.currentPositionMs) + " / " + formatDuration(state.durationMs)
                  } else {
                    state.artist.ifBlank { "Background Playback" }
                  },
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  maxLines = 1,
                  overflow = TextOverflow.Ellipsis,
                  style = MaterialTheme.typography.bodySmall,
                )
              }
              FilledTonalIconButton(
                onClick = { manager.togglePlayPause() },
                modifier = Modifier.size(40.dp),
                colors =
                  IconButtonDefaults.filledTonalIconButtonColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                  ),
              ) {
                // The icon shows the action a tap would lead to: pause while playing, play while
                // paused.
                Icon(if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, null)
              }
              Spacer(Modifier.width(4.dp))
              IconButton(onClick = { manager.close(context) }) {
                Icon(Icons.Default.Close, null)
              }
            }
          }

          // The fraction of the track already played. 30000 ms of 120000 ms gives 0.25. An unknown
          // duration gives 0 and avoids dividing by zero.
          val progressTarget =
            if (state.durationMs > 0L) {
              (state.currentPositionMs.toFloat() / state.durationMs).coerceIn(0f, 1f)
            } else {
              0f
            }
          // Springs between position updates, so the bar glides instead of jumping each time
          // currentPositionMs changes.
          val progress by animateFloatAsState(
            targetValue = progressTarget,
            animationSpec = spring(stiffness = 400f),
            label = "miniPlayerProgress",
          )
          LinearProgressIndicator(
            progress = { progress },
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 5.dp, end = 16.dp, bottom = 8.dp)
                .height(4.dp)
                .clip(pillShape),
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceContainerHighest,
          )
        }
      }

      // Artwork morphs between the collapsed row and the expanded sheet
      val artSize = lerp(46.dp, 144.dp, animatedExpandProgress)
      // Across the whole expansion the corner radius doubles and the top offset grows from 17dp to
      // 60dp, moving the art below the header row.
      val artCorner = lerp(10.dp, 20.dp, animatedExpandProgress)
      val artTop = lerp(17.dp, 60.dp, animatedExpandProgress)
      // Horizontal bias moves from -1 (start edge) to 0 (centre). The vertical bias below stays at
      // -1, so the art stays anchored to the top while artTop sets its drop.
      val artBias = lerp(-1f, 0f, animatedExpandProgress)
      // The start padding shrinks to 0 so the fully expanded art sits at the true centre instead
      // of 16dp to its right.
      val artStart = lerp(16.dp, 0.dp, animatedExpandProgress)
      // Scaling by miniAlpha makes the art follow a swipe only while the collapsed row is visible.
      // An offset of -200 moves it by -200 when docked and by 0 once miniAlpha reaches 0.
      val artOffset = (swipeOffset.value * miniAlpha).roundToInt()
      // Drawn after the collapsed content, so the art sits above the row it overlaps.
      Box(
        modifier =
          Modifier
            .padding(start = artStart, top = artTop)
            .align(BiasAlignment(artBias, -1f))
            .offset { IntOffset(artOffset, 0) }
            .size(artSize)
            .shadow(lerp(0.dp, 8.dp, animatedExpandProgress), RoundedCornerShape(artCorner))
            .clip(RoundedCornerShape(artCorner))
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable {
              // The same tap does two things: on a sheet more than half open it opens the full
              // player, and on a mostly docked sheet it expands.
              if (animatedExpandProgress > 0.5f) {
                // Leaves expandProgress untouched and passes the composition's Context to the
                // manager.
                manager.openPlayer(context)
              } else {
                scope.launch { expandProgress.animateTo(targetValue = 1f, animationSpec = animationSpec) }
                manager.expand()
              }
            },
        contentAlignment = Alignment.Center,
      ) {
        val thumbnail = state.thumbnail
        // Same recycled-bitmap guard as the neighbour rows. The fallback icon grows from 24dp to
        // 52dp as the art grows.
        if (thumbnail != null && !thumbnail.isRecycled) {
          Image(
            bitmap = thumbnail.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
          )
        } else {
          Icon(
            Icons.Default.VideoLibrary,
            contentDescription = null,
            modifier = Modifier.size(lerp(24.dp, 52.dp, animatedExpandProgress)),
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
          )
        }
      }

      // The fixed top paddings of 220dp, 275dp and 352dp stack the info, seek and control sections
      // below the expanded artwork, which ends at 60 + 144 = 204dp.
      if (infoAlpha > 0f) {
        Column(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 220.dp, end = 16.dp)
              .graphicsLayer { alpha = infoAlpha },
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            state.title.ifBlank { "Playing Media" },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
          )
          // The expanded subtitle always shows the artist, or its own placeholder, and never the
          // position text used in the collapsed row.
          Text(
            state.artist.ifBlank { "REX Player" },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }

      if (seekAlpha > 0f) {
        Column(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 275.dp, end = 16.dp)
              .graphicsLayer { alpha = seekAlpha },
        ) {
          // Holds the user's chosen position while the thumb is dragged.
          var seekPosition by remember {
            mutableFloatStateOf(state.currentPositionMs.toFloat())
          }
          // While true, the slider and the elapsed label show seekPosition instead of the live
          // position, so incoming position updates do not pull the thumb away from the finger.
          var isSeeking by remember { mutableStateOf(false) }
          // Kept at least 1 so the slider's value range 0..duration is never empty when the
          // duration is 0 or unknown.
          val duration = state.durationMs.toFloat().coerceAtLeast(1f)
          // The live position is clamped into the range because the Slider expects a value inside
          // valueRange.
          val sliderValue =
            if (isSeeking) seekPosition else state.currentPositionMs.toFloat().coerceIn(0f, duration)
          // Dragging only updates local state. One seekTo is sent when the drag or tap ends, then
          // seeking mode is left.
          Slider(
            value = sliderValue,
            onValueChange = {
              isSeeking = true
              seekPosition = it
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0f..duration,
            onValueChangeFinished = {
              manager.seekTo(seekPosition.toLong())
              isSeeking = false
            },
            colors =
              SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.primary,
                activeTrackColor = MaterialTheme.colorScheme.primary,
                inactiveTrackColor = MaterialTheme.colorScheme.surfaceContainerHighest,
              ),
          )
          Row(
            modifier =
              Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
          ) {
            // The elapsed label follows the thumb during a drag, giving a preview of the target
            // time before the seek is sent.
            Text(
              formatDuration(if (isSeeking) seekPosition.toLong() else state.currentPositionMs),
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.labelSmall,
            )
            Text(
              formatDuration(state.durationMs),
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              style = MaterialTheme.typography.labelSmall,
            )
          }
        }
      }

      // The transport row appears last, reaching full opacity only at full expansion, and is
      // composed only once progress passes 0.5.
      if (controlsAlpha > 0f) {
        Row(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 352.dp, end = 16.dp)
              .graphicsLayer { alpha = controlsAlpha },
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Read once here so that the icon and both colours describe the same shuffle state in
          // this composition.
          val shuffleEnabled = state.shuffleEnabled
          FilledTonalIconButton(
            onClick = { manager.toggleShuffle() },
            modifier = Modifier.size(46.dp),
            colors =
              IconButtonDefaults.filledTonalIconButtonColors(
                containerColor =
                  if (shuffleEnabled) {
                    MaterialTheme.colorScheme.primaryContainer
                  } else {
                    MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f)
                  },
                contentColor =
                  if (shuffleEnabled) {
                    MaterialTheme.colorScheme.primary
                  } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                  },
              ),
          ) {
            Icon(if (shuffleEnabled) Icons.Default.ShuffleOn else Icons.Default.Shuffle, null)
          }
          // Calls previous directly, without the hasPrevious check the swipe gesture uses.
          FilledTonalIconButton(
            onClick = { manager.previous() },
            modifier = Modifier.size(48.dp),
            colors =
              IconButtonDefaults.filledTonalIconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f),
                contentColor = MaterialTheme.colorScheme.onSurface,
              ),
          ) {
            Icon(Icons.Default.SkipPrevious, null)
          }
          // The 64dp primary-coloured centre button is the main play/pause target of the expanded
          // sheet and calls the same toggle as the collapsed row's button.
          Surface(
            onClick = { manager.togglePlayPause() },
            modifier = Modifier.size(64.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary,
            shadowElevation = 6.dp,
          ) {
            Box(contentAlignment = Alignment.Center) {
              Icon(if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, null)
            }
          }
          // Calls next directly, without the hasNext check the swipe gesture uses.
          FilledTonalIconButton(
            onClick = { manager.next() },
            modifier = Modifier.size(48.dp),
            colors =
              IconButtonDefaults.filledTonalIconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f),
                contentColor = MaterialTheme.colorScheme.onSurface,
              ),
          ) {
            Icon(Icons.Default.SkipNext, null)
          }
          // Maps each of the three repeat modes the code handles to its own icon, so the icon
          // alone shows which mode is active.
          val repeatIcon =
            when (state.repeatMode) {
              RepeatMode.OFF -> Icons.Default.Repeat
              RepeatMode.ONE -> Icons.Default.RepeatOne
              RepeatMode.ALL -> Icons.Default.RepeatOn
            }
          // Any mode other than OFF gets the highlighted colours, so ONE and ALL are told apart
          // only by their icons.
          val repeatActive = state.repeatMode != RepeatMode.OFF
          // The repeat mode is changed only inside the manager. This button just requests the next
          // mode, and the new icon arrives through state.
          FilledTonalIconButton(
            onClick = { manager.cycleRepeatMode() },
            modifier = Modifier.size(46.dp),
            colors =
              IconButtonDefaults.filledTonalIconButtonColors(
                containerColor =
                  if (repeatActive) {
                    MaterialTheme.colorScheme.primaryContainer
                  } else {
                    MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.5f)
                  },
                contentColor =
                  if (repeatActive) {
                    MaterialTheme.colorScheme.primary
                  } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                  },
              ),
          ) {
            Icon(repeatIcon, null)
          }
        }
      }
    }
  }
}
