package xyz.jalvator.rex.utils.media

import java.util.Locale

/**
 * Reads title, year, season and episode out of a release-style file name such as
 * "Show.Name.S01E02.Episode.Title.1080p.WEB-DL.x264-GRP.mkv"; the tag lists name the words that
 * end the title.
 */
object MediaInfoParser {
  @JvmField val VIDEO_CODECS = setOf("x264", "x265", "h264", "h265", "hevc", "avc", "xvid", "divx", "av1", "vp9", "10bit", "hdr", "hdr10", "dv")
  @JvmField val AUDIO_CODECS = setOf("aac", "ac3", "eac3", "dts", "dd5", "ddp5", "truehd", "atmos", "flac", "mp3", "opus")
  @JvmField val SOURCE_TAGS = setOf("bluray", "bdrip", "brrip", "webrip", "web", "webdl", "web-dl", "hdtv", "dvdrip", "dvd", "hdrip", "remux", "amzn", "nf", "dsnp", "hmax")
  @JvmField val RESOLUTION_TAGS = setOf("2160p", "1080p", "720p", "576p", "480p", "360p", "4k", "uhd")
  @JvmField val SCENE_TAGS = setOf("proper", "repack", "internal", "limited", "extended", "unrated", "remastered", "uncut", "dubbed", "subbed")
  @JvmField val LANGUAGE_TAGS = setOf("multi", "dual", "eng", "english", "vostfr", "french", "german", "ita", "spa", "hin")
  @JvmField val MISC_NOISE = setOf("rarbg", "yts", "yify", "eztv", "sample")
  @JvmField val FILE_EXTENSIONS = setOf("mkv", "mp4", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "m2ts", "mpg", "mpeg", "srt", "ass")

  private val ALL_TAGS by lazy {
    VIDEO_CODECS + AUDIO_CODECS + SOURCE_TAGS + RESOLUTION_TAGS + SCENE_TAGS + LANGUAGE_TAGS + MISC_NOISE + FILE_EXTENSIONS
  }
  private val EPISODE = Regex("""\b[Ss](\d{1,2})\s?[Ee](\d{1,3})\b|\b(\d{1,2})x(\d{2,3})\b""")
  private val YEAR = Regex("""\b(19\d{2}|20\d{2})\b""")

  fun parse(raw: String): ParsedMediaInfo {
    var name = raw.substringAfterLast('/')
    val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
    if (extension in FILE_EXTENSIONS) name = name.substringBeforeLast('.')
    name = name.replace(Regex("""\[[^]]*]"""), " ").replace('_', ' ').replace('.', ' ').replace(Regex("""\s+"""), " ").trim()

    val episodeMatch = EPISODE.find(name)
    val season = episodeMatch?.let { (it.groupValues[1].ifEmpty { it.groupValues[3] }).toIntOrNull() }
    val episode = episodeMatch?.let { (it.groupValues[2].ifEmpty { it.groupValues[4] }).toIntOrNull() }
    val yearMatch = YEAR.findAll(name).lastOrNull { it.range.first > 0 }
    val year = yearMatch?.value

    val titleEnd = listOfNotNull(episodeMatch?.range?.first, yearMatch?.range?.first, firstTagIndex(name)).minOrNull() ?: name.length
    val title = name.substring(0, titleEnd).trim(' ', '-', '(', ')').trim()
    val episodeTitle =
      episodeMatch?.let {
        val rest = name.substring(it.range.last + 1)
        rest.substring(0, firstTagIndex(rest) ?: rest.length).trim(' ', '-').ifBlank { null }
      }
    return ParsedMediaInfo(title, year, season, episode, episodeTitle, if (season != null || episode != null) "tv" else "movie")
  }

  /** Index of the first word that is a known tag, or null. */
  private fun firstTagIndex(text: String): Int? =
    Regex("""[^\s()\-]+""").findAll(text).firstOrNull { it.value.lowercase(Locale.ROOT) in ALL_TAGS }?.range?.first
}
