/*
 * Wraps one shared back stack so settings screens can move between destinations.
 * NavigationPreference pushes a NavKey, and the back button pops the top entry. TopBar places that
 * back button in the app bar's navigation slot, so all three act on the stack given at
 * construction.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import me.zhanghai.compose.preference.Preference

class YtdlSettingsScreenNavigation(
    private val backStack: NavBackStack<NavKey>,
) {
    // Icon button that pops the current screen off the back stack.
    @Composable
    fun BackButton(icon: @Composable () -> Unit) {
        // removeLastOrNull returns null on an empty stack instead of throwing, so a tap then does
        // nothing.
        IconButton(
            onClick = backStack::removeLastOrNull,
            content = icon,
        )
    }

    // Top app bar whose navigation icon goes back.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        title: @Composable () -> Unit,
        icon: @Composable () -> Unit,
    ) {
        TopAppBar(
            title = title,
            navigationIcon = { BackButton(icon) },
        )
    }

    // Preference entry that opens another screen.
    @Composable
    fun NavigationPreference(
        title: @Composable () -> Unit,
        summary: @Composable () -> Unit,
        destination: NavKey,
    ) {
        // add appends, so the destination becomes the top entry, and two taps push it twice.
        Preference(
            title = title,
            summary = summary,
            onClick = { backStack.add(destination) },
        )
    }
}
