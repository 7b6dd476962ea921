/*
 * Shows Android toasts for the outcomes of snapshots, file and stream creation, storage setup,
 * font cache clearing, the config editor and subtitle clearing. Each function uses the context its
 * caller passes in. Some messages are literal strings, and the others come from string resources.
 */
package xyz.jalvator.rex.ui.player.managers

import android.content.Context
import android.widget.Toast

import xyz.jalvator.rex.preview.R

fun showSnapshotFailedToast(context: Context) {
  Toast.makeText(context, "Failed to create screenshot", Toast.LENGTH_SHORT).show()
}

fun showScreenshotCreateFailedToast(context: Context) {
  Toast.makeText(
    context,
    context.getString(R.string.player_sheets_frame_navigation_screenshot_create_failed),
    Toast.LENGTH_SHORT,
  ).show()
}

fun showSnapshotSavedToast(context: Context) {
  Toast.makeText(
    context,
    context.getString(R.string.player_sheets_frame_navigation_snapshot_saved),
    Toast.LENGTH_SHORT,
  ).show()
}

fun showClearedFontsCacheToast(context: Context) {
  Toast.makeText(
    context,
    context.getString(R.string.pref_advanced_cleared_fonts_cache),
    Toast.LENGTH_SHORT,
  ).show()
}

/**
 * Uses LENGTH_LONG, unlike the snapshot and font cache toasts, so the message stays on screen
 * longer.
 */
fun showConfigEditorCreateFailedToast(context: Context) {
  Toast.makeText(
    context,
    context.getString(R.string.config_editor_create_failed),
    Toast.LENGTH_LONG,
  ).show()
}

/**
 * The storage and stream messages are literal text rather than resource lookups.
 */
fun showNoStorageLocationToast(context: Context) {
  Toast.makeText(context, "No storage location set", Toast.LENGTH_LONG).show()
}

fun showOutputStreamFailedToast(context: Context) {
  Toast.makeText(context, "Failed to open output stream", Toast.LENGTH_LONG).show()
}

fun showFileCreateFailedToast(context: Context) {
  Toast.makeText(context, "Failed to create file", Toast.LENGTH_LONG).show()
}

/**
 * Passes the resource id straight to makeText, which resolves the text itself instead of going
 * through getString.
 */
fun showSubtitlesClearedToast(context: Context) {
  Toast.makeText(context, R.string.toast_subtitles_cleared, Toast.LENGTH_SHORT).show()
}
