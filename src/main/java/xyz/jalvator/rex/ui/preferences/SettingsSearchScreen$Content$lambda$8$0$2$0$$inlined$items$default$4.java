/*
 * Renders one lazy-list item for one of two lists, chosen by `$r8$classId`. With id 0 it draws a
 * settings search result whose click handler uses the keyboard controller and the back stack. Any
 * other id draws a custom-button slot inside a reorderable list; in that case the two captured
 * fields hold the reorder state and a snapshot list instead. Both branches work out change flags
 * for the item scope and index, skip when nothing changed, and wrap the body in a replace group.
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import sh.calvin.reorderable.ReorderableLazyListState;

import xyz.jalvator.rex.utils.media.MediaFormatter;

public final class SettingsSearchScreen$Content$lambda$8$0$2$0$$inlined$items$default$4 implements Function4 {
    /**
     * 0 selects the search-result branch; every other value goes to the custom-button branch.
     */
    public final int $r8$classId;
    /**
     * The branch that uses the list decides how it is read: as a plain `List` for id 0, as a
     * persistent list otherwise.
     */
    public final List $items;
    public final Object $keyboardController$inlined;
    public final Object $backstack$inlined;

    public SettingsSearchScreen$Content$lambda$8$0$2$0$$inlined$items$default$4(List items, Object keyboardController, Object backstack, int classId) {
        $r8$classId = classId;
        $items = items;
        $keyboardController$inlined = keyboardController;
        $backstack$inlined = backstack;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        Object backstackObject = $backstack$inlined;
        Object keyboardControllerObject = $keyboardController$inlined;
        List items = $items;
        switch ($r8$classId) {
            case 0:
                {
                    LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    GapComposer gapComposer = (GapComposer) composerArg;
                    int changedFlags = ((Number) flagsArg).intValue();
                    NavBackStack backstack = (NavBackStack) backstackObject;
                    SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) keyboardControllerObject;
                    int modifiersList;
                    // Mask 6 covers the scope's change bits; when the caller gave none, the
                    // composer is asked, and 4 means changed while 2 means unchanged.
                    if ((changedFlags & 6) == 0) {
                        modifiersList = changedFlags | (gapComposer.changed(lazyItemScopeImpl) ? 4 : 2);
                    } else {
                        modifiersList = changedFlags;
                    }
                    // Mask 0x30 does the same for the index: 32 means changed, 16 means unchanged.
                    if ((changedFlags & 0x30) == 0) {
                        modifiersList |= gapComposer.changed(index) ? 32 : 16;
                    }
                    // Masking with 0x93 and comparing to 146 (2 + 16 + 128) lets the body skip
                    // only when scope and index are both reported unchanged, bit 128 is set and
                    // bit 0 is clear.
                    if (gapComposer.shouldExecute((modifiersList & 0x93) != 146, modifiersList & 1)) {
                        SearchablePreference preference = (SearchablePreference) items.get(index);
                        gapComposer.startReplaceGroup(31984257);
                        // The non-short-circuit `|` makes all three checks run every time, because
                        // each one reads a composer slot and skipping one would shift the slots
                        // after it.
                        boolean changedInstance = gapComposer.changed(keyboardController)
                                | gapComposer.changedInstance(preference) | gapComposer.changedInstance(backstack);
                        Object rememberedValue = gapComposer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer$Companion.Empty) {
                            // The click handler is rebuilt whenever the controller, the preference
                            // or the back stack changes.
                            rememberedValue = new LuaScriptsScreen$Content$4$1$1$1$1$1$1(keyboardController, preference, backstack, 7);
                            gapComposer.updateRememberedValue(rememberedValue);
                        }
                        FuzzySearch.SearchResultItem(preference, (Function0) rememberedValue, null, gapComposer, 0);
                        gapComposer.end(false);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    GapComposer gapComposer = (GapComposer) composerArg;
                    int changedFlags = ((Number) flagsArg).intValue();
                    int modifiersList;
                    if ((changedFlags & 6) == 0) {
                        modifiersList = (gapComposer.changed(lazyItemScopeImpl) ? 4 : 2) | changedFlags;
                    } else {
                        modifiersList = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        modifiersList |= gapComposer.changed(index) ? 32 : 16;
                    }
                    if (gapComposer.shouldExecute((modifiersList & 0x93) != 146, modifiersList & 1)) {
                        // A slot may hold no button; the null case is handled when the key is
                        // chosen.
                        CustomButton button = (CustomButton) ((AbstractPersistentList) items).get(index);
                        gapComposer.startReplaceGroup(401910844);
                        // The first four slots are on the left side, the rest on the right
                        int slotNumber;
                        String side;
                        // Indexes 0–3 map to left slots 1–4; later indexes map to right slots
                        // starting at 1, so index 4 is R1 and index 6 is R3.
                        if (index < 4) {
                            slotNumber = index + 1;
                            side = "L";
                        } else {
                            slotNumber = index - 3;
                            side = "R";
                        }
                        String slotLabel = IntIntPair$$ExternalSyntheticOutline0.m(slotNumber, side);
                        // In this branch the field named for the keyboard controller carries the
                        // list's reorder state.
                        ReorderableLazyListState reorderableState = (ReorderableLazyListState) keyboardControllerObject;
                        String id;
                        // An empty slot, or a button without an id, gets a key built from "slot_"
                        // and its index, so every row still has a key.
                        if (button == null || (id = button.id) == null) {
                            id = IntIntPair$$ExternalSyntheticOutline0.m(index, "slot_");
                        }
                        // `modifiersList & 0xe` passes on the scope's change bits along with fixed
                        // flags, and the row content captures the slot label, the button, the
                        // index and the snapshot list.
                        MediaFormatter.ReorderableItem(lazyItemScopeImpl, reorderableState, id, null, false, null,
                                Expect_jvmKt.rememberComposableLambda(-1646963359,
                                new CustomButtonScreen$Content$4$1$1$2$1(slotLabel, button, index, (SnapshotStateList) backstackObject),
                                gapComposer), gapComposer, modifiersList & 0xe | 0x180000);
                        gapComposer.end(false);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
