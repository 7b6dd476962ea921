/*
 * Runs a vertical feed of short videos on one shared player. ShortsScreen.Content takes the list,
 * the likes and the auto-swipe flag from ShortsViewModel, holds one MPVView handle and a few
 * playback states, and feeds the page the pager settles on to the player. Player property changes
 * for pause, position and end of file flow back into those states and into the overlay.
 * ShortPageItem draws each page's overlay, owns its gestures, sheet and dialogs, and calls back up
 * for pause, like, share, auto swipe, the blocked list and blocking.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.app.Activity
import android.app.Application
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SwipeVertical
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.MainActivityStackAction
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.MPVView
import xyz.jalvator.rex.ui.player.controls.components.glassSurface
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * The shorts feed: a vertical pager over the short videos the discovery finds, one playing at a
 * time on one shared player, with an overlay (title, size chips, progress) and actions: like (also
 * by double tap), share, and a sheet with auto swipe, the video's information, the blocked-videos
 * manager and "Delete short", which blocks the video after a confirmation. [blockedOnly] pages
 * through the blocked videos instead, starting at [initialVideoPath].
 */
@Serializable
data class ShortsScreen(
  val initialVideoPath: String? = null,
  val blockedOnly: Boolean = false,
) : Screen {
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val application = context.applicationContext as Application
    // The key combines the start path and the mode, so each combination gets its own ViewModel in
    // the store and a revisit reuses it. The factory builds it from the Application.
    val viewModel: ShortsViewModel =
      viewModel(
        key = "shorts_${initialVideoPath}_$blockedOnly",
        factory = viewModelFactory { initializer { ShortsViewModel(application) } },
      )
    // Read again on every visit, so a video unblocked meanwhile is back in the feed.
    LaunchedEffect(Unit) { viewModel.loadShorts(initialVideoPath, blockedOnly) }
    val shortsList by viewModel.shorts.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val lovedPaths by viewModel.lovedPaths.collectAsState()
    val autoSwipe = viewModel.autoSwipe.collectAsState()
    // Seeded with the stored value, so the first frame already shows or hides the back button;
    // after that it follows later changes.
    val showBackButton by viewModel.browserPreferences.showShortsBackButton.changes().collectAsState(
      viewModel.browserPreferences.showShortsBackButton.get(),
    )
    val glass by viewModel.browserPreferences.enableGlassShortsControls.collectAsState()

    // The page-count lambda reads shortsList each time it is asked, so the pager follows the list
    // as it loads or shrinks.
    val pagerState = rememberPagerState { shortsList.size }
    // Reassigned with the latest list on every composition. The settled-page flow below reads its
    // value, so it sees list changes without its effect restarting.
    val shorts = remember { mutableStateOf(shortsList) }
    shorts.value = shortsList
    val mpvView = remember { mutableStateOf<MPVView?>(null) }
    // isManuallyPaused records the pause state set by a tap. isPlaying and progress mirror the
    // player's pause and percent-pos properties.
    val isManuallyPaused = remember { mutableStateOf(false) }
    val isPlayerReady = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0f) }
    // resumed and busy are shared only with ShortsLifecycleObserver here.
    val resumed = remember { mutableStateOf<Boolean?>(true) }
    val busy = remember { mutableStateOf<Boolean?>(false) }

    // Bars light on the black feed, screen kept on; both restored when the feed closes.
    val view = LocalView.current
    // Darkness is judged from the theme background: channels summing to under 1.5 count as dark.
    // For example, 0.07 in each channel sums to 0.21 (dark), while white sums to 3 (light). The
    // result is passed to ShortsContentDisposable along with the window and the view.
    val darkTheme = MaterialTheme.colorScheme.background.let { it.red + it.green + it.blue < 1.5f }
    DisposableEffect(Unit) {
      val window = (context as? Activity)?.window
      val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }
      insetsController?.isAppearanceLightStatusBars = false
      insetsController?.isAppearanceLightNavigationBars = false
      view.keepScreenOn = true
      ShortsContentDisposable(insetsController, darkTheme, window, view)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on shortsList as well as the owner, so each new list installs a fresh observer and
    // onDispose removes the previous one.
    DisposableEffect(lifecycleOwner, shortsList) {
      @Suppress("UNCHECKED_CAST")
      val observer =
        ShortsLifecycleObserver(backStack, this@ShortsScreen, pagerState, resumed, shorts as MutableState<List<*>>, busy)
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Plays the page the pager settles on. The player reports itself ready with its first loaded
    // file, so until then the settled short is only loaded.
    LaunchedEffect(pagerState, mpvView.value) {
      // snapshotFlow emits only when the pair changes, so either a new settled page or a different
      // video at the same index triggers a load. Because the effect is keyed on mpvView.value, it
      // restarts when the player arrives, and the current page then goes through playSettledShort.
      snapshotFlow { pagerState.settledPage to shorts.value.getOrNull(pagerState.settledPage)?.path }.collect { (_, path) ->
        if (mpvView.value == null) {
          // With no player view yet, the path goes straight to MPVLib as a loadfile command. A
          // null path, meaning an index past the end of the list, loads nothing.
          path?.let { MPVLib.command(arrayOf("loadfile", it)) }
        } else {
          playSettledShort(pagerState, viewModel, mpvView, shorts, autoSwipe, isManuallyPaused, isPlayerReady)
        }
      }
    }
    // Pauses while another screen is on top of the feed.
    val isTopScreen = backStack.lastOrNull().let { it == this || it == MainScreen }
    LaunchedEffect(isTopScreen) { applyTopScreenPlayback(isTopScreen, pagerState, isManuallyPaused, shorts) }

    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize().background(Color.Black)) {
      // The host sits under the pager in this Box, so each page's overlay draws over the video. A
      // pause value counts as playing only when it is exactly false, so null reads as not playing.
      // A percent-pos of 37.5 becomes progress 0.375.
      ShortsPlayerHost(
        modifier = Modifier.fillMaxSize(),
        onPlayerReady = {
          mpvView.value = it
          isPlayerReady.value = true
        },
        onEvent = {},
        onPropertyChange = { property, value ->
          when (property) {
            "pause" -> isPlaying.value = value == false
            "percent-pos" -> (value as? Double)?.let { progress.floatValue = (it / 100.0).toFloat() }
            // At the end of a short, auto swipe moves on to the next one.
            "eof-reached" -> if (value == true && autoSwipe.value) scope.launch { pagerState.scrollToNextPage() }
          }
        },
        onError = {},
        onDismiss = { backStack.removeLastOrNull() },
      )
      // With no shorts, the pager is not composed: a spinner shows while loading, then the empty
      // message.
      if (shortsList.isEmpty()) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
          if (isLoading) {
            CircularProgressIndicator(color = Color.White)
          } else {
            Text(stringResource(R.string.no_videos_in_playlist), color = Color.White)
          }
        }
      } else {
        // Pages are keyed by path, falling back to the index, so a page's remembered state stays
        // with its video when an earlier video leaves the list and the rest shift.
        VerticalPager(
          state = pagerState,
          modifier = Modifier.fillMaxSize(),
          key = { shortsList.getOrNull(it)?.path ?: it },
        ) { page ->
          val video = shortsList.getOrNull(page) ?: return@VerticalPager
          // Only the settled page is active and shows the player's play state and progress; other
          // pages show 0 progress. The pause toggle reads pause from MPVLib, treats null as
          // playing, writes the opposite value and records it in isManuallyPaused.
          ShortPageItem(
            video = video,
            isActive = page == pagerState.settledPage,
            isPlaying = isPlaying.value && page == pagerState.settledPage,
            progress = if (page == pagerState.settledPage) progress.floatValue else 0f,
            isLiked = video.path in lovedPaths,
            autoSwipe = autoSwipe.value,
            onTogglePause = {
              val paused = MPVLib.getPropertyBoolean("pause") ?: false
              MPVLib.setPropertyBoolean("pause", !paused)
              isManuallyPaused.value = !paused
            },
            onLike = { viewModel.toggleLike(video) },
            onShare = { MediaUtils.shareVideos(context, listOf(video)) },
            onToggleAutoSwipe = { viewModel.toggleAutoSwipe() },
            onBlockedVideos = { backStack.add(BlockedShortsScreen) },
            onBlock = { viewModel.blockShort(video) },
          )
        }
      }
      // The button's look follows the glass preference: ShortsGlass when it is on, a 40% black
      // disc otherwise.
      if (showBackButton) {
        Box(
          Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 40.dp).clip(CircleShape)
            .then(if (glass) ShortsGlass else Modifier)
            // Back to the previous tab when the feed is a tab of the main screen, else off the stack
            .clickable(onClick = remember(backStack) { MainActivityStackAction(backStack, 17) }),
        ) {
          // ShortsIconContent returns a composable lambda, which is invoked right away.
          ShortsIconContent(if (glass) Color.Transparent else Color.Black.copy(alpha = 0.4f), Color.White)()
        }
      }
    }
  }
}

/** One page of the feed: the video's overlay, its actions and their dialogs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShortPageItem(
  video: Video,
  isActive: Boolean,
  isPlaying: Boolean,
  progress: Float,
  isLiked: Boolean,
  autoSwipe: Boolean,
  onTogglePause: () -> Unit,
  onLike: () -> Unit,
  onShare: () -> Unit,
  onToggleAutoSwipe: () -> Unit,
  onBlockedVideos: () -> Unit,
  onBlock: () -> Unit,
) {
  val scope = rememberCoroutineScope()
  // heartAlpha and heartScale drive the double-tap heart, and heartOffset holds the tap position.
  val heartAlpha = remember { Animatable(0f) }
  val heartScale = remember { Animatable(0f) }
  val heartOffset = remember { mutableStateOf(Offset.Zero) }
  // Counts taps that toggled pause. Only whether it is above 0 matters below, so the play mark can
  // appear only after the user has tapped at least once.
  val pauseFlashTrigger = remember { mutableLongStateOf(0L) }
  var showMoreSheet by remember { mutableStateOf(false) }
  var showInfoDialog by remember { mutableStateOf(false) }
  var showConfirmDialog by remember { mutableStateOf(false) }
  // The gesture block is not restarted when the like state changes, so it reads the current value
  // through rememberUpdatedState.
  val liked by rememberUpdatedState(isLiked)

  BoxWithConstraints(
    Modifier.fillMaxSize().pointerInput(video.path, isActive) {
      detectTapGestures(
        onDoubleTap = { offset ->
          // A double tap loves the video (never takes the mark back) and shows a heart there.
          if (!liked) onLike()
          heartOffset.value = offset
          scope.launch {
            // The scale jumps to 0.6 and the alpha to 1. The scale then grows to 1 over 250 ms,
            // and only after that does the alpha fade over 400 ms, about 650 ms in all. A new
            // double tap's snapTo cancels a running animation and starts it over.
            heartScale.snapTo(0.6f)
            heartAlpha.snapTo(1f)
            heartScale.animateTo(1f, tween(250))
            heartAlpha.animateTo(0f, tween(400))
          }
        },
        onTap = {
          if (isActive) {
            onTogglePause()
            pauseFlashTrigger.longValue = pauseFlashTrigger.longValue + 1
          }
        },
      )
    },
  ) {
    // Dimmed while paused.
    if (!isPlaying) Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))

    // The heart is drawn only while visible; once the fade brings alpha to 0, it leaves the
    // composition.
    if (heartAlpha.value > 0f) {
      Icon(
        Icons.Filled.Favorite,
        contentDescription = null,
        tint = Color.Red,
        modifier =
          Modifier.size(100.dp).graphicsLayer {
            // Centers the 100 dp heart on the tap point. For a tap at (300, 500) px and a 275 px
            // icon, the translation is (162.5, 362.5).
            translationX = heartOffset.value.x - size.width / 2f
            translationY = heartOffset.value.y - size.height / 2f
            scaleX = heartScale.value
            scaleY = heartScale.value
            alpha = heartAlpha.value
          },
      )
    }
    // After any tap, the play mark stays up for as long as the video is not playing.
    if (pauseFlashTrigger.longValue > 0L && !isPlaying) {
      Box(
        Modifier.align(Alignment.Center).clip(RoundedCornerShape(50)).background(Color.Black.copy(alpha = 0.5f)).padding(16.dp),
      ) {
        Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.size(36.dp))
      }
    }

    // Title, chips and progress, over a gradient that keeps white text readable.
    Column(
      Modifier.align(Alignment.BottomStart).fillMaxWidth()
        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
        .padding(start = 16.dp, end = 96.dp, bottom = 48.dp),
    ) {
      // The column's 96 dp end padding keeps this text clear of the action column, which sits at
      // the same bottom edge.
      Text(
        video.displayName,
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
      Spacer(Modifier.height(6.dp))
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The resolution chip is skipped for an empty value or "0x0", and the gap after it goes
        // with it.
        if (video.resolution.isNotEmpty() && video.resolution != "0x0") {
          MetadataChip(video.resolution)
          Spacer(Modifier.width(8.dp))
        }
        if (video.sizeFormatted.isNotEmpty()) MetadataChip(video.sizeFormatted)
      }
      Spacer(Modifier.height(14.dp))
      // progress runs from 0 to 1, taken from percent-pos on the active page and 0 on every other
      // page.
      LinearProgressIndicator(
        progress = { progress },
        modifier = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(50)),
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.8f),
        trackColor = Color.White.copy(alpha = 0.25f),
      )
    }

    ActionColumn(
      modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 48.dp),
      isLiked = isLiked,
      onLike = onLike,
      onShare = onShare,
      onMore = { showMoreSheet = true },
    )

    // Every entry except auto swipe closes the sheet before acting. Auto swipe leaves the sheet
    // open so its switch shows the new state.
    if (showMoreSheet) {
      ModalBottomSheet(onDismissRequest = { showMoreSheet = false }) {
        MoreActionsSheet(
          autoSwipe = autoSwipe,
          onToggleAutoSwipe = onToggleAutoSwipe,
          onShare = {
            showMoreSheet = false
            onShare()
          },
          onShowInfo = {
            showMoreSheet = false
            showInfoDialog = true
          },
          onBlockedVideos = {
            showMoreSheet = false
            onBlockedVideos()
          },
          onDelete = {
            showMoreSheet = false
            showConfirmDialog = true
          },
        )
      }
    }
    if (showInfoDialog) {
      AlertDialog(
        onDismissRequest = { showInfoDialog = false },
        confirmButton = { TextButton(onClick = { showInfoDialog = false }) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(R.string.shorts_video_info_title)) },
        text = {
          Column {
            Text(stringResource(R.string.name) + ": " + video.displayName, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // The resolution line is formatted from the video's width and height fields.
            Text(stringResource(R.string.shorts_video_info_resolution, video.width, video.height))
            Spacer(Modifier.height(4.dp))
            Text(stringResource(R.string.path) + ": " + video.path, fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
          }
        },
      )
    }
    // Blocking happens only through this confirm button, and the dialog closes before onBlock
    // runs.
    if (showConfirmDialog) {
      AlertDialog(
        onDismissRequest = { showConfirmDialog = false },
        confirmButton = {
          TextButton(onClick = {
            showConfirmDialog = false
            onBlock()
          }) { Text(stringResource(R.string.delete_short), color = MaterialTheme.colorScheme.error) }
        },
        dismissButton = { TextButton(onClick = { showConfirmDialog = false }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.delete_short)) },
        text = {
          Column {
            Text(stringResource(R.string.delete_short_confirm_message), modifier = Modifier.padding(bottom = 8.dp))
            Text(stringResource(R.string.path) + ":", fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(video.path, fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
          }
        },
      )
    }
  }
}

/** Like, share and more, stacked at the end of the page. */
@Composable
internal fun ActionColumn(
  modifier: Modifier,
  isLiked: Boolean,
  onLike: () -> Unit,
  onShare: () -> Unit,
  onMore: () -> Unit,
) {
  Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    // The like button toggles through onLike, so, unlike a double tap, it can also remove a like.
    // A liked video shows a red filled heart.
    ActionButton(
      if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
      if (isLiked) "Liked" else "Like",
      if (isLiked) Color.Red else Color.White,
      onLike,
    )
    ActionButton(Icons.Filled.Share, stringResource(R.string.generic_share), Color.White, onShare)
    ActionButton(Icons.Filled.MoreVert, "More", Color.White, onMore)
  }
}

@Composable
internal fun ActionButton(icon: ImageVector, label: String, tint: Color, onClick: () -> Unit) {
  // Each button reads the glass preference from Koin on its own instead of taking it as a
  // parameter.
  val glass by koinInject<BrowserPreferences>().enableGlassShortsControls.collectAsState()
  Column(
    Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The round backdrop is 44 dp: ShortsGlass when the preference is on, 30% black otherwise.
    Box(
      Modifier.size(44.dp).clip(CircleShape).then(if (glass) ShortsGlass else Modifier.background(Color.Black.copy(alpha = 0.3f))),
      contentAlignment = Alignment.Center,
    ) {
      Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(28.dp))
    }
    Text(label, color = Color.White, style = MaterialTheme.typography.labelSmall)
  }
}

/**
 * The feed's round controls with Shorts → glass controls on: the player's glass look (a faint white
 * fill, edge and highlight).
 */
private val ShortsGlass =
  Modifier.glassSurface(
    CircleShape,
    Color.White.copy(alpha = 0.1f),
    Color.White.copy(alpha = 0.3f),
    1.dp,
    Color.Transparent,
    Color.White.copy(alpha = 0.35f),
    Color.Black.copy(alpha = 0.35f),
  )

@Composable
internal fun MetadataChip(text: String) {
  // Draws white text on a 20% white rounded backdrop; it is used for the resolution and the file
  // size.
  Text(
    text,
    color = Color.White,
    style = MaterialTheme.typography.labelSmall,
    modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.2f)).padding(horizontal = 6.dp, vertical = 2.dp),
  )
}

/** The sheet of the feed's "more" action. */
@Composable
internal fun MoreActionsSheet(
  autoSwipe: Boolean,
  onToggleAutoSwipe: () -> Unit,
  onShare: () -> Unit,
  onShowInfo: () -> Unit,
  onBlockedVideos: () -> Unit,
  onDelete: () -> Unit,
) {
  Column(Modifier.padding(bottom = 24.dp)) {
    // Both the row and the switch call onToggleAutoSwipe. The switch ignores the value it is
    // given, and its checked state follows autoSwipe from the caller.
    ListItem(
      modifier = Modifier.clickable(onClick = onToggleAutoSwipe),
      leadingContent = { Icon(Icons.Filled.SwipeVertical, contentDescription = null) },
      headlineContent = { Text(stringResource(R.string.auto_swipe_to_next_short)) },
      supportingContent = { Text(stringResource(R.string.auto_swipe_to_next_short_desc)) },
      trailingContent = { Switch(checked = autoSwipe, onCheckedChange = { onToggleAutoSwipe() }) },
    )
    ListItem(
      modifier = Modifier.clickable(onClick = onShare),
      leadingContent = { Icon(Icons.Filled.Share, contentDescription = null) },
      headlineContent = { Text(stringResource(R.string.generic_share)) },
    )
    ListItem(
      modifier = Modifier.clickable(onClick = onShowInfo),
      leadingContent = { Icon(Icons.Filled.Info, contentDescription = null) },
      headlineContent = { Text(stringResource(R.string.video_information)) },
    )
    ListItem(
      modifier = Modifier.clickable(onClick = onBlockedVideos),
      leadingContent = { Icon(Icons.Filled.Pause, contentDescription = null) },
      headlineContent = { Text(stringResource(R.string.blocked_videos_manager)) },
    )
    // This entry only opens the confirmation through onDelete; nothing is blocked from here.
    ListItem(
      modifier = Modifier.clickable(onClick = onDelete),
      leadingContent = { Icon(Icons.Filled.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error) },
      headlineContent = { Text(stringResource(R.string.delete_short), color = MaterialTheme.colorScheme.error) },
      supportingContent = {
        Text(stringResource(R.string.delete_short_desc), color = MaterialTheme.colorScheme.error.copy(alpha = 0.8f))
      },
    )
  }
}

