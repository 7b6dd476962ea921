/*
 * Serves as the restart callback for seven composable calls, chosen by the classId each
 * constructor fixes: SliderImpl, ContextMenuItem, CheckboxImpl, TooltipPopup, BasicPreference,
 * trackScrollForFabVisibility and QualityCard. Each constructor spreads its arguments over the
 * same generic slots plus enabled. invoke casts those slots back to the types that constructor
 * took and calls the target with a GapComposer. Every branch sets the lowest bit of changed before
 * Updater.updateChangedFlags and returns Unit.
 */
package androidx.compose.material3

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.ui.browser.fab.FabScrollHelper
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt

// Recomposition callback shared by several composables; classId picks which one is restarted.
class SliderLambda5 : Function2<Any?, Any?, Any> {
    /**
     * The caller's changed word: every branch sets its lowest bit before updateChangedFlags.
     */
    val changed: Int
    /**
     * Fixed by the constructor used, from 0 to 6. The else branch of invoke handles 6 and any
     * other value.
     */
    val classId: Int
    /**
     * These are generic slots whose meaning depends on classId. There is no captured2 because
     * enabled fills that position. Each branch casts the slots back, so a slot holding the wrong
     * type throws ClassCastException.
     */
    val captured0: Any?
    val captured1: Any?
    val enabled: Boolean
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?

    constructor(impl: ComposableLambdaImpl?, modifier: Modifier?, enabled: Boolean, function: Function2<*, *, *>?, function1: Function2<*, *, *>?, function2: Function0<*>?, changed: Int) {
        // For classId 4, captured4 holds the composable lambda, captured0 the modifier, captured1
        // and captured3 the two two-argument functions, and captured5 the no-argument function.
        this.classId = 4
        this.captured4 = impl
        this.captured0 = modifier
        this.enabled = enabled
        this.captured1 = function
        this.captured3 = function1
        this.captured5 = function2
        this.changed = changed
    }

    /**
     * classId 0 stores the SliderImpl arguments: the modifier in captured0, the state in
     * captured1, the interaction source in captured3, and the two composable lambdas in captured4
     * and captured5.
     */
    constructor(modifier: Modifier?, state: SliderState?, enabled: Boolean, impl: MutableInteractionSourceImpl?, impl1: ComposableLambdaImpl?, impl2: ComposableLambdaImpl?, changed: Int) {
        this.classId = 0
        this.captured0 = modifier
        this.captured1 = state
        this.enabled = enabled
        this.captured3 = impl
        this.captured4 = impl1
        this.captured5 = impl2
        this.changed = changed
    }

    /**
     * For classId 3, the position provider goes in captured0, the tooltip state in captured1 and
     * the coroutine scope in captured3. The MutableState goes in captured5 and the composable
     * lambda in captured4, the reverse of their parameter order.
     */
    constructor(provider: PopupPositionProvider?, impl: TooltipStateImpl?, scope: CoroutineScope?, enabled: Boolean, state: MutableState<*>?, impl1: ComposableLambdaImpl?, changed: Int) {
        this.classId = 3
        this.captured0 = provider
        this.captured1 = impl
        this.captured3 = scope
        this.enabled = enabled
        this.captured5 = state
        this.captured4 = impl1
        this.changed = changed
    }

    /**
     * classId 5 keeps the helper in captured0 so that invoke can call trackScrollForFabVisibility
     * on it.
     */
    constructor(helper: FabScrollHelper?, state: LazyListState?, state1: LazyGridState?, state2: MutableState<*>?, enabled: Boolean, function: Function1<*, *>?, changed: Int) {
        this.classId = 5
        this.captured0 = helper
        this.captured1 = state
        this.captured3 = state1
        this.captured4 = state2
        this.enabled = enabled
        this.captured5 = function
        this.changed = changed
    }

    /**
     * For classId 6, the three strings go to captured1, captured3 and captured4, the function to
     * captured5, and the modifier to captured0.
     */
    constructor(s: String?, s1: String?, s2: String?, enabled: Boolean, function: Function0<*>?, modifier: Modifier?, changed: Int) {
        this.classId = 6
        this.captured1 = s
        this.captured3 = s1
        this.captured4 = s2
        this.enabled = enabled
        this.captured5 = function
        this.captured0 = modifier
        this.changed = changed
    }

    /**
     * For classId 1, the string goes in captured1, the colors in captured3 and the modifier in
     * captured0. The three-argument function goes in captured4 and the no-argument one in
     * captured5.
     */
    constructor(s: String?, enabled: Boolean, colors: ContextMenuColors?, modifier: Modifier?, function: Function3<*, *, *, *>?, function1: Function0<*>?, changed: Int) {
        this.classId = 1
        this.captured1 = s
        this.enabled = enabled
        this.captured3 = colors
        this.captured0 = modifier
        this.captured4 = function
        this.captured5 = function1
        this.changed = changed
    }

    /**
     * For classId 2, the toggle state goes in captured1, the modifier in captured0, the colors in
     * captured3, and the two Stroke values in captured4 and captured5.
     */
    constructor(enabled: Boolean, state: ToggleableState?, modifier: Modifier?, colors: CheckboxColors?, stroke: Stroke?, stroke1: Stroke?, changed: Int) {
        this.classId = 2
        this.enabled = enabled
        this.captured1 = state
        this.captured0 = modifier
        this.captured3 = colors
        this.captured4 = stroke
        this.captured5 = stroke1
        this.changed = changed
    }

    /**
     * The second argument is ignored. In every branch the first must be a GapComposer, or the cast
     * throws.
     */
    override fun invoke(composer: Any?, flags: Any?): Any {
        val unit = Unit
        when (classId) {
            0 -> {
                val modifier = captured0 as Modifier?
                val state = captured1 as SliderState?
                val impl = captured3 as MutableInteractionSourceImpl?
                val impl1 = captured4 as ComposableLambdaImpl?
                val impl2 = captured5 as ComposableLambdaImpl?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                SliderKt.SliderImpl(modifier, state, enabled, impl, impl1, impl2, gapComposer, updateChangedFlags)
                return unit
            }
            1 -> {
                val s = captured1 as String?
                val colors = captured3 as ContextMenuColors?
                val modifier = captured0 as Modifier?
                val function = captured4 as Function3<*, *, *, *>?
                val function1 = captured5 as Function0<*>?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                ContextMenuUiKt.ContextMenuItem(s, enabled, colors, modifier, function, function1, gapComposer, updateChangedFlags)
                return unit
            }
            2 -> {
                val state = captured1 as ToggleableState?
                val modifier = captured0 as Modifier?
                val colors = captured3 as CheckboxColors?
                val stroke = captured4 as Stroke?
                val stroke1 = captured5 as Stroke?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                // CheckboxImpl is reached through CardKt, with enabled passed first, just as the
                // constructor took it.
                CardKt.CheckboxImpl(enabled, state, modifier, colors, stroke, stroke1, gapComposer, updateChangedFlags)
                return unit
            }
            3 -> {
                val provider = captured0 as PopupPositionProvider?
                val impl = captured1 as TooltipStateImpl?
                val scope = captured3 as CoroutineScope?
                val state = captured5 as MutableState<*>?
                val impl1 = captured4 as ComposableLambdaImpl?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                ShapeUtilKt.TooltipPopup(provider, impl, scope, enabled, state, impl1, gapComposer, updateChangedFlags)
                return unit
            }
            4 -> {
                val impl = captured4 as ComposableLambdaImpl?
                val modifier = captured0 as Modifier?
                val function = captured1 as Function2<*, *, *>?
                val function1 = captured3 as Function2<*, *, *>?
                val function2 = captured5 as Function0<*>?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                Icons.BasicPreference(impl, modifier, enabled, function, function1, function2, gapComposer, updateChangedFlags)
                return unit
            }
            5 -> {
                // This is a non-nullable cast, so a null helper throws here instead of being
                // passed along.
                val helper = captured0 as FabScrollHelper
                val state = captured1 as LazyListState?
                val state1 = captured3 as LazyGridState?
                val state2 = captured4 as MutableState<*>?
                val function = captured5 as Function1<*, *>?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                // Unlike the other branches, this calls a member of the captured helper rather
                // than a top-level function.
                helper.trackScrollForFabVisibility(state, state1, state2, enabled, function, gapComposer, updateChangedFlags)
                return unit
            }
            else -> {
                // Reached for classId 6, which only the six-argument string constructor sets, and
                // for any unexpected id.
                val s = captured1 as String?
                val s1 = captured3 as String?
                val s2 = captured4 as String?
                val function = captured5 as Function0<*>?
                val modifier = captured0 as Modifier?
                val gapComposer = composer as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                ChaptersSheetKt.QualityCard(s, s1, s2, enabled, function, modifier, gapComposer, updateChangedFlags)
                return unit
            }
        }
    }
}
