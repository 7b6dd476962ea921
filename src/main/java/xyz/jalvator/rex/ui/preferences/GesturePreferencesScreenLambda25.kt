/*
 * Renders one of eight on/off gesture settings as a SwitchPreference, chosen by classId. Every
 * branch reads a Boolean from the shared state, remembers a change callback so that an unchanged
 * source keeps the same instance across recompositions, and passes a title and summary held by
 * CodecUtils. Branch 0 binds the switch directly to the setter of
 * preferences.tapThumbnailToSelect. The other branches build a GesturePreferencesScreenLambda54
 * from preferences with a branch-specific selector. Branch 5 also emits a Column node by hand so
 * that a FooterPreference listing three double-tap key codes sits under its switch.
 */
package xyz.jalvator.rex.ui.preferences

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
import kotlin.reflect.KFunction
import kotlin.text.`StringsKt__StringsKt$$ExternalSyntheticLambda0`
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.CustomKeyCodes
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt

/**
 * state must hold a Boolean for every branch, because each one casts state.value straight to
 * Boolean. A classId from 0 to 6 picks a named branch, and anything else falls to the last one.
 */
class GesturePreferencesScreenLambda25(
    @JvmField val preferences: GesturePreferences,
    @JvmField val state: State<*>,
    // Selects which gesture switch row this lambda renders.
    @JvmField val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    /**
     * Compose calls this with a change mask in flag. When the low pair of bits equals 2 and
     * shouldExecute allows it, the branch skips and keeps its earlier output.
     */
    override fun invoke(composer: GapComposer, flag: Int) {
        when (classId) {
            0 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // A non-Boolean in state throws ClassCastException here, before anything is
                    // emitted.
                    val checked = state.value as Boolean
                    // Read on every pass so that a replaced preference object for this setting is
                    // noticed by changedInstance below.
                    val tapThumbnailToSelect = preferences.tapThumbnailToSelect
                    val rememberedValue =
                        composer.changedInstance(tapThumbnailToSelect).let {
                            var v = composer.rememberedValue()
                            if (it || v === Composer.Empty) {
                                // A bound reference to set: toggling the switch writes the new
                                // Boolean directly into tapThumbnailToSelect, with no wrapper
                                // lambda in between.
                                v = tapThumbnailToSelect::set
                                composer.updateRememberedValue(v)
                            }
                            v
                        } as KFunction<*>
                    // The two CodecUtils values are the title and the summary. The nulls and false
                    // leave the remaining optional parameters for SwitchPreference to decide.
                    ThemePickerKt.SwitchPreference(
                        checked,
                        rememberedValue as Function1<*, *>,
                        CodecUtils.`_lambda$_1380132845`,
                        CodecUtils.`lambda$182964210`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    // Keeps the switch emitted last time when neither state nor the callback
                    // source has changed.
                    composer.skipToGroupEnd()
                }
            1 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // Same shape as every later branch: read the Boolean, remember a callback
                    // keyed on preferences, then emit the switch.
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            // On the first composition, or when the preferences instance has
                            // changed, a fresh GesturePreferencesScreenLambda54 is built;
                            // otherwise the stored one is reused, so SwitchPreference receives a
                            // stable callback.
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 8 distinguishes this callback from those of the other
                                // branches, which pass 9, 10, 6, 11, 16 and 0. No two branches
                                // share a selector, so a copied branch needs a new one.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 8)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`lambda$1838767352`,
                        CodecUtils.`_lambda$_893102889`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            2 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // Reads its own Boolean from the same state field as every other branch, so
                    // the caller decides which setting state reflects.
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 9)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    // Each branch uses a different pair of CodecUtils values for title and
                    // summary. The trailing integers and the pattern of nulls are the same for
                    // every switch branch in this file.
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`lambda$95709911`,
                        CodecUtils.`lambda$1658806966`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            3 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 10, unique to this row.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 10)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`_lambda$_838495116`,
                        CodecUtils.`lambda$724601939`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            // Branch 4 passes selector 6, so selectors do not follow classId order.
            4 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 6)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`lambda$1713414739`,
                        CodecUtils.`_lambda$_1018455502`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            // The only branch here that emits a layout node: a Column that stacks this switch
            // above a footer.
            5 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // Emits the Column node that holds the switch and its footer.
                    val measurePolicy =
                        ColumnKt.columnMeasurePolicy(
                            OffsetKt.Top,
                            Alignment.Companion.Start,
                            composer,
                            0,
                        )
                    // Collected before the node exists: the composite key hash, the composition
                    // locals in scope, and the modifier materialized against this composer, all
                    // written onto the node below.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Creates a ComposeUiNode on first insertion and reuses the existing one on
                    // recomposition, so the switch keeps its place in the tree.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(
                        measurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy,
                    )
                    Updater<ComposeUiNode>(composer).set(
                        localMap,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals,
                    )
                    // init writes the key hash only when the node is new, while the surrounding
                    // set calls update the policy, locals and modifier whenever those values
                    // change.
                    Updater<ComposeUiNode>(composer).init(
                        compositeKeyHash,
                        ComposeUiNode.Companion.SetCompositeKeyHash,
                    )
                    // Unlike init, reconcile runs its block on every pass, whether the node was
                    // just created or reused.
                    Updater<ComposeUiNode>(composer).reconcile(
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion,
                    )
                    Updater<ComposeUiNode>(composer).set(
                        modifier,
                        ComposeUiNode.Companion.SetModifier,
                    )
                    // Everything emitted from here until composer.end becomes a child of the
                    // Column.
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 11 belongs to this switch; the footer below does not
                                // share the callback.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 11)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`_lambda$_162973956`,
                        CodecUtils.`_lambda$_1713943205`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                    // The left, centre and right double-tap key codes are handed to
                    // StringsKt__StringsKt$$ExternalSyntheticLambda0 with selector 1 to build the
                    // footer content.
                    val keyCodes =
                        Dimension.listOf(
                            CustomKeyCodes.DoubleTapLeft,
                            CustomKeyCodes.DoubleTapCenter,
                            CustomKeyCodes.DoubleTapRight,
                        )
                    // Emitted after the switch so it renders beneath it inside the Column.
                    Icons.FooterPreference(
                        Expect_jvmKt.rememberComposableLambda(
                            601299447,
                            `StringsKt__StringsKt$$ExternalSyntheticLambda0`(keyCodes, 1),
                            composer,
                        ),
                        null,
                        null,
                        composer,
                        6,
                    )
                    // Closes the node opened by startReusableNode. Without it, any content that
                    // follows would nest inside this Column.
                    composer.end(true)
                } else {
                    // When skipped, the Column and both of its children stay as emitted last time.
                    composer.skipToGroupEnd()
                }
            6 ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 16, the largest used in this file.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 16)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`lambda$2033445506`,
                        CodecUtils.`lambda$1391131331`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            else ->
                if (composer.shouldExecute(flag and 3 != 2, flag and 1)) {
                    // The fallback for any classId outside 0 to 6, so an unexpected value renders
                    // this switch rather than failing.
                    val checked = state.value as Boolean
                    val onCheckedChange =
                        composer.changedInstance(preferences).let {
                            var rememberedValue = composer.rememberedValue()
                            if (it || rememberedValue === Composer.Empty) {
                                // Selector 0 for this fallback row; it is distinct from every
                                // named branch.
                                rememberedValue = GesturePreferencesScreenLambda54(preferences, 0)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            rememberedValue
                        } as Function1<*, *>
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onCheckedChange,
                        CodecUtils.`lambda$290388065`,
                        CodecUtils.`_lambda$_351926110`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
        }
    }
}
