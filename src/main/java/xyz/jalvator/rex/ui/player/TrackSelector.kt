package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import java.util.AbstractMap
import java.util.Locale
import org.json.JSONArray
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences

/**
 * Picks the audio and subtitle tracks of a newly loaded file: the first track in a preferred
 * language (else in the system language) wins; with no such track mpv's own choice stays.
 * Subtitles stay off when the setting says so. A file whose saved state was restored keeps the
 * tracks that state chose.
 */
class TrackSelector(
  private val audioPreferences: AudioPreferences,
  private val subtitlesPreferences: SubtitlesPreferences,
) {
  fun onFileLoaded(playbackStateRestored: Boolean) {
    if (playbackStateRestored) return
    val tracks = parseTrackList(MPVLib.getPropertyString("track-list"))
    preferredTrack(tracks.filter { it.isAudio }, languages(audioPreferences.preferredLanguages.get()))?.let {
      MPVLib.setPropertyInt("aid", it.id)
    }
    if (subtitlesPreferences.disableSubtitlesByDefault.get()) {
      MPVLib.setPropertyString("sid", "no")
    } else {
      preferredTrack(tracks.filter { it.isSubtitle }, languages(subtitlesPreferences.preferredLanguages.get()))?.let {
        MPVLib.setPropertyInt("sid", it.id)
      }
    }
  }

  companion object {
    /** The audio track picked by hand last: its title and language, lower-cased (blank for audio off). */
    var rememberedAudioChoice: Pair<String, String>? = null

    /** "en, de" as ["en", "de"]. */
    fun languages(setting: String): ArrayList<String> =
      setting.split(',').map { it.trim().lowercase() }.filterTo(ArrayList()) { it.isNotEmpty() }

    /** [tracks] with the preferred languages first, then the system language, else in their own order. */
    fun orderByLanguage(
      tracks: List<TrackNode>,
      preferred: ArrayList<String>,
      systemLanguage: String = Locale.getDefault().language,
    ): List<TrackNode> {
      val comparator = LanguagePriorityComparator(systemLanguage, preferred)
      return tracks.map { entry(it) }.sortedWith(comparator).map { it.value as TrackNode }
    }

    /** The first of [tracks] in a preferred or the system language; null when none is. */
    fun preferredTrack(
      tracks: List<TrackNode>,
      preferred: ArrayList<String>,
      systemLanguage: String = Locale.getDefault().language,
    ): TrackNode? {
      val comparator = LanguagePriorityComparator(systemLanguage, preferred)
      val best = tracks.map { entry(it) }.sortedWith(comparator).firstOrNull() ?: return null
      val unmatched = AbstractMap.SimpleEntry<String, Any>("", best.value)
      return if (comparator.compare(best, unmatched) < 0) best.value as TrackNode else null
    }

    private fun entry(track: TrackNode): Map.Entry<String, Any> = AbstractMap.SimpleEntry(track.lang.orEmpty(), track)

    /** mpv's track-list property (JSON) as track nodes. */
    fun parseTrackList(json: String?): List<TrackNode> {
      if (json.isNullOrBlank()) return emptyList()
      val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
      return (0 until array.length()).mapNotNull { i ->
        val o = array.optJSONObject(i) ?: return@mapNotNull null
        TrackNode(
          id = o.optInt("id"),
          type = o.optString("type"),
          title = o.optString("title").takeIf { o.has("title") && it.isNotEmpty() },
          lang = o.optString("lang").takeIf { o.has("lang") && it.isNotEmpty() },
          isSelected = o.optBoolean("selected"),
          isExternal = o.optBoolean("external"),
          externalFilename = o.optString("external-filename").takeIf { o.has("external-filename") },
        )
      }
    }
  }
}

/** Keeps the audio track picked by hand ([title] and [language]; nulls when audio was turned off). */
fun rememberAudioTrack(title: String?, language: String?) {
  TrackSelector.rememberedAudioChoice = title.orEmpty().lowercase().trim() to language.orEmpty().lowercase().trim()
}
