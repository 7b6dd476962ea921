/*
 * Runs one of five no-argument actions against a target captured at construction: copying device
 * details to the clipboard, reading the system-UI window insets controller, deleting the stored
 * mpv config location, clearing library scan roots, or joining a preference's keywords. The target
 * is cast on each call, so it must have the type the classId expects.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.WindowInsetsControllerCompat

import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.presentation.crash.CrashActivity
import xyz.jalvator.rex.ui.player.delegates.PlayerSystemUiController
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

/** No-argument callback bound to [target]; its behaviour is selected by [classId]. */
class AboutScreenLambda34(val classId: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        val o = target
        // Any classId outside 0 to 3 falls to the last branch, which joins the keywords with
        // single spaces, e.g. ["video", "codec"] gives "video codec".
        return when (classId) {
            0 -> {
                val manager = o as ClipboardManager
                manager.setText(AnnotatedString(CrashActivity.collectDeviceInfo()))
                Unit
            }
            1 -> {
                (o as PlayerSystemUiController).windowInsetsController
            }
            2 -> {
                (o as AdvancedPreferences).mpvConfStorageUri.delete()
                Unit
            }
            3 -> {
                (o as FoldersPreferences).libraryScanRoots.set(emptySet())
                // Notification follows the write, so anything it triggers runs after the set call
                // has stored the empty set.
                MediaLibraryEvents.notifyChanged()
                Unit
            }
            else -> (o as SearchablePreference).keywords.joinToString(" ")
        }
    }
}
