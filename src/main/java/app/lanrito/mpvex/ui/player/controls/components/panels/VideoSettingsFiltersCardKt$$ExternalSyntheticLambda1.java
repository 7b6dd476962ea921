/*
 * Renders a card's filter settings, bound to the decoder preferences: a button, one slider per
 * video filter and an optional footer. The selector chooses between two bodies. Case 0 wraps a new
 * instance with selector 1 in a remembered composable lambda and hands it to the preference-locals
 * provider. The other case emits a top-aligned, start-aligned column whose children are built
 * inline. Callbacks are cached in the composer's remembered slots and rebuilt only when their
 * inputs change.
 */
package app.lanrito.mpvex.ui.player.controls.components.panels;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.core.os.HandlerCompat;
import androidx.room.util.DBUtil;

import app.lanrito.mpvex.database.dao.PlaylistDao_Impl$$ExternalSyntheticLambda8;
import app.lanrito.mpvex.preferences.DecoderPreferences;
import app.lanrito.mpvex.preferences.preference.AndroidPreference;
import app.lanrito.mpvex.presentation.components.SliderItemKt;
import app.lanrito.mpvex.ui.player.VideoFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.zhanghai.compose.preference.Icons;

public final class VideoSettingsFiltersCardKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Only 0 takes the first branch; any other value, including the 1 passed from that branch,
     * renders the column.
     */
    public final int $r8$classId;
    public final DecoderPreferences f$0;

    public VideoSettingsFiltersCardKt$$ExternalSyntheticLambda1(DecoderPreferences decoderPreferences, int classId) {
        this.$r8$classId = classId;
        this.f$0 = decoderPreferences;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // shouldExecute decides from the low two flag bits and from bit 0 whether to run.
                // When it returns false, the earlier output is kept by skipping to the group end.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The fixed key identifies the remembered lambda across recompositions, and
                    // the new instance shares this instance's preferences.
                    Icons.ProvidePreferenceLocals(null, null,
                            Expect_jvmKt.rememberComposableLambda(-2103275210,
                                    new VideoSettingsFiltersCardKt$$ExternalSyntheticLambda1(this.f$0, 1), composer),
                            composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                            Alignment$Companion.Start, composer, 0);
                    // The node's data is gathered before the node starts: the composite key hash,
                    // the current composition locals and the materialized empty Modifier.
                    int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
                    Modifier modifier = ZIndexModifierKt.materializeModifier(composer, Modifier$Companion.$$INSTANCE);
                    ComposeUiNode.Companion_2.getClass();
                    LayoutNode$Companion$Constructor$1 nodeConstructor = ComposeUiNode$Companion.Constructor;
                    composer.startReusableNode();
                    // On first composition a node is created from the constructor; on later passes
                    // the existing node is reused. In both cases the set calls below write its
                    // measure policy, locals, key hash and modifier.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.init_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, modifier, ComposeUiNode$Companion.SetModifier);
                    DecoderPreferences preferences = this.f$0;
                    // The button action is rebuilt when the preferences instance differs from the
                    // last composition, or when the slot still holds the Empty sentinel, as it
                    // does on first composition. Otherwise the stored lambda is reused.
                    boolean preferencesChanged = composer.changedInstance(preferences);
                    Object buttonAction = composer.rememberedValue();
                    NeverEqualPolicy empty = Composer$Companion.Empty;
                    if (preferencesChanged || buttonAction == empty) {
                        buttonAction = new VideoSettingsDebandCardKt$$ExternalSyntheticLambda6(preferences, 1);
                        composer.updateRememberedValue(buttonAction);
                    }
                    CardKt.TextButton((Function0) buttonAction, null, false, null, null, null,
                            DraggablePanelKt.lambda$1774952873, composer, 805306368, 510);
                    // The sliders live in a replaceable group that the end(false) after the loop
                    // closes, so the start and end calls must stay paired.
                    composer.startReplaceGroup(305141999);
                    // one slider per video filter
                    for (VideoFilters filter : (Iterable<VideoFilters>) VideoFilters.$ENTRIES) {
                        // Each filter selects its own preference from the decoder preferences and
                        // reads it as state for this slider.
                        State state = HandlerCompat.collectAsState((AndroidPreference) filter.preference.invoke(preferences),
                                composer);
                        String title = DBUtil.stringResource(filter.titleRes, composer);
                        int value = ((Number) state.getValue()).intValue();
                        // The displayed text is the same integer as the slider value; for example,
                        // 12 gives "12".
                        String valueText = String.valueOf(((Number) state.getValue()).intValue());
                        // The non-short-circuit OR makes both checks run and record their inputs.
                        // The callback is rebuilt when the filter's ordinal or the preferences
                        // instance changes.
                        boolean filterChanged = composer.changed(filter.ordinal()) | composer.changedInstance(preferences);
                        Object onValueChange = composer.rememberedValue();
                        if (filterChanged || onValueChange == empty) {
                            onValueChange = new PlaylistDao_Impl$$ExternalSyntheticLambda8(21, filter, preferences);
                            composer.updateRememberedValue(onValueChange);
                        }
                        SliderItemKt.SliderItem(title, value, valueText, (Function1) onValueChange, filter.max, null,
                                filter.min, null, composer, 0, 160);
                    }
                    composer.end(false);
                    // The footer shows only while gpuNext is false. The other branch opens and
                    // closes an empty group under a different key, so the two branches keep
                    // separate groups.
                    if (!(Boolean) preferences.gpuNext.get()) {
                        composer.startReplaceGroup(869985637);
                        Icons.FooterPreference(6, composer, DraggablePanelKt._lambda$_760740246, null, null);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(870155734);
                        composer.end(false);
                    }
                    // end(true) closes the layout node opened by startReusableNode, after all of
                    // its children.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
