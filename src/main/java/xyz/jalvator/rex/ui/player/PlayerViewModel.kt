package xyz.jalvator.rex.ui.player

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.TreeDocumentFile

import java.io.File

import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaInfoParser
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.PlaybackStateOps

class PlayerViewModel(
    private val host: PlayerActivity
) : PlayerSubtitles,
    PlayerThumbnails,
    PlayerFileDeletion,
    PlayerHistorySync by host,
    PlayerInitialization by host {

    private val subtitlesPreferences by subtitlesPreferencesDelegate

    override suspend fun scanLocalSubtitles(mediaTitle: String) {
        val saveFolderUri = subtitlesPreferences.subtitleSaveFolder.get()
        // A blank setting means no save folder is chosen, so nothing is scanned.
        if (saveFolderUri.isBlank()) return

        try {
            val parsed = MediaInfoParser.parse(mediaTitle)
            val mediaTitleWithoutExt = mediaTitle.substringBeforeLast(".")

            val crc32 = java.util.zip.CRC32()
            crc32.update(mediaTitle.toByteArray(Charsets.UTF_8))
            // Long.toHexString drops leading zeros, so a CRC of 0x0ABC1234 gives "ABC1234", not
            // "0ABC1234".
            val fileNameHash = java.lang.Long.toHexString(crc32.value).uppercase()

            // With no dot in the title, the name without extension equals the title, and distinct
            // keeps that folder from being scanned twice.
            val searchTerms = listOf(fileNameHash, mediaTitleWithoutExt, parsed.title).distinct()
            val root = TreeDocumentFile.fromTreeUri(host, Uri.parse(saveFolderUri))

            for (term in searchTerms) {
                val subDir = root?.findFile(term)
                if (subDir != null && subDir.isDirectory) {
                    subDir.listFiles().forEach { subFile ->
                        val ext = subFile.name?.lowercase() ?: ""
                        if (subFile.isFile && (ext.endsWith(".srt") || ext.endsWith(".vtt") || ext.endsWith(".ssa") || ext.endsWith(
                                ".ass"
                            ))
                        ) {
                            // Subtitles are added to the player on the main thread, one call per
                            // matching file.
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                                host.addSubtitleFile(subFile, subLoadReason = androidx.media3.common.C.SELECTION_FLAG_DEFAULT)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("PlayerViewModel", "Error scanning local subtitles: ${e.message}", e)
        }
    }

    override suspend fun loadThumbnail(
        filePath: String?,
        video: Video?,
        uiPreferences: UiSettings,
        thumbnailState: MutableState<Bitmap?>,
        thumbnailRepository: ThumbnailRepository,
        widthPx: Int,
        heightPx: Int
    ) {
        if (filePath != null && video != null) {
            // A bitmap already in the state is kept, so the thumbnail is fetched at most once per
            // state.
            if (thumbnailState.value == null && uiPreferences.showVideoThumbnails) {
                thumbnailState.value =
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        thumbnailRepository.getThumbnail(video, widthPx, heightPx)
                    }
            }
        }
    }

    override suspend fun deleteVideos(context: Context, videos: List<Video>): Pair<Int, Int> {
        var successCount = 0
        var failureCount = 0
        val deletedPaths = mutableListOf<String>()

        videos.forEach { video ->
            try {
                val videoFile = File(video.path)
                // Success is counted only if the file existed and was removed.
                if (videoFile.exists() && videoFile.delete()) {
                    successCount++
                    deletedPaths.add(video.path)
                    val historyManager = RecentlyPlayedOps.getHistoryManager()
                    if (video.path.isNotBlank()) {
                        historyManager.recentlyPlayedRepository.deleteByFilePath(video.path)
                    }
                    PlaybackStateOps.onVideoDeleted(video.path)

                    // Remove the MediaStore entry too; failures here are ignored
                    runCatching {
                        // Content URIs are deleted directly; file paths are matched against the
                        // MediaStore data column.
                        if (video.uri.scheme == "content") {
                            context.contentResolver.delete(video.uri, null, null)
                        } else {
                            context.contentResolver.delete(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                "_data = ?",
                                arrayOf(video.path)
                            )
                        }
                    }

                    MediaScannerConnection.scanFile(context, arrayOf(video.path), null, null)
                    Log.d("StorageOps", "✓ Deleted: ${video.displayName}")
                } else {
                    failureCount++
                    Log.w("StorageOps", "✗ Failed to delete: ${video.displayName}")
                }
            } catch (e: Exception) {
                failureCount++
                Log.e("StorageOps", "✗ Error deleting ${video.displayName}", e)
            }
        }

        // The index update and change notice run only when at least one file was deleted.
        if (successCount > 0) {
            // Index update failures, including a missing Koin context, are swallowed, and the
            // change notice still fires.
            runCatching {
                val koin = org.koin.core.context.GlobalContext.get()
                koin.getOrNull<HybridMediaIndexRepository>()?.let { repo ->
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        deletedPaths.forEach { path ->
                            repo.deleteVideoByPath(path)
                        }
                    }
                }
            }
            MediaLibraryEvents.notifyChanged()
        }

        // Returns deleted and failed counts; an empty list gives (0, 0).
        return Pair(successCount, failureCount)
    }
}
