/*
 * Runs one of three no-argument actions on the player's view model, chosen by classId. The actions
 * are flipping the expanded flag of the online subtitle section, cycling screen rotation, and
 * resetting the online subtitle search. Any other id does nothing.
 */
package xyz.jalvator.rex.ui.player.controls

import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerSheetsLambda6(
    private val model: PlayerViewModel,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                val manager = model._subtitleManager
                // The flag is read and then written back negated, so each call flips it.
                val current = manager._isOnlineSectionExpanded.value
                manager._isOnlineSectionExpanded.value = !current
            }
            1 -> {
                model.cycleScreenRotations()
            }
            2 -> {
                // Cancel pending lookups and clear the online subtitle search state
                val manager = model._subtitleManager
                // Each job is cancelled only if one exists, and cancellation happens before the
                // state it feeds is emptied.
                val tvJob = manager.tvDetailsJob
                if (tvJob != null) {
                    tvJob.cancel(null)
                }
                val epsJob = manager.episodesJob
                if (epsJob != null) {
                    epsJob.cancel(null)
                }
                manager._selectedTvShow.value = null
                manager._selectedSeason.value = null
                manager._selectedEpisode.value = null
                manager._seasonEpisodes.value = emptyList()
                manager._mediaSearchResults.value = emptyList()
                manager._wyzieSearchResults.value = emptyList()
                manager._hasSearched.value = false
                manager._searchError.value = null as String?
            }
        }
    }
}
