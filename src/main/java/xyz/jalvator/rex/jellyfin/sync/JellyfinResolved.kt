/*
 * Holds the Jellyfin item id plus the optional media source and play session ids.
 */
package xyz.jalvator.rex.jellyfin.sync

data class JellyfinResolved(
  val itemId: String,
  /** MediaSourceId, or null if absent. */
  val mediaSourceId: String?,
  /** PlaySessionId, or null if absent. */
  val playSessionId: String?,
)
