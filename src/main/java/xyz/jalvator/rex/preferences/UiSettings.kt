package xyz.jalvator.rex.preferences

/** What the video and folder lists show, read together from the appearance and browser stores. */
data class UiSettings(
  val showVideoThumbnails: Boolean,
  val unlimitedNameLines: Boolean,
  val showUnplayedOldVideoLabel: Boolean,
  val showTotalDurationChip: Boolean,
  val showDateChip: Boolean,
  val showSizeChip: Boolean,
  val showResolutionChip: Boolean,
  val showFramerateInResolution: Boolean,
  val showProgressBar: Boolean,
  /** Days a video counts as new while unplayed. */
  val unplayedOldVideoDays: Int,
  val showNetworkThumbnails: Boolean,
  val showFileExtension: Boolean = false,
)
