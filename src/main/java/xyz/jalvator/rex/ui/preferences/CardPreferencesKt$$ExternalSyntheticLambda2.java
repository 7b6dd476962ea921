/*
 * Replays one of three title-and-modifier header composables, chosen by $r8$classId: 0 calls
 * PreferenceSectionHeader, 1 calls SectionHeader and any other value calls SurfaceSectionHeader.
 * The four-argument constructor always picks variant 2 and stores its defaults argument in f$2.
 * The five-argument constructor takes the variant explicitly and stores the changed flags there
 * instead.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkBrowserScreenKt;

public final /* synthetic */ class CardPreferencesKt$$ExternalSyntheticLambda2 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ int f$2;

    /**
     * Only defaults reaches f$2 here; the changed argument is not stored.
     */
    public CardPreferencesKt$$ExternalSyntheticLambda2(String title, Modifier modifier, int changed, int defaults) {
        this.$r8$classId = 2;
        this.f$0 = title;
        this.f$1 = modifier;
        this.f$2 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        int flags = this.f$2;
        Modifier modifier = this.f$1;
        String title = this.f$0;
        GapComposer gapComposer = (GapComposer) composerArg;
        switch (variant) {
            case 0:
                CodecUtils.PreferenceSectionHeader(title, modifier, gapComposer, Updater.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                NetworkBrowserScreenKt.SectionHeader(title, modifier, gapComposer, Updater.updateChangedFlags(flags | 1));
                return unit;
            default:
                // Unlike the first two cases, which set bit 0 on f$2 and pass it as changed flags,
                // this one passes f$2 as the defaults mask with changed flags of just 1.
                NetworkBrowserScreenKt.SurfaceSectionHeader(title, modifier, gapComposer, Updater.updateChangedFlags(1),
                        flags);
                return unit;
        }
    }

    public CardPreferencesKt$$ExternalSyntheticLambda2(String title, Modifier modifier, int changed, int classId,
            byte marker) {
        this.$r8$classId = classId;
        this.f$0 = title;
        this.f$1 = modifier;
        this.f$2 = changed;
    }
}
