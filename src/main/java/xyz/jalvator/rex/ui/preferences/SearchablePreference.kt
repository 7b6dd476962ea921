/*
 * Describes one searchable preference: its title and summary as a resource id or text, keywords,
 * category, target screen and list index.
 */
package xyz.jalvator.rex.ui.preferences

import xyz.jalvator.rex.presentation.Screen

data class SearchablePreference(
  val titleRes: Int? = null,
  val title: String? = null,
  val summaryRes: Int? = null,
  val summary: String? = null,
  val keywords: List<String>,
  val category: String,
  val screen: Screen,
  val targetIndex: Int
) {
  val keywordsString by lazy(AboutScreenLambda34(4, this))
}
