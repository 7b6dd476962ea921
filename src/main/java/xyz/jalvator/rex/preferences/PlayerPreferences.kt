/*
 * Declares the player's settings as typed preference handles on one PreferenceStore, each bound at
 * construction to a fixed key and default. Callers read, write or observe a setting through its
 * handle, and the class keeps no values of its own. Nearly all entries are fields built once. The
 * exception is longPressSpeedForVideo, which builds a key from the media id on every call. The
 * automatic-background-playback key comes from a companion constant rather than a literal.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.json.Json
import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.preferences.preference.getEnum
import xyz.jalvator.rex.ui.preferences.CustomButtonSlots
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode

/** Player behaviour, controls, gestures and the default video transform. */
class PlayerPreferences(
  private val preferenceStore: PreferenceStore,
) {
  // Playback
  @JvmField val orientation = preferenceStore.getEnum("player_orientation", PlayerOrientation.Video)
  /**
   * defaultVideoAspect and videoAspect are separate keys that both start at Fit. Writing one
   * leaves the other unchanged.
   */
  @JvmField val defaultVideoAspect = preferenceStore.getEnum("default_video_aspect", VideoAspect.Fit)
  @JvmField val videoAspect = preferenceStore.getEnum("video_aspect", VideoAspect.Fit)
  @JvmField val rememberVideoAspect = preferenceStore.getBoolean("remember_video_aspect", false)
  @JvmField val defaultCustomAspectRatio =
    preferenceStore.getObject("default_custom_aspect_ratio", -1.0, { it.toString() }, { it.toDouble() })
  /**
   * Starts at Always, so a new install resumes without asking.
   */
  @JvmField val resumePlaybackMode = preferenceStore.getEnum("resume_playback_mode", ResumePlaybackMode.Always)
  @JvmField val autoResumeOnAsk = preferenceStore.getBoolean("auto_resume_on_ask", false)
  @JvmField val savePositionOnQuit = preferenceStore.getBoolean("save_position_on_quit", true)
  @JvmField val closeAfterReachingEndOfVideo = preferenceStore.getBoolean("close_after_reaching_end_of_video", false)
  @JvmField val autoplayOnOpen = preferenceStore.getBoolean("autoplay_on_open", true)
  @JvmField val playlistMode = preferenceStore.getBoolean("playlist_mode", true)
  @JvmField val rememberBrightness = preferenceStore.getBoolean("remember_brightness", false)
  /** The brightness kept for the next video while [rememberBrightness] is on; -1 follows the system. */
  @JvmField val defaultBrightness = preferenceStore.getFloat("default_brightness", -1f)
  /**
   * Starts off.
   */
  @JvmField val keepScreenOnWhenPaused = preferenceStore.getBoolean("keep_screen_on_when_paused", false)
  /**
   * Starts at normal speed, 1x.
   */
  @JvmField val defaultSpeed = preferenceStore.getFloat("default_speed", 1f)
  /**
   * Kept as a string set, which holds no order. Each entry has two decimals, such as "1.50". The
   * eleven defaults run from "0.25" to "4.00".
   */
  @JvmField val speedPresets =
    preferenceStore.getStringSet(
      "speed_presets",
      setOf("0.25", "0.50", "0.75", "1.00", "1.25", "1.50", "1.75", "2.00", "2.50", "3.00", "4.00"),
    )
  /**
   * Defaults to three of the presets above: 1.00, 1.50 and 2.00.
   */
  @JvmField val speedCyclePresets = preferenceStore.getStringSet("speed_cycle_presets", setOf("1.00", "1.50", "2.00"))
  /**
   * Starts at 2x.
   */
  @JvmField val holdForMultipleSpeed = preferenceStore.getFloat("hold_for_multiple_speed", 2f)
  @JvmField val rememberLongPressSpeed = preferenceStore.getBoolean("remember_long_press_speed", false)
  /**
   * Defaults to LongPressSpeedMemoryMode.Never.
   */
  @JvmField val longPressSpeedMemoryMode = preferenceStore.getEnum("long_press_speed_memory_mode", LongPressSpeedMemoryMode.Never)
  /** The long-press speed kept for one video (by its media id), [default] until one is kept. */
  fun longPressSpeedForVideo(mediaId: String, default: Float) = preferenceStore.getFloat("long_press_speed_$mediaId", default)
  @JvmField val customSkipDuration = preferenceStore.getInt("custom_skip_duration", 85)
  /** The eight custom-button slots (L1-L4, R1-R4), kept as JSON. */
  @JvmField val customButtons =
    preferenceStore.getObject("custom_buttons", CustomButtonSlots(), { Json.encodeToString(it) }, { Json.decodeFromString<CustomButtonSlots>(it) })

  // Picture in picture and background playback
  @JvmField val autoPiPOnNavigation = preferenceStore.getBoolean("auto_pip_on_navigation", false)
  @JvmField val pipOnHome = preferenceStore.getBoolean("pip_on_home", false)
  @JvmField val backgroundPlayback = preferenceStore.getBoolean("background_playback", false)
  /**
   * Keyed through AUTOMATIC_BACKGROUND_PLAYBACK rather than a literal, so the string sits in one
   * place for both classes that read it.
   */
  @JvmField val automaticBackgroundPlayback = preferenceStore.getBoolean(AUTOMATIC_BACKGROUND_PLAYBACK, false)
  @JvmField val playInMiniPlayerDirectly = preferenceStore.getBoolean("play_in_mini_player_directly", false)
  @JvmField val shouldStartMiniPlayer = preferenceStore.getBoolean("should_start_mini_player", false)

  // Controls
  @JvmField val bottomControlsBelowSeekbar = preferenceStore.getBoolean("bottom_controls_below_seekbar", false)
  /**
   * Starts in the middle of the screen.
   */
  @JvmField val playbackControlsPosition =
    preferenceStore.getEnum("playback_controls_position", PlaybackControlsPosition.Middle)
  @JvmField val swapVolumeAndBrightness = preferenceStore.getBoolean("swap_volume_and_brightness", false)
  @JvmField val showControlsOnPlay = preferenceStore.getBoolean("show_controls_on_play", true)
  @JvmField val playerTimeToDisappear = preferenceStore.getInt("player_time_to_disappear", 4000)
  /**
   * Starts at 0.5.
   */
  @JvmField val playerGradientOpacity = preferenceStore.getFloat("player_gradient_opacity", 0.5f)
  @JvmField val hideOsdText = preferenceStore.getBoolean("hide_osd_text", false)
  @JvmField val disableMediaButtons = preferenceStore.getBoolean("disable_media_buttons", false)
  @JvmField val showSystemStatusBar = preferenceStore.getBoolean("show_system_status_bar", false)
  @JvmField val showSystemNavigationBar = preferenceStore.getBoolean("show_system_navigation_bar", false)
  @JvmField val shouldPlayerRenderNextToSystemUi = preferenceStore.getBoolean("should_player_render_next_to_system_ui", false)
  @JvmField val shouldShowRemainTimeInsteadOfDuration =
    preferenceStore.getBoolean("should_show_remain_time_instead_of_duration", false)
  @JvmField val showLoadingCircle = preferenceStore.getBoolean("show_loading_circle", true)
  @JvmField val displayVolumeAsPercentage = preferenceStore.getBoolean("display_volume_as_percentage", false)
  @JvmField val reduceMotion = preferenceStore.getBoolean("reduce_motion", false)
  @JvmField val allowGesturesInPanels = preferenceStore.getBoolean("allow_gestures_in_panels", false)
  /**
   * Width and height fractions are separate keys, both starting at 0.5.
   */
  @JvmField val playerSheetWidthFraction = preferenceStore.getFloat("player_sheet_width_fraction", 0.5f)
  @JvmField val playerSheetHeightFraction = preferenceStore.getFloat("player_sheet_height_fraction", 0.5f)

  // Seek bar and seeking
  @JvmField val showSeekBarWhenSeeking = preferenceStore.getBoolean("show_seek_bar_when_seeking", true)
  @JvmField val showSeekTimeWhileSeeking = preferenceStore.getBoolean("show_seek_time_while_seeking", true)
  @JvmField val showSeekbarChapters = preferenceStore.getBoolean("show_seekbar_chapters", true)
  @JvmField val showSeekbarReadAhead = preferenceStore.getBoolean("show_seekbar_read_ahead", false)
  @JvmField val whiteSeekBar = preferenceStore.getBoolean("white_seek_bar", false)
  /**
   * Starts off.
   */
  @JvmField val usePreciseSeeking = preferenceStore.getBoolean("use_precise_seeking", false)
  @JvmField val showDoubleTapOvals = preferenceStore.getBoolean("show_double_tap_ovals", true)
  @JvmField val showCircularDoubleTapSeek = preferenceStore.getBoolean("show_circular_double_tap_seek", false)
  @JvmField val tapToSeekEnabled = preferenceStore.getBoolean("tap_to_seek_enabled", false)
  @JvmField val tapToSeekOvalsEnabled = preferenceStore.getBoolean("tap_to_seek_ovals_enabled", false)

  // Gestures
  @JvmField val brightnessGesture = preferenceStore.getBoolean("brightness_gesture", true)
  @JvmField val volumeGesture = preferenceStore.getBoolean("volume_gesture", true)
  @JvmField val pinchToZoomGesture = preferenceStore.getBoolean("pinch_to_zoom_gesture", true)
  @JvmField val panAndZoomEnabled = preferenceStore.getBoolean("pan_and_zoom_enabled", false)
  @JvmField val horizontalSwipeToSeek = preferenceStore.getBoolean("horizontal_swipe_to_seek", true)
  /**
   * Starts at 0.05.
   */
  @JvmField val horizontalSwipeSensitivity = preferenceStore.getFloat("horizontal_swipe_sensitivity", 0.05f)
  @JvmField val swipeToSubtitleSeek = preferenceStore.getBoolean("swipe_to_subtitle_seek", false)
  @JvmField val moveSubtitleByDragging = preferenceStore.getBoolean("move_subtitle_by_dragging", false)
  @JvmField val pinchToResizeSubtitle = preferenceStore.getBoolean("pinch_to_resize_subtitle", false)
  @JvmField val showDynamicSpeedOverlay = preferenceStore.getBoolean("show_dynamic_speed_overlay", true)
  @JvmField val showSpeedIndicatorOverlay = preferenceStore.getBoolean("show_speed_indicator_overlay", true)
  @JvmField val showZoomIndicator = preferenceStore.getBoolean("show_zoom_indicator", true)

  // Default video transform
  @JvmField val defaultVideoZoom = preferenceStore.getFloat("default_video_zoom", 0f)
  @JvmField val advancedZoomEnabled = preferenceStore.getBoolean("advanced_zoom_enabled", false)
  /**
   * X and Y scale and pan are each their own key, so one axis can be changed without the other.
   */
  @JvmField val defaultVideoScaleX = preferenceStore.getFloat("default_video_scale_x", 1f)
  @JvmField val defaultVideoScaleY = preferenceStore.getFloat("default_video_scale_y", 1f)
  @JvmField val defaultVideoPanX = preferenceStore.getFloat("default_video_pan_x", 0f)
  @JvmField val defaultVideoPanY = preferenceStore.getFloat("default_video_pan_y", 0f)

  /**
   * internal so code in the same module, such as AudioPreferences, can read the key constant.
   */
  internal companion object {
    /** Shared with [AudioPreferences.automaticBackgroundPlayback]: one setting, two stores. */
    const val AUTOMATIC_BACKGROUND_PLAYBACK = "automatic_background_playback"
  }
}
