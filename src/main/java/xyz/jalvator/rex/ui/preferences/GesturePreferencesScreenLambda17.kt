/*
 * Renders one of three gesture preference rows, chosen by classId. Each branch reads the current
 * SingleActionGesture from the shared state, remembers a change callback built from preferences
 * and a label mapper built from context, and passes both to Icons.ListPreference with a title from
 * CodecUtils and a summary lambda over the same state. The last branch also emits a Column node by
 * hand and places a FooterPreference listing three CustomKeyCodes under the list. On every
 * recomposition, each remembered slot must be read in the same order. A branch either emits its
 * content or skips to its group end.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda0`
import me.zhanghai.compose.preference.Icons
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.CustomKeyCodes
import xyz.jalvator.rex.ui.player.SingleActionGesture

/**
 * Holds what every branch needs: preferences is captured by the change callbacks, context by the
 * value-to-label mappers, and state supplies both the selected value and the summary. A classId of
 * 0 or 1 picks those branches, and any other value falls to the Column branch.
 */
class GesturePreferencesScreenLambda17(
    @JvmField val preferences: GesturePreferences,
    @JvmField val context: Context,
    @JvmField val state: State<*>,
    // Selects which gesture preference row this lambda renders.
    @JvmField val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    /**
     * Compose calls this with the current composer and a change mask in flag. When the low two
     * bits of flag equal 2 and shouldExecute allows skipping, the branch reuses its earlier output
     * instead of emitting again.
     */
    override fun invoke(composer: GapComposer, flag: Int) {
        when (classId) {
            0 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // state must hold a SingleActionGesture here; any other value makes this cast
                    // throw ClassCastException before anything is emitted.
                    val currentValue = state.value as SingleActionGesture
                    val onValueChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            // Composer.Empty marks a slot that has never been written, as on the
                            // first composition. Without this test the cast below would receive
                            // that sentinel instead of a callback.
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 17)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    // The title is a composable held by CodecUtils, so it is shared rather than
                    // rebuilt on each pass.
                    val title = CodecUtils.`_lambda$_1561251638`
                    // rememberComposableLambda keeps one lambda instance per key across
                    // recompositions and refreshes its body, so the summary re-reads state while
                    // ListPreference keeps seeing the same instance.
                    val summary =
                        Expect_jvmKt.rememberComposableLambda(
                            1694405582,
                            AudioPreferencesScreenLambda14(state, 20),
                            composer,
                        )
                    // This mapper is cached like onValueChange but keyed on the context instance.
                    // This second remember must stay after the first so that each one reads its
                    // own slot in the same order every time.
                    val valueToString =
                        composer.changedInstance(context).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = `KoinExtKt$$ExternalSyntheticLambda0`(context, 18)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    // Offers every SingleActionGesture entry, so this row accepts any gesture,
                    // Custom included. The null arguments are left for ListPreference to fill.
                    Icons.ListPreference(
                        currentValue,
                        onValueChange,
                        SingleActionGesture.entries,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToString,
                        null,
                        composer,
                        12585984,
                        1392,
                    )
                } else {
                    // Reached when nothing this lambda reads has changed; the previously emitted
                    // row stays as it is.
                    composer.skipToGroupEnd()
                }
            1 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    val currentValue = state.value as SingleActionGesture
                    // Narrows the choice to None, PlayPause and Custom, unlike the full entries
                    // list that the other two branches pass.
                    val values =
                        Dimension.listOf(
                            SingleActionGesture.None,
                            SingleActionGesture.PlayPause,
                            SingleActionGesture.Custom,
                        )
                    val onValueChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Uses selector 13 where the first branch uses 17, so each row
                                // writes through its own GesturePreferencesScreenLambda54
                                // instance.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 13)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    val title = CodecUtils.`lambda$1984790643`
                    val summary =
                        Expect_jvmKt.rememberComposableLambda(
                            -359779721,
                            AudioPreferencesScreenLambda14(state, 14),
                            composer,
                        )
                    val valueToString =
                        composer.changedInstance(context).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = `KoinExtKt$$ExternalSyntheticLambda0`(context, 15)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    // The same call as the first branch, except that it passes the three-item
                    // values list instead of all entries.
                    Icons.ListPreference(
                        currentValue,
                        onValueChange,
                        values,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToString,
                        null,
                        composer,
                        12586368,
                        1392,
                    )
                } else {
                    // Skipping keeps the restricted list row emitted last time.
                    composer.skipToGroupEnd()
                }
            else ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // Emits the Column node that holds the preference and its footer.
                    val measurePolicy =
                        ColumnKt.columnMeasurePolicy(
                            OffsetKt.Top,
                            Alignment.Companion.Start,
                            composer,
                            0,
                        )
                    // These values are gathered before the layout node is created: the composite
                    // key hash, the composition locals in scope, and the modifier materialized
                    // against this composer.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the Column node. On first insertion a new ComposeUiNode is created; on
                    // recomposition the existing node is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are written onto the node.
                    // init applies the key hash only when the node is first created, while set
                    // updates the other values whenever they change.
                    Updater<ComposeUiNode>(composer).set(
                        measurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy,
                    )
                    Updater<ComposeUiNode>(composer).set(
                        localMap,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    )
                    Updater<ComposeUiNode>(composer).init(
                        compositeKeyHash,
                        ComposeUiNode.Companion.SetCompositeKeyHash,
                    )
                    Updater<ComposeUiNode>(composer).reconcile(
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion,
                    )
                    Updater<ComposeUiNode>(composer).set(
                        modifier,
                        ComposeUiNode.Companion.SetModifier,
                    )
                    // Everything emitted from here on becomes a child of the Column, so the list
                    // and its footer stack vertically from the top.
                    val currentValue = state.value as SingleActionGesture
                    val onValueChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 18 gives this row its own write callback, separate from
                                // the first branch even though both offer the same entries.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 18)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    val title = CodecUtils.`lambda$1012073639`
                    val summary =
                        Expect_jvmKt.rememberComposableLambda(
                            350846123,
                            AudioPreferencesScreenLambda14(state, 22),
                            composer,
                        )
                    val valueToString =
                        composer.changedInstance(context).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = `KoinExtKt$$ExternalSyntheticLambda0`(context, 19)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    Icons.ListPreference(
                        currentValue,
                        onValueChange,
                        SingleActionGesture.entries,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToString,
                        null,
                        composer,
                        12585984,
                        1392,
                    )
                    // These three media key codes are handed to
                    // StringsKt__StringsKt$$ExternalSyntheticLambda0 with selector 2 to build the
                    // footer content.
                    val keyCodes =
                        Dimension.listOf(
                            CustomKeyCodes.MediaPrevious,
                            CustomKeyCodes.MediaPlay,
                            CustomKeyCodes.MediaNext,
                        )
                    // Emitted after ListPreference inside the Column, so it renders beneath the
                    // list.
                    Icons.FooterPreference(
                        Expect_jvmKt.rememberComposableLambda(
                            1867073249,
                            `StringsKt__StringsKt$$ExternalSyntheticLambda0`(keyCodes, 2),
                            composer,
                        ),
                        null,
                        null,
                        composer,
                        6,
                    )
                    // Closes the node opened by startReusableNode. Without it the group stays open
                    // and later content would be attached inside this Column.
                    composer.end(true)
                } else {
                    // Skipping also skips the node, so the existing Column and both of its
                    // children stay as emitted.
                    composer.skipToGroupEnd()
                }
        }
    }
}
