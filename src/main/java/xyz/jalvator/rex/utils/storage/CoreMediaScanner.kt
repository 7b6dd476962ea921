/*
 * Builds folder listings and video thumbnails for a media library. Folder queries get a cached or
 * newly built media tree from VideoScanUtils.getOrBuildMediaTree, turn its nodes into MediaFolder
 * values and sort them by lowercased name. When the scan policy includes no-media content,
 * getFoldersInDirectory also walks the filesystem for folders under .nomedia boundaries, and these
 * replace tree entries that share their path. extractThumbnail works on its own: it opens a
 * MediaMetadataRetriever, tries several seek times and prefers the first frame that is not mostly
 * solid.
 */
package xyz.jalvator.rex.utils.storage

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import java.io.File
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.MediaFolder
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.utils.media.isMostlySolidThumbnail
import xyz.jalvator.rex.utils.media.scaleToThumbnailMax

object CoreMediaScanner {

    /**
     * The direct fields are vals fixed at construction, while isFlattened and the recursive fields
     * are vars, so they can be filled in after the node is created.
     */
    data class FolderNode(
        val path: String,
        val name: String,
        val directVideoCount: Int = 0,
        val directAudioCount: Int = 0,
        val directNewCount: Int = 0,
        val directUnwatchedCount: Int = 0,
        val directVideoSize: Long = 0L,
        val directAudioSize: Long = 0L,
        val directVideoDuration: Long = 0L,
        val directAudioDuration: Long = 0L,
        val directSize: Long = 0L,
        val directDuration: Long = 0L,
        val lastModified: Long = 0L,
        val hasDirectSubfolders: Boolean = false,
        var isFlattened: Boolean = false,
        var recursiveVideoCount: Int = 0,
        var recursiveAudioCount: Int = 0,
        var recursiveNewCount: Int = 0,
        var recursiveUnwatchedCount: Int = 0,
        var recursiveVideoSize: Long = 0L,
        var recursiveAudioSize: Long = 0L,
        var recursiveVideoDuration: Long = 0L,
        var recursiveAudioDuration: Long = 0L,
        var recursiveSize: Long = 0L,
        var recursiveDuration: Long = 0L,
        var latestModified: Long = 0L
    )

    /**
     * One media file found by a scan; isAudio tells audio files from video files.
     */
    data class ScannedItem(
        val name: String,
        val path: String,
        val size: Long,
        val duration: Long,
        val dateModified: Long,
        val isAudio: Boolean
    )

    /**
     * Runs on the IO dispatcher and lists the children of parentPath that getEffectiveChildren
     * picks from the tree, each with its whole-subtree totals and isRecursive set to true.
     */
    suspend fun getFoldersInDirectory(
        context: Context,
        playbackStates: List<PlaybackStateEntity>,
        unplayedOldVideoDays: Int,
        blacklistedFolders: Set<String>,
        parentPath: String,
        scanPolicy: MediaScanPolicy
    ): List<MediaFolder> = withContext(Dispatchers.IO) {
        val explicitMode = scanPolicy.includeNoMediaContent

        val tree = VideoScanUtils.getOrBuildMediaTree(context, playbackStates, unplayedOldVideoDays, blacklistedFolders)
        val children = VideoScanUtils.getEffectiveChildren(parentPath, tree)

        val result = children
            .filter {
                // Outside explicit mode, tree folders inside a no-media boundary are dropped.
                explicitMode || !FileFilterUtils.isWithinNoMediaBoundary(File(it.path))
            }
            .associateBy({ it.path }, {
                MediaFolder(
                    name = it.name,
                    path = it.path,
                    id = it.path,
                    videoCount = it.recursiveVideoCount,
                    audioCount = it.recursiveAudioCount,
                    totalSize = it.recursiveSize,
                    totalDuration = it.recursiveDuration,
                    videoSize = it.recursiveVideoSize,
                    audioSize = it.recursiveAudioSize,
                    videoDuration = it.recursiveVideoDuration,
                    audioDuration = it.recursiveAudioDuration,
                    lastModified = it.latestModified,
                    hasSubfolders = it.hasDirectSubfolders,
                    isRecursive = true,
                    newCount = it.recursiveNewCount,
                    unwatchedVideoCount = it.recursiveUnwatchedCount
                )
            }).toMutableMap()

        // Add folders inside no-media boundaries when the policy includes them
        if (explicitMode) {
            val rootDir = File(parentPath)
            // These folders come from a direct scan of one level, so they carry isRecursive false
            // and zero durations.
            val explicitFolders = scanExplicitNoMediaFolders(rootDir, blacklistedFolders, scanPolicy)
            explicitFolders.forEach { folder ->
                result[folder.path] = folder
            }
        }

        // sortedBy is stable, so names that are equal after lowercasing keep their map order.
        result.values.sortedBy { it.name.lowercase(Locale.getDefault()) }
    }

    /**
     * Scans the direct child folders of [root] that lie within a no-media boundary
     * or contain their own .nomedia file.
     * Returns a list of MediaFolder items for only direct children of root.
     */
    private suspend fun scanExplicitNoMediaFolders(
        root: File,
        skipFolders: Set<String>,
        mediaScanPolicy: MediaScanPolicy
    ): List<MediaFolder> {
        val explicitMode = mediaScanPolicy.includeNoMediaContent
        val result = mutableListOf<MediaFolder>()

        // listFiles returns null when root is not a readable directory, which gives an empty
        // result.
        val children = root.listFiles() ?: return emptyList()
        
        // Check if we are currently parsing inside a valid no-media boundary
        val isInsideBoundary = FileFilterUtils.isWithinNoMediaBoundary(root)
        
        for (folder in children) {
            // Throws CancellationException once the coroutine is cancelled, so a long listing
            // stops between folders.
            coroutineContext.ensureActive()
            if (!folder.isDirectory) continue
            if (folder.absolutePath in skipFolders) continue
            
            // Outside explicit mode, skip folders that have their own .nomedia
            if (!explicitMode) {
                if (FileFilterUtils.hasNoMediaFile(folder)) continue
            }
            // Skip folders that match our system skip patterns
            if (FileFilterUtils.shouldSkipFolderName(folder.name)) continue
            // Only look in directories if we are inside a boundary
            // OR if this specific folder has a .nomedia file to start a new boundary.
            if (!isInsideBoundary && !FileFilterUtils.hasNoMediaFile(folder)) continue

            // These totals cover only the files directly in this folder; nested folders are
            // checked for existence but never descended.
            var vCount = 0
            var aCount = 0
            var tSize = 0L
            var vSize = 0L
            var aSize = 0L
            // Times are in seconds, starting from the folder's own modification time and raised to
            // the newest media file's time.
            var latest = folder.lastModified() / 1000L
            var hasSub = false

            // An unreadable folder yields null here and keeps all counts at zero.
            folder.listFiles()?.forEach { f ->
                coroutineContext.ensureActive()
                if (f.isDirectory) {
                    // A subfolder sets hasSub only if it is not excluded by its own .nomedia
                    // (outside explicit mode) and not by a skip pattern; its contents are not
                    // checked for media.
                    if ((explicitMode || !FileFilterUtils.hasNoMediaFile(f)) && !FileFilterUtils.shouldSkipFolderName(f.name)) {
                        hasSub = true
                    }
                    // return@forEach skips to the next entry, like continue.
                    return@forEach
                }
                if (!f.isFile) return@forEach
                if (FileFilterUtils.shouldSkipFile(f)) return@forEach
                // A file reported as both video and audio is counted as audio, because the isAud
                // branch is checked first.
                val isVid = FileTypeUtils.isVideoFile(f)
                val isAud = FileTypeUtils.isAudioFile(f)
                if (isVid || isAud) {
                    val sz = f.length()
                    val md = f.lastModified() / 1000L
                    tSize += sz
                    if (isAud) {
                        aSize += sz
                        aCount += 1
                    } else {
                        vSize += sz
                        vCount += 1
                    }
                    if (md > latest) latest = md
                }
            }

            // A folder is listed if it holds media directly or has a qualifying subfolder, so a
            // folder with zero media but such a subfolder still appears.
            if (vCount > 0 || aCount > 0 || hasSub) {
                // canonicalPath resolves links and dot segments; if it throws, the normalized
                // absolute path is used, e.g. "/a/./b/../c" becomes "/a/c".
                val normalizedPath = runCatching { folder.canonicalPath }
                    .getOrElse { folder.absoluteFile.normalize().path }
                // Playback states are not consulted here, so newCount is zero and every direct
                // media file counts as unwatched.
                result.add(
                    MediaFolder(
                        name = folder.name,
                        path = normalizedPath,
                        id = normalizedPath,
                        videoCount = vCount,
                        audioCount = aCount,
                        totalSize = tSize,
                        // Durations are unknown without reading metadata
                        totalDuration = 0L,
                        videoSize = vSize,
                        audioSize = aSize,
                        videoDuration = 0L,
                        audioDuration = 0L,
                        lastModified = latest,
                        hasSubfolders = hasSub,
                        isRecursive = false,
                        newCount = 0,
                        unwatchedVideoCount = vCount + aCount
                    )
                )
            }
        }
        return result
    }


    /** The folder at [path] with the totals of its whole subtree, or null when no media lies below it. */
    suspend fun getFolderRecursiveData(
        context: Context,
        playbackStates: List<PlaybackStateEntity>,
        unplayedOldVideoDays: Int,
        blacklistedFolders: Set<String>,
        path: String
    ): MediaFolder? {
        val tree = VideoScanUtils.getOrBuildMediaTree(context, playbackStates, unplayedOldVideoDays, blacklistedFolders)
        // The path is normalized before building the key, so "/x/./y" and "/x/y" find the same
        // node; an unknown path returns null.
        val node = tree.nodes[folderKey(File(path).absoluteFile.normalize().path)] as TreeNode? ?: return null
        // Passes true here, while getFlatMediaFolders passes false for the same conversion.
        return LibrarySnapshot.toMediaFolder(node, true)
    }

    /** Every folder that holds media files itself, with its own totals, sorted by name. */
    suspend fun getFlatMediaFolders(
        context: Context,
        playbackStates: List<PlaybackStateEntity>,
        unplayedOldVideoDays: Int,
        blacklistedFolders: Set<String>
    ): List<MediaFolder> {
        val tree = VideoScanUtils.getOrBuildMediaTree(context, playbackStates, unplayedOldVideoDays, blacklistedFolders)
        // Only nodes with direct media survive the filter, so folders that merely contain media
        // subfolders are left out.
        return tree.nodes.values
            .map { it as TreeNode }
            .filter { it.directVideoCount + it.directAudioCount > 0 }
            .map { LibrarySnapshot.toMediaFolder(it, false) }
            .sortedBy { it.name.lowercase(Locale.getDefault()) }
    }

    suspend fun extractThumbnail(video: Video, thumbnailRepository: ThumbnailRepository, thumbInfo: List<Long>?, thumbSize: Int): Bitmap? = withContext(Dispatchers.IO) {
        // Falls back to the uri string when the file path is blank.
        val dataSource = video.path.ifBlank { video.uri.toString() }
        val retriever = MediaMetadataRetriever()
        var candidate: Bitmap? = null
        try {
            if (dataSource.startsWith("content://") || dataSource.startsWith("file://")) {
                retriever.setDataSource(thumbnailRepository.context, video.uri)
            } else {
                retriever.setDataSource(dataSource, emptyMap())
            }
            
            // Duration in milliseconds comes from the file's metadata, else from video.duration;
            // it is null when neither is positive.
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.takeIf { it > 0 } ?: video.duration.takeIf { it > 0 }

            // Seek positions in microseconds
            val timeUsList = thumbInfo ?: listOf(10_000_000L, 15_000_000L, 0L)
            
            // With no thumbInfo, the times tried in order are 10 s, 15 s, then the start of the
            // video.
            for (timeUs in timeUsList) {
                val targetTime = if (durationMs != null && durationMs > 0) {
                    // Seek times are clamped to 100 ms before the end: with 8000 ms, durUs is
                    // 7,900,000 µs, so 10 s and 15 s both become 7.9 s and 0 stays 0; with 50 ms,
                    // every time becomes 0.
                    val durUs = maxOf(0L, (durationMs - 100L)) * 1000L
                    minOf(timeUs, durUs)
                } else {
                    timeUs
                }
                
                // getScaledFrameAtTime exists from API 27; if it throws or returns null, the full
                // frame is fetched and scaled down instead.
                val frame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    runCatching {
                        retriever.getScaledFrameAtTime(targetTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, thumbSize, thumbSize)
                    }.getOrNull()
                        ?: retriever.getFrameAtTime(targetTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            ?.let { scaleToThumbnailMax(it, thumbSize) }
                } else {
                    retriever.getFrameAtTime(targetTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?.let { scaleToThumbnailMax(it, thumbSize) }
                }
                if (frame != null) {
                    // A mostly solid frame is kept only as a fallback, and each newer one replaces
                    // and recycles the previous one.
                    if (isMostlySolidThumbnail(frame)) {
                        candidate?.recycle()
                        candidate = frame
                        continue
                    }
                    // The first frame that is not mostly solid ends the search, and the fallback
                    // is recycled.
                    candidate?.recycle()
                    return@withContext thumbnailRepository.rotateIfNeeded(video, frame)
                }
            }
            
            // When every attempt gave a solid frame or none, the last solid frame is returned, or
            // null if no frame was decoded.
            if (candidate != null) {
                thumbnailRepository.rotateIfNeeded(video, candidate)
            } else null
        } catch (_: Throwable) {
            candidate?.recycle()
            null
        } finally {
            // The retriever is released on every path, and an error from release itself is
            // ignored.
            runCatching { retriever.release() }
        }
    }


}
