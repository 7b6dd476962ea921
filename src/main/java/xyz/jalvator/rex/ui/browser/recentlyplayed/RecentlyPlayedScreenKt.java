/*
 * Draws the recently played list as a Compose function, with RecentItemsContent as the only entry
 * point. It reads the navigation bar height from MainScreenKt.LocalNavigationBarHeight and keeps
 * one coroutine scope for the composition. It then passes the items, settings, selection manager,
 * callbacks, scroll states and that scope to one remembered lambda, which ContentSurfaceContainer
 * renders. Seven ComposableLambdaImpl constants are built once when the class loads, and the
 * function registers itself so that Compose can run it again on its own.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import xyz.jalvator.rex.database.repository.PlaylistRepository;
import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.ui.browser.MainScreenKt;
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt;
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen$$ExternalSyntheticLambda20;
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt$$ExternalSyntheticLambda1;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;
import xyz.jalvator.rex.ui.browser.sheets.ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3;

public abstract class RecentlyPlayedScreenKt {

    /**
     * Each constant pairs a shared lambda class, given a distinct integer argument, with its own
     * fixed key, and is created once and reused by every composition.
     */
    public static final ComposableLambdaImpl lambda$700299882;
    public static final ComposableLambdaImpl lambda$520591128;
    public static final ComposableLambdaImpl _lambda$_1514841470;
    public static final ComposableLambdaImpl lambda$1803146416;
    public static final ComposableLambdaImpl _lambda$_1283096424;
    public static final ComposableLambdaImpl _lambda$_1425190203;
    public static final ComposableLambdaImpl _lambda$_638839546;

    static {
        // Each block is built just before the constant that wraps it, and the key passed in
        // matches the field name. A renamed field therefore does not change the key.
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block1 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(20);
        lambda$700299882 = new ComposableLambdaImpl(block1, false, 700299882);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 block2 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(21);
        lambda$520591128 = new ComposableLambdaImpl(block2, false, 520591128);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block3 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(21);
        _lambda$_1514841470 = new ComposableLambdaImpl(block3, false, -1514841470);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 block4 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(22);
        lambda$1803146416 = new ComposableLambdaImpl(block4, false, 1803146416);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 block5 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(23);
        _lambda$_1283096424 = new ComposableLambdaImpl(block5, false, -1283096424);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block6 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(22);
        _lambda$_1425190203 = new ComposableLambdaImpl(block6, false, -1425190203);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block7 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(23);
        _lambda$_638839546 = new ComposableLambdaImpl(block7, false, -638839546);
    }

    /**
     * The composer and the int of changed flags come last, as Compose requires. The caller's bits
     * are merged with this function's own checks.
     */
    public static final void RecentItemsContent(List list, PlaylistRepository playlistRepository, UiSettings uiSettings, String str, SelectionManager selectionManager, Function1 function1, Function2 function2, Modifier modifier, boolean z, LazyListState lazyListState, LazyGridState lazyGridState, MutableState mutableState, Function1 function12, TopAppBarState topAppBarState, GapComposer gapComposer, int i) {
        gapComposer.startRestartGroup(423829380);
        // Every compared parameter gets its own bit slot, holding one value if it changed and
        // another if it did not. playlistRepository, str, lazyListState, lazyGridState and
        // mutableState are never compared here, so a change to them alone does not count as a
        // change.
        int iChanged = i | (gapComposer.changed(list) ? 4 : 2) | (gapComposer.changed(uiSettings) ? 256 : 128) | (gapComposer.changed(selectionManager) ? 16384 : 8192) | (gapComposer.changedInstance(function1) ? 131072 : 65536) | (gapComposer.changed(function2) ? 1048576 : 524288) | (gapComposer.changed(modifier) ? 8388608 : 4194304) | (gapComposer.changed(z) ? 67108864 : 33554432);
        // Only function12 and topAppBarState are compared in this second word. The constant 54
        // fills the other slots without any check.
        int iChanged2 = (gapComposer.changed(function12) ? 256 : 128) | 54 | (gapComposer.changed(topAppBarState) ? 2048 : 1024);
        // The body is skipped only when the low bit of i is clear and both masked comparisons
        // match, meaning none of the compared parameters changed.
        if (!gapComposer.shouldExecute((306782339 & iChanged) != 306782338 || (iChanged2 & 1171) != 1170, iChanged & 1)) {
            gapComposer.skipToGroupEnd();
        } else {
            // The scope is created only the first time, while the slot still holds Empty, and is
            // reused after that. Coroutines started through it last across recompositions and end
            // with this composition.
            Object objRememberedValue = gapComposer.rememberedValue();
            if (objRememberedValue == Composer$Companion.Empty) {
                objRememberedValue = Updater.createCompositionCoroutineScope(gapComposer);
                gapComposer.updateRememberedValue(objRememberedValue);
            }
            // The shift moves the changed bits of modifier into the container's second-parameter
            // slot. For example, 8388608 >> 18 = 32, and 32 & 112 = 32. The value 3072 is ORed in
            // for the content lambda's slot.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(((Dp) gapComposer.consume(MainScreenKt.LocalNavigationBarHeight)).value, modifier, false, Expect_jvmKt.rememberComposableLambda(1196962949, new PlaylistScreenKt$$ExternalSyntheticLambda1(list, uiSettings, selectionManager, function1, (CoroutineScope) objRememberedValue, function2, mutableState, function12, topAppBarState, z, lazyListState, lazyGridState), gapComposer), gapComposer, ((iChanged >> 18) & 112) | 3072, 4);
        }
        // endRestartGroup returns null when no restart scope is needed, and then nothing is
        // registered.
        RecomposeScopeImpl recomposeScopeImplEndRestartGroup = gapComposer.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            recomposeScopeImplEndRestartGroup.block = (obj, obj2) -> {
                ((Integer) obj2).intValue();
                // A restart does not reuse the original i. It derives fresh flags from this fixed
                // value instead.
                int iUpdateChangedFlags = Updater.updateChangedFlags(805306433);
                // The restart calls the function again with the same captured arguments and the
                // composer it is given, so the group is rebuilt in place.
                RecentlyPlayedScreenKt.RecentItemsContent(list, playlistRepository, uiSettings, str, selectionManager, function1, function2, modifier, z, lazyListState, lazyGridState, mutableState, function12, topAppBarState, (GapComposer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            };
        }
    }
}
