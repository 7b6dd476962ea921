/*
 * Runs one selection toolbar action on the shared SelectionManager, chosen by classId. Many ids
 * map to the same call, and any id above 28 falls through to invertSelection.
 */
package xyz.jalvator.rex.ui.browser.playlist

import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

/** Selection toolbar actions; `classId` picks the action. */
@Suppress("UNCHECKED_CAST")
internal class PlaylistSelectionLambda25(
    private val `$manager`: SelectionManager<*>,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() { when (classId) {
        0 -> {`$manager`.invertSelection()}
1 -> `$manager`.selectAll()
2 -> `$manager`.invertSelection()
3 -> `$manager`.clear()
4 -> `$manager`.clear()
5 -> `$manager`.deleteSelected()
6 -> `$manager`.playSelected()
7 -> `$manager`.selectAll()
8 -> `$manager`.invertSelection()
9 -> `$manager`.clear()
10 -> `$manager`.playSelectedInMiniPlayer()
11 -> `$manager`.shareSelected()
12 -> `$manager`.clear()
13 -> `$manager`.selectAll()
14 -> `$manager`.invertSelection()
15 -> `$manager`.clear()
// Only id 16 does its own work. It treats every selected item as a PlaylistVideoItem, plays their
// videos in the mini player in selectedItems order, and then clears the selection. The list cast
// is unchecked, so an item of another type throws inside map. clear runs only if playInMiniPlayer
// returns normally.
16 -> {val playlist = (`$manager`.selectedItems as List<PlaylistVideoItem>).map { it.video }
                MediaUtils.playInMiniPlayer(playlist)
                `$manager`.clear()}
17 -> `$manager`.clear()
18 -> `$manager`.deleteSelected()
19 -> `$manager`.deleteSelected()
20 -> `$manager`.clear()
21 -> `$manager`.clear()
22 -> `$manager`.selectAll()
23 -> `$manager`.clear()
24 -> `$manager`.selectAll()
25 -> `$manager`.invertSelection()
26 -> `$manager`.clear()
27 -> `$manager`.playSelected()
28 -> `$manager`.selectAll()
else ->                 `$manager`.invertSelection()}
    }
}
