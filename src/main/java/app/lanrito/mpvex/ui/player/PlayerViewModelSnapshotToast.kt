/*
 * Shows one toast chosen by classId, covering screenshot results, font cache clearing, directory
 * readiness, file and storage errors, and subtitles being cleared. Each show call builds a new
 * Toast from the stored context. Ids 0 to 11 pick fixed text or a string resource, and any other
 * id falls through to the subtitles-cleared message.
 */
package app.lanrito.mpvex.ui.player

import android.content.Context
import android.widget.Toast

import xyz.jalvator.rex.preview.R

// classId selects which message is shown.
class PlayerViewModelSnapshotToast(
	private val context: Context,
	private val classId: Int,
) {
	/**
	 * Several ids show identical messages, such as 0 and 3 or 1, 2, 4 and 5, so changing one
	 * branch leaves its twins unchanged.
	 */
	fun show() = when (classId) {
		0 -> Toast.makeText(context, "Failed to create screenshot", Toast.LENGTH_SHORT).show()
		1 -> Toast.makeText(context, context.getString(R.string.player_sheets_frame_navigation_snapshot_saved), Toast.LENGTH_SHORT).show()
		2 -> Toast.makeText(context, context.getString(R.string.player_sheets_frame_navigation_snapshot_saved), Toast.LENGTH_SHORT).show()
		3 -> Toast.makeText(context, "Failed to create screenshot", Toast.LENGTH_SHORT).show()
		4 -> Toast.makeText(context, context.getString(R.string.player_sheets_frame_navigation_snapshot_saved), Toast.LENGTH_SHORT).show()
		5 -> Toast.makeText(context, context.getString(R.string.player_sheets_frame_navigation_snapshot_saved), Toast.LENGTH_SHORT).show()
		6 -> Toast.makeText(context, context.getString(R.string.pref_advanced_cleared_fonts_cache), Toast.LENGTH_SHORT).show()
		7 -> Toast.makeText(context, "MPV directory ready ✓", Toast.LENGTH_SHORT).show()
		// File and storage errors use LENGTH_LONG; the other messages stay short.
		8 -> Toast.makeText(context, "Failed to create file", Toast.LENGTH_LONG).show()
		9 -> Toast.makeText(context, "No storage location set", Toast.LENGTH_LONG).show()
		10 -> Toast.makeText(context, "Failed to open output stream", Toast.LENGTH_LONG).show()
		11 -> Toast.makeText(context, "Failed to create file", Toast.LENGTH_LONG).show()
		else -> Toast.makeText(context, R.string.toast_subtitles_cleared, Toast.LENGTH_SHORT).show()
	}
}
