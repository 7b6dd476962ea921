/*
 * Bundles three Compose UI bodies behind one Function3 object: an expanded button editor, a row of
 * playlist header actions, and a folder list that can also show a loading or empty state. Each
 * constructor fills the same generic fields with different captured values and fixes kind, and
 * invoke later casts those fields back according to kind, so a field only means something together
 * with the constructor that set it. Compose calls invoke with the composer as p2 and change flags
 * as p3. Every branch remembers its callbacks in the composer's slot table, so the order of those
 * remember calls must stay the same on every recomposition.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material.icons.filled.CodeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistDetailViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda27`
import xyz.jalvator.rex.ui.browser.search.`SearchScreen$$ExternalSyntheticLambda41`
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.icons.`RexIconKt$$ExternalSyntheticLambda3`

/**
 * Holds the captured values of three composable lambdas; [kind] selects which body runs.
 */
class CustomButtonScreenLambda12 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once by each constructor: 0 for the button editor, 1 for the playlist actions, 2 for the
     * folder list. Any value other than 0 or 1 runs the folder-list branch.
     */
    @JvmField val kind: Int
    /**
     * Kinds 0 and 2 set this from their firstState parameter and kind 1 from its first parameter.
     * Kind 1 passes it to PlaylistDetailScreen's check and captures it in the button click
     * callbacks.
     */
    @JvmField val firstState: MutableState<*>
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val secondState: MutableState<*>
    /**
     * In kind 0 it goes straight to ButtonExpandedContent. In kind 1, true hides the third icon
     * button and is captured by the play callback. In kind 2, true shows only the progress
     * indicator.
     */
    @JvmField val flag: Boolean
    /**
     * The numbered fields are untyped slots. For example, sixth holds onChange in kind 0,
     * playlistState in kind 1 and secondAction in kind 2, so the casts in invoke must match the
     * constructor that was used.
     */
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?
    @JvmField val tenth: Any?
    @JvmField val eleventh: Any?
    @JvmField val sixth: Any?

    constructor(
        firstState: MutableState<*>,
        manager: SelectionManager,
        items: ArrayList<*>,
        secondState: MutableState<*>,
        flag: Boolean,
        seventh: MutableState<*>,
        scope: CoroutineScope,
        model: PlaylistDetailViewModel,
        context: Context,
        screen: PlaylistDetailScreen,
        playlistState: State<*>,
    ) {
        // The playlist-action constructor stores the manager and items in first and second, the
        // scope, model, context and screen in eighth through eleventh, and playlistState in sixth.
        kind = 1
        this.firstState = firstState
        first = manager
        second = items
        this.secondState = secondState
        this.flag = flag
        this.seventh = seventh
        eighth = scope
        ninth = model
        tenth = context
        eleventh = screen
        sixth = playlistState
    }

    /**
     * Every cast below is unchecked against the generic types. A field built by a constructor for
     * another kind would fail with ClassCastException when it is cast, or later when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        // Composer.Empty is the value rememberedValue returns for a slot that has never been
        // filled. Comparing against it by identity is how each branch knows it must create its
        // callback the first time.
        val empty = Composer.Companion.Empty
        // Each branch returns Unit after either emitting its UI or skipping to the end of its
        // group.
        when (kind) {
            0 -> {
                val primaryText = first as String
                val secondaryText = second as String
                val onChange = sixth as Function1<*, *>
                val seventhState = seventh as MutableState<*>
                val eighthState = eighth as MutableState<*>
                val ninthState = ninth as MutableState<*>
                val tenthState = tenth as MutableState<*>
                val eleventhState = eleventh as MutableState<*>
                // p1 is ignored in this branch. Only the composer and the change flags are used.
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                // The body is emitted only when shouldExecute allows it. For example, with
                // changedFlags = 16, (16 and 0x11) is 16, so the first argument is false; with 17
                // the result is 17, so it is true. When the body is skipped, skipToGroupEnd keeps
                // the UI emitted before.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // Reading each state's value during composition ties this body to those
                    // states, so any change to them recomposes it with fresh text and toggle
                    // values.
                    val firstValue = firstState.value as String
                    val seventhValue = seventhState.value as String
                    val eighthValue = eighthState.value as String
                    val ninthValue = ninthState.value as String
                    val secondValue = secondState.value as Boolean
                    val firstChanged = composer.changed(firstState)
                    // This is the usual remember pattern: read the next slot, and build a new
                    // callback only when the keyed state changed or the slot is still empty. The
                    // callback is then stored back so later recompositions reuse the same
                    // instance.
                    var onFirstChange = composer.rememberedValue()
                    if (firstChanged || onFirstChange === empty) {
                        onFirstChange = `RexIconKt$$ExternalSyntheticLambda3`(firstState, 12)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    val onFirstChangeFunction = onFirstChange as (Any?) -> Unit
                    val secondChanged = composer.changed(secondState)
                    var onSecondChange = composer.rememberedValue()
                    if (secondChanged || onSecondChange === empty) {
                        onSecondChange = `RexIconKt$$ExternalSyntheticLambda3`(secondState, 13)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    val onSecondChangeFunction = onSecondChange as (Any?) -> Unit
                    // The save callback captures the callback, the secondary text and five states.
                    // A change in any of them rebuilds it, so it never keeps a stale reference.
                    // tenthState is captured but is not among the keys.
                    val saveChanged = composer.changed(onChange) or composer.changed(secondaryText) or
                        composer.changed(firstState) or composer.changed(seventhState) or
                        composer.changed(eighthState) or composer.changed(ninthState) or
                        composer.changed(secondState)
                    var onSave = composer.rememberedValue()
                    if (saveChanged || onSave === empty) {
                        onSave = `CustomButtonScreenKt$$ExternalSyntheticLambda9`(
                            onChange, secondaryText, firstState, seventhState,
                            eighthState, ninthState, secondState, tenthState, 1
                        )
                        composer.updateRememberedValue(onSave)
                    }
                    val onSaveFunction = onSave as () -> Unit
                    // This slot has no keys, so the dismiss callback is created on the first
                    // composition only and keeps the tenthState it captured then. The same holds
                    // for the eleventh-state callback below.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = `CustomButtonScreenKt$$ExternalSyntheticLambda7`(tenthState, 20)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val onDismissFunction = onDismiss as () -> Unit
                    var onEleventhChange = composer.rememberedValue()
                    if (onEleventhChange === empty) {
                        onEleventhChange = `RexIconKt$$ExternalSyntheticLambda3`(eleventhState, 14)
                        composer.updateRememberedValue(onEleventhChange)
                    }
                    val onEleventhChangeFunction = onEleventhChange as (Any?) -> Unit
                    // Current values are passed down together with the remembered callbacks. The
                    // last argument, 0, passes no change flags to the callee.
                    FuzzySearch.ButtonExpandedContent(
                        primaryText, secondaryText, flag, firstValue, seventhValue, eighthValue, ninthValue,
                        secondValue, onFirstChangeFunction, onSecondChangeFunction, onSaveFunction,
                        onDismissFunction, onEleventhChangeFunction, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // p1 is ignored here as well. The captured values are cast back from the generic slots
            // in the order the kind-1 constructor stored them.
            1 -> {
                val manager = first as SelectionManager
                val items = second as ArrayList<*>
                val seventhState = seventh as MutableState<*>
                val scope = eighth as CoroutineScope
                val model = ninth as PlaylistDetailViewModel
                val context = tenth as Context
                val screen = eleventh as PlaylistDetailScreen
                val playlistState = sixth as State<*>
                val composer = p2 as GapComposer
                val changedFlags = p3 as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // When PlaylistDetailScreen's check on firstState returns true, this branch
                    // shows only a single icon button.
                    if (PlaylistDetailScreen.`Content$lambda$39`(firstState)) {
                        // Each branch opens a replace group with its own key. This lets the
                        // composer tell which branch was emitted last time and replace the old
                        // content when the branch changes.
                        composer.startReplaceGroup(-1291608796)
                        val changed = composer.changed(firstState)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `SearchScreen$$ExternalSyntheticLambda27`(firstState, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            1572864, 62, null, null, composer, null, null, onClick as () -> Unit,
                            PlaylistScreenKt.`lambda$1200889047`, false
                        )
                        composer.end(false)
                    } else if (!manager.isInSelectionMode && !items.isEmpty()) {
                        composer.startReplaceGroup(-1290943164)
                        val vertical = Alignment.Companion.CenterVertically
                        // The row places its children from the start edge and centres them
                        // vertically.
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        // These steps create a layout node inline. On the first composition
                        // (inserting) the node is created; afterwards the existing node is reused
                        // and only changed properties are applied. The node must be closed with
                        // end(true) before the surrounding replace group is closed.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val companion = Modifier.Companion
                        val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // Row layout node
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                        // The second state is the key for this button's click callback, so a new
                        // state instance produces a new callback.
                        val secondChanged = composer.changed(secondState)
                        var onSecondClick = composer.rememberedValue()
                        if (secondChanged || onSecondClick === empty) {
                            onSecondClick = `SearchScreen$$ExternalSyntheticLambda27`(secondState, 4)
                            composer.updateRememberedValue(onSecondClick)
                        }
                        CardKt.IconButton(
                            1572864, 62, null, null, composer, null, null, onSecondClick as () -> Unit,
                            PlaylistScreenKt.`lambda$796700522`, false
                        )
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                        // Because && binds tighter than ||, the third button is hidden when the
                        // playlist is non-null and is an M3U playlist, or when flag is true. If
                        // the playlist is null and flag is false, the button is shown.
                        val playlist = playlistState.value as PlaylistEntity?
                        if (playlist != null && playlist.isM3uPlaylist || flag) {
                            composer.startReplaceGroup(-1762887942)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1763378052)
                            val firstChanged = composer.changed(firstState)
                            var onFirstClick = composer.rememberedValue()
                            if (firstChanged || onFirstClick === empty) {
                                onFirstClick = `SearchScreen$$ExternalSyntheticLambda27`(firstState, 5)
                                composer.updateRememberedValue(onFirstClick)
                            }
                            CardKt.IconButton(
                                1572864, 62, null, null, composer, null, null, onFirstClick as () -> Unit,
                                PlaylistScreenKt.`lambda$1785131311`, false
                            )
                            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 4.0f))
                            composer.end(false)
                        }
                        val contentPadding = ButtonDefaults.ContentPadding
                        // The container and content colours for the play button are read from the
                        // current MaterialTheme. So is its large shape.
                        val local = MaterialThemeKt._localMaterialTheme
                        val colors = ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primaryContainer,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                            0L, 0L, composer, 12
                        )
                        val large = (composer.consume(local) as MaterialTheme.Values).shapes.large
                        val paddingModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 20.0f, 0.0f, 11)
                        // changedInstance compares items, scope, model and context by identity.
                        // The other keys use changed. Any single difference rebuilds the play
                        // callback, which captures all eight values.
                        val playChanged = composer.changed(seventhState) or composer.changedInstance(items) or
                            composer.changedInstance(scope) or composer.changedInstance(model) or
                            composer.changedInstance(context) or composer.changed(flag) or
                            composer.changed(screen) or composer.changed(playlistState)
                        var onPlay = composer.rememberedValue()
                        if (playChanged || onPlay === empty) {
                            onPlay = `LuaScriptEditorScreen$$ExternalSyntheticLambda4`(
                                items, scope, context, flag, screen, seventhState, model, playlistState
                            )
                            composer.updateRememberedValue(onPlay)
                        }
                        // The button label is a separately defined composable lambda. The trailing
                        // integers are the call's change and default flags.
                        CardKt.Button(
                            onPlay as () -> Unit, paddingModifier, false, large, colors, null, null, null,
                            PlaylistScreenKt.`_lambda$_1807848360`, composer, 805306416, 484
                        )
                        // end(true) closes the Row node and end(false) closes the -1290943164
                        // replace group. Swapping or dropping either would leave the composer's
                        // group stack unbalanced.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // An empty group is still opened and closed. This keeps the group
                        // structure consistent when this branch replaces a previous one.
                        composer.startReplaceGroup(-1287189963)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // In this branch p1 carries the PaddingValues that are applied to every state of
                // the folder screen.
                val folders = first as List<*>
                val entries = second as List<*>
                val firstSet = seventh as Set<*>
                val firstMap = eighth as Map<*, *>
                val secondSet = ninth as Set<*>
                val secondMap = tenth as Map<*, *>
                val firstAction = eleventh as Function0<*>
                val secondAction = sixth as Function0<*>
                val padding = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changedFlags = p3 as Int
                // If the caller gave no information about the padding (bits 6 are clear), the code
                // adds 4 when the padding changed and 2 when it did not. For example, p3 = 16 with
                // unchanged padding becomes 18, and (18 and 0x13) equals 18, which lets
                // shouldExecute skip the body.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    // Loading takes precedence: while flag is true, the folder lists are not
                    // looked at.
                    if (flag) {
                        composer.startReplaceGroup(-1204415378)
                        // The box fills the available space, applies the padding, and centres the
                        // indicator, which uses all of its default arguments.
                        val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // Box layout node with a loading indicator
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.end(true)
                        composer.end(false)
                    } else if (folders.isEmpty()) {
                        composer.startReplaceGroup(-1204409540)
                        // The 32 padding is added inside the outer padding, and the column centres
                        // its children both vertically and horizontally.
                        val modifier = OffsetKt.padding_3ABfNKs(OffsetKt.padding(SizeKt.FillWholeMaxSize, padding), 32.0f)
                        val columnPolicy = ColumnKt.columnMeasurePolicy(
                            OffsetKt.Center, Alignment.Companion.CenterHorizontally, composer, 54
                        )
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // Column layout node for the empty state
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        // A 40-sized folder icon in onSurfaceVariant, a 16 spacer and a
                        // titleMedium message are stacked above the action button.
                        val vector = CodeKt.`getFolder$1`()
                        val companion = Modifier.Companion
                        val iconModifier = SizeKt.size_3ABfNKs(companion, 40.0f)
                        val local = MaterialThemeKt._localMaterialTheme
                        IconKt.Icon_ww6aTOc_2(
                            vector, null, iconModifier,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            composer, 432, 0
                        )
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        TextKt.Text_Nvy7gAk(
                            Dimension.stringResource(R.string.pref_folders_no_folders, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(local) as MaterialTheme.Values).typography.titleMedium, composer,
                            0, 0, 131070
                        )
                        // The button callback wraps both actions and is rebuilt whenever either
                        // action instance changes.
                        val actionChanged = composer.changed(firstAction) or composer.changed(secondAction)
                        var onAction = composer.rememberedValue()
                        if (actionChanged || onAction === empty) {
                            onAction = `ExclusionFolderPickerKt$$ExternalSyntheticLambda10`(firstAction, secondAction, 0)
                            composer.updateRememberedValue(onAction)
                        }
                        CardKt.TextButton(
                            onAction as () -> Unit, null, false, null, null, null,
                            CodecUtils.`_lambda$_1666386573`, composer, 805306368, 510
                        )
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // The list fills the space inside the padding, and its content padding is
                        // 16 at the start, 8 at the top, 16 at the end and 16 at the bottom.
                        composer.startReplaceGroup(-1204385370)
                        val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, padding)
                        val contentPadding = PaddingValuesImpl(16.0f, 8.0f, 16.0f, 16.0f)
                        // The five collections are compared by identity. So a collection that is
                        // changed in place without being replaced does not rebuild the list
                        // content; only a new instance, or a change to either state, does.
                        val instancesChanged = composer.changedInstance(entries) or composer.changedInstance(firstSet) or
                            composer.changedInstance(firstMap) or composer.changedInstance(secondSet) or
                            composer.changedInstance(secondMap)
                        val withFirstState = instancesChanged or composer.changed(firstState)
                        val withSecondState = withFirstState or composer.changed(secondState)
                        var listContent = composer.rememberedValue()
                        if (withSecondState || listContent === empty) {
                            listContent = `SearchScreen$$ExternalSyntheticLambda41`(
                                entries, firstSet, firstMap, secondSet, secondMap, firstState, secondState
                            )
                            composer.updateRememberedValue(listContent)
                        }
                        // LazyColumn receives the remembered builder and runs it to lay out its
                        // items.
                        LazyDslKt.LazyColumn(
                            modifier, null, contentPadding, null, null, null, false, null,
                            listContent as (Any?) -> Unit, composer, 0, 506
                        )
                        composer.end(false)
                    }
                } else {
                    // Skipping keeps the previously emitted loading, empty or list content
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * The button-editor constructor puts the two strings in first and second and onChange in
     * sixth. The five extra states go into seventh through eleventh, matching the casts in branch
     * 0.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        flag: Boolean,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        onChange: Function1<*, *>,
        seventh: MutableState<*>,
        eighth: MutableState<*>,
        ninth: MutableState<*>,
        tenth: MutableState<*>,
        eleventh: MutableState<*>,
    ) {
        kind = 0
        first = primaryText
        second = secondaryText
        this.flag = flag
        this.firstState = firstState
        this.secondState = secondState
        sixth = onChange
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
        this.tenth = tenth
        this.eleventh = eleventh
    }

    /**
     * The folder-list constructor puts folders and entries in first and second, the two sets and
     * maps alternating in seventh through tenth, and the two actions in eleventh and sixth,
     * matching the casts in the else branch.
     */
    constructor(
        flag: Boolean,
        folders: List<*>,
        entries: List<*>,
        firstSet: Set<*>,
        firstMap: Map<*, *>,
        secondSet: Set<*>,
        secondMap: Map<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
    ) {
        kind = 2
        this.flag = flag
        first = folders
        second = entries
        seventh = firstSet
        eighth = firstMap
        ninth = secondSet
        tenth = secondMap
        this.firstState = firstState
        this.secondState = secondState
        eleventh = firstAction
        sixth = secondAction
    }
}
