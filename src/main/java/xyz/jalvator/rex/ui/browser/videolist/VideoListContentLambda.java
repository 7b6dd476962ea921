/*
 * Supplies the content body for the surface container. On each composition it picks the
 * empty-state title, message and icon from the query, builds a sort key string, and remembers four
 * callback wrappers. It then forwards these, together with the captured lists, settings and scroll
 * states, to UnifiedExplorerContent. All inputs are fixed at construction; only the selection mode
 * is read live from the SelectionManager on each run.
 */
package xyz.jalvator.rex.ui.browser.videolist;

import androidx.compose.foundation.GestureNodeKt$$ExternalSyntheticLambda0;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.ui.graphics.vector.ImageVector;

import fi.iki.elonen.NanoHTTPD$Method$EnumUnboxingLocalUtility;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.koin.core.instance.NoClass;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import xyz.jalvator.rex.preferences.SortOrder;
import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.preferences.VideoSortType;
import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.browser.components.UnifiedExplorerContentKt;
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen$$ExternalSyntheticLambda22;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract;

/**
 * Every value the body needs is held as a final field, so each recomposition of this instance
 * renders what was captured when it was created.
 */
public final class VideoListContentLambda implements Function2 {
    public final String $currentPath;
    public final List $folders;
    public final LazyGridState $gridState;
    public final boolean $isPinned;
    public final LazyListState $listState;
    public final Function1 $onFolderClick;
    public final Function1 $onItemClick;
    public final Function1 $onItemMenuClick;
    public final String $searchQuery;
    public final SelectionManager $selectionManager;
    public final Set $selectedPaths;
    public final MutableState $selectedState;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final UiSettings $settings;
    public final VideoSortType $sortType;
    public final SortOrder $sortOrder;
    public final TopAppBarState $topAppBarState;
    public final Set $excludedPaths;
    public final List $videos;

    /**
     * The parameter order differs from the field order, so callers must match this list exactly;
     * several neighbouring parameters share a type and a swap would still compile.
     */
    public VideoListContentLambda(String searchQuery, SelectionManager selectionManager, VideoSortType sortType, SortOrder sortOrder, List videos, boolean showHeader, boolean showFooter, UiSettings settings, Function1 onFolderClick, Function1 onItemMenuClick, MutableState selectedState, Function1 onItemClick, TopAppBarState topAppBarState, String currentPath, Set excludedPaths, Set selectedPaths, boolean isPinned, List folders, LazyListState listState, LazyGridState gridState) {
        this.$searchQuery = searchQuery;
        this.$selectionManager = selectionManager;
        this.$sortType = sortType;
        this.$sortOrder = sortOrder;
        this.$videos = videos;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$settings = settings;
        this.$onFolderClick = onFolderClick;
        this.$onItemMenuClick = onItemMenuClick;
        this.$selectedState = selectedState;
        this.$onItemClick = onItemClick;
        this.$topAppBarState = topAppBarState;
        this.$currentPath = currentPath;
        this.$excludedPaths = excludedPaths;
        this.$selectedPaths = selectedPaths;
        this.$isPinned = isPinned;
        this.$folders = folders;
        this.$listState = listState;
        this.$gridState = gridState;
    }

    /**
     * The runtime calls this with the composer and a flags int. When bit 0 is clear and the low
     * two bits read 2 (unchanged), the body is skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer composer = (GapComposer) obj;
        int iIntValue = (Integer) obj2;
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            String query = this.$searchQuery;
            String strStringResource;
            // A non-null query means the search view: blank text selects the search-empty strings
            // and non-blank text the no-results strings, while null selects the folder-empty
            // strings. For example, a query of three spaces is blank and gets search_empty_title.
            if (query != null) {
                // Each search branch runs in a replace group with its own key, so switching
                // between the blank and no-results states replaces the group rather than reusing
                // slots from the other branch.
                composer.startReplaceGroup(-1817529973);
                int groupKey;
                int resId;
                if (StringsKt.isBlank(query)) {
                    groupKey = -1998291564;
                    resId = R.string.search_empty_title;
                } else {
                    groupKey = -1998289991;
                    resId = R.string.search_no_results_title;
                }
                strStringResource = Level$EnumUnboxingLocalUtility.m(composer, groupKey, resId, composer, false);
                composer.end(false);
            } else {
                strStringResource = Level$EnumUnboxingLocalUtility.m(composer, -1817385637, R.string.no_videos_in_folder,
                        composer, false);
            }
            String strStringResource2;
            // The message follows the same three-way choice as the title, so the two always
            // describe the same state.
            if (query != null) {
                composer.startReplaceGroup(-1817273913);
                int groupKey;
                int resId;
                if (StringsKt.isBlank(query)) {
                    groupKey = -1998283306;
                    resId = R.string.search_empty_message;
                } else {
                    groupKey = -1998281669;
                    resId = R.string.search_no_results_message;
                }
                strStringResource2 = Level$EnumUnboxingLocalUtility.m(composer, groupKey, resId, composer, false);
                composer.end(false);
            } else {
                strStringResource2 = Level$EnumUnboxingLocalUtility.m(composer, -1817125578,
                        R.string.no_videos_in_folder_desc, composer, false);
            }
            // The same null test picks the icon: the search icon for any query, even a blank one,
            // and the video library icon otherwise.
            ImageVector search = query != null ? NoClass.getSearch() : OpenDocumentTreeContract.getVideoLibrary();
            SelectionManager selectionManager = this.$selectionManager;
            // Selection mode is read on every run rather than captured, so entering or leaving
            // selection is reflected whenever this body recomposes.
            boolean zIsInSelectionMode = selectionManager.isInSelectionMode();
            // sortType and sortOrder must be non-null here, since name() is called on both. The
            // key is built from both names and a colon, so it differs whenever either enum
            // differs.
            String str = NanoHTTPD$Method$EnumUnboxingLocalUtility.m(this.$sortType.name(), ":", this.$sortOrder.name());
            // Each wrapper is rebuilt only when its source object changes, so
            // UnifiedExplorerContent gets the same instance across recompositions. The four
            // remember calls must keep this order, because the composer matches slots by position.
            boolean selectionChanged = composer.changed(selectionManager);
            Object objRememberedValue = composer.rememberedValue();
            NeverEqualPolicy policy = Composer$Companion.Empty;
            if (selectionChanged || objRememberedValue == policy) {
                objRememberedValue = new PlaylistScreen$$ExternalSyntheticLambda22(selectionManager, 18);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 firstSelectionCallback = (Function1) objRememberedValue;
            Function1 onFolderClick = this.$onFolderClick;
            boolean folderClickChanged = composer.changed(onFolderClick);
            Object objRememberedValue2 = composer.rememberedValue();
            if (folderClickChanged || objRememberedValue2 == policy) {
                objRememberedValue2 = new GestureNodeKt$$ExternalSyntheticLambda0(onFolderClick, 8);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 folderCallback = (Function1) objRememberedValue2;
            Function1 onItemMenuClick = this.$onItemMenuClick;
            boolean menuClickChanged = composer.changed(onItemMenuClick);
            Object objRememberedValue3 = composer.rememberedValue();
            if (menuClickChanged || objRememberedValue3 == policy) {
                objRememberedValue3 = new GestureNodeKt$$ExternalSyntheticLambda0(onItemMenuClick, 9);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function1 menuCallback = (Function1) objRememberedValue3;
            boolean selectionChanged2 = composer.changed(selectionManager);
            Object objRememberedValue4 = composer.rememberedValue();
            if (selectionChanged2 || objRememberedValue4 == policy) {
                objRememberedValue4 = new PlaylistScreen$$ExternalSyntheticLambda22(selectionManager, 19);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function1 secondSelectionCallback = (Function1) objRememberedValue4;
            // Arguments are positional and many share a type, so their order must match the callee
            // exactly. The composer is followed by the callee's flag words.
            UnifiedExplorerContentKt.UnifiedExplorerContent(
                    this.$videos,
                    this.$showHeader,
                    this.$showFooter,
                    this.$settings,
                    firstSelectionCallback,
                    folderCallback,
                    menuCallback,
                    secondSelectionCallback,
                    null,
                    strStringResource,
                    strStringResource2,
                    search,
                    this.$selectedState,
                    this.$onItemClick,
                    this.$topAppBarState,
                    zIsInSelectionMode,
                    this.$currentPath,
                    this.$excludedPaths,
                    this.$selectedPaths,
                    null, null, null, null,
                    this.$isPinned,
                    str, null, false, false, null, this.$folders,
                    this.$listState, this.$gridState,
                    true, composer, 0, 0, 1022365952, 8);
        } else {
            // On a skipped run the earlier output stays on screen, and Unit is still returned
            // because Function2 must yield a value.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
