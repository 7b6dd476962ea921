package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preview.R

/** Screen orientation the player asks for; [Video] follows the video's own shape. */
enum class PlayerOrientation(val titleRes: Int) {
  Free(R.string.video_orientation_free),
  Video(R.string.video_orientation_video),
  Portrait(R.string.video_orientation_portrait),
  ReversePortrait(R.string.video_orientation_reverse_portrait),
  SensorPortrait(R.string.video_orientation_sensor_portrait),
  Landscape(R.string.video_orientation_landscape),
  ReverseLandscape(R.string.video_orientation_reverse_landscape),
  SensorLandscape(R.string.video_orientation_sensor_landscape),
}

/** How the video fills the screen. */
enum class VideoAspect {
  Crop,
  Fit,
  Stretch,
}

/** Whether a video restarts at its saved position. */
enum class ResumePlaybackMode(val titleRes: Int) {
  Always(R.string.pref_player_resume_playback_always),
  Ask(R.string.pref_player_resume_playback_ask),
  Never(R.string.pref_player_resume_playback_never),
}

/** Where the play/pause row sits on the player screen. */
enum class PlaybackControlsPosition(val titleRes: Int) {
  Top(R.string.pref_player_controls_top),
  Middle(R.string.pref_player_controls_middle),
  Bottom(R.string.pref_player_controls_bottom),
}
