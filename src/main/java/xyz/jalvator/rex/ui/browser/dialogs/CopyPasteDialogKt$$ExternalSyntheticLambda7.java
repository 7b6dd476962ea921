/*
 * Combines two composable bodies in one class, selected by the class id that each constructor
 * fixes. Id 0, from the String constructor, renders SortDialogKt.StatusCard_1wkBAMs with the text
 * and two long color values. Id 1, from the Segment constructor, animates changes between chapter
 * segments. It wraps the segment in AnimatedContent labelled "Chapter", and the content lambda
 * receives the same two colors. In both branches f$0 holds the object that the branch casts.
 */
package xyz.jalvator.rex.ui.browser.dialogs;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import dev.vivvvek.seeker.Segment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import xyz.jalvator.rex.ui.motion.RexMotion$$ExternalSyntheticLambda3;
import xyz.jalvator.rex.ui.player.controls.components.CurrentChapterKt$$ExternalSyntheticLambda3;

public final class CopyPasteDialogKt$$ExternalSyntheticLambda7 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final long f$1;
    public final long f$2;

    public CopyPasteDialogKt$$ExternalSyntheticLambda7(Segment segment, long primaryColor, long secondaryColor) {
        this.$r8$classId = 1;
        this.f$0 = segment;
        this.f$1 = primaryColor;
        this.f$2 = secondaryColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$r8$classId) {
            case 0:
                String text = (String) this.f$0;
                GapComposer composer = (GapComposer) composerObject;
                ((Integer) changedObject).intValue();
                SortDialogKt.StatusCard_1wkBAMs(text, this.f$1, this.f$2, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Segment segment = (Segment) this.f$0;
                GapComposer composer2 = (GapComposer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // The body runs only when the low changed bits allow it. When the composer reports
                // that the inputs are unchanged, the group is skipped with skipToGroupEnd.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Applies 10 dp of horizontal padding and 2 dp of vertical padding around the
                    // animated chapter content.
                    Modifier paddedModifier = OffsetKt.padding_VpY3zN4(Modifier$Companion.$$INSTANCE, 10.0f, 2.0f);
                    BiasAlignment alignment = Alignment$Companion.Center;
                    // The transition-spec function is created once and stored in the composition
                    // slot. Later recompositions find a non-Empty value and reuse the same
                    // instance, so AnimatedContent does not see a new spec each pass.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == Composer$Companion.Empty) {
                        remembered = new RexMotion$$ExternalSyntheticLambda3(14);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The two captured colors go into the remembered content lambda with a fixed
                    // key. The segment is the target state, so each new segment triggers the
                    // animation.
                    CrossfadeKt.AnimatedContent(segment, paddedModifier, (Function1) remembered, alignment, "Chapter", null, Expect_jvmKt.rememberComposableLambda(2018028793, new CurrentChapterKt$$ExternalSyntheticLambda3(this.f$1, this.f$2), composer2), composer2, 1600944, 32);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The changed argument is accepted but not stored. invoke always rebuilds the flags from 1.
     */
    public CopyPasteDialogKt$$ExternalSyntheticLambda7(String text, long primaryColor, long secondaryColor, int changed) {
        this.$r8$classId = 0;
        this.f$0 = text;
        this.f$1 = primaryColor;
        this.f$2 = secondaryColor;
    }
}
