/*
 * Resolves which storage location the browser opens on, then keeps the shown list in step with the
 * preferences. observeSortInputs rebuilds _items from _unsortedItems, the current path and three
 * preference flows whenever any of them emits. The blacklist, audio and flatten observers skip
 * their first emission, so only later changes call refresh(true).
 */
package xyz.jalvator.rex.ui.browser.filesystem

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import xyz.jalvator.rex.utils.storage.FileSystemOps

internal suspend fun FileSystemBrowserViewModel.loadStorageRoots() {
  val roots = FileSystemOps.getStorageRoots(application)
  // With exactly one root its path is opened directly.
  if (roots.size == 1) {
    _currentPath.value = roots.first().path
  } else {
    // Several storage roots: show the root list instead of a single directory
    _currentPath.value = "__STORAGE_ROOTS__"
  }

  // The flag is set before the directory load runs.
  isRootResolved = true
  loadCurrentDirectory(_unsortedItems.value.isNotEmpty())
}

internal suspend fun FileSystemBrowserViewModel.observeSortInputs() {
  // combine emits only after all five flows have emitted at least once, then on every change of
  // any of them.
  combine(
      _unsortedItems,
      _currentPath,
      browserPreferences.folderSortType.changes(),
      browserPreferences.folderSortOrder.changes(),
      browserPreferences.showAudioFiles.changes(),
    ) { items, path, sortType, sortOrder, showAudioFiles ->
      sortedBrowserItems(items, path, sortType, sortOrder, showAudioFiles)
    }
    .collectLatest { sorted ->
      _items.value = sorted
    }
}

internal suspend fun FileSystemBrowserViewModel.observeBlacklistedFolders() {
  foldersPreferences.blacklistedFolders.changes()
    .drop(1)
    .collectLatest { excludedPaths ->
      val normalizedExcluded = excludedPaths.normalizedExcludedPaths()
      // Excluded items are dropped from the current list right away, before refresh(true) reloads
      // it. When the set is empty, nothing is removed here and only the refresh runs.
      if (normalizedExcluded.isNotEmpty()) {
        val filtered =
          _unsortedItems.value.filter { item ->
            !item.path.isPathExcluded(normalizedExcluded)
          }
        _unsortedItems.value = filtered
      }
      refresh(true)
    }
}

internal suspend fun FileSystemBrowserViewModel.observeAudioFilesChanges() {
  browserPreferences.showAudioFiles
    .changes()
    .drop(1)
    .collectLatest {
      refresh(true)
    }
}

internal suspend fun FileSystemBrowserViewModel.observeFlattenFoldersChanges() {
  browserPreferences.flattenFolders
    .changes()
    .drop(1)
    .collectLatest {
      refresh(true)
    }
}
