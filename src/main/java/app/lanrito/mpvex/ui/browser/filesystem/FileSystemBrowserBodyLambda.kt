/*
 * Draws the body of the file-system browser inside the given padding. Once the permission is
 * granted, it shows either search results or the folder listing; otherwise it shows a prompt that
 * asks for the permission again. The body reads each State's value during composition, so any
 * change recomposes it. Tap handlers are built here. For folders and videos, the showHidden flag
 * decides whether a tap toggles selection or opens and plays.
 */
package app.lanrito.mpvex.ui.browser.filesystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.lanrito.mpvex.ui.browser.states.PermissionDeniedState
import app.lanrito.mpvex.utils.media.MediaUtils

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus

/**
 * The fields are mostly State holders rather than values, so the reads happen inside invoke where
 * Compose tracks them. Passing .value snapshots here would freeze the body.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class FileSystemBrowserBodyLambda(
  private val permissionState: com.google.accompanist.permissions.PermissionState,
  private val listState: androidx.compose.foundation.lazy.LazyListState,
  private val padding: Float,
  private val searchActive: androidx.compose.runtime.MutableState<Boolean>,
  private val context: android.content.Context,
  private val backStack: androidx.navigation3.runtime.NavBackStack,
  private val showSearchBar: androidx.compose.runtime.MutableState<Boolean>,
  private val searchQuery: androidx.compose.runtime.MutableState<String>,
  private val selectedFolder: androidx.compose.runtime.MutableState<String?>,
  private val viewModel: FileSystemBrowserViewModel,
  private val showHidden: Boolean,
  private val selectionManager: app.lanrito.mpvex.ui.browser.selection.SelectionManager,
  private val secondarySelectionManager: app.lanrito.mpvex.ui.browser.selection.SelectionManager,
  private val searchResults: androidx.compose.runtime.MutableState<kotlin.collections.List<app.lanrito.mpvex.domain.media.model.VideoFile?>>,
  private val searchLoading: androidx.compose.runtime.MutableState<kotlin.Boolean>,
  private val folderMap: androidx.compose.runtime.State<kotlin.collections.Map<kotlin.String?, kotlin.collections.List<app.lanrito.mpvex.domain.media.model.VideoFile?>>>,
  private val selectedKeys: androidx.compose.runtime.State<kotlin.collections.Set<kotlin.String?>>,
  private val uiSettings: androidx.compose.runtime.State<app.lanrito.mpvex.preferences.UiSettings>,
  private val primaryToggle: androidx.compose.runtime.State<kotlin.Boolean>,
  private val secondaryToggle: androidx.compose.runtime.State<kotlin.Boolean>,
  private val items: androidx.compose.runtime.State<kotlin.collections.List<app.lanrito.mpvex.domain.browser.FileSystemItem?>>,
  private val emptyFlag: androidx.compose.runtime.State<kotlin.Boolean>,
  private val pathText: androidx.compose.runtime.State<kotlin.String?>,
  private val folderList: androidx.compose.runtime.State<kotlin.collections.List<app.lanrito.mpvex.domain.browser.FileSystemItem.Folder?>>,
  private val browserToggle: androidx.compose.runtime.State<kotlin.Boolean>,
  private val secondBrowserToggle: androidx.compose.runtime.State<kotlin.Boolean>,
  private val pathLabel: androidx.compose.runtime.State<kotlin.String>,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    Box(Modifier.padding(paddingValues)) {
      // The status is read again on every composition. A grant made through the denied-state
      // prompt therefore switches this to the Granted branch with no other code.
      when (permissionState.status) {
        PermissionStatus.Granted -> {
          // While searching, the search results replace the folder listing
          if (showSearchBar.value) {
            // The arguments are positional, so their order must match the parameters of
            // FileSystemSearchContent. The first remembered lambda plays the tapped path. The
            // second leaves search and opens that path as a directory.
            FileSystemSearchContent(
              listState,
              searchQuery.value,
              searchResults.value,
              searchLoading.value,
              folderMap.value,
              selectedKeys.value,
              uiSettings.value,
              primaryToggle.value,
              secondaryToggle.value,
              padding,
              searchActive,
              remember(context) { { path -> MediaUtils.playFile(path, context) } },
              remember(backStack, showSearchBar, searchQuery) {
                { path ->
                  showSearchBar.value = false
                  // The bar is hidden and the query emptied before the screen is pushed. Coming
                  // back here then shows the folder listing, not the old search.
                  searchQuery.value = ""
                  backStack.add(FileSystemDirectoryScreen(path))
                }
              },
              Modifier,
            )
          } else {
            // This is true only when the flag is set and the list is empty. If emptyFlag is true,
            // 0 items gives true and 3 items gives false. If emptyFlag is false, the result is
            // always false.
            val isEmptyWhileFlagged = emptyFlag.value && items.value.isEmpty()
            // Each handler is wrapped in remember, keyed on what it captures. The same lambda is
            // reused across recompositions and rebuilt only when one of those objects changes. The
            // refresh handler is a suspend lambda, so it must be run from a coroutine.
            FileSystemBrowserContent(
              listState,
              items.value,
              folderMap.value,
              selectedKeys.value,
              isEmptyWhileFlagged,
              uiSettings.value,
              selectedFolder,
              pathText.value,
              secondaryToggle.value,
              folderList.value,
              browserToggle.value,
              secondBrowserToggle.value,
              primaryToggle.value,
              pathLabel.value,
              padding,
              remember(viewModel) { suspend { viewModel.refresh(false) } },
              remember(showHidden, selectionManager, backStack) {
                { folder ->
                  if (showHidden) {
                    // When showHidden is set, a folder tap toggles the folder in selectionManager
                    // instead of opening it. The separate handler after this one always toggles.
                    selectionManager.toggle(folder)
                  } else {
                    backStack.add(FileSystemDirectoryScreen(folder.path))
                  }
                }
              },
              remember(selectionManager) { { folder -> selectionManager.toggle(folder) } },
              remember(showHidden, secondarySelectionManager, context) {
                { video ->
                  if (showHidden) {
                    // Videos go to the second manager, so folders and videos are selected
                    // independently. When showHidden is false, the tap plays the file instead.
                    secondarySelectionManager.toggle(video)
                  } else {
                    MediaUtils.playFile(video, context)
                  }
                }
              },
              remember(secondarySelectionManager) { { video -> secondarySelectionManager.toggle(video) } },
              remember(backStack) { { path -> backStack.add(FileSystemDirectoryScreen(path)) } },
              selectionManager,
              secondarySelectionManager,
              showHidden,
            )
          }
        }
        is PermissionStatus.Denied -> {
          // This is shown for every Denied status, with or without a rationale. Its action asks
          // the system for the permission again.
          PermissionDeniedState(
            remember(permissionState) { { permissionState.launchPermissionRequest() } },
            Modifier,
          )
        }
      }
    }
  }
}
