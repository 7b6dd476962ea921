/*
 * Summary of a batch font import, with one counter for each FontImportOutcome value. Results
 * compare and hash by all four counts, so two batches with identical tallies are equal.
 */
package xyz.jalvator.rex.utils.media;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class FontImportResult {
    public final int added;
    public final int alreadyPresent;
    public final int failed;
    public final int skippedBatchLimit;

    /**
     * The arguments follow the same order as the outcome constants: added, alreadyPresent, failed,
     * then skippedBatchLimit.
     */
    public FontImportResult(int added, int alreadyPresent, int failed, int skippedBatchLimit) {
        this.added = added;
        this.alreadyPresent = alreadyPresent;
        this.failed = failed;
        this.skippedBatchLimit = skippedBatchLimit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontImportResult)) {
            return false;
        }
        FontImportResult fontImportResult = (FontImportResult) obj;
        // All four counters must match. The same total split into different categories counts as
        // unequal.
        return this.added == fontImportResult.added && this.alreadyPresent == fontImportResult.alreadyPresent && this.failed == fontImportResult.failed && this.skippedBatchLimit == fontImportResult.skippedBatchLimit;
    }

    public final int hashCode() {
        // Every counter feeds the hash, matching the fields that equals checks.
        return Integer.hashCode(this.skippedBatchLimit) + IntIntPair$$ExternalSyntheticOutline0.m(this.failed, IntIntPair$$ExternalSyntheticOutline0.m(this.alreadyPresent, Integer.hashCode(this.added) * 31, 31), 31);
    }

    public final String toString() {
        return "FontImportResult(added=" + this.added + ", alreadyPresent=" + this.alreadyPresent + ", failed=" + this.failed
                + ", skippedBatchLimit=" + this.skippedBatchLimit + ")";
    }
}
