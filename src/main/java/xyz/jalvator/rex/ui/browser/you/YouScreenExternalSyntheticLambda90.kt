/*
 * Replays one of three composable calls with the arguments captured when the call was first made,
 * so the runtime can recompose that call on its own. Each constructor fixes variant and spreads
 * its arguments over the generic slots first to seventh. invoke then casts the same slots back to
 * the types the chosen composable expects. An argument's slot does not follow its position in the
 * call, so any change to a constructor needs the matching change in invoke.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap

import kotlinx.collections.immutable.ImmutableList

import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt

/**
 * Recomposition entry that re-invokes one of several composables with its captured arguments;
 * [variant] selects which one.
 */
class YouScreenModifierRestartLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor used: 0 replays YouProfileHeader, 1 replays FilePickerDialog and
     * 2 replays GenericTracksSheet_MJVLIH4.
     */
    @JvmField
    val variant: Int

    /**
     * Passed as the modifier argument in all three variants.
     */
    @JvmField
    val modifier: Modifier?

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val function: Function0<*>?

    @JvmField
    val third: Any?

    @JvmField
    val fifth: Function<*>?

    @JvmField
    val fourth: Function<*>?

    @JvmField
    val sixth: Any?

    @JvmField
    val seventh: Any?

    @JvmField
    val changed: Int

    /**
     * changed and defaults are the caller's flag masks. Variants 1 and 2 forward defaults
     * unchanged and derive new changed flags from changed.
     */
    @JvmField
    val defaults: Int

    /**
     * Builds variant 1: s goes to second and s1 to first, function2 to fifth and function3 to
     * fourth, mirroring how branch 1 reads them back.
     */
    constructor(modifier: Modifier?, s: String?, s1: String?, function: Function0<*>?,
            function1: Function1<*, *>?, function2: Function1<*, *>?, function3: Function0<*>?, s2: String?,
            list: List<*>?, changed: Int, defaults: Int) {
        variant = 1
        this.modifier = modifier
        second = s
        first = s1
        this.function = function
        third = function1
        fifth = function2
        fourth = function3
        sixth = s2
        seventh = list
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The casts are not checked against the variant: a slot holding the wrong type for the stored
     * variant throws ClassCastException here.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val i = variant
        val i1 = changed
        val unit = Unit
        when (i) {
            0 -> {
                val screen = first as YouScreen
                val s = second as String?
                val bitmap = third as AndroidImageBitmap?
                val function2 = fourth as Function0<*>?
                val function3 = fifth as Function0<*>?
                val function4 = sixth as Function0<*>?
                val function5 = seventh as Function0<*>?
                val composer = composerArg as GapComposer
                // Variant 0 builds its changed flags from the constant 1. It passes the changed
                // and defaults fields to YouProfileHeader as ordinary arguments, not as flag
                // masks.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                screen.YouProfileHeader(s, bitmap, function, changed, defaults, function2, function3, function4,
                        function5, modifier, composer, updateChangedFlags)
                return unit
            }
            1 -> {
                val s = second as String?
                val s1 = first as String?
                val function2 = third as Function1<*, *>?
                val function3 = fifth as Function1<*, *>?
                val function4 = fourth as Function0<*>?
                val s2 = sixth as String?
                val list = seventh as List<*>?
                val composer = composerArg as GapComposer
                // OR with 1 sets the force bit, so FilePickerDialog runs its body instead of
                // skipping; for example, changed 6 becomes 7 before updateChangedFlags.
                val updateChangedFlags = Updater.updateChangedFlags(i1 or 1)
                SortDialogKt.FilePickerDialog(modifier, s, s1, function, function2, function3, function4, s2, list,
                        composer, updateChangedFlags, defaults)
                return unit
            }
            else -> {
                val list = first as ImmutableList<*>?
                val state = second as LazyListState?
                val function2 = third as Function2<*, *, *>?
                val function3 = fourth as Function3<*, *, *, *>?
                val function4 = fifth as Function2<*, *, *>?
                val function5 = sixth as Function2<*, *, *>?
                val function6 = seventh as Function4<*, *, *, *, *>?
                val composer = composerArg as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(i1 or 1)
                ChaptersSheetKt.GenericTracksSheet_MJVLIH4(list, function, modifier, state, function2, function3,
                        function4, function5, function6, composer, updateChangedFlags, defaults)
                return unit
            }
        }
    }

    /**
     * Builds variant 2 for the tracks sheet: the list goes to first, the list state to second and
     * the five trailing lambdas to third through seventh in order.
     */
    constructor(list: ImmutableList<*>?, function: Function0<*>?, modifier: Modifier?, state: LazyListState?,
            function1: Function2<*, *, *>?, function2: Function3<*, *, *, *>?, function3: Function2<*, *, *>?,
            function4: Function2<*, *, *>?, function5: Function4<*, *, *, *, *>?, changed: Int, defaults: Int) {
        variant = 2
        first = list
        this.function = function
        this.modifier = modifier
        second = state
        third = function1
        fourth = function2
        fifth = function3
        sixth = function4
        seventh = function5
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Builds variant 0; screen goes to first and must be non-null when invoked, because that
     * branch casts it to a non-null YouScreen.
     */
    constructor(screen: YouScreen?, s: String?, bitmap: AndroidImageBitmap?, function: Function0<*>?,
            changed: Int, defaults: Int, function1: Function0<*>?, function2: Function0<*>?,
            function3: Function0<*>?, function4: Function0<*>?, modifier: Modifier?, flags: Int) {
        variant = 0
        first = screen
        second = s
        third = bitmap
        this.function = function
        this.changed = changed
        this.defaults = defaults
        fourth = function1
        fifth = function2
        sixth = function3
        seventh = function4
        this.modifier = modifier
    }
}
