/*
 * Runs one of two composable bodies from a single Function2 object, with the choice fixed by
 * classId when it is constructed. The first constructor stores the arguments of SortTypeSelector
 * so invoke can call it again with a fresh composer. The second stores state holders of the
 * playlists screen, and invoke then draws either a search bar or a BrowserTopBar, depending on the
 * Boolean in searchActive. Both uses share the same fields with different types, so invoke casts
 * each field back according to classId, and the remembered callbacks must be read from the
 * composer in the same order on every run.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation3.runtime.NavBackStack
import androidx.room.TransactorKt

import coil.ImageLoaders

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.MathKt

import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt
import xyz.jalvator.rex.ui.browser.components.SelectionOverflowAction
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerLambda32
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda18
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda24
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda25
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda5
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Composable lambdas dispatched by classId: 0 restarts SortTypeSelector, 1 draws the playlists top bar.
class SortDialogLambda85 : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 calls SortTypeSelector and any other value builds the
     * playlists top bar; each constructor sets it once, so it never changes afterwards.
     */
    private val classId: Int
    /**
     * The slots up to iconsOrFocusRequester hold a SortTypeSelector argument under classId 0 and a
     * screen state or helper under classId 1, as each paired name shows; enabled is the one field
     * with the same type in both, acting as showViewModeToggle or as the switch for the
     * open-selection callback.
     */
    private val descriptionOrSelectionManager: Any?
    private val onSelectionChangeOrBackStack: Any?
    private val optionsOrAutoPlaylistsDialog: Any?
    private val optionIconsOrChangeIconDialog: Any?
    private val enabled: Boolean
    /**
     * Holds the view mode callback under classId 0 and the rename dialog state under classId 1,
     * which the single-selection callback captures.
     */
    private val onViewModeChangeOrRenameDialog: Any?
    private val firstOptionLabelOrSearchActive: Any?
    private val secondOptionLabelOrSearchQuery: Any?
    private val modifierOrPlaylists: Any?
    private val iconsOrFocusRequester: Any?

    constructor(description: String, onSelectionChange: Function1<*, *>, options: List<*>, optionIcons: List<*>, showViewModeToggle: Boolean, onViewModeChange: Function1<*, *>, firstOptionLabel: String, secondOptionLabel: String, modifier: Modifier, icons: List<*>, changed: Int) {
        // Fills every field for the selector branch, in the same order SortTypeSelector later
        // receives them in invoke.
        this.classId = 0
        this.descriptionOrSelectionManager = description
        this.onSelectionChangeOrBackStack = onSelectionChange
        this.optionsOrAutoPlaylistsDialog = options
        this.optionIconsOrChangeIconDialog = optionIcons
        this.enabled = showViewModeToggle
        this.onViewModeChangeOrRenameDialog = onViewModeChange
        this.firstOptionLabelOrSearchActive = firstOptionLabel
        this.secondOptionLabelOrSearchQuery = secondOptionLabel
        this.modifierOrPlaylists = modifier
        this.iconsOrFocusRequester = icons
    }

    constructor(selectionManager: SelectionManager, enabled: Boolean, searchActive: MutableState<*>, searchQuery: MutableState<*>, playlistBackStack: NavBackStack<*>, renameDialogLocal: MutableState<*>, autoPlaylistsDialog: MutableState<*>, changeIconDialogLocal: MutableState<*>, focusRequester: FocusRequester, playlists: MutableState<*>) {
        // Fills the same fields for the top bar branch; playlists lands in modifierOrPlaylists and
        // is later read as a State holding a List.
        this.classId = 1
        this.descriptionOrSelectionManager = selectionManager
        this.enabled = enabled
        this.firstOptionLabelOrSearchActive = searchActive
        this.secondOptionLabelOrSearchQuery = searchQuery
        this.onSelectionChangeOrBackStack = playlistBackStack
        this.onViewModeChangeOrRenameDialog = renameDialogLocal
        this.optionsOrAutoPlaylistsDialog = autoPlaylistsDialog
        this.optionIconsOrChangeIconDialog = changeIconDialogLocal
        this.iconsOrFocusRequester = focusRequester
        this.modifierOrPlaylists = playlists
    }

    /**
     * p1 is cast to GapComposer in both branches, while p2, the changed mask, is read only by the
     * top bar branch; both return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (this.classId) {
            0 -> {
                // Each slot is cast back to the type the first constructor stored, so a mismatch
                // throws ClassCastException here.
                val description = this.descriptionOrSelectionManager as String
                val onSelectionChange = this.onSelectionChangeOrBackStack as Function1<*, *>
                val options = this.optionsOrAutoPlaylistsDialog as List<*>
                val optionIcons = this.optionIconsOrChangeIconDialog as List<*>
                val onViewModeChange = this.onViewModeChangeOrRenameDialog as Function1<*, *>
                val firstOptionLabel = this.firstOptionLabelOrSearchActive as String
                val secondOptionLabel = this.secondOptionLabelOrSearchQuery as String
                val modifier = this.modifierOrPlaylists as Modifier
                val icons = this.iconsOrFocusRequester as List<*>
                val composer = p1 as GapComposer
                // Fixed flags go through updateChangedFlags instead of bits from p2, so every
                // restart passes the same value.
                val updateChangedFlags = Updater.updateChangedFlags(100663297)
                SortDialogKt.SortTypeSelector(description, onSelectionChange, options, optionIcons, this.enabled, onViewModeChange, firstOptionLabel, secondOptionLabel, modifier, icons, composer, updateChangedFlags)
                return unit
            }
            else -> {
                // Casts the slots back to the second constructor's types; playlists was stored as
                // a MutableState and is read through the State interface.
                val selectionManager = this.descriptionOrSelectionManager as SelectionManager
                val searchActive = this.firstOptionLabelOrSearchActive as MutableState<*>
                val searchQuery = this.secondOptionLabelOrSearchQuery as MutableState<*>
                val playlistBackStack = this.onSelectionChangeOrBackStack as NavBackStack<*>
                val renameDialogLocal = this.onViewModeChangeOrRenameDialog as MutableState<*>
                val autoPlaylistsDialog = this.optionsOrAutoPlaylistsDialog as MutableState<*>
                val changeIconDialogLocal = this.optionIconsOrChangeIconDialog as MutableState<*>
                val focusRequester = this.iconsOrFocusRequester as FocusRequester
                val playlists = this.modifierOrPlaylists as State<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows it: changed 2 gives 2 and 3 = 2, so it may skip, while changed 1
                // gives 1 and forces a run. A skip goes to skipToGroupEnd below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // searchActive must hold a Boolean, or this cast fails.
                    val isSearchActive = searchActive.value as Boolean
                    // Composer.Empty marks a remembered slot not yet written, so each cache block
                    // below builds its value on first composition.
                    val empty = Composer.Empty
                    if (isSearchActive) {
                        // Each branch opens its own replace group with a distinct key, so flipping
                        // searchActive swaps the slot contents instead of reusing the other
                        // layout's remembered values.
                        composer.startReplaceGroup(1678965887)
                        // The input field captures the focus requester and both search states;
                        // rememberComposableLambda keeps one lambda instance under its key across
                        // recompositions.
                        val inputField = Expect_jvmKt.rememberComposableLambda(-1651015397, PlaylistScreenLambda24(focusRequester, searchQuery, searchActive, 0), composer)
                        // This handler captures nothing, so it is built once, while the slot is
                        // empty, and never rebuilt.
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange === empty) {
                            onExpandedChange = MiniPlayerLambda32(28)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        // The bar fills the width with 16 horizontal and 8 vertical padding and
                        // corners rounded by 28; searchBarContent supplies its body.
                        SearchBarKt.SearchBar_Y92LkZI(
                            inputField,
                            onExpandedChange as Function1<*, *>,
                            OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f, 8.0f),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28.0f),
                            null,
                            6.0f,
                            null,
                            PlaylistScreenKt.searchBarContent,
                            composer,
                            806882742
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1680611522)
                        // Gathers the title and counts for the top bar; totalCount is the
                        // playlists list size, so 12 playlists with 3 chosen gives selectedCount 3
                        // and totalCount 12.
                        val title = TransactorKt.stringResource(R.string.playlists, composer)
                        val isInSelectionMode = selectionManager.isInSelectionMode
                        val selectedCount = selectionManager.selectedCount
                        val totalCount = (playlists.value as List<*>).size
                        // Stays null unless the selection holds a single item, so the top bar gets
                        // no such callback otherwise.
                        var onSingleSelectionClick: Function0<*>? = null
                        val onOpenSelection: Function0<*>?
                        if (this.enabled) {
                            // With enabled false the open-selection callback is null; the empty
                            // group there keeps the group layout parallel between the two
                            // branches.
                            composer.startReplaceGroup(1680872232)
                            // Kotlin's or evaluates every operand, so all four changed checks run
                            // and each consumes its own slot; a short-circuit || would stop after
                            // a true result and misalign the slots that follow.
                            val invalid = composer.changed(searchActive) or composer.changed(searchQuery) or
                                composer.changed(selectionManager) or composer.changedInstance(playlistBackStack)
                            var remembered = composer.rememberedValue()
                            // Rebuilt when any captured value changed, or on first composition
                            // while the slot still holds the empty sentinel.
                            if (invalid || remembered === empty) {
                                val lambda = PlaylistScreenLambda18(selectionManager, playlistBackStack, searchActive, searchQuery, 1)
                                composer.updateRememberedValue(lambda)
                                remembered = lambda
                            }
                            onOpenSelection = remembered as Function0<*>
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1681241565)
                            composer.end(false)
                            onOpenSelection = null
                        }
                        // The flag is passed to the top bar and also decides whether the
                        // single-selection callback is built.
                        val isSingleSelection = selectionManager.isSingleSelection
                        if (selectionManager.isSingleSelection) {
                            composer.startReplaceGroup(1681631205)
                            // This callback captures the rename dialog state and is rebuilt only
                            // when that state object changes.
                            val renameChanged = composer.changed(renameDialogLocal)
                            var remembered = composer.rememberedValue()
                            if (renameChanged || remembered === empty) {
                                remembered = SearchScreenLambda5(renameDialogLocal, 5)
                                composer.updateRememberedValue(remembered)
                            }
                            onSingleSelectionClick = remembered as Function0<*>
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1681695901)
                            composer.end(false)
                        }
                        // The overflow menu gets one action, the auto playlists entry, with an
                        // icon, a localized label and a cached click handler that captures the
                        // auto playlists dialog state.
                        val autoAwesome: ImageVector = MathKt.getAutoAwesome()
                        val autoPlaylistsLabel = TransactorKt.stringResource(R.string.auto_playlists, composer)
                        // From here each callback has its own remembered slot, read in a fixed
                        // order on every composition; moving or removing one block would hand the
                        // blocks after it lambdas cached for other slots.
                        val autoDialogChanged = composer.changed(autoPlaylistsDialog)
                        var rememberedAuto = composer.rememberedValue()
                        if (autoDialogChanged || rememberedAuto === empty) {
                            rememberedAuto = SearchScreenLambda5(autoPlaylistsDialog, 6)
                            composer.updateRememberedValue(rememberedAuto)
                        }
                        val onAutoPlaylistsClick = rememberedAuto as Function0<*>
                        val actions = ImageLoaders.listOf(SelectionOverflowAction(autoAwesome, autoPlaylistsLabel, onAutoPlaylistsClick))
                        // Four blocks key on selectionManager alone, each building a different
                        // PlaylistScreenLambda25 case (21, 22, 0, 20) in its own slot.
                        val managerChanged = composer.changed(selectionManager)
                        var rememberedBack = composer.rememberedValue()
                        if (managerChanged || rememberedBack === empty) {
                            rememberedBack = PlaylistScreenLambda25(selectionManager, 21)
                            composer.updateRememberedValue(rememberedBack)
                        }
                        val onSelectionBack = rememberedBack as Function0<*>
                        val searchChanged = composer.changed(searchActive)
                        var rememberedSearch = composer.rememberedValue()
                        if (searchChanged || rememberedSearch === empty) {
                            rememberedSearch = SearchScreenLambda5(searchActive, 7)
                            composer.updateRememberedValue(rememberedSearch)
                        }
                        val onSearchClick = rememberedSearch as Function0<*>
                        // changedInstance compares the back stack by reference, so a new stack
                        // object rebuilds the callback even with equal entries.
                        val stackChanged = composer.changedInstance(playlistBackStack)
                        var rememberedStack = composer.rememberedValue()
                        if (stackChanged || rememberedStack === empty) {
                            rememberedStack = MainActivityLambda8(playlistBackStack, 14)
                            composer.updateRememberedValue(rememberedStack)
                        }
                        val onBackStackClick = rememberedStack as Function0<*>
                        val iconDialogChanged = composer.changed(changeIconDialogLocal)
                        var rememberedIcon = composer.rememberedValue()
                        if (iconDialogChanged || rememberedIcon === empty) {
                            rememberedIcon = SearchScreenLambda5(changeIconDialogLocal, 8)
                            composer.updateRememberedValue(rememberedIcon)
                        }
                        val onChangeIconClick = rememberedIcon as Function0<*>
                        val selectAllChanged = composer.changed(selectionManager)
                        var rememberedSelectAll = composer.rememberedValue()
                        if (selectAllChanged || rememberedSelectAll === empty) {
                            rememberedSelectAll = PlaylistScreenLambda25(selectionManager, 22)
                            composer.updateRememberedValue(rememberedSelectAll)
                        }
                        val onSelectAll = rememberedSelectAll as Function0<*>
                        val invertChanged = composer.changed(selectionManager)
                        var rememberedInvert = composer.rememberedValue()
                        if (invertChanged || rememberedInvert === empty) {
                            rememberedInvert = PlaylistScreenLambda25(selectionManager, 0)
                            composer.updateRememberedValue(rememberedInvert)
                        }
                        val onInvertSelection = rememberedInvert as Function0<*>
                        val clearChanged = composer.changed(selectionManager)
                        var rememberedClear = composer.rememberedValue()
                        if (clearChanged || rememberedClear === empty) {
                            rememberedClear = PlaylistScreenLambda25(selectionManager, 20)
                            composer.updateRememberedValue(rememberedClear)
                        }
                        // Arguments are positional, so each cached callback must stay where
                        // BrowserTopBar expects it; the nulls leave those parameters empty and the
                        // trailing integers are fixed flags for the call.
                        BrowserTopBarKt.BrowserTopBar(title, isInSelectionMode, selectedCount, totalCount, onSelectionBack, null,
                            onOpenSelection, null, onSearchClick, onBackStackClick, onChangeIconClick, onSingleSelectionClick, isSingleSelection, null,
                            null, null, onSelectAll, onInvertSelection, rememberedClear as Function0<*>, null, actions, null, false, false,
                            false, composer, 0, 0, 0, 132702368)
                        composer.end(false)
                    }
                } else {
                    // Skipping keeps the last search bar or top bar and reads no state.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
