/*
 * Acts as a zero-argument navigation action whose target is picked by classId. Each case either
 * pops the back stack through navigateBack or pushes a screen object onto it. Case 17 pops only
 * when more than one entry remains, and otherwise asks the main screen to switch tab. Case 0 is
 * the back action that the main screen body passes to the navigation display.
 */
package xyz.jalvator.rex

import androidx.navigation3.runtime.NavBackStack
import xyz.jalvator.rex.ui.browser.MainScreen
import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreen
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedScreen
import xyz.jalvator.rex.ui.browser.search.SearchScreen
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.preferences.ConfigEditorScreen
import xyz.jalvator.rex.ui.preferences.ConfigEditorScreen.ConfigType
import xyz.jalvator.rex.ui.preferences.LibrariesScreen
import xyz.jalvator.rex.ui.preferences.PreferencesScreen
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

class MainActivityExternalSyntheticLambda8(
    private val stack: NavBackStack,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> OpenDocumentTreeContract.navigateBack(stack)
            1 -> OpenDocumentTreeContract.navigateBack(stack)
            // add appends even when the same screen is already on top, so repeated taps push
            // duplicate entries.
            2 -> stack.add(PreferencesScreen)
            3 -> OpenDocumentTreeContract.navigateBack(stack)
            // Each push creates a new search screen with both arguments null.
            4 -> stack.add(SearchScreen(null, null))
            5 -> stack.add(PreferencesScreen)
            6 -> stack.add(SearchScreen(null, null))
            7 -> stack.add(PreferencesScreen)
            8 -> OpenDocumentTreeContract.navigateBack(stack)
            9 -> stack.add(PreferencesScreen)
            10 -> OpenDocumentTreeContract.navigateBack(stack)
            11 -> OpenDocumentTreeContract.navigateBack(stack)
            12 -> OpenDocumentTreeContract.navigateBack(stack)
            13 -> stack.add(PreferencesScreen)
            14 -> stack.add(PreferencesScreen)
            15 -> stack.add(PreferencesScreen)
            16 -> OpenDocumentTreeContract.navigateBack(stack)
            17 ->
                // At the root, going back requests the previous main tab instead
                if (stack.base.size > 1) {
                    OpenDocumentTreeContract.navigateBack(stack)
                } else {
                    MainScreen._tabRequest.tryEmit(MainScreen.persistentPreviousTab)
                }
            18 -> stack.add(PreferencesScreen)
            19 -> stack.add(SearchScreen(null, null))
            20 -> stack.add(PreferencesScreen)
            21 -> stack.add(RecentlyPlayedScreen)
            22 -> stack.add(PlaylistScreen)
            23 -> stack.add(NetworkStreamingScreen)
            24 -> stack.add(ShortsScreen())
            25 -> stack.add(RecentlyPlayedScreen)
            26 -> stack.add(PlaylistScreen)
            27 -> stack.add(LibrariesScreen)
            // Cases 28 and above open the config editor, with 28 editing INPUT_CONF and every
            // higher value MPV_CONF.
            28 -> stack.add(ConfigEditorScreen(ConfigType.INPUT_CONF))
            else -> stack.add(ConfigEditorScreen(ConfigType.MPV_CONF))
        }
    }
}
