/*
 * Routes one `Function2` call to one of five composable bodies, chosen by `classId`, which each
 * constructor fixes: 0 calls `Icons.TwoTargetPreference`, 1 calls `AddToPlaylistDialog`, 2 calls
 * `VerticalSlider`, 3 builds a timer panel inline, and any other value calls
 * `PlayerButtonChip_M8YrEPQ`. Each constructor packs its arguments into the shared slots `first`,
 * `second`, `fifth`, `sixth`, `flag` and `intArg`, and `invoke` casts them back, so what a slot
 * holds depends entirely on `classId`. The caller passes the composer as p0. Only branch 3 reads
 * p1, as changed flags; the other branches ignore it.
 */
package me.zhanghai.compose.preference

import android.text.format.DateUtils
import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.`PagerKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.database.dao.`HybridMediaDao_Impl$$ExternalSyntheticLambda3`
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.presentation.components.SliderItemKt
import xyz.jalvator.rex.presentation.crash.`CrashActivity$$ExternalSyntheticOutline0`
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.sheets.`MarkAsBottomSheetKt$$ExternalSyntheticLambda2`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda42`
import xyz.jalvator.rex.ui.player.controls.components.SeekbarKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.`SleepTimerSheetKt$$ExternalSyntheticLambda2`
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.ui.theme.SpacingKt

/**
 * Composable lambda shared by several call sites; [classId] selects which body runs.
 */
public class TwoTargetPreferenceLambda1 : Function2<Any?, Any?, Any> {

    /**
     * Shared boolean. In branch 3 it switches the panel between a running countdown (true) and
     * minute selection (false), and it is captured by every remembered callback there.
     */
    @JvmField
    val flag: Boolean

    /**
     * Generic slots for the constructor arguments. Their types differ per `classId`; for example,
     * `first` is a `ComposableLambdaImpl` in case 0, a `List` in cases 1 and 3, a `ClosedRange` in
     * case 2 and a `PlayerButton` in case 4.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    @JvmField
    val intArg: Int

    /**
     * Fixed by the constructor that ran, 0 to 4, and never changed. `invoke` relies on it to know
     * how to cast the slots, so a slot filled by one constructor must only be read by the matching
     * branch.
     */
    @JvmField
    val classId: Int

    /**
     * Case 0: `first` holds the content lambda, `second` the modifier, `fifth` the `Function2` and
     * `sixth` the `Function0`. `intArg` carries the changed flags for the re-call.
     */
    public constructor(impl: ComposableLambdaImpl, modifier: Modifier, flag: Boolean, function: Function2<*, *, *>, secondFunction: Function0<*>, intArg: Int) {
        this.classId = 0
        this.first = impl
        this.second = modifier
        this.flag = flag
        this.fifth = function
        this.sixth = secondFunction
        this.intArg = intArg
    }

    /**
     * Unchecked casts are sound only because each branch reads the slots exactly as its
     * constructor filled them. Every branch returns `Unit`.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p0: Any?, p1: Any?): Any {
        when (this.classId) {
            0 -> {
                val composer: GapComposer = p0 as GapComposer
                val sixth: Function0<*> = this.sixth as Function0<*>
                // ORing 1 into `intArg` sets the lowest changed bit before
                // `Updater.updateChangedFlags`, which in Compose restart lambdas forces the target
                // to recompose rather than skip.
                Icons.TwoTargetPreference(this.first as ComposableLambdaImpl, this.second as Modifier, this.flag, this.fifth as Function2<*, *, *>, sixth, composer, Updater.updateChangedFlags(this.intArg or 1))
                return Unit
            }
            1 -> {
                val composer: GapComposer = p0 as GapComposer
                val sixth: Function0<*> = this.sixth as Function0<*>
                // The argument order differs from the slot order: `sixth` goes before `fifth`
                // here, matching how the case 1 constructor stored the two `Function0` values.
                SortDialogKt.AddToPlaylistDialog(this.flag, this.first as List<*>, sixth, this.fifth as Function0<*>, this.second as Modifier, composer, Updater.updateChangedFlags(this.intArg or 1))
                return Unit
            }
            2 -> {
                val composer: GapComposer = p0 as GapComposer
                // Here `intArg` is a plain value passed as the slider's first argument, not a
                // flags word. The flags passed are just 1.
                SeekbarKt.VerticalSlider(this.intArg, this.first as ClosedRange<*>, this.second as Modifier, this.fifth as Int?, this.sixth as ClosedRange<*>, this.flag, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                // Case 3 unpacks `list` (chip items), `state` (the selected minute count),
                // `timerAction` (a one-argument callback) and `onDismiss`. All four feed the
                // remembered callbacks below.
                val list: List<*> = this.first as List<*>
                val state: ParcelableSnapshotMutableIntState = this.second as ParcelableSnapshotMutableIntState
                val timerAction: Function1<*, *> = this.fifth as Function1<*, *>
                val onDismiss: Function0<Unit> = this.sixth as Function0<Unit>
                val composer: GapComposer = p0 as GapComposer
                val changedFlags: Int = p1 as Int
                // The body runs unless the low two bits of `changedFlags` equal 2 and the composer
                // allows skipping. When it skips, `skipToGroupEnd` keeps the previous output.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val scrollState = ImageKt.rememberScrollState(composer)
                    val companion = Modifier.Companion
                    // The outer column scrolls vertically and gets 8 of vertical padding.
                    val modifier: Modifier = OffsetKt.`padding_VpY3zN4$default`(0f, 8f, 1, ImageKt.`verticalScroll$default`(companion, scrollState, false, 14))
                    // Children of the outer column are spaced 6 apart and start-aligned.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(6f, true, `ScrollState$$ExternalSyntheticLambda3`(3)), Alignment.Companion.Start, composer, 6)
                    val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // Every `startReusableNode` here is paired with a later `end(true)`, in nested
                    // order: outer column, then the inner column (closed at 172), the first row
                    // (215) and the button row (271), and finally the outer column (272).
                    // Reordering these ends would corrupt the slot table.
                    composer.startReusableNode()
                    // `inserting` is true on first composition, when a new layout node must be
                    // created. On recomposition, the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Each `set_impl` pushes the measure policy, composition locals and modifier
                    // onto the current node. The updates are applied only when the values differ
                    // from what was set before.
                    Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    val modifier2: Modifier = `CrashActivity$$ExternalSyntheticOutline0`.m(16f, 0f, 2, composer, SizeKt.fillMaxWidth(companion, 1f))
                    // The inner column centres the title and the value text horizontally.
                    val columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.CenterHorizontally, composer, 48)
                    val compositeKeyHash2: Int = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
                    val materialized2: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy2, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope2, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(compositeKeyHash2, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized2, setModifier)
                    // Read once and used for the title, the value text, every remember key and the
                    // choice of action buttons.
                    val flag: Boolean = this.flag
                    val stringResource: String = if (flag) {
                        composer.startReplaceGroup(-1529835959)
                        // When `flag` is set, the title gets " (Remaining)" appended to the
                        // `timer_title` string. This runs inside its own replace group, so the two
                        // branches keep separate slot positions.
                        val stringResource: String = TransactorKt.stringResource(R.string.timer_title, composer) + " (Remaining)"
                        composer.end(false)
                        stringResource
                    } else {
                        `Level$EnumUnboxingLocalUtility`.m(composer, -1529752166, R.string.timer_title, composer, false)
                    }
                    TextKt.Text_Nvy7gAk(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131070)
                    // When running, `intArg` is shown as elapsed seconds through
                    // `DateUtils.formatElapsedTime`. For example, 125 renders as two minutes and
                    // five seconds, and hours appear only from 3600 upward.
                    val formatElapsedTime: String = if (flag) {
                        DateUtils.formatElapsedTime(this.intArg.toLong())
                    } else {
                        // When not running, the current state value is shown with an "m" suffix,
                        // so a state of 30 displays "30m".
                        state.intValue.toString() + "m"
                    }
                    val headlineMedium: TextStyle = MaterialTheme.getTypography(composer).headlineMedium
                    // The value line uses `headlineMedium` in bold, while the title above uses
                    // `bodyMedium`.
                    TextKt.Text_Nvy7gAk(formatElapsedTime, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, headlineMedium, composer, 1572864, 0, 131006)
                    composer.end(true)
                    val modifier3: Modifier = `CrashActivity$$ExternalSyntheticOutline0`.m(16f, 0f, 2, composer, SizeKt.fillMaxWidth(companion, 1f))
                    SpacingKt.getSpacing(composer)
                    // The adjust row spaces its children 12 apart and centres them vertically. Its
                    // three children are the decrement button, the slider and the increment
                    // button.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(12f, true, `ScrollState$$ExternalSyntheticLambda3`(3)), Alignment.Companion.CenterVertically, composer, 48)
                    val compositeKeyHash3: Int = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                    val materialized3: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier3)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope3, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(compositeKeyHash3, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized3, setModifier)
                    // The decrement callback is rebuilt when `state`, `flag` or `timerAction`
                    // changes, or when nothing is remembered yet (`Composer.Empty`). Otherwise the
                    // same instance is reused, so `RepeatingIconButton` receives a stable callback
                    // across recompositions.
                    val decrementChanged: Boolean = composer.changed(state) or composer.changed(flag) or composer.changed(timerAction)
                    var decrementAction: Any? = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (decrementChanged || decrementAction === empty) {
                        // The selector 0 here, versus 1 for the increment callback, distinguishes
                        // the two otherwise identical constructions from the same `state`,
                        // `timerAction` and `flag`.
                        decrementAction = `SleepTimerSheetKt$$ExternalSyntheticLambda2`(0, state, timerAction, flag)
                        composer.updateRememberedValue(decrementAction)
                    }
                    // Both repeating buttons are 40 square and get their content from a lambda on
                    // `ChaptersSheetKt`.
                    SliderItemKt.RepeatingIconButton(decrementAction as Function0<Unit>, SizeKt.size_3ABfNKs(companion, 40f), false, null, 0L, 0L, 0f, ChaptersSheetKt.`lambda$384511224`, composer, 12582960)
                    // The slider displays the integer state as a float. The bounds of 5 to 180
                    // limit where the thumb can be dragged, but the state itself is written only
                    // through the remembered callbacks.
                    val floatValue: Float = state.intValue.toFloat()
                    val rangeTo: ClosedFloatingPointRange<Float> = 5f..180f
                    val rowScope = RowScopeInstance
                    // A weight of 1 makes the slider take all the row width left over after the
                    // two 40-wide buttons.
                    val modifierWeight: Modifier = rowScope.weight(companion, 1f)
                    // Keyed on the same three inputs as the button callbacks, so the value-change
                    // callback always reflects the current `flag` and `timerAction`.
                    val sliderChanged: Boolean = composer.changed(flag) or composer.changed(timerAction) or composer.changed(state)
                    var onValueChange: Any? = composer.rememberedValue()
                    if (sliderChanged || onValueChange === empty) {
                        onValueChange = `PagerKt$$ExternalSyntheticLambda1`(flag, timerAction, state, 5)
                        composer.updateRememberedValue(onValueChange)
                    }
                    SliderKt.Slider(floatValue, onValueChange as Function1<Any?, Unit>, modifierWeight, false, rangeTo, 0, null, null, null, composer, 0, 488)
                    val incrementChanged: Boolean = composer.changed(state) or composer.changed(flag) or composer.changed(timerAction)
                    var incrementAction: Any? = composer.rememberedValue()
                    if (incrementChanged || incrementAction === empty) {
                        incrementAction = `SleepTimerSheetKt$$ExternalSyntheticLambda2`(1, state, timerAction, flag)
                        composer.updateRememberedValue(incrementAction)
                    }
                    SliderItemKt.RepeatingIconButton(incrementAction as Function0<Unit>, SizeKt.size_3ABfNKs(companion, 40f), false, null, 0L, 0L, 0f, ChaptersSheetKt.`_lambda$_1348490961`, composer, 12582960)
                    composer.end(true)
                    val modifier4: Modifier = `CrashActivity$$ExternalSyntheticOutline0`.m(16f, 0f, 2, composer, SizeKt.fillMaxWidth(companion, 1f))
                    SpacingKt.getSpacing(composer)
                    val padding = OffsetKt.`PaddingValues_a9UjIt4$default`(0f, 0f, 12f, 0f, 11)
                    SpacingKt.getSpacing(composer)
                    val horizontalArrangement = Arrangement.SpacedAligned(12f, true, `ScrollState$$ExternalSyntheticLambda3`(3))
                    // The chip row also depends on the list instance itself, via
                    // `changedInstance`. Replacing the list object rebuilds the row content even
                    // if its elements are equal.
                    val rowContentChanged: Boolean = composer.changedInstance(list) or composer.changed(state) or composer.changed(flag) or composer.changed(timerAction)
                    var rowContent: Any? = composer.rememberedValue()
                    if (rowContentChanged || rowContent === empty) {
                        // The items, callback, flag and state are captured so each chip can act on
                        // the shared `state` and `timerAction`.
                        rowContent = `HybridMediaDao_Impl$$ExternalSyntheticLambda3`(list, timerAction, flag, state, 2)
                        composer.updateRememberedValue(rowContent)
                    }
                    // The horizontally scrolling row gets 12 of end padding, so the last chip does
                    // not touch the edge, and spaces its chips 12 apart.
                    BackHandlerKt.LazyRow(modifier4, null, padding, horizontalArrangement, null, null, false, null, rowContent as Function1<Any?, Unit>, composer, 0, 490)
                    SpacingKt.getSpacing(composer)
                    // The button row gets 16 of horizontal padding plus 8 of top padding and
                    // spaces its buttons 8 apart.
                    val modifier5: Modifier = OffsetKt.`padding_qDBjuR0$default`(OffsetKt.`padding_VpY3zN4$default`(16f, 0f, 2, companion), 0f, 8f, 0f, 0f, 13)
                    SpacingKt.getSpacing(composer)
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8f, true, `ScrollState$$ExternalSyntheticLambda3`(3)), Alignment.Companion.Top, composer, 0)
                    val compositeKeyHash4: Int = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope4 = composer.currentCompositionLocalScope()
                    val materialized4: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier5)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy2, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope4, setResolvedCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(compositeKeyHash4, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized4, setModifier)
                    // The two branches emit different buttons, so each is wrapped in its own
                    // replace group, ended with `end(false)`. This keeps the remembered slots of
                    // one branch from being reused by the other when `flag` flips.
                    if (flag) {
                        composer.startReplaceGroup(-957823850)
                        // In running mode the first button takes the remaining width and simply
                        // dismisses.
                        CardKt.Button(onDismiss, rowScope.weight(companion, 1f), false, null, null, null, null, null, ChaptersSheetKt.`lambda$1991148666`, composer, 805306368, 508)
                        // The second button's callback captures both `timerAction` and
                        // `onDismiss`, so it is rebuilt when either changes.
                        val stopChanged: Boolean = composer.changed(timerAction) or composer.changed(onDismiss)
                        var stopAction: Any? = composer.rememberedValue()
                        if (stopChanged || stopAction === empty) {
                            stopAction = `MarkAsBottomSheetKt$$ExternalSyntheticLambda2`(timerAction, onDismiss, 19)
                            composer.updateRememberedValue(stopAction)
                        }
                        val stopOnClick: Function0<Unit> = stopAction as Function0<Unit>
                        val buttonContentPadding = ButtonDefaults.ContentPadding
                        // This button is drawn in the theme's `error` and `onError` colours and
                        // sizes to its content, since it has no weight modifier.
                        CardKt.Button(stopOnClick, null, false, null, ButtonDefaults.buttonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).error, MaterialTheme.getColorScheme(composer).onError, 0L, 0L, composer, 12), null, null, null, ChaptersSheetKt.`_lambda$_1876129231`, composer, 805306368, 494)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-957159954)
                        val modifierWeight2: Modifier = rowScope.weight(companion, 1f)
                        // The start callback also captures `state`, so it is rebuilt whenever the
                        // state object changes and always sees the current minute value.
                        val startChanged: Boolean = composer.changed(timerAction) or composer.changed(state) or composer.changed(onDismiss)
                        var startAction: Any? = composer.rememberedValue()
                        if (startChanged || startAction === empty) {
                            startAction = `YouScreen$$ExternalSyntheticLambda42`(timerAction, onDismiss, state, 15)
                            composer.updateRememberedValue(startAction)
                        }
                        CardKt.Button(startAction as Function0<Unit>, modifierWeight2, false, null, null, null, null, null, ChaptersSheetKt.`_lambda$_446483837`, composer, 805306368, 508)
                        // The dismiss button sizes to its content, leaving the weighted start
                        // button the rest of the row.
                        CardKt.Button(onDismiss, null, false, null, null, null, null, null, ChaptersSheetKt.`_lambda$_280675846`, composer, 805306368, 510)
                        composer.end(false)
                    }
                    composer.end(true)
                    // Closes the outer scrolling column, balancing the first `startReusableNode`.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer: GapComposer = p0 as GapComposer
                val sixth: Function0<*> = this.sixth as Function0<*>
                // Case 4 also serves any unexpected `classId`. Its casts assume the `PlayerButton`
                // constructor filled the slots.
                ThemePickerKt.PlayerButtonChip_M8YrEPQ(this.first as PlayerButton, this.flag, sixth, this.second as ImageVector, this.fifth as Color, composer, Updater.updateChangedFlags(this.intArg or 1))
                return Unit
            }
        }
    }

    /**
     * Case 3: stores the chip list, the int state, the mode flag, the one-argument callback, the
     * seconds shown in running mode, and the dismiss callback.
     */
    public constructor(list: List<*>, state: ParcelableSnapshotMutableIntState, flag: Boolean, function: Function1<*, *>, intArg: Int, secondFunction: Function0<*>) {
        this.classId = 3
        this.first = list
        this.second = state
        this.flag = flag
        this.fifth = function
        this.intArg = intArg
        this.sixth = secondFunction
    }

    /**
     * Case 4: the button goes in `first`, the vector in `second`, the colour in `fifth` and the
     * callback in `sixth`. The colour is stored boxed in the `Any?` slot and unboxed by the cast
     * in `invoke`.
     */
    public constructor(button: PlayerButton, flag: Boolean, function: Function0<*>, vector: ImageVector, color: Color, intArg: Int) {
        this.classId = 4
        this.first = button
        this.flag = flag
        this.sixth = function
        this.second = vector
        this.fifth = color
        this.intArg = intArg
    }

    /**
     * Case 1: the first `Function0` argument goes to `sixth` and the second to `fifth`, which
     * `invoke` passes in that same order.
     */
    public constructor(flag: Boolean, list: List<*>, function: Function0<*>, secondFunction: Function0<*>, modifier: Modifier, intArg: Int) {
        this.classId = 1
        this.flag = flag
        this.first = list
        this.sixth = function
        this.fifth = secondFunction
        this.second = modifier
        this.intArg = intArg
    }

    /**
     * Case 2: `intArg` holds the slider's first argument, `fifth` the nullable `Int` and `sixth`
     * the second range.
     */
    public constructor(intArg: Int, range: ClosedRange<*>, modifier: Modifier, integer: Int?, secondRange: ClosedRange<*>, flag: Boolean, changedFlags: Int) {
        this.classId = 2
        this.intArg = intArg
        this.first = range
        this.second = modifier
        this.fifth = integer
        this.sixth = secondRange
        this.flag = flag
    }
}
