/*
 * Runs as a no-argument function object that hands an integer to a one-argument callback and then
 * returns Unit. The integer is either the stored value itself or the value moved by one step of 5
 * and held inside 5 to 180, with kind choosing which.
 */
package xyz.jalvator.rex.ui.preferences.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
 * Kinds 0 and 1 pass the value to the callback unchanged. Kind 2 steps it down by 5 (not below 5),
 * any other kind steps it up by 5 (not above 180).
 */
public final class ExpressiveSegmentedButtonStep implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public ExpressiveSegmentedButtonStep(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.value);
                return unit;
            }
            case 1: {
                this.callback.invoke(this.value);
                return unit;
            }
            case 2: {
                // The lower bound is checked after subtracting, so value 7 gives 2, which becomes
                // 5, and value 10 gives exactly 5.
                int decreased = this.value - 5;
                this.callback.invoke(decreased >= 5 ? decreased : 5);
                return unit;
            }
            default: {
                // The cap is checked after adding, so 178 gives 183, which becomes 180, and 175
                // gives exactly 180.
                int increased = this.value + 5;
                this.callback.invoke(increased > 180 ? 180 : increased);
                return unit;
            }
        }
    }
}
