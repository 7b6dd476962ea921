/*
 * Replays upstream through PlayerViewModelMapCollector: classId 0 keeps subtitle tracks, and any
 * other id maps to 6, keeping audio tracks.
 */
package app.lanrito.mpvex.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerViewModelMapFlow(
	private val upstream: ObserveTracksMapFlow,
	private val classId: Int,
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) = when (classId) {
		0 -> upstream.collect(PlayerViewModelMapCollector(collector, 0))
		else -> upstream.collect(PlayerViewModelMapCollector(collector, 6))
	}
}
