/*
 * Draws the search screen's top bar and result list. Both read state passed in by the screen and
 * two selection managers: one for folders keyed by path and one for videos keyed by id.
 * Select-all, invert and clear act on both managers together, while the total count and the mixed
 * flag come from the caller. Typing writes straight into the view model's query flow, which runs
 * the search; these composables only show results and forward taps. Commands that change files,
 * such as copy, move, rename, delete, playlist and mark, are passed up through callbacks and not
 * done here.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.FileCopy
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.filesystem.BrowserItemRow
import xyz.jalvator.rex.ui.browser.filesystem.SelectionActionBar
import xyz.jalvator.rex.ui.browser.filesystem.selectionSummary
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyState
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * The search screen's top bar. With something selected it is the selection bar (count, whole-list
 * selection commands, info, copy path, share); otherwise the search field, and below it, for a
 * search started in a folder, chips choosing between that folder and all storage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
  viewModel: SearchViewModel,
  searchQuery: String,
  searchScope: SearchScope,
  initialFolderName: String?,
  focusRequester: FocusRequester,
  keyboardController: SoftwareKeyboardController?,
  clipboardManager: ClipboardManager,
  folderSelectionManager: SelectionManager<FileSystemItem.Folder, String>,
  videoSelectionManager: SelectionManager<Video, Long>,
  hasAnySelection: Boolean,
  isMixedSelection: Boolean,
  showAudioFiles: Boolean,
  totalSelectedCount: Int,
  totalItemCount: Int,
  coroutineScope: CoroutineScope,
  context: Context,
  onShowMediaInfo: (Uri) -> Unit,
  onShowSelectionInfo: (Triple<Int, Long, Long>, String) -> Unit,
  onShare: () -> Unit,
  onBack: () -> Unit,
) {
  // The selection bar replaces the search field whenever either manager holds a choice, so the
  // field and the scope chips are gone until the selection is cleared.
  if (hasAnySelection) {
    // Cancel and deselect-all both use this lambda. Clearing only one manager would leave the bar
    // up with the other manager's choices still counted.
    val clearAll = {
      folderSelectionManager.clearSelection()
      videoSelectionManager.clearSelection()
    }
    BrowserTopBar(
      isInSelectionMode = true,
      selectedCount = totalSelectedCount,
      totalCount = totalItemCount,
      onCancelSelection = clearAll,
      onSelectAll = {
        folderSelectionManager.selectAll()
        videoSelectionManager.selectAll()
      },
      onInvertSelection = {
        folderSelectionManager.invertSelection()
        videoSelectionManager.invertSelection()
      },
      onDeselectAll = clearAll,
      selectionActions =
        listOf(
          SelectionOverflowAction(Icons.Filled.Info, stringResource(R.string.info)) {
            // Media details open only when exactly one video and no folder are chosen. Any other
            // mix, such as two videos or one folder, goes to the summary dialog, with the counts
            // and kind worked out by selectionSummary.
            val videos = videoSelectionManager.selectedItems
            val folders = folderSelectionManager.selectedItems
            val single = videos.singleOrNull()
            if (single != null && folders.isEmpty()) {
              onShowMediaInfo(single.uri)
            } else {
              val (summary, kind) = selectionSummary(videos, folders, showAudioFiles)
              onShowSelectionInfo(summary, kind)
            }
          },
          SelectionOverflowAction(
            Icons.Filled.ContentCopy,
            stringResource(
              when {
                // The label follows the selection: the generic path text for a mix, the folder
                // text when the choice is not mixed and folders are chosen, else the video text.
                isMixedSelection -> R.string.copy_path
                folderSelectionManager.isInSelectionMode -> R.string.copy_folder_path
                else -> R.string.copy_video_path
              },
            ),
          ) {
            // Video paths come first, then folder paths, one per line. Two videos and one folder
            // give three lines in that order.
            val paths = videoSelectionManager.selectedItems.map { it.path } + folderSelectionManager.selectedItems.map { it.path }
            // With nothing chosen to copy, the clipboard is left alone and no toast appears.
            if (paths.isNotEmpty()) {
              clipboardManager.setText(AnnotatedString(paths.joinToString("\n")))
              Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
          },
          SelectionOverflowAction(Icons.Filled.Share, stringResource(R.string.generic_share)) {
            // This share passes only the chosen videos to MediaUtils; chosen folders are not
            // handed over.
            MediaUtils.shareVideos(context, videoSelectionManager.selectedItems)
          },
          SelectionOverflowAction(Icons.Filled.Share, stringResource(R.string.web_share_title), onShare),
        ),
    )
  } else {
    // In search mode the field and the scope chips sit stacked in one full-width column.
    Column(Modifier.fillMaxWidth()) {
      // Each keystroke writes the view model's query flow directly, and the view model debounces
      // it, so the search starts only after a pause in typing. Closing hides the soft keyboard
      // before leaving the screen.
      BrowserTopBar(
        isSearching = true,
        searchQuery = searchQuery,
        onSearchQueryChange = { viewModel.searchQuery.value = it },
        searchFocusRequester = focusRequester,
        onSearchClose = {
          keyboardController?.hide()
          onBack()
        },
      )
      // The chips appear only for a search opened from a folder. The row scrolls sideways, so a
      // long folder name does not squeeze out the second chip.
      if (initialFolderName != null) {
        Row(
          Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          // Each chip's selected look comes from the searchScope passed in, not from the chip
          // itself, so it changes only once the view model's scope flow has changed.
          FilterChip(
            selected = searchScope == SearchScope.CURRENT_FOLDER,
            onClick = SearchResetAction(viewModel, 0),
            label = { Text(initialFolderName) },
          )
          FilterChip(
            selected = searchScope == SearchScope.ALL_STORAGE,
            onClick = SearchResetAction(viewModel, 1),
            label = { Text(stringResource(R.string.tree_view)) },
          )
        }
      }
    }
  }
}

/**
 * The search results below the top bar: a spinner while searching, a prompt for an empty query,
 * a no-results message, or one row a folder and media file. A tap plays a file, or toggles an
 * entry while something is selected; a long press toggles. While something is selected, a row of
 * actions for the selection sits at the bottom.
 */
@Composable
fun SearchContent(
  paddingValues: PaddingValues,
  searchResults: List<FileSystemItem>,
  isSearchLoading: Boolean,
  uiSettings: UiSettings,
  searchQuery: String,
  recentlyPlayedFilePath: String?,
  recentlyPlayedFilePaths: List<String>,
  recentlyPlayedPaths: Set<String>,
  newVideoIds: Set<Long>,
  watchedVideoIds: Set<Long>,
  videoFilesWithPlayback: Map<Long, Float>,
  isSelectionModeActive: Boolean,
  isMixedSelection: Boolean,
  hasAnySelection: Boolean,
  folderSelectionManager: SelectionManager<FileSystemItem.Folder, String>,
  videoSelectionManager: SelectionManager<Video, Long>,
  backStack: NavBackStack<NavKey>,
  context: Context,
  openDocumentTreeLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
  onRename: () -> Unit,
  onDelete: () -> Unit,
  onAddToPlaylist: () -> Unit,
  onCopyOrMove: (CopyPasteOps.OperationType) -> Unit,
  onMarkAs: () -> Unit,
) {
  // The result area and the action bar share one Box, so the bar can be aligned over the bottom of
  // the list.
  Box(Modifier.fillMaxSize().padding(paddingValues)) {
    when {
      // The spinner shows only while the list is empty. A new search over existing results keeps
      // the old rows on screen until the new ones arrive.
      isSearchLoading && searchResults.isEmpty() ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
      // With no rows, a blank query gets the prompt to start typing and any other query gets the
      // no-results message.
      searchResults.isEmpty() ->
        if (searchQuery.isBlank()) {
          EmptyState(Icons.Filled.Search, stringResource(R.string.search_empty_title), stringResource(R.string.search_empty_message))
        } else {
          EmptyState(Icons.Filled.Search, stringResource(R.string.search_no_results_title), stringResource(R.string.search_no_results_message))
        }
      else ->
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = if (hasAnySelection) 96.dp else 16.dp)) {
          // Rows are keyed by path, so paths must be unique within the results. Bottom padding
          // grows from 16 to 96 dp while the action bar shows, so the last row can scroll clear of
          // it. A folder tap does nothing unless selection mode is on; a long press toggles it
          // either way.
          items(searchResults, key = { it.path }) { item ->
            when (item) {
              is FileSystemItem.Folder ->
                BrowserItemRow(
                  icon = Icons.Filled.Folder,
                  name = item.name,
                  details = item.path,
                  isSelected = folderSelectionManager.isSelected(item.path),
                  onClick = { if (isSelectionModeActive) folderSelectionManager.toggle(item) },
                  onLongClick = { folderSelectionManager.toggle(item) },
                )
              is FileSystemItem.VideoFile -> {
                // The details join the folder name and the size with a dot, dropping whichever is
                // blank, so a video with no bucket name shows only its size. A tap plays the video
                // unless selection mode is on, when it toggles instead.
                val video = item.video
                BrowserItemRow(
                  icon = Icons.Filled.Movie,
                  name = video.displayName,
                  details = listOf(video.bucketDisplayName, video.sizeFormatted).filter { it.isNotBlank() }.joinToString(" • "),
                  isSelected = videoSelectionManager.isSelected(video.id),
                  onClick = {
                    if (isSelectionModeActive) videoSelectionManager.toggle(video) else MediaUtils.playFile(video, context)
                  },
                  onLongClick = { videoSelectionManager.toggle(video) },
                )
              }
            }
          }
        }
    }
    // The bar is drawn after the list inside the Box, so it sits on top of the rows.
    if (hasAnySelection) {
      SelectionActionBar(
        modifier = Modifier.align(Alignment.BottomCenter),
        actions =
          listOfNotNull(
            SelectionOverflowAction(Icons.Filled.FileCopy, stringResource(R.string.copy)) { onCopyOrMove(CopyPasteOps.OperationType.Copy) },
            SelectionOverflowAction(Icons.Filled.DriveFileMove, stringResource(R.string.move)) { onCopyOrMove(CopyPasteOps.OperationType.Move) },
            if (folderSelectionManager.selectedCount + videoSelectionManager.selectedCount == 1) {
              // Rename is offered only when exactly one entry is chosen across folders and videos
              // together. Otherwise this entry is null and listOfNotNull drops it.
              SelectionOverflowAction(Icons.Filled.DriveFileRenameOutline, stringResource(R.string.rename), onRename)
            } else {
              null
            },
            SelectionOverflowAction(Icons.AutoMirrored.Filled.PlaylistAdd, stringResource(R.string.add_to_playlist), onAddToPlaylist),
            SelectionOverflowAction(Icons.Filled.CheckCircle, stringResource(R.string.mark_as), onMarkAs),
            SelectionOverflowAction(Icons.Filled.Delete, stringResource(R.string.delete), onDelete),
          ),
      )
    }
  }
}
