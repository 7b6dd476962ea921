/*
 * Joins both lists and drops duplicates, keeping the order in which items first appear.
 */
package xyz.jalvator.rex.ui.player

internal fun mergeTrackLists(trackList: List<String>, externalTrackList: List<String>): List<String> =
  (trackList + externalTrackList).toMutableSet().toList()
