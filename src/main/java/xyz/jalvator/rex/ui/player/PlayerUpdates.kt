package xyz.jalvator.rex.ui.player

/** A short message the player shows over the video; [None] shows nothing. */
sealed class PlayerUpdates {
  data object None : PlayerUpdates()

  data object MultipleSpeed : PlayerUpdates()

  data object VideoZoom : PlayerUpdates()

  data object AspectRatio : PlayerUpdates()

  data class ShowText(val value: String) : PlayerUpdates()

  data class DynamicSpeedControl(val speed: Float, val isLocked: Boolean) : PlayerUpdates()

  data class SpeedLockHint(val isLocked: Boolean) : PlayerUpdates()

  /** Playback went on from [position] seconds. */
  data class ResumedFrom(val position: Int) : PlayerUpdates()

  /** Asks whether to go on from [position] seconds. */
  data class PromptResume(val position: Int) : PlayerUpdates()

  data class FrameInfo(val currentFrame: Int, val totalFrames: Int) : PlayerUpdates()

  data class HorizontalSeek(val currentTime: String, val seekDelta: String) : PlayerUpdates()
}
