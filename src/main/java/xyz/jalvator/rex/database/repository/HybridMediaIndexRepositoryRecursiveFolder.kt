/*
 * Both functions rebuild the folder tree from every available media row plus playback state on
 * each call. One looks up a single folder by canonical path; the other lists the effective
 * children of a path.
 */
package xyz.jalvator.rex.database.repository

import java.io.File

suspend fun HybridMediaIndexRepository.recursiveFolder(
    includeNoMedia: Boolean,
    playbackStates: List<MediaSpanStateEntity>,
    thresholdDays: Int,
    watchedThreshold: Int,
    path: String
): MediaFolder? {
    val roots = buildFileTree(
        dao.getAvailableMedia(includeNoMedia),
        playbackStates,
        thresholdDays,
        watchedThreshold
    )

    // canonicalPath can throw on I/O errors; the fallback still resolves relative and dot segments
    // but not symlinks.
    val canonicalPath = try {
        File(path).canonicalPath
    } catch (_: Throwable) {
        File(path).absoluteFile.normalize().path
    }

    return roots[canonicalPath]?.toMediaFolder()
}

suspend fun HybridMediaIndexRepository.effectiveChildFolders(
    includeNoMedia: Boolean,
    playbackStates: List<MediaSpanStateEntity>,
    thresholdDays: Int,
    watchedThreshold: Int,
    path: String
): List<MediaFolder> {
    val roots = buildFileTree(
        dao.getAvailableMedia(includeNoMedia),
        playbackStates,
        thresholdDays,
        watchedThreshold
    )

    // Here the path is passed as given, not canonicalized, and names are sorted
    // case-insensitively.
    return getEffectiveChildren(path, roots, emptySet())
        .map { it.toMediaFolder() }
        .sortedBy { it.name.lowercase() }
}
