/*
 * Composes the body of the file system browser scaffold. It first creates a Box node that is
 * padded below the scaffold's top inset and fills the whole size. It then branches on the
 * permission status. When the permission is granted, it reads the current value of every captured
 * state, builds remembered callbacks and passes everything to FileSystemBrowserContent__4mGV3c.
 * When it is denied, it shows PermissionDeniedState with a remembered callback built from the
 * permission state. The node opened before the branch is closed by end(true) after either branch
 * returns.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import androidx.compose.animation.core.`Animatable$stop$2`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation3.runtime.NavBackStack
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import xyz.jalvator.rex.`App$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda56`
import xyz.jalvator.rex.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda22`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.states.EmptyStateKt

/**
 * Captures the permission state, list and scroll state, view model, both selection managers, back
 * stack and context, plus many MutableState holders. The holders are read only inside invoke, so
 * each recomposition sees their latest values.
 */
class `FileSystemBrowserScreenKt$$ExternalSyntheticLambda13`(
    val permissionState: PermissionState,
    val listState: LazyListState,
    val scrollState: MutableState<*>,
    val topPadding: Float,
    val model: FileSystemBrowserViewModel,
    val isInSelectionMode: Boolean,
    val videoSelectionManager: SelectionManager,
    val backStack: NavBackStack,
    val folderSelectionManager: SelectionManager,
    val context: Context,
    val itemsState: MutableState<*>,
    val itemMapState: MutableState<*>,
    val selectedVideosState: MutableState<*>,
    val selectedFoldersState: MutableState<*>,
    val loadingState: MutableState<*>,
    val uiSettingsState: MutableState<*>,
    val queryState: MutableState<*>,
    val isAtRootState: MutableState<*>,
    val filterExtensionsState: MutableState<*>,
    val showHiddenFilesState: MutableState<*>,
    val showSortSheetState: MutableState<*>,
    val showSearchBarState: MutableState<*>,
    val selectedVideoPathState: MutableState<*>,
    val selectedVideoIdsState: MutableState<*>,
    val selectedFolderPathsState: MutableState<*>,
    val videosOnlyState: MutableState<*>,
    val sortTypeState: MutableState<*>,
    val sortOrderState: MutableState<*>,
) : (Any, Any, Any) -> Unit {
    /**
     * p1 is the scaffold's inner padding, p2 the composer and p3 the change bits passed in by the
     * caller.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val it = p1 as PaddingValues
        val `$composer` = p2 as GapComposer
        var `$dirty` = p3 as Int
        // If the caller has not yet recorded whether the padding changed, the composer is asked
        // and 4 or 2 is set, so the skip test below can rely on those bits.
        if (`$dirty` and 6 == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(it)) 4 else 2)
        }
        // The box is skipped only when the padding is known to be unchanged and skipping is
        // allowed; otherwise the whole body composes again.
        if (`$composer`.shouldExecute(`$dirty` and 0x13 != 18, `$dirty` and 1)) {
            val topInset = it.calculateTopPadding_D9Ej5fM()
            val companion = Modifier.Companion
            // Only the top side gets the inset, so a top inset of 64 moves the box down by 64;
            // FillWholeMaxSize then stretches it over all available space.
            val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, topInset, 0.0f, 0.0f, 13)
                .then(SizeKt.FillWholeMaxSize)
            // Box measure policy that aligns children to the top start corner and does not
            // propagate minimum constraints.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val keyHash = java.lang.Long.hashCode(`$composer`.compositeKeyHashCode)
            val localMap = `$composer`.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Opens a reusable layout node: a new one is created on first insertion and the
            // existing one is reused afterwards. The setters below then write the measure policy,
            // composition locals, key hash and modifier into it.
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            Updater.set_impl(`$composer`, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(`$composer`, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.init_impl(`$composer`, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(`$composer`, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(`$composer`, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // The status is read once and picks the branch; a later change in permission state
            // recomposes this body and switches branches.
            val status = permissionState.status
            val granted = status == PermissionStatus.Granted
            val empty = Composer.Companion.Empty
            if (granted) {
                `$composer`.startReplaceGroup(-2010213703)
                val items = itemsState.value as List<*>
                val itemMap = itemMapState.value as Map<*, *>
                val videos = selectedVideosState.value as Set<*>
                val sel = selectedFoldersState.value as Set<*>
                // The loading state shows only while loading with no items yet, so reloading over
                // an existing list keeps the list on screen.
                val isLoading =
                    loadingState.value as Boolean && (itemsState.value as List<*>).isEmpty()
                val layoutMode = uiSettingsState.value as UiSettings
                val query = queryState.value as String
                val isAtRoot = BreadcrumbNavigationKt.`FileSystemBrowserScreen$lambda$9`(isAtRootState)
                val filterExtensions = filterExtensionsState.value as List<*>
                val showHiddenFiles = showHiddenFilesState.value as Boolean
                val showSortSheet = showSortSheetState.value as Boolean
                val showSearchBar = showSearchBarState.value as Boolean
                val selectedVideoPath = selectedVideoPathState.value as String
                val selectedVideoIds = selectedVideoIdsState.value as Set<*>
                val selectedFolderPaths = selectedFolderPathsState.value as Set<*>
                val videosOnly = videosOnlyState.value as Boolean
                // Sort type and order are joined into one string, so a type named A with order B
                // gives A:B. The content then sees a single value that changes when either part
                // does.
                val sortOrder = (sortTypeState.value as FolderSortType).name +
                    ":" +
                    (sortOrderState.value as SortOrder).name
                // Each callback below follows one pattern. Its inputs are compared through the
                // composer, and the lambda is rebuilt and stored only when an input changed or the
                // slot is still empty. Unchanged inputs therefore hand the content the same
                // instance.
                val modelChanged = `$composer`.changedInstance(model)
                var cachedSelectionChanged = `$composer`.rememberedValue()
                if (modelChanged || cachedSelectionChanged === empty) {
                    // The selection-changed callback depends only on the view model instance.
                    cachedSelectionChanged = `Animatable$stop$2`(model, null, 1)
                    `$composer`.updateRememberedValue(cachedSelectionChanged)
                }
                val onSelectionChanged = cachedSelectionChanged as Function1<*, *>
                // The video click callback is rebuilt when the selection mode, the video selection
                // manager or the back stack changes. The checks are combined with the
                // non-short-circuit or, so every comparison runs and records its slot each time.
                val selectionModeChanged = `$composer`.changed(isInSelectionMode)
                val videoManagerChanged =
                    selectionModeChanged or `$composer`.changed(videoSelectionManager)
                val videoClickInputsChanged =
                    videoManagerChanged or `$composer`.changedInstance(backStack)
                var cachedVideoClick = `$composer`.rememberedValue()
                if (videoClickInputsChanged || cachedVideoClick === empty) {
                    cachedVideoClick = `PagerKt$$ExternalSyntheticLambda1`(
                        isInSelectionMode,
                        videoSelectionManager,
                        backStack,
                        3,
                    )
                    `$composer`.updateRememberedValue(cachedVideoClick)
                }
                val onVideoClick = cachedVideoClick as Function1<*, *>
                // The video menu callback depends only on the video selection manager.
                val videoMenuInputsChanged = `$composer`.changed(videoSelectionManager)
                var cachedVideoMenuClick = `$composer`.rememberedValue()
                if (videoMenuInputsChanged || cachedVideoMenuClick === empty) {
                    cachedVideoMenuClick = `PlaylistScreen$$ExternalSyntheticLambda22`(
                        videoSelectionManager,
                        2,
                    )
                    `$composer`.updateRememberedValue(cachedVideoMenuClick)
                }
                val onVideoMenuClick = cachedVideoMenuClick as Function1<*, *>
                // The folder click callback tracks the selection mode, the folder selection
                // manager and the context, not the back stack.
                val folderSelectionModeChanged = `$composer`.changed(isInSelectionMode)
                val folderManagerChanged =
                    folderSelectionModeChanged or `$composer`.changed(folderSelectionManager)
                val folderClickInputsChanged =
                    folderManagerChanged or `$composer`.changedInstance(context)
                var cachedFolderClick = `$composer`.rememberedValue()
                if (folderClickInputsChanged || cachedFolderClick === empty) {
                    cachedFolderClick = `PagerKt$$ExternalSyntheticLambda1`(
                        isInSelectionMode,
                        folderSelectionManager,
                        context,
                        4,
                    )
                    `$composer`.updateRememberedValue(cachedFolderClick)
                }
                val onFolderClick = cachedFolderClick as Function1<*, *>
                // The folder menu callback depends only on the folder selection manager.
                val folderMenuInputsChanged = `$composer`.changed(folderSelectionManager)
                var cachedFolderMenuClick = `$composer`.rememberedValue()
                if (folderMenuInputsChanged || cachedFolderMenuClick === empty) {
                    cachedFolderMenuClick = `PlaylistScreen$$ExternalSyntheticLambda22`(
                        folderSelectionManager,
                        3,
                    )
                    `$composer`.updateRememberedValue(cachedFolderMenuClick)
                }
                val onFolderMenuClick = cachedFolderMenuClick as Function1<*, *>
                // The recently played callback depends only on the back stack instance.
                val backStackChanged = `$composer`.changedInstance(backStack)
                var cachedRecentlyPlayedClick = `$composer`.rememberedValue()
                if (backStackChanged || cachedRecentlyPlayedClick === empty) {
                    cachedRecentlyPlayedClick = `App$$ExternalSyntheticLambda0`(29, backStack)
                    `$composer`.updateRememberedValue(cachedRecentlyPlayedClick)
                }
                val onRecentlyPlayedClick = cachedRecentlyPlayedClick as Function1<*, *>
                // Passes the values read above and the remembered callbacks; the bare Modifier
                // companion is the content's modifier.
                BreadcrumbNavigationKt.FileSystemBrowserContent__4mGV3c(
                    listState,
                    items,
                    itemMap,
                    videos,
                    sel,
                    isLoading,
                    layoutMode,
                    scrollState,
                    query,
                    isAtRoot,
                    filterExtensions,
                    showHiddenFiles,
                    showSortSheet,
                    showSearchBar,
                    selectedVideoPath,
                    selectedFolderPaths,
                    selectedVideoIds,
                    videosOnly,
                    topPadding,
                    onSelectionChanged,
                    onVideoClick,
                    onVideoMenuClick,
                    onFolderClick,
                    onFolderMenuClick,
                    onRecentlyPlayedClick,
                    videoSelectionManager,
                    folderSelectionManager,
                    companion,
                    isInSelectionMode,
                    sortOrder,
                    `$composer`,
                    12582912,
                )
                `$composer`.end(false)
            } else {
                // A status that is neither Granted nor Denied opens and closes an empty group to
                // keep slots balanced, then throws NoWhenBranchMatchedException.
                if (status !is PermissionStatus.Denied) {
                    `$composer`.startReplaceGroup(350794033)
                    `$composer`.end(false)
                    throw NoWhenBranchMatchedException()
                }
                `$composer`.startReplaceGroup(-2007670370)
                // The request callback is rebuilt when the permission state changes, so it is
                // bound to the current state object.
                val permissionChanged = `$composer`.changed(permissionState)
                var cachedRequest = `$composer`.rememberedValue()
                if (permissionChanged || cachedRequest === empty) {
                    cachedRequest = `FolderListScreen$$ExternalSyntheticLambda56`(
                        permissionState,
                        1,
                    )
                    `$composer`.updateRememberedValue(cachedRequest)
                }
                // Shows the denied state with the remembered callback, using the bare Modifier
                // companion as its modifier.
                EmptyStateKt.PermissionDeniedState(
                    cachedRequest as Function0<*>,
                    companion,
                    `$composer`,
                    48,
                )
                `$composer`.end(false)
            }
            // Closes the Box node opened above, for both permission branches.
            `$composer`.end(true)
        } else {
            // Unchanged padding with skipping allowed keeps the previously composed box.
            `$composer`.skipToGroupEnd()
        }
    }
}
