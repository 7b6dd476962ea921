/*
 * Draws one row of a multi-select list, where index picks the entry from options in map iteration
 * order. A checkbox shows whether the entry is selected, followed by an 8 dp spacer and the label.
 * Tapping the row runs a remembered SubtitlesPreferencesScreenLambda8, which rewrites
 * currentValues. The row's layout node is created or reused by hand through the composer.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode

// One row of the multi-select list: a checkbox followed by the option's label.
class SubtitlesPreferencesScreenLambda7(
    val options: Map<String, String>,
    val allowAllOption: Boolean,
    val currentValues: MutableState<Set<String>>
) : Function4<LazyItemScopeImpl, Int, GapComposer, Int, Unit> {

    override fun invoke(scope: LazyItemScopeImpl, index: Int, composer: GapComposer, changed: Int) {
        var dirty = changed
        // When the caller supplied no change bits for index (bits 0x30 are zero), they are
        // computed here: 32 when index differs from the last composition, 16 when it is the same.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when bits 0x80 and 0x10 are set and bit 0x01 is clear; for
        // example, dirty 0x90 skips, while 0xA0 composes.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // index must lie in 0 until options.size; the pair's first element is the stored key
            // and its second is the label shown.
            val pair = options.toList()[index]
            val key = pair.first
            // With allowAllOption on, a stored "all" marks every row as checked, so {"all"} ticks
            // all boxes.
            val checked = if (allowAllOption && currentValues.value.contains("all")) {
                true
            } else {
                currentValues.value.contains(key)
            }
            val companion = Modifier.Companion
            val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
            // Kotlin's Boolean `or` evaluates every operand, so every changed call runs and the
            // composer's slot reads stay in order; the click handler is rebuilt only when a
            // captured input changed.
            val invalid = composer.changed(currentValues) or composer.changed(allowAllOption) or
                composer.changed(key) or composer.changed(checked) or composer.changedInstance(options)
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === Composer.Companion.Empty) {
                val lambda = SubtitlesPreferencesScreenLambda8(allowAllOption, key, checked, options, currentValues)
                composer.updateRememberedValue(lambda)
                onClick = lambda
            }
            // The padding is chained after clickable, so the clickable area includes the padding.
            @Suppress("UNCHECKED_CAST")
            val rowModifier = OffsetKt.`padding_VpY3zN4$default`(
                0.0f, 8.0f, 1,
                ImageKt.`clickable_oSLSa3U$default`(modifier, false, null, onClick as Function0<Unit>, 15)
            )
            val vertical = Alignment.Companion.CenterVertically
            val policy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
            val hash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // A Row node is emitted here, either new when inserting or the existing one otherwise.
            // The updaters below then write the measure policy, locals, key hash and modifier, and
            // end(true) closes the node after its three children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.init_impl(composer, hash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
            CardKt.Checkbox(checked, null, null, false, null, composer, 48, 60)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
            TextKt.Text_Nvy7gAk(
                pair.second, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
