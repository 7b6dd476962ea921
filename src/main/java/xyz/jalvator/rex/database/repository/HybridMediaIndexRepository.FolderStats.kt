/*
 * Holds statistics for one folder and converts them to the domain MediaFolder. The direct counts,
 * sizes and durations are fixed at construction. The mutable totals start at zero and must be
 * filled in before conversion.
 */
package xyz.jalvator.rex.database.repository

import xyz.jalvator.rex.domain.media.model.MediaFolder

    data class FolderStats(
        val path: String,
        val name: String,
        val directVideoCount: Int = 0,
        val directAudioCount: Int = 0,
        val directVideoSize: Long = 0L,
        val directAudioSize: Long = 0L,
        val directVideoDuration: Long = 0L,
        val directAudioDuration: Long = 0L,
        val directNewCount: Int = 0,
        val directUnwatchedCount: Int = 0,
        var videoCount: Int = 0,
        var audioCount: Int = 0,
        var videoSize: Long = 0L,
        var audioSize: Long = 0L,
        var videoDuration: Long = 0L,
        var audioDuration: Long = 0L,
        var totalSize: Long = 0L,
        var totalDuration: Long = 0L,
        var lastModified: Long = 0L,
        var hasSubfolders: Boolean = false,
        var newCount: Int = 0,
        var unwatchedCount: Int = 0,
        var isFlattened: Boolean = false
    ) {
        /**
         * Reads only the mutable totals. Stats built with directVideoCount = 3 whose videoCount
         * was never set give a folder with videoCount 0. The path doubles as bucketId, and neither
         * isFlattened nor the direct fields carry over.
         */
        fun toMediaFolder() = MediaFolder(
            path = path,
            name = name,
            bucketId = path,
            videoCount = videoCount,
            audioCount = audioCount,
            totalSize = totalSize,
            totalDuration = totalDuration,
            videoSize = videoSize,
            audioSize = audioSize,
            videoDuration = videoDuration,
            audioDuration = audioDuration,
            lastModified = lastModified,
            hasSubfolders = hasSubfolders,
            isDirectory = true,
            newCount = newCount,
            unwatchedCount = unwatchedCount
        )
    }
