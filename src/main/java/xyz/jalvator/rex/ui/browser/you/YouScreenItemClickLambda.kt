/*
 * Calls the captured callback with a recently played entry when invoked with no arguments; classId
 * decides what is passed.
 */
package xyz.jalvator.rex.ui.browser.you

import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedItem

class YouScreenItemClickLambda(
    val callback: (Any?) -> Any?,
    val clickedItem: RecentlyPlayedItem,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val item = clickedItem
        val lambda = callback
        when (classId) {
            0 -> {
                // Branch 0 requires a VideoItem and passes its video rather than the item itself;
                // any other item type throws ClassCastException here.
                lambda.invoke((item as RecentlyPlayedItem.VideoItem).video)
                return Unit
            }
            1 -> {
                // Branches 1, 2 and any other classId pass the item unchanged.
                lambda.invoke(item)
                return Unit
            }
            2 -> {
                lambda.invoke(item)
                return Unit
            }
            else -> {
                lambda.invoke(item)
                return Unit
            }
        }
    }
}
