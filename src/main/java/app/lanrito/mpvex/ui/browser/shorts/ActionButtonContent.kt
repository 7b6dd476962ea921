/*
 * Holds the arguments of one ActionButton call and renders that button with them when invoked from
 * a composable context.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ActionButtonContent(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val label: String, private val modifier: androidx.compose.ui.Modifier, private val color: Color, private val onClick: () -> kotlin.Unit) {

    @Composable
    operator fun invoke() {
        ActionButton(icon, label, modifier, color, onClick)
    }
}
