/*
 * Renders the body of the folder list screen inside a box scope, choosing one of three views from
 * two flags. When it is neither loading nor empty, it passes the folder and video lists, selection
 * state and callbacks to the grid or list composable, depending on isGridMode, and may add a
 * linear progress bar. Otherwise it builds a full-size box node with centered content and shows a
 * loading or empty placeholder. Every branch opens and closes its own composer group, so the group
 * structure stays consistent when recomposition switches branches.
 */
package app.lanrito.mpvex.ui.browser.folderlist

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.versionedparcelable.ParcelUtils

import app.lanrito.mpvex.preferences.UiSettings
import app.lanrito.mpvex.ui.browser.selection.SelectionManager
import app.lanrito.mpvex.ui.browser.states.EmptyStateKt

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

// Box content of the folder list: the grid or list of entries, or a centered loading / empty state.
class FolderListBoxContent(
    @JvmField val isLoading: Boolean,
    @JvmField val isEmpty: Boolean,
    @JvmField val isGridMode: Boolean,
    @JvmField val folders: List<*>?,
    @JvmField val videos: List<*>?,
    @JvmField val settings: UiSettings?,
    @JvmField val query: String?,
    @JvmField val selectedKeys: Set<*>?,
    @JvmField val columns: Int,
    @JvmField val showHeaders: Boolean,
    @JvmField val spacing: Float,
    @JvmField val gridState: LazyGridState?,
    @JvmField val selectionManager: SelectionManager?,
    @JvmField val onFolderClick: Function1<*, *>?,
    @JvmField val onFolderLongClick: Function1<*, *>?,
    @JvmField val listState: LazyListState?,
    @JvmField val loadingMessage: String?,
    @JvmField val scrollFraction: State<*>?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Composable body called with the box scope, the composer and the changed flags; the scope
     * argument is not used. When the flags and the composer allow skipping, nothing is emitted and
     * the earlier output is kept through skipToGroupEnd.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Content appears only when both flags are false. For example, isLoading=false with
            // isEmpty=true goes to the placeholder branch and shows the empty state.
            if (!isLoading && !isEmpty) {
                composer.startReplaceGroup(75267252)
                if (isGridMode) {
                    composer.startReplaceGroup(75260091)
                    // scrollFraction must be non-null here. Its value is read as a Number and
                    // converted to Float, so a stored Int or Double also works. Reading the State
                    // during composition makes this content recompose when it changes.
                    val scrollValue = (scrollFraction!!.value as Number).toFloat()
                    FolderListScreenKt.GridContent_k3FuEkE(folders, videos, settings, query, selectedKeys, columns,
                        showHeaders, spacing, gridState, scrollValue, selectionManager, onFolderClick,
                        onFolderLongClick, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(75894444)
                    val scrollValue = (scrollFraction!!.value as Number).toFloat()
                    // The list variant takes the list state instead of the grid state and has no
                    // column count. The other arguments match the grid call in the same order.
                    FolderListScreenKt.ListContent_121YqSk(folders, videos, settings, query, selectedKeys,
                        showHeaders, spacing, listState, scrollValue, selectionManager, onFolderClick,
                        onFolderLongClick, composer, 0)
                    composer.end(false)
                }
                // A thin progress bar is shown while a loading message is still set after the first load.
                if (loadingMessage != null && !isLoading) {
                    composer.startReplaceGroup(76558650)
                    // The bar fills the full width and has 2 dp of padding on every side.
                    val modifier = OffsetKt.padding_3ABfNKs(
                        SizeKt.fillMaxWidth(`Modifier$Companion`.`$$INSTANCE`, 1.0f), 2f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The indicator uses the theme's secondary color and the track uses
                    // surfaceVariant, both read from the current MaterialTheme values.
                    ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(modifier,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.secondary,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.surfaceVariant, 0, 0.0f,
                        composer, 6, 24)
                    composer.end(false)
                } else {
                    // This empty group keeps the group structure the same when the bar is absent,
                    // so toggling loadingMessage replaces only this group.
                    composer.startReplaceGroup(76831574)
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(74641734)
                // Placeholder branch: it builds a Box layout node inline that fills the whole
                // available size and centers its content.
                val element = SizeKt.FillWholeMaxSize
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocals = composer.currentCompositionLocalScope()
                val modifier = ZIndexModifierKt.materializeModifier(composer, element)
                val constructor = `ComposeUiNode$Companion`.Constructor
                // Node setup must follow this order: start the reusable node, create it when
                // inserting or reuse it otherwise, and only then apply the measure policy,
                // composition locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                Updater.set_impl(composer, compositionLocals, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                Updater.init_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                // If both flags are true, loading wins and the loading state is shown.
                if (isLoading) {
                    composer.startReplaceGroup(848080097)
                    // When loadingMessage is null, the fixed wait text is shown instead.
                    EmptyStateKt.LoadingState(ParcelUtils.getFolder(),
                        loadingMessage ?: "Please wait while we search your device", null, composer, 48)
                    composer.end(false)
                } else if (isEmpty) {
                    composer.startReplaceGroup(848311140)
                    EmptyStateKt.EmptyState(ParcelUtils.getFolder(), "No video folders found",
                        "Add some video files to your device to see them here", null, composer, 432, 8)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(848511989)
                    composer.end(false)
                }
                // end(true) closes the node started by startReusableNode. The following end(false)
                // closes the replace group opened for this branch.
                composer.end(true)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
