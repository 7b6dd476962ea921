/*
 * Holds two Offset values and renders ConfettiBurst with them when invoked from composition.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

class ConfettiBurstContent(private val x: Offset,
                           private val y: Offset) {

    @Composable
    operator fun invoke() {
        ConfettiBurst(x, y)
    }
}
