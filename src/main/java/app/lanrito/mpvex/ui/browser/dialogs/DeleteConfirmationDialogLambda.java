/*
 * Repeats a DeleteConfirmationDialog call with the stored flag, two actions, text, count and item
 * list each time invoke runs. Both branches of the switch on kind make this same call. In each,
 * the stored change mask gets bit 0 set before Updater.updateChangedFlags.
 */
package app.lanrito.mpvex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteConfirmationDialogLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function0<Unit> firstAction;
    public final Function0<Unit> secondAction;
    public final String text;
    public final int count;
    /**
     * Typed as Object but cast to List in invoke; the constructor only accepts a List, so the cast
     * always holds.
     */
    public final Object items;
    public final int changed;

    /**
     * kind only picks a branch in invoke; changed is kept and later combined with 1.
     */
    public DeleteConfirmationDialogLambda(boolean flag, Function0 firstAction, Function0 secondAction, String text, int count, List items, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.text = text;
        this.count = count;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, a stored changed of 0 is passed on as 1.
                int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
                SortDialogKt.DeleteConfirmationDialog(this.flag, this.firstAction, this.secondAction, this.text, this.count, (List) this.items, composer, updateChangedFlags);
                break;
            default:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = Updater.updateChangedFlags(this.changed | 1);
                SortDialogKt.DeleteConfirmationDialog(this.flag, this.firstAction, this.secondAction, this.text, this.count, (List) this.items, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
