/*
 * Bundles captured values into a two-argument composable body that takes a composer and change
 * flags, and picks one of three bodies by classId. Variant 0 forwards its captures to
 * Icons.TextFieldPreference. Variant 1 builds a browser top bar whose callbacks are remembered per
 * captured dependency. Any other id draws a scrolling column of radio rows for a list of numbers
 * plus one extra row. The fields carry no fixed type and each branch casts them to what it
 * expects, so the constructor used and the id must match the branch that will run.
 */
package me.zhanghai.compose.preference

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack

import coil.size.Dimension

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.MainActivityLambda8
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.components.BrowserTopBar
import xyz.jalvator.rex.ui.browser.folderlist.FolderListScreenLambda27
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenLambda25
import xyz.jalvator.rex.ui.browser.search.SearchScreenLambda27
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListScreenLambda63
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheetLambda91

class TextFieldPreferenceLambda8 : (Any?, Any?) -> Any? {
    /**
     * Selects the body run by invoke: 0 for the text field preference call, 1 for the top bar, and
     * any other value for the radio list.
     */
    val classId: Int
    /**
     * Each branch of invoke reads these fields with its own meaning; for example, subject is a
     * SelectionManager in variant 1 but a list of numbers in the radio list.
     */
    val subject: Any?
    val source: Any?
    val extra: Any?
    val label: Any?
    val slot: Any?
    val flag: Boolean
    val other: Any?
    val holder: Any?
    val stateC: Any?

    // The text field preference variant; the passed id is ignored and the variant is always 0.
    constructor(
        subject: Any?,
        source: (Any?) -> Any?,
        extra: ComposableLambdaImpl,
        label: (Any?) -> Any?,
        slot: Modifier,
        flag: Boolean,
        other: (Any?, Any?) -> Any?,
        holder: (Any?) -> Any?,
        stateC: ComposableLambdaImpl,
        classId: Int
    ) {
        this.classId = 0
        this.subject = subject
        this.source = source
        this.extra = extra
        this.label = label
        this.slot = slot
        this.flag = flag
        this.other = other
        this.holder = holder
        this.stateC = stateC
    }

    /**
     * Stores every argument as given, including classId, so this constructor feeds variant 1 and
     * the radio list; stateC, slot and other must be MutableState instances.
     */
    constructor(
        subject: Any?,
        flag: Boolean,
        source: Any?,
        label: Any?,
        holder: Any?,
        extra: Any?,
        stateC: MutableState<*>,
        slot: MutableState<*>,
        other: MutableState<*>,
        classId: Int
    ) {
        this.classId = classId
        this.subject = subject
        this.flag = flag
        this.source = source
        this.label = label
        this.holder = holder
        this.extra = extra
        this.stateC = stateC
        this.slot = slot
        this.other = other
    }

    /**
     * composerParam must be a GapComposer, and outside variant 0 changedParam must be an Int
     * holding change flags; every branch returns Unit.
     */
    override fun invoke(composerParam: Any?, changedParam: Any?): Any {
        // Composer.Empty is the value rememberedValue returns when nothing has been stored yet, so
        // each comparison against it below detects the first composition of that remembered slot.
        val composer = Composer.Empty
        val unit = Unit
        when (classId) {
            0 -> {
                // Only the first constructor stores values of the types cast here; fields from the
                // other constructor would fail these casts with ClassCastException.
                val func1 = source as (Any?) -> Any?
                val icon = extra as ComposableLambdaImpl
                val supportingText = label as (Any?) -> Any?
                val modifier = slot as Modifier
                val placeholder = other as (Any?, Any?) -> Any?
                val trailingIcon = holder as (Any?) -> Any?
                val leadingIcon = stateC as ComposableLambdaImpl
                val comp = composerParam as GapComposer
                // The flags passed on are derived from a fixed constant, so changedParam is not
                // read in this branch.
                val outChanged = Updater.updateChangedFlags(817892737)
                // Arguments are forwarded in the order Icons.TextFieldPreference takes them, with
                // flag passed through unchanged.
                Icons.TextFieldPreference(
                    subject,
                    func1,
                    icon,
                    supportingText,
                    modifier,
                    flag,
                    placeholder,
                    trailingIcon,
                    leadingIcon,
                    comp,
                    outChanged
                )
                return unit
            }
            1 -> {
                // Here subject is a SelectionManager, source a NavBackStack, label a
                // CoroutineScope, holder a Context and extra the scroll behaviour, while stateC,
                // slot and other hold states; the names of these locals are kept as they stand.
                val ctx = subject as SelectionManager
                val backStack = source as NavBackStack
                val configuration = label as CoroutineScope
                val localDensity = holder as Context
                val tabIndex = extra as ExitUntilCollapsedScrollBehavior
                val viewModel = stateC as MutableState<*>
                val active: State<*> = slot as MutableState<*>
                val pagerState = other as State<*>
                val comp = composerParam as GapComposer
                val masked = changedParam as Int
                // The low two bits of changedParam decide whether the body runs or the group is
                // skipped: when they equal 2 the first argument is false, so masked = 2 passes
                // (false, 0) and lets the composer skip.
                if (comp.shouldExecute((masked and 3) != 2, (masked and 1))) {
                    // The title comes from the recently_played string resource.
                    val label1 = Dimension.stringResource(R.string.recently_played, comp)
                    val selectedItemsCount = ctx.isInSelectionMode()
                    val selectedItemsCount1 = ctx.getSelectedCount()
                    // The count handed to the top bar is the size of the list held in slot; that
                    // value must be a List.
                    val selectedItemsCount2 = (active.value as List<*>).size
                    // onSort stays null unless the state in other is true and the list in slot is
                    // non-empty.
                    var onSort: (() -> Any?)? = null
                    val onSort1: (() -> Any?)?
                    if (flag) {
                        comp.startReplaceGroup(-1765847757)
                        // The callback is rebuilt only when ctx or backStack changed or nothing
                        // was stored yet; otherwise the instance from the previous composition is
                        // reused and its identity stays stable.
                        val changed = comp.changed(ctx) or comp.changedInstance(backStack)
                        var value = comp.rememberedValue()
                        if (changed || value === composer) {
                            value = VideoListScreenLambda63(ctx, backStack, 1)
                            comp.updateRememberedValue(value)
                        }
                        onSort1 = value as () -> Any?
                        comp.end(false)
                    } else {
                        comp.startReplaceGroup(-1765616808)
                        comp.end(false)
                        onSort1 = null
                    }
                    // Both conditions are needed: a true state with an empty list of size 0 leaves
                    // onSort null and takes the empty group.
                    if ((pagerState.value as Boolean) && (active.value as List<*>).isNotEmpty()) {
                        comp.startReplaceGroup(-1765258943)
                        val changed = comp.changedInstance(configuration) or comp.changedInstance(localDensity)
                        var value = comp.rememberedValue()
                        if (changed || value === composer) {
                            // This callback captures the scope and the Context; changedInstance
                            // keys it by identity, so a new scope or Context replaces it.
                            value = FolderListScreenLambda27(configuration, localDensity, 2)
                            comp.updateRememberedValue(value)
                        }
                        onSort = value as () -> Any?
                        comp.end(false)
                    } else {
                        comp.startReplaceGroup(-1764641672)
                        comp.end(false)
                    }
                    val mediaItems = ctx.isSingleSelection()
                    // These remembers sit outside any conditional group, so they are read in a
                    // fixed order on every composition; adding or reordering one would hand each
                    // call the value stored by another.
                    val changed = comp.changed(ctx)
                    var value = comp.rememberedValue()
                    if (changed || value === composer) {
                        // PlaylistScreenLambda25 is built with ids 23 to 26 in this branch, each
                        // remembered in its own slot and each keyed only on ctx.
                        value = PlaylistScreenLambda25(ctx, 23)
                        comp.updateRememberedValue(value)
                    }
                    val onSave = value as () -> Any?
                    val changedSlot9 = comp.changedInstance(backStack)
                    var currentValue = comp.rememberedValue()
                    if (changedSlot9 || currentValue === composer) {
                        // Keyed on backStack by identity, this is the callback passed to the top
                        // bar as onSelectAll.
                        currentValue = MainActivityLambda8(backStack, 15)
                        comp.updateRememberedValue(currentValue)
                    }
                    val onSelectAll = currentValue as () -> Any?
                    val changedSlot10 = comp.changed(viewModel)
                    var onDismiss = comp.rememberedValue()
                    if (changedSlot10 || onDismiss === composer) {
                        // Keyed with changed on the state held in stateC, so a different state
                        // object rebuilds it.
                        onDismiss = SearchScreenLambda27(viewModel, 16)
                        comp.updateRememberedValue(onDismiss)
                    }
                    val onSearch = onDismiss as () -> Any?
                    val changedSlot11 = comp.changed(ctx)
                    var onSearch1 = comp.rememberedValue()
                    if (changedSlot11 || onSearch1 === composer) {
                        onSearch1 = PlaylistScreenLambda25(ctx, 24)
                        comp.updateRememberedValue(onSearch1)
                    }
                    val onSelectionAction = onSearch1 as () -> Any?
                    val changedSlot12 = comp.changed(ctx)
                    var settingsAction = comp.rememberedValue()
                    if (changedSlot12 || settingsAction === composer) {
                        settingsAction = PlaylistScreenLambda25(ctx, 25)
                        comp.updateRememberedValue(settingsAction)
                    }
                    val onSettings = settingsAction as () -> Any?
                    val changedSlot13 = comp.changed(ctx)
                    var otherSettingsAction = comp.rememberedValue()
                    if (changedSlot13 || otherSettingsAction === composer) {
                        otherSettingsAction = PlaylistScreenLambda25(ctx, 26)
                        comp.updateRememberedValue(otherSettingsAction)
                    }
                    val onSettings1 = otherSettingsAction as () -> Any?
                    BrowserTopBar(
                        label1,
                        selectedItemsCount,
                        selectedItemsCount1,
                        selectedItemsCount2,
                        onSave,
                        null,
                        tabIndex,
                        onSort1,
                        null,
                        null,
                        onSelectAll,
                        onSearch,
                        null,
                        mediaItems,
                        null,
                        null,
                        onSort,
                        onSelectionAction,
                        onSettings,
                        onSettings1,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        comp,
                        100663296,
                        221184,
                        0,
                        267391520
                    )
                } else {
                    // When skipping, no remembered slot is read and the top bar from the previous
                    // composition stays in place.
                    comp.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Here subject is the list of numbers offered, source the label for 0, label the
                // text of the extra row, holder the state of the current value, and flag the
                // checked state of the extra row.
                val preferenceValues = subject as List<*>
                val textFieldValues = source as String
                val unit1 = label as String
                val textValue = holder as MutableState<*>
                val ignored = extra as PlayerPreferences
                val prefValue = stateC as MutableState<*>
                val dialogValueState = slot as MutableState<*>
                val onDismiss = other as MutableState<*>
                val comp = composerParam as GapComposer
                val masked = changedParam as Int
                // Same skip rule as variant 1: when the low two bits of changedParam equal 2, the
                // composer may skip the whole list.
                if (comp.shouldExecute((masked and 3) != 2, (masked and 1))) {
                    // The column fills the width and scrolls vertically, so a long list of values
                    // stays reachable.
                    val modifier = Modifier.fillMaxWidth(1.0f).verticalScroll(rememberScrollState(comp))
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                    val curP = comp.compositeKeyHashCode.hashCode()
                    val localDecoration = comp.currentCompositionLocalScope()
                    val composed = comp.materializeModifier(modifier)
                    val createNode = ComposeUiNode.Constructor
                    // Emits the column node inline: a node is created only while inserting,
                    // otherwise the existing one is reused, and the updates below set its measure
                    // policy, locals, key hash and modifier before any children are composed.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(createNode)
                    } else {
                        comp.useNode()
                    }
                    Updater.set_impl(comp, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(comp, localDecoration, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(comp, curP, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(comp, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(comp, composed, ComposeUiNode.SetModifier)
                    // A replace group wraps the loop so that the number of rows may change between
                    // compositions.
                    comp.startReplaceGroup(-317477694)
                    // -1 stands for the extra entry appended after the given values.
                    val onNegative = preferenceValues + Dimension.listOf(-1)
                    for (item in onNegative) {
                        // Each item must be a Number; for a list [0, 100, 250] the rows are 0,
                        // 100, 250 and -1.
                        val selected = (item as Number).toInt()
                        // A value row is checked when the state's value equals the item, so with a
                        // value of 100 only the 100 row is checked; the extra row uses flag
                        // instead.
                        val selected1 = if (selected != -1) (textValue.value as Number).toInt() == selected else flag
                        // 0 shows the text from source, any other number is formatted as, for
                        // example, "250 ms", and -1 shows the text from label.
                        val text = if (selected != -1) {
                            if (selected != 0) "${selected} ms" else textFieldValues
                        } else {
                            unit1
                        }
                        val modifier = Modifier.fillMaxWidth(1.0f)
                        // The click handler is rebuilt when the item, the value state or the
                        // PlayerPreferences instance changes; remembers inside the loop are
                        // matched by iteration order, so each row keeps its own slot.
                        val changed = comp.changed(selected) or comp.changed(textValue) or comp.changedInstance(ignored)
                        var onClick = comp.rememberedValue()
                        if (changed || onClick === composer) {
                            // The handler receives the row's number, the preferences object and
                            // the four states, so whatever it does on a click can read and write
                            // all of them.
                            onClick = MoreSheetLambda91(
                                selected,
                                ignored,
                                textValue,
                                prefValue,
                                dialogValueState,
                                onDismiss
                            )
                            comp.updateRememberedValue(onClick)
                        }
                        // clickable comes before padding, so the whole padded row, not just its
                        // content, reacts to taps.
                        val modifier2 = modifier
                            .clickable(
                                onClick = onClick as () -> Unit
                            )
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                        // The row places its children from the start and centres them vertically,
                        // so the radio button and the text line up.
                        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, comp, 48)
                        val curP = comp.compositeKeyHashCode.hashCode()
                        val localDecoration = comp.currentCompositionLocalScope()
                        val composed = comp.materializeModifier(modifier2)
                        val createNode = ComposeUiNode.Constructor
                        comp.startReusableNode()
                        if (comp.inserting) {
                            comp.createNode(createNode)
                        } else {
                            comp.useNode()
                        }
                        Updater.set_impl(comp, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(comp, localDecoration, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.init_impl(comp, curP, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(comp, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(comp, composed, ComposeUiNode.SetModifier)
                        // No click handler is given to the button itself, so selection changes
                        // only through the row's clickable.
                        RadioButton(
                            selected1,
                            null,
                            null,
                            false,
                            null,
                            comp,
                            0x30
                        )
                        // The spacer puts 12 dp between the button and its label.
                        Spacer(
                            comp,
                            Modifier.width(12.dp)
                        )
                        // Only the text and the bodyLarge style are set; the other arguments are
                        // passed as null, zero or false.
                        Text(
                            text,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (MaterialTheme.typography.bodyLarge),
                            comp,
                            0,
                            0,
                            131070
                        )
                        // Closes each row's node, pairing with the startReusableNode opened for
                        // that row inside the loop.
                        comp.end(true)
                    }
                    // Closes the loop's replace group and then the column node, in the reverse of
                    // the order they were opened.
                    comp.end(false)
                    comp.end(true)
                } else {
                    // Skipping leaves the rows from the previous composition unchanged, and no
                    // click handler is rebuilt.
                    comp.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
