/*
 * Serves as the navigation destination for the audio settings page. Content resolves the context,
 * the back stack and the injected AudioPreferences, then hands them to CollapsibleHeaderScreen,
 * whose body lambda supplies the modifier for AudioPreferencesContent. Pressing back pops the
 * current back stack (navigateBack).
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
object AudioPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backstack = LocalBackStack.current
        val preferences = koinInject<AudioPreferences>()
        // The header screen is drawn on surfaceContainer, while surface is passed down as
        // landscapeColor and becomes the container color of every card.
        val portraitColor = MaterialTheme.colorScheme.surfaceContainer
        val landscapeColor = MaterialTheme.colorScheme.surface
        CollapsibleHeaderScreen(
            title = stringResource(R.string.pref_audio),
            showBackButton = true,
            onBack = { backstack.navigateBack() },
            containerColor = portraitColor,
        ) { modifier ->
            AudioPreferencesContent(
                modifier = modifier,
                preferences = preferences,
                landscapeColor = landscapeColor,
                context = context,
            )
        }
    }
}
