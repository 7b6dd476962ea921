/*
 * Replays one of nine composable calls with five captured values and an int flags word; variants 0
 * to 7 each have a branch and any other value takes the last one. Some constructors take the
 * variant explicitly and copy their arguments into first to fifth in order. Others fix the variant
 * themselves and place arguments in slots whose order differs from the parameter list, and invoke
 * casts those slots back for the selected call. Most branches forward flags with the force bit set
 * as the changed mask; variant 5 builds a lazy list body itself, and variant 7 passes flags as an
 * ordinary argument.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.activity.compose.BackHandlerKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`Transition$TransitionAnimationState`
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.layout.`Arrangement$Horizontal`
import androidx.compose.foundation.layout.`Arrangement$Vertical`
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.PopupPositionProvider

import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda9`

import xyz.jalvator.rex.MainActivityListStateModifierFactory
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.ui.player.controls.components.sheets.MoreSheetKt
import xyz.jalvator.rex.ui.preferences.FuzzySearch

/**
 * Composable body holding five captured values and an int; [variant] selects which composable
 * it runs with them.
 */
class YouScreenFiveArgLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 7 pick a branch in invoke; any other value, including the 8 set by the
     * GroupPosition constructor, runs PreferenceItem.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the original call's changed mask in most variants; in variant 7 it is the first
     * argument of SettingsTab, and in variant 5 it is captured into the list content lambda.
     */
    @JvmField
    val flags: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(position: GroupPosition?, s: String?, s1: String?, vector: ImageVector?, function: Function0<*>?,
            flags: Int) {
        // Variant 8 stores the vector in second and the two strings in third and fourth, the order
        // in which the last branch reads them back.
        variant = 8
        first = position
        third = s
        fourth = s1
        second = vector
        fifth = function
        this.flags = flags
    }

    /**
     * Only variant 5 reads changedArg, to decide whether it may skip; the other branches ignore
     * it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val i = variant
        val i1 = flags
        val unit = Unit
        when (i) {
            0 -> {
                val screen = first as YouScreen
                val vector = second as ImageVector?
                val s = third as String?
                val s1 = fourth as String?
                val modifier = fifth as Modifier?
                val composer = composerArg as GapComposer
                // ShelfEmptyCard is a member of YouScreen, so first must hold a non-null YouScreen
                // for this branch.
                screen.ShelfEmptyCard(vector, s, s1, modifier, composer, Updater.updateChangedFlags(i1 or 1))
                return unit
            }
            1 -> {
                // third and fourth are passed uncast as the initial and target values, because
                // their type is set by the transition.
                val transition = first as Transition<*>?
                val state = second as `Transition$TransitionAnimationState`<*, *>?
                val spec = fifth as FiniteAnimationSpec<*>?
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(i1 or 1)
                TransitionKt.UpdateInitialAndTargetValues(transition, state, third, fourth, spec, composer,
                        updateChangedFlags)
                return unit
            }
            2 -> {
                val modifier = fifth as Modifier?
                val horizontal = first as `Arrangement$Horizontal`?
                val vertical = second as `Arrangement$Vertical`?
                val overflow = third as FlowRowOverflow?
                val impl = fourth as ComposableLambdaImpl?
                val composer = composerArg as GapComposer
                OffsetKt.FlowRow(modifier, horizontal, vertical, overflow, impl, composer,
                        Updater.updateChangedFlags(i1 or 1))
                return unit
            }
            3 -> {
                val provider = first as PopupPositionProvider?
                val impl = second as ComposableLambdaImpl?
                val impl1 = third as TooltipStateImpl?
                val modifier = fifth as Modifier?
                val impl2 = fourth as ComposableLambdaImpl?
                val composer = composerArg as GapComposer
                ShapeUtilKt.BasicTooltipBox(provider, impl, impl1, modifier, impl2, composer,
                        Updater.updateChangedFlags(i1 or 1))
                return unit
            }
            4 -> {
                // This cast is non-null, so a null first throws here. The force bit is set after
                // updateChangedFlags rather than before as in the other branches, and the four
                // remaining slots become the lambda's four arguments.
                val impl = first as ComposableLambdaImpl
                val composer = composerArg as GapComposer
                val i2 = Updater.updateChangedFlags(i1) or 1
                impl.invoke(second, third, fourth, fifth, composer, i2)
                return unit
            }
            5 -> {
                val list = first as List<*>?
                val function = second as Function5<*, *, *, *, *, *>?
                val function1 = fourth as Function1<*, *>?
                val state = fifth as MutableState<*>?
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                // Like the other composable bodies, this one skips only when the low two changed
                // bits equal 2 and the composer permits skipping.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The list state is remembered across recompositions, starting at item 0 with
                    // offset 0. It is shared with the modifier factory, so both see the same
                    // scroll position.
                    val listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 3)
                    val modifier = SizeKt.fillMaxWidth(`Modifier$Companion`.`$$INSTANCE`, 1.0f)
                    val lambda = MainActivityListStateModifierFactory(listState)
                    // ComposedModifier defers building its modifier until it is materialized in
                    // composition, where the factory uses listState.
                    val modifier1 = modifier.then(ComposedModifier(lambda))
                    // changedInstance compares the list and the third value by identity, while
                    // changed compares the lambdas and state by equality; any true result
                    // invalidates the remembered content lambda.
                    val changedAny = composer.changedInstance(list) or composer.changed(function)
                    val value = third
                    val invalid = changedAny or composer.changedInstance(value) or composer.changed(function1) or
                            composer.changed(state)
                    var remembered = composer.rememberedValue()
                    // Empty marks that nothing is remembered yet, as on first composition. In that
                    // case the lambda is built and stored even when invalid is false.
                    if (invalid || remembered === `Composer$Companion`.Empty) {
                        // The content lambda captures list, function, third, function1, state and
                        // flags, and is rebuilt only when the check above finds a tracked input
                        // changed.
                        val lambda1 = `ListPreferenceKt$$ExternalSyntheticLambda9`(list, function, value, function1,
                                state, flags)
                        composer.updateRememberedValue(lambda1)
                        remembered = lambda1
                    }
                    BackHandlerKt.LazyColumn(modifier1, listState, null, null, null, null, false, null,
                            remembered as Function1<*, *>?, composer, 0, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val function = first as Function0<*>?
                val function1 = second as Function2<*, *, *>?
                val impl = third as ComposableLambdaImpl?
                val modifier = fifth as Modifier?
                val impl1 = fourth as ComposableLambdaImpl?
                val composer = composerArg as GapComposer
                Icons.PreferenceAlertDialog(function, function1, impl, modifier, impl1, composer,
                        Updater.updateChangedFlags(i1 or 1))
                return unit
            }
            7 -> {
                val function = first as Function1<*, *>?
                val function1 = second as Function0<*>?
                val function2 = third as Function0<*>?
                val function3 = fourth as Function0<*>?
                val function4 = fifth as Function1<*, *>?
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(1)
                // Variant 7 passes flags as the first SettingsTab argument and builds the changed
                // mask from the constant 1.
                MoreSheetKt.SettingsTab(flags, function, function1, function2, function3, function4, composer,
                        updateChangedFlags)
                return unit
            }
            else -> {
                val position = first as GroupPosition?
                val s = third as String?
                val s1 = fourth as String?
                val vector = second as ImageVector?
                val function = fifth as Function0<*>?
                val composer = composerArg as GapComposer
                FuzzySearch.PreferenceItem(position, s, s1, vector, function, composer,
                        Updater.updateChangedFlags(i1 or 1))
                return unit
            }
        }
    }

    /**
     * Builds variant 2 for FlowRow: the modifier goes into fifth, so the two arrangements, the
     * overflow and the content take first to fourth.
     */
    constructor(modifier: Modifier?, horizontal: `Arrangement$Horizontal`?, vertical: `Arrangement$Vertical`?,
            overflow: FlowRowOverflow?, impl: ComposableLambdaImpl?, flags: Int) {
        variant = 2
        fifth = modifier
        first = horizontal
        second = vertical
        third = overflow
        fourth = impl
        this.flags = flags
    }

    /**
     * Arguments fill first to fifth in order, so the variant passed must be one whose branch reads
     * the slots in that order and with those types.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, flags: Int, variant: Int) {
        this.variant = variant
        first = o
        second = o1
        third = o2
        fourth = o3
        fifth = o4
        this.flags = flags
    }

    /**
     * The trailing modifier goes to fifth and the composable lambda to fourth, which matches how
     * branches 3 and 6 read their slots.
     */
    constructor(o: Any?, function: Function2<*, *, *>?, o1: Any?, modifier: Modifier?, impl: ComposableLambdaImpl?,
            flags: Int, variant: Int) {
        this.variant = variant
        first = o
        second = function
        third = o1
        fifth = modifier
        fourth = impl
        this.flags = flags
    }

    /**
     * Builds variant 7; its five lambdas go to first through fifth in order, and flags keeps the
     * leading int.
     */
    constructor(flags: Int, function: Function1<*, *>?, function1: Function0<*>?, function2: Function0<*>?,
            function3: Function0<*>?, function4: Function1<*, *>?, changed: Int) {
        variant = 7
        this.flags = flags
        first = function
        second = function1
        third = function2
        fourth = function3
        fifth = function4
    }
}
