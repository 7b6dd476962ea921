/*
 * Declares the audio settings as preferences from the shared store, each created once with its key
 * and default when the class is built. The channel setting reads stored names back through the
 * enum reader chosen by readerId.
 */
package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore

/** Audio track choice, channels, volume and delay. */
class AudioPreferences(
  preferenceStore: PreferenceStore,
) {
  /** Comma-separated language codes, most wanted first. */
  @JvmField val preferredLanguages = preferenceStore.getString("audio_preferred_languages", "")
  @JvmField val audioChannels = preferenceStore.getEnum("audio_channels", AudioChannels.AutoSafe, readerId = 0)
  @JvmField val audioPitchCorrection = preferenceStore.getBoolean("audio_pitch_correction", true)
  @JvmField val volumeNormalization = preferenceStore.getBoolean("audio_volume_normalization", false)
  /** Highest volume boost in percent above 100. */
  @JvmField val volumeBoostCap = preferenceStore.getInt("audio_volume_boost_cap", 30)
  /** Milliseconds. */
  @JvmField val defaultAudioDelay = preferenceStore.getInt("audio_default_delay", 0)
  @JvmField val pickerPath = preferenceStore.getString("audio_picker_path", "")
  /**
   * Uses PlayerPreferences' key, so this field and the player settings read and write one stored
   * value.
   */
  @JvmField val automaticBackgroundPlayback =
    preferenceStore.getBoolean(PlayerPreferences.AUTOMATIC_BACKGROUND_PLAYBACK, false)
}
