/*
 * Restarts a SortDialogKt.LoadingDialog call with the stored visibility flag, message and dismiss
 * callback. Both class ids make the identical call, each with flags rebuilt from the constant 1.
 * This means the class id only separates call sites and does not change the behaviour.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CopyPasteDialogKt$$ExternalSyntheticLambda9 implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final String f$1;
    public final Function0 f$2;

    /**
     * The changed argument is not kept. The class id is stored only to choose a switch branch.
     */
    public CopyPasteDialogKt$$ExternalSyntheticLambda9(boolean visible, String message, Function0 onDismiss, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = visible;
        this.f$1 = message;
        this.f$2 = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedFlags = Updater.updateChangedFlags(1);
                Function0 onDismiss = this.f$2;
                Unit unit = Unit.INSTANCE;
                // The Unit is read before the dialog call, but it is returned unchanged
                // afterwards.
                SortDialogKt.LoadingDialog(this.f$0, this.f$1, onDismiss, composer, updatedFlags);
                return unit;
            default:
                GapComposer composer2 = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                SortDialogKt.LoadingDialog(this.f$0, this.f$1, this.f$2, composer2, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
