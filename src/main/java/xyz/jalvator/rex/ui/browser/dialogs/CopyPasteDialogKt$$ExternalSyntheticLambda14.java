/*
 * Combines two restartable composable calls in one class, with the class id picking which one
 * runs. The constructor that takes a String sets id 0, which renders SortDialogKt.ProgressSection
 * with that text and a float value. The constructor that takes a Modifier sets id 1, which renders
 * SeekbarKt.MultipleSpeedPlayerUpdate.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.player.controls.components.SeekbarKt;

public final class CopyPasteDialogKt$$ExternalSyntheticLambda14 implements Function2 {
    public final int $r8$classId;
    /**
     * Holds either the String text for id 0 or the Modifier for id 1, so invoke must cast it to
     * match the class id.
     */
    public final Object f$0;
    public final float f$1;

    public CopyPasteDialogKt$$ExternalSyntheticLambda14(float value, int changed, String text) {
        this.$r8$classId = 0;
        this.f$0 = text;
        this.f$1 = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                float value = this.f$1;
                // The changed flags are always rebuilt from the constant 1 rather than from a
                // stored value, so each rerun is forced.
                SortDialogKt.ProgressSection((String) this.f$0, value, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.f$0;
                GapComposer composer2 = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                float value2 = this.f$1;
                // The float value comes first here, with the modifier second, which is the reverse
                // of the constructor's field setup order.
                SeekbarKt.MultipleSpeedPlayerUpdate(value2, modifier, composer2, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public CopyPasteDialogKt$$ExternalSyntheticLambda14(float value, Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.f$1 = value;
        this.f$0 = modifier;
    }
}
