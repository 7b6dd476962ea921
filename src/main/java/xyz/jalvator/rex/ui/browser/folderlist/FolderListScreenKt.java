/*
 * Builds the folder-list screen body as a Compose function. It wraps a unified explorer view in a
 * content surface and feeds it the folders, the selection and expansion state and the layout
 * settings. Before running, the function marks which arguments changed since the last composition
 * and skips the whole body when none did. Inside, it caches the click, long-click and selection
 * callbacks in remembered slots so that they keep the same identity until their captured value
 * changes. After the group closes, it registers a restart block that re-invokes itself with the
 * same arguments.
 */
package xyz.jalvator.rex.ui.browser.folderlist;

import androidx.compose.foundation.GestureNodeKt$$ExternalSyntheticLambda0;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import coil.size.Dimension;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.MediaLayoutMode;
import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt;
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt;
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryContentKt$$ExternalSyntheticLambda6;
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen$$ExternalSyntheticLambda22;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;
import xyz.jalvator.rex.ui.browser.sheets.ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3;

public abstract class FolderListScreenKt {

    /**
     * Each of these static lambda holders is built once during class initialization, with the
     * number in its name as its composition key (the third constructor argument), so every use
     * shares one instance.
     */
    public static final ComposableLambdaImpl _lambda$_1171020481;
    public static final ComposableLambdaImpl _lambda$_1398049683;
    public static final ComposableLambdaImpl lambda$925613141;
    public static final ComposableLambdaImpl _lambda$_1381783038;
    public static final ComposableLambdaImpl lambda$720045507;
    public static final ComposableLambdaImpl _lambda$_1430488583;
    public static final ComposableLambdaImpl _lambda$_207885958;
    public static final ComposableLambdaImpl _lambda$_1584261638;
    public static final ComposableLambdaImpl _lambda$_361659013;

    static {
        _lambda$_1171020481 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 4), false, -1171020481);
        _lambda$_1398049683 = new ComposableLambdaImpl(new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(3), false, -1398049683);
        lambda$925613141 = new ComposableLambdaImpl(new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(4), false, 925613141);
        _lambda$_1381783038 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 5), false, -1381783038);
        lambda$720045507 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 6), false, 720045507);
        _lambda$_1430488583 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 7), false, -1430488583);
        _lambda$_207885958 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 8), false, -207885958);
        _lambda$_1584261638 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 9), false, -1584261638);
        _lambda$_361659013 = new ComposableLambdaImpl(new MediaLibraryContentKt$$ExternalSyntheticLambda6((byte) 0, 10), false, -361659013);
    }

    /**
     * Packs a change flag for each tracked argument into dirty, dirty0, dirty1 and dirty2, then
     * either composes the explorer inside ContentSurfaceContainer or skips the group. Only the
     * arguments passed through, and those captured by the inner lambda, affect the output;
     * allFolders, showLabels, layoutMode and compact are accepted but never read.
     */
    public static final void FolderListContent_GJLLKaA(final List folders, final List allFolders, final UiSettings settings, final String currentPath, final Set selectedKeys, final Set expandedKeys, final Set hiddenKeys, final boolean isLoading, final boolean isRefreshing, final boolean showLabels, final MediaLayoutMode layoutMode, final int columns, final boolean compact, final float contentPadding, final LazyListState listState, final LazyGridState gridState, final MutableState mutableState, final SelectionManager selectionManager, final boolean showHidden, final Function1 onItemSelect, final Function1 onFolderClick, final Function1 onFolderLongClick, final Object extra, final List recentItems, final TopAppBarState topAppBarState, GapComposer composer, final int changed) {
        composer.startRestartGroup(-665807766);
        // Each tracked argument gets a two-bit slot: the higher value means changed and the lower
        // means unchanged. For example, folders adds 4 if it changed and 2 if not, and settings
        // adds 256 or 128.
        int dirty = changed | (composer.changed(folders) ? 4 : 2) | (composer.changed(settings) ? 256 : 128)
                | (composer.changed(currentPath) ? 2048 : 1024) | (composer.changed(selectedKeys) ? 16384 : 8192)
                | (composer.changed(expandedKeys) ? 131072 : 65536) | (composer.changed(hiddenKeys) ? 1048576 : 524288)
                | (composer.changed(isLoading) ? 8388608 : 4194304);
        int dirty0 = dirty | (composer.changed(isRefreshing) ? 67108864 : 33554432);
        int dirty1 = 0x180000 | (composer.changed(columns) ? 32 : 16) | (composer.changed(contentPadding) ? 2048 : 1024)
                | (composer.changed(listState) ? 16384 : 8192) | (composer.changed(gridState) ? 131072 : 65536)
                | (composer.changed(selectionManager) ? 8388608 : 4194304) | (composer.changed(showHidden) ? 67108864 : 33554432)
                | (composer.changed(onItemSelect) ? 536870912 : 268435456);
        // Callbacks and extra are compared with changedInstance, which checks identity rather than
        // equality, so a new lambda object with the same behaviour still counts as changed.
        int dirty2 = (composer.changedInstance(onFolderClick) ? 4 : 2) | (!composer.changedInstance(onFolderLongClick) ? 16 : 32)
                | (composer.changedInstance(extra) ? 256 : 128) | (composer.changed(recentItems) ? 2048 : 1024)
                | (composer.changed(topAppBarState) ? 16384 : 8192);
        // Bit 0 of the incoming flags (the force flag) and the masked checks of all three flag
        // words together decide whether the body runs. When every tracked argument reports
        // unchanged and no force is requested, it jumps to skipToGroupEnd.
        if (composer.shouldExecute((dirty0 & 0x2492483) != 38347906 || (dirty1 & 0x12492411) != 306783248 || (dirty2 & 0x2493) != 9362,
                dirty0 & 1)) {
            // rememberComposableLambda with a fixed key keeps the same content lambda across
            // recompositions. The lambda reads its captured arguments when it runs, so new values
            // are picked up without rebuilding it.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(contentPadding, null, false, Expect_jvmKt.rememberComposableLambda(1804024841, new Function2() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    GapComposer innerComposer = (GapComposer) p1;
                    int intValue = (Integer) p2;
                    // The content group skips only when its own flags show that it was not forced
                    // and its inputs are unchanged.
                    if (innerComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Both empty-state strings come from resources on each run, so they follow
                        // a locale change at the next composition.
                        String emptyTitle = Dimension.stringResource(R.string.no_video_folders_found, innerComposer);
                        String emptyDescription = Dimension.stringResource(R.string.no_video_folders_found_desc, innerComposer);
                        // Selection mode is sampled once per composition and passed down as a
                        // plain boolean.
                        boolean inSelectionMode = selectionManager.isInSelectionMode();
                        // Remembered callbacks are recreated only when their captured values change.
                        boolean managerChanged = innerComposer.changed(selectionManager);
                        Object selectionHandler = innerComposer.rememberedValue();
                        // Empty is the sentinel that rememberedValue returns for a slot that has
                        // never been filled, so the first composition always creates each handler.
                        NeverEqualPolicy empty = Composer$Companion.Empty;
                        if (managerChanged || selectionHandler == empty) {
                            selectionHandler = new PlaylistScreen$$ExternalSyntheticLambda22(selectionManager, 5);
                            innerComposer.updateRememberedValue(selectionHandler);
                        }
                        Function1 onSelection = (Function1) selectionHandler;
                        boolean clickChanged = innerComposer.changed(onFolderClick);
                        Object clickHandler = innerComposer.rememberedValue();
                        if (clickChanged || clickHandler == empty) {
                            clickHandler = new GestureNodeKt$$ExternalSyntheticLambda0(onFolderClick, 4);
                            innerComposer.updateRememberedValue(clickHandler);
                        }
                        Function1 onClick = (Function1) clickHandler;
                        boolean longClickChanged = innerComposer.changed(onFolderLongClick);
                        Object longClickHandler = innerComposer.rememberedValue();
                        if (longClickChanged || longClickHandler == empty) {
                            longClickHandler = new GestureNodeKt$$ExternalSyntheticLambda0(onFolderLongClick, 5);
                            innerComposer.updateRememberedValue(longClickHandler);
                        }
                        Function1 onLongClick = (Function1) longClickHandler;
                        // Although this second check tests the same selectionManager, it reads the
                        // next remembered slot. Slots are matched by position, so these four
                        // blocks must keep their order, or each cached handler would be handed
                        // back as the wrong callback.
                        boolean managerChangedAgain = innerComposer.changed(selectionManager);
                        Object selectionChangeHandler = innerComposer.rememberedValue();
                        if (managerChangedAgain || selectionChangeHandler == empty) {
                            selectionChangeHandler = new PlaylistScreen$$ExternalSyntheticLambda22(selectionManager, 6);
                            innerComposer.updateRememberedValue(selectionChangeHandler);
                        }
                        Function1 onSelectionChange = (Function1) selectionChangeHandler;
                        Integer columnCount = columns;
                        // The Integer column count, list and grid states, the remembered handlers
                        // and the empty-state strings are passed into fixed positions. The other
                        // optional arguments are null or false, and the trailing integers are the
                        // change and default flags for that call.
                        UnifiedExplorerContentKt.UnifiedExplorerContent(folders, isLoading, isRefreshing, settings, onSelection, onClick, onLongClick,
                                onSelectionChange, null, emptyTitle, emptyDescription, null, mutableState, onItemSelect, topAppBarState, inSelectionMode, currentPath, expandedKeys, selectedKeys, hiddenKeys, null, null,
                                null, showHidden, extra, columnCount, false, false, null, recentItems, listState, gridState, true, innerComposer, 0, 0, 954210560, 8);
                    } else {
                        innerComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }, composer), composer, dirty1 >> 9 & 0xe | 0xc00, 6);
        } else {
            // On a skip, the previously composed surface and explorer stay as they are.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group read state that can invalidate it; a
        // null result means that nothing needs to register a restart.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    GapComposer recomposer = (GapComposer) p1;
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    // The restart block passes the same captured arguments back in, including
                    // those that are not read, so the restarted call matches the original exactly.
                    FolderListScreenKt.FolderListContent_GJLLKaA(folders, allFolders, settings, currentPath, selectedKeys, expandedKeys, hiddenKeys, isLoading, isRefreshing, showLabels, layoutMode, columns, compact,
                            contentPadding, listState, gridState, mutableState, selectionManager, showHidden, onItemSelect, onFolderClick, onFolderLongClick, extra, recentItems, topAppBarState, recomposer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
