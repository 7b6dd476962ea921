/*
 * A value type for one app language: its code, its name in its own language, and its name in the
 * current UI language.
 */
package xyz.jalvator.rex.utils.locale;

public final class AppLanguage {
    public final String code;
    public final String localizedName;
    public final String nativeName;

    /**
     * The parameter order is code, nativeName, localizedName, which differs from the field
     * declaration order. Swapping the two name arguments would compile without error but mislabel
     * the language.
     */
    public AppLanguage(String code, String nativeName, String localizedName) {
        this.code = code;
        this.nativeName = nativeName;
        this.localizedName = localizedName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppLanguage) {
                AppLanguage appLanguage = (AppLanguage) obj;
                // Equality takes all three strings into account, so the same code with different
                // display names is treated as a different entry.
                if (this.code.equals(appLanguage.code) && this.nativeName.equals(appLanguage.nativeName) && this.localizedName.equals(appLanguage.localizedName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // All three strings feed the hash, in step with equals.
        return this.localizedName.hashCode() + ((this.code.hashCode() * 31 + this.nativeName.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppLanguage(code=");
        sb.append(this.code);
        sb.append(", nativeName=");
        sb.append(this.nativeName);
        sb.append(", localizedName=");
        sb.append(this.localizedName);
        sb.append(")");
        return sb.toString();
    }
}
