/*
 * Builds the "You" tab from two view models (the play history and the playlists), three
 * Koin-injected preference holders and the global web-share state. All of these are read as
 * Compose state, so any change to them recomposes the screen. A Scaffold with a collapsing top bar
 * holds a pull-to-refresh LazyColumn with five keyed items: the header, and a heading plus a shelf
 * for the history and for the playlists. Dialogs and sheets sit outside the Scaffold, and each one
 * is shown while a remembered flag or selection is set. The history shelf's items load their own
 * thumbnails off the main thread, and the details dialog turns an entry's folder into clickable
 * path chips.
 */
package xyz.jalvator.rex.ui.browser.you

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.pullrefresh.PullRefreshBox
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.visibleTabIds
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistWithCount
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * The "You" tab: a profile header with shortcuts, the newest entries of the play history (at most
 * 15, each with its thumbnail), and the playlists. Pulling down reloads the history and the
 * playlists. Long-pressing a history entry shows its details, its path as breadcrumbs that open
 * the folder, and a way to take it out of the history. While a web share runs, a shortcut
 * reopens its sheet (WebShareSheet).
 */
@Serializable
data object YouScreen : Screen {
  /**
   * The opt-in covers rememberTopAppBarState and exitUntilCollapsedScrollBehavior, which are
   * experimental Material 3 APIs.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val scope = rememberCoroutineScope()
    // Both view models take an Application, so the composition's context is narrowed to its
    // application context.
    val application = context.applicationContext as Application
    // viewModel() returns the instance already held by the nearest ViewModelStoreOwner. The
    // initializer runs only when no instance exists yet, so the history survives recomposition and
    // configuration changes.
    val recentlyPlayedViewModel: RecentlyPlayedViewModel =
      viewModel(factory = viewModelFactory { initializer { RecentlyPlayedViewModel(application) } })
    val playlistViewModel: PlaylistViewModel =
      viewModel(factory = viewModelFactory { initializer { PlaylistViewModel(application) } })

    // Each collectAsState here recomposes the screen whenever its flow emits a new value.
    val recentItems by recentlyPlayedViewModel.recentItems.collectAsState()
    val playlists by playlistViewModel.playlistsWithCount.collectAsState()
    val uiSettings by recentlyPlayedViewModel.uiSettings.collectAsState()
    val advancedPreferences: AdvancedPreferences = koinInject()
    val browserPreferences: BrowserPreferences = koinInject()
    val appearancePreferences: AppearancePreferences = koinInject()
    val recentlyPlayedEnabled by advancedPreferences.enableRecentlyPlayed.collectAsState()
    // This is kept as a State rather than a delegated value because YouScreenPlaylistsContent
    // takes the State itself.
    val layoutMode = browserPreferences.mediaLayoutMode.collectAsState()
    val shortsEnabled by browserPreferences.enableShorts.collectAsState()
    val recentsTabShown by browserPreferences.enableTabRecents.collectAsState()
    val profileName by appearancePreferences.customProfileName.collectAsState()
    val profileImagePath by appearancePreferences.customProfileImagePath.collectAsState()
    // Keyed on the path, so the image is decoded again only when the path changes. A null result
    // from loadProfileImage leaves the avatar null.
    val profileImage = remember(profileImagePath) { loadProfileImage(profileImagePath)?.asImageBitmap() }
    // While true, ProfileEditDialog is shown below the Scaffold.
    val showEditDialog = remember { mutableStateOf(false) }

    // Handed as a MutableState to refreshRecentsAndPlaylists, along with the scope and both view
    // models, so the refresh indicator follows that call.
    val isRefreshing = remember { mutableStateOf(false) }
    // A non-null value opens RecentItemDetailsDialog. Both dismissing and removing set it back to
    // null.
    val selectedRecentItem = remember { mutableStateOf<RecentlyPlayedItem?>(null) }
    // Owned here and passed to the playlists section, so the selection outlives that section's
    // recompositions.
    val selectedPlaylist = remember { mutableStateOf<PlaylistEntity?>(null) }
    // Global web-share state. While isRunning is true, the header shows a shortcut that reopens
    // the sheet.
    val webShare by WebShareManager.state.collectAsState()
    val showWebShare = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val topAppBarState = rememberTopAppBarState()
    // The Scaffold's nestedScroll modifier feeds the list's scrolling to this behavior, so the top
    // bar collapses as the list scrolls up and expands again only at the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)

    Scaffold(
      modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
      topBar = {
        BrowserTopBar(
          title = stringResource(R.string.you),
          isInSelectionMode = false,
          selectedCount = 0,
          totalCount = 0,
          // a tab of the main screen has nowhere to go back to: the arrow shows only over another screen
          onBackClick = if (backStack.size > 1) ({ backStack.removeLastOrNull() }) else null,
          scrollBehavior = scrollBehavior,
          onSearchClick = { backStack.add(SearchScreen()) },
        )
      },
    ) { padding ->
      PullRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = { scope.launch { refreshRecentsAndPlaylists(isRefreshing, scope, recentlyPlayedViewModel, playlistViewModel) } },
        modifier = Modifier.fillMaxSize().padding(padding),
      ) {
        // Each item has a fixed key, so Compose keeps each section's remembered state tied to that
        // section.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
          // Playlists whose isAutoPlaylist is true are left out of the count. recentCount is the
          // size of the whole history, not just the 15 entries on the shelf. Each shortcut passed
          // as null is left out of the header.
          item(key = "profile") {
            YouProfileHeader(
              name = profileName.ifBlank { stringResource(R.string.you) },
              avatar = profileImage,
              onEdit = { showEditDialog.value = true },
              recentCount = recentItems.size,
              playlistCount = playlists.count { !it.isAutoPlaylist },
              onPlaylists = { backStack.add(PlaylistScreen) },
              onNetwork = { MainScreen._tabRequest.tryEmit(visibleTabIds(browserPreferences).indexOf("network").coerceAtLeast(0)) },
              onShorts = if (shortsEnabled) ({ backStack.add(ShortsScreen()) }) else null,
              onRecents = if (!recentsTabShown) ({ backStack.add(RecentlyPlayedScreen) }) else null,
              onWebShare = if (webShare.isRunning) ({ showWebShare.value = true }) else null,
            )
          }
          // "View all" opens the full history screen.
          item(key = "recent_header") {
            SectionHeader(stringResource(R.string.recently_played), { backStack.add(RecentlyPlayedScreen) })
          }
          item(key = "recent_shelf") {
            // Keyed on recentItems, so the first 15 entries are taken again only when the list
            // changes. A history of 40 entries shows entries 0 to 14, and one of 3 entries shows
            // all three.
            val recent = remember(recentItems) { recentItems.take(15) }
            when {
              // The disabled check comes first, so a disabled history shows the disabled card even
              // when entries are stored.
              !recentlyPlayedEnabled ->
                ShelfEmptyCard(
                  Icons.Filled.History,
                  stringResource(R.string.recently_played_disabled_title),
                  stringResource(R.string.recently_played_disabled_message),
                )
              // Reached only while the history is enabled, when the slice is empty.
              recent.isEmpty() ->
                ShelfEmptyCard(
                  Icons.Filled.History,
                  stringResource(R.string.no_recently_played_videos),
                  stringResource(R.string.no_recently_played_videos_message),
                )
              else ->
                LazyRow(
                  contentPadding = PaddingValues(horizontal = 8.dp),
                  horizontalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                  // recentKey includes the timestamp, so the same video played twice gets two
                  // distinct keys. A tap on a video plays it, and a tap on a playlist opens its
                  // detail screen.
                  items(recent, key = { recentKey(it) }) { item ->
                    RecentShelfItem(
                      item = item,
                      showThumbnails = uiSettings.showVideoThumbnails,
                      showFileExtension = uiSettings.showFileExtension,
                      onClick = { clicked ->
                        when (clicked) {
                          is RecentlyPlayedItem.VideoItem -> playRecentItem(context, clicked)
                          is RecentlyPlayedItem.PlaylistItem -> backStack.add(PlaylistDetailScreen(clicked.playlist.id))
                        }
                      },
                      onLongClick = { selectedRecentItem.value = it },
                      modifier = Modifier.width(160.dp),
                    )
                  }
                }
            }
          }
          // "View all" opens the playlist screen, the same target as the header's Playlists
          // shortcut.
          item(key = "playlist_header") {
            SectionHeader(stringResource(R.string.playlists), { backStack.add(PlaylistScreen) })
          }
          item(key = "playlists") {
            // rememberUpdatedState wraps the latest list and settings in States that the section
            // reads, and they are refreshed on every recomposition.
            YouScreenPlaylistsContent(
              columnCount = 2,
              layoutMode = layoutMode,
              playlists = rememberUpdatedState(playlists),
              stack = backStack,
              uiSettings = rememberUpdatedState(uiSettings),
              selectedPlaylist = selectedPlaylist,
            )
          }
        }
      }
    }

    // Drawn over the whole screen. Dismissing the sheet only clears the flag.
    if (showWebShare.value) WebShareSheet(onDismiss = { showWebShare.value = false })

    if (showEditDialog.value) {
      // Saving the image path changes profileImagePath, which is the key of the remembered
      // profileImage, so the header shows the new picture on the next recomposition.
      ProfileEditDialog(
        currentName = profileName,
        currentAvatarPath = profileImagePath,
        onSave = { name, imagePath ->
          appearancePreferences.customProfileName.set(name)
          appearancePreferences.customProfileImagePath.set(imagePath)
          // The dialog closes only after both values are saved.
          showEditDialog.value = false
        },
        onDismiss = { showEditDialog.value = false },
      )
    }

    // The captured item is the one removed. Clearing the selection right after the delete call
    // closes the dialog without waiting for the history to reload.
    selectedRecentItem.value?.let { item ->
      RecentItemDetailsDialog(
        item = item,
        backStack = backStack,
        onRemove = {
          recentlyPlayedViewModel.deleteRecentItems(listOf(item), false)
          selectedRecentItem.value = null
        },
        onDismiss = { selectedRecentItem.value = null },
      )
    }
  }

  /** A section title with a "View all" link. */
  @Composable
  fun SectionHeader(title: String, onClick: () -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to a plain Modifier, so the padding and full width always apply.
    Row(
      modifier = (modifier ?: Modifier).fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The weight takes all the free width, which pushes the "View all" button to the end of the
      // row.
      Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
      TextButton(onClick = onClick) {
        Text(stringResource(R.string.view_all), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        Spacer(Modifier.width(2.dp))
        Icon(
          Icons.AutoMirrored.Filled.KeyboardArrowRight,
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = MaterialTheme.colorScheme.primary,
        )
      }
    }
  }

  /**
   * The profile picture and name (a tap on them edits the profile), the counts of history entries
   * and playlists, and shortcuts to other screens.
   */
  @Composable
  fun YouProfileHeader(
    name: String,
    avatar: ImageBitmap?,
    onEdit: () -> Unit,
    recentCount: Int,
    playlistCount: Int,
    onPlaylists: () -> Unit,
    onNetwork: () -> Unit,
    onShorts: (() -> Unit)?,
    onRecents: (() -> Unit)?,
    onWebShare: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
  ) {
    // The outer Column carries the caller's modifier, with full width and 16dp padding added to
    // it.
    Column(modifier.fillMaxWidth().padding(16.dp)) {
      // The picture and the name form one click target, and tapping either one opens the editor.
      Row(Modifier.clickable(onClick = onEdit), verticalAlignment = Alignment.CenterVertically) {
        ProfileAvatar(avatar, Modifier.size(56.dp))
        Spacer(Modifier.width(12.dp))
        Column {
          Text(name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
          // Renders the two counts in the form "<count> <history label> • <count> <playlists
          // label>", where each label comes from a string resource.
          Text(
            "$recentCount ${stringResource(R.string.recently_played)} • $playlistCount ${stringResource(R.string.playlists)}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
      Spacer(Modifier.size(12.dp))
      // chips that don't fit the width go on to the next line, each label on one line
      FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The Playlists and Network chips are always present. The other three appear only when
        // their callback is non-null.
        ShortcutChip(Icons.AutoMirrored.Filled.PlaylistPlay, stringResource(R.string.playlists), onPlaylists)
        ShortcutChip(Icons.Filled.Language, "Network", onNetwork)
        onShorts?.let { ShortcutChip(Icons.Filled.Slideshow, "Shorts", it) }
        onRecents?.let { ShortcutChip(Icons.Filled.History, stringResource(R.string.recently_played), it) }
        onWebShare?.let { ShortcutChip(Icons.Filled.Share, stringResource(R.string.web_share_title), it) }
      }
    }
  }

  @Composable
  private fun ShortcutChip(icon: ImageVector, label: String, onClick: () -> Unit) {
    // Each chip is an assist chip with an 18dp leading icon and no content description, because
    // its label already names it.
    AssistChip(onClick = onClick, label = { Text(label) }, leadingIcon = { Icon(icon, contentDescription = null, Modifier.size(18.dp)) })
  }

  /** The card a shelf shows when it has nothing to list. */
  @Composable
  fun ShelfEmptyCard(icon: ImageVector, message: String, subtitle: String, modifier: Modifier? = null) {
    // Uses the same 16dp side padding as the section headers, so the card lines up with their
    // text.
    Card((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)) {
      Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(12.dp))
        Column {
          Text(message, style = MaterialTheme.typography.titleSmall)
          Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
      }
    }
  }

  /** One history entry of the shelf: its thumbnail (from the thumbnail repository) and its name. */
  @OptIn(ExperimentalFoundationApi::class)
  @Composable
  fun RecentShelfItem(
    item: RecentlyPlayedItem,
    showThumbnails: Boolean,
    showFileExtension: Boolean,
    onClick: (RecentlyPlayedItem) -> Unit,
    onLongClick: (RecentlyPlayedItem) -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // With extensions hidden, everything from the last dot onward is dropped. "clip.final.mp4"
    // becomes "clip.final", and a name with no dot is kept whole.
    val title =
      when (item) {
        is RecentlyPlayedItem.VideoItem ->
          if (showFileExtension) item.video.displayName else item.video.displayName.substringBeforeLast('.')
        is RecentlyPlayedItem.PlaylistItem -> item.playlist.name
      }
    // Both gestures pass back the item itself, so the caller decides what happens for a video and
    // for a playlist.
    Column(modifier.combinedClickable(onClick = { onClick(item) }, onLongClick = { onLongClick(item) })) {
      // The box fixes a 16:9 rounded frame. Its background shows behind the fallback icon whenever
      // there is no thumbnail.
      Box(
        Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp))
          .background(MaterialTheme.colorScheme.surfaceContainerHighest),
        contentAlignment = Alignment.Center,
      ) {
        // Only video entries ask for a thumbnail. Playlist entries always get the playlist icon.
        val thumbnail = if (item is RecentlyPlayedItem.VideoItem) rememberThumbnail(item.video, showThumbnails) else null
        if (thumbnail != null) {
          Image(thumbnail.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
          Icon(
            if (item is RecentlyPlayedItem.PlaylistItem) Icons.AutoMirrored.Filled.PlaylistPlay else Icons.Filled.Movie,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
      // Long names wrap to at most two lines and end in an ellipsis.
      Text(
        title,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
    }
  }

  /**
   * The requested size matches the 160dp shelf width. The height is computed in integer pixels, so
   * at density 2.625 the width is 420px and the height is 420 × 9 / 16 = 236px.
   */
  @Composable
  private fun rememberThumbnail(video: Video, showThumbnails: Boolean): Bitmap? {
    val thumbnailRepository: ThumbnailRepository = koinInject()
    val density = LocalDensity.current
    val widthPx = with(density) { 160.dp.roundToPx() }
    val heightPx = widthPx * 9 / 16
    // Keyed on the path, so a recycled slot showing a different video starts again from null.
    val thumbnail = remember(video.path) { mutableStateOf<Bitmap?>(null) }
    // The effect restarts when the path or the setting changes. It loads only when nothing is held
    // yet and thumbnails are switched on.
    LaunchedEffect(video.path, showThumbnails) {
      if (thumbnail.value == null && showThumbnails) {
        // The repository is called on the IO dispatcher. A thrown error becomes null, and the
        // shelf then shows the movie icon.
        thumbnail.value = withContext(Dispatchers.IO) { runCatching { thumbnailRepository.getThumbnail(video, widthPx, heightPx) }.getOrNull() }
      }
    }
    return thumbnail.value
  }

  /** Plays a history entry's video on its own. */
  fun playRecentItem(context: Context, item: RecentlyPlayedItem.VideoItem) {
    // The string is the source tag handed to MediaUtils.playFile along with the video.
    MediaUtils.playFile(item.video, context, "recently_played_button")
  }

  /**
   * The prefix keeps video keys and playlist keys apart, and the timestamp separates repeated
   * plays. A video gives a key like "video_/x/a.mp4_42".
   */
  private fun recentKey(item: RecentlyPlayedItem): String =
    when (item) {
      is RecentlyPlayedItem.VideoItem -> "video_" + item.video.path + "_" + item.timestamp
      is RecentlyPlayedItem.PlaylistItem -> "playlist_" + item.playlist.id + "_" + item.timestamp
    }
}

/** Details of a history entry: its path as breadcrumbs (each opens that folder), and removal. */
@Composable
private fun RecentItemDetailsDialog(
  item: RecentlyPlayedItem,
  backStack: NavBackStack<NavKey>,
  onRemove: () -> Unit,
  onDismiss: () -> Unit,
) {
  // A playlist entry uses the path of its most recent video, or an empty string when there is
  // none.
  val path =
    when (item) {
      is RecentlyPlayedItem.VideoItem -> item.video.path
      is RecentlyPlayedItem.PlaylistItem -> item.mostRecentVideoPath.orEmpty()
    }
  // The click handler is built once per back stack, not on every recomposition.
  val onPathClick = remember(backStack) { YouScreenPathClick(backStack) }
  AlertDialog(
    onDismissRequest = onDismiss,
    title = {
      Text(
        when (item) {
          is RecentlyPlayedItem.VideoItem -> item.video.displayName
          is RecentlyPlayedItem.PlaylistItem -> item.playlist.name
        },
      )
    },
    text = {
      Column {
        // The raw path is always shown. For a playlist with no video, only the label and the colon
        // appear.
        Text(stringResource(R.string.path) + ": " + path, style = MaterialTheme.typography.bodySmall)
        // Only absolute paths get chips, so an empty path shows no chips.
        if (path.startsWith("/")) {
          Spacer(Modifier.size(8.dp))
          LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The chips cover the file's parent folder, so "/a/b/c.mp4" yields the components of
            // "/a/b". A null parent becomes an empty string. A click closes the dialog first and
            // then navigates.
            items(MediaFileRepository.getPathComponents(File(path).parent.orEmpty())) { component ->
              AssistChip(
                onClick = {
                  onDismiss()
                  onPathClick(component)
                },
                label = { Text(component.name) },
              )
            }
          }
        }
      }
    },
    confirmButton = { TextButton(onClick = onRemove) { Text(stringResource(R.string.remove)) } },
    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
  )
}
