/*
 * Adapts two composable bodies to the four-argument lambda shape, chosen by classId. For classId 0
 * the arguments are an unused scope, a LayoutNode, the composer and the changed bits. A Group
 * becomes a ControlsGroup whose content lambda captures the node and content, and a Button becomes
 * a top-start Box layout node holding content applied to the button. For any other classId the
 * first argument is a LazyGridItemScopeImpl passed straight to content. Both branches first fill
 * in the changed bits for their item, then skip the body when those bits say nothing changed.
 */
package xyz.jalvator.rex.ui.player.controls;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import xyz.jalvator.rex.preferences.LayoutNode;
import xyz.jalvator.rex.preferences.LayoutNode$Button;
import xyz.jalvator.rex.preferences.LayoutNode$Group;
import xyz.jalvator.rex.ui.player.controls.components.ControlsButtonKt;
import xyz.jalvator.rex.ui.welcome.WelcomeScreen$$ExternalSyntheticLambda3;

public final class RegionRendererKt$$ExternalSyntheticLambda2 implements Function4 {
    // 0 renders a layout node inside a row, otherwise renders a lazy grid item
    public final int classId;
    /**
     * Called with four arguments for Button nodes and three for grid items, so an instance must be
     * built with the classId that matches its content's arity.
     */
    public final ComposableLambdaImpl content;

    public RegionRendererKt$$ExternalSyntheticLambda2(ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.classId = i2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                LayoutNode node = (LayoutNode) obj2;
                GapComposer composer = (GapComposer) obj3;
                int dirty = (Integer) obj4;
                // Bits 0x30 carry the node's change state, and when both are clear the state is
                // worked out here. Bit 0x40 chooses an identity check through changedInstance over
                // changed. An unchanged node sets 16 and a changed one sets 32.
                if ((dirty & 0x30) == 0) {
                    dirty |= ((dirty & 0x40) == 0 ? composer.changed(node) : composer.changedInstance(node)) ? 32 : 16;
                }
                // The body is skipped only when the masked bits equal 144: node unchanged (16),
                // bit 0x80 set by the caller and the low bit clear. For example, incoming 0x80
                // with an unchanged node gives 0x90, so the body is skipped, while incoming 0
                // gives 16 and the body runs.
                if (composer.shouldExecute((dirty & 0x91) != 144, dirty & 1)) {
                    if (node instanceof LayoutNode$Group) {
                        // Every branch opens and closes its own replace group with a distinct key,
                        // which keeps the slot table balanced when a node switches between group
                        // and button.
                        composer.startReplaceGroup(-1534253761);
                        // Empty groups render nothing
                        if (!((LayoutNode$Group) node).buttons.isEmpty()) {
                            composer.startReplaceGroup(-1534214608);
                            ControlsButtonKt.ControlsGroup(null, null,
                                    Expect_jvmKt.rememberComposableLambda(-406857264,
                                            new WelcomeScreen$$ExternalSyntheticLambda3(17, node, content), composer),
                                    composer, 384);
                            composer.end(false);
                        } else {
                            // An empty group still gets a matching start and end, so group counts
                            // line up across recompositions.
                            composer.startReplaceGroup(-1534096405);
                            composer.end(false);
                        }
                        composer.end(false);
                    } else {
                        if (!(node instanceof LayoutNode$Button)) {
                            // Any LayoutNode that is neither a Group nor a Button ends here with a
                            // thrown exception.
                            throw Key$$ExternalSyntheticOutline0.m(-188040645, composer, false);
                        }
                        composer.startReplaceGroup(-188033025);
                        // Single button wrapped in a top-start Box
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, false);
                        // The composite key hash, the resolved composition locals and the
                        // materialized modifier are captured before the node starts, then written
                        // into it below.
                        int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                        Modifier modifier = ZIndexModifierKt.materializeModifier(composer, Modifier$Companion.$$INSTANCE);
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                        composer.startReusableNode();
                        // A new layout node is created only while the composer is inserting; on
                        // recomposition the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Updater.set_impl(composer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Updater.init_impl(composer, hashCode, ComposeUiNode$Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(composer, modifier, ComposeUiNode$Companion.SetModifier);
                        // Passes the node's button together with false and flags 48 to the content
                        // lambda.
                        content.invoke(((LayoutNode$Button) node).button, Boolean.FALSE, composer, Integer.valueOf(48));
                        // end(true) closes the layout node, and the following end(false) closes
                        // the replace group opened for the button.
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyGridItemScopeImpl itemScope = (LazyGridItemScopeImpl) obj;
                GapComposer composer = (GapComposer) obj3;
                int dirty = (Integer) obj4;
                // Bits 6 carry the scope's change state: 4 when it changed and 2 when it did not.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                // The body is skipped when the masked bits equal 130: scope unchanged (2), 0x80
                // set and the low bit clear. Only the scope's bits (dirty & 0xe) are forwarded to
                // content.
                if (composer.shouldExecute((dirty & 0x83) != 130, dirty & 1)) {
                    content.invoke(itemScope, composer, Integer.valueOf(dirty & 0xe));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
