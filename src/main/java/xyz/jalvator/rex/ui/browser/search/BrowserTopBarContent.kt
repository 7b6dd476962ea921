/*
 * Draws the top app bar for two browsing screens from one composable function object, and
 * `classId` picks the variant. `classId` is fixed by the constructor that was used. Each
 * constructor fills the same fields, and four of them hold different types per variant, which
 * `invoke` casts back in the matching branch. On each call `invoke` either skips or builds
 * remembered callbacks and an overflow action list from the video and folder selection managers,
 * then passes them all to `BrowserTopBar`. When selection is not shown, the search variant instead
 * draws a full-width `Surface` around another composable lambda. Remembered slots are read by
 * position inside replace groups, so the order of `rememberedValue` calls and the pairing of group
 * starts and ends must stay as they are.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt
import androidx.versionedparcelable.ParcelUtils
import coil.ImageLoaders
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.connection.`ConnectPlan$$ExternalSyntheticLambda0`
import org.koin.core.instance.NoClass
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.MainActivityBackStackLambda
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogStateLambda
import xyz.jalvator.rex.ui.browser.filesystem.BreadcrumbNavigationKt
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserBlacklistLambda
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreenContextLambda
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.you.YouScreenActionLambda
import xyz.jalvator.rex.ui.browser.you.YouScreenContentLambda
import xyz.jalvator.rex.ui.preferences.LuaScriptEditorScreenSelectionLambda

/**
 * Top bar content shared by the search screen (classId 0) and the file system browser (classId 1).
 * The fields are shared by both variants; what each one holds depends on [classId].
 */
class BrowserTopBarContent : Function2<Any?, Any?, Any> {
    /**
     * Chooses the branch in `invoke`: the file-system constructor sets 1 and the search
     * constructor sets 0. Any value other than 0 runs the file-system branch.
     */
    @JvmField val classId: Int
    /**
     * Captured by the play, mini-player and share lambdas, and in the file-system variant by the
     * context action too. It is compared with `changedInstance`, so passing a different scope
     * object rebuilds those lambdas on the next composition.
     */
    @JvmField val scope: CoroutineScope
    /**
     * Captured by the copy-path and launch lambdas and compared by instance. A new `Context`
     * object therefore produces new callbacks rather than reusing stale ones.
     */
    @JvmField val context: Context
    /**
     * Used only by the file-system branch, for the back, settings and breadcrumb callbacks. The
     * search branch only forwards it to the content of its search `Surface`.
     */
    @JvmField val backStack: NavBackStack
    /**
     * Together with `folderSelectionManager`, its `isInSelectionMode`, `isSingleSelection` and
     * `getSelectedItems` results decide the cancel callback, whether single-item actions show, and
     * which copy entry appears.
     */
    @JvmField val videoSelectionManager: SelectionManager
    /**
     * In the search variant this picks between the selection bar and the plain search `Surface`.
     * The file-system variant instead treats it as the combined flag: it selects the combined
     * cancel callback and is captured by the share and play lambdas.
     */
    @JvmField val selectionShown: Boolean
    /**
     * Compared with `changed()` in nearly every remember block, so swapping managers rebuilds the
     * select, rename, delete and info callbacks. In the file-system variant it also rebuilds the
     * blacklist callback.
     */
    @JvmField val folderSelectionManager: SelectionManager
    /**
     * Passed into the folder-only and combined cancel lambdas, and compared with `changed()` so
     * those lambdas are rebuilt when this state object changes.
     */
    @JvmField val folderSelectionState: State<*>
    /**
     * The search variant uses it for `showSingleActions` and for the combined-cancel case. The
     * file-system variant uses `selectionShown` for those instead and passes this value to
     * `BrowserTopBar` as the second argument.
     */
    @JvmField val selectionCombined: Boolean
    /**
     * Both counts go to `BrowserTopBar` unchanged; neither variant computes or checks them here.
     */
    @JvmField val selectedCount: Int
    @JvmField val totalCount: Int
    /**
     * The search variant hands it to the video-only cancel lambda. The file-system variant uses it
     * as the state behind the sort action, rebuilding that action when it changes.
     */
    @JvmField val videoCancelState: MutableState<*>
    /**
     * The file-system variant reads its value as a `Boolean` to choose the title, the context
     * action, the back action and the last `Boolean` passed to `BrowserTopBar`. A non-`Boolean`
     * value throws there. The search variant only forwards it.
     */
    @JvmField val atRootState: State<*>
    /**
     * Forwarded to the search `Surface` content in variant 0; in variant 1 it is captured by the
     * breadcrumb lambda.
     */
    @JvmField val navigationState: State<*>
    /**
     * Holds the `SearchScreen` for `classId` 0, and for `classId` 1 the path `State` whose value
     * is a `List` of `PathComponent`. `invoke` casts it per branch, so a mismatched object fails
     * with `ClassCastException` on first composition.
     */
    @JvmField val screenOrPath: Any
    /**
     * Holds a `SoftwareKeyboardController` for `classId` 0. For `classId` 1 it holds a `State`
     * whose `Boolean` value, combined with being at root, enables the context action.
     */
    @JvmField val keyboardOrState: Any
    /**
     * Passed to all three cancel lambdas in the search variant, but only to the video-only cancel
     * lambda in the file-system variant.
     */
    @JvmField val selectionCancelState: MutableState<*>
    /**
     * Passed to every cancel lambda in both variants; only its position in each constructor call
     * differs.
     */
    @JvmField val selectionResetState: MutableState<*>
    /**
     * The search variant wraps it in the web-share overflow action. The file-system variant passes
     * it to each cancel lambda instead, and its web-share entry uses `viewModelOrState`.
     */
    @JvmField val webShareState: MutableState<*>
    /**
     * Holds a `FocusRequester` for the search content, or the `FileSystemBrowserViewModel` that
     * the blacklist overflow action captures.
     */
    @JvmField val focusOrViewModel: Any
    /**
     * Captured by the copy-path lambda and compared by instance, so a new clipboard object
     * rebuilds that lambda.
     */
    @JvmField val clipboardManager: ClipboardManager
    /**
     * Holds the `SearchViewModel` for `classId` 0, or for `classId` 1 the `MutableState` that the
     * file-system web-share action wraps.
     */
    @JvmField val viewModelOrState: Any

    /**
     * Builds the file-system variant. `pathState`, `flagState`, `viewModel` and `shareState` go
     * into the shared `Any`-typed fields that the search variant fills with other objects.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        backStack: NavBackStack,
        videoSelectionManager: SelectionManager,
        selectionShown: Boolean,
        folderSelectionManager: SelectionManager,
        folderSelectionState: MutableState<*>,
        selectionCombined: Boolean,
        selectedCount: Int,
        totalCount: Int,
        videoCancelState: MutableState<*>,
        atRootState: MutableState<*>,
        navigationState: MutableState<*>,
        pathState: MutableState<*>,
        flagState: MutableState<*>,
        selectionCancelState: MutableState<*>,
        selectionResetState: MutableState<*>,
        webShareState: MutableState<*>,
        viewModel: FileSystemBrowserViewModel,
        clipboardManager: ClipboardManager,
        shareState: MutableState<*>,
    ) {
        classId = 1
        this.scope = scope
        this.context = context
        this.backStack = backStack
        this.videoSelectionManager = videoSelectionManager
        this.selectionShown = selectionShown
        this.folderSelectionManager = folderSelectionManager
        this.folderSelectionState = folderSelectionState
        this.selectionCombined = selectionCombined
        this.selectedCount = selectedCount
        this.totalCount = totalCount
        this.videoCancelState = videoCancelState
        this.atRootState = atRootState
        this.navigationState = navigationState
        // These four assignments must put each object where the `else` branch of `invoke` casts
        // it; putting one in another field only fails at composition time.
        this.screenOrPath = pathState
        this.keyboardOrState = flagState
        this.selectionCancelState = selectionCancelState
        this.selectionResetState = selectionResetState
        this.webShareState = webShareState
        this.focusOrViewModel = viewModel
        this.clipboardManager = clipboardManager
        this.viewModelOrState = shareState
    }

    /**
     * Builds the search variant. Its screen, keyboard controller, focus requester and view model
     * go into the same shared fields the file-system constructor uses for states and its view
     * model.
     */
    constructor(
        selectionShown: Boolean,
        videoSelectionManager: SelectionManager,
        folderSelectionManager: SelectionManager,
        selectionCombined: Boolean,
        folderSelectionState: MutableState<*>,
        selectedCount: Int,
        totalCount: Int,
        scope: CoroutineScope,
        context: Context,
        videoCancelState: MutableState<*>,
        selectionCancelState: MutableState<*>,
        selectionResetState: MutableState<*>,
        clipboardManager: ClipboardManager,
        webShareState: MutableState<*>,
        screen: SearchScreen,
        keyboardController: SoftwareKeyboardController,
        focusRequester: FocusRequester,
        searchViewModel: SearchViewModel,
        atRootState: MutableState<*>,
        navigationState: MutableState<*>,
        backStack: NavBackStack,
    ) {
        classId = 0
        this.selectionShown = selectionShown
        this.videoSelectionManager = videoSelectionManager
        this.folderSelectionManager = folderSelectionManager
        this.selectionCombined = selectionCombined
        this.folderSelectionState = folderSelectionState
        this.selectedCount = selectedCount
        this.totalCount = totalCount
        this.scope = scope
        this.context = context
        this.videoCancelState = videoCancelState
        this.selectionCancelState = selectionCancelState
        this.selectionResetState = selectionResetState
        this.clipboardManager = clipboardManager
        this.webShareState = webShareState
        // The target fields must match the casts in branch 0 of `invoke`; a mix-up compiles but
        // throws on first composition.
        this.screenOrPath = screen
        this.keyboardOrState = keyboardController
        this.focusOrViewModel = focusRequester
        this.viewModelOrState = searchViewModel
        this.atRootState = atRootState
        this.navigationState = navigationState
        this.backStack = backStack
    }

    /**
     * Composes the bar. `p0` must be the `GapComposer` and `p1` the `Int` flag word, and both
     * branches return `Unit`. Each branch opens replace groups per case, fetches every remembered
     * callback from its slot, and rebuilds it when a compared input changed or the slot is still
     * unset. It then makes one `BrowserTopBar` call, or for search without selection, one
     * `Surface` call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any {
        // `rememberedValue` returns this sentinel for a slot that was never written. Every
        // remember block below uses it to detect first composition.
        val empty = Composer.Empty
        // Case 0 is the search bar; every other `classId` goes to the file-system branch.
        when (classId) {
            0 -> {
                val screen = screenOrPath as SearchScreen
                val keyboardController = keyboardOrState as SoftwareKeyboardController
                val focusRequester = focusOrViewModel as FocusRequester
                val searchViewModel = viewModelOrState as SearchViewModel
                // These casts throw `ClassCastException` unless the runtime passes its composer
                // and an `Int` flag word, as it does for composable lambdas.
                val composer = p0 as GapComposer
                val changedFlags = p1 as Int
                // The body runs unless the low two bits of `changedFlags` equal 2 and the composer
                // may skip; bit 0 is handed over so a forced pass still runs. For example, flags 2
                // on a skippable recomposition go to `skipToGroupEnd`, while 0 or 3 compose the
                // bar.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val themeLocal = MaterialThemeKt._localMaterialTheme
                    // Reading the theme through `consume` ties this scope to the theme local, so a
                    // theme change recomposes the bar.
                    val background = (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.background
                    // `barColor` is only used by the no-selection `Surface` branch; the selection
                    // bar ignores it.
                    var barColor = Color.Black
                    // A pure black background keeps the bar black, otherwise the surface container color is used
                    if (background == barColor) {
                        // Each branch gets its own replace group key, so the runtime treats the
                        // black and non-black paths as separate content when the background flips.
                        composer.startReplaceGroup(-522911133)
                    } else {
                        composer.startReplaceGroup(-522871484)
                        barColor = (composer.consume(themeLocal) as MaterialTheme.Values).colorScheme.surfaceContainer
                    }
                    // Closes whichever group was opened above. Every `startReplaceGroup` needs
                    // exactly one matching `end(false)`, or the composition's group structure
                    // breaks.
                    composer.end(false)
                    if (selectionShown) {
                        composer.startReplaceGroup(-522552990)
                        // In the search variant, selection mode always shows the app name as
                        // title.
                        val title = TransactorKt.stringResource(R.string.app_name, composer)
                        val videoManager = videoSelectionManager
                        val singleSelection = videoManager.isSingleSelection()
                        val folderManager = folderSelectionManager
                        val combined = selectionCombined
                        // Single-item actions show when either manager reports single selection,
                        // unless selection is combined. For example, one video selected and
                        // `combined` false gives `true`, but the same selection with `combined`
                        // true gives `false`.
                        val showSingleActions = (singleSelection || folderManager.isSingleSelection()) && !combined
                        val videoSelecting = videoManager.isInSelectionMode()
                        val cancelState = selectionCancelState
                        val resetState = selectionResetState
                        val onCancelSelection: Function0<Unit>?
                        if (videoSelecting && !folderManager.isInSelectionMode()) {
                            composer.startReplaceGroup(-521923566)
                            // Only the manager is compared here, so the lambda is rebuilt when
                            // `videoManager` changes or on first composition.
                            val managerChanged = composer.changed(videoManager)
                            var remembered = composer.rememberedValue()
                            if (managerChanged || remembered === empty) {
                                remembered = SearchScreenVideoCancelLambda(videoManager, videoCancelState, cancelState, resetState, 0)
                                composer.updateRememberedValue(remembered)
                            }
                            onCancelSelection = remembered as Function0<Unit>
                            composer.end(false)
                        } else {
                            val folderSelecting = folderManager.isInSelectionMode()
                            val folderState = folderSelectionState
                            if (folderSelecting && !videoManager.isInSelectionMode()) {
                                composer.startReplaceGroup(-521268226)
                                // The `or` without short-circuit makes both `changed()` calls run
                                // every time, so each comparison keeps its own slot in order.
                                val inputsChanged = composer.changed(folderManager) or composer.changed(folderState)
                                var remembered = composer.rememberedValue()
                                if (inputsChanged || remembered === empty) {
                                    remembered = SearchScreenFolderCancelLambda(folderManager, cancelState, folderState, resetState, 0)
                                    composer.updateRememberedValue(remembered)
                                }
                                onCancelSelection = remembered as Function0<Unit>
                                composer.end(false)
                            } else if (combined) {
                                composer.startReplaceGroup(-520808620)
                                val inputsChanged =
                                    composer.changed(videoManager) or composer.changed(folderManager) or
                                        composer.changed(folderState)
                                var remembered = composer.rememberedValue()
                                if (inputsChanged || remembered === empty) {
                                    remembered =
                                        SearchScreenCombinedCancelLambda(videoManager, folderManager, cancelState, folderState, resetState, 0)
                                    composer.updateRememberedValue(remembered)
                                }
                                onCancelSelection = remembered as Function0<Unit>
                                composer.end(false)
                            } else {
                                // This empty group covers both-or-neither selection with
                                // `combined` `false`, and `BrowserTopBar` then receives `null` as
                                // the cancel callback.
                                composer.startReplaceGroup(-520186017)
                                composer.end(false)
                                onCancelSelection = null
                            }
                        }
                        // Groups the whole overflow list so that the optional copy entry adds or
                        // removes slots only inside this group.
                        composer.startReplaceGroup(121819763)
                        // The builder collects `SelectionOverflowAction` entries in display order:
                        // mini player, share, web share, then copy path when anything is selected.
                        // `ImageLoaders.build` below turns them into the list passed as
                        // `overflowActions`.
                        val builder = ImageLoaders.createListBuilder()
                        val miniPlayerIcon = NoClass.getPictureInPictureAlt()
                        val miniPlayerTitle = TransactorKt.stringResource(R.string.open_with_mini_player, composer)
                        val miniPlayerChanged =
                            composer.changedInstance(scope) or composer.changed(videoManager) or composer.changed(folderManager)
                        var miniPlayerAction = composer.rememberedValue()
                        if (miniPlayerChanged || miniPlayerAction === empty) {
                            // Rebuilt when the scope instance or either manager changes, so the
                            // action always captures the current pair of managers.
                            miniPlayerAction = `ConnectPlan$$ExternalSyntheticLambda0`(scope, videoManager, folderManager, 27)
                            composer.updateRememberedValue(miniPlayerAction)
                        }
                        builder.add(SelectionOverflowAction(miniPlayerIcon, miniPlayerTitle, miniPlayerAction as Function0<Unit>))
                        val shareIcon = OpenDocumentTreeContract.getShare()
                        val shareTitle = TransactorKt.stringResource(R.string.generic_share, composer)
                        val shareChanged = composer.changed(videoManager) or composer.changed(folderManager)
                        var shareAction = composer.rememberedValue()
                        if (shareChanged || shareAction === empty) {
                            // The share entry captures both managers and is rebuilt only when one
                            // of them changes.
                            shareAction = SearchScreenSelectionLambda(videoManager, folderManager, 8)
                            composer.updateRememberedValue(shareAction)
                        }
                        builder.add(SelectionOverflowAction(shareIcon, shareTitle, shareAction as Function0<Unit>))
                        // The web-share entry reuses the same share icon as the plain share entry;
                        // only the title differs.
                        val webShareIcon = OpenDocumentTreeContract.getShare()
                        val webShareTitle = TransactorKt.stringResource(R.string.web_share_title, composer)
                        var webShareAction = composer.rememberedValue()
                        // There is no change check here: the lambda built on first composition
                        // stays in its slot for every later recomposition.
                        if (webShareAction === empty) {
                            webShareAction = SearchScreenStateLambda(webShareState, 21)
                            composer.updateRememberedValue(webShareAction)
                        }
                        builder.add(SelectionOverflowAction(webShareIcon, webShareTitle, webShareAction as Function0<Unit>))
                        // The copy entry appears only if at least one video or folder is selected;
                        // with nothing selected, only an empty group is emitted.
                        val selectedVideos = videoManager.getSelectedItems()
                        val selectedFolders = folderManager.getSelectedItems()
                        val noVideosSelected = selectedVideos.isEmpty()
                        if (noVideosSelected && selectedFolders.isEmpty()) {
                            composer.startReplaceGroup(1189318055)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1188252306)
                            val copyIcon = ParcelUtils.getContentCopy()
                            val groupKey: Int
                            val copyTitleId: Int
                            // The title follows the mix of the selection. Two videos and no
                            // folders give `copy_video_path`, folders alone give
                            // `copy_folder_path`, and one of each gives `copy_path`.
                            if (!selectedVideos.isEmpty() && selectedFolders.isEmpty()) {
                                groupKey = 1188427921
                                copyTitleId = R.string.copy_video_path
                            } else if (!selectedFolders.isEmpty() && selectedVideos.isEmpty()) {
                                groupKey = 1188580720
                                copyTitleId = R.string.copy_folder_path
                            } else {
                                groupKey = 1188672759
                                copyTitleId = R.string.copy_path
                            }
                            val copyTitle = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, copyTitleId, composer, false)
                            // `changedInstance` compares the selected-item lists by identity, so a
                            // new list object from either manager rebuilds the copy lambda with
                            // the current items.
                            val itemsChanged = composer.changedInstance(selectedFolders) or composer.changedInstance(selectedVideos)
                            val clipboard = clipboardManager
                            val copyChanged = itemsChanged or composer.changedInstance(clipboard) or composer.changedInstance(context)
                            var copyAction = composer.rememberedValue()
                            if (copyChanged || copyAction === empty) {
                                copyAction = SearchScreenCopyPathLambda(selectedFolders, selectedVideos, clipboard, context, 0)
                                composer.updateRememberedValue(copyAction)
                            }
                            builder.add(SelectionOverflowAction(copyIcon, copyTitle, copyAction as Function0<Unit>))
                            composer.end(false)
                        }
                        // Turns the collected entries into the list passed to `BrowserTopBar`; its
                        // length is three or four depending on the copy entry.
                        val overflowActions = ImageLoaders.build(builder)
                        // Closes the overflow group opened before the builder was created.
                        composer.end(false)
                        // The next blocks share identical change conditions, but each
                        // `rememberedValue` call reads its own next slot. Reordering or removing
                        // one shifts every later callback into the wrong slot.
                        val selectAllChanged = composer.changed(folderManager) or composer.changed(videoManager)
                        var onSelectAll = composer.rememberedValue()
                        if (selectAllChanged || onSelectAll === empty) {
                            onSelectAll = SearchScreenSelectionLambda(folderManager, videoManager, 9)
                            composer.updateRememberedValue(onSelectAll)
                        }
                        val deselectChanged = composer.changed(folderManager) or composer.changed(videoManager)
                        var onDeselectAll = composer.rememberedValue()
                        if (deselectChanged || onDeselectAll === empty) {
                            onDeselectAll = SearchScreenSelectionLambda(folderManager, videoManager, 10)
                            composer.updateRememberedValue(onDeselectAll)
                        }
                        // The sort and settings callbacks capture nothing compared here, so each
                        // is created once per slot and reused.
                        var onSortClick = composer.rememberedValue()
                        if (onSortClick === empty) {
                            onSortClick = YouScreenActionLambda(13)
                            composer.updateRememberedValue(onSortClick)
                        }
                        var onSettingsClick = composer.rememberedValue()
                        if (onSettingsClick === empty) {
                            onSettingsClick = YouScreenActionLambda(12)
                            composer.updateRememberedValue(onSettingsClick)
                        }
                        // The play callback depends on scope, both managers and `context`, and is
                        // rebuilt when any of them changes.
                        val playChanged =
                            composer.changedInstance(scope) or composer.changed(videoManager) or
                                composer.changed(folderManager) or composer.changedInstance(context)
                        var onPlayClick = composer.rememberedValue()
                        if (playChanged || onPlayClick === empty) {
                            onPlayClick = SearchScreenLaunchLambda(scope, videoManager, folderManager, context, 0)
                            composer.updateRememberedValue(onPlayClick)
                        }
                        val renameChanged = composer.changed(folderManager) or composer.changed(videoManager)
                        var onRenameClick = composer.rememberedValue()
                        if (renameChanged || onRenameClick === empty) {
                            onRenameClick = SearchScreenSelectionLambda(folderManager, videoManager, 0)
                            composer.updateRememberedValue(onRenameClick)
                        }
                        val deleteChanged = composer.changed(folderManager) or composer.changed(videoManager)
                        var onDeleteClick = composer.rememberedValue()
                        if (deleteChanged || onDeleteClick === empty) {
                            onDeleteClick = SearchScreenSelectionLambda(folderManager, videoManager, 6)
                            composer.updateRememberedValue(onDeleteClick)
                        }
                        val infoChanged = composer.changed(folderManager) or composer.changed(videoManager)
                        var onInfoClick = composer.rememberedValue()
                        if (infoChanged || onInfoClick === empty) {
                            onInfoClick = SearchScreenSelectionLambda(folderManager, videoManager, 7)
                            composer.updateRememberedValue(onInfoClick)
                        }
                        // Arguments are positional. A `null` marks a callback this variant leaves
                        // out, and the trailing `Int` arguments are passed unchanged. The search
                        // variant passes `true` second and puts `onDeselectAll` where the
                        // file-system variant passes its back callback.
                        BrowserTopBarKt.BrowserTopBar(
                            title,
                            true,
                            selectedCount,
                            totalCount,
                            onSelectAll as Function0<Unit>,
                            null,
                            onDeselectAll as Function0<Unit>,
                            onSortClick as Function0<Unit>,
                            null,
                            onSettingsClick as Function0<Unit>,
                            null,
                            null,
                            showSingleActions,
                            onCancelSelection,
                            onPlayClick as Function0<Unit>,
                            null,
                            onRenameClick as Function0<Unit>,
                            onDeleteClick as Function0<Unit>,
                            onInfoClick as Function0<Unit>,
                            overflowActions,
                            null,
                            null,
                            false,
                            false,
                            false,
                            composer,
                            918552624,
                            0,
                            0,
                            133205024,
                        )
                        // Ends the selection-mode group opened at the start of this branch.
                        composer.end(false)
                    } else {
                        // Without selection the bar is a full-width `Surface` tinted with
                        // `barColor`, which holds the search content instead of `BrowserTopBar`.
                        composer.startReplaceGroup(-515752613)
                        SurfaceKt.Surface_T9BRK9s(
                            SizeKt.fillMaxWidth(Modifier, 1.0f),
                            null,
                            barColor,
                            0L,
                            2.0f,
                            0.0f,
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1148936355,
                                YouScreenContentLambda(
                                    screen,
                                    keyboardController,
                                    focusRequester,
                                    searchViewModel,
                                    atRootState,
                                    navigationState,
                                    backStack,
                                    2,
                                ),
                                composer,
                            ),
                            composer,
                            12607494,
                            106,
                        )
                        composer.end(false)
                    }
                } else {
                    // When skipping, this moves the composer past the whole group so its position
                    // stays in step with the stored slots.
                    composer.skipToGroupEnd()
                }
                // `Function2` needs a result, so `Unit` is returned after composing or skipping.
                return Unit
            }
            else -> {
                // The file-system branch casts the four mixed fields back to the types its
                // constructor stored.
                val pathState = screenOrPath as State<*>
                val flagState = keyboardOrState as State<*>
                val viewModel = focusOrViewModel as FileSystemBrowserViewModel
                val shareState = viewModelOrState as MutableState<*>
                val composer = p0 as GapComposer
                val changedFlags = p1 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val rootState = atRootState
                    val title: String?
                    if (BreadcrumbNavigationKt.`FileSystemBrowserScreen$lambda$9`(rootState)) {
                        title = `Level$EnumUnboxingLocalUtility`.m(composer, 918243792, R.string.app_name, composer, false)
                    } else {
                        composer.startReplaceGroup(918334343)
                        // `pathState.value` must be a `List`. For `[A, B]` the title becomes B's
                        // name, while an empty list yields `null` from `lastOrNull`.
                        val component = (pathState.value as List<*>).lastOrNull() as PathComponent?
                        var name: String? =
                            if (component != null) {
                                component.name
                            } else {
                                null
                            }
                        // A missing component or a component without a name falls back to the
                        // `tree_view` string.
                        if (name == null) {
                            name = `Level$EnumUnboxingLocalUtility`.m(composer, -1494395911, R.string.tree_view, composer, false)
                        } else {
                            composer.startReplaceGroup(-1494396965)
                            composer.end(false)
                        }
                        composer.end(false)
                        title = name
                    }
                    // `rootState` is read as a `Boolean` here and twice more below; each read
                    // returns the current value, and a non-`Boolean` value throws.
                    val atRoot = rootState.value as Boolean
                    val atRootForContext = rootState.value as Boolean
                    val onContextAction: Function0<Unit>?
                    if (atRootForContext && flagState.value as Boolean) {
                        composer.startReplaceGroup(918670321)
                        val inputsChanged = composer.changedInstance(scope) or composer.changedInstance(context)
                        var remembered = composer.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = FolderListScreenContextLambda(scope, context, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        onContextAction = remembered as Function0<Unit>
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(919235698)
                        composer.end(false)
                        onContextAction = null
                    }
                    val atRootForBack = rootState.value as Boolean
                    val stack = backStack
                    val onBackClick: Function0<Unit>?
                    if (atRootForBack) {
                        composer.startReplaceGroup(919280153)
                        composer.end(false)
                        onBackClick = null
                    } else {
                        composer.startReplaceGroup(919316733)
                        val stackChanged = composer.changedInstance(stack)
                        var remembered = composer.rememberedValue()
                        if (stackChanged || remembered === empty) {
                            remembered = MainActivityBackStackLambda(stack, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        onBackClick = remembered as Function0<Unit>
                        composer.end(false)
                    }
                    val videoManager = videoSelectionManager
                    videoManager.isSingleSelection()
                    // In this variant `selectionShown` plays the role of the combined flag for
                    // single actions, cancel choice, share and play.
                    val combined = selectionShown
                    // Same rule as the search variant: single-item actions show when either
                    // manager reports single selection, unless `combined` is `true`.
                    val showSingleActions = (videoManager.isSingleSelection() || folderSelectionManager.isSingleSelection()) && !combined
                    val videoSelecting = videoManager.isInSelectionMode()
                    val folderManager = folderSelectionManager
                    val resetState = selectionResetState
                    val shareFlagState = webShareState
                    val onCancelSelection: Function0<Unit>?
                    if (videoSelecting && !folderManager.isInSelectionMode()) {
                        composer.startReplaceGroup(920375941)
                        val managerChanged = composer.changed(videoManager)
                        var remembered = composer.rememberedValue()
                        if (managerChanged || remembered === empty) {
                            // The cancel lambdas here capture different states than in the search
                            // variant: the video one gets `selectionCancelState`, and all three
                            // get the reset state and `webShareState`.
                            remembered = SearchScreenVideoCancelLambda(videoManager, selectionCancelState, resetState, shareFlagState, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        onCancelSelection = remembered as Function0<Unit>
                        composer.end(false)
                    } else {
                        val folderSelecting = folderManager.isInSelectionMode()
                        val folderState = folderSelectionState
                        if (folderSelecting && !videoManager.isInSelectionMode()) {
                            composer.startReplaceGroup(921031281)
                            val inputsChanged = composer.changed(folderManager) or composer.changed(folderState)
                            var remembered = composer.rememberedValue()
                            if (inputsChanged || remembered === empty) {
                                remembered = SearchScreenFolderCancelLambda(folderManager, resetState, folderState, shareFlagState, 1)
                                composer.updateRememberedValue(remembered)
                            }
                            onCancelSelection = remembered as Function0<Unit>
                            composer.end(false)
                        } else if (combined) {
                            composer.startReplaceGroup(921490887)
                            val inputsChanged =
                                composer.changed(videoManager) or composer.changed(folderManager) or
                                    composer.changed(folderState)
                            var remembered = composer.rememberedValue()
                            if (inputsChanged || remembered === empty) {
                                remembered =
                                    SearchScreenCombinedCancelLambda(videoManager, folderManager, resetState, folderState, shareFlagState, 1)
                                composer.updateRememberedValue(remembered)
                            }
                            onCancelSelection = remembered as Function0<Unit>
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(922113490)
                            composer.end(false)
                            onCancelSelection = null
                        }
                    }
                    // Groups the overflow list, whose entries are mini player, share, web share,
                    // an optional blacklist entry and an optional copy entry, in that order.
                    composer.startReplaceGroup(-1494189026)
                    val builder = ImageLoaders.createListBuilder()
                    val miniPlayerIcon = NoClass.getPictureInPictureAlt()
                    val miniPlayerTitle = TransactorKt.stringResource(R.string.open_with_mini_player, composer)
                    val miniPlayerChanged =
                        composer.changedInstance(scope) or composer.changed(videoManager) or
                            composer.changed(folderManager) or composer.changedInstance(context)
                    var miniPlayerAction = composer.rememberedValue()
                    if (miniPlayerChanged || miniPlayerAction === empty) {
                        // Unlike the search variant, the mini-player entry here also captures
                        // `context` and is rebuilt when it changes.
                        miniPlayerAction = SearchScreenLaunchLambda(scope, videoManager, folderManager, context, 1)
                        composer.updateRememberedValue(miniPlayerAction)
                    }
                    builder.add(SelectionOverflowAction(miniPlayerIcon, miniPlayerTitle, miniPlayerAction as Function0<Unit>))
                    val shareIcon = OpenDocumentTreeContract.getShare()
                    val shareTitle = TransactorKt.stringResource(R.string.generic_share, composer)
                    // The share action here also depends on the combined flag, scope and
                    // `context`, so toggling `combined` rebuilds it.
                    val shareChanged =
                        composer.changed(combined) or composer.changedInstance(scope) or composer.changed(videoManager) or
                            composer.changed(folderManager) or composer.changedInstance(context)
                    var shareAction = composer.rememberedValue()
                    if (shareChanged || shareAction === empty) {
                        shareAction = LuaScriptEditorScreenSelectionLambda(combined, scope, folderManager, videoManager, context, 2)
                        composer.updateRememberedValue(shareAction)
                    }
                    builder.add(SelectionOverflowAction(shareIcon, shareTitle, shareAction as Function0<Unit>))
                    val webShareIcon = OpenDocumentTreeContract.getShare()
                    val webShareTitle = TransactorKt.stringResource(R.string.web_share_title, composer)
                    var webShareAction = composer.rememberedValue()
                    // Built once on first composition around the file-system share state, with no
                    // later change check.
                    if (webShareAction === empty) {
                        webShareAction = SortDialogStateLambda(shareState, 19)
                        composer.updateRememberedValue(webShareAction)
                    }
                    builder.add(SelectionOverflowAction(webShareIcon, webShareTitle, webShareAction as Function0<Unit>))
                    // The blacklist entry appears only when folders alone are in selection mode.
                    // For example, selecting a folder and a video together hides it, and its slots
                    // stay inside this group.
                    if (folderManager.isInSelectionMode() && !videoManager.isInSelectionMode()) {
                        composer.startReplaceGroup(1533509330)
                        val blockIcon = NoClass.getBlock()
                        val blacklistTitle = TransactorKt.stringResource(R.string.pref_folders_blacklist, composer)
                        val blacklistChanged = composer.changedInstance(viewModel) or composer.changed(folderManager)
                        var blacklistAction = composer.rememberedValue()
                        if (blacklistChanged || blacklistAction === empty) {
                            blacklistAction = FileSystemBrowserBlacklistLambda(viewModel, folderManager)
                            composer.updateRememberedValue(blacklistAction)
                        }
                        builder.add(SelectionOverflowAction(blockIcon, blacklistTitle, blacklistAction as Function0<Unit>))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1533887003)
                        composer.end(false)
                    }
                    val selectedVideos = videoManager.getSelectedItems()
                    val selectedFolders = folderManager.getSelectedItems()
                    // The copy entry follows the same rules as in the search variant: it is
                    // skipped with nothing selected, and its title depends on whether videos,
                    // folders or both are selected.
                    if (selectedVideos.isEmpty() && selectedFolders.isEmpty()) {
                        composer.startReplaceGroup(1535265883)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1534199173)
                        val copyIcon = ParcelUtils.getContentCopy()
                        val groupKey: Int
                        val copyTitleId: Int
                        if (!selectedVideos.isEmpty() && selectedFolders.isEmpty()) {
                            groupKey = 1534351817
                            copyTitleId = R.string.copy_video_path
                        } else if (!selectedFolders.isEmpty() && selectedVideos.isEmpty()) {
                            groupKey = 1534500648
                            copyTitleId = R.string.copy_folder_path
                        } else {
                            groupKey = 1534588719
                            copyTitleId = R.string.copy_path
                        }
                        val copyTitle = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, copyTitleId, composer, false)
                        val itemsChanged = composer.changedInstance(selectedFolders) or composer.changedInstance(selectedVideos)
                        val clipboard = clipboardManager
                        val copyChanged = itemsChanged or composer.changedInstance(clipboard) or composer.changedInstance(context)
                        var copyAction = composer.rememberedValue()
                        if (copyChanged || copyAction === empty) {
                            copyAction = SearchScreenCopyPathLambda(selectedFolders, selectedVideos, clipboard, context, 1)
                            composer.updateRememberedValue(copyAction)
                        }
                        builder.add(SelectionOverflowAction(copyIcon, copyTitle, copyAction as Function0<Unit>))
                        composer.end(false)
                    }
                    // `overflowActions` holds three to five entries, depending on the blacklist
                    // and copy conditions.
                    val overflowActions = ImageLoaders.build(builder)
                    composer.end(false)
                    // As in the search variant, each following remember reads the next slot in
                    // order, even where the change conditions repeat.
                    val selectAllChanged = composer.changed(folderManager) or composer.changed(videoManager)
                    var onSelectAll = composer.rememberedValue()
                    if (selectAllChanged || onSelectAll === empty) {
                        onSelectAll = SearchScreenSelectionLambda(folderManager, videoManager, 2)
                        composer.updateRememberedValue(onSelectAll)
                    }
                    // `videoCancelState` backs the sort action in this variant; a different state
                    // object rebuilds the lambda.
                    val sortState = videoCancelState
                    val sortStateChanged = composer.changed(sortState)
                    var onSortClick = composer.rememberedValue()
                    if (sortStateChanged || onSortClick === empty) {
                        onSortClick = SortDialogStateLambda(sortState, 18)
                        composer.updateRememberedValue(onSortClick)
                    }
                    // The breadcrumb callback captures the stack, root state, navigation state and
                    // path state, and is rebuilt when any of them changes.
                    val stackOrRootChanged = composer.changedInstance(stack) or composer.changed(rootState)
                    val navState = navigationState
                    val breadcrumbChanged = stackOrRootChanged or composer.changed(navState) or composer.changed(pathState)
                    var onBreadcrumbClick = composer.rememberedValue()
                    if (breadcrumbChanged || onBreadcrumbClick === empty) {
                        onBreadcrumbClick = `GapComposer$$ExternalSyntheticLambda0`(stack, rootState, navState, pathState, 6)
                        composer.updateRememberedValue(onBreadcrumbClick)
                    }
                    // Settings uses the back stack and is rebuilt only when the stack instance
                    // changes.
                    val stackChanged = composer.changedInstance(stack)
                    var onSettingsClick = composer.rememberedValue()
                    if (stackChanged || onSettingsClick === empty) {
                        onSettingsClick = MainActivityBackStackLambda(stack, 2)
                        composer.updateRememberedValue(onSettingsClick)
                    }
                    // Play depends on the combined flag, scope, both managers and `context`.
                    val playChanged =
                        composer.changed(combined) or composer.changedInstance(scope) or composer.changed(videoManager) or
                            composer.changed(folderManager) or composer.changedInstance(context)
                    var onPlayClick = composer.rememberedValue()
                    if (playChanged || onPlayClick === empty) {
                        onPlayClick = LuaScriptEditorScreenSelectionLambda(combined, scope, folderManager, videoManager, context, 1)
                        composer.updateRememberedValue(onPlayClick)
                    }
                    val renameChanged = composer.changed(folderManager) or composer.changed(videoManager)
                    var onRenameClick = composer.rememberedValue()
                    if (renameChanged || onRenameClick === empty) {
                        onRenameClick = SearchScreenSelectionLambda(folderManager, videoManager, 3)
                        composer.updateRememberedValue(onRenameClick)
                    }
                    val deleteChanged = composer.changed(folderManager) or composer.changed(videoManager)
                    var onDeleteClick = composer.rememberedValue()
                    if (deleteChanged || onDeleteClick === empty) {
                        onDeleteClick = SearchScreenSelectionLambda(folderManager, videoManager, 4)
                        composer.updateRememberedValue(onDeleteClick)
                    }
                    val infoChanged = composer.changed(folderManager) or composer.changed(videoManager)
                    var onInfoClick = composer.rememberedValue()
                    if (infoChanged || onInfoClick === empty) {
                        onInfoClick = SearchScreenSelectionLambda(folderManager, videoManager, 5)
                        composer.updateRememberedValue(onInfoClick)
                    }
                    // Compared with the search call, this one passes `selectionCombined` second,
                    // `onBackClick` where search passes deselect-all, the breadcrumb and context
                    // actions, an empty list instead of `null`, and `atRoot` as the last
                    // `Boolean`. The trailing `Int` arguments are passed unchanged.
                    BrowserTopBarKt.BrowserTopBar(
                        title,
                        selectionCombined,
                        selectedCount,
                        totalCount,
                        onSelectAll as Function0<Unit>,
                        null,
                        onBackClick,
                        onSortClick as Function0<Unit>,
                        onBreadcrumbClick as Function0<Unit>,
                        onSettingsClick as Function0<Unit>,
                        null,
                        null,
                        showSingleActions,
                        onCancelSelection,
                        onPlayClick as Function0<Unit>,
                        onContextAction,
                        onRenameClick as Function0<Unit>,
                        onDeleteClick as Function0<Unit>,
                        onInfoClick as Function0<Unit>,
                        overflowActions,
                        emptyList<Nothing>(),
                        null,
                        false,
                        false,
                        atRoot,
                        composer,
                        0,
                        0,
                        6,
                        65012768,
                    )
                } else {
                    // Skipping leaves the previously composed bar in place and keeps the composer
                    // aligned with its stored groups.
                    composer.skipToGroupEnd()
                }
                // Both branches end by returning `Unit` to satisfy `Function2`.
                return Unit
            }
        }
    }
}
