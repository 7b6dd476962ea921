/*
 * Adapts a captured set of arguments to the two-argument call shape that Compose uses for its
 * update callbacks. The constructor that is used sets $r8$classId, and that value picks which of
 * two composables is called again. Either way, the captured boolean, Function0, Modifier and flag
 * word are passed on, and Unit is returned.
 */
package xyz.jalvator.rex.ui.browser.sheets;

import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AutoPlaylistsSheetKt$$ExternalSyntheticLambda2 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ AutoPlaylistsSheetKt$$ExternalSyntheticLambda2(boolean z, Function0 function0, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = function0;
        this.f$2 = modifier;
        this.f$3 = i;
    }

    /**
     * Takes the same four values in a different parameter order. Only the order and the classId it
     * records differ from the first constructor, so each overload fixes which composable invoke
     * calls.
     */
    public /* synthetic */ AutoPlaylistsSheetKt$$ExternalSyntheticLambda2(Function0 function0, Modifier modifier, boolean z, int i) {
        this.$r8$classId = 1;
        this.f$0 = z;
        this.f$1 = function0;
        this.f$2 = modifier;
        this.f$3 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.f$3;
        boolean z = this.f$0;
        Function0 function0 = this.f$1;
        Modifier modifier = this.f$2;
        GapComposer gapComposer = (GapComposer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The lowest bit is set before the flags go through Updater.updateChangedFlags.
                // For example, captured flags of 6 become 7. The arguments are passed in the same
                // order in both branches: flags, composer, modifier, function, boolean.
                PlayLinkSheetKt.AutoPlaylistsSheet(Updater.updateChangedFlags(changedFlags | 1), gapComposer, modifier, function0, z);
                break;
            default:
                SimpleLayoutKt.SelectionHandleIcon(Updater.updateChangedFlags(changedFlags | 1), gapComposer, modifier, function0, z);
                break;
        }
        return unit;
    }
}
