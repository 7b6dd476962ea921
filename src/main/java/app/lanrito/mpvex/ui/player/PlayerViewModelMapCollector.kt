/*
 * Wraps a downstream collector and, chosen by classId, narrows or reshapes each value before
 * forwarding it. Track lists become subtitle or audio subsets, and entity lists become path sets.
 * Booleans or numbers pass through only when they match.
 */
package app.lanrito.mpvex.ui.player

import app.lanrito.mpvex.database.entities.RecentlyPlayedEntity
import app.lanrito.mpvex.database.entities.ShortsMediaEntity

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

// classId selects which filter/mapping is applied before forwarding to downstream.
@Suppress("UNCHECKED_CAST")
class PlayerViewModelMapCollector(
	private val downstream: FlowCollector<Any?>,
	private val classId: Int,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (classId) {
			0 -> downstream.emit((value as List<TrackNode>).filter { it.isSubtitle })
			1 -> {
				// Only false is forwarded; true is dropped.
				if ((value as Boolean) == false) downstream.emit(value)
			}
			2 -> {
				// toInt truncates, so 1.7 also passes.
				if ((value as Number).toInt() == 1) downstream.emit(value)
			}
			// A path with no parent directory yields null and is dropped. The set merges files
			// that share a folder.
			3 -> downstream.emit((value as List<RecentlyPlayedEntity>).mapNotNull { File(it.filePath).parent }.toSet())
			4 -> downstream.emit((value as List<ShortsMediaEntity>).filter { it.isLoved }.map { it.path }.toSet())
			5 -> downstream.emit((value as List<ShortsMediaEntity>).filter { it.isBlocked }.map { it.path }.toSet())
			else -> downstream.emit((value as List<TrackNode>).filter { it.isAudio })
		}
	}
}
