/*
 * Holds the serializable appearance settings for player control buttons; the defaults define
 * Default, and the composable surfaceColors extension turns these fields into fill, content and
 * border colors.
 */
package xyz.jalvator.rex.preferences

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * Visual style shared by player control buttons.
 *
 * @property cornerRadiusDp Corner radius for button surfaces. 0 makes buttons fully square.
 * @property showBackground When false buttons become transparent with colored icons and text.
 * @property backgroundOpacity Opacity of the button fill (0 = transparent, 1 = fully opaque).
 * @property showBorder Whether a border stroke is drawn around the button.
 * @property borderOpacity Opacity of the border stroke (only applies when [showBorder] is true).
 */
@Serializable
data class ControlStyle(
    val cornerRadiusDp: Float = 21f,
    val showBackground: Boolean = true,
    val backgroundOpacity: Float = 0.55f,
    val showBorder: Boolean = true,
    val borderOpacity: Float = 0.4f,
) {
    /**
     * Rebuilt from cornerRadiusDp on every read, so a copy with another radius gets a matching
     * shape.
     */
    val shape: RoundedCornerShape get() = RoundedCornerShape(cornerRadiusDp.dp)

    companion object {
        // Same values as a no-argument constructor call.
        val Default = ControlStyle()
    }
}
