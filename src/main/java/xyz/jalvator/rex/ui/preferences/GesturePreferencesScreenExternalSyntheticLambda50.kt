/*
 * Renders one list preference that picks a SingleActionGesture, with classId choosing which
 * setting it edits. Each branch reads the current gesture from gestureState and remembers a change
 * callback keyed on gesturePreferences. It builds title and summary composables from labelState
 * and gestureState and remembers a value-to-text mapper keyed on context. All of it goes to
 * Icons.ListPreference. Branches differ only in the selector numbers handed to helper lambdas and,
 * for classId 1, in the offered gestures. Within a branch the remember calls must keep their
 * order, since each reads the next composition slot.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import coil.size.Dimension
import me.zhanghai.compose.preference.Icons
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.SingleActionGesture

// Each classId shows one gesture list preference; classId 1 offers only a subset of the gestures
class GesturePreferencesScreenExternalSyntheticLambda50(
    private val gesturePreferences: GesturePreferences,
    private val context: Context,
    private val gestureState: State<*>,
    private val labelState: State<*>,
    private val classId: Int,
) :
    Function2<Any?, Any?, Any> {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (classId) {
            0 -> {
                // p1 must be the composer and p2 the change flags; other types make the casts
                // throw.
                val composer: GapComposer = p1 as GapComposer
                val intValue: Int = p2 as Int
                // Flags of 2 let the composer skip this row, while 3 or 0 make the body run.
                if (composer.shouldExecute(
                        intValue and 3 != 2, intValue and 1
                    )
                ) {
                    // The cast assumes gestureState holds a SingleActionGesture; any other value
                    // throws ClassCastException.
                    val value = gestureState.value as SingleActionGesture
                    val changed = composer.changedInstance(gesturePreferences)
                    var onValueChange: Any? = composer.rememberedValue()
                    // Built on the first pass, when rememberedValue is Composer.Empty, and again
                    // only for a different gesturePreferences instance; selector 7 chooses which
                    // GesturePreferencesScreenExternalSyntheticLambda54 behaviour is bound.
                    if (changed || onValueChange == Composer.Empty) {
                        onValueChange =
                            GesturePreferencesScreenExternalSyntheticLambda54(
                                gesturePreferences,
                                7
                            )
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The title reads labelState and the summary reads gestureState inside their
                    // own composables, so both follow those states without this body reading them;
                    // selectors 10 and 11 choose the
                    // AudioPreferencesScreenExternalSyntheticLambda14 variants.
                    val title = rememberComposableLambda(
                        2126652715,
                        AudioPreferencesScreenExternalSyntheticLambda14(labelState, 10),
                        composer
                    )
                    val summary = rememberComposableLambda(
                        -217917649,
                        AudioPreferencesScreenExternalSyntheticLambda14(gestureState, 11),
                        composer
                    )
                    // The mapper depends only on the context, so it is rebuilt when a different
                    // Context instance arrives and reused otherwise; selector 13 is passed with
                    // it.
                    val contextChanged = composer.changedInstance(context)
                    var valueToText: Any? = composer.rememberedValue()
                    if (contextChanged || valueToText == Composer.Empty) {
                        valueToText = `KoinExtKt$$ExternalSyntheticLambda0`(context, 13)
                        composer.updateRememberedValue(valueToText)
                    }
                    // This branch offers every SingleActionGesture entry.
                    Icons.ListPreference(
                        value,
                        onValueChange as (SingleActionGesture) -> Unit,
                        SingleActionGesture.entries,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToText as (SingleActionGesture) -> Any?,
                        null,
                        composer,
                        12585984,
                        1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer: GapComposer = p1 as GapComposer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute(
                        intValue and 3 != 2, intValue and 1
                    )
                ) {
                    val value = gestureState.value as SingleActionGesture
                    // The array is typed nullable, but all three slots are filled before listOf,
                    // so the offered list is exactly None, PlayPause and Custom in that order.
                    val singleActionGestureArr: Array<SingleActionGesture?> =
                        arrayOfNulls(3)
                    singleActionGestureArr[0] = SingleActionGesture.None
                    singleActionGestureArr[1] = SingleActionGesture.PlayPause
                    singleActionGestureArr[2] = SingleActionGesture.Custom
                    // Unlike the other branches, this list is passed to ListPreference in place of
                    // SingleActionGesture.entries, so only these three choices are shown.
                    val values = Dimension.listOf(singleActionGestureArr)
                    val changed = composer.changedInstance(gesturePreferences)
                    var onValueChange: Any? = composer.rememberedValue()
                    // Same remember rule as branch 0, with selector 12 for the callback.
                    if (changed || onValueChange == Composer.Empty) {
                        onValueChange =
                            GesturePreferencesScreenExternalSyntheticLambda54(
                                gesturePreferences,
                                12
                            )
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Selectors 12 and 13 pick the title and summary variants for this setting.
                    val title = rememberComposableLambda(
                        383595274,
                        AudioPreferencesScreenExternalSyntheticLambda14(labelState, 12),
                        composer
                    )
                    val summary = rememberComposableLambda(
                        -1960975090,
                        AudioPreferencesScreenExternalSyntheticLambda14(gestureState, 13),
                        composer
                    )
                    // The mapper is keyed on context as in branch 0, here with selector 14.
                    val contextChanged = composer.changedInstance(context)
                    var valueToText: Any? = composer.rememberedValue()
                    if (contextChanged || valueToText == Composer.Empty) {
                        valueToText = `KoinExtKt$$ExternalSyntheticLambda0`(context, 14)
                        composer.updateRememberedValue(valueToText)
                    }
                    // The restricted values list replaces the full entries list; all other
                    // arguments follow the same pattern as branch 0.
                    Icons.ListPreference(
                        value,
                        onValueChange as (SingleActionGesture) -> Unit,
                        values,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToText as (SingleActionGesture) -> Any?,
                        null,
                        composer,
                        12586368,
                        1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every classId other than 0 and 1, including negative values, ends up in this
                // branch.
                val composer: GapComposer = p1 as GapComposer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute(
                        intValue and 3 != 2, intValue and 1
                    )
                ) {
                    val value = gestureState.value as SingleActionGesture
                    val changed = composer.changedInstance(gesturePreferences)
                    var onValueChange: Any? = composer.rememberedValue()
                    // Callback selector 15, rebuilt only on the first pass or for a different
                    // gesturePreferences instance.
                    if (changed || onValueChange == Composer.Empty) {
                        onValueChange =
                            GesturePreferencesScreenExternalSyntheticLambda54(
                                gesturePreferences,
                                15
                            )
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Selectors 16 and 17 pick the title and summary variants, reading labelState
                    // and gestureState respectively.
                    val title = rememberComposableLambda(
                        -1359462167,
                        AudioPreferencesScreenExternalSyntheticLambda14(labelState, 16),
                        composer
                    )
                    val summary = rememberComposableLambda(
                        590934765,
                        AudioPreferencesScreenExternalSyntheticLambda14(gestureState, 17),
                        composer
                    )
                    val contextChanged = composer.changedInstance(context)
                    var valueToText: Any? = composer.rememberedValue()
                    // Mapper selector 16, keyed on the context instance.
                    if (contextChanged || valueToText == Composer.Empty) {
                        valueToText = `KoinExtKt$$ExternalSyntheticLambda0`(context, 16)
                        composer.updateRememberedValue(valueToText)
                    }
                    // Offers all SingleActionGesture entries, like branch 0.
                    Icons.ListPreference(
                        value,
                        onValueChange as (SingleActionGesture) -> Unit,
                        SingleActionGesture.entries,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToText as (SingleActionGesture) -> Any?,
                        null,
                        composer,
                        12585984,
                        1392
                    )
                } else {
                    // When skipped, the previously composed preference row is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
