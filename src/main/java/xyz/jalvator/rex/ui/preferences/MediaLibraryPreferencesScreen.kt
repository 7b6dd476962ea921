/*
 * Builds the media library settings screen as one scrolling list of grouped cards, split into
 * library, display, folders, history and maintenance sections. Each control reads its current
 * value from a stored preference through a collectAsState delegate and writes user changes back
 * through that preference's set method. The screen keeps only two flags of its own: one for the
 * network-thumbnail confirmation dialog and one for the auto-playlists sheet. Database and
 * repository work runs in coroutines from a scope tied to this composable. The slow calls run on
 * the IO dispatcher, and their confirmation toasts are posted back on the main thread. Tapping the
 * scan-roots entry pushes the folders screen onto the shared back stack, and the header's back
 * button pops this screen.
 */
package xyz.jalvator.rex.ui.preferences

import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.PreferenceCategory
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SliderPreference
import org.koin.compose.koinInject
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.presentation.components.GroupPosition
import xyz.jalvator.rex.presentation.components.GroupedPreferenceCard
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

/**
 * As an object, the screen takes no arguments. Every back-stack entry for it is the same instance,
 * and all of its data comes from dependencies injected when it is composed.
 */
@Serializable
object MediaLibraryPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        val browserPreferences = koinInject<BrowserPreferences>()
        val foldersPreferences = koinInject<FoldersPreferences>()
        val appearancePreferences = koinInject<AppearancePreferences>()
        val advancedPreferences = koinInject<AdvancedPreferences>()
        val hybridMediaIndexRepository = koinInject<HybridMediaIndexRepository>()
        val videoMetadataCacheRepository = koinInject<VideoMetadataCacheRepository>()
        val database = koinInject<MpvExDatabase>()
        // Read from a composition local. It is used for the header's back button and to push the
        // folders screen.
        val backstack = LocalBackStack.current
        // Captured here because the Toast calls below run inside coroutine bodies, where
        // composition locals can't be read.
        val context = LocalContext.current
        // Coroutines launched from this scope are cancelled when Content leaves composition. A
        // clear or rebuild still running when the user backs out is cancelled at its next
        // suspension point, and its toast is then not shown.
        val scope = rememberCoroutineScope()

        // Each value is read through a `by` delegate. The controls render the stored value, and
        // every setter below writes the preference rather than a local copy.
        val showNoMedia by browserPreferences.includeNoMediaContent.collectAsState()
        val showHiddenFiles by browserPreferences.showHiddenFiles.collectAsState()
        val showAudioFiles by browserPreferences.showAudioFiles.collectAsState()
        val libraryScanRoots by foldersPreferences.libraryScanRoots.collectAsState()
        val showNetworkThumbnails by appearancePreferences.showNetworkThumbnails.collectAsState()
        val autoScroll by browserPreferences.autoScrollToLastPlayed.collectAsState()
        val watchedThreshold by browserPreferences.watchedThreshold.collectAsState()
        val showTreeViewPath by browserPreferences.showTreeViewPath.collectAsState()
        val flattenFolders by browserPreferences.flattenFolders.collectAsState()
        // Injected by its implementation type. Its isolatedPreference drives the isolated-pinned
        // switch, and setIsolated is the only writer used here.
        val itemRepository = koinInject<PinnedItemRepositoryImpl>()
        val isolatedPinned by itemRepository.isolatedPreference.collectAsState()
        val unlimitedNameLines by appearancePreferences.unlimitedNameLines.collectAsState()
        val showUnplayedOldVideoLabel by appearancePreferences.showUnplayedOldVideoLabel.collectAsState()
        val unplayedOldVideoDays by appearancePreferences.unplayedOldVideoDays.collectAsState()
        val enableRecentlyPlayed by advancedPreferences.enableRecentlyPlayed.collectAsState()
        val autoRemoveDeletedFromHistory by advancedPreferences.autoRemoveDeletedFromHistory.collectAsState()
        val excludeExternalPlaybackFromHistory by advancedPreferences.excludeExternalPlaybackFromHistory.collectAsState()
        // Set when the user turns network thumbnails on. While it is true, the confirmation dialog
        // is shown and the preference is still false. Plain remember resets it if the screen is
        // recreated, for example on rotation, so a pending confirmation is dropped.
        var showNetworkThumbnailsWarning by remember { mutableStateOf(false) }
        // Controls the auto-playlists sheet drawn after the list. Only the Auto playlists entry
        // opens it, and only the sheet's onDismiss closes it.
        var showAutoPlaylistsSheet by remember { mutableStateOf(false) }

        // containerColor goes to the header screen, while background is passed to every card below
        // together with zero elevation.
        val containerColor = MaterialTheme.colorScheme.surfaceContainer
        val background = MaterialTheme.colorScheme.surface

        // onBack is bound to the back stack's navigateBack. The modifier handed to the content
        // lambda is applied to the LazyColumn.
        CollapsibleHeaderScreen(
            title = stringResource(R.string.pref_media_library_title),
            showBackButton = true,
            onBack = backstack::navigateBack,
            containerColor = containerColor,
        ) { modifier ->
            val navBarHeight = LocalNavigationBarHeight.current
            // This state is passed to the LazyColumn as its list state.
            val listState = rememberPreferenceLazyListState()

            // Preference, SliderPreference and PreferenceCategory sit inside this block. The
            // auto-playlists sheet is placed outside it, after the list.
            ProvidePreferenceLocals {
                // Bottom padding is the navigation bar height plus 16dp. For example, a 56dp bar
                // gives 72dp, so the last card can scroll clear of the bar.
                LazyColumn(
                    modifier = modifier,
                    state = listState,
                    contentPadding = PaddingValues(bottom = navBarHeight + 16.dp),
                ) {
                    // Each section is a heading item followed by one item that holds all of its
                    // cards, so a whole section is a single lazy item.
                    item {
                        PreferenceCategory(title = { Text(stringResource(R.string.pref_section_library)) })
                    }

                    // Library management: file filtering and auto-playlists
                    item {
                        // In each GroupedListColumn the first card takes GroupPosition.FIRST, the
                        // last takes LAST and all others take MIDDLE. When adding or removing a
                        // card, move these markers so every group still opens with FIRST and
                        // closes with LAST.
                        GroupedListColumn {
                            // This card passes a list of two resource IDs as headingResId; every
                            // other card passes a single ID.
                            GroupedPreferenceCard(
                                GroupPosition.FIRST,
                                title = listOf(R.string.pref_media_library_title, R.string.pref_include_no_media_content_title),
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // The preference is written synchronously, and only then is the
                                // index refresh launched, so the refresh call always follows the
                                // write. The launch uses the scope's own context with no IO
                                // dispatcher, unlike the maintenance actions below.
                                SwitchPreference(
                                    value = showNoMedia,
                                    onValueChange = { enabled ->
                                        browserPreferences.includeNoMediaContent.set(enabled)
                                        scope.launch { hybridMediaIndexRepository.refresh() }
                                    },
                                    title = { Text(stringResource(R.string.pref_include_no_media_content_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_show_hidden_files_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // A plain toggle written straight to the preference, with no other
                                // work triggered on this screen.
                                SwitchPreference(
                                    value = showHiddenFiles,
                                    onValueChange = { browserPreferences.showHiddenFiles.set(it) },
                                    title = { Text(stringResource(R.string.pref_show_hidden_files_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_show_audio_files_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                SwitchPreference(
                                    value = showAudioFiles,
                                    onValueChange = { browserPreferences.showAudioFiles.set(it) },
                                    title = { Text(stringResource(R.string.pref_show_audio_files_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_appearance_show_network_thumbnails_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Turning the switch off writes false at once. Turning it on only
                                // raises the dialog flag, so the switch keeps showing off until
                                // the user confirms.
                                SwitchPreference(
                                    value = showNetworkThumbnails,
                                    onValueChange = { enabled ->
                                        // Enabling asks for confirmation first
                                        if (enabled) {
                                            showNetworkThumbnailsWarning = true
                                        } else {
                                            appearancePreferences.showNetworkThumbnails.set(false)
                                        }
                                    },
                                    title = { Text(stringResource(R.string.pref_appearance_show_network_thumbnails_title)) },
                                )
                                // The dialog is declared inside this card. Only the OK button
                                // writes true. Cancel, tapping outside or pressing back just clear
                                // the flag and leave the preference off.
                                if (showNetworkThumbnailsWarning) {
                                    AlertDialog(
                                        onDismissRequest = { showNetworkThumbnailsWarning = false },
                                        confirmButton = {
                                            TextButton(
                                                onClick = {
                                                    appearancePreferences.showNetworkThumbnails.set(true)
                                                    showNetworkThumbnailsWarning = false
                                                },
                                            ) { Text(stringResource(android.R.string.ok)) }
                                        },
                                        dismissButton = {
                                            TextButton(onClick = { showNetworkThumbnailsWarning = false }) {
                                                // Uses the platform's stock cancel string, as OK
                                                // uses the stock ok string.
                                                Text(stringResource(android.R.string.cancel))
                                            }
                                        },
                                        title = { Text(stringResource(R.string.pref_appearance_show_network_thumbnails_title)) },
                                    )
                                }
                            }

                            // Closes the library group with LAST.
                            GroupedPreferenceCard(
                                GroupPosition.LAST,
                                title = R.string.auto_playlists,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Opens the sheet instead of navigating, so the user stays on this
                                // screen and the list keeps its place.
                                Preference(
                                    title = { Text(stringResource(R.string.auto_playlists)) },
                                    onClick = { showAutoPlaylistsSheet = true },
                                )
                            }
                        }
                    }

                    item {
                        // Display section: every write here is a direct, synchronous preference
                        // set.
                        PreferenceCategory(title = { Text(stringResource(R.string.pref_section_display)) })
                    }

                    item {
                        GroupedListColumn {
                            GroupedPreferenceCard(
                                GroupPosition.FIRST,
                                title = R.string.pref_appearance_unlimited_name_lines_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // A plain toggle, written straight to the preference.
                                SwitchPreference(
                                    value = unlimitedNameLines,
                                    onValueChange = { appearancePreferences.unlimitedNameLines.set(it) },
                                    title = { Text(stringResource(R.string.pref_appearance_unlimited_name_lines_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_appearance_show_unplayed_old_video_label_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // This switch also gates the day slider below. Turning it off
                                // disables the slider but keeps the stored day count.
                                SwitchPreference(
                                    value = showUnplayedOldVideoLabel,
                                    onValueChange = { appearancePreferences.showUnplayedOldVideoLabel.set(it) },
                                    title = { Text(stringResource(R.string.pref_appearance_show_unplayed_old_video_label_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_appearance_unplayed_old_video_days_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Both the committed value and the live slider value come from the
                                // stored preference, and both callbacks write it, so every drag
                                // step is persisted immediately. Floats are truncated with toInt
                                // within the 1 to 30 range; for example, 7.8 is stored as 7 days.
                                // The label shows the stored integer, not the raw slider float.
                                SliderPreference(
                                    value = unplayedOldVideoDays.toFloat(),
                                    onValueChange = { appearancePreferences.unplayedOldVideoDays.set(it.toInt()) },
                                    sliderValue = unplayedOldVideoDays.toFloat(),
                                    onSliderValueChange = { appearancePreferences.unplayedOldVideoDays.set(it.toInt()) },
                                    title = { Text(stringResource(R.string.pref_appearance_unplayed_old_video_days_title)) },
                                    valueRange = 1f..30f,
                                    enabled = showUnplayedOldVideoLabel,
                                    valueText = { Text(unplayedOldVideoDays.toString()) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_appearance_auto_scroll_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // A plain toggle, written straight to the preference.
                                SwitchPreference(
                                    value = autoScroll,
                                    onValueChange = { browserPreferences.autoScrollToLastPlayed.set(it) },
                                    title = { Text(stringResource(R.string.pref_appearance_auto_scroll_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_appearance_watched_threshold_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // The summary shows the stored watched threshold converted with
                                // toString.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_appearance_watched_threshold_title)) },
                                    summary = { Text(watchedThreshold.toString()) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_show_tree_view_path_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // A plain toggle, written straight to the preference.
                                SwitchPreference(
                                    value = showTreeViewPath,
                                    onValueChange = { browserPreferences.showTreeViewPath.set(it) },
                                    title = { Text(stringResource(R.string.pref_show_tree_view_path_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.LAST,
                                title = R.string.pref_flatten_folders_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Closes the display group with LAST; a new display card appended
                                // after it must take over LAST.
                                SwitchPreference(
                                    value = flattenFolders,
                                    onValueChange = { browserPreferences.flattenFolders.set(it) },
                                    title = { Text(stringResource(R.string.pref_flatten_folders_title)) },
                                )
                            }
                        }
                    }

                    item {
                        // Folders section: one entry that navigates away and one switch backed by
                        // the pinned-item repository.
                        PreferenceCategory(title = { Text(stringResource(R.string.pref_section_folders)) })
                    }

                    item {
                        GroupedListColumn {
                            GroupedPreferenceCard(
                                GroupPosition.FIRST,
                                title = R.string.pref_library_scan_roots_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // The summary is the number of configured scan roots, for example
                                // 3 for three folders or 0 when none are set. Tapping pushes
                                // FoldersPreferencesScreen, where the list itself is edited.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_library_scan_roots_title)) },
                                    summary = { Text(libraryScanRoots.size.toString()) },
                                    onClick = { backstack.add(FoldersPreferencesScreen) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_isolated_pinned_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // The switch shows isolatedPreference but writes through
                                // setIsolated in a launched coroutine. The switch therefore
                                // changes only once the repository's new value reaches
                                // isolatedPreference, not at the moment of the tap.
                                SwitchPreference(
                                    value = isolatedPinned,
                                    onValueChange = { enabled ->
                                        scope.launch { itemRepository.isolatedPreference.set(enabled) }
                                    },
                                    title = { Text(stringResource(R.string.pref_isolated_pinned_title)) },
                                )
                            }

                            // The folders the library scans, edited on their own screen
                            GroupedPreferenceCard(
                                GroupPosition.LAST,
                                title = R.string.pref_library_roots_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                Preference(
                                    title = { Text(stringResource(R.string.pref_library_roots_title)) },
                                    summary = { PreferenceSummary(foldersPreferences.libraryScanRoots.collectAsState(), 24) },
                                    onClick = { backstack.add(LibraryRootsPreferencesScreen) },
                                )
                            }
                        }
                    }

                    item {
                        // History section: three switches plus a destructive clear action.
                        PreferenceCategory(title = { Text(stringResource(R.string.pref_section_history)) })
                    }

                    item {
                        GroupedListColumn {
                            GroupedPreferenceCard(
                                GroupPosition.FIRST,
                                title = R.string.pref_enable_recently_played_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Turning this off disables the two switches that follow. Their
                                // stored values are left as they are.
                                SwitchPreference(
                                    value = enableRecentlyPlayed,
                                    onValueChange = { advancedPreferences.enableRecentlyPlayed.set(it) },
                                    title = { Text(stringResource(R.string.pref_enable_recently_played_title)) },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_auto_remove_deleted_from_history_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Bound by method reference to the preference's set, which works
                                // the same as the lambdas used for the other switches.
                                SwitchPreference(
                                    value = autoRemoveDeletedFromHistory,
                                    onValueChange = advancedPreferences.autoRemoveDeletedFromHistory::set,
                                    title = { Text(stringResource(R.string.pref_auto_remove_deleted_from_history_title)) },
                                    summary = { Text(stringResource(R.string.pref_auto_remove_deleted_from_history_summary)) },
                                    enabled = enableRecentlyPlayed,
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.MIDDLE,
                                title = R.string.pref_exclude_external_playback_from_history_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Like the switch above, this is bound by method reference and
                                // enabled only while recently played is on.
                                SwitchPreference(
                                    value = excludeExternalPlaybackFromHistory,
                                    onValueChange = advancedPreferences.excludeExternalPlaybackFromHistory::set,
                                    title = { Text(stringResource(R.string.pref_exclude_external_playback_from_history_title)) },
                                    summary = { Text(stringResource(R.string.pref_exclude_external_playback_from_history_summary)) },
                                    enabled = enableRecentlyPlayed,
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.LAST,
                                title = R.string.pref_clear_history_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // clearAll runs on the IO dispatcher. Showing the toast needs the
                                // main thread, so the coroutine switches back with withContext
                                // first. The toast appears only after clearAll returns. If
                                // clearAll throws, the exception leaves the coroutine and no toast
                                // is shown.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_clear_history_title)) },
                                    onClick = {
                                        scope.launch(Dispatchers.IO) {
                                            database.recentlyPlayedDao().clearAll()
                                            withContext(Dispatchers.Main) {
                                                // Uses the context captured during composition. The
                                                // string resource ID overload lets Toast resolve the
                                                // text itself.
                                                Toast.makeText(context, R.string.pref_clear_history_done, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }

                    item {
                        // Maintenance section: one-shot actions with no stored value, each
                        // confirmed by a toast.
                        PreferenceCategory(title = { Text(stringResource(R.string.pref_section_maintenance)) })
                    }

                    item {
                        GroupedListColumn {
                            GroupedPreferenceCard(
                                GroupPosition.FIRST,
                                title = R.string.pref_rebuild_media_index_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Follows the same pattern as clearing history: refresh runs on
                                // IO, and the toast follows on the main thread once it returns.
                                // Each tap launches its own coroutine.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_rebuild_media_index_title)) },
                                    onClick = {
                                        scope.launch(Dispatchers.IO) {
                                            hybridMediaIndexRepository.refresh()
                                            withContext(Dispatchers.Main) {
                                                Toast.makeText(context, R.string.pref_rebuild_media_index_done, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    },
                                )
                            }

                            GroupedPreferenceCard(
                                GroupPosition.LAST,
                                title = R.string.pref_clear_metadata_cache_title,
                                containerColor = background,
                                elevation = 0.dp,
                            ) {
                                // Clears only the video metadata cache repository; the media index
                                // and history are not touched here.
                                Preference(
                                    title = { Text(stringResource(R.string.pref_clear_metadata_cache_title)) },
                                    onClick = {
                                        scope.launch(Dispatchers.IO) {
                                            // Runs on IO like the other maintenance actions, and
                                            // the toast waits for it to finish.
                                            videoMetadataCacheRepository.clearAll()
                                            withContext(Dispatchers.Main) {
                                                Toast.makeText(context, R.string.pref_clear_metadata_cache_done, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }

            // The sheet is composed on every pass, inside the header screen's content but outside
            // the LazyColumn and ProvidePreferenceLocals. isOpen drives its visibility, and
            // onDismiss is the only path that resets the flag.
            xyz.jalvator.rex.ui.browser.sheets.AutoPlaylistsSheet(
                isOpen = showAutoPlaylistsSheet,
                onDismiss = { showAutoPlaylistsSheet = false },
            )
        }
    }
}
