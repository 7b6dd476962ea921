/*
 * Renders one of two switch rows for the decoder settings, chosen by $r8$classId. Each row reads
 * its checked state from the captured State and passes a remembered change callback built from the
 * DecoderPreferences setter lambda. Variant 0 uses setter 7, which writes tryHWDecoding, and the
 * other variant uses setter 5, which writes useYUV420P.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.preferences.DecoderPreferences;
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt;

public final /* synthetic */ class DecoderPreferencesScreen$$ExternalSyntheticLambda8 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DecoderPreferences f$0;
    public final /* synthetic */ State f$1;

    public /* synthetic */ DecoderPreferencesScreen$$ExternalSyntheticLambda8(DecoderPreferences decoderPreferences, State state, int classId) {
        this.$r8$classId = classId;
        this.f$0 = decoderPreferences;
        this.f$1 = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        NeverEqualPolicy empty = Composer$Companion.Empty;
        State state = this.f$1;
        DecoderPreferences decoderPreferences = this.f$0;
        switch (variant) {
            case 0: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                // Rendering is skipped when changed & 3 equals 2. For example, changed = 2 skips,
                // while 0, 1 or 3 run the body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The State must hold a non-null Boolean; unboxing a null throws before the
                    // row is built.
                    boolean value = (Boolean) state.getValue();
                    boolean invalid = composer.changedInstance(decoderPreferences);
                    Object onCheckedChange = composer.rememberedValue();
                    // The callback is rebuilt only when a different DecoderPreferences instance
                    // arrives or the slot is still empty, so the switch keeps the same callback
                    // object across recompositions.
                    if (invalid || onCheckedChange == empty) {
                        onCheckedChange = new DecoderPreferencesScreen$$ExternalSyntheticLambda11(decoderPreferences, 7);
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    // Only one composable lambda is passed here, while the other variant passes
                    // two.
                    ThemePickerKt.SwitchPreference(value, (Function1) onCheckedChange, CodecUtils._lambda$_1807186332,
                            null, null, false, null, null, null, null, null, composer, 384, 2040);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                GapComposer composer = (GapComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean value = (Boolean) state.getValue();
                    boolean invalid = composer.changedInstance(decoderPreferences);
                    Object onCheckedChange = composer.rememberedValue();
                    if (invalid || onCheckedChange == empty) {
                        onCheckedChange = new DecoderPreferencesScreen$$ExternalSyntheticLambda11(decoderPreferences, 5);
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    // This row fills the slot the first variant leaves null with a second
                    // composable lambda, and passes different flag masks to match.
                    ThemePickerKt.SwitchPreference(value, (Function1) onCheckedChange, CodecUtils._lambda$_2021507772,
                            CodecUtils.lambda$475219909, null, false, null, null, null, null, null, composer, 3456,
                            2032);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
