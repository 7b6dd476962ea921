/*
 * Fills a lazy list with the yt-dlp settings screen, one item per call, in a fixed order: status
 * section, three titled preference sections, then a titled download section. The list shows the
 * items in that call order, so reordering the calls reorders the screen. Each state holder passed
 * in the constructor is forwarded unchanged to the sections that need it. The status and download
 * sections therefore read and write the same installed flag, client and scope. Because it is a
 * function object taking a LazyListScope, it can be passed directly as a list content lambda.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.YtdlpStatus
import xyz.jalvator.rex.preferences.YtdlPreferences

internal class YtdlSettingsListContent(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val client: YtDlClient,
    private val isAddonInstalled: MutableState<Boolean>,
    private val ytdlpStatus: MutableState<YtdlpStatus?>,
    private val isLoadingStatus: MutableState<Boolean>,
    private val showYoutubePlayerPrompt: MutableState<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>,
    private val dialogText: MutableState<String>,
    private val error: MutableState<String?>,
    private val preferences: YtdlPreferences,
    private val youtubePlayerUrl: MutableState<String>,
    private val isAutoDownloading: MutableState<Boolean>,
    private val updateMessage: MutableState<String?>,
) : Function1<LazyListScope, Unit> {
    /**
     * Each item is a separate list entry, so titles and sections are composed and recycled
     * independently as the list scrolls.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            YtdlStatusSection(
                context = context,
                coroutineScope = coroutineScope,
                client = client,
                isAddonInstalled = isAddonInstalled,
                ytdlpStatus = ytdlpStatus,
                isLoadingStatus = isLoadingStatus,
                showYoutubePlayerPrompt = showYoutubePlayerPrompt,
                showDownloadDialog = showDownloadDialog,
                dialogText = dialogText,
                error = error,
            )
        }

        listScope.item {
            StreamSectionTitle("YouTube Player")
        }

        listScope.item {
            // The preference sections take indices 0, 1 and 2 in the same order as the titles
            // before them, so adding a titled group means adding a title item and a section with
            // the next index together.
            YtdlPreferenceSection(preferences = preferences, index = 0)
        }

        listScope.item {
            StreamSectionTitle("Video Formats")
        }

        listScope.item {
            YtdlPreferenceSection(preferences = preferences, index = 1)
        }

        listScope.item {
            StreamSectionTitle("Playback")
        }

        listScope.item {
            YtdlPreferenceSection(preferences = preferences, index = 2)
        }

        listScope.item {
            StreamSectionTitle("Download")
        }

        listScope.item {
            // This section shares isAddonInstalled with the status section, so an install detected
            // by a refresh is visible here on the next recomposition.
            YtdlDownloadSection(
                coroutineScope = coroutineScope,
                client = client,
                preferences = preferences,
                youtubePlayerUrl = youtubePlayerUrl,
                isAddonInstalled = isAddonInstalled,
                isAutoDownloading = isAutoDownloading,
                updateMessage = updateMessage,
                mode = 0,
            )
        }
    }
}
