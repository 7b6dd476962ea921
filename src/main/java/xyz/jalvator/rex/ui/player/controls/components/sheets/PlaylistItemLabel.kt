/*
 * Renders a small text tag for one playlist entry. A flag fixed at construction picks which of two
 * strings it shows, and the tag takes the accent color only while that entry is playing.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Small label showing either the duration or the resolution of a playlist item
internal class PlaylistItemLabel(
	private val item: PlaylistItem,
	private val accentColor: Color,
	private val showResolution: Boolean,
) {
	@Composable
	fun Content() {
		// With showResolution true the label reads item.resolution, otherwise item.duration, so
		// one label never shows both.
		val text = if (showResolution) item.resolution else item.duration
		val style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
		Text(
			text = text,
			modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
			color = if (item.isPlaying) accentColor else MaterialTheme.colorScheme.onSurfaceVariant,
			style = style,
		)
	}
}
