package xyz.jalvator.rex.utils.media

import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.utils.sort.SortUtils

/** Playing the files of a network folder as a list. */
object FolderPlaylistOps {
  /** A file of a network share served as a local stream: its URL, the stream's id, and where it comes from. */
  data class SmbStream(
    val url: String,
    val streamId: String,
    val connectionId: Long,
    val filePath: String,
  )

  /** Network files in natural name order, so "ep 2" comes before "ep 10". */
  fun networkFileComparator(): Comparator<NetworkFile> =
    Comparator { a, b -> SortUtils.NaturalOrderComparator.DEFAULT.compare(a.name, b.name) }
}
