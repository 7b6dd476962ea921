/*
 * A value type pairing a subtitle character-encoding code with the label shown to users. Equality
 * and hashing cover both fields, so the same code with a different label counts as a distinct
 * entry.
 */
package xyz.jalvator.rex.utils.media;

public final class SubtitleEncoding {
    public final String code;
    public final String displayName;

    public SubtitleEncoding(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubtitleEncoding) {
                SubtitleEncoding subtitleEncoding = (SubtitleEncoding) obj;
                // Both the code and the display name must match for two encodings to be equal.
                if (this.code.equals(subtitleEncoding.code) && this.displayName.equals(subtitleEncoding.displayName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Worked form: 31 * code.hashCode() + displayName.hashCode(). This agrees with equals
        // because both fields are used.
        return this.displayName.hashCode() + (this.code.hashCode() * 31);
    }

    public final String toString() {
        return "SubtitleEncoding(code=" + this.code + ", displayName=" + this.displayName + ")";
    }
}
