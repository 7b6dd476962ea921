/*
 * Holds a width, height and modifier for LoadingChip so the chip can be drawn later through
 * Content.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class PlaylistLoadingChip(private val width: Dp, private val height: Dp, private val modifier: Modifier) {
	@Composable
	fun Content() {
		LoadingChip(width, height, modifier)
	}
}
