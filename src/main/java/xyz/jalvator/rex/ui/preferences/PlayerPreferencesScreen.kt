/*
 * Renders the player settings page as a collapsible-header screen holding a lazy list of three
 * grouped sections of switches and single-choice lists. Each row is bound to one property of
 * PlayerPreferences, which is obtained from Koin, through collectAsState. A row shows the current
 * value and writes a new one by assigning its delegated variable. Each section reads its states
 * inside its own list item, so a change in one group recomposes only that item. The back icon pops
 * the shared back stack.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.PlaybackControlsPosition
import xyz.jalvator.rex.preferences.PlayerOrientation
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * As a serializable singleton object, the screen takes no arguments, every navigation to it uses
 * the same instance, and kotlinx.serialization can encode it as a Screen value.
 */
@Serializable
object PlayerPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        // This is read before the header lambda, so the navigation click handler pops the back
        // stack the screen was composed with.
        val backstack = LocalBackStack.current
        val context = LocalContext.current
        // This is resolved from Koin during composition, and every row below reads and writes
        // through this one object.
        val playerPreferences = koinInject<PlayerPreferences>()
        // Both theme colours are read once here, where MaterialTheme is readable. The top bar uses
        // surfaceContainer and every preference row is painted with surface.
        val surfaceContainer = MaterialTheme.colorScheme.surfaceContainer
        val surface = MaterialTheme.colorScheme.surface

        // The header screen passes a modifier into its content lambda. Handing it unchanged to the
        // LazyColumn lets whatever the header sets on that modifier apply to the list.
        CollapsibleHeaderScreen(
            title = stringResource(R.string.pref_player),
            showBackButton = true,
            onBack = { backstack.navigateBack() },
            containerColor = surfaceContainer,
        ) { modifier ->
            val navigationBarHeight = LocalNavigationBarHeight.current
            // The list state is created outside ProvidePreferenceLocals and handed to LazyColumn,
            // so the scroll position lives in this object rather than in one the LazyColumn would
            // create itself.
            val listState = rememberPreferenceLazyListState()
            // SwitchPreference and ListPreference from the compose preference library take their
            // styling from composition locals that this wrapper provides, so every preference row
            // must stay inside it.
            ProvidePreferenceLocals {
                // The bottom content padding equals the height from LocalNavigationBarHeight, so
                // the last group can scroll clear of that strip instead of ending beneath it.
                LazyColumn(
                    modifier = modifier,
                    state = listState,
                    contentPadding = PaddingValues(bottom = navigationBarHeight),
                ) {
                    // Controls layout
                    item {
                        // The state reads sit inside the item lambda, so changing any of these
                        // three values recomposes only this group. The delegates are writable, and
                        // assigning one calls the setter of the state that collectAsState
                        // returned, which is the screen's only write path.
                        var bottomControlsBelowSeekbar by playerPreferences.bottomControlsBelowSeekbar.collectAsState()
                        var playbackControlsPosition by playerPreferences.playbackControlsPosition.collectAsState()
                        var swapVolumeAndBrightness by playerPreferences.swapVolumeAndBrightness.collectAsState()
                        GroupedListColumn {
                            // Every switch row follows one pattern: value shows the current state,
                            // and onValueChange assigns the toggled Boolean back to the delegate,
                            // so the row shows whatever the state holds after that assignment.
                            SwitchPreference(
                                value = bottomControlsBelowSeekbar,
                                onValueChange = { bottomControlsBelowSeekbar = it },
                                title = { Text(stringResource(R.string.pref_player_bottom_controls_below_seekbar)) },
                                modifier = Modifier.background(surface),
                            )
                            // The choices are PlaybackControlsPosition.entries in declaration
                            // order, so adding or reordering an enum constant changes this list
                            // with no edit here. The chosen constant itself is what gets assigned.
                            ListPreference(
                                value = playbackControlsPosition,
                                onValueChange = { playbackControlsPosition = it },
                                values = PlaybackControlsPosition.entries,
                                title = { Text(stringResource(R.string.pref_player_playback_controls_position)) },
                                summary = { Text(stringResource(playbackControlsPosition.titleRes)) },
                                valueToText = { AnnotatedString(context.getString(it.titleRes)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = swapVolumeAndBrightness,
                                onValueChange = { swapVolumeAndBrightness = it },
                                title = { Text(stringResource(R.string.pref_player_swap_volume_and_brightness)) },
                                modifier = Modifier.background(surface),
                            )
                        }
                    }
                    // Playback behaviour
                    item {
                        // This group collects twelve preferences in one item. A change to any of
                        // them recomposes the whole group but leaves the other two groups alone.
                        var orientation by playerPreferences.orientation.collectAsState()
                        var defaultVideoAspect by playerPreferences.defaultVideoAspect.collectAsState()
                        var rememberVideoAspect by playerPreferences.rememberVideoAspect.collectAsState()
                        var resumePlaybackMode by playerPreferences.resumePlaybackMode.collectAsState()
                        var autoResumeOnAsk by playerPreferences.autoResumeOnAsk.collectAsState()
                        var closeAfterReachingEndOfVideo by playerPreferences.closeAfterReachingEndOfVideo.collectAsState()
                        var autoplayOnOpen by playerPreferences.autoplayOnOpen.collectAsState()
                        var playlistMode by playerPreferences.playlistMode.collectAsState()
                        var rememberBrightness by playerPreferences.rememberBrightness.collectAsState()
                        var autoPiPOnNavigation by playerPreferences.autoPiPOnNavigation.collectAsState()
                        var pipOnHome by playerPreferences.pipOnHome.collectAsState()
                        var keepScreenOnWhenPaused by playerPreferences.keepScreenOnWhenPaused.collectAsState()
                        GroupedListColumn {
                            // The orientation choices come straight from
                            // PlayerOrientation.entries, and the selected entry replaces the
                            // stored one by assignment to the delegate.
                            ListPreference(
                                value = orientation,
                                onValueChange = { orientation = it },
                                values = PlayerOrientation.entries,
                                title = { Text(stringResource(R.string.pref_player_orientation)) },
                                summary = { Text(stringResource(orientation.titleRes)) },
                                valueToText = { AnnotatedString(context.getString(it.titleRes)) },
                                modifier = Modifier.background(surface),
                            )
                            // This screen stores the default aspect and the remember-aspect switch
                            // below independently and enforces no link between them.
                            ListPreference(
                                value = defaultVideoAspect,
                                // a preset chosen here replaces a custom ratio kept from the player's sheet
                                onValueChange = { PlayerPreferenceSetter(playerPreferences, 6)(it) },
                                values = VideoAspect.entries,
                                title = { Text(stringResource(R.string.pref_player_default_video_aspect)) },
                                summary = { Text(defaultVideoAspect.name) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = rememberVideoAspect,
                                onValueChange = { rememberVideoAspect = it },
                                title = { Text(stringResource(R.string.pref_player_remember_video_aspect)) },
                                modifier = Modifier.background(surface),
                            )
                            // The resume mode and the auto-resume switch after it are also stored
                            // independently. The switch stays usable whatever mode is picked,
                            // because no row here is disabled or hidden based on another value.
                            ListPreference(
                                value = resumePlaybackMode,
                                onValueChange = { resumePlaybackMode = it },
                                values = ResumePlaybackMode.entries,
                                title = { Text(stringResource(R.string.pref_player_resume_playback_mode)) },
                                summary = { Text(stringResource(resumePlaybackMode.titleRes)) },
                                valueToText = { AnnotatedString(context.getString(it.titleRes)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = autoResumeOnAsk,
                                onValueChange = { autoResumeOnAsk = it },
                                title = { Text(stringResource(R.string.pref_player_auto_resume_on_ask)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = closeAfterReachingEndOfVideo,
                                onValueChange = { closeAfterReachingEndOfVideo = it },
                                title = { Text(stringResource(R.string.pref_player_close_after_end_of_video)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = autoplayOnOpen,
                                onValueChange = { autoplayOnOpen = it },
                                title = { Text(stringResource(R.string.pref_player_autoplay_on_open)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = playlistMode,
                                onValueChange = { playlistMode = it },
                                title = { Text(stringResource(R.string.pref_player_playlist_mode)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = rememberBrightness,
                                onValueChange = { rememberBrightness = it },
                                title = { Text(stringResource(R.string.pref_player_remember_brightness)) },
                                modifier = Modifier.background(surface),
                            )
                            // The two picture-in-picture switches are separate Booleans, and
                            // turning both on is allowed because the screen places no constraint
                            // between them.
                            SwitchPreference(
                                value = autoPiPOnNavigation,
                                onValueChange = { autoPiPOnNavigation = it },
                                title = { Text(stringResource(R.string.pref_player_auto_pip_on_navigation)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = pipOnHome,
                                onValueChange = { pipOnHome = it },
                                title = { Text(stringResource(R.string.pref_player_pip_on_home)) },
                                modifier = Modifier.background(surface),
                            )
                            SwitchPreference(
                                value = keepScreenOnWhenPaused,
                                onValueChange = { keepScreenOnWhenPaused = it },
                                title = { Text(stringResource(R.string.pref_player_keep_screen_on_when_paused)) },
                                modifier = Modifier.background(surface),
                            )
                        }
                    }
                    // Background playback
                    item {
                        // Background playback has its own item, so these two states recompose
                        // independently of the larger group above.
                        var backgroundPlayback by playerPreferences.backgroundPlayback.collectAsState()
                        var playInMiniPlayerDirectly by playerPreferences.playInMiniPlayerDirectly.collectAsState()
                        GroupedListColumn {
                            SwitchPreference(
                                value = backgroundPlayback,
                                onValueChange = { backgroundPlayback = it },
                                title = { Text(stringResource(R.string.pref_player_background_playback)) },
                                modifier = Modifier.background(surface),
                            )
                            // Like every row here, this switch is shown whatever
                            // backgroundPlayback holds, and the screen does not disable it when
                            // background playback is off.
                            SwitchPreference(
                                value = playInMiniPlayerDirectly,
                                onValueChange = { playInMiniPlayerDirectly = it },
                                title = { Text(stringResource(R.string.pref_player_play_in_mini_player_directly)) },
                                modifier = Modifier.background(surface),
                            )
                        }
                    }
                }
            }
        }
    }
}
