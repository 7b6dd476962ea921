package xyz.jalvator.rex.domain.pinned

/** Which browser view a pin belongs to: the folder tree, the album list or the media list. */
enum class PinScope {
  TREE,
  ALBUM,
  MEDIA,
}

/** Items whose key is in [pinnedKeys] first, in pin order, then the rest in their given order. */
fun <T> List<T>.sortPinnedFirst(pinnedKeys: List<String>, key: (T) -> String): List<T> {
  if (pinnedKeys.isEmpty()) return this
  val rank = pinnedKeys.withIndex().associate { (index, pinned) -> pinned to index }
  val (pinned, rest) = partition { key(it) in rank }
  return pinned.sortedBy { rank.getValue(key(it)) } + rest
}
