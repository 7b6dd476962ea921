/*
 * Builds the scrolling body of the gesture preferences screen. When the composer runs this group,
 * it lays out a LazyColumn with the given modifier and list state. The LazyColumn receives a
 * content builder that is kept across compositions. That builder is a
 * GesturePreferencesScreenExternalSyntheticLambda4; it receives every preference object, delay,
 * context and state it needs, and it adds the actual list items.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences

/**
 * Holds the inputs for the list content; seekState and panelState are only forwarded to the
 * content builder and are not among the values that cause it to be rebuilt.
 */
class GesturePreferencesScreenExternalSyntheticLambda3(
    private val bottomInset: Float,
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val playerPreferences: PlayerPreferences,
    private val gesturePreferences: GesturePreferences,
    private val delay: Long,
    private val context: Context,
    private val volumeState: State<*>,
    private val brightnessState: State<*>,
    private val seekState:
        MutableState<*>,
    private val panelState: MutableState<*>,
) :
    Function2<Any?, Any?, Any> {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        // p1 must be the composer and p2 the packed change flags; any other argument types make
        // these casts throw ClassCastException.
        val composer: GapComposer = p1 as GapComposer
        val intValue: Int = p2 as Int
        // The body runs unless the low flag bits report unchanged inputs and skipping is allowed;
        // for example p2 = 2 gives 2 and 3 == 2, so the composer may skip, while p2 = 3 or 0 makes
        // the body run.
        if (composer.shouldExecute(
                intValue and 3 != 2, intValue and 1
            )
        ) {
            // Only the bottom padding is non-zero; it is 16 plus bottomInset, so an inset of 24
            // gives 40 and the last item stays clear of the inset.
            LazyColumn(
                modifier,
                listState,
                PaddingValues(start = 0.0F, top = 0.0F, end = 0.0F, bottom = 16.0F + bottomInset),
                null,
                null,
                null,
                false,
                null,
                run {
                    // The list content is recreated only when one of its inputs changed
                    val changed = composer.changedInstance(playerPreferences) or
                        // Plain or is used instead of || so that every changed call runs; each
                        // call records its argument in the next composition slot, and skipping one
                        // would shift the slots read on the next pass.
                        composer.changedInstance(gesturePreferences) or
                        composer.changed(delay) or
                        composer.changedInstance(context) or
                        composer.changed(volumeState) or
                        composer.changed(brightnessState)
                    val rememberedValue: Any? = composer
                        .rememberedValue()
                    // On the first pass rememberedValue is Composer.Empty, so the builder is
                    // created; it is created again only when a tracked input changed, otherwise
                    // the stored instance is reused and LazyColumn sees the same content lambda.
                    if (changed || rememberedValue == Composer.Empty) {
                        val value: Any =
                            GesturePreferencesScreenExternalSyntheticLambda4(
                                delay,
                                context,
                                seekState,
                                panelState,
                                volumeState,
                                brightnessState,
                                gesturePreferences,
                                playerPreferences
                            )
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        rememberedValue
                    }
                } as Function1<LazyListScope, Unit>,
                composer,
                0,
                504
            )
        } else {
            // When skipped, the output of the previous composition stays in place unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
