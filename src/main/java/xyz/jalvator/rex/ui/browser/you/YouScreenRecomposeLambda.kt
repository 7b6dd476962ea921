/*
 * Stores five argument slots, a flags value and a selector, and when invoked with a composer
 * replays the composable that classId selects, casting each slot to the type that callee expects.
 * Most branches set the lowest bit of the stored changed value, pass it through
 * Updater.updateChangedFlags and return Unit, so the same call runs again with its original
 * inputs. Slots are positional: the two secondary constructors move the modifier into fifthArg and
 * the content into fourthArg, and the branches read them back in the callee's order. Branch 6
 * alone composes a LazyColumn inline, reading changedArg to choose between composing and skipping.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.UpdateInitialAndTargetValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.BasicTooltipBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.PopupPositionProvider
import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda9`
import xyz.jalvator.rex.MainActivityListStateModifier
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.PlayerButtonContext
import xyz.jalvator.rex.ui.player.controls.ReplicaTopRowPortrait

/**
 * Re-invokes one of several composables with the captured arguments;
 * [classId] selects which one.
 */
class YouScreenRecomposeLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    // The modifier is stored last, after the content.
    constructor(
        modifier: Modifier,
        horizontal: Arrangement.Horizontal,
        vertical: Arrangement.Vertical,
        overflow: FlowRowOverflow,
        content: ComposableLambdaImpl,
        changed: Int
    ) : this(horizontal, vertical, overflow, content, modifier, changed, 2)

    // The modifier is stored last, after the content.
    constructor(
        first: Any?,
        function: Function2<*, *, *>,
        third: Any?,
        modifier: Modifier,
        content: ComposableLambdaImpl,
        changed: Int,
        classId: Int
    ) : this(first, function, third, content, modifier, changed, classId)

    /**
     * composerArg must be a GapComposer; changedArg is read only by branch 6, and every other
     * branch uses the captured changed value instead. Always returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (classId) {
            // firstArg is the YouScreen receiver; the other four slots are the icon, two strings
            // and the modifier, in that order.
            0 -> {
                (firstArg as YouScreen).ShelfEmptyCard(
                    secondArg as ImageVector,
                    thirdArg as String,
                    fourthArg as String,
                    fifthArg as Modifier,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            1 -> {
                // thirdArg and fourthArg are passed without a cast, so values of any type are
                // accepted here.
                UpdateInitialAndTargetValues(
                    firstArg as Transition<*>,
                    secondArg as Transition<*>.TransitionAnimationState<*, *>,
                    thirdArg,
                    fourthArg,
                    fifthArg as FiniteAnimationSpec<*>,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            2 -> {
                // Built by the first secondary constructor, which puts the modifier in fifthArg;
                // for example FlowRow(m, h, v, o, c) is stored as (h, v, o, c, m) and read back
                // here with fifthArg first.
                FlowRow(
                    fifthArg as Modifier,
                    firstArg as Arrangement.Horizontal,
                    secondArg as Arrangement.Vertical,
                    thirdArg as FlowRowOverflow,
                    fourthArg as ComposableLambdaImpl,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            3 -> {
                MaterialTheme(
                    firstArg as ColorScheme,
                    secondArg as MotionScheme,
                    thirdArg as Shapes,
                    fourthArg as Typography,
                    fifthArg as ComposableLambdaImpl,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            4 -> {
                // Comes from the second secondary constructor: fifthArg holds the modifier and
                // fourthArg the content, so they are passed in this swapped order to restore the
                // callee's parameter order.
                BasicTooltipBox(
                    firstArg as PopupPositionProvider,
                    secondArg as ComposableLambdaImpl,
                    thirdArg as TooltipStateImpl,
                    fifthArg as Modifier,
                    fourthArg as ComposableLambdaImpl,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            // Calls a captured composable lambda with four arguments; unlike the other branches,
            // the lowest bit is set after updateChangedFlags rather than before it.
            5 -> {
                (firstArg as ComposableLambdaImpl).invoke(
                    secondArg,
                    thirdArg,
                    fourthArg,
                    fifthArg,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed) or 1
                )
                return unit
            }
            6 -> {
                val items = firstArg as List<*>
                val itemContent = secondArg as Function5<*, *, *, *, *, *>
                val onItemSelected = fourthArg as Function1<*, *>
                val dialogState = fifthArg as MutableState<*>
                val composer = composerArg as GapComposer
                val flags = changedArg as Int
                // Decides whether to compose or skip using changedArg; when its low two bits equal
                // 2, as with flags 2 or 6, the first argument is false.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The list state starts at item 0 with offset 0 and is remembered across
                    // recompositions; the same state feeds both the modifier and the LazyColumn.
                    val listState = rememberLazyListState(0, 0, composer, 3)
                    val modifier = Modifier.fillMaxWidth(1.0f)
                        .then(ComposedModifier(MainActivityListStateModifier(listState)))
                    val value = thirdArg
                    // A change in any of the five inputs forces the content lambda to be rebuilt;
                    // items and thirdArg are compared by instance, the function and state inputs
                    // with changed.
                    val invalid = composer.changedInstance(items) or composer.changed(itemContent) or
                        composer.changedInstance(value) or composer.changed(onItemSelected) or
                        composer.changed(dialogState)
                    var content = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on the first
                    // composition.
                    if (invalid || content === Composer.Empty) {
                        val newContent = `ListPreferenceKt$$ExternalSyntheticLambda9`(
                            items,
                            itemContent,
                            value,
                            onItemSelected,
                            dialogState,
                            changed
                        )
                        // Storing the new lambda lets later recompositions with unchanged inputs
                        // reuse it instead of allocating another.
                        composer.updateRememberedValue(newContent)
                        content = newContent
                    }
                    // Optional LazyColumn slots are passed as null or false, and the content, cast
                    // to a one-argument function, supplies the list items.
                    LazyColumn(
                        modifier,
                        listState,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        0,
                        508
                    )
                } else {
                    // Skipping leaves the previously composed list in place without touching
                    // listState or the remembered lambda.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                // Same slot layout as branch 4: fifthArg is the modifier and fourthArg the
                // content, swapped back on the call.
                Icons.PreferenceAlertDialog(
                    firstArg as Function0<*>,
                    secondArg as Function2<*, *, *>,
                    thirdArg as ComposableLambdaImpl,
                    fifthArg as Modifier,
                    fourthArg as ComposableLambdaImpl,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
            else -> {
                // Reached for classId 8 and for any value not matched above, so an unknown classId
                // ends here, with casts that throw ClassCastException if the arguments do not fit.
                ReplicaTopRowPortrait(
                    firstArg as PlayerLayout,
                    secondArg as PlayerViewModel.LayoutSelection,
                    thirdArg as PlayerButtonContext,
                    fourthArg as Function1<*, *>,
                    fifthArg as Modifier,
                    composerArg as GapComposer,
                    Updater.updateChangedFlags(changed or 1)
                )
                return unit
            }
        }
    }
}
