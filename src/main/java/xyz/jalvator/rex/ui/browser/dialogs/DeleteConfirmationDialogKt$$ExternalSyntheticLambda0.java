/*
 * Holds the arguments for a delete confirmation dialog call so the call can be repeated later. The
 * constructor stores every value. Invoke takes a composer as its first argument and ignores the
 * second. It passes the stored values plus that composer to SortDialogKt.DeleteConfirmationDialog
 * and returns Unit.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DeleteConfirmationDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ List f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public /* synthetic */ DeleteConfirmationDialogKt$$ExternalSyntheticLambda0(boolean z, Function0 function0, Function0 function02, int i, int i2, List list, int i3, int i4, int i5) {
        // The caller picks this value, but both switch branches read the same fields and make the
        // same call. So it never changes what invoke does.
        this.$r8$classId = i5;
        this.f$0 = z;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = i;
        this.f$4 = i2;
        this.f$5 = list;
        this.f$6 = i3;
        this.f$7 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                GapComposer composer = (GapComposer) obj;
                // f$6 gets its low bit set before Updater.updateChangedFlags sees it, so 6 becomes
                // 7 and 7 stays 7. The returned value is passed right after the composer.
                int updateChangedFlags = Updater.updateChangedFlags(this.f$6 | 1);
                boolean z = this.f$0;
                Function0 function0 = this.f$1;
                Function0 function02 = this.f$2;
                int i = this.f$3;
                int i2 = this.f$4;
                List list = this.f$5;
                int i3 = this.f$7;
                // f$7 goes through untouched as the last argument, unlike f$6, which is altered
                // first.
                SortDialogKt.DeleteConfirmationDialog(z, function0, function02, i, i2, list, composer, updateChangedFlags, i3);
                return Unit.INSTANCE;
            default:
                GapComposer composer2 = (GapComposer) obj;
                int updateChangedFlags2 = Updater.updateChangedFlags(this.f$6 | 1);
                boolean z2 = this.f$0;
                Function0 function03 = this.f$1;
                Function0 function04 = this.f$2;
                int i4 = this.f$3;
                int i5 = this.f$4;
                List list2 = this.f$5;
                int i6 = this.f$7;
                SortDialogKt.DeleteConfirmationDialog(z2, function03, function04, i4, i5, list2, composer2, updateChangedFlags2, i6);
                return Unit.INSTANCE;
        }
    }
}
