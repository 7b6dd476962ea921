/*
 * Builds the body of the search screen for a given content padding. It is a full-size Box that
 * shows the results through UnifiedExplorerContent, with a selection bar at its bottom that slides
 * in and out. The MutableState fields are read during composition, so a change to any of them
 * recomposes this content with new values. Click and selection handlers are kept in the composer's
 * remembered slots and rebuilt only when the managers, flag, back stack or context they capture
 * change. The empty-state title and message depend on whether the query text is blank.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffset
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import org.koin.core.instance.NoClass
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.di.DomainModuleKtLambda0
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContent
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

class SearchScreenLambda4(
    private val manager: SelectionManager,
    private val manager1: SelectionManager,
    private val flag: Boolean,
    private val stack: NavBackStack<NavKey>,
    private val context: Context,
    private val items: MutableState<*>,
    private val isLoading: MutableState<*>,
    private val uiSettings: MutableState<*>,
    private val query: MutableState<*>,
    private val filter: MutableState<*>,
    private val selectedKeys: MutableState<*>,
    private val pinnedKeys: MutableState<*>,
    private val hiddenKeys: MutableState<*>,
    private val dimmedKeys: MutableState<*>,
    private val thumbnails: MutableState<*>,
    private val isVisible: MutableState<*>,
    private val flag1: Boolean,
    private val sheetState: MutableState<*>,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val dialogOpen: MutableState<*>,
    private val pendingUri: MutableState<*>,
    private val pendingName: MutableState<*>,
    private val pendingAction: MutableState<*>,
    private val pendingDelete: MutableState<*>
) : Function3<PaddingValues, GapComposer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(values: PaddingValues, composer: GapComposer, changed: Int) {
        var flags = changed
        // When the two bits under mask 6 are zero, the caller gave no change status for values.
        // The composer is then asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(values)) 4 else 2
        }
        // The body can be skipped only when the masked flags equal 18: padding reported unchanged
        // (2) with the 16 bit set and bit 1 clear. For example, changed = 18 goes to
        // skipToGroupEnd, and changed = 20 runs the body.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            // Box node holding the results list and the bottom selection bar
            val modifier = Modifier.fillMaxSize().padding(top = values.calculateTopPadding())
            val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalScope()
            val materialized = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // A layout node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the Updater calls below write only values that differ.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
            // init writes the key hash only when the node is first set up, unlike set, which
            // writes again whenever the value changes.
            Updater<ComposeUiNode>(composer).init(hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The star-projected states carry no type, so these casts take it on trust: items must
            // hold a List, isLoading a Boolean and uiSettings a UiSettings.
            val itemList = items.value as List<*>
            val loading = isLoading.value as Boolean
            val settings = uiSettings.value as UiSettings

            val selectionChanged = composer.changed(manager) or composer.changed(manager1)
            // Remembered slots are read by position, so the handlers and offsets below must keep
            // this call order on every recomposition or they would read each other's stored
            // values.
            var selectionRemembered = composer.rememberedValue()
            // A new SearchScreenLambda48 with id 0 replaces the stored handler when either manager
            // changes, or fills the slot on first composition.
            if (selectionChanged || selectionRemembered == Composer.Empty) {
                selectionRemembered = SearchScreenLambda48(manager, manager1, 0)
                composer.updateRememberedValue(selectionRemembered)
            }
            val selectionAction = selectionRemembered as (Any?) -> Unit

            val flagValue = flag
            // changed compares the flag and the managers by equality, while changedInstance
            // compares the stack and context by identity; any change rebuilds the handler with id
            // 2.
            val openChanged = composer.changed(flagValue) or composer.changed(manager) or
                composer.changed(manager1) or composer.changedInstance(stack) or
                composer.changedInstance(context)
            var openRemembered = composer.rememberedValue()
            if (openChanged || openRemembered == Composer.Empty) {
                openRemembered = `MenuKt$$ExternalSyntheticLambda0`(flagValue, manager, manager1, stack, context, 2)
                composer.updateRememberedValue(openRemembered)
            }
            val openAction = openRemembered as (Any?) -> Unit

            // Same pattern with ids 3 and 4, each in its own slot, so the three
            // SearchScreenLambda48 handlers stay separate.
            val secondChanged = composer.changed(manager) or composer.changed(manager1)
            var secondRemembered = composer.rememberedValue()
            if (secondChanged || secondRemembered == Composer.Empty) {
                secondRemembered = SearchScreenLambda48(manager, manager1, 3)
                composer.updateRememberedValue(secondRemembered)
            }
            val secondSelectionAction = secondRemembered as (Any?) -> Unit

            val thirdChanged = composer.changed(manager) or composer.changed(manager1)
            var thirdRemembered = composer.rememberedValue()
            if (thirdChanged || thirdRemembered == Composer.Empty) {
                thirdRemembered = SearchScreenLambda48(manager, manager1, 4)
                composer.updateRememberedValue(thirdRemembered)
            }
            val thirdSelectionAction = thirdRemembered as (Any?) -> Unit

            val title: String
            // A blank query, empty or whitespace only, picks the empty-search title. Any other
            // text means nothing matched and picks the no-results title.
            if ((query.value as String).isBlank()) {
                title = `Level$EnumUnboxingLocalUtility`.m(composer, 1857286554, R.string.search_empty_title, composer, false)
            } else {
                title = `Level$EnumUnboxingLocalUtility`.m(composer, 1857361109, R.string.search_no_results_title, composer, false)
            }
            val messageKey: Int
            val messageId: Int
            // The message follows the same blank test, but here only its key and resource id are
            // chosen; the string itself is looked up inside the argument list below.
            if ((query.value as String).isBlank()) {
                messageKey = 1857487992
                messageId = R.string.search_empty_message
            } else {
                messageKey = 1857564531
                messageId = R.string.search_no_results_message
            }
            // The arguments are positional and must stay in this order. The integers after
            // composer carry the change and default bits for these parameters and have to match
            // the argument list if it is edited.
            UnifiedExplorerContent(
                itemList, loading, settings, selectionAction, openAction, secondSelectionAction,
                thirdSelectionAction, null, title,
                `Level$EnumUnboxingLocalUtility`.m(composer, messageKey, messageId, composer, false),
                NoClass.getSearch(), null, null, flagValue, filter.value as String, selectedKeys.value as Set<*>,
                pinnedKeys.value as Set<*>, null, hiddenKeys.value as Set<*>, dimmedKeys.value as Set<*>,
                thumbnails.value as Map<*, *>, false, null, null, true, false, null, null, null,
                composer, 0, 0, 196608, 1036269696
            )

            // Selection bar slides in and out at the bottom
            val visible = isVisible.value as Boolean
            // Both slides last 200 milliseconds, for entering and for leaving.
            val enterSpec = tween<IntOffset>(200)
            var enterOffset = composer.rememberedValue()
            // The offset function captures nothing, so it is remembered once with no change check.
            // Enter and exit each keep their own slot holding DomainModuleKtLambda0(21).
            if (enterOffset == Composer.Empty) {
                enterOffset = DomainModuleKtLambda0(21)
                composer.updateRememberedValue(enterOffset)
            }
            val enter = slideInVertically(enterSpec, enterOffset as (Int) -> Int)
            val exitSpec = tween<IntOffset>(200)
            var exitOffset = composer.rememberedValue()
            if (exitOffset == Composer.Empty) {
                exitOffset = DomainModuleKtLambda0(21)
                composer.updateRememberedValue(exitOffset)
            }
            val exit = slideOutVertically(exitSpec, exitOffset as (Int) -> Int)
            val alignment = Alignment.BottomCenter
            // AnimatedVisibility keeps the bar composed while the exit slide plays after isVisible
            // turns false, and only then removes it. The bar is SearchScreenLambda52 with id 0,
            // wrapped by rememberComposableLambda under a fixed key.
            AnimatedVisibility(
                visible,
                with(BoxScopeInstance) { Modifier.align(alignment) },
                enter,
                exit,
                null,
                rememberComposableLambda(
                    389299723,
                    SearchScreenLambda52(
                        manager1, manager, flag1, sheetState, launcher, dialogOpen, pendingUri, pendingName,
                        pendingAction, pendingDelete, 0
                    ),
                    composer
                ),
                composer,
                200064,
                16
            )
            // Closes the node opened by startReusableNode; without it the Box group stays open and
            // later groups nest wrongly.
            composer.end(true)
        } else {
            // When skipped, the previous output and its remembered handlers stay as they are.
            composer.skipToGroupEnd()
        }
    }
}
