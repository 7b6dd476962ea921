package xyz.jalvator.rex.utils.history

/** The choices of the "Mark as" sheet for the selected videos. */
enum class MarkAsState {
  /** Shown as new again: the saved position is replaced by the never-played marker. */
  New,

  /** Put on top of the play history. */
  LastPlayed,

  /** Saved as watched to the end. */
  Finished,

  /** The saved playback state is dropped. */
  None,
}
