/*
 * Builds the browser top bar for a video list as a composable lambda. invoke reads the selection
 * state from the SelectionManager and the list, then creates or reuses one callback object per bar
 * action through the composer's remembered slots. It also assembles the overflow menu entries and
 * hands everything to BrowserTopBar. Each callback is a small Function0 class that captures its
 * inputs and picks its behaviour by a case number, so a new instance is made only when one of
 * those inputs changes. Remembered slots are read strictly in call order, so the sequence of
 * rememberedValue calls must stay the same on every recomposition; conditional parts sit inside
 * replace groups to keep that true.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import coil.size.Dimension

import kotlin.math.MathKt

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.MainActivityAction
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenAction
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenAction
import xyz.jalvator.rex.ui.browser.you.YouScreenNavigateAction
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Every value the bar needs arrives as a constructor field; the MutableState fields are only
 * handed to callbacks, while enabledState is read directly.
 */
@Suppress("UNCHECKED_CAST")
class VideoListTopBarContent(
  private val manager: SelectionManager,
  private val list: List<Video>,
  private val scope: CoroutineScope,
  private val context: Context,
  private val title: String,
  private val scrollBehavior: ExitUntilCollapsedScrollBehavior,
  private val backStack: NavBackStack<NavKey>,
  private val state: MutableState<Boolean>,
  private val screen: VideoListScreen,
  private val enabledState: State<Boolean>,
  private val clipboardManager: ClipboardManager,
  private val pinnedItemRepository: PinnedItemRepositoryImpl,
  private val webShareState: MutableState<Boolean>,
  private val pinnedState: MutableState<List<String>>,
  private val detailsUriState: MutableState<Uri?>,
  private val statsState: MutableState<Triple<Int, Long, Long>>
) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composerArg: Composer,
    changed: Int
  ) {
    // The body relies on GapComposer calls such as shouldExecute, so the composer passed in has to
    // be that implementation.
    val composer = composerArg as GapComposer
    // Only the low two bits of changed are inspected: when they let the composer skip, the else
    // branch keeps the bar drawn last time, otherwise the whole body runs.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val isSelectionMode = manager.isInSelectionMode
      // m and n go to BrowserTopBar as the selected count and the list size, for example 2 of 15.
      val m = manager.selectedCount
      val n = list.size
      val enabled = enabledState.value
      val empty = Composer.Companion.Empty
      // launchAction stays null when the list is disabled or empty, so BrowserTopBar receives no
      // callback at all rather than a no-op.
      val launchAction: Function0<Unit>?
      if (enabled && !list.isEmpty()) {
        // Each branch opens a replace group with its own key, so the launch callback's slot exists
        // only inside the first group and later slots keep their positions when the list switches
        // between empty and non-empty.
        composer.startReplaceGroup(-1364928877)
        val launchChanged = composer.changedInstance(scope) or composer.changedInstance(list) or
          composer.changedInstance(context)
        var remembered = composer.rememberedValue()
        // A new VideoListLaunchAction is made on the first composition or when scope, list or
        // context is a different instance; otherwise the stored one is reused, which keeps the
        // callback identity stable across recompositions.
        if (launchChanged || remembered === empty) {
          remembered = VideoListLaunchAction(scope, list, context, 0)
          composer.updateRememberedValue(remembered)
        }
        launchAction = remembered as Function0<Unit>
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1364202052)
        composer.end(false)
        launchAction = null
      }
      val singleSelection = manager.isSingleSelection
      // This group encloses the whole overflow-menu build, whose length varies with the selection.
      composer.startReplaceGroup(-1290910802)

      // Entries are appended in a fixed order: mini player, share and web share always, then copy
      // path and pin only when they apply.
      val actions = Dimension.createListBuilder()
      val miniPlayerIcon = CodeKt.getPictureInPictureAlt()
      val miniPlayerLabel = Dimension.stringResource(R.string.open_with_mini_player, composer)
      val miniPlayerChanged = composer.changed(manager)
      var miniPlayerAction = composer.rememberedValue()
      // The mini player and share entries use VideoListManagerAction cases 3 and 4 and are rebuilt
      // only when manager changes.
      if (miniPlayerChanged || miniPlayerAction === empty) {
        miniPlayerAction = VideoListManagerAction(manager, 3)
        composer.updateRememberedValue(miniPlayerAction)
      }
      actions.add(SelectionOverflowAction(miniPlayerIcon, miniPlayerLabel, miniPlayerAction as Function0<Unit>))

      val shareIcon = OpenDocumentTreeContract.getShare()
      val shareLabel = Dimension.stringResource(R.string.generic_share, composer)
      val shareChanged = composer.changed(manager)
      var shareAction = composer.rememberedValue()
      if (shareChanged || shareAction === empty) {
        shareAction = VideoListManagerAction(manager, 4)
        composer.updateRememberedValue(shareAction)
      }
      actions.add(SelectionOverflowAction(shareIcon, shareLabel, shareAction as Function0<Unit>))

      val webShareIcon = OpenDocumentTreeContract.getShare()
      val webShareLabel = Dimension.stringResource(R.string.web_share_title, composer)
      var webShareAction = composer.rememberedValue()
      // No input is checked here, so the instance stored on the first composition, built around
      // webShareState, is reused for as long as this slot lives.
      if (webShareAction === empty) {
        webShareAction = YouScreenAction(webShareState, 1)
        composer.updateRememberedValue(webShareAction)
      }
      actions.add(SelectionOverflowAction(webShareIcon, webShareLabel, webShareAction as Function0<Unit>))

      // selectedItems is read once and shared by the copy and pin entries, so both work from the
      // same selection.
      val selectedItems = manager.selectedItems
      // The copy-path entry appears only when something is selected; the empty else group keeps
      // the slot layout aligned with the other branch.
      if (!selectedItems.isEmpty()) {
        composer.startReplaceGroup(-1938043501)
        val copyIcon = LazyDslKt.getContentCopy()
        val copyLabel = Dimension.stringResource(R.string.copy_video_path, composer)
        val copyChanged = composer.changedInstance(selectedItems) or composer.changedInstance(clipboardManager) or
          composer.changedInstance(context)
        var copyAction = composer.rememberedValue()
        if (copyChanged || copyAction === empty) {
          copyAction = VideoListCopyPathAction(selectedItems, clipboardManager, context, 0)
          composer.updateRememberedValue(copyAction)
        }
        actions.add(SelectionOverflowAction(copyIcon, copyLabel, copyAction as Function0<Unit>))
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1937538015)
        composer.end(false)
      }

      // Falls back to the content uri when a video has no file path
      val paths = selectedItems.map { item ->
        val video = item as Video
        // If both the path and the uri string are blank, the filter below drops the entry, so
        // paths can be shorter than the selection.
        video.path.ifBlank { video.uri.toString() }
      }.filter { path -> !path.isBlank() }

      if (!paths.isEmpty()) {
        composer.startReplaceGroup(-1937270113)
        // allPinned is true only when every path is in pinnedState. For example, paths [a, b] with
        // pinned [a] give false and the pin_to_top label, while pinned [a, b, c] give true and
        // unpin_from_top. The branch guarantees paths is non-empty.
        val allPinned = paths.all { path -> pinnedState.value.toSet().contains(path) }
        val pinIcon = MathKt.getPushPin()
        val pinLabel = Dimension.stringResource(if (allPinned) R.string.unpin_from_top else R.string.pin_to_top, composer)
        // allPinned is part of the change check, so the pin callback is rebuilt when the selection
        // flips between pinned and unpinned and always captures the matching direction.
        val pinChanged = composer.changedInstance(scope) or composer.changed(allPinned) or
          composer.changedInstance(pinnedItemRepository) or composer.changedInstance(paths) or
          composer.changed(manager)
        var pinAction = composer.rememberedValue()
        if (pinChanged || pinAction === empty) {
          pinAction = VideoListPinAction(scope, allPinned, pinnedItemRepository, paths, manager, 0)
          composer.updateRememberedValue(pinAction)
        }
        actions.add(SelectionOverflowAction(pinIcon, pinLabel, pinAction as Function0<Unit>))
        composer.end(false)
      } else {
        composer.startReplaceGroup(-1936499391)
        composer.end(false)
      }
      // The built list is not remembered; it is rebuilt each time this body runs and passed as
      // overflowActions.
      val overflowActions = Dimension.build(actions)
      // Closes the group opened before the list builder, after all conditional entries have ended
      // their own groups.
      composer.end(false)

      // From here on every callback is remembered unconditionally, so these slots always follow
      // the overflow group in the same order.
      val backChanged = composer.changed(manager)
      var backAction = composer.rememberedValue()
      if (backChanged || backAction === empty) {
        backAction = VideoListManagerAction(manager, 5)
        composer.updateRememberedValue(backAction)
      }

      val backStackChanged = composer.changed(manager) or composer.changedInstance(backStack)
      var backStackAction = composer.rememberedValue()
      if (backStackChanged || backStackAction === empty) {
        backStackAction = VideoListBackStackAction(manager, backStack, 0)
        composer.updateRememberedValue(backStackAction)
      }

      val stateChanged = composer.changed(state)
      var stateAction = composer.rememberedValue()
      if (stateChanged || stateAction === empty) {
        stateAction = YouScreenAction(state, 2)
        composer.updateRememberedValue(stateAction)
      }

      // The navigation callback is rebuilt when backStack, screen or title changes, because all
      // three are captured in YouScreenNavigateAction.
      val screenChanged = composer.changedInstance(backStack) or composer.changed(screen) or composer.changed(title)
      var screenAction = composer.rememberedValue()
      if (screenChanged || screenAction === empty) {
        screenAction = YouScreenNavigateAction(backStack, screen, title)
        composer.updateRememberedValue(screenAction)
      }

      val stackChanged = composer.changedInstance(backStack)
      var stackAction = composer.rememberedValue()
      if (stackChanged || stackAction === empty) {
        stackAction = MainActivityAction(backStack, 18)
        composer.updateRememberedValue(stackAction)
      }

      val infoChanged = composer.changed(manager)
      var infoAction = composer.rememberedValue()
      if (infoChanged || infoAction === empty) {
        // VideoListSelectionUpdater case 0 writes the first selected video's uri to
        // detailsUriState for a single selection, or count, total size and total duration to
        // statsState otherwise.
        infoAction = VideoListSelectionUpdater(manager, detailsUriState, statsState, 0)
        composer.updateRememberedValue(infoAction)
      }

      val playlistChanged = composer.changed(manager)
      var playlistAction = composer.rememberedValue()
      if (playlistChanged || playlistAction === empty) {
        playlistAction = PlaylistScreenAction(manager, 29)
        composer.updateRememberedValue(playlistAction)
      }

      val selectAllChanged = composer.changed(manager)
      var selectAllAction = composer.rememberedValue()
      if (selectAllChanged || selectAllAction === empty) {
        // Cases 0, 1 and 2 of VideoListManagerAction back the three selection callbacks, each
        // rebuilt only when manager changes.
        selectAllAction = VideoListManagerAction(manager, 0)
        composer.updateRememberedValue(selectAllAction)
      }

      val invertChanged = composer.changed(manager)
      var invertSelectionAction = composer.rememberedValue()
      if (invertChanged || invertSelectionAction === empty) {
        invertSelectionAction = VideoListManagerAction(manager, 1)
        composer.updateRememberedValue(invertSelectionAction)
      }

      val clearChanged = composer.changed(manager)
      var clearSelectionAction = composer.rememberedValue()
      if (clearChanged || clearSelectionAction === empty) {
        clearSelectionAction = VideoListManagerAction(manager, 2)
        composer.updateRememberedValue(clearSelectionAction)
      }

      // Arguments are positional: nulls leave those optional slots unset, launchAction may itself
      // be null, and the integers after composer are passed through unchanged on every call.
      BrowserTopBarKt.BrowserTopBar(
        title, isSelectionMode, m, n, backAction as Function0<Unit>, null, scrollBehavior,
        backStackAction as Function0<Unit>, stateAction as Function0<Unit>, screenAction as Function0<Unit>,
        stackAction as Function0<Unit>, null, null, singleSelection, infoAction as Function0<Unit>,
        playlistAction as Function0<Unit>, launchAction, selectAllAction as Function0<Unit>,
        invertSelectionAction as Function0<Unit>, clearSelectionAction as Function0<Unit>, overflowActions,
        null, null, false, false, false, composer, 0, 0, 0, 266344480
      )
    } else {
      // Skipping still consumes this lambda's group, so the slot table stays aligned with the
      // previous composition.
      composer.skipToGroupEnd()
    }
  }
}
