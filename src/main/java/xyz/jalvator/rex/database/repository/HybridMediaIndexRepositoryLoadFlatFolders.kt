/*
 * Builds one flat MediaFolder for each parent from the available media rows, with no nesting. Rows
 * are grouped by parentIdentity and each group is totalled separately for audio and video.
 * presentationCounts supplies each folder's new and unwatched figures from the playback states,
 * which are matched by title. The folders are returned in folderOrder(FolderSort.Name) order.
 */
package xyz.jalvator.rex.database.repository

import kotlin.math.max

import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.MediaFolder

internal suspend fun HybridMediaIndexRepository.loadFlatFolders(
    includeNoMedia: Boolean,
    playbackStates: List<PlaybackStateEntity>,
    thresholdDays: Int,
    watchedThreshold: Int,
): List<MediaFolder> {
    val rows: List<HybridMediaEntity> = dao.getAvailableMedia(includeNoMedia)
    // If two states share a title, associateBy keeps the last one.
    val statesByTitle = playbackStates.associateBy { it.mediaTitle }
    // The Long literal keeps the product a Long so large day counts cannot overflow Int; for
    // example, 7 days gives 604,800,000 ms.
    val thresholdMillis = thresholdDays * 86_400_000L
    val now = System.currentTimeMillis()

    return rows
        .groupBy { it.parentIdentity }
        .map { (parentIdentity, medias) ->
            val counts = presentationCounts(medias, statesByTitle, watchedThreshold, thresholdMillis, now)
            var videoCount = 0
            var audioCount = 0
            var videoSize = 0L
            var audioSize = 0L
            var videoDuration = 0L
            var audioDuration = 0L
            // Starts at 0, so a folder whose rows all have a dateModified of 0 or less reports 0.
            var latest = 0L
            medias.forEach {
                latest = max(latest, it.dateModified)
                if (it.isAudio) {
                    audioCount += 1
                    audioSize += it.size
                    audioDuration += it.duration
                } else {
                    videoCount += 1
                    videoSize += it.size
                    videoDuration += it.duration
                }
            }
            // groupBy never produces an empty group, so first() cannot throw, and the folder name
            // comes from the first row in the group.
            MediaFolder(
                id = parentIdentity,
                name = medias.first().parentDisplayName,
                path = parentIdentity,
                videoCount = videoCount,
                audioCount = audioCount,
                totalSize = videoSize + audioSize,
                totalDuration = videoDuration + audioDuration,
                videoSize = videoSize,
                audioSize = audioSize,
                videoDuration = videoDuration,
                audioDuration = audioDuration,
                lastModified = latest,
                hasSubfolders = false,
                isRecursive = false,
                newCount = counts.first,
                unwatchedVideoCount = counts.second,
            )
        }
        .sortedWith(folderOrder(FolderSort.Name))
}
