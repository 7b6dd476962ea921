/*
 * Renders the media info activity's Compose content, picking dark or light from the app preference
 * and the system setting, then hosting MediaInfoScreen inside the app theme.
 */
package xyz.jalvator.rex.ui.mediainfo

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.theme.DarkMode
import xyz.jalvator.rex.ui.theme.MpvexTheme

@Composable
fun MediaInfoActivity.MediaInfoActivityContent() {
    val darkMode by appearancePreferences.darkMode.collectAsState()
    val systemDark: Boolean = isSystemInDarkTheme()
    // Dark applies when the preference is Dark, or when it is System and the device is dark; any
    // other value gives light.
    val isDark: Boolean = darkMode == DarkMode.Dark || (darkMode == DarkMode.System && systemDark)
    // Status bar follows the app's dark mode setting instead of the system one
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(Color.White.toArgb(), Color.Transparent.toArgb()) { isDark },
    )
    MpvexTheme {
        Surface {
            MediaInfoScreen({ finish() }, isDark)
        }
    }
}
