/*
 * Data types that kotlinx.serialization decodes from the subtitle service's replies, plus fixed
 * option tables for the subtitle settings. Most fields have defaults, so a reply that leaves out a
 * key still decodes. WyzieSubtitle also builds the file name a found subtitle is saved under. The
 * option tables use linkedMapOf, so their entries keep the order they are written in here.
 */
package xyz.jalvator.rex.repository.wyzie

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One subtitle the subtitle service found. */
@Serializable
data class WyzieSubtitle(
  val id: String = "",
  val url: String,
  val flagUrl: String? = null,
  val format: String = "srt",
  val encoding: String? = null,
  val display: String? = null,
  val language: String? = null,
  val media: String? = null,
  val isHearingImpaired: Boolean = false,
  val source: String? = null,
) {
  /** The file it is saved as: the media's name, the language and the format, safe for a file system. */
  val getFileName: String
    get() {
      // The elvis only falls back to id when media is null: a media of "" is blank and gives
      // "subtitle" without trying id. Each character not allowed in a file name becomes "_", so
      // "Movie: 1/2" turns into "Movie_ 1_2".
      val base = (media ?: id).ifBlank { "subtitle" }.replace(Regex("[\\\\/:*?\"<>|]"), "_")
      // Null parts are dropped before the join. "Movie", "en", "srt" gives "Movie.en.srt". A null
      // or blank language gives "Movie.srt", and a blank format falls back to "srt".
      return listOfNotNull(base, language?.takeIf { it.isNotBlank() }, format.ifBlank { "srt" }).joinToString(".")
    }
}

/** A film or show the subtitle service's TMDb search found. */
@Serializable
data class WyzieTmdbResult(
  val id: Int,
  val title: String,
  val mediaType: String = "movie",
  val releaseYear: String? = null,
  val poster: String? = null,
)

/**
 * The TMDb search reply. A reply without "results" decodes to an empty list.
 */
@Serializable
data class WyzieTmdbResponse(val results: List<WyzieTmdbResult> = emptyList())

/**
 * A season of a show, read with its snake_case JSON keys. A missing episode count reads as 0.
 */
@Serializable
data class WyzieSeason(
  @SerialName("season_number") val season_number: Int,
  val name: String? = null,
  @SerialName("episode_count") val episode_count: Int = 0,
)

/**
 * A show's details. Every field has a default, so even an empty JSON object decodes.
 */
@Serializable
data class WyzieTvShowDetails(val id: Int = 0, val name: String? = null, val seasons: List<WyzieSeason> = emptyList())

/**
 * One episode of a season, identified by its season and episode numbers.
 */
@Serializable
data class WyzieEpisode(
  @SerialName("season_number") val season_number: Int,
  @SerialName("episode_number") val episode_number: Int,
  val name: String? = null,
)

/**
 * A season's episode list. It is empty when the reply has no "episodes" key.
 */
@Serializable
data class WyzieSeasonResponse(val episodes: List<WyzieEpisode> = emptyList())

/** The search filters the subtitle settings offer, by the service's parameter name. */
object WyzieSources {
  /**
   * Each key is the value the service takes, and each value is the label shown to the user.
   */
  val ALL = linkedMapOf("opensubtitles" to "OpenSubtitles", "subdl" to "SubDL", "subf2m" to "Subf2m", "podnapisi" to "Podnapisi")
}

/**
 * The subtitle formats offered, keyed by their lower-case name, the same form as
 * WyzieSubtitle.format and its "srt" default.
 */
object WyzieFormats {
  val ALL = linkedMapOf("srt" to "SRT", "ass" to "ASS", "vtt" to "VTT", "sub" to "SUB")
}

/**
 * The text encodings offered, keyed by their lower-case charset name.
 */
object WyzieEncodings {
  val ALL = linkedMapOf("utf-8" to "UTF-8", "windows-1252" to "Windows-1252", "iso-8859-1" to "ISO-8859-1")
}

/**
 * The languages offered, keyed by two-letter code, in the order the settings list them.
 */
object WyzieLanguages {
  val ALL =
    linkedMapOf(
      "en" to "English", "es" to "Spanish", "fr" to "French", "de" to "German", "it" to "Italian",
      "pt" to "Portuguese", "ru" to "Russian", "ja" to "Japanese", "ko" to "Korean", "zh" to "Chinese",
      "ar" to "Arabic", "hi" to "Hindi", "tr" to "Turkish", "nl" to "Dutch", "pl" to "Polish",
    )
}
