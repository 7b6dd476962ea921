/*
 * Wraps a downstream FlowCollector and reshapes each emitted value according to the integer
 * classId before passing it on. Every branch casts the value without checking its type, so the
 * upstream flow must emit exactly what that branch expects, or emit throws ClassCastException.
 * Some branches drop values, some reduce entity lists to sets of paths, and some collapse any
 * input into Unit.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.coroutines.flow.FlowCollector
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import java.io.File
import kotlin.math.abs

class PlayerViewModelFlowCollector(
    val collector: FlowCollector<Any?>,
    val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val metadata = value as List<TrackNode>
                collector.emit(metadata.filter { it.isSubtitle })
            }

            1 -> {
                val skipContentThisTime = value as Boolean
                // Only false is forwarded; a true value is swallowed, so downstream sees nothing
                // for it.
                if (!skipContentThisTime) {
                    collector.emit(value)
                }
            }

            2 -> {
                val isLastPlayed = value as Boolean
                if (isLastPlayed) {
                    collector.emit(value)
                }
            }

            3 -> {
                val history = value as List<RecentlyPlayedEntity>
                // Entries whose path has no parent directory are dropped, and the set merges
                // duplicates: "/a/x.mp4" and "/a/y.mp4" give {"/a"}.
                collector.emit(history.mapNotNull { File(it.filePath).parent }.toSet())
            }

            4 -> {
                value as Set<*>
                // The cast only checks the type; downstream gets Unit as a bare change signal,
                // never the set itself.
                collector.emit(Unit)
            }

            5 -> {
                value as Boolean
                collector.emit(Unit)
            }

            6 -> {
                value as Boolean
                collector.emit(Unit)
            }

            7 -> {
                val entities = value as List<ShortsMediaEntity>
                collector.emit(entities.filter { it.isLoved }.map { it.path }.toSet())
            }

            8 -> {
                val entities = value as List<ShortsMediaEntity>
                collector.emit(entities.filter { it.isBlocked }.map { it.path }.toSet())
            }

            9 -> {
                // A null speed passes through as null rather than being replaced by a default.
                val speed = value as Double?
                collector.emit(speed?.toFloat())
            }

            10 -> {
                val entities = value as List<RecentlyPlayedEntity>
                val autoRemove = RecentlyPlayedOps.preferences.autoRemoveDeletedFromHistory.get()
                // Playlists are skipped; missing files are skipped when auto-removal is enabled
                val playable = entities.filter { entity ->
                    val filePath = entity.filePath
                    if (filePath.endsWith(".m3u") || filePath.endsWith(".m3u8")) {
                        false
                    } else {
                        // With autoRemove off, every entry that is not a playlist is kept without
                        // touching the file system.
                        !autoRemove ||
                            RecentlyPlayedOps.historyManager.isNonFileUri(filePath) ||
                            RecentlyPlayedOps.historyManager.fileExists(filePath)
                    }
                }
                // Picks the first playable entry, in upstream order, whose launchSource is not
                // exactly "mark_as".
                val entity = playable.firstOrNull { it.launchSource != "mark_as" }
                // Entries marked as last played within 5 seconds of each other are highlighted together
                val paths: Set<String> = when {
                    entity == null -> emptySet()
                    entity.launchSource == "mark_as_last_played" -> playable
                        .filter {
                            // Example: with the chosen entity at 10000 and others at 14000 and
                            // 16000, the first two are within 5000 ms and kept; 16000 differs by
                            // 6000 and is dropped.
                            it.launchSource == "mark_as_last_played" &&
                                abs(it.timestamp - entity.timestamp) <= 5000L
                        }
                        .map { it.filePath }
                        .toSet()
                    else -> setOf(entity.filePath)
                }
                collector.emit(paths)
            }

            else -> {
                // Covers every classId outside 0 to 10, negatives included.
                val it = value as List<RecentlyPlayedEntity>
                val autoRemove = RecentlyPlayedOps.preferences.autoRemoveDeletedFromHistory.get()
                val existing = it.filter { entity ->
                    !autoRemove ||
                        RecentlyPlayedOps.historyManager.isNonFileUri(entity.filePath) ||
                        RecentlyPlayedOps.historyManager.fileExists(entity.filePath)
                }
                collector.emit(existing.map { entity -> entity.filePath }.toSet())
            }
        }
    }
}
