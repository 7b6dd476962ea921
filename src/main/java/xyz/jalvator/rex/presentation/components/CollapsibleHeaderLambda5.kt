/*
 * Serves two unrelated composable bodies from one class, chosen by classId and fed from the same
 * generic fields. Role 0 draws a header title block: a vertically centered column with a bold,
 * headline-based title and an optional smaller subtitle, where the title's font size arrives
 * packed in length. Role 1 draws a text selection handle. It either sits inside a row that
 * enforces a minimum size taken from length, or is placed directly on the given modifier, and flag
 * picks both the handle's direction and the row's arrangement. In both roles the caller's change
 * bits decide whether to emit or skip.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import kotlin.Unit

// classId 0: header title column, classId 1: selection handle
internal class CollapsibleHeaderLambda5 private constructor(
    classId: Int,
    flag: Boolean,
    length: Long,
    first: Any?,
    second: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * invoke switches on this value, and any value other than 0 takes the selection-handle branch.
     */
    private val classId: Int
    /**
     * In role 0 flag narrows the title's start padding; in role 1 it is handed to the handle icon
     * and picks the row's right or left arrangement.
     */
    private val flag: Boolean
    /**
     * In role 0 length is a packed font size, such as the one CollapsibleHeaderLambda1 derives
     * from collapsedFraction. In role 1 it is a packed DpSize.
     */
    private val length: Long
    /**
     * first and second hold the title and subtitle strings in role 0, and the modifier and
     * OffsetProvider in role 1. The casts in invoke assume the constructor used matches classId.
     */
    private val first: Any?
    private val second: Any?
    constructor(
        flag: Boolean,
        fontSize: Long,
        title: String?,
        subtitle: String?,
    ) : this(0, flag, fontSize, title, subtitle)

    /**
     * The role 1 builder takes the size first and the flag second, the reverse of the title
     * builder's order.
     */
    constructor(
        size: Long,
        flag: Boolean,
        modifier: Modifier,
        offsetProvider: OffsetProvider,
    ) : this(1, flag, size, modifier, offsetProvider)

    init {
        this.classId = classId
        this.flag = flag
        this.length = length
        this.first = first
        this.second = second
    }

    /**
     * Both branches return Unit. The value passed as p1 must be the composer and p2 an Int of
     * change bits, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unit = Unit
        when (this.classId) {
            0 -> {
                val title = this.first as String?
                val subtitle = this.second as String?
                val composer = p1 as GapComposer
                val intValue2 = p2 as Int
                if (composer.shouldExecute(
                        intValue2 and 3 != 2,
                        intValue2 and 1,
                    )
                ) {
                    // The start padding is 4 when flag is set and 12 otherwise; the remaining
                    // edges are 0.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(
                        Modifier,
                        if (flag) 4.0f else 12.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    )
                    // Center arrangement keeps the title, and the subtitle when present, at
                    // mid-height of whatever space the column is given.
                    val traverseKey: ColumnMeasurePolicy =
                        ColumnKt.columnMeasurePolicy(
                            OffsetKt.Center,
                            Alignment.Start,
                            composer,
                            6,
                        )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val useNode: PersistentCompositionLocalHashMap =
                        composer.currentCompositionLocalScope()
                    val materialized =
                        ZIndexModifierKt.materializeModifier(
                            composer,
                            modifier,
                        )
                    val traverseKey2 = ComposeUiNode.Constructor
                    // A fresh node on insertion, the existing one otherwise. The updaters set the
                    // measure policy, locals, key hash and padding modifier before any text is
                    // emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(traverseKey2)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, traverseKey, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, useNode, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // The theme's headlineLarge style is kept, except that its font size is
                    // replaced by length and its weight by ExtraBold. As length shrinks with the
                    // collapse, only the title's size changes, not its other typography.
                    val titleStyle = TextStyle.`copy_p1EtxEg$default`(
                        (composer.consume(
                            MaterialThemeKt._localMaterialTheme
                        ) as MaterialTheme.Values).typography.headlineLarge,
                        0L,
                        this.length,
                        FontWeight.ExtraBold,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777209,
                    )
                    // The title is drawn in the theme's primary color with the adjusted style.
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        (composer.consume(
                            MaterialThemeKt._localMaterialTheme
                        ) as MaterialTheme.Values).colorScheme.primary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        24960,
                        110586,
                    )
                    // The subtitle is emitted only when non-null. Distinct replace-group keys keep
                    // the two cases apart, and the null case opens and closes an empty group.
                    if (subtitle != null) {
                        composer.startReplaceGroup(1871425304)
                        val bodySmall = (composer.consume(
                            MaterialThemeKt._localMaterialTheme
                        ) as MaterialTheme.Values).typography.bodySmall
                        // The subtitle uses the theme's bodySmall style unchanged and the
                        // onSurfaceVariant color, so it stays small while the title scales.
                        TextKt.Text_Nvy7gAk(
                            subtitle,
                            null,
                            (composer.consume(
                                MaterialThemeKt._localMaterialTheme
                            ) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            bodySmall,
                            composer,
                            0,
                            24960,
                            110586,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1871820244)
                        composer.end(false)
                    }
                    // Closes the title column node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val s = this.first as Modifier
                val offsetProvider = this.second as OffsetProvider
                val composer2 = p1 as GapComposer
                val intValue3 = (p2 as Int).toInt()
                // The same change-bit check as role 0 decides between emitting the handle and
                // skipping.
                if (composer2.shouldExecute(intValue3 and 3 != 2, intValue3 and 1)) {
                    // an unspecified size puts no size constraint on the handle
                    if (this.length != 9205357640488583168L) {
                        composer2.startReplaceGroup(3458246)
                        // Only the required minimum width and height are set, both read from
                        // length; the maximum sizes keep their defaults.
                        val sizedModifier =
                            SizeKt.`requiredSizeIn_qDBjuR0$default`(
                                s,
                                DpSize.getWidth_D9Ej5fM(this.length),
                                DpSize.getHeight_D9Ej5fM(this.length),
                                0.0f,
                                0.0f,
                                12,
                            )
                        // The handle sits at the right end of the row when flag is set and at the
                        // left end otherwise, aligned to the top.
                        val rowMeasurePolicy: RowMeasurePolicy =
                            RowKt.rowMeasurePolicy(
                                if (this.flag) OffsetKt.Right_2 else OffsetKt.Left_2,
                                Alignment.Top,
                                composer2,
                                0,
                            )
                        val keyHash = composer2.compositeKeyHashCode.hashCode()
                        val useNode2: PersistentCompositionLocalHashMap =
                            composer2.currentCompositionLocalScope()
                        val materialized2 =
                            ZIndexModifierKt.materializeModifier(composer2, sizedModifier)
                        val traverseKey3 = ComposeUiNode.Constructor
                        // Opens or reuses the row node and applies its policy, locals, key hash
                        // and sized modifier before the icon is emitted.
                        composer2.startReusableNode()
                        if (composer2.inserting) {
                            composer2.createNode(traverseKey3)
                        } else {
                            composer2.useNode()
                        }
                        Updater.set_impl(
                            composer2,
                            rowMeasurePolicy,
                            ComposeUiNode.SetMeasurePolicy,
                        )
                        Updater.set_impl(
                            composer2,
                            useNode2,
                            ComposeUiNode.SetResolvedCompositionLocals,
                        )
                        Updater.init_impl(composer2, keyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(
                            composer2,
                            ComposeUiNode.ApplyOnDeactivatedNodeAssertion,
                        )
                        Updater.set_impl(
                            composer2,
                            materialized2,
                            ComposeUiNode.SetModifier,
                        )
                        // changedInstance compares the provider with the one seen last time, so
                        // the offset lambda is rebuilt only for a different provider instance.
                        val providerChanged = composer2.changedInstance(offsetProvider)
                        var rememberedValue =
                            composer2.rememberedValue()
                        if (providerChanged ||
                            (rememberedValue == Composer.Empty)
                        ) {
                            // The sized branch builds the lambda with selector 0 and the unsized
                            // branch with 1, each remembered in its own replace group.
                            rememberedValue =
                                `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`(offsetProvider, 0)
                            composer2.updateRememberedValue(rememberedValue)
                        }
                        // The icon receives a bare Modifier because the row already carries the
                        // caller's modifier and the size limits.
                        SimpleLayoutKt.SelectionHandleIcon(
                            6,
                            composer2,
                            Modifier,
                            rememberedValue as Function0<Any?>?,
                            this.flag,
                        )
                        // end(true) closes the row node and end(false) closes the replace group
                        // that was opened first, in that order.
                        composer2.end(true)
                        composer2.end(false)
                    } else {
                        // With an unspecified size no row is created, and the icon takes the
                        // caller's modifier directly.
                        composer2.startReplaceGroup(4389176)
                        val providerChanged = composer2.changedInstance(offsetProvider)
                        var rememberedValue2 =
                            composer2.rememberedValue()
                        if (providerChanged ||
                            (rememberedValue2 == Composer.Empty)
                        ) {
                            rememberedValue2 =
                                `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda5`(offsetProvider, 1)
                            composer2.updateRememberedValue(rememberedValue2)
                        }
                        SimpleLayoutKt.SelectionHandleIcon(
                            0,
                            composer2,
                            s,
                            rememberedValue2 as Function0<Any?>?,
                            this.flag,
                        )
                        // Closes the unsized branch's replace group; no layout node was opened
                        // here.
                        composer2.end(false)
                    }
                } else {
                    // On a skipped pass the handle emitted previously is kept untouched.
                    composer2.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
