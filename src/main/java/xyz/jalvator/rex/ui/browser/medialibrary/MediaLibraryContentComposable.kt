/*
 * Builds the padded content of a media library screen as a composable lambda. Each time the lambda
 * runs, it filters the videos by the search query and shows them in a list. While selection mode
 * is on, a bottom bar slides in. Dialogs and sheets each appear only while their MutableState flag
 * or value is set. The bar's buttons set those flags to true, and each dialog's dismiss or confirm
 * callback sets its own flag back to false. Every state is read inside the lambda, so the caller
 * owns all of it and each recomposition sees the current values.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.content.Context
import android.net.Uri

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareSheet
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.AddToPlaylistDialog
import xyz.jalvator.rex.ui.browser.dialogs.DeleteConfirmationDialog
import xyz.jalvator.rex.ui.browser.dialogs.RenameDialog
import xyz.jalvator.rex.ui.browser.dialogs.VideoSortDialog
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.MarkAsBottomSheet
import xyz.jalvator.rex.ui.browser.sheets.MediaInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.MultiSelectionInfoSheet
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheet
import xyz.jalvator.rex.ui.browser.videolist.VideoListContent
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo

/**
 * Returns a lambda instead of drawing anything itself. Nothing is read from the passed states
 * until the caller invokes the lambda with its padding.
 */
private fun MediaLibraryContentComposable(
  preferences: BrowserPreferences,
  videos: List<VideoWithPlaybackInfo>,
  showSortDialog: MutableState<Boolean>,
  showDeleteDialog: MutableState<Boolean>,
  selectionManager: SelectionManager,
  showRenameDialog: MutableState<Boolean>,
  scope: CoroutineScope,
  viewModel: MediaLibraryViewModel,
  showPlayLinkSheet: MutableState<Boolean>,
  context: Context,
  showAddToPlaylist: MutableState<Boolean>,
  searchActive: MutableState<Boolean>,
  searchQuery: MutableState<String>,
  listState: MutableState<Boolean>,
  searchState: MutableState<Boolean>,
  isLoadingState: State<Boolean>,
  videoListState: State<List<Video>>,
  uiSettingsState: State<UiSettings>,
  folderState: State<String>,
  selectedIdsState: State<Set<Long>>,
  selectionModeState: MutableState<Boolean>,
  sortTypeState: State<VideoSortType>,
  sortOrderState: State<SortOrder>,
  showMarkAsSheet: MutableState<Boolean>,
  mediaInfoUri: MutableState<Uri?>,
  multiSelectionInfo: MutableState<Triple<Int, Long, Long>?>,
  showWebShare: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit =
  { padding: PaddingValues ->
      val autoScrollEnabled = preferences.autoScrollToLastPlayed.collectAsState()
      val filteredVideos =
        videos.let { list ->
          if (searchActive.value) {
            // An active search with a blank query shows nothing, not the full list. For example,
            // the query "  " gives an empty list. The query "cat" keeps a video named "Cat
            // Clip.mp4", because matching ignores case.
            if (searchQuery.value.isBlank()) emptyList()
            else list.filter { it.video.displayName.contains(searchQuery.value, ignoreCase = true) }
          } else list
        }
      Box(modifier = Modifier.fillMaxSize()) {
        // The arguments are positional, so their order must match VideoListContent's parameter
        // list. The loading flag is true only while loading and while the video list is still
        // empty, so a refresh over existing videos keeps them on screen.
        VideoListContent(
          "media_library",
          filteredVideos,
          isLoadingState.value && videoListState.value.isEmpty(),
          uiSettingsState.value,
          listState,
          folderState.value,
          null,
          selectedIdsState.value,
          false,
          autoScrollEnabled.value,
          { viewModel.refresh() },
          selectionManager,
          { video: Video ->
            selectionManager.clear()
            // Clears any selection first. It then hands the tapped video to context.playVideo as a
            // one-item list, with that video as the start.
            context.playVideo(listOf(video), video)
          },
          { video: Video -> selectionManager.toggle(video) },
          searchState,
          Modifier.padding(padding),
          selectionModeState.value,
          sortTypeState.value,
          sortOrderState.value,
          if (searchActive.value) searchQuery.value else null,
          null,
          null,
        )
        // An offset of { it } is the bar's full height. The bar therefore slides up from fully
        // below the bottom edge over 300 ms, and slides back out the same way.
        AnimatedVisibility(
          visible = selectionModeState.value,
          modifier = Modifier.align(Alignment.BottomCenter),
          enter =
            slideInVertically(
              animationSpec = tween(durationMillis = 300),
              initialOffsetY = { it },
            ),
          exit =
            slideOutVertically(
              animationSpec = tween(durationMillis = 300),
              targetOffsetY = { it },
            ),
        ) {
          // Each button only sets a flag. The matching dialog or sheet further down appears on the
          // next recomposition.
          MediaLibraryBottomBar(
            { showRenameDialog.value = true },
            { showDeleteDialog.value = true },
            { showAddToPlaylist.value = true },
            { showMarkAsSheet.value = true },
          )
        }
      }
      if (showSortDialog.value) {
        // Each choice is written straight to preferences while the dialog stays open. Only
        // onDismiss closes it.
        VideoSortDialog(
          isOpen = true,
          currentSort = sortTypeState.value,
          currentOrder = sortOrderState.value,
          onDismiss = { showSortDialog.value = false },
          onSortChange = { type ->
            preferences.sortType.set(type)
          },
          onOrderChange = { newOrder ->
            preferences.sortOrder.set(newOrder)
          },
        )
      }
      if (showDeleteDialog.value) {
        // Confirming deletes the current selection and then closes the dialog. Dismissing closes
        // it and leaves the selection as it is.
        DeleteConfirmationDialog(
          isOpen = true,
          itemCount = selectionManager.selectedCount,
          itemTypePlural = R.plurals.item_type_video_plural,
          onDismiss = { showDeleteDialog.value = false },
          onConfirm = {
            selectionManager.deleteSelected()
            showDeleteDialog.value = false
          },
        )
      }
      if (showRenameDialog.value) {
        // Renaming uses only the first selected item's name as the current title. With nothing
        // selected, no dialog is drawn.
        val selectedVideo = selectionManager.selectedItems.firstOrNull()
        if (selectedVideo != null) {
          RenameDialog(
            isOpen = true,
            currentTitle = selectedVideo.displayName,
            itemType = R.string.item_type_video,
            onConfirm = { names ->
              selectionManager.rename(names)
              showRenameDialog.value = false
            },
            onDismiss = { showRenameDialog.value = false },
          )
        }
      }
      if (showMarkAsSheet.value) {
        MarkAsBottomSheet(
          onDismiss = { showMarkAsSheet.value = false },
          onAction = { action ->
            scope.launch {
              // The branches run inside a launched coroutine, one at a time. Refresh therefore
              // starts only after the chosen change has returned.
              when (action) {
                MediaLibraryAction.MARK_AS_READ ->
                  selectionManager.onMarkAsWatchedChanged(true)
                MediaLibraryAction.MARK_AS_UNPLAYED ->
                  selectionManager.onMarkAsWatchedChanged(false)
                MediaLibraryAction.MARK_AS_FAVORITE ->
                  selectionManager.onFavoritesChanged(true)
                MediaLibraryAction.MARK_AS_UNFAVORITE ->
                  selectionManager.onFavoritesChanged(false)
              }
              // Reloads the list so the changed watched or favorite state shows.
              viewModel.refresh()
            }
          },
        )
      }
      PlayLinkSheet(
        showPlayLinkSheet.value,
        { showPlayLinkSheet.value = false },
        { link -> context.startActivity(link) },
        null,
      )
      AddToPlaylistDialog(
        showAddToPlaylist.value,
        selectionManager.selectedItems,
        { showAddToPlaylist.value = false },
        {
          // After items are added to a playlist, the selection is cleared and the list is
          // reloaded. This leaves selection mode ready for a new choice.
          selectionManager.clear()
          viewModel.refresh()
        },
        null,
      )
      mediaInfoUri.value?.let { uri ->
        MediaInfoSheet(uri = uri, onDismiss = { mediaInfoUri.value = null })
      }
      multiSelectionInfo.value?.let { (fileCount, totalSize, totalDuration) ->
        MultiSelectionInfoSheet(
          fileCount = fileCount,
          totalSize = totalSize,
          totalDuration = totalDuration,
          onDismiss = { multiSelectionInfo.value = null },
        )
      }
      if (showWebShare.value) {
        // Shares whatever is selected at the time this recomposes.
        WebShareSheet(
          videos = selectionManager.selectedItems,
          onDismiss = { showWebShare.value = false },
        )
      }
  }
