package xyz.jalvator.rex.preferences

/** Direction of a sorted list. */
enum class SortOrder {
  Ascending,
  Descending,
  ;

  @get:JvmName("isAscendingValue")
  val isAscending: Boolean get() = this == Ascending

  fun isAscending(): Boolean = this == Ascending
}

/** What the folder and file lists sort by; [displayName] is the label the sort dialog matches. */
enum class FolderSortType(val displayName: String) {
  Title("Title"),
  PlayCount("Play count"),
  Date("Date"),
  Size("Size"),
  PlayList("Playlist"),
}

/** What the video lists sort by. */
enum class VideoSortType {
  Title,
  Duration,
  Date,
  Size,
}

/** Video and folder lists shown as rows or as a grid. */
enum class MediaLayoutMode {
  LIST,
  GRID,
}

/** How the folders tab presents the library. */
enum class FolderViewMode {
  AlbumView,
  FileManager,
  MediaLibrary,
}
