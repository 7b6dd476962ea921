/*
 * Wraps six composables that each take a Modifier and a composable lambda, so one of them can be
 * rerun later with a fresh composer. The constructor stores the selector, the modifier, the lambda
 * and the caller's flags. invoke picks the target by selector: either the seekbar player update,
 * or one of the text context-menu provider setups (the toolbar, its variant, the dropdown, the
 * platform defaults, or both default providers). Every case sets bit 0 of the stored flags before
 * passing them through updateChangedFlags, and the flags handed to invoke are only type-checked.
 */
package app.lanrito.mpvex.ui.player.controls.components;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerUpdatesKt$$ExternalSyntheticLambda6 implements Function2 {
    /**
     * 0 selects the player update and 1 through 4 select the listed providers. Any other value
     * selects the combined default providers.
     */
    public final int $r8$classId;
    public final Modifier f$0;
    public final ComposableLambdaImpl f$1;
    public final int f$2;

    public PlayerUpdatesKt$$ExternalSyntheticLambda6(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = modifier;
        this.f$1 = composableLambdaImpl;
        this.f$2 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // With stored flags 4 the call receives updateChangedFlags(5). The stored field
                // itself never changes, so repeated invokes pass the same value.
                SeekbarKt.PlayerUpdate(this.f$0, this.f$1, composer, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 1:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(this.f$0, this.f$1, composer2, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 2:
                GapComposer composer3 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar$1(this.f$0, this.f$1, composer3, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 3:
                GapComposer composer4 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(this.f$0, this.f$1, composer4, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 4:
                GapComposer composer5 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvideDefaultPlatformTextContextMenuProviders(this.f$0, this.f$1, composer5, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            default:
                GapComposer composer6 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvideBothDefaultProviders(this.f$0, this.f$1, composer6, Updater.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
