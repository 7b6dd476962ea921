/*
 * Holds one immutable set of colors as ints, together with a seed value and a monochrome flag. It
 * gives them value equality, a matching hash and a readable string. The 28 role colors form a
 * light group and a dark group covering primary, secondary and tertiary, each with its container
 * and "on" pairs. Four surface values have no separate dark form. Every method walks the fields in
 * constructor parameter order, so that order is the one to follow when adding a field.
 */
package xyz.jalvator.rex.ui.theme;

public final class ExtractedColors {
    public final int darkOnPrimary;
    public final int darkOnPrimaryContainer;
    public final int darkOnSecondary;
    public final int darkOnSecondaryContainer;
    public final int darkOnTertiary;
    public final int darkOnTertiaryContainer;
    public final int darkPrimary;
    public final int darkPrimaryContainer;
    public final int darkSecondary;
    public final int darkSecondaryContainer;
    public final int darkTertiary;
    public final int darkTertiaryContainer;
    /**
     * This is the only boolean field. It joins equality and hashing like the color fields, but its
     * hash comes from Boolean.hashCode.
     */
    public final boolean isMonochrome;
    public final int onPrimary;
    public final int onPrimaryContainer;
    public final int onSecondary;
    public final int onSecondaryContainer;
    public final int onSurface;
    public final int onSurfaceVariant;
    public final int onTertiary;
    public final int onTertiaryContainer;
    public final int primary;
    public final int primaryContainer;
    public final int secondary;
    public final int secondaryContainer;
    /**
     * The seed starts the hash chain and is the first field in the string form.
     */
    public final int seedColor;
    /**
     * The four surface fields are stored once, not split into light and dark forms like the other
     * roles.
     */
    public final int surface;
    public final int surfaceVariant;
    public final int tertiary;
    public final int tertiaryContainer;

    /**
     * Parameters are positional and mostly share the int type, so swapping two arguments at a call
     * site compiles fine but stores colors under the wrong roles. The parameter order differs from
     * the alphabetical field declaration order.
     */
    public ExtractedColors(int seedColor, boolean isMonochrome, int primary, int onPrimary, int primaryContainer, int onPrimaryContainer, int secondary, int onSecondary, int secondaryContainer, int onSecondaryContainer, int tertiary, int onTertiary, int tertiaryContainer, int onTertiaryContainer, int darkPrimary, int darkOnPrimary, int darkPrimaryContainer, int darkOnPrimaryContainer, int darkSecondary, int darkOnSecondary, int darkSecondaryContainer, int darkOnSecondaryContainer, int darkTertiary, int darkOnTertiary, int darkTertiaryContainer, int darkOnTertiaryContainer, int surface, int onSurface, int surfaceVariant, int onSurfaceVariant) {
        this.seedColor = seedColor;
        this.isMonochrome = isMonochrome;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.darkPrimary = darkPrimary;
        this.darkOnPrimary = darkOnPrimary;
        this.darkPrimaryContainer = darkPrimaryContainer;
        this.darkOnPrimaryContainer = darkOnPrimaryContainer;
        this.darkSecondary = darkSecondary;
        this.darkOnSecondary = darkOnSecondary;
        this.darkSecondaryContainer = darkSecondaryContainer;
        this.darkOnSecondaryContainer = darkOnSecondaryContainer;
        this.darkTertiary = darkTertiary;
        this.darkOnTertiary = darkOnTertiary;
        this.darkTertiaryContainer = darkTertiaryContainer;
        this.darkOnTertiaryContainer = darkOnTertiaryContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checking the same reference first skips the comparison of 30 fields.
        if (this == obj) {
            return true;
        }
        // A null or a different type fails this instanceof test, so equals returns false without
        // casting. The class is final, so no subclass can break symmetry.
        if (!(obj instanceof ExtractedColors)) {
            return false;
        }
        ExtractedColors extractedColors = (ExtractedColors) obj;
        // Any single differing field makes the objects unequal. Every field is a primitive, so
        // each is compared by value with !=.
        if (this.seedColor != extractedColors.seedColor || this.isMonochrome != extractedColors.isMonochrome || this.primary != extractedColors.primary || this.onPrimary != extractedColors.onPrimary || this.primaryContainer != extractedColors.primaryContainer || this.onPrimaryContainer != extractedColors.onPrimaryContainer || this.secondary != extractedColors.secondary || this.onSecondary != extractedColors.onSecondary || this.secondaryContainer != extractedColors.secondaryContainer || this.onSecondaryContainer != extractedColors.onSecondaryContainer || this.tertiary != extractedColors.tertiary || this.onTertiary != extractedColors.onTertiary || this.tertiaryContainer != extractedColors.tertiaryContainer || this.onTertiaryContainer != extractedColors.onTertiaryContainer || this.darkPrimary != extractedColors.darkPrimary || this.darkOnPrimary != extractedColors.darkOnPrimary || this.darkPrimaryContainer != extractedColors.darkPrimaryContainer || this.darkOnPrimaryContainer != extractedColors.darkOnPrimaryContainer || this.darkSecondary != extractedColors.darkSecondary || this.darkOnSecondary != extractedColors.darkOnSecondary || this.darkSecondaryContainer != extractedColors.darkSecondaryContainer || this.darkOnSecondaryContainer != extractedColors.darkOnSecondaryContainer || this.darkTertiary != extractedColors.darkTertiary || this.darkOnTertiary != extractedColors.darkOnTertiary || this.darkTertiaryContainer != extractedColors.darkTertiaryContainer || this.darkOnTertiaryContainer != extractedColors.darkOnTertiaryContainer || this.surface != extractedColors.surface || this.onSurface != extractedColors.onSurface || this.surfaceVariant != extractedColors.surfaceVariant || this.onSurfaceVariant != extractedColors.onSurfaceVariant) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a polynomial hash with multiplier 31, starting at seedColor and moving through
        // the fields in parameter order: h = h * 31 + next. Integer.hashCode returns the int
        // itself, and Boolean.hashCode returns 1231 for true and 1237 for false. For seedColor 2
        // and isMonochrome false, h = 2 * 31 + 1237 = 1299, then primary is added to 1299 * 31,
        // and so on. Overflow wraps silently in int arithmetic. Equal objects hash the same
        // because the same 30 fields are used.
        return Integer.hashCode(this.onSurfaceVariant) + ((Integer.hashCode(this.surfaceVariant) + ((Integer.hashCode(this.onSurface) + ((Integer.hashCode(this.surface) + ((Integer.hashCode(this.darkOnTertiaryContainer) + ((Integer.hashCode(this.darkTertiaryContainer) + ((Integer.hashCode(this.darkOnTertiary) + ((Integer.hashCode(this.darkTertiary) + ((Integer.hashCode(this.darkOnSecondaryContainer) + ((Integer.hashCode(this.darkSecondaryContainer) + ((Integer.hashCode(this.darkOnSecondary) + ((Integer.hashCode(this.darkSecondary) + ((Integer.hashCode(this.darkOnPrimaryContainer) + ((Integer.hashCode(this.darkPrimaryContainer) + ((Integer.hashCode(this.darkOnPrimary) + ((Integer.hashCode(this.darkPrimary) + ((Integer.hashCode(this.onTertiaryContainer) + ((Integer.hashCode(this.tertiaryContainer) + ((Integer.hashCode(this.onTertiary) + ((Integer.hashCode(this.tertiary) + ((Integer.hashCode(this.onSecondaryContainer) + ((Integer.hashCode(this.secondaryContainer) + ((Integer.hashCode(this.onSecondary) + ((Integer.hashCode(this.secondary) + ((Integer.hashCode(this.onPrimaryContainer) + ((Integer.hashCode(this.primaryContainer) + ((Integer.hashCode(this.onPrimary) + ((Integer.hashCode(this.primary) + ((Boolean.hashCode(this.isMonochrome) + (Integer.hashCode(this.seedColor) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31)
                ) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each field is appended as a signed decimal int, so a color whose top bit is set prints
        // as a negative number.
        StringBuilder sb = new StringBuilder();
        sb.append("ExtractedColors(seedColor=");
        sb.append(this.seedColor);
        sb.append(", isMonochrome=");
        sb.append(this.isMonochrome);
        sb.append(", primary=");
        sb.append(this.primary);
        sb.append(", onPrimary=");
        sb.append(this.onPrimary);
        sb.append(", primaryContainer=");
        sb.append(this.primaryContainer);
        sb.append(", onPrimaryContainer=");
        sb.append(this.onPrimaryContainer);
        sb.append(", secondary=");
        sb.append(this.secondary);
        sb.append(", onSecondary=");
        sb.append(this.onSecondary);
        sb.append(", secondaryContainer=");
        sb.append(this.secondaryContainer);
        sb.append(", onSecondaryContainer=");
        sb.append(this.onSecondaryContainer);
        sb.append(", tertiary=");
        sb.append(this.tertiary);
        sb.append(", onTertiary=");
        sb.append(this.onTertiary);
        sb.append(", tertiaryContainer=");
        sb.append(this.tertiaryContainer);
        sb.append(", onTertiaryContainer=");
        sb.append(this.onTertiaryContainer);
        sb.append(", darkPrimary=");
        sb.append(this.darkPrimary);
        sb.append(", darkOnPrimary=");
        sb.append(this.darkOnPrimary);
        sb.append(", darkPrimaryContainer=");
        sb.append(this.darkPrimaryContainer);
        sb.append(", darkOnPrimaryContainer=");
        sb.append(this.darkOnPrimaryContainer);
        sb.append(", darkSecondary=");
        sb.append(this.darkSecondary);
        sb.append(", darkOnSecondary=");
        sb.append(this.darkOnSecondary);
        sb.append(", darkSecondaryContainer=");
        sb.append(this.darkSecondaryContainer);
        sb.append(", darkOnSecondaryContainer=");
        sb.append(this.darkOnSecondaryContainer);
        sb.append(", darkTertiary=");
        sb.append(this.darkTertiary);
        sb.append(", darkOnTertiary=");
        sb.append(this.darkOnTertiary);
        sb.append(", darkTertiaryContainer=");
        sb.append(this.darkTertiaryContainer);
        sb.append(", darkOnTertiaryContainer=");
        sb.append(this.darkOnTertiaryContainer);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", onSurface=");
        sb.append(this.onSurface);
        sb.append(", surfaceVariant=");
        sb.append(this.surfaceVariant);
        sb.append(", onSurfaceVariant=");
        sb.append(this.onSurfaceVariant);
        // The closing parenthesis comes after the last field, onSurfaceVariant. A new field must
        // be appended before this line.
        sb.append(")");
        return sb.toString();
    }
}
