/*
 * Holds one badge's colors as four packed Compose color longs: a container and tint for the light
 * theme, and a matching pair for the dark theme. Instances never change after construction.
 * Equality and hashing use all four longs, and toString prints each one through Color's formatter.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.ui.graphics.Color;

/**
 * Container + tint colors for a badge in the settings screens.
 *
 * Each color slot is shipped in light + dark variants.
 */
public final class SettingsBadgePalette {
    public final long container;
    public final long tint;
    public final long darkContainer;
    public final long darkTint;

    public SettingsBadgePalette(long container, long tint, long darkContainer, long darkTint) {
        this.container = container;
        this.tint = tint;
        this.darkContainer = darkContainer;
        this.darkTint = darkTint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsBadgePalette)) {
            return false;
        }
        SettingsBadgePalette palette = (SettingsBadgePalette) o;
        // Compares the packed longs bit for bit, and all four must match.
        return container == palette.container
                && tint == palette.tint
                && darkContainer == palette.darkContainer
                && darkTint == palette.darkTint;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields together with the usual multiplier 31, so palettes that are equal
        // under equals always share a hash.
        int result = Long.hashCode(container);
        result = result * 31 + Long.hashCode(tint);
        result = result * 31 + Long.hashCode(darkContainer);
        return result * 31 + Long.hashCode(darkTint);
    }

    @Override
    public final String toString() {
        return "SettingsBadgePalette(container=" + Color.toString_impl(container)
                + ", tint=" + Color.toString_impl(tint)
                + ", darkContainer=" + Color.toString_impl(darkContainer)
                + ", darkTint=" + Color.toString_impl(darkTint) + ")";
    }
}
