/*
 * Packs six different composable calls into one Function2, picked by the kind field that each
 * constructor sets. Kind 0 shows the file operation progress dialog, 1 lays out the five-button
 * bottom bar row, 2 and 3 show the folder and video sort dialogs, 4 draws a playlist grid item,
 * and 5 shows a multi-choice preference. The five Object slots and the flag mean different things
 * for each kind, and each constructor fills them so that invoke's casts for that kind match. Kind
 * 1 emits its row node directly through the composer; every other kind repeats a call to another
 * composable with a fixed change mask.
 */
package app.lanrito.mpvex.ui.browser.dialogs;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;

import app.lanrito.mpvex.preferences.FolderSortType;
import app.lanrito.mpvex.preferences.SortOrder;
import app.lanrito.mpvex.preferences.VideoSortType;
import app.lanrito.mpvex.ui.browser.components.BrowserTopBarKt;
import app.lanrito.mpvex.ui.browser.folderlist.FolderListScreenKt;
import app.lanrito.mpvex.ui.browser.videolist.VideoListScreenKt;
import app.lanrito.mpvex.ui.player.controls.components.sheets.ChaptersSheetKt;
import app.lanrito.mpvex.ui.player.controls.components.sheets.LRUBitmapCache;
import app.lanrito.mpvex.ui.player.controls.components.sheets.PlaylistItem;
import app.lanrito.mpvex.ui.preferences.CardPreferencesKt;
import app.lanrito.mpvex.utils.media.CopyPasteOps$FileOperationProgress;
import app.lanrito.mpvex.utils.media.CopyPasteOps$OperationType;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CopyPasteDialogContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 4 falls to the default branch, which
     * expects the slot layout of the multi-choice preference.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Meaning depends on kind: the first argument of the progress dialog for 0, the third button's
     * enabled state for 1, the first argument of the sort dialogs for 2 and 3, the grid item's
     * flag for 4, and the preference's flag for 5.
     */
    public final boolean flag;

    /**
     * Kind 5 constructor: title, summary, map, set and onChange fill first to fifth in order,
     * matching the argument order of MultiChoicePreference.
     */
    public CopyPasteDialogContentLambda(ComposableLambdaImpl title, ComposableLambdaImpl summary, Map map, Set set, Function1 onChange, boolean flag, int changed) {
        this.kind = 5;
        this.first = title;
        this.second = summary;
        this.third = map;
        this.fourth = set;
        this.fifth = onChange;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(3073);
                // Kind 0 reads its slots in order: first is the operation type, second the
                // progress, third and fourth the two callbacks, and fifth the modifier.
                SortDialogKt.FileOperationProgressDialog(this.flag, (CopyPasteOps$OperationType) this.first, (CopyPasteOps$FileOperationProgress) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 slots are filled out of order by their constructor: third and fourth hold
                // the first two actions, first and second hold the third and fourth, and fifth
                // holds the fifth. Reading them back here restores the button order.
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fourth;
                Function0 thirdAction = (Function0) this.first;
                Function0 fourthAction = (Function0) this.second;
                Function0 fifthAction = (Function0) this.fifth;
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // Runs the body unless the low two bits of changed equal 2. For example, changed 2
                // gives 2 & 3 = 2 and bit 0 clear, so the group is skipped, while changed 3 gives
                // 3 != 2 and the row is laid out again. Bit 0 is also passed as shouldExecute's
                // second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float padding = 12;
                    Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                    // Padding is 12 on both axes; the buttons are then spaced 8 apart and aligned
                    // to the top.
                    Modifier rowModifier = OffsetKt.padding_VpY3zN4(companion, padding, padding);
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8), Alignment$Companion.Top, composer, 6);
                    // The key hash, composition locals and materialized modifier are gathered
                    // first and written to the node only after it has been started below.
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
                    Modifier materializedModifier = ZIndexModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion_2.getClass();
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    // Opens the row's node group. It must be closed by composer.end(true) after
                    // the buttons, or the composer's group structure is left unbalanced.
                    composer.startReusableNode();
                    // On first composition the composer is inserting and builds a new layout node
                    // from constructor; on later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // set_impl writes a value to the node when inserting or when it differs from
                    // the last value, while init_impl for the key hash applies only when the node
                    // is created. The modifier is set last, after the measure policy and locals.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.init_impl(composer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode$Companion.SetModifier);
                    // Every button is a 50 by 50 square.
                    float buttonSize = 50;
                    Modifier firstButtonModifier = SizeKt.size_3ABfNKs(companion, buttonSize);
                    int iconButtonDefaultsInit = IconButtonDefaults.$r8$clinit;
                    // The first three buttons use secondaryContainer colors, the fourth uses the
                    // theme's default tonal colors, and the fifth uses errorContainer colors. Each
                    // icon comes from a fixed lambda in BrowserTopBarKt.
                    CardKt.FilledTonalIconButton(firstAction, firstButtonModifier, true, null, IconButtonDefaults.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).secondaryContainer, MaterialTheme.getColorScheme(composer).onSecondaryContainer, composer), null, BrowserTopBarKt._lambda$_1784726061, composer, 1572912, 40);
                    CardKt.FilledTonalIconButton(secondAction, SizeKt.size_3ABfNKs(companion, buttonSize), true, null, IconButtonDefaults.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).secondaryContainer, MaterialTheme.getColorScheme(composer).onSecondaryContainer, composer), null, BrowserTopBarKt.lambda$1393627274, composer, 1572912, 40);
                    // Only this button's enabled state varies, taken from flag; the other four are
                    // always enabled.
                    CardKt.FilledTonalIconButton(thirdAction, SizeKt.size_3ABfNKs(companion, buttonSize), this.flag, null, IconButtonDefaults.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).secondaryContainer, MaterialTheme.getColorScheme(composer).onSecondaryContainer, composer), null, BrowserTopBarKt._lambda$_516899381, composer, 1572912, 40);
                    CardKt.FilledTonalIconButton(fourthAction, SizeKt.size_3ABfNKs(companion, buttonSize), true, null, IconButtonDefaults.getDefaultFilledTonalIconButtonColors$material3(((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme), null, BrowserTopBarKt.lambda$1867541260, composer, 1572912, 40);
                    CardKt.FilledTonalIconButton(fifthAction, SizeKt.size_3ABfNKs(companion, buttonSize), true, null, IconButtonDefaults.filledTonalIconButtonColors_ro_MJ88(MaterialTheme.getColorScheme(composer).errorContainer, MaterialTheme.getColorScheme(composer).onErrorContainer, composer), null, BrowserTopBarKt._lambda$_42985395, composer, 1572912, 40);
                    // Closes the row node opened by startReusableNode, after all five buttons have
                    // been emitted inside it.
                    composer.end(true);
                } else {
                    // No relevant input changed, so the row's existing contents are kept as they
                    // are.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                // Kinds 2 and 3 share one slot layout: third holds the dismiss callback, first the
                // sort type, second the sort order, and fourth and fifth the two Function1
                // callbacks.
                FolderListScreenKt.FolderSortDialog(this.flag, (Function0) this.third, (FolderSortType) this.first, (SortOrder) this.second, (Function1) this.fourth, (Function1) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                VideoListScreenKt.VideoSortDialog(this.flag, (Function0) this.third, (VideoSortType) this.first, (SortOrder) this.second, (Function1) this.fourth, (Function1) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                // Kind 4 keeps the cache in fourth and the Function0 in third, the reverse of
                // their order in the constructor's parameters.
                ChaptersSheetKt.PlaylistTrackGridItem((PlaylistItem) this.first, (Context) this.second, (LRUBitmapCache) this.fourth, (Function0) this.third, this.flag, (Modifier) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(196663);
                CardPreferencesKt.MultiChoicePreference((ComposableLambdaImpl) this.first, (ComposableLambdaImpl) this.second, (Map) this.third, (Set) this.fourth, (Function1) this.fifth, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 4 constructor for PlaylistTrackGridItem; the slots must stay consistent with the casts
     * in case 4 of invoke.
     */
    public CopyPasteDialogContentLambda(PlaylistItem playlistItem, Context context, LRUBitmapCache bitmapCache, Function0 function0, boolean flag, Modifier modifier, int changed) {
        this.kind = 4;
        this.first = playlistItem;
        this.second = context;
        this.fourth = bitmapCache;
        this.third = function0;
        this.flag = flag;
        this.fifth = modifier;
    }

    /**
     * Kind 1 constructor, used for the floating bottom bar content. The actions are spread across
     * the slots out of order, so any change here must be mirrored in case 1 of invoke.
     */
    public CopyPasteDialogContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean thirdActionEnabled, Function0 fourthAction, Function0 fifthAction) {
        this.kind = 1;
        this.third = firstAction;
        this.fourth = secondAction;
        this.first = thirdAction;
        this.flag = thirdActionEnabled;
        this.second = fourthAction;
        this.fifth = fifthAction;
    }

    /**
     * Kind 0 constructor; the slots follow the argument order of FileOperationProgressDialog.
     */
    public CopyPasteDialogContentLambda(boolean flag, CopyPasteOps$OperationType operationType, CopyPasteOps$FileOperationProgress progress, Function0 function0, Function0 function02, Modifier modifier, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.first = operationType;
        this.second = progress;
        this.third = function0;
        this.fourth = function02;
        this.fifth = modifier;
    }

    /**
     * Shared constructor for the sort dialogs. kind must be 2 with a FolderSortType or 3 with a
     * VideoSortType, since invoke casts first to that type and a mismatch throws
     * ClassCastException. Any other kind sends these slots to a branch whose casts do not fit
     * them.
     */
    public CopyPasteDialogContentLambda(boolean flag, Function0 onDismiss, Enum sortType, SortOrder sortOrder, Function1 function1, Function1 function12, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.third = onDismiss;
        this.first = sortType;
        this.second = sortOrder;
        this.fourth = function1;
        this.fifth = function12;
    }
}
