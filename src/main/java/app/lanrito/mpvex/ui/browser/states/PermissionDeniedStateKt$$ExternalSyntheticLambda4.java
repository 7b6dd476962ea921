/*
 * Wraps seven composable calls as Function2 objects so one of them can be run later with a
 * composer and a flags integer. The constructor stores a selector, a Function0 and a Modifier.
 * invoke switches on the selector and forwards that pair, plus the composer, to one of these: the
 * permission-denied state, the audio or subtitle delay panel, its title, or the subtitle or video
 * settings panel. The incoming flags are only cast-checked; the flags passed on come from fixed
 * constants.
 */
package app.lanrito.mpvex.ui.browser.states;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import app.lanrito.mpvex.ui.player.controls.components.panels.AudioDelayPanelKt;
import app.lanrito.mpvex.ui.player.controls.components.panels.DraggablePanelKt;
import app.lanrito.mpvex.ui.player.controls.components.panels.SubtitleDelayPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionDeniedStateKt$$ExternalSyntheticLambda4 implements Function2 {
    /**
     * Chooses the target in invoke: 0 through 5 map to specific calls, and any other value, such
     * as 6 or -1, falls through to the video settings panel.
     */
    public final int $r8$classId;
    public final Function0 f$0;
    public final Modifier f$1;

    public PermissionDeniedStateKt$$ExternalSyntheticLambda4(Function0 function0, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = function0;
        this.f$1 = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Whichever target is chosen receives the same stored function and modifier, so the
        // creator must pair them to suit that target's parameters.
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Only this case passes 49 through updateChangedFlags; every other case passes 1,
                // so the permission-denied state gets different flags from the panels.
                EmptyStateKt.PermissionDeniedState(this.f$0, this.f$1, composer, Updater.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AudioDelayPanelKt.AudioDelayPanel(this.f$0, this.f$1, composer2, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                GapComposer composer3 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AudioDelayPanelKt.AudioDelayCardTitle(this.f$0, this.f$1, composer3, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                GapComposer composer4 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                SubtitleDelayPanelKt.SubtitleDelayPanel(this.f$0, this.f$1, composer4, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                GapComposer composer5 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                SubtitleDelayPanelKt.SubtitleDelayTitle(this.f$0, this.f$1, composer5, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                GapComposer composer6 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                DraggablePanelKt.SubtitleSettingsPanel(this.f$0, this.f$1, composer6, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                GapComposer composer7 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                DraggablePanelKt.VideoSettingsPanel(this.f$0, this.f$1, composer7, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
