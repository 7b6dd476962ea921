/*
 * Every setting the settings search can find: its title, words it is also found by, the screen
 * that holds it and the position of its group in that screen's list. search() ranks them against
 * a query.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import xyz.jalvator.rex.preview.R

/** A setting found by a query, with its best weighted score and its title's length. */
data class ScoredPreference(
  val preference: SearchablePreference,
  val score: Int,
  val titleLength: Int,
)

/**
 * Holds the fixed catalogue of searchable settings and ranks it per query; nothing here is changed
 * after the list is built.
 */
object SearchablePreferences {
  /**
   * Built once, on first access; it keeps string resource ids rather than text, so titles are read
   * through the Context of each search and follow the current language.
   */
  val allPreferences: List<SearchablePreference> by lazy {
    // targetIndex has a default but comes before the vararg, so any call that passes keywords must
    // also pass the index positionally; every entry below does.
    fun entry(titleRes: Int, category: String, screen: xyz.jalvator.rex.presentation.Screen, targetIndex: Int = 0, vararg keywords: String) =
      SearchablePreference(titleRes = titleRes, keywords = keywords.toList(), category = category, screen = screen, targetIndex = targetIndex)
    // This order decides ties: the sort in search() is stable, so settings with an equal score and
    // an equal title length come back in the order listed here.
    listOf(
      // Subtitles
      entry(R.string.pref_subtitles_autoload_title, "Subtitles", SubtitlesPreferencesScreen, 0, "subs", "captions", "external"),
      entry(R.string.pref_subtitles_force_ltr_title, "Subtitles", SubtitlesPreferencesScreen, 0, "subs", "direction", "rtl"),
      entry(R.string.pref_subtitles_open_at_video_location_title, "Subtitles", SubtitlesPreferencesScreen, 0, "subs", "picker", "folder"),
      entry(R.string.pref_subtitles_custom_picker_folder_title, "Subtitles", SubtitlesPreferencesScreen, 0, "subs", "picker", "folder"),
      entry(R.string.pref_subtitles_search_online, "Subtitles", SubtitlesPreferencesScreen, 1, "subs", "download", "online"),
      entry(R.string.pref_subtitles_wyzie_api_key_title, "Subtitles", SubtitlesPreferencesScreen, 2, "subs", "api", "key"),
      // Gestures
      entry(R.string.pref_gesture_double_tap_title, "Gestures", GesturePreferencesScreen, 0, "tap", "seek"),
      entry(R.string.pref_player_gestures_pinch_to_resize_subtitle_title, "Gestures", GesturePreferencesScreen, 0, "zoom", "subs"),
      entry(R.string.pref_player_gestures_swipe_to_subtitle_seek_title, "Gestures", GesturePreferencesScreen, 0, "swipe", "subs"),
      entry(R.string.pref_player_gestures_move_subtitle_by_dragging_title, "Gestures", GesturePreferencesScreen, 0, "drag", "subs"),
      // Decoder
      entry(R.string.pref_decoder_try_hw_dec_title, "Decoder", DecoderPreferencesScreen, 0, "hardware", "hwdec"),
      entry(R.string.pref_decoder_gpu_next_title, "Decoder", DecoderPreferencesScreen, 0, "renderer", "gpu"),
      entry(R.string.pref_decoder_profile_title, "Decoder", DecoderPreferencesScreen, 0, "quality", "profile"),
      entry(R.string.pref_decoder_debanding_title, "Decoder", DecoderPreferencesScreen, 0, "banding"),
      // Player
      entry(R.string.pref_autoplay_on_open_title, "Player", PlayerPreferencesScreen, 0, "play", "start"),
      entry(R.string.pref_player_keep_screen_on_when_paused_title, "Player", PlayerPreferencesScreen, 0, "screen", "awake"),
      entry(R.string.pref_player_resume_playback_title, "Player", PlayerPreferencesScreen, 0, "resume", "position"),
      entry(R.string.pref_player_custom_skip_duration_title, "Player", PlayerPreferencesScreen, 0, "skip", "seconds"),
      // Appearance
      entry(R.string.pref_appearance_amoled_mode_title, "Appearance", AppearancePreferencesScreen, 0, "black", "dark", "theme"),
      entry(R.string.pref_appearance_use_system_font_title, "Appearance", AppearancePreferencesScreen, 0, "font", "typeface"),
      entry(R.string.pref_appearance_seekbar_style_title, "Appearance", AppearancePreferencesScreen, 0, "seekbar", "wave"),
      // Media library
      entry(R.string.pref_include_no_media_content_title, "Media library", MediaLibraryPreferencesScreen, 1, "nomedia", "hidden"),
      entry(R.string.pref_show_hidden_files_title, "Media library", MediaLibraryPreferencesScreen, 1, "dot", "hidden"),
      entry(R.string.pref_show_audio_files_title, "Media library", MediaLibraryPreferencesScreen, 1, "music", "audio"),
      entry(R.string.pref_library_scan_roots_title, "Media library", MediaLibraryPreferencesScreen, 5, "folders", "scan"),
      entry(R.string.pref_excluded_folders, "Media library", FoldersPreferencesScreen, 0, "exclude", "hide", "blacklist"),
      // Advanced
      entry(R.string.pref_advanced_mpv_conf_storage_location, "Advanced", AdvancedPreferencesScreen, 0, "config", "folder"),
      entry(R.string.pref_advanced_mpv_conf, "Advanced", AdvancedPreferencesScreen, 0, "config", "mpv.conf"),
      entry(R.string.pref_advanced_input_conf, "Advanced", AdvancedPreferencesScreen, 0, "keys", "input.conf"),
      entry(R.string.pref_enable_lua_scripts_title, "Advanced", AdvancedPreferencesScreen, 1, "lua", "scripts"),
      entry(R.string.pref_manage_lua_scripts_title, "Advanced", AdvancedPreferencesScreen, 1, "lua", "scripts"),
      entry(R.string.pref_custom_lua_title, "Advanced", AdvancedPreferencesScreen, 1, "buttons", "lua"),
      entry(R.string.pref_advanced_enable_recently_played_title, "Advanced", AdvancedPreferencesScreen, 2, "history"),
      entry(R.string.pref_advanced_history_auto_remove_deleted_title, "Advanced", AdvancedPreferencesScreen, 2, "history"),
      entry(R.string.pref_advanced_history_exclude_external_title, "Advanced", AdvancedPreferencesScreen, 2, "history"),
      // Shorts
      entry(R.string.pref_enable_shorts, "RexShorts", ShortsPreferencesScreen, 1, "shorts", "feed"),
      entry(R.string.pref_auto_swipe_shorts, "RexShorts", ShortsPreferencesScreen, 1, "shorts", "swipe"),
    )
  }

  /**
   * The settings that match [query], best first: each is scored by its title, keywords, summary
   * and category (and, for a query of several words, their joined text), weighted title ×3,
   * keyword and joined text ×2, summary ×1, category ÷2; the best weighted field counts. Equal
   * scores put the shorter title first. A query with no letter or digit finds nothing.
   */
  fun search(context: Context, text: String): List<SearchablePreference> {
    // A query made only of spaces or punctuation, such as "--", finds nothing.
    if (text.isBlank() || text.none { it.isLetterOrDigit() }) return emptyList()
    val query = text.trim()
    // Words are split on any run of characters that are neither letters nor digits, so "mpv.conf"
    // counts as two words and also gets the joined-text score.
    val multiWord = query.split(Regex("[^\\p{L}\\p{N}]+")).count { it.isNotEmpty() } > 1
    return allPreferences.mapNotNull { preference ->
      val title = (preference.titleRes?.let { context.getString(it) } ?: preference.title ?: "").trim()
      val summary = (preference.summaryRes?.let { context.getString(it) } ?: preference.summary ?: "").trim()
      val category = preference.category.trim()
      val titleScore = FuzzySearch.score(query, title)
      // -1 stands for a setting with no keywords; like every score that isn't positive, it is left
      // out of the weighting below.
      val keywordScore = preference.keywords.maxOfOrNull { FuzzySearch.score(query, it) } ?: -1
      // An empty summary is not scored at all and gets -1, so it never counts.
      val summaryScore = if (summary.isNotEmpty()) FuzzySearch.score(query, summary) else -1
      val categoryScore = FuzzySearch.score(query, category)
      val combinedScore =
        if (multiWord) {
          // The joined text lets query words spread over fields match together: for "player
          // resume", if the title has a word starting with "resume", the text "Player …" meets
          // FuzzySearch's every-word rule and scores 60, weighted to 120, though neither field
          // alone holds both words.
          FuzzySearch.score(query, if (preference.keywords.isEmpty()) "$category $title" else "$category $title ${preference.keywordsString}")
        } else {
          -1
        }
      // Each field is weighted and only positive scores count. An exact title gives 300 and an
      // exact keyword 200, so a title that merely contains the query (70 × 3 = 210) still beats an
      // exact keyword; an exact category gives only 50, and a category score of 1 halves to 0 by
      // integer division.
      val best =
        maxOf(
          if (titleScore > 0) titleScore * 3 else -1,
          if (keywordScore > 0) keywordScore * 2 else -1,
          if (combinedScore > 0) combinedScore * 2 else -1,
          if (summaryScore > 0) summaryScore else -1,
          if (categoryScore > 0) categoryScore / 2 else -1,
        )
      // Settings whose best weighted score is 0 or less are dropped; the title length is kept for
      // the tie-break, where the shorter title goes first.
      if (best > 0) ScoredPreference(preference, best, title.length) else null
    }
      .sortedWith(compareByDescending<ScoredPreference> { it.score }.thenBy { it.titleLength })
      .map { it.preference }
  }
}
