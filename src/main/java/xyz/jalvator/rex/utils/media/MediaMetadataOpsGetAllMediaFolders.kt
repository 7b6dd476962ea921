/*
 * Builds the folder list for the media browser. It pulls preferences and the playback state
 * repository from Koin, ensures the media index is populated, asks it for flat folders, filters
 * them by media count, blacklist and .nomedia rules, and maps them to VideoFolder entries
 * deduplicated by bucketId. Any exception along the way is logged, and an empty list is returned;
 * a cancelled call (a newer listing replaced it) ends as cancelled, so it clears no list.
 */
package xyz.jalvator.rex.utils.media

import android.util.Log
import java.io.File
import kotlinx.coroutines.CancellationException
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.utils.storage.isPathExcluded
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.utils.storage.FileFilterUtils

internal object MediaMetadataOpsGetAllMediaFolders {
    suspend fun allMediaFolders(): List<VideoFolder> {
        return try {
            // With Koin not started, this throws, and the catch below turns that into an empty
            // list.
            val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
            val browserPreferences = koin.get<BrowserPreferences>()
            val appearancePreferences = koin.get<AppearancePreferences>()
            val playbackStateRepository = koin.get<PlaybackStateRepository>()
            val showAudio = browserPreferences.showAudioFiles.get()

            val rawPlaybackStates = playbackStateRepository.getAllPlaybackStates()
            val oldVideoDays = appearancePreferences.unplayedOldVideoDays.get()
            val foldersPref = koin.get<FoldersPreferences>()
            val blacklistedFolders = foldersPref.blacklistedFolders.get()
            val mediaIndexRepo = koin.get<HybridMediaIndexRepository>()
            // This is called before getFlatFolders, so the folder query reads an index that has
            // had this chance to be filled.
            mediaIndexRepo.ensureFreshIfEmpty()
            // Inverts the preference: .nomedia boundaries are respected only when no-media content
            // is not included.
            val respectNomedia = !browserPreferences.includeNoMediaContent.get()
            // The watchedThreshold value is passed as the third argument to getFlatFolders.
            val hideWatchedShows = browserPreferences.watchedThreshold.get()
            var folders = mediaIndexRepo.getFlatFolders(
                rawPlaybackStates,
                oldVideoDays,
                hideWatchedShows,
            )
            // With showAudio false, a folder with 0 videos and 5 audio files counts 0 and is
            // dropped. With showAudio true it counts 5 and is kept, as long as it is not
            // blacklisted or inside a .nomedia boundary.
            folders =
                folders.filter { folder ->
                    val mediaCount = if (showAudio) folder.videoCount + folder.audioCount else folder.videoCount
                    // Folders inside a .nomedia boundary are skipped unless no-media content is included
                    mediaCount > 0 && !isPathExcluded(folder.path, blacklistedFolders) &&
                        !(respectNomedia && FileFilterUtils.isWithinNoMediaBoundary(File(folder.path)))
                }
            // distinctBy keeps the first VideoFolder for each bucketId in the order getFlatFolders
            // returned them.
            val videoFolders =
                folders
                    .map { folder ->
                        VideoFolder(
                            folder.id,
                            folder.name,
                            folder.path,
                            folder.videoCount,
                            folder.audioCount,
                            folder.totalSize,
                            folder.totalDuration,
                            folder.videoSize,
                            folder.audioSize,
                            folder.videoDuration,
                            folder.audioDuration,
                            folder.lastModified,
                            folder.newCount,
                            folder.unwatchedVideoCount,
                        )
                    }.distinctBy { it.bucketId }
            videoFolders
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Logged under the "MediaMetadataOps" tag. The caller cannot tell a failure from an
            // index with no matching folders.
            Log.e("MediaMetadataOps", "Error mapping media folders", e)
            emptyList()
        }
    }
}
