/*
 * Builds four different composable bodies behind one Function2 that takes a composer and a
 * changed-flags int. The four bodies are a title text with position and pointer handlers, a
 * pass-through to Icons.TextFieldPreference, a pass-through to NormalTopBar, and a scrollable
 * radio list of millisecond options. Each constructor fixes classId and stores its arguments in
 * the shared untyped fields. invoke then casts them back using the same mapping, so a constructor
 * and its branch must change together. Branches 0 and 3 cache handlers in the composer's
 * remembered slots and rebuild them only when a compared input changes.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil.ImageLoaders
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.controls.components.sheets.`MoreSheetKt$$ExternalSyntheticLambda88`
import xyz.jalvator.rex.ui.theme.ThemeTransitionState

// Several composable lambdas share this class; classId selects which one runs and how the captured values are read.
class BrowserTopBarLambda5 : Function2<Any?, Any?, Any?> {

    /**
     * Ranges over 0 to 3 and is set only by the constructors; invoke runs the radio-list branch
     * for any value other than 0, 1 or 2.
     */
    public final val classId: Int
    /**
     * Untyped slot holding a CoroutineScope, a Modifier, the item list or the custom label,
     * depending on classId, so every read must cast to what that constructor stored.
     */
    public final val scope: Any?
    public final val hazeState: Any?
    public final val isDragging: Any?
    public final val isRevertingToDefault: Any?
    public final val flag: Boolean
    /**
     * Holds AppearancePreferences, a Function2, a Function3 or PlayerPreferences, depending on
     * classId.
     */
    public final val onValueChangeFinished: Any?
    public final val onValueChange: Any?
    public final val onDismissRequest: Any?
    public final val uiState: Any?

    constructor(
        state: ThemeTransitionState,
        state2: MutableState<*>,
        scope: CoroutineScope,
        state3: MutableState<*>,
        state4: Boolean,
        preferences: AppearancePreferences,
        function: Function0<*>?,
        title: String,
        state5: MutableState<*>,
    ) {
        // In variant 0 the title String is stored in onDismissRequest and the optional back action
        // in onValueChange; branch 0 reads them back from exactly those fields.
        this.classId = 0
        this.hazeState = state
        this.isDragging = state2
        this.scope = scope
        this.isRevertingToDefault = state3
        this.flag = state4
        this.onValueChangeFinished = preferences
        this.onValueChange = function
        this.onDismissRequest = title
        this.uiState = state5
    }

    /**
     * Variant 1 captures the arguments for Icons.TextFieldPreference; flags is not stored, and
     * branch 1 computes its own changed value instead.
     */
    constructor(
        value: Any?,
        function: Function1<*, *>?,
        content: ComposableLambdaImpl?,
        secondFunction: Function1<*, *>?,
        modifier: Modifier?,
        enabled: Boolean,
        composable: Function2<*, *, *>?,
        thirdFunction: Function1<*, *>?,
        secondContent: ComposableLambdaImpl?,
        flags: Int,
    ) {
        this.classId = 1
        this.hazeState = value
        this.isDragging = function
        this.isRevertingToDefault = content
        this.uiState = secondFunction
        this.scope = modifier
        this.flag = enabled
        this.onValueChangeFinished = composable
        this.onValueChange = thirdFunction
        this.onDismissRequest = secondContent
    }

    /**
     * Variant 2 captures NormalTopBar's arguments; branch 2 reads the title from onDismissRequest
     * and the first action from onValueChange.
     */
    constructor(
        title: String,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        fourthAction: Function0<*>?,
        fifthAction: Function0<*>?,
        items: List<*>?,
        itemContent: Function3<*, *, *, *>?,
        enabled: Boolean,
        flags: Int,
    ) {
        this.classId = 2
        this.onDismissRequest = title
        this.onValueChange = firstAction
        this.hazeState = secondAction
        this.isDragging = thirdAction
        this.isRevertingToDefault = fourthAction
        this.uiState = fifthAction
        this.scope = items
        this.onValueChangeFinished = itemContent
        this.flag = enabled
    }

    /**
     * Variant 3 captures the radio-list inputs; values feeds the rows and customSelected becomes
     * flag, which is the custom row's selection.
     */
    constructor(
        values: List<*>,
        customSelected: Boolean,
        zeroLabel: String,
        customLabel: String,
        selectedState: MutableState<*>,
        preferences: PlayerPreferences,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) {
        this.classId = 3
        this.hazeState = values
        this.flag = customSelected
        this.onDismissRequest = zeroLabel
        this.scope = customLabel
        this.isDragging = selectedState
        this.onValueChangeFinished = preferences
        this.isRevertingToDefault = firstState
        this.uiState = secondState
        this.onValueChange = thirdState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that has never been written, and the
        // identity check against it decides when a cached object must be created.
        val empty = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val state = hazeState as ThemeTransitionState
                val state1 = isDragging as MutableState<*>
                val coroutineScope = scope as CoroutineScope
                val state2 = isRevertingToDefault as MutableState<*>
                val preferences = onValueChangeFinished as AppearancePreferences
                val function = onValueChange as Function0<*>?
                val title = onDismissRequest as String
                val state3 = uiState as MutableState<*>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                // When the low two bits of changedFlags equal 2, the first argument is false and
                // the composer may skip the body; in that case skipToGroupEnd keeps what was
                // emitted before.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Once written, this first slot is never replaced, because no input is
                    // compared before reusing it.
                    var positionCallback = composer.rememberedValue()
                    if (positionCallback === empty) {
                        positionCallback = `TooltipKt$$ExternalSyntheticLambda7`(state3, 17)
                        composer.updateRememberedValue(positionCallback)
                    }
                    val modifier: Modifier = Modifier.Companion
                    // The callback receives the title's LayoutCoordinates whenever the title is
                    // placed.
                    val positionedModifier = RulerKt.onGloballyPositioned(
                        modifier,
                        positionCallback as Function1<LayoutCoordinates, Unit>,
                    )
                    // Non-short-circuit `or` makes every comparison run, so each one reads and
                    // writes its own slot in the same order on every composition.
                    val changed: Boolean = composer.changed(null) or composer.changedInstance(state) or
                        composer.changed(state1) or composer.changedInstance(coroutineScope) or
                        composer.changed(state2)
                    val changed2: Boolean = composer.changed(flag) or changed or composer.changedInstance(preferences)
                    var rememberedValue = composer.rememberedValue()
                    // The pointer handler is rebuilt on first composition or when any compared
                    // input, flag or preferences changes, so it never keeps stale captures.
                    if (changed2 || rememberedValue === empty) {
                        rememberedValue = `BrowserTopBarKt$NormalTopBar$1$titleModifier$2$1`(
                            state, state3, coroutineScope, state1, flag, preferences, state2,
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The pointer input is layered on the already-positioned modifier, so the
                    // title gets both the position callback and the pointer handler.
                    val pointerModifier = SuspendingPointerInputFilterKt.pointerInput(
                        positionedModifier,
                        null,
                        rememberedValue as PointerInputEventHandler,
                    )
                    val local = MaterialThemeKt._localMaterialTheme
                    val style: TextStyle
                    // Without a back action the title is larger
                    if (function == null) {
                        // Each style choice has its own replace group, so gaining or losing a back
                        // action replaces the group rather than misreading the other path's slots.
                        composer.startReplaceGroup(-168606295)
                        style = (composer.consume(local) as MaterialTheme.Values).typography.headlineMediumEmphasized
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-168526284)
                        style = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                        composer.end(false)
                    }
                    val weight = FontWeight.ExtraBold
                    // The title is drawn in the theme's primary colour at extra-bold weight.
                    val primary = (composer.consume(local) as MaterialTheme.Values).colorScheme.primary
                    TextKt.Text_Nvy7gAk(
                        title,
                        pointerModifier.then(
                            if (function == null) {
                                // Without a back action the title gets 8 dp of start padding; with
                                // one, the plain Modifier adds nothing.
                                OffsetKt.`padding_qDBjuR0$default`(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14)
                            } else {
                                modifier
                            },
                        ),
                        primary, 0L, weight, null, 0L, null, null, 0L, 2, false, 1, 0, style,
                        composer, 1572864, 24960, 110520,
                    )
                } else {
                    // Keeps the previous title and handlers untouched when the composer allows
                    // skipping.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as GapComposer
                // p2 is ignored in this branch; the flags passed on come only from
                // updateChangedFlags applied to a constant.
                val updateChangedFlags = Updater.updateChangedFlags(817892737)
                // The argument order mirrors the variant 1 constructor's mapping, for example the
                // modifier comes from scope and the enabled flag from flag.
                Icons.TextFieldPreference(
                    hazeState,
                    isDragging as Function1<*, *>?,
                    isRevertingToDefault as ComposableLambdaImpl?,
                    uiState as Function1<*, *>?,
                    scope as Modifier?,
                    flag,
                    onValueChangeFinished as Function2<*, *, *>?,
                    onValueChange as Function1<*, *>?,
                    onDismissRequest as ComposableLambdaImpl?,
                    composer,
                    updateChangedFlags,
                )
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                // As in branch 1, p2 is unused and the changed value is computed from a constant.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // The fields are read back in NormalTopBar's parameter order, for example the item
                // list from scope and the item content from onValueChangeFinished.
                BrowserTopBarKt.NormalTopBar(
                    onDismissRequest as String?,
                    onValueChange as Function0<*>?,
                    hazeState as Function0<*>?,
                    isDragging as Function0<*>?,
                    isRevertingToDefault as Function0<*>?,
                    uiState as Function0<*>?,
                    scope as List<*>?,
                    onValueChangeFinished as Function3<*, *, *, *>?,
                    flag,
                    composer,
                    updateChangedFlags,
                )
                return Unit
            }
            else -> {
                // All casts match the variant 3 constructor, for example the custom label is
                // stored in scope and the third state in onValueChange.
                val values = hazeState as List<*>
                val zeroLabel = onDismissRequest as String
                val customLabel = scope as String
                val selectedState = isDragging as MutableState<*>
                val preferences = onValueChangeFinished as PlayerPreferences
                val firstState = isRevertingToDefault as MutableState<*>
                val secondState = uiState as MutableState<*>
                val thirdState = onValueChange as MutableState<*>
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val companion = Modifier.Companion
                    // The column fills the width and scrolls vertically, with its scroll position
                    // kept across recompositions by rememberScrollState.
                    val columnModifier = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer),
                        false,
                        14,
                    )
                    // Children stack from the top and align to the start edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedColumn = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val columnConstructor = ComposeUiNode.Companion.Constructor
                    // Layout node emission: start a reusable node, create it on first insert or
                    // reuse the existing one, then push the measure policy, locals, key hash and
                    // modifier into it; composer.end(true) at the end closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedColumn, ComposeUiNode.Companion.SetModifier)
                    // A replace group wraps the whole row loop and is closed by end(false) after
                    // the loop.
                    composer.startReplaceGroup(-317477694)
                    // -1 is appended as the custom entry
                    for (number in values + ImageLoaders.listOf(-1)) {
                        // Example: values [0, 100] produces rows for 0, 100 and -1 in that order.
                        val option = (number as Number).toInt()
                        // The custom row takes its selection from flag; preset rows compare
                        // selectedState's value with the option, so a value of 100 marks the 100
                        // row.
                        val selected = if (option == -1) flag else (selectedState.value as Number).toInt() == option
                        // Labels: 0 uses zeroLabel, -1 uses customLabel, and any other option such
                        // as 250 becomes "250 ms".
                        val label = if (option != -1) {
                            if (option != 0) "$option ms" else zeroLabel
                        } else {
                            customLabel
                        }
                        val rowBase = SizeKt.fillMaxWidth(companion, 1.0f)
                        // Remembered slots are positional inside the loop, so each row's handler
                        // sits in the slot for its index and is rebuilt when option, selectedState
                        // or preferences changes.
                        val changedOption = composer.changed(option) or composer.changed(selectedState) or
                            composer.changedInstance(preferences)
                        var onClick = composer.rememberedValue()
                        if (changedOption || onClick === empty) {
                            onClick = `MoreSheetKt$$ExternalSyntheticLambda88`(
                                option, preferences, selectedState, firstState, secondState, thirdState,
                            )
                            composer.updateRememberedValue(onClick)
                        }
                        // The whole row is clickable, with 8 dp of horizontal and 12 dp of
                        // vertical padding applied outside the click area.
                        val rowModifier = OffsetKt.padding_VpY3zN4(
                            ImageKt.`clickable_oSLSa3U$default`(rowBase, false, null, onClick as Function0<*>, 15),
                            8.0f,
                            12.0f,
                        )
                        val vertical = Alignment.Companion.CenterVertically
                        // Row children start at the leading edge and are centred vertically.
                        val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                        val rowHashCode = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalScope()
                        val materializedRow = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        val rowConstructor = ComposeUiNode.Companion.Constructor
                        // The same node emission sequence as the column, this time for a single
                        // row.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, rowLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, rowHashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materializedRow, ComposeUiNode.Companion.SetModifier)
                        // The radio only reflects `selected`; selection changes come through the
                        // row's click handler.
                        CardKt.RadioButton(selected, null, null, false, null, composer, 48)
                        // A 12 dp gap separates the radio from its label.
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        TextKt.Text_Nvy7gAk(
                            label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyLarge,
                            composer, 0, 0, 131070,
                        )
                        // Closes this row's node before the next option begins.
                        composer.end(true)
                    }
                    // Closes the loop's replace group, then the column node opened before it.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
