/*
 * Declares the subtitle settings as typed handles on the given PreferenceStore, each with a fixed
 * key and default. The store is a plain constructor parameter, used only while the fields are
 * initialised, and is not kept. Callers read, write or observe each setting through its own
 * handle. The sets for online subtitle search start empty.
 */
package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.preferences.preference.getEnum

/** Subtitle look, position, timing, fonts and the online subtitle search. */
class SubtitlesPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val font = preferenceStore.getString("sub_font", "")
  @JvmField val fontsFolder = preferenceStore.getString("sub_fonts_folder", "")
  @JvmField val fontPickerPath = preferenceStore.getString("sub_font_picker_path", "")
  /**
   * Starts at 55.
   */
  @JvmField val fontSize = preferenceStore.getInt("sub_font_size", 55)
  @JvmField val bold = preferenceStore.getBoolean("sub_bold", false)
  @JvmField val italic = preferenceStore.getBoolean("sub_italic", false)
  /** Colours as packed ARGB ints. */
  @JvmField val textColor = preferenceStore.getInt("sub_text_color", 0xFFFFFFFF.toInt())
  /**
   * The literal 0xFF000000 exceeds Int.MAX_VALUE, so it is a Long. toInt wraps it to -16777216,
   * which is the same 32 bits, opaque black.
   */
  @JvmField val borderColor = preferenceStore.getInt("sub_border_color", 0xFF000000.toInt())
  /**
   * Fits in an Int without toInt. Its alpha is 0, so the default background is fully transparent.
   */
  @JvmField val backgroundColor = preferenceStore.getInt("sub_background_color", 0x00000000)
  /**
   * The border starts at 3 and the shadow offset at 0.
   */
  @JvmField val borderSize = preferenceStore.getInt("sub_border_size", 3)
  @JvmField val shadowOffset = preferenceStore.getInt("sub_shadow_offset", 0)
  /**
   * The default style is OutlineAndShadow, referred to by its full package path.
   */
  @JvmField val borderStyle = preferenceStore.getEnum("sub_border_style", xyz.jalvator.rex.ui.player.controls.components.panels.SubtitlesBorderStyle.OutlineAndShadow)
  @JvmField val forceLtr = preferenceStore.getBoolean("sub_force_ltr", false)
  @JvmField val overrideAssSubs = preferenceStore.getBoolean("sub_override_ass", false)
  @JvmField val scaleByWindow = preferenceStore.getBoolean("sub_scale_by_window", false)
  /**
   * The primary and secondary scales both start at 1.
   */
  @JvmField val subScale = preferenceStore.getFloat("sub_scale", 1f)
  /**
   * The primary position starts at 100 and the secondary at 0.
   */
  @JvmField val subPos = preferenceStore.getInt("sub_pos", 100)
  @JvmField val secondarySubScale = preferenceStore.getFloat("secondary_sub_scale", 1f)
  @JvmField val secondarySubPos = preferenceStore.getInt("secondary_sub_pos", 0)
  /** Milliseconds. */
  @JvmField val defaultSubDelay = preferenceStore.getInt("sub_default_delay", 0)
  /**
   * Starts at 1.
   */
  @JvmField val defaultSubSpeed = preferenceStore.getFloat("sub_default_speed", 1f)

  /** Comma-separated language codes, most wanted first. */
  @JvmField val preferredLanguages = preferenceStore.getString("sub_preferred_languages", "")
  /** Tree URI of a folder searched for subtitles besides the video's own; empty when none. */
  @JvmField val customSubtitleFolder = preferenceStore.getString("sub_custom_folder", "")
  /**
   * Starts on.
   */
  @JvmField val autoloadMatchingSubtitles = preferenceStore.getBoolean("sub_autoload_matching", true)
  @JvmField val disableSubtitlesByDefault = preferenceStore.getBoolean("sub_disable_by_default", false)
  /**
   * Starts at "auto".
   */
  @JvmField val subtitleEncoding = preferenceStore.getString("sub_encoding", "auto")
  @JvmField val pickerPath = preferenceStore.getString("sub_picker_path", "")
  /**
   * Starts off.
   */
  @JvmField val openPickerAtVideoLocation = preferenceStore.getBoolean("sub_open_picker_at_video_location", false)
  /**
   * The same folder as [customSubtitleFolder], under its key: the player loads the subtitles of
   * its folder named after the video, and saves downloads there (a folder per title).
   */
  @JvmField val subtitleSaveFolder = preferenceStore.getString("sub_custom_folder", "")

  // Online subtitle search
  @JvmField val wyzieApiKey = preferenceStore.getString("wyzie_api_key", "")
  /**
   * Each of these sets starts empty.
   */
  @JvmField val wyzieSources = preferenceStore.getStringSet("wyzie_sources", emptySet())
  @JvmField val wyzieFormats = preferenceStore.getStringSet("wyzie_formats", emptySet())
  @JvmField val wyzieEncodings = preferenceStore.getStringSet("wyzie_encodings", emptySet())
  @JvmField val wyzieHearingImpaired = preferenceStore.getBoolean("wyzie_hearing_impaired", false)
  /**
   * Starts empty.
   */
  @JvmField val subdlLanguages = preferenceStore.getStringSet("subdl_languages", emptySet())
}
