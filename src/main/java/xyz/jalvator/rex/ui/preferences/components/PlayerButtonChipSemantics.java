/*
 * Applies a fixed content description to a Compose semantics receiver and returns Unit. The text
 * is captured in the constructor and is the same on every call.
 */
package xyz.jalvator.rex.ui.preferences.components;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerButtonChipSemantics implements Function1 {
    public final int kind;
    public final String contentDescription;

    public PlayerButtonChipSemantics(String contentDescription, int kind) {
        this.kind = kind;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        Unit unit = Unit.INSTANCE;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
        // Both branches make the same setContentDescription call, so kind 0, 1 or any other value
        // gives identical semantics.
        switch (this.kind) {
            case 0: {
                SemanticsPropertiesKt.setContentDescription(receiver, this.contentDescription);
                return unit;
            }
            default: {
                SemanticsPropertiesKt.setContentDescription(receiver, this.contentDescription);
                return unit;
            }
        }
    }
}
