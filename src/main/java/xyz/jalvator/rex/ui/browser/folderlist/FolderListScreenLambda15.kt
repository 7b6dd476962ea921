/*
 * Composes the folder browser's top bar. It reads selection data from the SelectionManager, builds
 * a callback for every bar action, and passes them with counts and labels to BrowserTopBar. Each
 * callback is cached in the composer's remembered slots and rebuilt only when one of the inputs it
 * captures reports a change, so recomposition reuses the same instances. The overflow list is
 * rebuilt on every run and holds share, blacklist and copy-path entries, plus a pin or unpin entry
 * when any selected folder has a non-blank path.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.content.Context
import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack
import coil.size.Dimension
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda25
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKtLambda87
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda52
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda61
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda12
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class FolderListScreenLambda15(
    private val `$selectionManager`: SelectionManager,
    private val `$scope`: CoroutineScope,
    private val `$context`: Context,
    private val `$scrollBehavior`: ExitUntilCollapsedScrollBehavior,
    private val `$showSortDialog`: MutableState<Boolean>,
    private val `$backStack`: NavBackStack,
    private val `$showShareDialog`: MutableState<Boolean>,
    private val `$selectedFolders`: MutableState<List<VideoFolder>>,
    private val `$hasSelection`: State<Boolean>,
    private val `$foldersPreferences`: FoldersPreferences,
    private val `$viewModel`: FolderListViewModel,
    private val `$clipboardManager`: ClipboardManager,
    private val `$pinnedItemRepository`: PinnedItemRepositoryImpl,
    private val `$pinnedFolderPaths`: MutableState<List<String>>,
    private val `$showMoreMenu`: MutableState<Boolean>,
  ) : Function2<Composer, Int, Unit> {
  /**
   * Remembered slots are matched by position, so the sequence of rememberedValue and group calls
   * below must be identical on every run that takes the same branches.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Skips the body when the inputs are unchanged and the composition allows skipping
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val appName: String = Dimension.stringResource(R.string.app_name, composer)
      val inSelectionMode: Boolean = `$selectionManager`.isInSelectionMode()
      val selectedCount: Int = `$selectionManager`.getSelectedCount()
      // totalCount is the size of the selectedFolders state list, not the selection count, so a
      // bar showing 3 of 10 needs ten entries in that list.
      val totalCount: Int = `$selectedFolders`.value.size
      val empty: Any? = Composer.Empty
      // onPlay exists only while hasSelection is true; otherwise null is passed. The two branches
      // use different group keys, so the remembered lambda lives in its own group.
      val onPlay: (() -> Unit)? = if (`$hasSelection`.value) {
        composer.startReplaceGroup(-1472508833)
        val invalid = composer.changedInstance(`$scope`) or composer.changedInstance(`$context`)
        var lambda = composer.rememberedValue()
        // A slot that still holds Composer.Empty means this position is being composed for the
        // first time, so the lambda is created even when no input changed.
        if (invalid || lambda === empty) {
          lambda = FolderListScreenLambda27(`$scope`, `$context`, 0)
          composer.updateRememberedValue(lambda)
        }
        composer.endReplaceGroup()
        lambda as () -> Unit
      } else {
        composer.startReplaceGroup(-1471945378)
        composer.endReplaceGroup()
        null
      }
      // canRename is true only when the manager reports exactly one selected item.
      val canRename: Boolean = `$selectionManager`.isSingleSelection()
      composer.startReplaceGroup(-47427627)
      // The list and its labels are recreated on every run of the body; only the click callbacks
      // inside it come from remembered slots.
      val extraActions: List<SelectionOverflowAction> = buildList<SelectionOverflowAction> {
        val share: ImageVector = OpenDocumentTreeContract.getShare()
        val shareLabel: String = Dimension.stringResource(R.string.generic_share, composer)
        val shareInvalid = composer.changedInstance(`$scope`) or composer.changed(`$selectionManager`) or
            composer.changedInstance(`$context`) or composer.changed(`$showShareDialog`)
        var onShare = composer.rememberedValue()
        if (shareInvalid || onShare === empty) {
          onShare = FolderListScreenLambda28(`$scope`, `$selectionManager`, `$context`, `$showShareDialog`, 1)
          composer.updateRememberedValue(onShare)
        }
        add(SelectionOverflowAction(share, shareLabel, onShare as () -> Unit))

        val block: ImageVector = BackHandlerKt.getBlock()
        val blockLabel: String = Dimension.stringResource(R.string.pref_folders_blacklist, composer)
        val blockInvalid = composer.changedInstance(`$scope`) or composer.changed(`$selectionManager`) or
            composer.changedInstance(`$foldersPreferences`) or composer.changedInstance(`$viewModel`) or
            composer.changedInstance(`$context`)
        var onBlacklist = composer.rememberedValue()
        if (blockInvalid || onBlacklist === empty) {
          onBlacklist = YouScreenLambda12(`$scope`, `$selectionManager`, `$foldersPreferences`, `$viewModel`, `$context`, 1)
          composer.updateRememberedValue(onBlacklist)
        }
        add(SelectionOverflowAction(block, blockLabel, onBlacklist as () -> Unit))

        val contentCopy: ImageVector = LazyDslKt.getContentCopy()
        val copyLabel: String = Dimension.stringResource(R.string.copy_folder_path, composer)
        val copyInvalid = composer.changed(`$selectionManager`) or composer.changedInstance(`$clipboardManager`) or
            composer.changedInstance(`$context`)
        var onCopyPath = composer.rememberedValue()
        if (copyInvalid || onCopyPath === empty) {
          onCopyPath = `ConnectPlan$$ExternalSyntheticLambda0`(`$selectionManager`, `$clipboardManager`, `$context`, 19)
          composer.updateRememberedValue(onCopyPath)
        }
        add(SelectionOverflowAction(contentCopy, copyLabel, onCopyPath as () -> Unit))

        // Every selected item is cast to VideoFolder, so the manager must hold only folders here;
        // any other item type throws ClassCastException.
        val selectedPaths: List<String> = `$selectionManager`.getSelectedItems().map { (it as VideoFolder).path }
        // Blank paths are dropped, so a selection of one folder with a blank path and one at /a/b
        // yields one valid path, and the pin entry is still shown.
        val validPaths: List<String> = selectedPaths.filter { !it.isBlank() }
        // The pin action is offered only when at least one selected folder has a path
        if (validPaths.isNotEmpty()) {
          // The pin entry sits in its own replace group, with a key distinct from the empty
          // branch, so its callback slot exists only while the entry is shown.
          composer.startReplaceGroup(1352116366)
          // The label reads unpin only if every valid path is already in pinnedFolderPaths; with
          // one pinned and one unpinned folder it reads pin to top.
          val allFolderPinned: Boolean = validPaths.all { it in `$pinnedFolderPaths`.value.toSet() }
          val pushPin: ImageVector = MathKt.getPushPin()
          val pinLabel: String = Dimension.stringResource(
              if (allFolderPinned) R.string.unpin_from_top else R.string.pin_to_top, composer)
          // allFolderPinned and validPaths are part of the check, so a change in pinned state or
          // in the selected paths rebuilds the callback with the new values.
          val pinInvalid = composer.changedInstance(`$scope`) or composer.changed(allFolderPinned) or
              composer.changedInstance(`$pinnedItemRepository`) or composer.changedInstance(validPaths) or
              composer.changed(`$selectionManager`)
          var onTogglePin = composer.rememberedValue()
          if (pinInvalid || onTogglePin === empty) {
            onTogglePin = VideoListScreenLambda61(`$scope`, allFolderPinned, `$pinnedItemRepository`, validPaths, `$selectionManager`, 1)
            composer.updateRememberedValue(onTogglePin)
          }
          add(SelectionOverflowAction(pushPin, pinLabel, onTogglePin as () -> Unit))
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(1352814052)
          composer.endReplaceGroup()
        }
      }
      composer.endReplaceGroup()

      // The callbacks below follow the same remember pattern; each check lists the captured values
      // whose change should replace the instance.
      var onCancelSelection = composer.rememberedValue()
      if (composer.changed(`$selectionManager`) || onCancelSelection === empty) {
        onCancelSelection = PlaylistScreenLambda25(`$selectionManager`, 4)
        composer.updateRememberedValue(onCancelSelection)
      }
      val changedSortDialog = composer.changed(`$showSortDialog`)
      var onSortClick = composer.rememberedValue()
      if (changedSortDialog || onSortClick === empty) {
        onSortClick = SortDialogKtLambda87(`$showSortDialog`, 21)
        composer.updateRememberedValue(onSortClick)
      }
      val changedBackStack = composer.changedInstance(`$backStack`)
      var onNetworkStreamClick = composer.rememberedValue()
      if (changedBackStack || onNetworkStreamClick === empty) {
        onNetworkStreamClick = MainActivityLambda8(`$backStack`, 4)
        composer.updateRememberedValue(onNetworkStreamClick)
      }
      // Network streaming and search both capture backStack and differ only in the selector passed
      // to MainActivityLambda8, 4 versus 5, so each needs its own slot and its own change check.
      val changedBackStack1 = composer.changedInstance(`$backStack`)
      var onSearchClick = composer.rememberedValue()
      if (changedBackStack1 || onSearchClick === empty) {
        onSearchClick = MainActivityLambda8(`$backStack`, 5)
        composer.updateRememberedValue(onSearchClick)
      }
      val renameInvalid = composer.changed(`$selectionManager`) or composer.changed(`$showShareDialog`)
      var onRename = composer.rememberedValue()
      if (renameInvalid || onRename === empty) {
        onRename = VideoListScreenLambda52(`$selectionManager`, `$showShareDialog`, `$showMoreMenu`, 1)
        composer.updateRememberedValue(onRename)
      }
      val playSelectionInvalid = composer.changedInstance(`$scope`) or composer.changed(`$selectionManager`) or
          composer.changedInstance(`$context`) or composer.changed(`$showShareDialog`)
      var onPlaySelection = composer.rememberedValue()
      if (playSelectionInvalid || onPlaySelection === empty) {
        // Play-selection uses FolderListScreenLambda28 with selector 0, while the share entry
        // above uses selector 1 with the same captures.
        val lambda = FolderListScreenLambda28(`$scope`, `$selectionManager`, `$context`, `$showShareDialog`, 0)
        composer.updateRememberedValue(lambda)
        onPlaySelection = lambda
      }
      // Select all, invert and deselect all are PlaylistScreenLambda25 instances over the same
      // manager with selectors 1, 2 and 3; cancel selection uses 4.
      val changedSelection1 = composer.changed(`$selectionManager`)
      var onSelectAll = composer.rememberedValue()
      if (changedSelection1 || onSelectAll === empty) {
        onSelectAll = PlaylistScreenLambda25(`$selectionManager`, 1)
        composer.updateRememberedValue(onSelectAll)
      }
      val changedSelection2 = composer.changed(`$selectionManager`)
      var onInvertSelection = composer.rememberedValue()
      if (changedSelection2 || onInvertSelection === empty) {
        onInvertSelection = PlaylistScreenLambda25(`$selectionManager`, 2)
        composer.updateRememberedValue(onInvertSelection)
      }
      val changedSelection3 = composer.changed(`$selectionManager`)
      var onDeselectAll = composer.rememberedValue()
      if (changedSelection3 || onDeselectAll === empty) {
        onDeselectAll = PlaylistScreenLambda25(`$selectionManager`, 3)
        composer.updateRememberedValue(onDeselectAll)
      }
      // Arguments are positional, and a null argument leaves that feature out of the bar. The
      // trailing integers are bit masks for BrowserTopBar's change tracking and must stay in step
      // with its parameter list.
      BrowserTopBar(
          appName,
          inSelectionMode,
          selectedCount,
          totalCount,
          onCancelSelection as () -> Unit,
          null,
          `$scrollBehavior`,
          null,
          onSortClick as () -> Unit,
          onNetworkStreamClick as () -> Unit,
          onSearchClick as () -> Unit,
          null,
          null,
          canRename,
          onRename as () -> Unit,
          onPlaySelection as () -> Unit,
          onPlay,
          onSelectAll as () -> Unit,
          onInvertSelection as () -> Unit,
          onDeselectAll as () -> Unit,
          extraActions,
          null,
          null,
          false,
          false,
          true,
          composer,
          12582912,
          384,
          12582912,
          132122656)
    } else {
      // When the body is skipped, the previous top bar output is kept and no callback is rebuilt.
      composer.skipToGroupEnd()
    }
  }
}
