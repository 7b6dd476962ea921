/*
 * Zero-argument callbacks that work out a new float from the captured value and hand it to f$0.
 * $r8$classId picks the step: 0 and 1 move by 0.05 with no limit, 3 and 4 move by 0.05 within 0.05
 * and 4.0, 8 and above move by 0.01 within -1.0 and 3.0, and 2, 5, 6 and 7 pass the value through
 * unchanged. The two constructors differ only in parameter order and fill the same fields.
 */
package xyz.jalvator.rex.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class OutlinedNumericChooserKt$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ float f$1;

    public /* synthetic */ OutlinedNumericChooserKt$$ExternalSyntheticLambda0(float value, Function1 valueChangedEvent, int i) {
        this.$r8$classId = i;
        this.f$1 = value;
        this.f$0 = valueChangedEvent;
    }

    public /* synthetic */ OutlinedNumericChooserKt$$ExternalSyntheticLambda0(Function1 valueChangedEvent, float value, int i) {
        this.$r8$classId = i;
        this.f$0 = valueChangedEvent;
        this.f$1 = value;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        // Starts at the floor that case 3 uses when it clamps.
        float f = 0.05f;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.f$0;
        float f2 = this.f$1;
        switch (i) {
            case 0:
                function1.invoke(Float.valueOf(f2 - 0.05f));
                return unit;
            case 1:
                function1.invoke(Float.valueOf(f2 + 0.05f));
                return unit;
            case 2:
                function1.invoke(Float.valueOf(f2));
                return unit;
            case 3:
                float f3 = f2 - 0.05f;
                // Written as a negated less-than so that a NaN result is passed on instead of
                // being replaced by the floor. For example, 0.08 becomes 0.03, which is below 0.05
                // and is sent as 0.05.
                if (!(f3 < 0.05f)) {
                    f = f3;
                }
                function1.invoke(Float.valueOf(f));
                return unit;
            case 4:
                float f4 = f2 + 0.05f;
                // For example, 3.98 becomes 4.03 and is capped to 4.0.
                if (f4 > 4.0f) {
                    f4 = 4.0f;
                }
                function1.invoke(Float.valueOf(f4));
                return unit;
            case 5:
                function1.invoke(Float.valueOf(f2));
                return unit;
            case 6:
                function1.invoke(Float.valueOf(f2));
                return unit;
            case 7:
                function1.invoke(Float.valueOf(f2));
                return unit;
            case 8:
                float f5 = f2 - 0.01f;
                // For example, -0.995 becomes -1.005 and is clamped to -1.0.
                if (f5 < -1.0f) {
                    f5 = -1.0f;
                }
                function1.invoke(Float.valueOf(f5));
                return unit;
            default:
                // Every id not matched above lands here and adds 0.01, capped at 3.0. For example,
                // 2.995 gives 3.0.
                float f6 = f2 + 0.01f;
                if (f6 > 3.0f) {
                    f6 = 3.0f;
                }
                function1.invoke(Float.valueOf(f6));
                return unit;
        }
    }
}
