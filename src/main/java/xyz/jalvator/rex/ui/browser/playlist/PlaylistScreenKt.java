/*
 * Provides the composable entry points for playlist browsing. Two of them wrap list content in
 * ContentSurfaceContainer, padded by the height read from LocalNavigationBarHeight. The other two
 * show alert dialogs: one to confirm removing selected videos and one to display a stream URL.
 * Every function follows the Compose restart-group protocol: open a group, build a $dirty mask
 * from parameter change checks, then either emit content or skip. It then closes the group and
 * hands the runtime a restart block that calls the same function again with the same arguments.
 * The static lambda fields are built once when the class loads; of these, only lambda12 is used
 * here, as the title of the stream URL dialog.
 */
package xyz.jalvator.rex.ui.browser.playlist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.SearchBarDefaults$$ExternalSyntheticLambda4;
import androidx.compose.material3.SheetDefaultsKt$$ExternalSyntheticLambda7;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.UiSettings;
import xyz.jalvator.rex.ui.browser.MainScreenKt;
import xyz.jalvator.rex.ui.browser.components.BrowserTopBarKt;
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen$$ExternalSyntheticLambda20;
import xyz.jalvator.rex.ui.browser.selection.SelectionManager;
import xyz.jalvator.rex.ui.browser.sheets.ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3;
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenKt$$ExternalSyntheticLambda35;
import xyz.jalvator.rex.utils.update.UpdateFeatureKt$$ExternalSyntheticLambda0;
import xyz.jalvator.rex.utils.update.UpdateFeatureKt$$ExternalSyntheticLambda1;

public abstract class PlaylistScreenKt {
    /**
     * Each of these lambdas is created once in the static initializer and shared by every
     * composition that uses it, so it is never reallocated on recomposition.
     */
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda10;
    public static final ComposableLambdaImpl lambda11;
    public static final ComposableLambdaImpl lambda12;
    public static final ComposableLambdaImpl lambda13;
    public static final ComposableLambdaImpl lambda14;
    public static final ComposableLambdaImpl lambda15;
    public static final ComposableLambdaImpl lambda16;
    public static final ComposableLambdaImpl lambda17;
    public static final ComposableLambdaImpl lambda18;
    public static final ComposableLambdaImpl lambda19;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda20;
    public static final ComposableLambdaImpl lambda21;
    public static final ComposableLambdaImpl lambda22;
    public static final ComposableLambdaImpl lambda23;
    public static final ComposableLambdaImpl lambda24;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    public static final ComposableLambdaImpl lambda6;
    public static final ComposableLambdaImpl lambda7;
    public static final ComposableLambdaImpl lambda8;
    public static final ComposableLambdaImpl lambda9;

    static {
        // Each source is an instance of a shared lambda class, and the integer passed to its
        // constructor picks which body it runs. Changing that integer changes the UI the field
        // produces, not just an identifier.
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source1 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(5);
        lambda1 = new ComposableLambdaImpl(source1, false, -756260843);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source2 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(9);
        lambda2 = new ComposableLambdaImpl(source2, false, 538158004);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source3 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(10);
        lambda3 = new ComposableLambdaImpl(source3, false, -383282315);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source4 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(17);
        lambda4 = new ComposableLambdaImpl(source4, false, -732404480);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source5 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(11);
        lambda5 = new ComposableLambdaImpl(source5, false, 1200889047);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source6 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(12);
        lambda6 = new ComposableLambdaImpl(source6, false, 796700522);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source7 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(6);
        lambda7 = new ComposableLambdaImpl(source7, false, 1785131311);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source8 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(12);
        lambda8 = new ComposableLambdaImpl(source8, false, -1807848360);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source9 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(7);
        lambda9 = new ComposableLambdaImpl(source9, false, -655310271);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source10 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(13);
        lambda10 = new ComposableLambdaImpl(source10, false, 886510749);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source11 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(14);
        lambda11 = new ComposableLambdaImpl(source11, false, -2009502945);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source12 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(8);
        lambda12 = new ComposableLambdaImpl(source12, false, 261836772);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source13 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(15);
        lambda13 = new ComposableLambdaImpl(source13, false, -2143842631);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source14 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(16);
        lambda14 = new ComposableLambdaImpl(source14, false, 1259735240);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source15 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(13);
        lambda15 = new ComposableLambdaImpl(source15, false, -1355358281);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source16 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(14);
        lambda16 = new ComposableLambdaImpl(source16, false, 1902598614);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source17 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(15);
        lambda17 = new ComposableLambdaImpl(source17, false, -1189338345);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source18 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(18);
        lambda18 = new ComposableLambdaImpl(source18, false, -399856350);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source19 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(16);
        lambda19 = new ComposableLambdaImpl(source19, false, 772705170);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source20 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(17);
        lambda20 = new ComposableLambdaImpl(source20, false, -1378777965);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source21 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(19);
        lambda21 = new ComposableLambdaImpl(source21, false, -570433107);
        ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3 source22 = new ComposableSingletons$PlayLinkSheetKt$$ExternalSyntheticLambda3(20);
        lambda22 = new ComposableLambdaImpl(source22, false, -152544405);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source23 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(18);
        lambda23 = new ComposableLambdaImpl(source23, false, 1539510086);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 source24 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(19);
        lambda24 = new ComposableLambdaImpl(source24, false, 605396811);
    }

    /**
     * Captures every argument except modifier in one remembered composable lambda and passes it as
     * the content of ContentSurfaceContainer. The captured values reach the inner content through
     * that lambda, not as direct parameters.
     */
    public static final void PlaylistListContent(List items, LazyListState listState, LazyGridState gridState, UiSettings settings, MutableState searchState, Function1 onItemClick, SelectionManager selectionManager, Function1 onLongClick, Function1 onNavigateUp, Modifier modifier, boolean enabled, TopAppBarState topBarState, GapComposer $composer, int $changed) {
        $composer.startRestartGroup(1769427092);
        // Each parameter owns a 3-bit slot starting at bit 3·index+1, and bit 0 is left free for
        // forcing execution. A "changed" result sets the top bit of the slot and an "unchanged"
        // result sets the middle bit, so for items that gives 4 versus 2, and for modifier (index
        // 9) 536870912 versus 268435456. searchState (index 4) gets no check here, so its slot
        // holds whatever the caller put in $changed.
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(listState) ? 32 : 16) | ($composer.changed(gridState) ? 256 : 128) | ($composer.changed(settings) ? 2048 : 1024) | ($composer.changed(onItemClick) ? 131072 : 65536) | ($composer.changed(selectionManager) ? 1048576 : 524288) | ($composer.changedInstance(onLongClick) ? 8388608 : 4194304) | ($composer.changedInstance(onNavigateUp) ? 67108864 : 33554432) | ($composer.changed(modifier) ? 536870912 : 268435456);
        // Parameters beyond the tenth go into a second mask that starts again at slot 0. Here
        // enabled uses bits 1–3 and topBarState uses bits 4–6.
        int $dirty1 = ($composer.changed(enabled) ? 4 : 2) | ($composer.changed(topBarState) ? 32 : 16);
        // Masking with 0x12492493 keeps bit 0 plus one bit in each of the ten slots. The result
        // equals 0x12492492 only when every slot reports "unchanged" and no force is requested,
        // and 0x13 against 18 performs the same test on $dirty1. The body is skipped only when
        // both masks say nothing changed.
        if ($composer.shouldExecute((0x12492493 & $dirty) != 306783378 || ($dirty1 & 0x13) != 18, $dirty & 1)) {
            // Shifting $dirty right by 24 and masking with 0x70 moves modifier's slot (bits 28–30)
            // into the callee's slot for its second parameter (bits 4–6), which is where modifier
            // is passed. The value 0xc00 writes 0b011 into the fourth slot, marking the content
            // lambda as static.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(((Dp) $composer.consume(MainScreenKt.LocalNavigationBarHeight)).value, modifier, false, Expect_jvmKt.rememberComposableLambda((-539139307), new SearchBarDefaults$$ExternalSyntheticLambda4(items, settings, selectionManager, onLongClick, onNavigateUp, searchState, onItemClick, topBarState, enabled, listState, gridState), $composer), $composer, $dirty >> 24 & 0x70 | 0xc00, 4);
        } else {
            // Nothing changed, so the composer keeps the previously emitted content and jumps past
            // this group.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope was read in a way that could
        // trigger a recomposition. In that case no restart block is needed.
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block repeats the call with the same captured arguments, so this one
            // scope can recompose without re-running its caller.
            endRestartGroup.block = new PlaylistScreenKt$$ExternalSyntheticLambda1(items, listState, gridState, settings, searchState, onItemClick, selectionManager, onLongClick, onNavigateUp, modifier, enabled, topBarState, $changed);
        }
    }

    /**
     * Works like PlaylistListContent but for a flat video list with selection-mode and
     * recently-played flags. Only the first ten parameters receive change checks, so modifier and
     * enabled2 never influence whether the body runs.
     */
    public static final void PlaylistVideoListContent(List videos, boolean inSelectionMode, boolean isRecentlyPlayed, UiSettings settings, SelectionManager selectionManager, boolean enabled, Function2 onItemClick, Function1 onLongClick, Function1 onNavigateUp, LazyListState listState, Modifier modifier, boolean enabled2, GapComposer $composer, int $changed) {
        $composer.startRestartGroup(161356848);
        // The slots follow the same layout as in PlaylistListContent. For example,
        // selectionManager at index 4 uses 16384 for changed and 8192 for unchanged, and listState
        // at index 9 uses the top slot.
        int $dirty = $changed | ($composer.changed(videos) ? 4 : 2) | ($composer.changed(inSelectionMode) ? 32 : 16) | ($composer.changed(isRecentlyPlayed) ? 256 : 128) | ($composer.changed(settings) ? 2048 : 1024) | ($composer.changed(selectionManager) ? 16384 : 8192) | ($composer.changed(enabled) ? 131072 : 65536) | ($composer.changedInstance(onItemClick) ? 1048576 : 524288) | ($composer.changedInstance(onLongClick) ? 8388608 : 4194304) | ($composer.changedInstance(onNavigateUp) ? 67108864 : 33554432) | ($composer.changed(listState) ? 536870912 : 268435456);
        if ($composer.shouldExecute((0x12492493 & $dirty) != 306783378, $dirty & 1)) {
            // Nothing is computed between startDefaults and endDefaults. On a forced restart with
            // valid defaults, the composer skips straight to the end of this empty defaults group.
            $composer.startDefaults();
            if ((($changed & 1) != 0) && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            // Here 3120 (0xC30) writes 0b011 into both the modifier slot and the content slot.
            // Unlike PlaylistListContent, this call never forwards modifier's real change bits.
            BrowserTopBarKt.ContentSurfaceContainer_AjpBEmI(((Dp) $composer.consume(MainScreenKt.LocalNavigationBarHeight)).value, modifier, false, Expect_jvmKt.rememberComposableLambda((-891800463), new ShortsScreenKt$$ExternalSyntheticLambda35(videos, inSelectionMode, isRecentlyPlayed, settings, selectionManager, onLongClick, onNavigateUp, enabled, onItemClick, listState), $composer), $composer, 3120, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures all twelve parameters, including enabled2, so a restart
            // rebuilds exactly the same call.
            endRestartGroup.block = new PlaylistDetailScreenKt$$ExternalSyntheticLambda11(videos, inSelectionMode, isRecentlyPlayed, settings, selectionManager, enabled, onItemClick, onLongClick, onNavigateUp, listState, modifier, enabled2, $changed);
        }
    }

    /**
     * Shows a confirmation dialog for removing selectedCount videos when show is true. onDismiss
     * serves as both the dismiss request and the dismiss button action, and the confirm button
     * receives both onConfirm and onDismiss.
     */
    public static final void RemoveFromPlaylistDialog(boolean show, Function0 onDismiss, Function0 onConfirm, int selectedCount, GapComposer $composer, int $changed) {
        $composer.startRestartGroup(-831561599);
        int $dirty = $changed | ($composer.changed(show) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16) | ($composer.changedInstance(onConfirm) ? 256 : 128) | ($composer.changed(selectedCount) ? 2048 : 1024);
        RecomposeScopeImpl endRestartGroup;
        PlaylistDetailScreenKt$$ExternalSyntheticLambda4 restartBlock;
        // 0x493 covers bit 0 and one bit from each of the four slots, and 1170 (0x492) is the
        // pattern where all four are unchanged and nothing is forced.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // When show is false the group must still be closed and a restart block registered
            // before returning. Without this, the composer's group structure would be unbalanced,
            // and later setting show to true would have no scope to re-run.
            if (!show) {
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    // The last constructor argument picks the restart body. Variant 0 belongs to
                    // this early-return path, and variant 1 to the normal end of the function.
                    restartBlock = new PlaylistDetailScreenKt$$ExternalSyntheticLambda4(show, onDismiss, onConfirm, selectedCount, $changed, 0);
                    endRestartGroup.block = restartBlock;
                    return;
                }
                return;
            }
            // A count of exactly 1 gives "video". Any other value, including 0 or 3, gives
            // "videos".
            String videoText = selectedCount == 1 ? "video" : "videos";
            StaticProvidableCompositionLocal localMaterialTheme = MaterialThemeKt._localMaterialTheme;
            // Both theme values come from the same composition local. Reading them here, instead
            // of inside the dialog lambdas, ties this scope to theme changes.
            long surface = ((MaterialTheme$Values) $composer.consume(localMaterialTheme)).colorScheme.surface;
            RoundedCornerShape extraLarge = ((MaterialTheme$Values) $composer.consume(localMaterialTheme)).shapes.extraLarge;
            // The lambdas sit in AlertDialog's confirm, dismiss, title and text positions, and the
            // last two get the count and noun in opposite order. The surface colour is the
            // container colour, extraLarge is the shape, and the tonal elevation is 6. Shifting
            // $dirty right by 3 and masking with 0xe moves onDismiss's slot into slot 0. 0x1b0c30
            // marks the confirm, dismiss, title and text slots as static, and 384 does the same
            // for tonal elevation in the second flags word.
            CardKt.AlertDialog_Oix01E0(onDismiss, Expect_jvmKt.rememberComposableLambda((926030537), new UpdateFeatureKt$$ExternalSyntheticLambda1(onConfirm, onDismiss, 3), $composer), null, Expect_jvmKt.rememberComposableLambda((1311892939), new UpdateFeatureKt$$ExternalSyntheticLambda0(onDismiss, 9, (byte) 0), $composer), null, Expect_jvmKt.rememberComposableLambda(1697755341, new PlaylistDetailScreenKt$$ExternalSyntheticLambda7(selectedCount, videoText, 0), $composer), Expect_jvmKt.rememberComposableLambda(1890686542, new PlaylistDetailScreenKt$$ExternalSyntheticLambda7(videoText, selectedCount, 3), $composer), extraLarge, surface, 0L, 0L, 0L, 6.0f, null, $composer, $dirty >> 3 & 0xe | 0x1b0c30, 384, 11796);
        } else {
            $composer.skipToGroupEnd();
        }
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Variant 1 registers the same restart behaviour as the early-return path, only at the
        // normal end of the group.
        restartBlock = new PlaylistDetailScreenKt$$ExternalSyntheticLambda4(show, onDismiss, onConfirm, selectedCount, $changed, 1);
        endRestartGroup.block = restartBlock;
    }

    /**
     * Shows streamUrl in an alert dialog whose confirm button receives onPlay and onDismiss and
     * whose dismiss button receives onDismiss. lambda12 supplies the title.
     */
    public static final void StreamUrlDialog(String streamUrl, Function0 onDismiss, Function0 onPlay, GapComposer $composer, int $changed) {
        $composer.startRestartGroup(-1662006632);
        int $dirty = $changed | ($composer.changed(streamUrl) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16) | ($composer.changedInstance(onPlay) ? 256 : 128);
        // 0x93 checks bit 0 and the three parameter slots, and 146 (0x92) means all three are
        // unchanged.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            ComposableLambdaImpl confirmButton = Expect_jvmKt.rememberComposableLambda((1758896864), new UpdateFeatureKt$$ExternalSyntheticLambda1(onPlay, onDismiss, 2), $composer);
            ComposableLambdaImpl dismissButton = Expect_jvmKt.rememberComposableLambda((-1137116830), new UpdateFeatureKt$$ExternalSyntheticLambda0(onDismiss, 8, (byte) 0), $composer);
            // Only the text lambda captures streamUrl, so a new URL recomposes the text while the
            // title lambda12 stays the same.
            ComposableLambdaImpl urlText = Expect_jvmKt.rememberComposableLambda((-1186170075), new SheetDefaultsKt$$ExternalSyntheticLambda7(streamUrl, 10), $composer);
            CardKt.AlertDialog_Oix01E0(onDismiss, confirmButton, null, dismissButton, null, lambda12, urlText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, $dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The shared lambda class uses 15 to select the body that calls StreamUrlDialog again
            // with these three arguments.
            endRestartGroup.block = new MenuKt$$ExternalSyntheticLambda1(streamUrl, onDismiss, onPlay, $changed, 15);
        }
    }
}
