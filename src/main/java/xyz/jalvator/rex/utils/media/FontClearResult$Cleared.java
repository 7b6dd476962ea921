/*
 * Result of clearing fonts, holding how many deletions succeeded and how many failed. Two results
 * are equal when both counts match.
 */
package xyz.jalvator.rex.utils.media;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class FontClearResult$Cleared {
    public final int deleted;
    public final int failed;

    public FontClearResult$Cleared(int deleted, int failed) {
        this.deleted = deleted;
        this.failed = failed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontClearResult$Cleared)) {
            return false;
        }
        FontClearResult$Cleared fontClearResult$Cleared = (FontClearResult$Cleared) obj;
        return this.deleted == fontClearResult$Cleared.deleted && this.failed == fontClearResult$Cleared.failed;
    }

    public final int hashCode() {
        // Worked example: deleted 2 and failed 1 give 31 * 2 + 1 = 63, because Integer.hashCode
        // returns the int itself.
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.deleted) * 31);
    }

    public final String toString() {
        return IntIntPair$$ExternalSyntheticOutline0.m(this.deleted, this.failed, "Cleared(deleted=", ", failed=", ")");
    }
}
