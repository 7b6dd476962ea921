/*
 * Draws the search screen's top area. When showTopBar is set it builds a selection-mode
 * BrowserTopBar, and otherwise it draws a full-width Surface whose content comes from
 * YouScreenLambda37 along with the query state, search state, keyboard controller and focus
 * requester. The theme is read first so the surface color is ready before the branch is chosen.
 * Every callback uses the same remember pattern: read the next slot, rebuild it only when a keyed
 * input changed or the slot still holds Composer.Empty, then store it. Because slots are read in
 * order, the sequence of rememberedValue calls must stay fixed from one recomposition to the next.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack

import coil.size.Dimension

import kotlinx.coroutines.CoroutineScope

import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`

import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda37
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Captures everything either branch needs. The three MutableState parameters are kept as read-only
 * State fields, so this lambda passes them on but never writes them.
 */
class SearchScreenLambda3(
    @JvmField val showTopBar: Boolean,
    @JvmField val videoSelectionManager: SelectionManager,
    @JvmField val folderSelectionManager: SelectionManager,
    @JvmField val hasMixedSelection: Boolean,
    folderState: MutableState<*>,
    @JvmField val selectedCount: Int,
    @JvmField val totalCount: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val videoState: MutableState<*>,
    @JvmField val actionDialogState: MutableState<*>,
    @JvmField val actionTargetState: MutableState<*>,
    @JvmField val clipboardManager: ClipboardManager,
    @JvmField val webShareDialogState: MutableState<*>,
    @JvmField val screen: SearchScreen,
    @JvmField val controller: SoftwareKeyboardController,
    @JvmField val requester: FocusRequester,
    @JvmField val model: SearchViewModel,
    queryState: MutableState<*>,
    searchState: MutableState<*>,
    @JvmField val stack: NavBackStack
) : Function2<Any?, Any?, Any> {
  /**
   * The same object is handed to the folder-only and mixed single-item callbacks, and
   * composer.changed on it is one of those callbacks' remember keys.
   */
  @JvmField val folderState: State<*> = folderState
  /**
   * Only reaches YouScreenLambda37 in the Surface branch, together with searchState.
   */
  @JvmField val queryState: State<*> = queryState
  @JvmField val searchState: State<*> = searchState

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?): Any {
    val composer = o as GapComposer
    val changedFlags = o1 as Int
    var singleItemSelected = true
    // The first argument is false only when the two low bits equal 2; for example, changedFlags
    // of 2 gives 2 and 3 == 2. If shouldExecute declines, the else branch keeps the previous
    // output through skipToGroupEnd.
    if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
      val local = MaterialThemeKt._localMaterialTheme
      val background = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.background
      // A pure black background stays black; any other theme uses its surface container color
      var surfaceColor = Color.Black
      // Each color case opens its own replace group, so a theme switch swaps whole groups instead
      // of reusing a slot layout that read the theme a different number of times.
      if (background == surfaceColor) {
        composer.startReplaceGroup(-522911133)
      } else {
        composer.startReplaceGroup(-522871484)
        surfaceColor = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.surfaceContainer
      }
      composer.end(false)
      if (this.showTopBar) {
        composer.startReplaceGroup(-522552990)
        val title = Dimension.stringResource(R.string.app_name, composer)
        // singleItemSelected stays true only if at least one manager reports a single selection
        // and the selection is not mixed. For example, video single true, folder single false and
        // mixed false keeps it true, while mixed true forces it false in every case.
        val videoSingleSelection = this.videoSelectionManager.isSingleSelection()
        if (!videoSingleSelection && !this.folderSelectionManager.isSingleSelection() || this.hasMixedSelection) {
          singleItemSelected = false
        }
        val policy = `Composer$Companion`.Empty
        // The action is picked by which manager is in selection mode: video only gives
        // SearchScreenLambda16 and folder only gives SearchScreenLambda23. Both in selection mode
        // gives SearchScreenLambda24 only when hasMixedSelection is set; otherwise the action is
        // null.
        val onSingleItemAction: Function0<Unit>?
        if (this.videoSelectionManager.isInSelectionMode() && !this.folderSelectionManager.isInSelectionMode()) {
          composer.startReplaceGroup(-521923566)
          // The only key is the video manager, so videoState, actionDialogState and
          // actionTargetState are captured when the callback is built and do not trigger a
          // rebuild.
          val changed = composer.changed(this.videoSelectionManager)
          var remembered = composer.rememberedValue()
          if (changed || remembered === policy) {
            remembered = SearchScreenLambda16(this.videoSelectionManager, this.videoState, this.actionDialogState,
              this.actionTargetState, 0)
            composer.updateRememberedValue(remembered)
          }
          onSingleItemAction = remembered as Function0<Unit>
          composer.end(false)
        } else if (this.folderSelectionManager.isInSelectionMode() && !this.videoSelectionManager.isInSelectionMode()) {
          composer.startReplaceGroup(-521268226)
          val changed = composer.changed(this.folderSelectionManager) or composer.changed(this.folderState)
          var remembered = composer.rememberedValue()
          if (changed || remembered === policy) {
            remembered = SearchScreenLambda23(this.folderSelectionManager, this.actionDialogState, this.folderState,
              this.actionTargetState, 0)
            composer.updateRememberedValue(remembered)
          }
          onSingleItemAction = remembered as Function0<Unit>
          composer.end(false)
        } else if (this.hasMixedSelection) {
          composer.startReplaceGroup(-520808620)
          val changed = composer.changed(this.videoSelectionManager) or composer.changed(this.folderSelectionManager) or
            composer.changed(this.folderState)
          var remembered = composer.rememberedValue()
          if (changed || remembered === policy) {
            remembered = SearchScreenLambda24(this.videoSelectionManager, this.folderSelectionManager,
              this.actionDialogState, this.folderState, this.actionTargetState, 0)
            composer.updateRememberedValue(remembered)
          }
          onSingleItemAction = remembered as Function0<Unit>
          composer.end(false)
        } else {
          // This empty group keeps the slot structure parallel to the other three branches when no
          // single-item action applies.
          composer.startReplaceGroup(-520186017)
          composer.end(false)
          onSingleItemAction = null
        }
        // The overflow list is always built in this order: mini player, share, web share, and then
        // copy only when something is selected.
        composer.startReplaceGroup(121819763)
        val builder = Dimension.createListBuilder()
        val miniPlayerIcon = CodeKt.getPictureInPictureAlt()
        val miniPlayerLabel = Dimension.stringResource(R.string.open_with_mini_player, composer)
        // changedInstance compares the scope by identity, so a new CoroutineScope object rebuilds
        // this callback even if the managers are unchanged.
        val miniPlayerChanged = composer.changedInstance(this.scope) or composer.changed(this.videoSelectionManager) or
          composer.changed(this.folderSelectionManager)
        var onMiniPlayer = composer.rememberedValue()
        if (miniPlayerChanged || onMiniPlayer === policy) {
          onMiniPlayer = `ConnectPlan$$ExternalSyntheticLambda0`(this.scope, this.videoSelectionManager,
            this.folderSelectionManager, 26)
          composer.updateRememberedValue(onMiniPlayer)
        }
        builder.add(SelectionOverflowAction(miniPlayerIcon, miniPlayerLabel, onMiniPlayer as Function0<Unit>))
        val shareIcon = OpenDocumentTreeContract.getShare()
        val shareLabel = Dimension.stringResource(R.string.generic_share, composer)
        val shareChanged = composer.changed(this.videoSelectionManager) or composer.changed(this.folderSelectionManager)
        var onShare = composer.rememberedValue()
        if (shareChanged || onShare === policy) {
          onShare = SearchScreenLambda19(this.videoSelectionManager, this.folderSelectionManager, 8)
          composer.updateRememberedValue(onShare)
        }
        builder.add(SelectionOverflowAction(shareIcon, shareLabel, onShare as Function0<Unit>))
        val webShareIcon = OpenDocumentTreeContract.getShare()
        val webShareLabel = Dimension.stringResource(R.string.web_share_title, composer)
        // This callback has no keys and is built only while the slot is empty, so it keeps the
        // webShareDialogState from its first composition.
        var onWebShare = composer.rememberedValue()
        if (onWebShare === policy) {
          onWebShare = SearchScreenLambda27(this.webShareDialogState, 0)
          composer.updateRememberedValue(onWebShare)
        }
        builder.add(SelectionOverflowAction(webShareIcon, webShareLabel, onWebShare as Function0<Unit>))
        val selectedVideos = this.videoSelectionManager.getSelectedItems()
        val selectedFolders = this.folderSelectionManager.getSelectedItems()
        // With nothing selected in either manager, the copy action is left out and an empty group
        // takes its place in the slot table.
        if (selectedVideos.isEmpty() && selectedFolders.isEmpty()) {
          composer.startReplaceGroup(1189318055)
          composer.end(false)
        } else {
          composer.startReplaceGroup(1188252306)
          val copyIcon = LazyDslKt.getContentCopy()
          // The label names what is selected: only videos, only folders, or both
          val copyLabel = if (!selectedVideos.isEmpty() && selectedFolders.isEmpty()) {
            // The final else branch is reached only when both lists are non-empty, because the
            // both-empty case was handled above.
            `Level$EnumUnboxingLocalUtility`.m(composer, 1188427921, R.string.copy_video_path, composer, false)
          } else if (!selectedFolders.isEmpty() && selectedVideos.isEmpty()) {
            `Level$EnumUnboxingLocalUtility`.m(composer, 1188580720, R.string.copy_folder_path, composer, false)
          } else {
            `Level$EnumUnboxingLocalUtility`.m(composer, 1188672759, R.string.copy_path, composer, false)
          }
          // The selected-item lists are keys by identity, so each new list object rebuilds the
          // copy callback with the current selection.
          val copyChanged = composer.changedInstance(selectedFolders) or composer.changedInstance(selectedVideos) or
            composer.changedInstance(this.clipboardManager) or composer.changedInstance(this.context)
          var onCopy = composer.rememberedValue()
          if (copyChanged || onCopy === policy) {
            onCopy = SearchScreenLambda28(selectedFolders, selectedVideos, this.clipboardManager, this.context, 0)
            composer.updateRememberedValue(onCopy)
          }
          builder.add(SelectionOverflowAction(copyIcon, copyLabel, onCopy as Function0<Unit>))
          composer.end(false)
        }
        // The built list becomes overflowActions, and the following end closes the group opened
        // before the builder.
        val overflowActions = Dimension.build(builder)
        composer.end(false)
        // Cancel, select-all, invert, delete and move all create SearchScreenLambda19 with the
        // folder manager first and differ only in the trailing selector. They share the same two
        // manager keys.
        val cancelChanged = composer.changed(this.folderSelectionManager) or composer.changed(this.videoSelectionManager)
        var onCancelSelection = composer.rememberedValue()
        if (cancelChanged || onCancelSelection === policy) {
          onCancelSelection = SearchScreenLambda19(this.folderSelectionManager, this.videoSelectionManager, 9)
          composer.updateRememberedValue(onCancelSelection)
        }
        val selectAllChanged = composer.changed(this.folderSelectionManager) or composer.changed(this.videoSelectionManager)
        var onSelectAll = composer.rememberedValue()
        if (selectAllChanged || onSelectAll === policy) {
          onSelectAll = SearchScreenLambda19(this.folderSelectionManager, this.videoSelectionManager, 10)
          composer.updateRememberedValue(onSelectAll)
        }
        // Sort and settings take no keys and capture nothing from this lambda, so they are built
        // once and then reused.
        var onSortClick = composer.rememberedValue()
        if (onSortClick === policy) {
          onSortClick = SearchScreenLambda7(22)
          composer.updateRememberedValue(onSortClick)
        }
        var onSettingsClick = composer.rememberedValue()
        if (onSettingsClick === policy) {
          onSettingsClick = SearchScreenLambda7(21)
          composer.updateRememberedValue(onSettingsClick)
        }
        // Play-selected depends on the scope and context instances as well as both managers, so a
        // change to any of them produces a fresh callback.
        val playChanged = composer.changedInstance(this.scope) or composer.changed(this.videoSelectionManager) or
          composer.changed(this.folderSelectionManager) or composer.changedInstance(this.context)
        var onPlaySelected = composer.rememberedValue()
        if (playChanged || onPlaySelected === policy) {
          onPlaySelected = SearchScreenLambda18(this.scope, this.videoSelectionManager, this.folderSelectionManager,
            this.context, 0)
          composer.updateRememberedValue(onPlaySelected)
        }
        val invertChanged = composer.changed(this.folderSelectionManager) or composer.changed(this.videoSelectionManager)
        var onInvertSelection = composer.rememberedValue()
        if (invertChanged || onInvertSelection === policy) {
          onInvertSelection = SearchScreenLambda19(this.folderSelectionManager, this.videoSelectionManager, 0)
          composer.updateRememberedValue(onInvertSelection)
        }
        val deleteChanged = composer.changed(this.folderSelectionManager) or composer.changed(this.videoSelectionManager)
        var onDeleteSelected = composer.rememberedValue()
        if (deleteChanged || onDeleteSelected === policy) {
          onDeleteSelected = SearchScreenLambda19(this.folderSelectionManager, this.videoSelectionManager, 6)
          composer.updateRememberedValue(onDeleteSelected)
        }
        val moveChanged = composer.changed(this.folderSelectionManager) or composer.changed(this.videoSelectionManager)
        var onMoveSelected = composer.rememberedValue()
        if (moveChanged || onMoveSelected === policy) {
          onMoveSelected = SearchScreenLambda19(this.folderSelectionManager, this.videoSelectionManager, 7)
          composer.updateRememberedValue(onMoveSelected)
        }
        // The second argument is always true and the last three booleans are always false. The
        // null slots receive no callback, and the integers after composer are passed unchanged.
        BrowserTopBarKt.BrowserTopBar(
          title,
          true,
          this.selectedCount,
          this.totalCount,
          onCancelSelection as Function0<Unit>,
          null,
          null,
          onSelectAll as Function0<Unit>,
          onSortClick as Function0<Unit>,
          null,
          onSettingsClick as Function0<Unit>,
          null,
          null,
          singleItemSelected,
          onSingleItemAction,
          onPlaySelected as Function0<Unit>,
          null,
          onInvertSelection as Function0<Unit>,
          onDeleteSelected as Function0<Unit>,
          onMoveSelected as Function0<Unit>,
          overflowActions,
          null,
          null,
          false,
          false,
          false,
          composer,
          905969712,
          6,
          0,
          266410080
        )
        composer.end(false)
      } else {
        composer.startReplaceGroup(-515752737)
        // The Surface is filled with surfaceColor, meaning black or surfaceContainer from the
        // earlier check. Its content is wrapped by rememberComposableLambda under a fixed key, so
        // the same lambda instance is kept across recompositions.
        SurfaceKt.Surface_T9BRK9s(
          SizeKt.fillMaxWidth(`Modifier$Companion`.`$$INSTANCE`, 1.0f),
          null,
          surfaceColor,
          0L,
          2.0f,
          0.0f,
          null,
          Expect_jvmKt.rememberComposableLambda(
            -1148936355,
            YouScreenLambda37(this.screen, this.controller, this.requester, this.model, this.queryState,
              this.searchState, this.stack, 2),
            composer
          ),
          composer,
          12607494,
          106
        )
        composer.end(false)
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

}
