/*
 * Draws two unrelated pieces of Compose UI through one three-argument composable function type,
 * and classId picks which body runs. The first secondary constructor sets classId 0 and stores a
 * Context, a CoroutineScope, a YtDlClient and the yt-dlp screen states. For that variant, invoke
 * emits a Box that shows either the not-installed card or the installed add-on card. The second
 * constructor sets classId 1 and stores network-browser inputs in the same fields, so the field
 * names only fit classId 0. For that variant, invoke gets the scaffold padding as p0 and renders
 * NetworkBrowserContent; in both bodies p1 is the composer and p2 the change bitmask.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.animation.core.`Animatable$stop$2`
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.dao.PlaylistDao_ImplLambda5
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreenLambda72
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreen
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreenKt
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserViewModel

// Shared composable lambda: classId 0 draws the yt-dlp add-on card, classId 1 the network browser content.
class YtdlSettingsScreenLambda12 private constructor(
    val classId: Int,
    val dm: Any?,
    val context: Any?,
    val vm: Any?,
    val view: MutableState<*>,
    val scope: MutableState<*>,
    val isAutoDetect: Any?,
    val detectedDomain: Any?,
    val showAddDomainDialog: State<*>,
    val installingStatus: State<*>,
    val error: State<*>,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the yt-dlp card variant (classId 0). As invoke reads them, view holds whether the
     * add-on is installed, scope whether an update is running, and isAutoDetect the current
     * YtdlpStatus. The other four states are only handed on to the update and option callbacks.
     */
    constructor(
        dm: Context,
        context: CoroutineScope,
        vm: YtDlClient,
        view: MutableState<*>,
        scope: MutableState<*>,
        isAutoDetect: MutableState<*>,
        detectedDomain: MutableState<*>,
        showAddDomainDialog: MutableState<*>,
        installingStatus: MutableState<*>,
        error: MutableState<*>,
    ) : this(0, dm, context, vm, view, scope, isAutoDetect, detectedDomain, showAddDomainDialog, installingStatus, error)

    /**
     * Builds the network-browser variant (classId 1) and moves the arguments into other fields.
     * items goes to context, viewModel to vm, backStack to isAutoDetect, topAppBarState to
     * detectedDomain, itemsState to scope, loadingState to showAddDomainDialog, uiSettingsState to
     * installingStatus and errorState to error. invoke casts them back in this layout, so any
     * change here must be matched there.
     */
    constructor(
        screen: NetworkBrowserScreen,
        items: List<*>,
        viewState: MutableState<*>,
        viewModel: NetworkBrowserViewModel,
        backStack: NavBackStack<*>,
        topAppBarState: TopAppBarState,
        itemsState: MutableState<*>,
        loadingState: MutableState<*>,
        uiSettingsState: MutableState<*>,
        errorState: MutableState<*>,
    ) : this(
        1,
        screen,
        items,
        viewModel,
        viewState,
        itemsState,
        backStack,
        topAppBarState,
        loadingState,
        uiSettingsState,
        errorState,
    )

    /**
     * Called by the composition with the content argument, the composer and the change flags. The
     * casts assume the field layout that the chosen constructor wrote, so if classId and the field
     * contents disagree, the first bad cast throws ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        // Composer.Empty marks a remembered slot that has never been written, and the checks below
        // use it to detect the first composition.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val androidContext = dm as Context
                val coroutineScope = context as CoroutineScope
                val client = vm as YtDlClient
                val statusState = isAutoDetect as MutableState<*>
                val detectedDomainState = detectedDomain as MutableState<*>
                val showAddDomainDialogState = showAddDomainDialog as MutableState<*>
                val installingStatusState = installingStatus as MutableState<*>
                val errorState = error as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Runs the body only when shouldExecute reports changed inputs or a forced
                // recomposition; otherwise the else branch skips the whole group and the UI
                // emitted before is kept.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The padded modifier passes through FuzzySearch.preferenceHighlight with the
                    // "yt-dlp" key and a 24 dp rounded shape, so the card's look can depend on
                    // that key.
                    val modifier = FuzzySearch.preferenceHighlight(
                        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        "yt-dlp",
                        RoundedCornerShape(24.dp),
                        composer,
                        54,
                    )
                    // Inline Box node holding the card
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A new ComposeUiNode is created only while the composer is inserting. On
                    // recomposition the existing node is reused, and the Updater calls below push
                    // values into it. The matching end(true) is the last call of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).init(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // In this variant view carries the installed flag: false selects the install
                    // card and true the status card. Each card sits in its own replace group, so
                    // switching drops one card's slots before building the other.
                    val installed = view.value as Boolean
                    if (!installed) {
                        composer.startReplaceGroup(-1158812857)
                        val screen = YtdlSettingsScreen
                        val contextChanged = composer.changedInstance(androidContext)
                        // Remembered slots are read in call order, so the order of the
                        // rememberedValue calls in this branch must stay fixed. The open action is
                        // rebuilt only when the Context instance changes.
                        var openAction = composer.rememberedValue()
                        if (contextChanged || openAction === empty) {
                            openAction = AboutScreenLambda18(androidContext, 13)
                            composer.updateRememberedValue(openAction)
                        }
                        val clientChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(client)
                        var installAction = composer.rememberedValue()
                        if (clientChanged || installAction === empty) {
                            // The install callback captures the coroutine scope, the client, the
                            // two flag states (scope, view) and the status state. It is recreated
                            // when either the coroutine scope or the client instance changes.
                            installAction = YtdlSettingsScreenLambda4(coroutineScope, client, scope, view, statusState, 1)
                            composer.updateRememberedValue(installAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        screen.AddonNotInstalledCard(
                            openAction as () -> Unit,
                            installAction as () -> Unit,
                            composer,
                            384,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1158285919)
                        val screen = YtdlSettingsScreen
                        // Both values are read during composition, so a change to the status or to
                        // the updating flag recomposes this card.
                        val status = statusState.value as YtdlpStatus
                        val isUpdating = scope.value as Boolean
                        val clientChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(client)
                        var updateAction = composer.rememberedValue()
                        if (clientChanged || updateAction === empty) {
                            // The update callback captures the seven mutable states plus the
                            // client and the scope. It is rebuilt only when coroutineScope or
                            // client changes; the states are not part of that check, so passing in
                            // other state objects keeps the old callback.
                            updateAction = ConfigEditorScreenLambda6(
                                coroutineScope,
                                detectedDomainState,
                                showAddDomainDialogState,
                                installingStatusState,
                                errorState,
                                client,
                                scope,
                                view,
                                statusState,
                                3,
                            )
                            composer.updateRememberedValue(updateAction)
                        }
                        val optionChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(client)
                        var optionAction = composer.rememberedValue()
                        if (optionChanged || optionAction === empty) {
                            // The option callback takes one argument and captures the same set of
                            // states. It is rebuilt under the same condition as the update
                            // callback.
                            optionAction = YtdlSettingsScreenLambda24(
                                coroutineScope,
                                detectedDomainState,
                                showAddDomainDialogState,
                                installingStatusState,
                                errorState,
                                client,
                                scope,
                                view,
                                statusState,
                            )
                            composer.updateRememberedValue(optionAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        screen.AddonInstalledCard(
                            status,
                            isUpdating,
                            updateAction as () -> Unit,
                            optionAction as (Any?) -> Unit,
                            composer,
                            24576,
                        )
                        composer.end(false)
                    }
                    // Closes the reusable Box node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The same fields now hold network-browser values; the second constructor shows
                // which argument each field holds.
                val screen = dm as NetworkBrowserScreen
                val items = context as List<*>
                val viewModel = vm as NetworkBrowserViewModel
                val backStack = isAutoDetect as NavBackStack<*>
                val appBarState = detectedDomain as TopAppBarState
                val contentPadding = p0 as PaddingValues
                val composer = p1 as GapComposer
                var changed = p2 as Int
                // When the caller left contentPadding's change state open, it is compared with its
                // last value here and the result is folded into changed, so the skip test below
                // takes it into account.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The folder and file lists are derived states built from the items state held
                    // in scope. Only the Empty check guards them, so they are created once per
                    // slot and never rebuilt. Readers recompose only when a derived result
                    // changes.
                    var folderItemsState = composer.rememberedValue()
                    if (folderItemsState === empty) {
                        folderItemsState = derivedStateOf(FolderListScreenLambda72(scope, 20))
                        composer.updateRememberedValue(folderItemsState)
                    }
                    val folderItems = (folderItemsState as State<*>).value as List<*>
                    var fileItemsState = composer.rememberedValue()
                    if (fileItemsState === empty) {
                        fileItemsState = derivedStateOf(FolderListScreenLambda72(scope, 21))
                        composer.updateRememberedValue(fileItemsState)
                    }
                    val fileItems = (fileItemsState as State<*>).value as List<*>
                    val connectionID = screen.connectionId
                    val localPath = screen.currentPath
                    val localName = screen.connectionName
                    // The loading indicator shows only while loading and no items exist yet. With
                    // 3 items already listed and a reload running, showLoading is false and the
                    // list stays visible.
                    val showLoading = (showAddDomainDialog.value as Boolean) && items.isEmpty()
                    val uiSettings = installingStatus.value as UiSettings
                    val errorMessage = error.value as String?
                    val startPadding = contentPadding.calculateStartPadding(composer.consume(LocalLayoutDirection))
                    val topPadding = contentPadding.calculateTopPadding()
                    val endPadding = contentPadding.calculateEndPadding(composer.consume(LocalLayoutDirection))
                    // Only start, top and end come from the scaffold padding, and the bottom is
                    // forced to 0 dp. For example, contentPadding of 16, 64, 16 and 80 dp gives
                    // padding of 16, 64, 16 and 0.
                    val modifier = Modifier.padding(PaddingValuesImpl(startPadding, topPadding, endPadding, 0.dp))
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var refreshAction = composer.rememberedValue()
                    if (viewModelChanged || refreshAction === empty) {
                        // The refresh action is a suspend callback built around viewModel, and it
                        // is rebuilt when the view model instance changes.
                        refreshAction = `Animatable$stop$2`(viewModel, null, 4)
                        composer.updateRememberedValue(refreshAction)
                    }
                    // The navigate action is rebuilt when the back stack instance changes (checked
                    // by identity) or when the screen changes (checked by equality).
                    val navigationChanged = composer.changedInstance(backStack) or composer.changed(screen)
                    var navigateAction = composer.rememberedValue()
                    if (navigationChanged || navigateAction === empty) {
                        navigateAction = PlaylistDao_ImplLambda5(20, backStack, screen)
                        composer.updateRememberedValue(navigateAction)
                    }
                    val itemActionChanged = composer.changedInstance(viewModel)
                    var itemAction = composer.rememberedValue()
                    if (itemActionChanged || itemAction === empty) {
                        itemAction = AboutScreenLambda22(6, viewModel)
                        composer.updateRememberedValue(itemAction)
                    }
                    // view, which holds viewState here, is passed as a state object rather than
                    // its value, so NetworkBrowserContent reads it itself.
                    @Suppress("UNCHECKED_CAST")
                    NetworkBrowserScreenKt.NetworkBrowserContent(
                        folderItems,
                        fileItems,
                        connectionID,
                        localPath,
                        localName,
                        showLoading,
                        uiSettings,
                        view,
                        errorMessage,
                        refreshAction as suspend () -> Unit,
                        navigateAction as (Any?) -> Unit,
                        itemAction as (Any?) -> Unit,
                        modifier,
                        appBarState,
                        composer,
                        12582912,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
