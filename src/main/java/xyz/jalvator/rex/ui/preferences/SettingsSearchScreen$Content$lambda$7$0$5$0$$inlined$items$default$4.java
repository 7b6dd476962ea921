/*
 * Supplies the per-row content for three lazy lists, choosing the variant by the integer classId
 * given at construction. Variant 0 draws one settings search result per SearchablePreference,
 * variant 1 forwards each element to an indexed or plain item lambda, and any other value draws a
 * reorderable custom-button slot. The two captured Object fields change type with the variant: a
 * keyboard controller, Function4 or ReorderableLazyListState, and a NavBackStack, Function3 or
 * SnapshotStateList. Each variant first decides whether it can skip recomposition, then opens a
 * replace group and closes it before returning Unit.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation3.runtime.NavBackStack;

import coil.util.DrawableUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import sh.calvin.reorderable.ReorderableLazyListState;

public final class SettingsSearchScreen$Content$lambda$7$0$5$0$$inlined$items$default$4 implements Function4 {
    /**
     * Set once by the constructor, and the only input to the switch in invoke, so callers must
     * pair it with matching types in the other fields or the casts fail.
     */
    public final int $r8$classId;
    public final List $items;
    public final Object $keyboardController$inlined;
    public final Object $backstack$inlined;

    public SettingsSearchScreen$Content$lambda$7$0$5$0$$inlined$items$default$4(List list, Object keyboardController, Object backstack, int classId) {
        this.$r8$classId = classId;
        this.$items = list;
        this.$keyboardController$inlined = keyboardController;
        this.$backstack$inlined = backstack;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object backstackArg = this.$backstack$inlined;
        Object keyboardControllerArg = this.$keyboardController$inlined;
        List itemList = this.$items;
        // Each branch casts the shared fields to its own types; a classId other than 0 or 1 falls
        // into the custom-button branch.
        switch (classId) {
            case 0: {
                LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) scope;
                int index = ((Number) indexArg).intValue();
                GapComposer gapComposer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                NavBackStack navBackStack = (NavBackStack) backstackArg;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) keyboardControllerArg;

                // Bits 1-3 track the scope and bits 4-6 the index; when the caller left a slot
                // unset, the composer is asked and 4/32 (changed) or 2/16 (same) is recorded.
                int dirty = (changed & 6) == 0 ? changed | (gapComposer.changed(lazyItemScopeImpl) ? 4 : 2) : changed;
                if ((changed & 48) == 0) {
                    dirty |= gapComposer.changed(index) ? 32 : 16;
                }
                // The masked bits equal 146 only when bits 1, 4 and 7 are set and bit 0 is clear;
                // for example changed=128 with scope and index unchanged gives 128|2|16=146, so
                // shouldExecute gets false.
                if (!gapComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    gapComposer.skipToGroupEnd();
                    return unit;
                }

                final SearchablePreference item = (SearchablePreference) ((List<SearchablePreference>) itemList).get(index);
                gapComposer.startReplaceGroup(1819103581);
                // The click lambda is rebuilt only when the keyboard controller, item or back
                // stack differs, or on first composition when the slot holds Empty; otherwise the
                // remembered instance is reused.
                boolean invalid = gapComposer.changed(softwareKeyboardController) | gapComposer.changedInstance(item) | gapComposer.changedInstance(navBackStack);
                Object rememberedValue = gapComposer.rememberedValue();
                if (invalid || rememberedValue == Composer$Companion.Empty) {
                    rememberedValue = new LuaScriptsScreen$Content$4$1$1$1$1$1$1(softwareKeyboardController, item, navBackStack, 7);
                    gapComposer.updateRememberedValue(rememberedValue);
                }
                FuzzySearch.SearchResultItem(item, (Function0) rememberedValue, null, gapComposer, 0);
                gapComposer.end(false);
                return unit;
            }
            case 1: {
                LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) scope;
                int index = ((Number) indexArg).intValue();
                GapComposer gapComposer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null Function4 selects the plain Function3 stored in the other field.
                Function4 function4 = (Function4) keyboardControllerArg;

                int dirty = (changed & 6) == 0 ? changed | (gapComposer.changed(lazyItemScopeImpl) ? 4 : 2) : changed;
                if ((changed & 48) == 0) {
                    dirty |= gapComposer.changed(index) ? 32 : 16;
                }
                if (!gapComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    gapComposer.skipToGroupEnd();
                    return unit;
                }

                Object item = itemList.get(index);
                gapComposer.startReplaceGroup(1708428844);
                if (function4 != null) {
                    gapComposer.startReplaceGroup(-776172596);
                    // Shifting by 3 and masking with 14 moves the index bits into the
                    // first-parameter slot; for example dirty=32 gives 32>>3=4, and 4&14=4.
                    function4.invoke(Integer.valueOf(index), item, gapComposer, Integer.valueOf((dirty >> 3) & 14));
                } else {
                    gapComposer.startReplaceGroup(-776171618);
                    ((Function3) backstackArg).invoke(item, gapComposer, 0);
                }
                // Two end calls close both the inner group opened in the if/else and the outer
                // group, keeping the composer's groups balanced.
                gapComposer.end(false);
                gapComposer.end(false);
                return unit;
            }
            default: {
                LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) scope;
                int index = ((Number) indexArg).intValue();
                GapComposer gapComposer = (GapComposer) composerArg;
                int changed = ((Number) changedArg).intValue();

                int dirty = (changed & 6) == 0 ? changed | (gapComposer.changed(lazyItemScopeImpl) ? 4 : 2) : changed;
                if ((changed & 48) == 0) {
                    dirty |= gapComposer.changed(index) ? 32 : 16;
                }
                if (!gapComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    gapComposer.skipToGroupEnd();
                    return unit;
                }

                // A null element is allowed here and is handled by the key fallback below.
                final CustomButton customButton = (CustomButton) ((AbstractPersistentList) itemList).get(index);
                gapComposer.startReplaceGroup(818979196);
                // The first four slots are on the left side, the rest on the right
                String label = index < 4
                        ? IntIntPair$$ExternalSyntheticOutline0.m(index + 1, "L")
                        : IntIntPair$$ExternalSyntheticOutline0.m(index - 3, "R");
                ReorderableLazyListState reorderableLazyListState = (ReorderableLazyListState) keyboardControllerArg;
                String key = customButton != null ? customButton.id : null;
                // Empty slots have no button id, so a key is built from the index to keep each
                // row's key distinct from the others.
                if (key == null) {
                    key = IntIntPair$$ExternalSyntheticOutline0.m(index, "slot_");
                }
                // The low scope bits of dirty are forwarded so ReorderableItem can reuse the scope
                // comparison already made.
                DrawableUtils.ReorderableItem(lazyItemScopeImpl, reorderableLazyListState, key, null, false, null, Expect_jvmKt.rememberComposableLambda(1793767341, new CustomButtonScreen$Content$4$1$1$2$1(label, customButton, index, (SnapshotStateList) backstackArg), gapComposer), gapComposer, (dirty & 14) | 1572864);
                gapComposer.end(false);
                return unit;
            }
        }
    }
}
