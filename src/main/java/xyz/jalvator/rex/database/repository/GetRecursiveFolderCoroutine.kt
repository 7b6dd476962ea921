/*
 * Both callables load the visible media, build a file tree from it using the playback states and
 * the day and watched thresholds, and then answer one query against that tree. One returns the
 * folder stored under the canonical form of path. The other returns the effective children of path
 * as folders, sorted by name. The tree is rebuilt on every call, so nothing is cached between
 * invocations.
 */
package xyz.jalvator.rex.database.repository

import java.io.File
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.database.entities.PlaybackStateEntity

/** Looks up the folder at [path] in the file tree built from the visible media. */
internal class GetRecursiveFolderCoroutine(
    private val repository: HybridMediaIndexRepository,
    private val includeNoMedia: Boolean,
    private val playbackStates: List<PlaybackStateEntity>,
    private val thresholdDays: Int,
    private val watchedThreshold: Int,
    private val path: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val media = repository.visibleMedia(includeNoMedia)
        val fileTree = repository.buildFileTree(media, playbackStates, thresholdDays, watchedThreshold)
        val file = File(path)
        // Use the normalized absolute path when the canonical path can't be resolved
        val key = runCatching { file.canonicalPath }.getOrElse { file.absoluteFile.normalize().path }
        // Returns null when the tree has no entry under the resolved key, so a path that differs
        // from the stored form finds nothing.
        return fileTree[key]?.toMediaFolder()
    }
}

/** Lists the effective child folders of [path], sorted. */
internal class GetSubfoldersCoroutine(
    private val repository: HybridMediaIndexRepository,
    private val includeNoMedia: Boolean,
    private val playbackStates: List<PlaybackStateEntity>,
    private val thresholdDays: Int,
    private val watchedThreshold: Int,
    private val path: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val media = repository.visibleMedia(includeNoMedia)
        val fileTree = repository.buildFileTree(media, playbackStates, thresholdDays, watchedThreshold)
        return HybridMediaIndexRepository.getEffectiveChildren(path, fileTree, emptySet())
            .map { it.toMediaFolder() }
            .sortedWith(compareBy { it.name })
    }
}
