/*
 * The main screen's bottom-bar tabs as the appearance settings list them for reordering. A tab's
 * [id] is what BrowserPreferences.bottomNavOrder keeps, comma-separated, in display order.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.annotation.StringRes
import xyz.jalvator.rex.preview.R

enum class BottomNavTabItem(val id: String, @StringRes val titleRes: Int, @StringRes val summaryRes: Int) {
  Home("home", R.string.bottom_nav_tab_home, R.string.bottom_nav_tab_home_summary),
  Recents("recents", R.string.bottom_nav_tab_recents, R.string.bottom_nav_tab_recents_summary),
  Playlists("playlists", R.string.bottom_nav_tab_playlists, R.string.bottom_nav_tab_playlists_summary),
  Network("network", R.string.bottom_nav_tab_network, R.string.bottom_nav_tab_network_summary),
  You("you", R.string.bottom_nav_tab_you, R.string.bottom_nav_tab_you_summary),
  ;

  companion object {
    /** The tabs named in [order] (comma-separated ids), unknown ids and repeats dropped. */
    fun fromOrder(order: String): List<BottomNavTabItem> =
      order.split(',').mapNotNull { id -> entries.firstOrNull { it.id == id.trim() } }.distinct()

    /** The stored form of [tabs]: their ids, comma-separated. */
    fun toOrder(tabs: List<BottomNavTabItem>): String = tabs.joinToString(",") { it.id }
  }
}
