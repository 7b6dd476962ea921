/*
 * Holds two composable bodies, and $r8$classId picks which one runs. Id 0 draws a Surface with the
 * theme's extraLarge shape and the list container color. Its content is a new instance of this
 * class with id 1 that carries the same captured values. Id 1 lays out a padded column with a bold
 * headline title, medium-weight body text and optional extra content, followed by a full-width row
 * with two text buttons. The order of the captured fields matters: f$3 drives the first button and
 * f$4 drives the second.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.ScrollState$$ExternalSyntheticLambda3;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.tokens.ListTokens;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ConfirmDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * 0 selects the outer surface, and any other value selects the inner column.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Function2 f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;

    /**
     * The arguments are stored in order, so title goes to f$0, text to f$1, content to f$2,
     * onDismiss to f$3 and onConfirm to f$4.
     */
    public /* synthetic */ ConfirmDialogKt$$ExternalSyntheticLambda0(String title, String text, Function2 content, Function0 onDismiss, Function0 onConfirm, int classId) {
        this.$r8$classId = classId;
        this.f$0 = title;
        this.f$1 = text;
        this.f$2 = content;
        this.f$3 = onDismiss;
        this.f$4 = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) composer;
                int changedFlags = ((Number) changed).intValue();
                // The body runs unless the low two bits equal 2. For example, flags 2 may skip,
                // while 0 or 3 always runs.
                if (gapComposer.shouldExecute((changedFlags & 3) != 2, 1 & changedFlags)) {
                    // rememberComposableLambda keeps the inner id-1 instance under a fixed key, so
                    // the surface gets the same content lambda across recompositions.
                    SurfaceKt.Surface_T9BRK9s(null, ((MaterialTheme$Values) gapComposer.consume(MaterialThemeKt._localMaterialTheme)).shapes.extraLarge, ColorSchemeKt.getValue(ListTokens.ContainerColor$1, gapComposer), 0, 0.0f, 0.0f, null, Expect_jvmKt.rememberComposableLambda(265807284, new ConfirmDialogKt$$ExternalSyntheticLambda0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, 1), gapComposer), gapComposer, 12582912, 105);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) composer;
                int changedFlags2 = ((Number) changed).intValue();
                if (gapComposer2.shouldExecute((changedFlags2 & 3) != 2, 1 & changedFlags2)) {
                    // The column gets 28 dp of padding on all sides, and a spaced arrangement puts
                    // 20 dp between its children.
                    Modifier paddedModifier = OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 28.0f);
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new Arrangement$SpacedAligned(20.0f, true, new ScrollState$$ExternalSyntheticLambda3(2)), Alignment$Companion.Start, gapComposer2, 6);
                    // The key hash is read before the node starts, so it reflects this position in
                    // the composition.
                    int hashCode = Long.hashCode(gapComposer2.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = gapComposer2.currentCompositionLocalScope();
                    Modifier materializedModifier = ZIndexModifierKt.materializeModifier(gapComposer2, paddedModifier);
                    ComposeUiNode.Companion_2.getClass();
                    LayoutNode$Companion$Constructor$1 nodeConstructor = ComposeUiNode$Companion.Constructor;
                    // On first composition a new layout node is created; otherwise the existing
                    // node is reused. Each start must be matched by end(true).
                    gapComposer2.startReusableNode();
                    if (gapComposer2.inserting) {
                        gapComposer2.createNode(nodeConstructor);
                    } else {
                        gapComposer2.useNode();
                    }
                    // set_impl writes only on insertion or when the value differs, so an unchanged
                    // measure policy or locals cause no node update.
                    Updater.set_impl(gapComposer2, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(gapComposer2, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Integer compositeKeyHash = Integer.valueOf(hashCode);
                    // init_impl applies the hash only when the node is first created.
                    Updater.init_impl(gapComposer2, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(gapComposer2, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(gapComposer2, materializedModifier, ComposeUiNode$Companion.SetModifier);
                    // The theme is read through consume each time it is needed, so text and
                    // buttons follow the current MaterialTheme values.
                    TextStyle headlineStyle = ((MaterialTheme$Values) gapComposer2.consume(MaterialThemeKt._localMaterialTheme)).typography.headlineMedium;
                    FontWeight fontWeight = FontWeight.Bold;
                    String str = this.f$0;
                    TextKt.Text_Nvy7gAk(str, null, ColorSchemeKt.getValue(ListTokens.HeadlineColor, gapComposer2), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, gapComposer2, 1572864, 0, 131002);
                    TextStyle bodyStyle = ((MaterialTheme$Values) gapComposer2.consume(MaterialThemeKt._localMaterialTheme)).typography.bodyLarge;
                    FontWeight fontWeight2 = FontWeight.Medium;
                    String str2 = this.f$1;
                    TextKt.Text_Nvy7gAk(str2, null, ColorSchemeKt.getValue(ListTokens.SupportingTextColor, gapComposer2), 0L, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, gapComposer2, 1572864, 0, 131002);
                    Function2 function2 = this.f$2;
                    // A null content still opens and closes an empty group, under a different key.
                    // Switching between having and not having content therefore replaces the group
                    // instead of misaligning the slots.
                    if (function2 != null) {
                        gapComposer2.startReplaceGroup(-550306817);
                        function2.invoke(gapComposer2, 0);
                        gapComposer2.end(false);
                    } else {
                        gapComposer2.startReplaceGroup(-550271260);
                        gapComposer2.end(false);
                    }
                    // A full width lets the row's horizontal arrangement place the buttons across
                    // the whole dialog width.
                    Modifier fullWidthModifier = SizeKt.fillMaxWidth(Modifier$Companion.$$INSTANCE, 1.0f);
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.End_2, Alignment$Companion.Top, gapComposer2, 6);
                    int hashCode2 = Long.hashCode(gapComposer2.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope2 = gapComposer2.currentCompositionLocalScope();
                    Modifier materializedModifier2 = ZIndexModifierKt.materializeModifier(gapComposer2, fullWidthModifier);
                    gapComposer2.startReusableNode();
                    if (gapComposer2.inserting) {
                        gapComposer2.createNode(nodeConstructor);
                    } else {
                        gapComposer2.useNode();
                    }
                    Updater.set_impl(gapComposer2, rowMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(gapComposer2, currentCompositionLocalScope2, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    IntIntPair$$ExternalSyntheticOutline0.m(hashCode2, gapComposer2, ComposeUiNode$Companion.SetCompositeKeyHash, gapComposer2, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(gapComposer2, materializedModifier2, ComposeUiNode$Companion.SetModifier);
                    // The first button calls f$3 and uses the label from one SliderItemKt lambda;
                    // the second button below calls f$4 with another.
                    CardKt.TextButton(this.f$3, null, false, ((MaterialTheme$Values) gapComposer2.consume(MaterialThemeKt._localMaterialTheme)).shapes.extraLarge, null, null, SliderItemKt._lambda$_1160664387, gapComposer2, 805306368, 502);
                    CardKt.TextButton(this.f$4, null, false, ((MaterialTheme$Values) gapComposer2.consume(MaterialThemeKt._localMaterialTheme)).shapes.extraLarge, null, null, SliderItemKt._lambda$_848075930, gapComposer2, 805306368, 502);
                    // The first end closes the row node and the second closes the column node, so
                    // their order must mirror the two startReusableNode calls.
                    gapComposer2.end(true);
                    gapComposer2.end(true);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
