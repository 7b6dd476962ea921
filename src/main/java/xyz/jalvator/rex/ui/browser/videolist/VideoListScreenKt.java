/*
 * Renders a video list screen as a Compose composable. VideoListContent first records which inputs
 * changed and fills in defaults for the selected paths, banner text and scroll states. It then
 * gets a ThumbnailRepository and BrowserPreferences from the current Koin scope, picks a thumbnail
 * pixel size from the layout preference and the screen density, and launches a keyed effect built
 * from the videos and that size. Every input is then handed to ContentSurfaceContainer through a
 * VideoListContentLambda. When the group closes, a VideoListContentRestartLambda holding the
 * resolved arguments is stored, so the runtime can re-run this function on its own.
 */
package xyz.jalvator.rex.ui.browser.videolist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository;
import xyz.jalvator.rex.preferences.BrowserPreferences;
import xyz.jalvator.rex.preferences.MediaLayoutMode;
import xyz.jalvator.rex.preferences.SortOrder;
import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.preferences.VideoSortType;
import xyz.jalvator.rex.ui.browser.MainScreenKt;
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;
import xyz.jalvator.rex.ui.browser.you.ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0;
import xyz.jalvator.rex.ui.browser.you.ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda2;
import xyz.jalvator.rex.ui.player.managers.PlaybackManager$seekTo$1;
import xyz.jalvator.rex.utils.media.MediaFormatter;

public abstract class VideoListScreenKt {
    /**
     * Nine composable bodies are built once at class load. Each is keyed by the number in its
     * field name, and a leading underscore marks a negative key.
     */
    public static final ComposableLambdaImpl lambda$1372688668;
    public static final ComposableLambdaImpl lambda$262909486;
    public static final ComposableLambdaImpl lambda$1266729988;
    public static final ComposableLambdaImpl lambda$1571353494;
    public static final ComposableLambdaImpl _lambda$_79170386;
    public static final ComposableLambdaImpl lambda$16625185;
    public static final ComposableLambdaImpl lambda$1587859968;
    public static final ComposableLambdaImpl _lambda$_1892340910;
    public static final ComposableLambdaImpl _lambda$_1313045058;

    static {
        lambda$1372688668 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(6), false, 1372688668);
        lambda$262909486 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda2(12), false, 262909486);
        lambda$1266729988 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(7), false, 1266729988);
        lambda$1571353494 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda2(13), false, 1571353494);
        _lambda$_79170386 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda2(14), false, -79170386);
        lambda$16625185 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(8), false, 16625185);
        lambda$1587859968 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(9), false, 1587859968);
        _lambda$_1892340910 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda2(15), false, -1892340910);
        _lambda$_1313045058 = new ComposableLambdaImpl(new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(10), false, -1313045058);
    }

    /**
     * changed holds the caller's change bits, three per parameter, and bit 0 forces a run.
     * defaultValue has one bit per parameter index that the caller left out. For example, bit 7
     * (0x80) is selectedPaths, the eighth parameter, and bit 20 (0x100000) is bannerText.
     */
    public static final void VideoListContent(
            final String searchQuery,
            final List videos,
            final boolean showHeader,
            final boolean showFooter,
            final UiSettings settings,
            final MutableState selectedState,
            final String currentPath,
            final Set selectedPaths,
            final Set excludedPaths,
            final boolean isPinned,
            final boolean isScrollable,
            final Function1 onItemClick,
            final SelectionManager selectionManager,
            final Function1 onFolderClick,
            final Function1 onItemMenuClick,
            final MutableState dialogState,
            final Modifier modifier,
            final boolean isVisible,
            final VideoSortType sortType,
            final SortOrder sortOrder,
            final String bannerText,
            final LazyListState listState,
            final LazyGridState gridState,
            final List folders,
            final TopAppBarState topAppBarState,
            GapComposer composer,
            int changed,
            int defaultValue) {
        // Opens the restart group that endRestartGroup closes at the bottom. Both the run path and
        // the skip path must reach that call so the composer's groups stay balanced.
        composer.startRestartGroup(893010248);
        // Change flags for the first group of parameters
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(searchQuery) ? 4 : 2) : changed)
                | (composer.changed(videos) ? 32 : 16)
                | (composer.changed(showHeader) ? 256 : 128) | (composer.changed(showFooter) ? 2048 : 1024);
        // Each parameter owns three bits, written as 4 (0b100) when the composer reports a new
        // value and 2 (0b010) when it is unchanged. settings is index 4, so it sits in bits 12 to
        // 14 and gets 16384 or 8192.
        dirty |= composer.changed(settings) ? 16384 : 8192;
        dirty |= composer.changed(currentPath) ? 1048576 : 524288;
        // When selectedPaths is omitted, its slot gets 0xc00000, which is 0b011 in bits 21 to 23.
        // The skip check below treats that middle-bit pattern as not changed, so a missing
        // argument never forces a run.
        int selectedPathsDefault = defaultValue & 0x80;
        Set selectedPaths2 = selectedPaths;
        if (selectedPathsDefault != 0) {
            dirty |= 0xc00000;
        } else {
            dirty |= composer.changed(selectedPaths) ? 8388608 : 4194304;
        }
        dirty |= composer.changed(excludedPaths) ? 67108864 : 33554432;
        // Change flags for the second group of parameters
        int dirty1 = 0x30000 | (composer.changed(isScrollable) ? 4 : 2) | (composer.changed(onItemClick) ? 32 : 16)
                | (composer.changed(selectionManager) ? 256 : 128)
                | (composer.changedInstance(onFolderClick) ? 2048 : 1024)
                | (composer.changedInstance(onItemMenuClick) ? 16384 : 8192)
                | (composer.changed(modifier) ? 1048576 : 524288)
                | (composer.changed(sortType == null ? -1 : sortType.ordinal()) ? 67108864 : 33554432)
                | (composer.changed(sortOrder != null ? sortOrder.ordinal() : -1) ? 536870912 : 268435456);
        // Change flags for the third group of parameters
        int bannerTextDefault = defaultValue & 0x100000;
        // dirty1 covers indices 10 to 19, where the two enums are compared by ordinal with -1 for
        // null. dirty2 restarts at bit 0 for index 20 onward. An omitted bannerText gets 6, which
        // counts as unchanged; otherwise it gets 4 or 2 as usual.
        int dirty2 = bannerTextDefault != 0 ? 6 : composer.changed(bannerText) ? 4 : 2;
        // An omitted state object reports 16 (unchanged) without asking the composer, because the
        // && short-circuits before changed() is called.
        dirty2 |= (defaultValue & 0x200000) == 0 && composer.changed(listState) ? 32 : 16;
        dirty2 |= (defaultValue & 0x400000) == 0 && composer.changed(gridState) ? 256 : 128;
        dirty2 |= composer.changed(folders) ? 2048 : 1024;
        dirty2 |= composer.changed(topAppBarState) ? 16384 : 8192;
        String bannerText2;
        LazyListState listState2;
        LazyGridState gridState2;
        // The body is skipped only when bit 0 of dirty is clear and every masked slot has its
        // middle bit set, meaning unchanged (2) or static (3). Each expected constant is its mask
        // with bit 0 cleared, e.g. 0x2492493 against 0x2492492. The dirty1 mask leaves out indices
        // 15 and 17 (dialogState, isVisible), so those two never decide it.
        if (composer.shouldExecute((dirty & 0x2492493) != 38347922 || (dirty1 & 0x12082493) != 302523538 || (dirty2 & 0x2493) != 9362,
                dirty & 1)) {
            composer.startDefaults();
            // On a forced re-run with valid defaults, the caller's already-resolved values are
            // reused. Otherwise each omitted parameter gets its default: an empty set, a null
            // banner, or list and grid states remembered at index 0, offset 0.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                bannerText2 = bannerText;
                listState2 = listState;
                gridState2 = gridState;
            } else {
                if (selectedPathsDefault != 0) {
                    selectedPaths2 = EmptySet.INSTANCE;
                }
                bannerText2 = bannerTextDefault != 0 ? null : bannerText;
                listState2 = (defaultValue & 0x200000) != 0
                        ? LazyListStateKt.rememberLazyListState(0, 0, composer, 3) : listState;
                gridState2 = (defaultValue & 0x400000) != 0
                        ? LazyGridStateKt.rememberLazyGridState(0, 0, composer, 3) : gridState;
            }
            composer.endDefaults();
            // The repository stays in its remembered slot and is fetched again only when the Koin
            // scope object changes or the slot was never written. The two end(false) calls below
            // close the two replace groups opened here.
            composer.startReplaceGroup(-1168520582);
            Scope koinScope = KoinApplicationKt.currentKoinScope(composer);
            composer.startReplaceGroup(-1633490746);
            boolean repositoryChanged = composer.changed(null) | composer.changed(koinScope);
            Object rememberedRepository = composer.rememberedValue();
            // Composer$Companion.Empty is what rememberedValue returns for a slot never written,
            // which is how each remember block here detects its first composition.
            NeverEqualPolicy policy = Composer$Companion.Empty;
            Object repositoryValue = repositoryChanged || rememberedRepository == policy
                    ? Level$EnumUnboxingLocalUtility.m(ThumbnailRepository.class, koinScope, null, null, composer)
                    : rememberedRepository;
            composer.end(false);
            composer.end(false);
            ThumbnailRepository thumbnailRepository = (ThumbnailRepository) repositoryValue;
            // The preferences follow the same remember rule as the repository, keyed on the scope
            // returned here.
            Scope koinScope2 = Level$EnumUnboxingLocalUtility.m(composer, -1168520582, composer, -1633490746);
            boolean preferencesChanged = composer.changed(null) | composer.changed(koinScope2);
            Object rememberedPreferences = composer.rememberedValue();
            Object preferencesValue = preferencesChanged || rememberedPreferences == policy
                    ? Level$EnumUnboxingLocalUtility.m(BrowserPreferences.class, koinScope2, null, null, composer)
                    : rememberedPreferences;
            composer.end(false);
            composer.end(false);
            BrowserPreferences browserPreferences = (BrowserPreferences) preferencesValue;
            // Both preference flows are collected as state. A change to the layout mode or to the
            // thumbnail switch therefore recomposes this function and refreshes the size and
            // effect keys below.
            State layoutModeState = MediaFormatter.collectAsState(browserPreferences.mediaLayoutMode, composer);
            MutableState showThumbnailsState = MediaFormatter.collectAsState(browserPreferences.showVideoThumbnails,
                    composer);
            Density density = (Density) composer.consume(CompositionLocalsKt.LocalDensity);
            // Grid layout asks for 160dp wide thumbnails and any other mode for 128dp. At density
            // 2.0 that is 320 px, and 320 / 1.7777778 gives 180 px for a 16:9 height.
            float thumbnailWidthDp = (MediaLayoutMode) layoutModeState.getValue() == MediaLayoutMode.GRID
                    ? 160.0F : 128.0F;
            // The effect restarts only when one of these five keys differs: the query, the
            // thumbnail switch, the video count, or either pixel dimension. A new list of the same
            // size, with the other keys equal, leaves the running effect in place.
            Object[] effectKeys = new Object[5];
            effectKeys[0] = searchQuery;
            int thumbnailWidth = density.roundToPx_0680j_4(thumbnailWidthDp);
            // Thumbnail height for a 16:9 aspect ratio
            int thumbnailHeight = (int) (thumbnailWidth / 1.7777778F);
            effectKeys[1] = (Boolean) showThumbnailsState.getValue();
            effectKeys[2] = videos.size();
            effectKeys[3] = thumbnailWidth;
            effectKeys[4] = thumbnailHeight;
            // The effect block is rebuilt when the thumbnail state, the repository or the size
            // changed, or when the videos slot reads 32 or the query slot reads 4 (both meaning
            // changed). Any later restart then uses current captures.
            boolean effectChanged = composer.changed(showThumbnailsState) | ((dirty & 0x70) == 32)
                    | composer.changedInstance(thumbnailRepository) | ((dirty & 0xe) == 4)
                    | composer.changed(thumbnailWidth) | composer.changed(thumbnailHeight);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == policy) {
                PlaybackManager$seekTo$1 thumbnailEffect = new PlaybackManager$seekTo$1(videos, thumbnailRepository,
                        searchQuery, thumbnailWidth, thumbnailHeight, showThumbnailsState, null, 2);
                composer.updateRememberedValue(thumbnailEffect);
                effect = thumbnailEffect;
            }
            Updater.LaunchedEffect(effectKeys, (Function2) effect, composer);
            // Bottom spacing comes from the navigation bar height local. The flag word shifts
            // modifier's change bits from bits 19 and 20 of dirty1 down by 15 into bits 4 and 5,
            // the slot of the callee's second argument, and also sets 0xc00.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(
                    ((Dp) composer.consume(MainScreenKt.LocalNavigationBarHeight)).value,
                    modifier, false,
                    Expect_jvmKt.rememberComposableLambda(-1450122487,
                            new VideoListContentLambda(bannerText2, selectionManager, sortType, sortOrder, videos,
                                    showHeader, showFooter, settings, onFolderClick, onItemMenuClick, selectedState,
                                    onItemClick, topAppBarState, currentPath, excludedPaths, selectedPaths2,
                                    isScrollable, folders, listState2, gridState2),
                            composer),
                    composer, ((dirty1 >> 15) & 0x70) | 0xc00, 4);
        } else {
            // On a skipped run nothing is emitted, and the incoming values are kept so the restart
            // lambda below captures them as given.
            composer.skipToGroupEnd();
            bannerText2 = bannerText;
            listState2 = listState;
            gridState2 = gridState;
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        // The scope is null when nothing read in this group can invalidate it. Otherwise the
        // stored lambda carries the resolved selectedPaths2, bannerText2, listState2 and
        // gridState2, so a re-run gets back the same set and scroll states.
        if (recomposeScope != null) {
            recomposeScope.block = new VideoListContentRestartLambda(searchQuery, videos, showHeader, showFooter,
                    settings, selectedState, currentPath, selectedPaths2, excludedPaths, isPinned, isScrollable,
                    onItemClick, selectionManager, onFolderClick, onItemMenuClick, dialogState, modifier, isVisible,
                    sortType, sortOrder, bannerText2, listState2, gridState2, folders, topAppBarState, changed,
                    defaultValue);
        }
    }

}
