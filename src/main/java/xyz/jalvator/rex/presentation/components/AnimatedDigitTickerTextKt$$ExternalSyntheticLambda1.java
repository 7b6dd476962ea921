/*
 * Draws one digit character inside an animated content slot as Text, using the captured color,
 * font weight and style.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class AnimatedDigitTickerTextKt$$ExternalSyntheticLambda1 implements Function4 {
    /**
     * Packed color passed straight through to Text.
     */
    public final /* synthetic */ long f$0;
    public final /* synthetic */ FontWeight f$1;
    public final /* synthetic */ TextStyle f$2;

    public /* synthetic */ AnimatedDigitTickerTextKt$$ExternalSyntheticLambda1(long color, FontWeight fontWeight, TextStyle style) {
        this.f$0 = color;
        this.f$1 = fontWeight;
        this.f$2 = style;
    }

    @Override
    public final Object invoke(Object scope, Object digit, Object composer, Object changed) {
        AnimatedContentScopeImpl animatedContentScopeImpl = (AnimatedContentScopeImpl) scope;
        Character character = (Character) digit;
        char charValue = character.charValue();
        GapComposer gapComposer = (GapComposer) composer;
        int intValue = ((Number) changed).intValue();
        // Throws at once if the content scope is null, although the scope is not used afterwards.
        animatedContentScopeImpl.getClass();
        // If bits 16 and 32 are both clear, the caller did not say whether the digit changed. The
        // digit is then compared with the slot value: a match sets 16, and a mismatch stores the
        // new digit and sets 32.
        if ((intValue & 48) == 0) {
            // Compare the digit with the one remembered in the slot table
            Object previous = gapComposer.nextSlot();
            if (previous instanceof Character && charValue == ((Character) previous).charValue()) {
                intValue |= 16;
            } else {
                gapComposer.updateValue(character);
                intValue |= 32;
            }
        }
        // Skipping is allowed only when the masked flags equal 144, meaning bits 16 and 128 are
        // set and bit 1 is clear. For example, 144 may skip, while 145 or 160 always draws.
        if (gapComposer.shouldExecute((intValue & 145) != 144, 1 & intValue)) {
            TextKt.Text_Nvy7gAk(String.valueOf(charValue), null, this.f$0, 0, this.f$1, null, 0, null, null, 0, 0, false, 0, 0, null, this.f$2, gapComposer, 0, 0, 131002);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
