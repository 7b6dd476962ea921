package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.ui.theme.DarkMode

/** Theme, list look, player-control look and the player button layout. */
class AppearancePreferences(
  preferenceStore: PreferenceStore,
) {
  // Theme
  @JvmField val darkMode = preferenceStore.getEnum("dark_mode", DarkMode.System, readerId = 14)
  @JvmField val appTheme = preferenceStore.getObject("app_theme", xyz.jalvator.rex.ui.theme.AppTheme.Default, { it.name }, { runCatching { xyz.jalvator.rex.ui.theme.AppTheme.valueOf(it) }.getOrDefault(xyz.jalvator.rex.ui.theme.AppTheme.Default) })
  @JvmField val amoledMode = preferenceStore.getBoolean("amoled_mode", false)
  @JvmField val useSystemFont = preferenceStore.getBoolean("use_system_font", false)
  @JvmField val navigationMotionStyle =
    preferenceStore.getEnum("navigation_motion_style", MotionStyle.ExpressiveParallax, readerId = 15)
  @JvmField val enableBounceAnimation = preferenceStore.getBoolean("enable_bounce_animation", true)
  /** "SQUIRCLE" or "CIRCLE". */
  @JvmField val settingsBadgeShape = preferenceStore.getString("settings_badge_shape", "SQUIRCLE")

  // Lists
  @JvmField val unlimitedNameLines = preferenceStore.getBoolean("unlimited_name_lines", false)
  @JvmField val compactListHeaders = preferenceStore.getBoolean("compact_list_headers", false)
  @JvmField val hidePlayFabShowInHeader = preferenceStore.getBoolean("hide_play_fab_show_in_header", false)
  @JvmField val showUnplayedOldVideoLabel = preferenceStore.getBoolean("show_unplayed_old_video_label", true)
  /** Days a video counts as new while unplayed. */
  @JvmField val unplayedOldVideoDays = preferenceStore.getInt("unplayed_old_video_days", 7)
  @JvmField val showNetworkThumbnails = preferenceStore.getBoolean("show_network_thumbnails", false)

  // Player look
  @JvmField val seekbarStyle = preferenceStore.getEnum("seekbar_style", SeekbarStyle.Standard, readerId = 16)
  @JvmField val playerAlwaysDarkMode = preferenceStore.getBoolean("player_always_dark_mode", true)
  @JvmField val matchPlayerControlsToTheme = preferenceStore.getBoolean("match_player_controls_to_theme", false)
  @JvmField val hidePlayerButtonsBackground = preferenceStore.getBoolean("hide_player_buttons_background", false)
  @JvmField val enableGlassPlayerControls = preferenceStore.getBoolean("enable_glass_player_controls", false)
  @JvmField val enableGlassSeekbar = preferenceStore.getBoolean("enable_glass_seekbar", false)
  /** The seek bar's glass background reads the switch that Player controls → glass seek bar writes. */
  @JvmField val enableGlassSeekbarBackground = enableGlassSeekbar
  @JvmField val showNextPreviousButtons = preferenceStore.getBoolean("show_next_previous_buttons", true)

  // Player buttons: comma-separated PlayerButton names for each region
  @JvmField val topLeftControls = preferenceStore.getString("top_left_controls", "BACK_ARROW,VIDEO_TITLE")
  @JvmField val topRightControls =
    preferenceStore.getString("top_right_controls", "DECODER,AUDIO_TRACK,SUBTITLES,MORE_OPTIONS")
  @JvmField val bottomLeftControls =
    preferenceStore.getString("bottom_left_controls", "LOCK_CONTROLS,PLAYBACK_SPEED,CURRENT_CHAPTER")
  @JvmField val bottomRightControls =
    preferenceStore.getString("bottom_right_controls", "SCREEN_ROTATION,ASPECT_RATIO,PICTURE_IN_PICTURE")
  @JvmField val portraitBottomControls =
    preferenceStore.getString(
      "portrait_bottom_controls",
      "LOCK_CONTROLS,PLAYBACK_SPEED,AUDIO_TRACK,SUBTITLES,SCREEN_ROTATION,MORE_OPTIONS",
    )
  @JvmField val moreSheetControls =
    preferenceStore.getString("more_sheet_controls", "SLEEP_TIMER,AB_LOOP,BACKGROUND_PLAYBACK,FRAME_NAVIGATION")
  @JvmField val moreSheetControlsHidden = preferenceStore.getString("more_sheet_controls_hidden", "")
  /** The region layout as JSON; empty until a layout is first saved. */
  @JvmField val playerLayoutJson = preferenceStore.getString("player_layout", "")

  // Profile and first run
  @JvmField val onboardingCompleted = preferenceStore.getBoolean("onboarding_completed", false)
  @JvmField val customProfileName = preferenceStore.getString("custom_profile_name", "")
  @JvmField val customProfileImagePath = preferenceStore.getString("custom_profile_image_path", "")
  @JvmField val communityPromptDismissedPermanently =
    preferenceStore.getBoolean("community_prompt_dismissed_permanently", false)
  @JvmField val communityAlreadyJoinedTimestamp = preferenceStore.getLong("community_already_joined_timestamp", 0L)

  /** The regions whose buttons are also kept as comma-separated lists. */
  private val regionLists =
    linkedMapOf(
      LayoutRegion.TOP_LEFT to topLeftControls,
      LayoutRegion.TOP_RIGHT to topRightControls,
      LayoutRegion.BOTTOM_LEFT to bottomLeftControls,
      LayoutRegion.BOTTOM_RIGHT to bottomRightControls,
      LayoutRegion.PORTRAIT_BOTTOM to portraitBottomControls,
    )

  /**
   * The saved layout, or, before one is saved (or when it can't be read), one built from the
   * comma-separated lists: a landscape button goes to the first landscape region that lists it.
   */
  fun playerLayout(): PlayerLayout {
    val json = playerLayoutJson.get()
    if (json.isNotBlank()) {
      runCatching { PlayerLayoutJson.json.decodeFromString(PlayerLayout.serializer(), json) }
        .onSuccess { return it }
    }
    val landscapeSeen = LinkedHashSet<PlayerButton>()
    val portraitSeen = LinkedHashSet<PlayerButton>()
    var layout = PlayerLayout()
    for ((region, list) in regionLists) {
      val regionLayout = PlayerLayoutOps.migrateFromCsvLandscape(list.get(), if (region.isPortrait) portraitSeen else landscapeSeen)
      if (!regionLayout.isEmpty) layout = layout.with(region, regionLayout)
    }
    return layout
  }

  /** Saves [layout] and rewrites each region's comma-separated list to match it. */
  fun persistLayout(layout: PlayerLayout) {
    playerLayoutJson.set(PlayerLayoutJson.json.encodeToString(PlayerLayout.serializer(), layout))
    for ((region, list) in regionLists) {
      list.set(PlayerLayoutOps.regionCsv(layout, region))
    }
  }

  /** The current layout as share text, which [PlayerLayoutShareJson.decode] reads back. */
  fun exportPlayerLayoutShare(): String =
    PlayerLayoutShareJson.json.encodeToString(PlayerLayoutShare.serializer(), PlayerLayoutShare(layout = playerLayout()))

  companion object {
    /**
     * The buttons named in [csv], in order, skipping blanks, unknown names and buttons already in
     * [used]; each button taken is added to [used].
     */
    fun parseButtons(csv: String, used: MutableSet<PlayerButton>): List<PlayerButton> =
      csv
        .split(',')
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .mapNotNull { name -> PlayerButton.entries.firstOrNull { it.name == name } }
        .filter { used.add(it) }
  }
}
