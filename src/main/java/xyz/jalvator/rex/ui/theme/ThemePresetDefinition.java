/*
 * An immutable value type describing one selectable color-theme preset: its key name, title and
 * description string resources, a seed color and a palette style name. Equality, hashing and text
 * output cover all five fields, so two presets built from the same arguments compare equal and can
 * serve as map keys.
 */
package xyz.jalvator.rex.ui.theme;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

public final class ThemePresetDefinition {
    public final String name;
    public final int titleRes;
    public final int descRes;
    public final long seedColor;
    public final String paletteStyle;

    /**
     * descRes comes last in the parameter list although it is declared third, so callers must pass
     * seedColor and paletteStyle before it.
     */
    public ThemePresetDefinition(String name, int titleRes, long seedColor, String paletteStyle, int descRes) {
        this.name = name;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.seedColor = seedColor;
        this.paletteStyle = paletteStyle;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ThemePresetDefinition) {
                ThemePresetDefinition themePresetDefinition = (ThemePresetDefinition) o;
                if (this.name.equals(themePresetDefinition.name) && this.titleRes == themePresetDefinition.titleRes && this.descRes == themePresetDefinition.descRes) {
                    int i = Color.$r8$clinit;
                    // seedColor is a packed Compose color held in a long, so it is compared as a
                    // raw value and not by its individual channels.
                    if (ULong.equals_impl0(this.seedColor, themePresetDefinition.seedColor) && this.paletteStyle.equals(themePresetDefinition.paletteStyle)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Every field that equals compares feeds the hash, so equal presets always hash alike.
     */
    public final int hashCode() {
        return this.paletteStyle.hashCode() + IntIntPair$$ExternalSyntheticOutline0.m(IntIntPair$$ExternalSyntheticOutline0.m(this.descRes, IntIntPair$$ExternalSyntheticOutline0.m(this.titleRes, this.name.hashCode() * 31, 31), 31), 31, this.seedColor);
    }

    public final String toString() {
        // The seed color is shown in Compose's color text form rather than as the bare packed
        // long.
        String seedColorText = Color.toString_impl(this.seedColor);
        StringBuilder sb = new StringBuilder("ThemePresetDefinition(name=");
        sb.append(this.name);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", descRes=");
        sb.append(this.descRes);
        sb.append(", seedColor=");
        sb.append(seedColorText);
        sb.append(", paletteStyle=");
        return IntIntPair$$ExternalSyntheticOutline0.m(sb, this.paletteStyle, ")");
    }
}
