package xyz.jalvator.rex.utils.media

/**
 * Holds parsed media information
 */
data class ParsedMediaInfo(
  val title: String,
  val year: String?,
  val season: Int?,
  val episode: Int?,
  val episodeTitle: String?,
  val type: String,
)
