package xyz.jalvator.rex.utils.storage

/** What a media scan lists besides ordinary media: folders behind a .nomedia marker, and hidden files. */
data class MediaScanPolicy(
  val includeNoMediaContent: Boolean = false,
  val showHiddenFiles: Boolean = false,
)
