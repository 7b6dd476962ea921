/*
 * Represents a fixed scale of eight dp spacing steps, 4, 8, 12, 16, 24, 32, 48 and 64. The class
 * holds no fields, so every instance behaves the same in equality, hashing and printing.
 */
package xyz.jalvator.rex.ui.theme;

import androidx.compose.ui.unit.Dp;

/* All spacing values are fixed, so equality and hashing only depend on the constants. */
public final class Spacing {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spacing)) {
            return false;
        }
        // Each Dp comparison pairs a constant with itself, so the whole condition is true. Once
        // the type check passes, any two Spacing objects are equal.
        if (Dp.equals_impl0(4.0F, 4.0F) && Dp.equals_impl0(8.0F, 8.0F) && Dp.equals_impl0(12.0F, 12.0F) && Dp.equals_impl0(16.0F, 16.0F) && Dp.equals_impl0(24.0F, 24.0F) && Dp.equals_impl0(32.0F, 32.0F) && Dp.equals_impl0(48.0F, 48.0F) && Dp.equals_impl0(64.0F, 64.0F)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The same 31-multiplier chain over the eight fixed Dp values gives one constant for every
        // instance. This keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return Float.hashCode(64.0f) + ((Float.hashCode(48.0f) + ((Float.hashCode(32.0f) + ((Float.hashCode(24.0f) + ((Float.hashCode(16.0f) + ((Float.hashCode(12.0f) + ((Float.hashCode(8.0f) + (Float.hashCode(4.0f) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The labels run from extraSmall at 4 through smaller, small, medium, large, larger and
        // extraLarge up to largest at 64, and each one is formatted with Dp.toString_impl.
        String extraSmall = Dp.toString_impl(4.0F);
        String smaller = Dp.toString_impl(8.0F);
        String small = Dp.toString_impl(12.0F);
        String medium = Dp.toString_impl(16.0F);
        String large = Dp.toString_impl(24.0F);
        String larger = Dp.toString_impl(32.0F);
        String extraLarge = Dp.toString_impl(48.0F);
        String largest = Dp.toString_impl(64.0F);
        StringBuilder builder = new StringBuilder("Spacing(extraSmall=");
        builder.append(extraSmall);
        builder.append(", smaller=");
        builder.append(smaller);
        builder.append(", small=");
        builder.append(small);
        builder.append(", medium=");
        builder.append(medium);
        builder.append(", large=");
        builder.append(large);
        builder.append(", larger=");
        builder.append(larger);
        builder.append(", extraLarge=");
        builder.append(extraLarge);
        builder.append(", largest=");
        builder.append(largest);
        // The result lists all eight labels in ascending size inside "Spacing(...)", with the same
        // text for every instance.
        builder.append(")");
        return builder.toString();
    }
}
