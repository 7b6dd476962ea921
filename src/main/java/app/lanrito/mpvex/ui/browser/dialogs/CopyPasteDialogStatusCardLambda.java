/*
 * Repeats a StatusCard_1wkBAMs call with the stored text and two long values, using the composer
 * given to invoke. The stored change mask gets bit 0 set before Updater.updateChangedFlags, and
 * the integer passed to invoke is only checked for null.
 */
package app.lanrito.mpvex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyPasteDialogStatusCardLambda implements Function2 {
    public final String text;
    public final long firstValue;
    public final long secondValue;
    /**
     * Mask from the original call; a stored 4 reaches updateChangedFlags as 5.
     */
    public final int changed;

    public CopyPasteDialogStatusCardLambda(String text, long firstValue, long secondValue, int changed) {
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        SortDialogKt.StatusCard_1wkBAMs(this.text, this.firstValue, this.secondValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
