/*
 * Serves two unrelated roles depending on which constructor built it. One role records a single
 * font import attempt: its outcome, bytes added and family name. The other holds two 1D velocity
 * trackers, one per axis, that are fed timed positions.
 */
package xyz.jalvator.rex.utils.media;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

public final class ImportAttempt {
    public final Object familyName;
    /**
     * bytesAdded is the only mutable field. It starts at 0 when the defaults-mask constructor is
     * used.
     */
    public long bytesAdded;
    public final Object outcome;

    // The packed position holds x in the high 32 bits and y in the low 32 bits.
    public void addPosition_Uv8p0NA(long timeMillis, long position) {
        ((VelocityTracker1D) this.outcome).addDataPoint(Float.intBitsToFloat((int) (position >> 32)), timeMillis);
        ((VelocityTracker1D) this.familyName).addDataPoint(Float.intBitsToFloat((int) (position & 4294967295L)), timeMillis);
    }

    /**
     * addPosition casts outcome and familyName to VelocityTracker1D. It therefore works only on
     * instances made by this constructor; on any other instance the casts throw
     * ClassCastException.
     */
    public ImportAttempt() {
        this.outcome = new VelocityTracker1D();
        this.familyName = new VelocityTracker1D();
    }

    /**
     * Here outcome holds a FontImportOutcome and familyName holds a String that may be null.
     */
    public ImportAttempt(FontImportOutcome outcome, long bytesAdded, String familyName) {
        this.outcome = outcome;
        this.bytesAdded = bytesAdded;
        this.familyName = familyName;
    }

    // Bit 4 of the mask leaves familyName at its default of null.
    public ImportAttempt(FontImportOutcome outcome, String familyName, int defaultsMask) {
        this(outcome, 0L, (defaultsMask & 4) != 0 ? null : familyName);
    }
}
