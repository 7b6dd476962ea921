/*
 * Holds a section name and its list of properties in final fields, and compares, hashes and prints
 * them by both values.
 */
package xyz.jalvator.rex.ui.browser.sheets;

import java.util.List;

public final class InfoSection {
    public final String name;
    public final List properties;

    public InfoSection(String name, List properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise only another InfoSection whose name
        // and properties both compare equal counts as equal.
        if (this != obj) {
            if (obj instanceof InfoSection) {
                InfoSection infoSection = (InfoSection) obj;
                if (this.name.equals(infoSection.name) && this.properties.equals(infoSection.properties)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal sections get equal hash codes.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InfoSection(name=" + this.name + ", properties=" + this.properties + ")";
    }
}
