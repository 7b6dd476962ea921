/*
 * Wraps an action behind an enabled switch as a no-argument callback. invoke runs the stored
 * action only when the captured flag is true, and it always returns Unit. This lets a disabled
 * control keep a non-null click handler that does nothing.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyPasteDialogKt$$ExternalSyntheticLambda1 implements Function0 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Function0 f$1;

    public CopyPasteDialogKt$$ExternalSyntheticLambda1(boolean enabled, Function0 action, int classId) {
        this.$r8$classId = classId;
        this.f$0 = enabled;
        this.f$1 = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both class ids behave the same way: they check the flag and then optionally invoke the
        // action. Any other id also falls into the default branch.
        switch (this.$r8$classId) {
            case 0:
                boolean enabled = this.f$0;
                Function0 action = this.f$1;
                Unit unit = Unit.INSTANCE;
                // When enabled is false the action is never invoked, but the callback still
                // returns Unit normally.
                if (enabled) {
                    action.invoke();
                }
                return unit;
            default:
                boolean enabled2 = this.f$0;
                Function0 action2 = this.f$1;
                Unit unit2 = Unit.INSTANCE;
                if (enabled2) {
                    action2.invoke();
                }
                return unit2;
        }
    }
}
