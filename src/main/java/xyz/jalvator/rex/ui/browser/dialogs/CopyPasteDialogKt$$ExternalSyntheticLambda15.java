/*
 * Wraps one of two composable calls as a two-argument function so it can be run later with a
 * composer. The constructor chosen fixes which call invoke makes, and the captured float and
 * object become that call's arguments.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.player.controls.components.SeekbarKt;

public final /* synthetic */ class CopyPasteDialogKt$$ExternalSyntheticLambda15 implements Function2 {
    /**
     * Holds a String for the progress call or a Modifier for the seekbar call. Invoke casts it to
     * the type its branch expects, so it must match the constructor that set it.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ float f$1;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda15(float f, int i, String str) {
        this.$r8$classId = 0;
        this.f$1 = f;
        this.f$0 = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set this, to 0 or 1, and 0 falls to the default branch. Either
        // way the second argument is ignored.
        switch (this.$r8$classId) {
            case 1:
                GapComposer changed = (GapComposer) obj;
                int updateChangedFlags = Updater.updateChangedFlags(1);
                float f = this.f$1;
                Object obj3 = this.f$0;
                Unit unit = Unit.INSTANCE;
                SeekbarKt.MultipleSpeedPlayerUpdate(f, (Modifier) obj3, changed, updateChangedFlags);
                return unit;
            default:
                GapComposer composer = (GapComposer) obj;
                int i = Updater.updateChangedFlags(1);
                String str = (String) this.f$0;
                float f2 = this.f$1;
                Unit unit2 = Unit.INSTANCE;
                SortDialogKt.ProgressSection(str, f2, composer, i);
                return unit2;
        }
    }

    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda15(float f, Modifier modifier, int i) {
        this.$r8$classId = 1;
        this.f$1 = f;
        this.f$0 = modifier;
    }
}
