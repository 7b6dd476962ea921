package xyz.jalvator.rex.preferences

import android.os.Bundle
import xyz.jalvator.rex.preferences.preference.PreferenceStore

/** Settings for resolving web pages into streams through the stream-resolver add-on. */
class YtdlPreferences(
  preferenceStore: PreferenceStore,
) {
  /** "auto", a height such as "1080", or "audio_only". */
  @JvmField val qualityPreference = preferenceStore.getString("ytdl_quality", "auto")
  @JvmField val customFormat = preferenceStore.getString("ytdl_custom_format", "")
  @JvmField val customUserAgent = preferenceStore.getString("ytdl_custom_user_agent", "")
  @JvmField val proxy = preferenceStore.getString("ytdl_proxy", "")
  @JvmField val geoBypass = preferenceStore.getBoolean("ytdl_geo_bypass", false)
  @JvmField val preferNightly = preferenceStore.getBoolean("ytdl_prefer_nightly", false)
  @JvmField val autoDetectWebPages = preferenceStore.getBoolean("ytdl_auto_detect_web_pages", true)
  /** Extra domains, comma-separated, whose links are resolved too. */
  @JvmField val customDomains = preferenceStore.getString("ytdl_custom_domains", "")

  /** The options the add-on's resolveStream call takes, from the current settings. */
  fun buildExtractionOptions(): Bundle =
    Bundle().apply {
      putString("quality", qualityPreference.get())
      putString("format", customFormat.get())
      putString("user_agent", customUserAgent.get())
      putString("proxy", proxy.get())
      putBoolean("geo_bypass", geoBypass.get())
    }
}
