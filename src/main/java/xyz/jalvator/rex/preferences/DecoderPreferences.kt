package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.preferences.preference.getEnum
import xyz.jalvator.rex.ui.player.Debanding

/** Decoding, rendering, shader and picture-filter settings for mpv. */
class DecoderPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val tryHWDecoding = preferenceStore.getBoolean("try_hw_decoding", true)
  @JvmField val gpuNext = preferenceStore.getBoolean("gpu_next", false)
  @JvmField val useVulkan = preferenceStore.getBoolean("use_vulkan", false)
  @JvmField val useYUV420P = preferenceStore.getBoolean("use_yuv420p", true)
  /** The mpv profile's value, as [xyz.jalvator.rex.ui.player.MPVProfile] holds it. */
  @JvmField val profile = preferenceStore.getString("mpv_profile", "fast")

  @JvmField val debanding = preferenceStore.getEnum("debanding", Debanding.None)

  /** mpv's deband filter settings, with mpv's own defaults. */
  @JvmField val debandIterations = preferenceStore.getInt("deband_iterations", 1)
  @JvmField val debandThreshold = preferenceStore.getInt("deband_threshold", 48)
  @JvmField val debandRange = preferenceStore.getInt("deband_range", 16)
  @JvmField val debandGrain = preferenceStore.getInt("deband_grain", 32)

  @JvmField val enableAnime4K = preferenceStore.getBoolean("enable_anime4k", false)
  /** Stored constant names of the Anime4K mode and quality; "OFF" is no shader. */
  @JvmField val anime4kMode = preferenceStore.getString("anime4k_mode", "OFF")
  @JvmField val anime4kQuality = preferenceStore.getString("anime4k_quality", "")

  @JvmField val enableHdrToys = preferenceStore.getBoolean("enable_hdr_toys", false)
  /** Stored constant names of the HDR tone and gamut mappings. */
  @JvmField val hdrToysToneMapping = preferenceStore.getString("hdr_toys_tone_mapping", "ASTRA")
  @JvmField val hdrToysGamutMapping = preferenceStore.getString("hdr_toys_gamut_mapping", "BOTTOSSON")

  @JvmField val brightnessFilter = preferenceStore.getInt("filter_brightness", 0)
  @JvmField val saturationFilter = preferenceStore.getInt("filter_saturation", 0)
  @JvmField val contrastFilter = preferenceStore.getInt("filter_contrast", 0)
  @JvmField val gammaFilter = preferenceStore.getInt("filter_gamma", 0)
  @JvmField val hueFilter = preferenceStore.getInt("filter_hue", 0)
  @JvmField val sharpnessFilter = preferenceStore.getInt("filter_sharpness", 0)
}
