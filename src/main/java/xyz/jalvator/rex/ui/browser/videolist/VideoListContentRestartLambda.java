/*
 * Re-invokes VideoListContent with the arguments of an earlier run when the runtime restarts that
 * scope. The constructor stores the values the earlier run resolved, including its filled-in
 * defaults. invoke sets bit 0 of the stored change flags and passes the default mask on unchanged.
 */
package xyz.jalvator.rex.ui.browser.videolist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.SortOrder;
import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.preferences.VideoSortType;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;

public final class VideoListContentRestartLambda implements Function2 {
    public final String $bannerText;
    /**
     * These are the caller's change flags from the earlier run; the force bit is added only at
     * invoke time, so the stored word itself is never altered.
     */
    public final int $changed;
    public final String $currentPath;
    /**
     * The default mask is kept as is, so the re-run sees the same omitted parameters as the first
     * run.
     */
    public final int $default;
    public final MutableState $dialogState;
    public final List $folders;
    public final LazyGridState $gridState;
    public final boolean $isPinned;
    public final boolean $isScrollable;
    public final boolean $isVisible;
    public final LazyListState $listState;
    public final Modifier $modifier;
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
     * The argument order mirrors VideoListContent's parameter list, which lets invoke pass the
     * fields straight back in the same positions.
     */
    public VideoListContentRestartLambda(String searchQuery, List videos, boolean showHeader, boolean showFooter, UiSettings settings, MutableState selectedState, String currentPath, Set selectedPaths, Set excludedPaths, boolean isPinned, boolean isScrollable, Function1 onItemClick, SelectionManager selectionManager, Function1 onFolderClick, Function1 onItemMenuClick, MutableState dialogState, Modifier modifier, boolean isVisible, VideoSortType sortType, SortOrder sortOrder, String bannerText, LazyListState listState, LazyGridState gridState, List folders, TopAppBarState topAppBarState, int changed, int defaultValue) {
        this.$searchQuery = searchQuery;
        this.$videos = videos;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$settings = settings;
        this.$selectedState = selectedState;
        this.$currentPath = currentPath;
        this.$selectedPaths = selectedPaths;
        this.$excludedPaths = excludedPaths;
        this.$isPinned = isPinned;
        this.$isScrollable = isScrollable;
        this.$onItemClick = onItemClick;
        this.$selectionManager = selectionManager;
        this.$onFolderClick = onFolderClick;
        this.$onItemMenuClick = onItemMenuClick;
        this.$dialogState = dialogState;
        this.$modifier = modifier;
        this.$isVisible = isVisible;
        this.$sortType = sortType;
        this.$sortOrder = sortOrder;
        this.$bannerText = bannerText;
        this.$listState = listState;
        this.$gridState = gridState;
        this.$folders = folders;
        this.$topAppBarState = topAppBarState;
        this.$changed = changed;
        this.$default = defaultValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer composer = (GapComposer) obj;
        // Setting bit 0 forces VideoListContent to run its body even if no slot reports a change.
        // While defaults are valid, it also skips default computation and reuses the stored
        // bannerText, listState and gridState.
        int updatedChanged = Updater.updateChangedFlags(this.$changed | 1);
        // The composer handed to this restart is used, so the re-run writes into the same group it
        // occupied before.
        VideoListScreenKt.VideoListContent(this.$searchQuery, this.$videos, this.$showHeader, this.$showFooter, this.$settings, this.$selectedState, this.$currentPath, this.$selectedPaths, this.$excludedPaths, this.$isPinned, this.$isScrollable, this.$onItemClick, this.$selectionManager, this.$onFolderClick, this.$onItemMenuClick, this.$dialogState, this.$modifier, this.$isVisible, this.$sortType, this.$sortOrder, this.$bannerText, this.$listState, this.$gridState, this.$folders, this.$topAppBarState, composer, updatedChanged, this.$default);
        return Unit.INSTANCE;
    }
}
