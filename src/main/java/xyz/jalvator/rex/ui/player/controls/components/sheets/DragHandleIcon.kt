/*
 * Draws the drag-handle icon in the accent color with a fixed English description. It only draws;
 * the drag gesture comes from its container's modifier.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class DragHandleIcon(private val accentColor: Color) {
	@Composable
	fun Content() {
		Icon(
			imageVector = Icons.Default.DragHandle,
			contentDescription = "Drag to reorder",
			tint = accentColor,
		)
	}
}
