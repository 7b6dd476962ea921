/*
 * Shows a long toast for a caught exception, with the message text chosen by classId. It must be
 * called on a thread where Android allows toasts, such as the main thread.
 */
package xyz.jalvator.rex.ui.browser.sheets

import android.content.Context
import android.widget.Toast

import xyz.jalvator.rex.preview.R

// Shows a long toast describing a failure; classId selects the message
class ShareMediaInfoFailureToast(
    private val context: Context,
    private val e: Exception,
    private val classId: Int
) {
    suspend fun run() {
        when(classId) {
            0 -> {
                // Only this case has a fallback for an exception with no message: it passes an
                // empty argument to the formatted resource.
                Toast.makeText(
                    context,
                    context.getString(R.string.media_info_share_failed, e.message ?: ""),
                    Toast.LENGTH_LONG
                ).show()
            }
            1 -> {
                // Show error message
                Toast.makeText(
                    context,
                    context.getString(
                        R.string.player_sheets_frame_navigation_snapshot_save_failed, e.message
                    ),
                    Toast.LENGTH_LONG,
                ).show()
            }
            // Cases 2 to 5 and the default use fixed English text. A null message is printed as
            // "null" by the string template, for example "Failed to save snapshot: null".
            2 -> {
                // Show error message
                Toast.makeText(
                    context,
                    "Failed to save snapshot: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
            3 -> {
                Toast.makeText(
                    context,
                    "Failed to save: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
            4 -> {
                // Show error message
                Toast.makeText(
                    context,
                    "Failed to delete: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
            // Cases 3 and 5 produce the same text.
            5 -> {
                // Show error message
                Toast.makeText(
                    context,
                    "Failed to save: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
            else -> {
                // Any classId outside 0 to 5, negatives included, ends here.
                Toast.makeText(
                    context,
                    "Failed to share: ${e.message}",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
