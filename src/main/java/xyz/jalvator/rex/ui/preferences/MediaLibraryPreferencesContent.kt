/*
 * Renders a scrolling preferences screen for the media library as a composable object: invoking it
 * lays out a lazy column of alternating section headers and grouped controls. Every dependency
 * comes in through the constructor and is only handed on to the child composables, so this class
 * holds no state of its own. The media controls and the cache-clearing control share the same
 * coroutine scope and index repository. The scan-roots editor changes the screen only by pushing a
 * file-picker entry onto the navigation back stack.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.presentation.Screen

/**
 * The State parameters are passed on unread so that the child composables observe them, and
 * dialogVisible is the one mutable holder handed down.
 */
class MediaLibraryPreferencesContent(
    private val padding: PaddingValues,
    private val bottomPadding: Dp,
    private val includeNoMediaState: State<Boolean>,
    private val preferences: BrowserPreferences,
    private val scope: CoroutineScope,
    private val repository: HybridMediaIndexRepository,
    private val showAudioFilesState: State<Boolean>,
    private val stack: NavBackStack<NavKey>,
    private val libraryScanRootsState: State<List<String>>,
    private val context: Context,
    private val metadataCacheRepository: VideoMetadataCacheRepository,
    private val dialogVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            state = rememberPreferenceLazyListState(),
            contentPadding = PaddingValues(bottom = bottomPadding + 16.dp),
        ) {
            item { MediaSection() }
            item {
                // Modifier order matters: the 8dp padding is applied before the clip, so the inset
                // stays outside the card, and the clip comes before the background so the fill
                // takes the 24dp rounded shape.
                Box(
                    modifier = Modifier.padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainer)
                        .fillMaxWidth(),
                ) {
                    MediaLibraryMainContent(
                        includeNoMediaContent = includeNoMediaState,
                        preferences = preferences,
                        repository = repository,
                        scope = scope,
                        showAudioFiles = showAudioFilesState,
                        dialogVisible = dialogVisible,
                    )
                }
            }
            item { LibrarySection() }
            item {
                SettingsGroup {
                    // Adding a root only pushes a picker screen, with isSingleFile false and no
                    // extension filter, so any new roots must arrive through the
                    // libraryScanRootsState passed in.
                    RootsEditor(
                        roots = libraryScanRootsState,
                        onAddRoot = {
                            stack.add(
                                Screen.FilePicker(
                                    title = null,
                                    isSingleFile = false,
                                    extension = null,
                                    isCreateMode = false,
                                ),
                            )
                        },
                    )
                }
            }
            item { CacheSection() }
            item {
                SettingsGroup {
                    // Takes both the media index repository and the metadata cache repository,
                    // plus a Context.
                    ClearVideoMetadataCache(
                        scope = scope,
                        mediaIndexRepository = repository,
                        context = context,
                        repository = metadataCacheRepository,
                    )
                }
            }
        }
    }
}
