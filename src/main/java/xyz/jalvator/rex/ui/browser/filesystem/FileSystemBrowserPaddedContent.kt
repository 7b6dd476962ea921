/*
 * Renders the file-system browser body below the scaffold's top padding, choosing between the full
 * browser and a permission prompt based on the storage permission status. The class is built with
 * every state holder and manager the screen needs. When invoked with the scaffold's padding, it
 * reads each State's current value, so the composable recomposes when any of them changes. Click
 * handlers are remembered lambdas that send taps either to the selection managers or to navigation
 * and playback, depending on selection mode.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.PermissionDeniedState
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Holds the screen's State objects rather than their values, so each invocation reads fresh values
 * during composition.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
class FileSystemBrowserPaddedContent(
  val permissionState: PermissionState,
  val listState: LazyListState,
  val selectionState: MutableState<*>,
  val topPadding: Dp,
  val model: FileSystemBrowserViewModel,
  val isSelectionMode: Boolean,
  val folderSelectionManager: SelectionManager<FileSystemItem.Folder, String>,
  val backStack: NavBackStack<NavKey>,
  val videoSelectionManager: SelectionManager<Video, Long>,
  val context: Context,
  val topAppBarState: TopAppBarState,
  val itemsState: MutableState<List<*>>,
  val playbackProgressState: State<Map<*, *>>,
  val selectedFolderIdsState: State<Set<*>>,
  val selectedVideoIdsState: State<Set<*>>,
  val isLoadingState: State<Boolean>,
  val isRefreshingState: State<Boolean>,
  val uiSettingsState: State<UiSettings>,
  val currentPathState: State<String>,
  val isAtRootState: State<Boolean>,
  val breadcrumbsState: State<List<*>>,
  val showFoldersState: State<Boolean>,
  val showVideosState: State<Boolean>,
  val isEmptyState: State<Boolean>,
  val searchQueryState: MutableState<String>,
  val newVideoPathsState: State<Set<*>>,
  val watchedVideoPathsState: State<Set<*>>,
  val showHiddenState: State<Boolean>,
  val folderSortTypeState: MutableState<FolderSortType>,
  val sortOrderState: MutableState<SortOrder>,
  val storageRootsState: State<List<*>>,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Only the top inset is applied; the scaffold's bottom and side padding are left to the
    // content.
    Box(modifier = Modifier.padding(top = paddingValues.calculateTopPadding()).fillMaxSize()) {
      // PermissionStatus has a Granted object and a Denied class that carries rationale data,
      // which is why the second branch uses an is-check.
      when (permissionState.status) {
        PermissionStatus.Granted -> {
          // Arguments are positional, so their order must match FileSystemBrowserContent's
          // parameter list exactly; watched paths come before new paths here.
          FileSystemBrowserContent(
            listState,
            itemsState.value,
            playbackProgressState.value,
            selectedFolderIdsState.value,
            selectedVideoIdsState.value,
            isLoadingState.value,
            isRefreshingState.value,
            uiSettingsState.value,
            selectionState,
            currentPathState.value,
            isAtRootState.value,
            breadcrumbsState.value,
            showFoldersState.value,
            showVideosState.value,
            isEmptyState.value,
            searchQueryState.value,
            watchedVideoPathsState.value,
            newVideoPathsState.value,
            showHiddenState.value,
            topPadding,
            remember(model) { suspend { model.refresh() } },
            remember(isSelectionMode, folderSelectionManager, backStack) {
              { folder ->
                if (isSelectionMode) {
                  // isSelectionMode is a remember key, so this lambda is rebuilt when the mode
                  // flips; without that key it would keep the mode it first captured.
                  folderSelectionManager.toggle(folder)
                } else {
                  // Outside selection mode, a folder tap pushes a directory screen for that
                  // folder's path onto the back stack.
                  backStack.add(FileSystemDirectoryScreen(folder.path))
                }
              }
            },
            remember(folderSelectionManager) { { folder -> folderSelectionManager.toggle(folder) } },
            remember(isSelectionMode, videoSelectionManager, context) {
              { video ->
                if (isSelectionMode) {
                  // Same mode split as folders: in selection mode a video tap toggles its
                  // selection instead of playing it.
                  videoSelectionManager.toggle(video)
                } else {
                  MediaUtils.playFile(video, context)
                }
              }
            },
            remember(videoSelectionManager) { { video -> videoSelectionManager.toggle(video) } },
            remember(backStack) { { path -> backStack.add(FileSystemDirectoryScreen(path)) } },
            folderSelectionManager,
            videoSelectionManager,
            Modifier,
            isSelectionMode,
            // Combined sort key, e.g. "NAME:ASCENDING"
            "${folderSortTypeState.value.name}:${sortOrderState.value.name}",
            storageRootsState.value,
            topAppBarState,
          )
        }

        is PermissionStatus.Denied -> {
          // When permission is denied, only a prompt is shown; its action asks the system for the
          // permission again and is remembered per permissionState.
          PermissionDeniedState(
            remember(permissionState) { { permissionState.launchPermissionRequest() } },
            Modifier,
          )
        }
      }
    }
  }
}
