/*
 * Composes the import/export card of the custom-button list, dispatching on classId. Id 0 runs as
 * a lazy list item and draws a full-width card with 16 dp rounded corners on the theme's
 * surfaceContainerLow colour. That card's content is a new instance of this class with id 1,
 * holding the same two launchers. Any other id fills the card: a padded column with a bold title
 * and a smaller description from string resources, then a row of two equal-width buttons. The
 * buttons are an outlined one and a filled one, and their click callbacks are built around
 * firstLauncher and secondLauncher, both passed in by the caller.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.IntIntPair0Helper
import androidx.compose.foundation.ScrollState3Lambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda3

class CustomButtonScreenContentLambda(
    private val firstLauncher: ManagedActivityResultLauncher<*, *>,
    private val secondLauncher: ManagedActivityResultLauncher<*, *>,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val companion = Modifier
        when (classId) {
            0 -> {
                val itemScope = receiver as LazyItemScopeImpl
                val composer = composerArg as GapComposer
                val flags = changedArg as Int
                // The body is skipped only when the masked flags equal 16, meaning bit 16 set and
                // the force bit 1 clear; flags 17 would still run it.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The card content is a remembered composable lambda wrapping id 1 of this
                    // class, so the card's inner column is composed by the else branch below.
                    CardKt.Card(
                        SizeKt.fillMaxWidth(companion, 1.0F),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0F),
                        CardKt.cardColors_ro_MJ88(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainerLow,
                            0L, 0L, 0L, composer, 24576, 14
                        ),
                        null, null,
                        rememberComposableLambda(
                            -1120619182,
                            CustomButtonScreenContentLambda(firstLauncher, secondLauncher, 1),
                            composer
                        ),
                        composer, 196614, 24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val columnScope = receiver as ColumnScope
                val composer = composerArg as GapComposer
                val flags = changedArg as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Full width comes first, then 20 dp padding on every side inside that width.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0F), 20.0F)
                    // Children are spaced 12 dp apart and aligned to the start edge.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0F, true, ScrollState3Lambda(3)),
                        Alignment.Start,
                        composer, 6
                    )
                    // The key hash, the composition locals and the materialised modifier are
                    // pushed into the layout node below through Updater setters.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // The first composition creates a fresh layout node; later ones reuse the
                    // existing node and only update what changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash, deactivation check, then modifier. set_impl writes only when the value
                    // differs from the stored one, and init_impl writes the key hash only on a new
                    // node.
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.init_impl(composer, keyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val title = TransactorKt.stringResource(R.string.custom_buttons_import_export_title, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleMedium: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.titleMedium
                    val weight = FontWeight.Bold
                    // The title uses titleMedium overridden to bold, in the onSurface colour.
                    TextKt.Text_Nvy7gAk(
                        title, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131002
                    )
                    val description = TransactorKt.stringResource(R.string.custom_buttons_import_export_desc, composer)
                    val bodySmall: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // The description uses bodySmall in onSurfaceVariant, with no weight override.
                    TextKt.Text_Nvy7gAk(
                        description, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
                    )
                    val rowBaseModifier = SizeKt.fillMaxWidth(companion, 1.0F)
                    // The buttons sit in a full-width row with a 12 dp gap, aligned to the top.
                    val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0F, true, ScrollState3Lambda(3)),
                        Alignment.Top, composer, 6
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, rowBaseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, setCompositionLocals)
                    // This helper receives the same key-hash and deactivation setters that the
                    // column applied one by one.
                    IntIntPair0Helper.m(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, rowModifier, setModifier)
                    val firstChanged = composer.changedInstance(firstLauncher)
                    var onFirstClick = composer.rememberedValue()
                    val policy = Composer.Empty
                    // The callback is rebuilt only when the launcher instance changes, so a click
                    // always reaches the current launcher.
                    if (firstChanged || onFirstClick == policy) {
                        onFirstClick = WelcomeScreenLambda3(firstLauncher, 9)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    val function = onFirstClick as Function0<Unit>
                    // A weight of 1 passes this positivity check and the clamp to Float.MAX_VALUE
                    // unchanged. With both buttons at weight 1, each gets half of the row width
                    // left after the 12 dp gap; for example, a 308 dp row gives 148 dp each.
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    var buttonWeight = Float.MAX_VALUE
                    // fill set to true in LayoutWeightElement makes the button take its whole
                    // share rather than shrink to its content.
                    CardKt.OutlinedButton(
                        function,
                        LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F, true), false,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0F), null, null, null,
                        CodecUtils.outlinedButtonContent, composer, 805306368, 500
                    )
                    val secondChanged = composer.changedInstance(secondLauncher)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick == policy) {
                        onSecondClick = WelcomeScreenLambda3(secondLauncher, 10)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    val function1 = onSecondClick as Function0<Unit>
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    buttonWeight = if (!(1.0F > Float.MAX_VALUE)) 1.0F else buttonWeight
                    // The second button uses the filled style with the same weight and 12 dp
                    // corners, and its label content comes from CodecUtils.buttonContent.
                    CardKt.Button(
                        function1,
                        LayoutWeightElement(buttonWeight, true), false,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0F), null, null, null, null,
                        CodecUtils.buttonContent, composer, 805306368, 500
                    )
                    // These calls close the row node, then the column node, in reverse of the
                    // order they were opened.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
