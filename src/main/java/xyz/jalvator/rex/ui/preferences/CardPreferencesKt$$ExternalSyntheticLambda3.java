/*
 * Replays one of seven composables that take only a modifier, picked by $r8$classId, and passes
 * each the stored modifier and the supplied composer. Cases 0 to 5 call a preference divider, a
 * pin badge, and the audio delay, subtitle delay, subtitle settings and video settings panel
 * contents. Every other value falls through to Box.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.browser.cards.VideoCardKt;
import xyz.jalvator.rex.ui.player.controls.components.panels.AudioDelayPanelKt;
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitleDelayPanelKt;
import xyz.jalvator.rex.ui.player.controls.components.panels.SubtitleSettingsPanelKt;
import xyz.jalvator.rex.ui.player.controls.components.panels.VideoSettingsPanelKt;

public final /* synthetic */ class CardPreferencesKt$$ExternalSyntheticLambda3 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Modifier f$0;

    /**
     * The changed argument is not stored; every branch rebuilds its flags from a constant, so the
     * caller's value has no effect.
     */
    public CardPreferencesKt$$ExternalSyntheticLambda3(Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.f$0;
        // The first invoke argument must be a GapComposer; any other type throws
        // ClassCastException before the switch is reached.
        GapComposer gapComposer = (GapComposer) composerArg;
        switch (variant) {
            case 0:
                CodecUtils.PreferenceDivider(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 1:
                VideoCardKt.PinBadge(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 2:
                AudioDelayPanelKt.AudioDelayContent(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 3:
                SubtitleDelayPanelKt.SubtitleDelayContent(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 4:
                SubtitleSettingsPanelKt.SubtitleSettingsContent(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 5:
                VideoSettingsPanelKt.VideoSettingsContent(modifier, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            default:
                // Any classId above 5 or below 0 lands here, and unlike the other branches this
                // one adapts 433 rather than 1.
                CodecUtils.Box(modifier, gapComposer, Updater.updateChangedFlags(433));
                return unit;
        }
    }
}
