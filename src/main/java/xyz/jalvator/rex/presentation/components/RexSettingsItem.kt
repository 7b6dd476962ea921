/*
 * Holds one settings row's icon, badge palette, title and optional description composables and
 * click action, and compares rows field by field. Kotlin lambdas compare by reference, so two rows
 * built with fresh title or click lambdas are never equal.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.runtime.Composable

class RexSettingsItem(
    val icon: Any?,
    val palette: SettingsBadgePalette?,
    val title: @Composable () -> Unit,
    val description: @Composable (() -> Unit)?,
    val onClick: (() -> Unit)?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RexSettingsItem) return false
        return icon == other.icon && palette == other.palette && title == other.title &&
            description == other.description && onClick == other.onClick
    }

    /**
     * Mixes the five stored fields with the usual multiply-by-31 scheme. The three constant steps
     * add the same amount for every row, so they never tell two rows apart.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = result * 31 + (palette?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + (description?.hashCode() ?: 0)
        // trailingContent is always null, enabled and showChevron are always true
        result = result * 31
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + (onClick?.hashCode() ?: 0)
        return result
    }

    /**
     * The three fixed properties are printed as literals because the class stores no fields for
     * them.
     */
    override fun toString(): String =
        "RexSettingsItem(icon=$icon, palette=$palette, title=$title, description=$description, " +
            "trailingContent=null, enabled=true, showChevron=true, onClick=$onClick)"
}
