/*
 * Holds every argument of one BrowserBottomBar call so the call can be repeated later. When invoke
 * is given a composer, it calls BrowserTopBarKt.BrowserBottomBar again with the same five actions,
 * modifier and five flags. The integer passed to invoke is only checked to be a non-null Integer;
 * the stored masks are the ones that reach the call.
 */
package app.lanrito.mpvex.ui.browser.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrowserBottomBarComposable implements Function2 {
    public final Function0<Unit> firstAction;
    public final Function0<Unit> secondAction;
    public final Function0<Unit> thirdAction;
    public final Function0<Unit> fourthAction;
    public final Function0<Unit> fifthAction;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    /**
     * Change mask from the original call; invoke sets its lowest bit before passing it through
     * Updater.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed on unchanged as the last argument every time the call is repeated.
     */
    public final int defaults;

    public BrowserBottomBarComposable(Function0<Unit> firstAction, Function0<Unit> secondAction, Function0<Unit> thirdAction, Function0<Unit> fourthAction, Function0<Unit> fifthAction, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, int changed, int defaults) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing with 1 sets bit 0 of the stored mask, so a stored 6 reaches updateChangedFlags as
        // 7.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        BrowserTopBarKt.BrowserBottomBar(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
