/*
 * Implements a Function2 with two bodies selected by classId. Variant 0 is the restart block for
 * PlaylistListContent, and variant 1 is a composable content body that builds selection and click
 * handlers and renders UnifiedExplorerContent. The two variants share the same fields, but
 * callbackOrScope and modifierOrCallback hold different types depending on which constructor ran,
 * so invoke casts them according to classId.
 */
package xyz.jalvator.rex.ui.browser.playlist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda10;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import coil.size.Dimension;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;

public final class PlaylistScreenKt$$ExternalSyntheticLambda1 implements Function2 {
    // Selects which of the two captured lambdas this instance runs.
    public final int classId;
    public final List items;
    public final LazyListState listState;
    public final LazyGridState gridState;
    public final UiSettings settings;
    public final MutableState searchState;
    public final Function1 onItemClick;
    public final SelectionManager selectionManager;
    public final Function1 onLongClick;
    /**
     * In variant 0 this holds onNavigateUp as a Function1, and in variant 1 it holds a
     * CoroutineScope.
     */
    public final Object callbackOrScope;
    /**
     * In variant 0 this holds the Modifier, and in variant 1 it holds the Function2 item action
     * passed to the click handler.
     */
    public final Object modifierOrCallback;
    public final boolean enabled;
    public final TopAppBarState topBarState;

    /**
     * Builds variant 0, which only re-invokes PlaylistListContent. The trailing int is not stored,
     * because invoke computes its own flags.
     */
    public PlaylistScreenKt$$ExternalSyntheticLambda1(List list, LazyListState lazyListState, LazyGridState lazyGridState, UiSettings uiSettings, MutableState mutableState, Function1 function1, SelectionManager selectionManager, Function1 function12, Function1 function13, Modifier modifier, boolean z, TopAppBarState topAppBarState, int changed) {
        this.classId = 0;
        this.items = list;
        this.listState = lazyListState;
        this.gridState = lazyGridState;
        this.settings = uiSettings;
        this.searchState = mutableState;
        this.onItemClick = function1;
        this.selectionManager = selectionManager;
        this.onLongClick = function12;
        this.callbackOrScope = function13;
        this.modifierOrCallback = modifier;
        this.enabled = z;
        this.topBarState = topAppBarState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        Object second = this.modifierOrCallback;
        Object first = this.callbackOrScope;
        switch (id) {
            case 0:
                {
                    Function1 onNavigateUp = (Function1) first;
                    Modifier modifier = (Modifier) second;
                    GapComposer gapComposer = (GapComposer) obj;
                    // In 24577 (0x6001), bit 0 forces the body to run and bits 13–14 put 0b011
                    // into searchState's slot. The value passes through updateChangedFlags before
                    // use.
                    int changedFlags = Updater.updateChangedFlags(24577);
                    PlaylistScreenKt.PlaylistListContent(this.items, this.listState, this.gridState, this.settings, this.searchState, this.onItemClick, this.selectionManager, this.onLongClick, onNavigateUp, modifier, this.enabled, this.topBarState, gapComposer, changedFlags);
                    return unit;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    Function2 itemAction = (Function2) second;
                    GapComposer gapComposer = (GapComposer) obj;
                    int flags = (Integer) obj2;
                    // Here bit 0 of flags forces execution, and a low-two-bit value of 2 means
                    // nothing changed, in which case the lambda skips.
                    if (gapComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        SelectionManager manager = this.selectionManager;
                        boolean changed = gapComposer.changed(manager);
                        // Compose's usual remember step. The cached slot value is rebuilt whenever
                        // the selection manager changes or the slot still holds the Empty
                        // sentinel. Because slots are matched by position, these four remember
                        // steps must keep their order.
                        Object rememberedValue = gapComposer.rememberedValue();
                        NeverEqualPolicy empty = Composer$Companion.Empty;
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new PlaylistScreen$$ExternalSyntheticLambda22(manager, 13);
                            gapComposer.updateRememberedValue(rememberedValue);
                        }
                        Function1 selectionHandler = (Function1) rememberedValue;
                        Function1 clickCallback = this.onItemClick;
                        // The single | ensures all three changed calls run on every composition.
                        // Each call consumes a slot, so short-circuiting would misalign every slot
                        // read after it.
                        boolean clickChanged = gapComposer.changed(clickCallback) | gapComposer.changedInstance(coroutineScope) | gapComposer.changedInstance(itemAction);
                        Object rememberedClick = gapComposer.rememberedValue();
                        if (clickChanged || rememberedClick == empty) {
                            // The click handler captures the item-click callback, the coroutine
                            // scope and the item action, and it is rebuilt whenever any of the
                            // three changes.
                            rememberedClick = new AppBarKt$$ExternalSyntheticLambda10(clickCallback, coroutineScope, itemAction, 27);
                            gapComposer.updateRememberedValue(rememberedClick);
                        }
                        Function1 itemClickHandler = (Function1) rememberedClick;
                        boolean changed1 = gapComposer.changed(manager);
                        Object rememberedLongClick = gapComposer.rememberedValue();
                        if (changed1 || rememberedLongClick == empty) {
                            rememberedLongClick = new PlaylistScreen$$ExternalSyntheticLambda22(manager, 14);
                            gapComposer.updateRememberedValue(rememberedLongClick);
                        }
                        Function1 longClickHandler = (Function1) rememberedLongClick;
                        boolean changed2 = gapComposer.changed(manager);
                        Object rememberedChecked = gapComposer.rememberedValue();
                        if (changed2 || rememberedChecked == empty) {
                            rememberedChecked = new PlaylistScreen$$ExternalSyntheticLambda22(manager, 15);
                            gapComposer.updateRememberedValue(rememberedChecked);
                        }
                        Function1 checkedHandler = (Function1) rememberedChecked;
                        // Both empty-state strings come from resources on each composition and are
                        // shown when items contains nothing.
                        String emptyTitle = Dimension.stringResource(R.string.no_recently_played_items, gapComposer);
                        String emptyMessage = Dimension.stringResource(R.string.no_recently_played_items_message, gapComposer);
                        // The two false flags, the true before the composer, and the many null and
                        // false arguments are passed unchanged into UnifiedExplorerContent. The
                        // list and grid states are passed through so both layouts keep their
                        // scroll positions.
                        UnifiedExplorerContentKt.UnifiedExplorerContent(this.items, false, false, this.settings, selectionHandler, itemClickHandler, longClickHandler, checkedHandler, null, emptyTitle, emptyMessage, null, this.searchState, this.onLongClick, this.topBarState, this.enabled, null, null, null, null, null, null, null, false, null, null, false, false, null, null, this.listState, this.gridState, true, gapComposer, 48, 0, 2147358980, 8);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds variant 1, which has a different parameter order from variant 0. Here callbackOrScope
     * receives the coroutine scope and modifierOrCallback receives the item action.
     */
    public PlaylistScreenKt$$ExternalSyntheticLambda1(List list, UiSettings uiSettings, SelectionManager selectionManager, Function1 function1, CoroutineScope coroutineScope, Function2 function2, MutableState mutableState, Function1 function12, TopAppBarState topAppBarState, boolean z, LazyListState lazyListState, LazyGridState lazyGridState) {
        this.classId = 1;
        this.items = list;
        this.settings = uiSettings;
        this.selectionManager = selectionManager;
        this.onItemClick = function1;
        this.callbackOrScope = coroutineScope;
        this.modifierOrCallback = function2;
        this.searchState = mutableState;
        this.onLongClick = function12;
        this.topBarState = topAppBarState;
        this.enabled = z;
        this.listState = lazyListState;
        this.gridState = lazyGridState;
    }
}
