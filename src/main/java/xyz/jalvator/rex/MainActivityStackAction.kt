/*
 * Runs one back-stack operation chosen by classId when invoked. Some ids remove the last entry,
 * and removeLastOrNull does nothing on an empty stack. Others push a fixed screen object, or a new
 * SearchScreen or ShortsScreen instance. Id 17 pops only when the stack has more than one entry;
 * otherwise it asks MainScreen to switch tabs. Any id above 28, or below 0, pushes
 * CustomButtonScreen.
 */
package xyz.jalvator.rex

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.preferences.CodecInformationScreen
import xyz.jalvator.rex.ui.preferences.CustomButtonScreen
import xyz.jalvator.rex.ui.preferences.LibrariesScreen
import xyz.jalvator.rex.ui.preferences.PreferencesScreen

/**
 * Navigation action on the back stack; [classId] selects whether it pops
 * the stack or pushes one of the screens.
 */
class MainActivityStackAction(
    @JvmField val backStack: NavBackStack<NavKey>,
    @JvmField val classId: Int,
) : () -> Unit {

    /**
     * Each call performs exactly one push, one pop or one tab request. Repeated calls with a push
     * id add the same screen again each time.
     */
    override fun invoke() {
        when (classId) {
            // Ids 0, 1, 3, 8, 10, 12, 13 and 16 all remove the last entry. Ids 2, 5, 6, 9, 11, 14,
            // 15, 18 and 20 all push PreferencesScreen.
            0 -> backStack.removeLastOrNull()
            1 -> backStack.removeLastOrNull()
            2 -> backStack.add(PreferencesScreen)
            3 -> backStack.removeLastOrNull()
            4 -> backStack.add(SearchScreen(null, null))
            5 -> backStack.add(PreferencesScreen)
            6 -> backStack.add(PreferencesScreen)
            7 -> backStack.add(SearchScreen(null, null))
            8 -> backStack.removeLastOrNull()
            9 -> backStack.add(PreferencesScreen)
            10 -> backStack.removeLastOrNull()
            11 -> backStack.add(PreferencesScreen)
            12 -> backStack.removeLastOrNull()
            13 -> backStack.removeLastOrNull()
            14 -> backStack.add(PreferencesScreen)
            15 -> backStack.add(PreferencesScreen)
            16 -> backStack.removeLastOrNull()
            17 -> {
                // At the root, switch back to the previously opened tab instead of popping
                if (backStack.size > 1) {
                    backStack.removeLastOrNull()
                } else {
                    // With one entry left, or none, the root is kept and the stored previous tab
                    // is offered to _tabRequest instead. tryEmit returns false rather than
                    // suspending when the emission cannot be accepted, and that result is ignored
                    // here.
                    MainScreen._tabRequest.tryEmit(MainScreen.persistentPreviousTab)
                }
            }
            18 -> backStack.add(PreferencesScreen)
            19 -> backStack.add(SearchScreen(null, null))
            20 -> backStack.add(PreferencesScreen)
            21 -> backStack.add(PlaylistScreen)
            22 -> backStack.add(RecentlyPlayedScreen)
            23 -> backStack.add(PlaylistScreen)
            24 -> backStack.add(NetworkStreamingScreen)
            25 -> backStack.add(ShortsScreen())
            26 -> backStack.add(RecentlyPlayedScreen)
            27 -> backStack.add(CodecInformationScreen)
            28 -> backStack.add(LibrariesScreen)
            else -> backStack.add(CustomButtonScreen)
        }
    }
}
