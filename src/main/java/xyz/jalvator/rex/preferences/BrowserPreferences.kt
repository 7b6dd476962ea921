package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.preferences.preference.getEnum

/** The media browser: sorting, layout, what lists show, tabs, shorts and network links. */
class BrowserPreferences(
  preferenceStore: PreferenceStore,
) {
  // Folder sorting: the current type and order, and the order each type had last
  @JvmField val folderSortType = preferenceStore.getEnum("folder_sort_type", FolderSortType.Title, readerId = 26)
  @JvmField val folderSortOrder = preferenceStore.getEnum("folder_sort_order", SortOrder.Ascending, readerId = 21)
  private val folderSortOrders: Map<FolderSortType, Preference<SortOrder>> =
    mapOf(
      FolderSortType.Title to preferenceStore.getEnum("folder_sort_order_title", SortOrder.Ascending, readerId = 22),
      FolderSortType.Date to preferenceStore.getEnum("folder_sort_order_date", SortOrder.Descending, readerId = 17),
      FolderSortType.Size to preferenceStore.getEnum("folder_sort_order_size", SortOrder.Descending, readerId = 18),
      FolderSortType.PlayCount to
        preferenceStore.getEnum("folder_sort_order_play_count", SortOrder.Descending, readerId = 19),
      FolderSortType.PlayList to
        preferenceStore.getEnum("folder_sort_order_playlist", SortOrder.Ascending, readerId = 28),
    )

  // Network sorting: the current type and order, and the order kept for title, date and size
  @JvmField val networkSortType = preferenceStore.getEnum("network_sort_type", FolderSortType.Title, readerId = 27)
  @JvmField val networkSortOrder = preferenceStore.getEnum("network_sort_order", SortOrder.Ascending, readerId = 29)
  @JvmField val networkSortOrderTitle =
    preferenceStore.getEnum("network_sort_order_title", SortOrder.Ascending, readerId = 30)
  @JvmField val networkSortOrderDate =
    preferenceStore.getEnum("network_sort_order_date", SortOrder.Descending, readerId = 23)
  @JvmField val networkSortOrderSize =
    preferenceStore.getEnum("network_sort_order_size", SortOrder.Descending, readerId = 24)

  // Video sorting; the media library's sort is the same setting
  @JvmField val videoSortType = preferenceStore.getEnum("video_sort_type", VideoSortType.Title, readerId = 20)
  @JvmField val videoSortOrder = preferenceStore.getEnum("video_sort_order", SortOrder.Ascending, readerId = 31)
  @JvmField val sortType = videoSortType
  @JvmField val sortOrder = videoSortOrder

  // Layout
  @JvmField val mediaLayoutMode = preferenceStore.getEnum("media_layout_mode", MediaLayoutMode.LIST)
  @JvmField val folderViewMode = preferenceStore.getEnum("folder_view_mode", FolderViewMode.AlbumView)
  @JvmField val folderGridColumnsPortrait = preferenceStore.getInt("folder_grid_columns_portrait", 2)
  @JvmField val folderGridColumnsLandscape = preferenceStore.getInt("folder_grid_columns_landscape", 4)
  @JvmField val videoGridColumnsPortrait = preferenceStore.getInt("video_grid_columns_portrait", 2)
  @JvmField val videoGridColumnsLandscape = preferenceStore.getInt("video_grid_columns_landscape", 4)
  @JvmField val sortDialogFiltersExpanded = preferenceStore.getBoolean("sort_dialog_filters_expanded", false)
  @JvmField val autoScrollToLastPlayed = preferenceStore.getBoolean("auto_scroll_to_last_played", true)

  // What the lists show
  @JvmField val showVideoThumbnails = preferenceStore.getBoolean("show_video_thumbnails", true)
  @JvmField val showTotalVideosChip = preferenceStore.getBoolean("show_total_videos_chip", true)
  @JvmField val showTotalDurationChip = preferenceStore.getBoolean("show_total_duration_chip", true)
  @JvmField val showTotalSizeChip = preferenceStore.getBoolean("show_total_size_chip", false)
  @JvmField val showDateChip = preferenceStore.getBoolean("show_date_chip", false)
  @JvmField val showSizeChip = preferenceStore.getBoolean("show_size_chip", true)
  @JvmField val showResolutionChip = preferenceStore.getBoolean("show_resolution_chip", true)
  @JvmField val showFramerateInResolution = preferenceStore.getBoolean("show_framerate_in_resolution", false)
  @JvmField val showProgressBar = preferenceStore.getBoolean("show_progress_bar", true)
  @JvmField val showSubtitleIndicator = preferenceStore.getBoolean("show_subtitle_indicator", true)
  @JvmField val showFileExtension = preferenceStore.getBoolean("show_file_extension", false)
  @JvmField val showFolderPath = preferenceStore.getBoolean("show_folder_path", false)
  @JvmField val showTreeViewPath = preferenceStore.getBoolean("show_tree_view_path", false)
  /** Percent of a video that must be played for it to count as watched. */
  @JvmField val watchedThreshold = preferenceStore.getInt("watched_threshold", 95)

  // What the library holds
  @JvmField val showAudioFiles = preferenceStore.getBoolean("show_audio_files", false)
  @JvmField val includeNoMediaContent = preferenceStore.getBoolean("include_no_media_content", false)
  @JvmField val showHiddenFiles = preferenceStore.getBoolean("show_hidden_files", false)
  @JvmField val flattenFolders = preferenceStore.getBoolean("flatten_folders", false)

  // Playlists tab
  @JvmField val showRecentlyAddedPlaylist = preferenceStore.getBoolean("show_recently_added_playlist", true)
  @JvmField val showMostPlayedPlaylist = preferenceStore.getBoolean("show_most_played_playlist", true)

  // Bottom navigation
  @JvmField val enableTabRecents = preferenceStore.getBoolean("enable_tab_recents", true)
  @JvmField val enableTabPlaylists = preferenceStore.getBoolean("enable_tab_playlists", true)
  @JvmField val enableTabNetwork = preferenceStore.getBoolean("enable_tab_network", true)
  @JvmField val enableTabYou = preferenceStore.getBoolean("enable_tab_you", true)
  /** Comma-separated tab ids in display order. */
  @JvmField val bottomNavOrder = preferenceStore.getString("bottom_nav_order", "home,recents,playlists,network,you")
  @JvmField val bottomNavTabs = preferenceStore.getObject("bottom_nav_order", xyz.jalvator.rex.ui.preferences.BottomNavTabItem.entries, xyz.jalvator.rex.ui.preferences.BottomNavTabItem::toOrder, xyz.jalvator.rex.ui.preferences.BottomNavTabItem::fromOrder)

  // Shorts
  @JvmField val enableShorts = preferenceStore.getBoolean("enable_shorts", true)
  @JvmField val autoSwipeShorts = preferenceStore.getBoolean("auto_swipe_shorts", false)
  @JvmField val showShortsBackButton = preferenceStore.getBoolean("show_shorts_back_button", true)
  @JvmField val enableGlassShortsControls = preferenceStore.getBoolean("enable_glass_shorts_controls", false)
  @JvmField val includeShortHorizontalVideos = preferenceStore.getBoolean("include_short_horizontal_videos", false)
  @JvmField val maxHorizontalVideoDurationMinutes = preferenceStore.getInt("max_horizontal_video_duration_minutes", 3)
  /** Folders the shorts feed reads; empty means every folder. */
  @JvmField val shortsSourceFolders = preferenceStore.getStringSet("shorts_source_folders", emptySet())
  /** The short the feed played last. */
  @JvmField val lastWatchedShortPath = preferenceStore.getString("last_watched_short_path", "")

  /** Links played from the network tab, newest first, one a line. */
  @JvmField val playedNetworkLinks = preferenceStore.getString("played_network_links", "")

  /** The tab ids of [bottomNavOrder], blanks dropped. */
  fun getBottomNavOrder(): List<String> = bottomNavOrder.get().split(',').map { it.trim() }.filter { it.isNotEmpty() }

  /** The order last used with [type] in the folder lists. */
  fun getFolderSortOrder(type: FolderSortType): SortOrder = folderSortOrders.getValue(type).get()

  /** Keeps [order] for [type] and makes it the current folder order. */
  fun saveFolderSortOrder(type: FolderSortType, order: SortOrder) {
    folderSortOrders.getValue(type).set(order)
    folderSortOrder.set(order)
  }

  /** Makes [order] the current network order and keeps it for [type] where one is kept. */
  fun saveNetworkSortOrder(type: FolderSortType, order: SortOrder) {
    when (type) {
      FolderSortType.Title -> networkSortOrderTitle.set(order)
      FolderSortType.Date -> networkSortOrderDate.set(order)
      FolderSortType.Size -> networkSortOrderSize.set(order)
      else -> {}
    }
    networkSortOrder.set(order)
  }
}
