/*
 * Renders eight different pieces of Compose UI from one three-argument function object, and the
 * int classId chosen by the constructor decides which one invoke draws. Each public constructor
 * takes seven inputs and stores them in slot0..slot6 in its own order. The matching branch of
 * invoke casts them back from those same positions, so a constructor and its branch must always be
 * edited together. The pieces are a tab crossfade host, a top-bar icon row with an overflow menu,
 * a selection bottom bar, a list with a fast scrollbar, an add-M3U-playlist form, a video action
 * sheet, media-info action buttons, and a header above a list. Every branch follows the same
 * pattern: a changed-flag test to skip work, explicit layout-node emission, and remembered click
 * lambdas keyed on their inputs. p2 is always the composer and p3 the changed flags, while p1 is
 * read only by branch 1 (a RowScope) and branch 7 (an onBack callback).
 */
package xyz.jalvator.rex.ui.browser

import android.content.Context
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.font.FontWeight
import coil.size.Dimension
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda5`
import xyz.jalvator.rex.`MainActivity$$ExternalSyntheticLambda9`
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.`BrowserTopBarKt$$ExternalSyntheticLambda14`
import xyz.jalvator.rex.ui.browser.dialogs.`RenameDialogKt$$ExternalSyntheticLambda9`
import xyz.jalvator.rex.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda87`
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda72`
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda60`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt
import xyz.jalvator.rex.ui.browser.shorts.`ShortsScreen$$ExternalSyntheticLambda13`
import xyz.jalvator.rex.ui.browser.you.`ComposableSingletons$YouScreenKt`
import xyz.jalvator.rex.ui.browser.you.YouScreen
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda12`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda29`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda30`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda33`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda44`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda86`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda89`
import xyz.jalvator.rex.ui.controls.TonalIconTone
import xyz.jalvator.rex.ui.mediainfo.`ComposableSingletons$MediaInfoActivityKt`
import xyz.jalvator.rex.ui.mediainfo.MediaInfoActivity
import xyz.jalvator.rex.ui.preferences.`CodecInformationScreen$$ExternalSyntheticLambda7`
import xyz.jalvator.rex.ui.theme.AppThemeKt
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

// Shared composable content lambda; classId selects which screen content is rendered.
@Suppress("UNCHECKED_CAST")
class MainScreenSlots private constructor(
    private val classId: Int,
    private val slot0: Any?,
    private val slot1: Any?,
    private val slot2: Any?,
    private val slot3: Any?,
    private val slot4: Any?,
    private val slot5: Any?,
    private val slot6: Any?
    ) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the classId 0 variant, the animated tab host. The slots hold context, animKey,
     * selectedTab, playlists, navBackStack, videoNavBackStack and videoSubTab in that order.
     * Branch 0 of invoke casts them back by those positions. A mismatch would only show up as a
     * ClassCastException during composition.
     */
    constructor(
        context: Context, animKey: MutableState<*>, selectedTab: ParcelableSnapshotMutableIntState,
        playlists: List<*>, navBackStack: MutableState<*>, videoNavBackStack: MutableState<*>,
        videoSubTab: MutableState<*>
    ) : this(0, context, animKey, selectedTab, playlists, navBackStack, videoNavBackStack, videoSubTab)

    /**
     * Builds the classId 4 variant, the add-playlist form, and reorders its arguments on the way
     * in. context goes to slot0, pickM3uFile to slot1, repository to slot2, showDialogState to
     * slot3, playlistUrlState to slot4, loadingState to slot5 and scope to slot6. Branch 4 reads
     * them back from exactly these positions.
     */
    constructor(
        pickM3uFile: ManagedActivityResultLauncher<*, *>, playlistUrlState: MutableState<*>,
        loadingState: MutableState<*>, scope: CoroutineScope, repository: PlaylistRepository,
        context: Context, showDialogState: MutableState<*>
    ) : this(4, context, pickM3uFile, repository, showDialogState, playlistUrlState, loadingState, scope)

    /**
     * Builds the classId 3 variant, the list with a fast scrollbar. listState goes to slot0,
     * onItemClick to slot1, uiSettings to slot2, items to slot3, itemState to slot4, onItemAction
     * to slot5 and otherItems to slot6. Branch 3 relies on this mapping.
     */
    constructor(
        listState: LazyListState, items: List<*>, onItemClick: Function1<*, *>, otherItems: List<*>,
        uiSettings: UiSettings, onItemAction: Function1<*, *>, itemState: MutableState<*>
    ) : this(3, listState, onItemClick, uiSettings, items, itemState, onItemAction, otherItems)

    /**
     * Builds the classId 2 variant, the selection bottom bar. launcher goes to slot0,
     * fourthActionState to slot1, selectionState to slot2, overflowState to slot3, launcherState
     * to slot4, thirdActionState to slot5 and selectionManager to slot6.
     */
    constructor(
        launcherState: MutableState<*>, launcher: ManagedActivityResultLauncher<*, *>,
        thirdActionState: MutableState<*>, fourthActionState: MutableState<*>,
        selectionManager: SelectionManager, selectionState: MutableState<*>, overflowState: MutableState<*>
    ) : this(2, launcher, fourthActionState, selectionState, overflowState, launcherState, thirdActionState,
        selectionManager)

    /**
     * Builds the classId 6 variant, which invoke hands to invokeMediaInfoActivityLambda.
     * mediaInfoState goes to slot0, scope to slot1, actionState to slot2, resultState to slot3,
     * loadingState to slot4, errorState to slot5 and activity to slot6.
     */
    constructor(
        loadingState: MutableState<*>, errorState: MutableState<*>, mediaInfoState: MutableState<*>,
        scope: CoroutineScope, activity: MediaInfoActivity, actionState: MutableState<*>,
        resultState: MutableState<*>
    ) : this(6, mediaInfoState, scope, actionState, resultState, loadingState, errorState, activity)

    /**
     * Builds the classId 1 variant, the top-bar action row. The four optional icon callbacks are
     * spread over slot0, slot6, slot2 and slot4, and a null callback means that icon is left out.
     * hapticFeedback sits in slot1, menuItems in slot3 and the extra actions content in slot5.
     */
    constructor(
        onFirstIconClick: Function0<*>?, hapticFeedback: HapticFeedback, onSecondIconClick: Function0<*>?,
        onThirdIconClick: Function0<*>?, onFourthIconClick: Function0<*>?, actions: Function3<*, *, *, *>,
        menuItems: List<*>
    ) : this(1, onFirstIconClick, hapticFeedback, onThirdIconClick, menuItems, onFourthIconClick, actions,
        onSecondIconClick)

    /**
     * Builds the classId 7 variant, a header above a list. This is the only constructor that sets
     * 7, and invoke handles it in its else branch, so any classId outside 0..6 would also land
     * there. items is stored last, in slot6.
     */
    constructor(
        header: Function2<*, *, *>, listState: LazyListState, items: ImmutableList<*>,
        onItemClick: Function2<*, *, *>, itemContent: Function5<*, *, *, *, *, *>,
        onItemSelect: Function3<*, *, *, *>, onItemRemove: Function2<*, *, *>
    ) : this(7, header, listState, onItemClick, itemContent, onItemSelect, onItemRemove, items)

    /**
     * Builds the classId 5 variant, the per-video action sheet. context goes to slot0, video to
     * slot1, infoState to slot2, removeConfirmState to slot3, removeTargetState to slot4,
     * sheetState to slot5 and addToPlaylistState to slot6.
     */
    constructor(
        video: Video, context: Context, removeTargetState: MutableState<*>, sheetState: MutableState<*>,
        addToPlaylistState: MutableState<*>, infoState: MutableState<*>, removeConfirmState: MutableState<*>
    ) : this(5, context, video, infoState, removeConfirmState, removeTargetState, sheetState, addToPlaylistState)

    /**
     * Called by Compose with the composer in p2 and the changed bitmask in p3, and it always
     * returns Unit. Every branch either emits its UI or calls skipToGroupEnd, which keeps the UI
     * from the last run. Emitted nodes and replace groups must be closed by matching composer.end
     * calls before the branch returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // companion is the empty Modifier that each modifier chain below starts from. policy is
        // the marker that rememberedValue returns for a slot that has never been written. A
        // remembered lambda is rebuilt when rememberedValue returns policy or when one of its keys
        // changed.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        val policy = `Composer$Companion`.Empty
        when (this.classId) {
            0 -> {
                val context = this.slot0 as Context
                val animKey = this.slot1 as State<*>
                val selectedTab = this.slot2 as ParcelableSnapshotMutableIntState
                val playlists = this.slot3 as List<*>
                val navBackStack = this.slot4 as MutableState<*>
                val videoNavBackStack = this.slot5 as MutableState<*>
                val videoSubTab = this.slot6 as State<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The changed-flag test decides whether the tab host is rebuilt in this pass or
                // whether skipToGroupEnd reuses the previous output untouched.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // startReusableNode opens the Box node group. On first composition (inserting)
                    // a new layout node is created from Constructor, and on later passes the
                    // existing node is reused. The Updater calls then push the measure policy,
                    // resolved composition locals, key hash and modifier into the node. set_impl
                    // writes only when the value differs from the stored one, and init_impl writes
                    // only for a freshly inserted node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // Reading intValue during composition subscribes this scope to selectedTab.
                    // Switching tabs therefore recomposes this branch and gives AnimatedContent a
                    // new target value to animate to.
                    val tab: Int = selectedTab.intValue
                    // The transition spec is cached in the next remembered slot and rebuilt only
                    // when the context instance or animKey changes. Otherwise AnimatedContent gets
                    // the same spec object on every pass. Remembered slots are matched by
                    // position, so reordering rememberedValue calls in any branch would hand the
                    // wrong cached object to the wrong consumer.
                    val transitionChanged = composer.changedInstance(context) or composer.changed(animKey)
                    var transitionSpec = composer.rememberedValue()
                    if (transitionChanged || transitionSpec === policy) {
                        transitionSpec = `MainActivity$$ExternalSyntheticLambda9`(context, animKey, 2)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // The crossfade target is the tab index and its label is "tab_animation". The
                    // content is wrapped by rememberComposableLambda under a fixed key, so one
                    // lambda instance, holding playlists, both back stacks, selectedTab and
                    // videoSubTab, survives recomposition instead of being recreated each time.
                    CrossfadeKt.AnimatedContent(
                        tab, null, transitionSpec as Function1<*, *>, null, "tab_animation", null,
                        Expect_jvmKt.rememberComposableLambda(
                            1633400691,
                            `MainScreen$$ExternalSyntheticLambda13`(
                                playlists, navBackStack, selectedTab, videoNavBackStack, videoSubTab
                            ),
                            composer
                        ), composer, 1597440, 42
                    )
                    // Closes the full-size Box node opened by startReusableNode above. end(true)
                    // is used because a node group, not a plain replace group, is being closed.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val onFirstIconClick = this.slot0 as Function0<*>?
                val hapticFeedback = this.slot1 as HapticFeedback
                val onSecondIconClick = this.slot6 as Function0<*>?
                val onThirdIconClick = this.slot2 as Function0<*>?
                val onFourthIconClick = this.slot4 as Function0<*>?
                val actions = this.slot5 as Function3<Any?, Any?, Any?, Any?>
                val menuItems = this.slot3 as List<*>
                // p1 is the RowScope of the row that hosts these icons. It is forwarded unchanged
                // to the actions content further down.
                val receiver = p1 as RowScope
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When the caller reported nothing about the receiver (both bits of mask 6 clear),
                // the receiver is compared here: 4 is recorded if it changed and 2 if it did not.
                // For example, p3 = 0 with a new RowScope becomes 4. That 4 is later passed on to
                // actions through the mask 0xe.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(receiver)) 4 else 2)
                }
                // The changed-flag test, using the receiver bits worked out just above, decides
                // whether the icon row is re-emitted or skipToGroupEnd keeps the previous icons.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Each of the four icons is optional and lives in its own replace group with a
                    // distinct key. The empty group in the else branch gives the absent icon a
                    // placeholder of its own. Without it, an icon appearing or disappearing would
                    // shift the remembered click lambdas of the icons after it into the wrong
                    // slots.
                    if (onFirstIconClick != null) {
                        composer.startReplaceGroup(-1942463051)
                        // Every icon button gets 2dp of padding on both sides, and the shapes come
                        // from AppThemeKt.iconButtonShapes so all four buttons match the app
                        // theme.
                        val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                        val shapes = AppThemeKt.iconButtonShapes(composer)
                        val clickChanged = composer.changedInstance(hapticFeedback) or
                            composer.changed(onFirstIconClick)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === policy) {
                            // The click wrapper captures hapticFeedback together with the caller's
                            // callback, and its last argument (1 to 4) tells the four icons apart.
                            // It is rebuilt only when the HapticFeedback instance or the callback
                            // changes.
                            onClick = `YouScreen$$ExternalSyntheticLambda89`(hapticFeedback, onFirstIconClick, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // Draws the button with a fixed icon lambda from BrowserTopBarKt; each of
                        // the four positions uses a different icon lambda.
                        CardKt.IconButton(
                            onClick as Function0<*>, shapes, modifier, false, null,
                            BrowserTopBarKt.`lambda$149594889`, composer, 1573248, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1941985248)
                        composer.end(false)
                    }
                    // The second icon repeats the first icon's pattern, with its own group key,
                    // wrapper index 2 and icon lambda.
                    if (onSecondIconClick != null) {
                        composer.startReplaceGroup(-1941930657)
                        val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                        val shapes = AppThemeKt.iconButtonShapes(composer)
                        val clickChanged = composer.changedInstance(hapticFeedback) or
                            composer.changed(onSecondIconClick)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === policy) {
                            onClick = `YouScreen$$ExternalSyntheticLambda89`(hapticFeedback, onSecondIconClick, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            onClick as Function0<*>, shapes, modifier, false, null,
                            BrowserTopBarKt.`lambda$823753650`, composer, 1573248, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1941462464)
                        composer.end(false)
                    }
                    // The third icon repeats the same pattern, with wrapper index 3.
                    if (onThirdIconClick != null) {
                        composer.startReplaceGroup(-1941410229)
                        val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                        val shapes = AppThemeKt.iconButtonShapes(composer)
                        val clickChanged = composer.changedInstance(hapticFeedback) or
                            composer.changed(onThirdIconClick)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === policy) {
                            onClick = `YouScreen$$ExternalSyntheticLambda89`(hapticFeedback, onThirdIconClick, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            onClick as Function0<*>, shapes, modifier, false, null,
                            BrowserTopBarKt.`_lambda$_1132393263`, composer, 1573248, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1940953568)
                        composer.end(false)
                    }
                    // The fourth icon repeats the same pattern, with wrapper index 4. It is the
                    // last fixed icon before the caller's own actions are drawn.
                    if (onFourthIconClick != null) {
                        composer.startReplaceGroup(-1940897179)
                        val modifier = OffsetKt.`padding_VpY3zN4$default`(2.0f, 0.0f, 2, companion)
                        val shapes = AppThemeKt.iconButtonShapes(composer)
                        val clickChanged = composer.changedInstance(hapticFeedback) or
                            composer.changed(onFourthIconClick)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === policy) {
                            onClick = `YouScreen$$ExternalSyntheticLambda89`(hapticFeedback, onFourthIconClick, 4)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            onClick as Function0<*>, shapes, modifier, false, null,
                            BrowserTopBarKt.`lambda$1206427120`, composer, 1573248, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1940434752)
                        composer.end(false)
                    }
                    // Caller-supplied actions are drawn after the fixed icons and before the
                    // overflow menu, so they always sit between the two. Only the receiver bits
                    // (changed and 0xe) are passed on. For example, 4 from the comparison above
                    // reaches actions as 4.
                    actions.invoke(receiver, composer, changed and 0xe)
                    // The overflow button and its menu appear only while menuItems has at least
                    // one entry. An empty list produces only an empty replace group.
                    if (!menuItems.isEmpty()) {
                        composer.startReplaceGroup(-1940323059)
                        // The expanded flag is remembered once, starting at false, with no keys,
                        // so it survives recomposition while the menu group exists. If menuItems
                        // becomes empty, the group and this state are dropped, and the menu starts
                        // collapsed again when entries come back.
                        var expandedValue = composer.rememberedValue()
                        if (expandedValue === policy) {
                            expandedValue = Updater.`mutableStateOf$default`(false)
                            composer.updateRememberedValue(expandedValue)
                        }
                        val expanded = expandedValue as MutableState<*>
                        // Wraps the overflow button and its dropdown in one Box, so the dropdown
                        // is anchored to the button's position.
                        val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 4.0f, 0.0f, 10)
                        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                        val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                        val constructor = `ComposeUiNode$Companion`.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                        Updater.set_impl(
                            composer, currentCompositionLocalScope,
                            `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                        )
                        Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                        val feedbackChanged = composer.changedInstance(hapticFeedback)
                        var onMenuClick = composer.rememberedValue()
                        if (feedbackChanged || onMenuClick === policy) {
                            // The menu-button click captures hapticFeedback and expanded. Because
                            // expanded is the same remembered object for the life of the group,
                            // only a new HapticFeedback instance forces a rebuild.
                            onMenuClick = `BrowserTopBarKt$$ExternalSyntheticLambda14`(hapticFeedback, expanded, 2)
                            composer.updateRememberedValue(onMenuClick)
                        }
                        CardKt.IconButton(
                            onMenuClick as Function0<*>, AppThemeKt.iconButtonShapes(composer), null, false, null,
                            BrowserTopBarKt.`_lambda$_148829495`, composer, 1572864, 60
                        )
                        // Reading expanded.value subscribes this scope, so toggling the flag
                        // recomposes and opens or closes the DropdownMenu.
                        val isExpanded = expanded.value as Boolean
                        var onDismiss = composer.rememberedValue()
                        // The dismiss handler depends only on the fixed expanded object, so it is
                        // created once with no keys and reused afterwards.
                        if (onDismiss === policy) {
                            onDismiss = `TooltipKt$$ExternalSyntheticLambda0`(expanded, 21)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // The dropdown gets 16dp rounded corners, and its visibility follows
                        // isExpanded. Its content is a remembered composable lambda, under a fixed
                        // key, built from menuItems and expanded. This lets the items render from
                        // the list and collapse the menu.
                        AndroidMenu_androidKt.DropdownMenu_IlH_yew(
                            isExpanded, onDismiss as Function0<*>, null, 0L, null,
                            null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f), 0L, 0.0f,
                            Expect_jvmKt.rememberComposableLambda(
                                515336098,
                                `CodecInformationScreen$$ExternalSyntheticLambda7`(menuItems, expanded, 1), composer
                            ),
                            composer, 48, 1980
                        )
                        // The first end closes the Box node holding the button and menu. The
                        // second closes the replace group opened for the non-empty-menu case.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1938982464)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val launcherState = this.slot4 as MutableState<*>
                val launcher = this.slot0 as ManagedActivityResultLauncher<*, *>
                val thirdActionState = this.slot5 as MutableState<*>
                val fourthActionState = this.slot1 as MutableState<*>
                val selectionManager = this.slot6 as SelectionManager
                val selectionState = this.slot2 as MutableState<*>
                val overflowState = this.slot3 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The changed-flag test decides whether the bottom bar is rebuilt or
                // skipToGroupEnd keeps the previous one.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The first two actions share the same keys (launcherState and the launcher
                    // instance) and the same lambda type. Only the trailing 3 or 4 distinguishes
                    // them. Both also capture selectionState, which is not one of the keys.
                    val firstChanged = composer.changed(launcherState) or composer.changedInstance(launcher)
                    var firstClick = composer.rememberedValue()
                    if (firstChanged || firstClick === policy) {
                        firstClick = `SearchScreen$$ExternalSyntheticLambda60`(selectionState, launcherState, launcher, 3)
                        composer.updateRememberedValue(firstClick)
                    }
                    val function1 = firstClick as Function0<*>
                    val secondChanged = composer.changed(launcherState) or composer.changedInstance(launcher)
                    var secondClick = composer.rememberedValue()
                    if (secondChanged || secondClick === policy) {
                        secondClick = `SearchScreen$$ExternalSyntheticLambda60`(selectionState, launcherState, launcher, 4)
                        composer.updateRememberedValue(secondClick)
                    }
                    val function2 = secondClick as Function0<*>
                    // The third and fourth actions each depend on a single state object and are
                    // rebuilt only when that object changes.
                    val thirdChanged = composer.changed(thirdActionState)
                    var thirdClick = composer.rememberedValue()
                    if (thirdChanged || thirdClick === policy) {
                        thirdClick = `SortDialogKt$$ExternalSyntheticLambda87`(thirdActionState, 29)
                        composer.updateRememberedValue(thirdClick)
                    }
                    val function3 = thirdClick as Function0<*>
                    val fourthChanged = composer.changed(fourthActionState)
                    var fourthClick = composer.rememberedValue()
                    if (fourthChanged || fourthClick === policy) {
                        fourthClick = `FolderListScreen$$ExternalSyntheticLambda72`(fourthActionState, 0)
                        composer.updateRememberedValue(fourthClick)
                    }
                    val function4 = fourthClick as Function0<*>
                    var fifthClick = composer.rememberedValue()
                    // The fifth action captures nothing from this class, so it is created once on
                    // first composition and reused forever after.
                    if (fifthClick === policy) {
                        fifthClick = `FolderListScreen$$ExternalSyntheticLambda1`(11)
                        composer.updateRememberedValue(fifthClick)
                    }
                    val function5 = fifthClick as Function0<*>
                    // Both selection facts are read fresh from selectionManager on every run of
                    // this branch. For example, 0 or 1 selected items give atMostOneSelected =
                    // true, and 3 selected give false.
                    val singleSelection = selectionManager.isSingleSelection
                    val atMostOneSelected = selectionManager.selectedCount <= 1
                    var overflowClick = composer.rememberedValue()
                    // The overflow click captures only overflowState, which never changes for this
                    // instance, so it is remembered once without keys.
                    if (overflowClick === policy) {
                        overflowClick = `FolderListScreen$$ExternalSyntheticLambda72`(overflowState, 1)
                        composer.updateRememberedValue(overflowClick)
                    }
                    // The five action lambdas are passed in order, followed by the two selection
                    // flags and the overflow click. The null, the two true values and the false in
                    // between are fixed for every call from this branch.
                    BrowserTopBarKt.BrowserBottomBar(
                        function1, function2, function3, function4, function5, null,
                        true, true, singleSelection, atMostOneSelected, false, overflowClick as Function0<*>,
                        composer, 113442822, 432, 64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val listState = this.slot0 as LazyListState
                val items = this.slot3 as List<*>
                val onItemClick = this.slot1 as Function1<*, *>
                val otherItems = this.slot6 as List<*>
                val uiSettings = this.slot2 as UiSettings
                val onItemAction = this.slot5 as Function1<*, *>
                val itemState = this.slot4 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The changed-flag test decides whether the list and scrollbar are rebuilt or
                // skipToGroupEnd keeps the previous ones.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A full-size Box stacks the list and the scrollbar. The Box draws later
                    // children on top, so the scrollbar emitted after the LazyColumn is drawn
                    // above it.
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The list content gets 8dp padding values, and items are spaced 3dp apart
                    // vertically.
                    val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(8.0f, 8.0f, 0.0f, 8)
                    val verticalArrangement = `Arrangement$SpacedAligned`(
                        3.0f, true,
                        `ScrollState$$ExternalSyntheticLambda3`(2)
                    )
                    // The item content builder is rebuilt when any of items, onItemClick,
                    // otherItems, uiSettings or onItemAction changes. itemState is captured
                    // without being a key, because it is the same state object each time. Reusing
                    // the builder otherwise keeps LazyColumn from re-running its item setup
                    // needlessly.
                    val contentChanged = composer.changedInstance(items) or composer.changed(onItemClick) or
                        composer.changedInstance(otherItems) or composer.changed(uiSettings) or
                        composer.changed(onItemAction)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === policy) {
                        content = `YouScreen$$ExternalSyntheticLambda86`(
                            items, otherItems, onItemClick, itemState, uiSettings,
                            onItemAction
                        )
                        composer.updateRememberedValue(content)
                    }
                    // Both the LazyColumn and the FastScrollbar below receive the same listState,
                    // which is how the scrollbar thumb follows the list's scroll position and can
                    // move it.
                    LazyDslKt.LazyColumn(
                        fillMaxSize, listState, contentPadding, verticalArrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 24630, 488
                    )
                    val alignment = `Alignment$Companion`.CenterEnd
                    // The scrollbar is aligned to the Box's CenterEnd and fills its full height,
                    // with 8dp of padding. Its colour is read from the theme's primary colour via
                    // the MaterialTheme composition local.
                    BrowserTopBarKt.FastScrollbar_SoFnis4(
                        OffsetKt.`padding_qDBjuR0$default`(
                            SizeKt.fillMaxHeight(BoxScopeInstance.INSTANCE.align(companion, alignment), 1.0f),
                            0.0f, 8.0f, 0.0f, 0.0f, 13
                        ),
                        listState, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary,
                        0.0f, 0.0f, 0.0f, false, 0L, composer, 48, 500
                    )
                    // Closes the Box node that holds the list and the scrollbar.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val pickM3uFile = this.slot1 as ManagedActivityResultLauncher<*, *>
                val playlistUrlState = this.slot4 as MutableState<*>
                val loadingState = this.slot5 as MutableState<*>
                val scope = this.slot6 as CoroutineScope
                val repository = this.slot2 as PlaylistRepository
                val context = this.slot0 as Context
                val showDialogState = this.slot3 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The changed-flag test decides whether the playlist form is rebuilt or
                // skipToGroupEnd keeps it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outer column has 24dp padding on all sides and 16dp spacing. It holds
                    // the title, the input group and the button row from top to bottom.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 24.0f)
                    val verticalArrangement = `Arrangement$SpacedAligned`(
                        16.0f, true,
                        `ScrollState$$ExternalSyntheticLambda3`(2)
                    )
                    val horizontal = `Alignment$Companion`.Start
                    val columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontal, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater targets are stored in locals because this branch emits six
                    // nodes, and every one of them reuses the same five targets.
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalScope, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setKeyHash)
                    val deactivatedAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materializeModifier, setModifier)
                    // The title text uses the theme's headlineSmall style, read through the
                    // MaterialTheme composition local that is held in local for the nodes below.
                    val title = Dimension.stringResource(R.string.add_m3u_playlist, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall, composer, 0,
                        0, 131070
                    )
                    // The inner column, spaced 8dp, holds the URL field, the "or" divider row, the
                    // pick-file button and, while loading, the progress indicator.
                    val inputColumnPolicy = ColumnKt.columnMeasurePolicy(
                        `Arrangement$SpacedAligned`(
                            8.0f,
                            true, `ScrollState$$ExternalSyntheticLambda3`(2)
                        ), horizontal, composer, 6
                    )
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, inputColumnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope2, setLocals)
                    Updater.init_impl(composer, hashCode2, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializeModifier2, setModifier)
                    // Reading playlistUrlState and loadingState here subscribes the form to both.
                    // Typing or a change in loading state recomposes it.
                    val url = playlistUrlState.value as String
                    val fieldModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // While loadingState is true the URL field is disabled. The pick-file and
                    // cancel buttons below use the same rule, so nothing can be edited mid-load.
                    val fieldEnabled = !(loadingState.value as Boolean)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === policy) {
                        // The value-change handler captures only playlistUrlState, so it is
                        // remembered once with no keys.
                        onValueChange = `YouScreen$$ExternalSyntheticLambda44`(playlistUrlState, 23)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field is full width and uses a fixed label lambda from PlayLinkSheetKt.
                    CardKt.OutlinedTextField(
                        url, onValueChange as Function1<*, *>, fieldModifier, fieldEnabled, false, null,
                        PlayLinkSheetKt.`lambda$1550653227`, null, null, null, null, null, false, null, null,
                        null, false, 3, 0, null, null, composer, 1573296, 113246208, 7995312
                    )
                    val dividerRowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val vertical = `Alignment$Companion`.CenterVertically
                    // The row contains a divider, the "or" label and a second divider, vertically
                    // centred with 8dp gaps. Each divider has weight 1, so both split the width
                    // left after the label equally.
                    val dividerRowPolicy = RowKt.rowMeasurePolicy(
                        `Arrangement$SpacedAligned`(
                            8.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(2)
                        ), vertical, composer, 54
                    )
                    val hashCode3 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                    val materializeModifier3 = ZIndexModifierKt.materializeModifier(composer, dividerRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, dividerRowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope3, setLocals)
                    Updater.init_impl(composer, hashCode3, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializeModifier3, setModifier)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    CardKt.HorizontalDivider_9IZ8Weo(
                        LayoutWeightElement(
                            if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                        ), 0.0f, 0L, composer, 0, 6
                    )
                    val orLabel = Dimension.stringResource(R.string.or, composer)
                    val labelSmall = (composer.consume(local) as `MaterialTheme$Values`).typography.labelSmall
                    // The "or" label uses labelSmall in the theme's onSurfaceVariant colour.
                    TextKt.Text_Nvy7gAk(
                        orLabel, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 0, 0, 131066
                    )
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    CardKt.HorizontalDivider_9IZ8Weo(
                        LayoutWeightElement(
                            if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                        ), 0.0f, 0L, composer, 0, 6
                    )
                    // Closes the divider row; the inner column stays open for the pick button.
                    composer.end(true)
                    // The pick-file button is full width and disabled while loading.
                    val pickEnabled = !(loadingState.value as Boolean)
                    val pickModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val launcherChanged = composer.changedInstance(pickM3uFile)
                    var onPickFile = composer.rememberedValue()
                    if (launcherChanged || onPickFile === policy) {
                        // The pick handler is built from pickM3uFile and rebuilt only when that
                        // launcher instance changes.
                        onPickFile = `WelcomeScreen$$ExternalSyntheticLambda1`(pickM3uFile, 2)
                        composer.updateRememberedValue(onPickFile)
                    }
                    CardKt.OutlinedButton(
                        onPickFile as Function0<*>, pickModifier, pickEnabled, null, null, null, null,
                        PlayLinkSheetKt.`_lambda$_1819717421`, composer, 805306416, 504
                    )
                    // The progress indicator is wrapped in its own replace group, so showing or
                    // hiding it does not shift the remembered slots that follow. When loading is
                    // false, only an empty group with a different key is emitted.
                    if (loadingState.value as Boolean) {
                        composer.startReplaceGroup(547705191)
                        val progressModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        // A full-width Box centred on its content holds a 32dp circular progress
                        // indicator.
                        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                        val hashCode4 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope4 = composer.currentCompositionLocalScope()
                        val materializeModifier4 = ZIndexModifierKt.materializeModifier(composer, progressModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxMeasurePolicy, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalScope4, setLocals)
                        Updater.init_impl(composer, hashCode4, setKeyHash)
                        Updater.reconcile_impl(composer, deactivatedAssertion)
                        Updater.set_impl(composer, materializeModifier4, setModifier)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(companion, 32.0f),
                            0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62
                        )
                        // Closes the progress Box node, then the loading replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(548003101)
                        composer.end(false)
                    }
                    // Closes the inner column; the button row that follows is a child of the outer
                    // column.
                    composer.end(true)
                    // Both messages are resolved during composition and handed to the add handler.
                    // stringResource is a composable call and cannot run inside a click, which
                    // fires outside composition.
                    val successMessage = Dimension.stringResource(R.string.m3u_playlist_added_successfully, composer)
                    val failureMessage = Dimension.stringResource(R.string.failed_add_m3u_playlist, composer)
                    val buttonRowModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The button row is full width and arranged to the end, so Cancel and Add sit
                    // at the trailing edge with an 8dp spacer between them.
                    val buttonRowPolicy = RowKt.rowMeasurePolicy(
                        OffsetKt.End_2, `Alignment$Companion`.Top,
                        composer, 6
                    )
                    val hashCode5 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope5 = composer.currentCompositionLocalScope()
                    val materializeModifier5 = ZIndexModifierKt.materializeModifier(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, buttonRowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope5, setLocals)
                    Updater.init_impl(composer, hashCode5, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializeModifier5, setModifier)
                    var onCancel = composer.rememberedValue()
                    if (onCancel === policy) {
                        // The cancel handler captures only showDialogState, so it is created once
                        // and reused.
                        onCancel = `ShortsScreen$$ExternalSyntheticLambda13`(showDialogState, 3)
                        composer.updateRememberedValue(onCancel)
                    }
                    // The cancel button is disabled while loading and uses the theme's extraLarge
                    // shape.
                    CardKt.TextButton(
                        onCancel as Function0<*>, null, !(loadingState.value as Boolean),
                        (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge, null, null,
                        PlayLinkSheetKt.`lambda$1154156922`, composer, 805306374, 498
                    )
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                    // The add handler is rebuilt when scope, repository or context instances
                    // change, or when either resolved message string changes. playlistUrlState,
                    // loadingState and showDialogState are captured but are fixed objects, so they
                    // are not keys.
                    val addChanged = composer.changedInstance(scope) or composer.changedInstance(repository) or
                        composer.changedInstance(context) or composer.changed(successMessage) or
                        composer.changed(failureMessage)
                    var onAdd = composer.rememberedValue()
                    if (addChanged || onAdd === policy) {
                        onAdd = `RenameDialogKt$$ExternalSyntheticLambda9`(
                            scope, playlistUrlState, loadingState, repository,
                            context, successMessage, failureMessage, showDialogState
                        )
                        composer.updateRememberedValue(onAdd)
                    }
                    // Add is enabled only when the URL is not blank and nothing is loading. For
                    // example, "   " gives isBlank true, so the button is disabled. A typed
                    // address with loading false enables it, and once loading turns true it is
                    // disabled again.
                    CardKt.Button(
                        onAdd as Function0<*>, null,
                        !(playlistUrlState.value as String).isBlank() && !(loadingState.value as Boolean),
                        (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge, null, null, null,
                        null, PlayLinkSheetKt.`lambda$838948327`, composer, 805306368, 498
                    )
                    // The first end closes the button row and the second closes the outer column,
                    // which balances every node opened in this branch.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val video = this.slot1 as Video
                val context = this.slot0 as Context
                val removeTargetState = this.slot4 as MutableState<*>
                val sheetState = this.slot5 as MutableState<*>
                val addToPlaylistState = this.slot6 as MutableState<*>
                val infoState = this.slot2 as MutableState<*>
                val removeConfirmState = this.slot3 as MutableState<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The changed-flag test decides whether the action sheet is rebuilt or
                // skipToGroupEnd keeps it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The full-width outer column stacks the header row, a divider and five action
                    // items from top to bottom.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f), 0.0f,
                        0.0f, 0.0f, 12.0f, 7
                    )
                    val top = OffsetKt.Top
                    val horizontal = `Alignment$Companion`.Start
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalScope, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setKeyHash)
                    val deactivatedAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materializeModifier, setModifier)
                    // The header row has 20dp horizontal and 12dp vertical padding and 14dp gaps,
                    // with its children vertically centred.
                    val headerModifier = OffsetKt.padding_VpY3zN4(
                        SizeKt.fillMaxWidth(companion, 1.0f), 20.0f,
                        12.0f
                    )
                    val vertical = `Alignment$Companion`.CenterVertically
                    val headerPolicy = RowKt.rowMeasurePolicy(
                        `Arrangement$SpacedAligned`(
                            14.0f, true,
                            `ScrollState$$ExternalSyntheticLambda3`(2)
                        ), vertical, composer, 54
                    )
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                    val materializeModifier2 = ZIndexModifierKt.materializeModifier(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, headerPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope2, setLocals)
                    Updater.init_impl(composer, hashCode2, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializeModifier2, setModifier)
                    val circleShape = RoundedCornerShapeKt.CircleShape
                    val local = MaterialThemeKt._localMaterialTheme
                    val primaryContainer = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primaryContainer
                    // A 44dp circular Surface in the theme's primaryContainer colour shows a fixed
                    // icon lambda from YouScreenKt as the header badge.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.size_3ABfNKs(companion, 44.0f), circleShape, primaryContainer, 0L,
                        0.0f, 0.0f, null, `ComposableSingletons$YouScreenKt`.`_lambda$_1877856261`, composer,
                        12582918, 120
                    )
                    // Weight 1 makes the text column take all the row width left after the 44dp
                    // badge and the 14dp gap.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val textColumnPolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode3 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                    val materializeModifier3 = ZIndexModifierKt.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, textColumnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope3, setLocals)
                    Updater.init_impl(composer, hashCode3, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    Updater.set_impl(composer, materializeModifier3, setModifier)
                    val displayName = video.displayName
                    val titleMedium = (composer.consume(local) as `MaterialTheme$Values`).typography.titleMedium
                    // The video's display name is drawn bold in titleMedium style, with fixed
                    // limits passed for long names.
                    TextKt.Text_Nvy7gAk(
                        displayName, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, titleMedium, composer, 1572864, 24960, 110526
                    )
                    // The details line joins the two preformatted values with a bullet between
                    // spaces. For example, durationFormatted "3:15" and sizeFormatted "12 MB" give
                    // "3:15 • 12 MB".
                    val details = "${video.durationFormatted} \u2022 ${video.sizeFormatted}"
                    val bodySmall = (composer.consume(local) as `MaterialTheme$Values`).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        details, null,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.outline, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066
                    )
                    // The first end closes the text column and the second closes the header row;
                    // the outer column stays open.
                    composer.end(true)
                    composer.end(true)
                    // A divider with 4dp of padding separates the header from the action items.
                    CardKt.HorizontalDivider_9IZ8Weo(
                        OffsetKt.`padding_VpY3zN4$default`(0.0f, 4.0f, 1, companion),
                        0.0f, 0L, composer, 6, 6
                    )
                    // The five action items are all drawn through YouScreen's ActionSheetItem,
                    // each with its own icon, label and remembered click handler.
                    val screen = YouScreen.INSTANCE
                    val playIcon = LazyDslKt.getPlayArrow()
                    val playLabel = Dimension.stringResource(R.string.play, composer)
                    // The play handler captures video, context and sheetState, and is rebuilt when
                    // the video or context changes.
                    val playChanged = composer.changed(video) or composer.changedInstance(context)
                    var onPlay = composer.rememberedValue()
                    if (playChanged || onPlay === policy) {
                        onPlay = `YouScreen$$ExternalSyntheticLambda29`(video, context, sheetState, 0)
                        composer.updateRememberedValue(onPlay)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608, 24, 0L, composer, null, playIcon, playLabel,
                        onPlay as Function0<*>
                    )
                    val playlistIcon = BackHandlerKt.getPlaylistPlay()
                    val playlistLabel = Dimension.stringResource(R.string.add_to_playlist, composer)
                    // The add-to-playlist handler depends only on video for rebuilding. sheetState
                    // and addToPlaylistState are fixed captured objects.
                    val playlistChanged = composer.changed(video)
                    var onAddToPlaylist = composer.rememberedValue()
                    if (playlistChanged || onAddToPlaylist === policy) {
                        onAddToPlaylist = `YouScreen$$ExternalSyntheticLambda30`(video, sheetState, addToPlaylistState, 0)
                        composer.updateRememberedValue(onAddToPlaylist)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608, 24, 0L, composer, null, playlistIcon, playlistLabel,
                        onAddToPlaylist as Function0<*>
                    )
                    val infoIcon = BackHandlerKt.getInfo()
                    val infoLabel = Dimension.stringResource(R.string.info, composer)
                    val infoChanged = composer.changed(video)
                    var onInfo = composer.rememberedValue()
                    if (infoChanged || onInfo === policy) {
                        // The info handler uses the same lambda type as add-to-playlist, with
                        // index 1 and infoState in place of addToPlaylistState.
                        onInfo = `YouScreen$$ExternalSyntheticLambda30`(video, sheetState, infoState, 1)
                        composer.updateRememberedValue(onInfo)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608, 24, 0L, composer, null, infoIcon, infoLabel,
                        onInfo as Function0<*>
                    )
                    val shareIcon = OpenDocumentTreeContract.getShare()
                    val shareLabel = Dimension.stringResource(R.string.generic_share, composer)
                    val shareChanged = composer.changed(video) or composer.changedInstance(context)
                    var onShare = composer.rememberedValue()
                    if (shareChanged || onShare === policy) {
                        // The share handler uses the same lambda type and inputs as play, and only
                        // the trailing 2 tells them apart.
                        onShare = `YouScreen$$ExternalSyntheticLambda29`(video, context, sheetState, 2)
                        composer.updateRememberedValue(onShare)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608, 24, 0L, composer, null, shareIcon, shareLabel,
                        onShare as Function0<*>
                    )
                    val deleteIcon = NoClass.getDelete()
                    val removeLabel = Dimension.stringResource(R.string.remove, composer)
                    // The remove item is the only one drawn in the theme's error colour, and it
                    // passes a different flag value from the others.
                    val errorColor = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.error
                    // The remove handler captures removeTargetState, sheetState and
                    // removeConfirmState but not video. It is rebuilt only when removeTargetState
                    // changes.
                    val removeChanged = composer.changed(removeTargetState)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === policy) {
                        onRemove = `YouScreen$$ExternalSyntheticLambda33`(
                            removeTargetState, sheetState, removeConfirmState, 0
                        )
                        composer.updateRememberedValue(onRemove)
                    }
                    screen.ActionSheetItem_yrwZFoE(
                        196608, 8, errorColor, composer, null, deleteIcon, removeLabel,
                        onRemove as Function0<*>
                    )
                    // Closes the outer column of the action sheet.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // The media-info buttons are drawn by a separate method that reads its own slot
            // layout.
            6 -> return invokeMediaInfoActivityLambda(p1, p2, p3)
            else -> {
                val header = this.slot0 as Function2<Any?, Any?, Any?>
                val listState = this.slot1 as LazyListState
                val items = this.slot6 as ImmutableList<*>
                val onItemClick = this.slot2 as Function2<*, *, *>
                val itemContent = this.slot3 as Function5<*, *, *, *, *, *>
                val onItemSelect = this.slot4 as Function3<*, *, *, *>
                val onItemRemove = this.slot5 as Function2<*, *, *>
                // In this branch p1 is an onBack callback supplied by the caller when the content
                // is invoked, rather than a value stored in a slot.
                val onBack = p1 as Function0<*>
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // If the caller did not report onBack's state (mask 6 clear), it is compared here,
                // recording 4 for a new instance and 2 otherwise. For example, p3 = 0 with a new
                // onBack becomes changed = 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(onBack)) 4 else 2)
                }
                // The changed-flag test, including the onBack bits from above, decides whether the
                // header and list are rebuilt or skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        `Alignment$Companion`.Start, composer, 0
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer, currentCompositionLocalScope,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The header is drawn first in the column, so it sits above the list. It
                    // receives the composer and 0 as its changed flags.
                    header.invoke(composer, 0)
                    // The list has 16dp horizontal and 4dp vertical content padding and 6dp
                    // spacing between items.
                    val contentPadding = PaddingValuesImpl(16.0f, 4.0f, 16.0f, 4.0f)
                    val verticalArrangement = `Arrangement$SpacedAligned`(
                        6.0f, true,
                        `ScrollState$$ExternalSyntheticLambda3`(2)
                    )
                    // The list content is rebuilt when items, any of the four item callbacks, or
                    // onBack changed. (changed and 0xe) == 4 is true exactly when 4 was recorded
                    // above. For example, changed = 4 gives 4, so a new onBack rebuilds the
                    // content.
                    val contentChanged = composer.changedInstance(items) or composer.changed(onItemClick) or
                        composer.changed(itemContent) or ((changed and 0xe) == 4) or
                        composer.changed(onItemSelect) or composer.changed(onItemRemove)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === policy) {
                        content = `YouScreen$$ExternalSyntheticLambda86`(
                            items, onItemClick, itemContent, onBack,
                            onItemSelect, onItemRemove, 9
                        )
                        composer.updateRememberedValue(content)
                    }
                    // The LazyColumn is given no modifier and is driven by listState, so the
                    // caller controls its scroll position.
                    LazyDslKt.LazyColumn(
                        null, listState, contentPadding, verticalArrangement, null, null, false, null,
                        content as Function1<*, *>, composer, 24960, 489
                    )
                    // Closes the column that holds the header and the list.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Draws two filled tonal icon buttons in a row for the classId 6 variant. It reads
     * mediaInfoState, scope and actionState from slot0..slot2, resultState from slot3,
     * loadingState from slot4, errorState from slot5 and activity from slot6. Its guard depends on
     * reading loadingState, errorState and mediaInfoState during composition. Those reads
     * subscribe the scope, so the buttons appear as soon as loading finishes without an error.
     */
    private fun invokeMediaInfoActivityLambda(p1: Any?, p2: Any?, p3: Any?): Any {
        val loadingState = this.slot4 as State<*>
        val errorState = this.slot5 as State<*>
        val mediaInfoState = this.slot0 as MutableState<*>
        val scope = this.slot1 as CoroutineScope
        val activity = this.slot6 as MediaInfoActivity
        val actionState = this.slot2 as MutableState<*>
        val resultState = this.slot3 as MutableState<*>
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // The changed-flag test decides whether the buttons are re-evaluated or skipToGroupEnd
        // keeps the previous result.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Action buttons are shown only once media info has loaded without an error.
            if (!(loadingState.value as Boolean) && (errorState.value as String?) == null &&
                (mediaInfoState.value as String?) != null
            ) {
                // The visible case gets its own replace group, and the else branch gets an empty
                // one under another key. The remembered click lambdas therefore stay tied to the
                // visible case.
                composer.startReplaceGroup(905400726)
                val companion = `Modifier$Companion`.`$$INSTANCE`
                // The row is arranged from the start, aligned to the top, and has 12dp of padding.
                val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 12.0f, 0.0f, 11)
                val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, `Alignment$Companion`.Top, composer, 0)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materializeModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = `ComposeUiNode$Companion`.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, rowPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                Updater.set_impl(
                    composer, currentCompositionLocalScope,
                    `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                )
                Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                // The first click captures scope, activity, mediaInfoState and actionState. It is
                // rebuilt only when the scope or activity instance changes.
                val firstChanged = composer.changedInstance(scope) or composer.changedInstance(activity)
                var firstClick = composer.rememberedValue()
                val policy = `Composer$Companion`.Empty
                if (firstChanged || firstClick === policy) {
                    firstClick = `MainActivity$$ExternalSyntheticLambda5`(
                        scope,
                        activity, mediaInfoState, actionState, 17
                    )
                    composer.updateRememberedValue(firstClick)
                }
                val onFirstClick = firstClick as Function0<*>
                val tone = TonalIconTone.Secondary
                // Both buttons use the Secondary tonal colours from AppThemeKt, and each shows its
                // own fixed icon lambda from MediaInfoActivityKt.
                CardKt.FilledTonalIconButton(
                    1572864, 46, null, AppThemeKt.tonalIconButtonColors(tone, composer),
                    composer, null, null, onFirstClick,
                    `ComposableSingletons$MediaInfoActivityKt`.`_lambda$_1345158869`,
                    false
                )
                // An 8dp spacer separates the two buttons.
                OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
                val secondChanged = composer.changedInstance(scope) or composer.changedInstance(activity)
                var secondClick = composer.rememberedValue()
                if (secondChanged || secondClick === policy) {
                    // The second click captures resultState in addition to the first click's
                    // inputs, with the same two rebuild keys.
                    secondClick = `YouScreen$$ExternalSyntheticLambda12`(
                        scope,
                        activity, mediaInfoState, actionState, resultState, 5
                    )
                    composer.updateRememberedValue(secondClick)
                }
                val onSecondClick = secondClick as Function0<*>
                CardKt.FilledTonalIconButton(
                    1572864, 46, null, AppThemeKt.tonalIconButtonColors(tone, composer),
                    composer, null, null, onSecondClick,
                    `ComposableSingletons$MediaInfoActivityKt`.`lambda$1354106274`,
                    false
                )
                // The first end closes the row node and the second closes the visible-case replace
                // group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(906436684)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
