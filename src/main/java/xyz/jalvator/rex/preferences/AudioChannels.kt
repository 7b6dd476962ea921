package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preview.R

/**
 * Channel layout the player asks mpv for: [property] is the mpv property set to [value].
 * Reverse stereo swaps the channels through an audio filter rather than a channel layout.
 */
enum class AudioChannels(val titleRes: Int, val property: String, val value: String) {
  AutoSafe(R.string.pref_audio_channels_auto_safe, "audio-channels", "auto-safe"),
  Auto(R.string.pref_audio_channels_auto, "audio-channels", "auto"),
  Mono(R.string.pref_audio_channels_mono, "audio-channels", "mono"),
  Stereo(R.string.pref_audio_channels_stereo, "audio-channels", "stereo"),
  ReverseStereo(R.string.pref_audio_channels_reverse_stereo, "af", "pan=[stereo|c0=c1|c1=c0]"),
}
