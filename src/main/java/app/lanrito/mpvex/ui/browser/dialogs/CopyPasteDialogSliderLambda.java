/*
 * Serves three small callbacks from one class, chosen by kind. Kind 0 repeats a ProgressSection
 * call with a label and amount, kind 1 repeats a MultipleSpeedPlayerUpdate call with amount and a
 * modifier, and kind 2 handles a drag by updating a float state. The captured slot holds the
 * String, Modifier or state object that matches the kind, and amount carries the float each branch
 * needs.
 */
package app.lanrito.mpvex.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.lanrito.mpvex.ui.player.controls.components.SeekbarKt;

import coil.util._FileSystems;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyPasteDialogSliderLambda implements Function2 {
    public final int kind;
    public final Object captured;
    /**
     * For kinds 0 and 1 this is the float argument of the repeated call; for kind 2 it is passed
     * alongside 0.0f to coerceIn.
     */
    public final float amount;

    public CopyPasteDialogSliderLambda(float amount, int changed, String label) {
        this.kind = 0;
        this.captured = label;
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // For kind 2 the two arguments are a pointer change and a drag offset, not a composer and
        // a mask.
        switch (this.kind) {
            case 0: {
                String label = (String) this.captured;
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(7);
                SortDialogKt.ProgressSection(label, this.amount, composer, updateChangedFlags);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.captured;
                GapComposer composer = (GapComposer) first;
                ((Integer) second).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                SeekbarKt.MultipleSpeedPlayerUpdate(this.amount, modifier, composer, updateChangedFlags);
                break;
            }
            default: {
                ParcelableSnapshotMutableFloatState state = (ParcelableSnapshotMutableFloatState) this.captured;
                PointerInputChange change = (PointerInputChange) first;
                Offset offset = (Offset) second;
                change.getClass();
                // The change is consumed before the state is written, so other pointer handlers
                // see this drag as already handled.
                change.consume();
                // Adds the drag's x delta to the current value and stores the result of coerceIn.
                // For example, a value of 10 and a drag of 5 passes 15 to coerceIn, along with
                // amount and 0.0f.
                float floatValue = state.getFloatValue();
                // The upper 32 bits of the packed offset hold the x component.
                state.setFloatValue(_FileSystems.coerceIn(Float.intBitsToFloat((int) (offset.packedValue >> 32)) + floatValue, this.amount, 0.0f));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 constructor; the same state is read and written on each drag event.
     */
    public CopyPasteDialogSliderLambda(float amount, ParcelableSnapshotMutableFloatState state) {
        this.kind = 2;
        this.amount = amount;
        this.captured = state;
    }

    public CopyPasteDialogSliderLambda(float amount, Modifier modifier, int changed) {
        this.kind = 1;
        this.amount = amount;
        this.captured = modifier;
    }
}
