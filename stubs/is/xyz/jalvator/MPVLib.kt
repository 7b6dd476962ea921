/*
 * Stand-in for the mpv engine (the native libmpv library and its Android binding), which no
 * registry serves. It replaces `is.xyz.jalvator.MPVLib`, the engine the player drives through
 * properties and commands (two Java files import the same thing as `is.xyz.mpv.MPVLib`).
 * It decodes and draws nothing. It keeps the properties it is given so that they read back,
 * makes a loaded file the current one with the duration and tracks that Android's
 * MediaMetadataRetriever reads off it (else the duration the caller set), moves time-pos on seeks
 * within that duration (a frame at a time at the container's frame rate, whose frame numbers it
 * estimates), keeps the track and chapter lists, and reports changes of observed
 * properties and its events to the observers, synchronously on the calling thread.
 */
package `is`.xyz.jalvator

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Surface
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

object MPVLib {

  /** Receives changes of observed properties and the engine's events. */
  interface EventObserver {
    fun eventProperty(property: String)

    fun eventProperty(property: String, value: Long)

    fun eventProperty(property: String, value: Boolean)

    fun eventProperty(property: String, value: String)

    fun eventProperty(property: String, value: Double)

    fun event(eventId: Int)
  }

  /** Ids passed to [EventObserver.event]. */
  object mpvEventId {
    /** A loadfile made its file the current one. */
    const val MPV_EVENT_FILE_LOADED = 1

    /** Playback (re)starts at the current position: after a load and after each seek. */
    const val MPV_EVENT_PLAYBACK_RESTART = 2
  }

  /** How [observeProperty] reports a property: which eventProperty overload gets its value. */
  object mpvFormat {
    const val MPV_FORMAT_NONE = 0
    const val MPV_FORMAT_STRING = 1
    const val MPV_FORMAT_FLAG = 2
    const val MPV_FORMAT_INT64 = 3
    const val MPV_FORMAT_DOUBLE = 4
  }

  /** One StateFlow a property name, holding its current value (null when unset). */
  class PropertyFlows<T : Any> internal constructor(private val read: (String) -> T?) {
    private val flows = ConcurrentHashMap<String, MutableStateFlow<T?>>()

    operator fun get(property: String): StateFlow<T?> =
      flows.getOrPut(property) { MutableStateFlow(read(property)) }

    internal fun refresh() {
      for ((name, flow) in flows) flow.value = read(name)
    }
  }

  val propInt = PropertyFlows { getPropertyInt(it) }
  val propDouble = PropertyFlows { getPropertyDouble(it) }
  val propBoolean = PropertyFlows { getPropertyBoolean(it) }

  private val lock = Any()

  /** Property values: Boolean, Long, Double or String. */
  private val values = HashMap<String, Any>()

  /** Observed property name to its [mpvFormat]. */
  private val observed = LinkedHashMap<String, Int>()

  /** The last value reported for each observed property. */
  private val reported = HashMap<String, Any?>()
  private val observers = CopyOnWriteArrayList<EventObserver>()
  private var appContext: Context? = null

  /** Lets loadfile read content URIs through [context]'s resolver. */
  fun create(context: Context) {
    appContext = context.applicationContext ?: context
  }

  /** Starts the engine once its options are set; the stand-in holds its state from [create] on. */
  fun init() {}

  /** Hands the engine the window to draw on; the stand-in draws nothing. */
  fun attachSurface(surface: Surface?) {}

  /** Takes the window away again. */
  fun detachSurface() {}

  /** Drops the current file, every property and every observation. */
  fun destroy() {
    synchronized(lock) {
      values.clear()
      observed.clear()
      reported.clear()
    }
    publish(emptyList())
  }

  fun addObserver(observer: EventObserver) {
    observers.addIfAbsent(observer)
  }

  fun removeObserver(observer: EventObserver) {
    observers.remove(observer)
  }

  /** Reports [property] now and on every later change, in the given [mpvFormat]. */
  fun observeProperty(property: String, format: Int) {
    synchronized(lock) {
      observed[property] = format
      reported.remove(property)
    }
    publish(emptyList())
  }

  fun getPropertyString(property: String): String? = asString(read(property))

  fun getPropertyInt(property: String): Int? = asDouble(read(property))?.toInt()

  fun getPropertyDouble(property: String): Double? = asDouble(read(property))

  fun getPropertyFloat(property: String): Float? = asDouble(read(property))?.toFloat()

  fun getPropertyBoolean(property: String): Boolean? = asBoolean(read(property))

  fun setPropertyString(property: String, value: String) = assign(property, value)

  fun setPropertyInt(property: String, value: Int) = assign(property, value.toLong())

  fun setPropertyDouble(property: String, value: Double) = assign(property, value)

  fun setPropertyFloat(property: String, value: Float) = assign(property, value.toDouble())

  fun setPropertyBoolean(property: String, value: Boolean) = assign(property, value)

  @JvmName("commandArgs")
  fun command(vararg args: String) = command(arrayOf(*args))

  /**
   * Runs one command: loadfile, seek, frame-step, frame-back-step, set, add, multiply, cycle,
   * sub-add, sub-remove. Others (screenshots, reloads, scripts) have nothing to decode or draw
   * here and change nothing.
   */
  fun command(cmd: Array<String>) {
    val args = cmd.dropWhile { it in PREFIXES }
    when (args.firstOrNull()) {
      null -> return
      "loadfile" -> loadFile(args)
      else -> publish(synchronized(lock) { runLocked(args) })
    }
  }

  private val PREFIXES = setOf("no-osd", "osd-auto", "osd-bar", "osd-msg", "osd-msg-bar", "raw", "async", "sync")
  private val TRACK_SELECTED = Regex("track-list/(\\d+)/selected")

  private fun read(property: String): Any? = synchronized(lock) { readLocked(property) }

  private fun assign(property: String, value: Any) {
    publish(synchronized(lock) { assignLocked(property, value) })
  }

  private fun asDouble(value: Any?): Double? =
    when (value) {
      is Long -> value.toDouble()
      is Double -> value
      is String -> value.trim().toDoubleOrNull()
      else -> null
    }

  private fun asBoolean(value: Any?): Boolean? =
    when (value) {
      is Boolean -> value
      "yes" -> true
      "no" -> false
      else -> null
    }

  private fun asString(value: Any?): String? =
    when (value) {
      null -> null
      is Boolean -> if (value) "yes" else "no"
      is Double -> String.format(Locale.ROOT, "%f", value)
      else -> value.toString()
    }

  private fun number(property: String): Double? = asDouble(readLocked(property))

  private fun count(list: String): Int = asDouble(values["$list/count"])?.toInt() ?: 0

  /** The value of [property], with the ones that follow from others worked out. */
  private fun readLocked(property: String): Any? {
    val loaded = values.containsKey("path")
    when (property) {
      "eof-reached", "percent-pos" -> {
        val duration = number("duration")
        val position = number("time-pos")
        if (!loaded || duration == null || position == null) return values[property]
        return if (property == "eof-reached") {
          duration > 0 && position >= duration
        } else if (duration > 0) {
          position / duration * 100
        } else {
          null
        }
      }
      "chapter" -> {
        val chapters = count("chapter-list")
        if (chapters == 0) return values[property]
        val position = number("time-pos") ?: 0.0
        return (0 until chapters).lastOrNull {
          (asDouble(values["chapter-list/$it/time"]) ?: 0.0) <= position
        }?.toLong() ?: -1L
      }
      "estimated-frame-number", "estimated-frame-count" -> {
        // The frame at the position, and the frames of the whole file, at the container's rate.
        val fps = number("container-fps")
        val time = number(if (property == "estimated-frame-number") "time-pos" else "duration")
        if (!loaded || fps == null || time == null) return values[property]
        return Math.round(time * fps)
      }
      "media-title" -> {
        val forced = values["force-media-title"] as? String
        return if (!forced.isNullOrEmpty()) forced else values[property]
      }
      "track-list", "chapter-list" -> return listJson(property)
    }
    TRACK_SELECTED.matchEntire(property)?.let { return isSelected(it.groupValues[1].toInt()) }
    return values[property]
  }

  private fun isSelected(index: Int): Boolean {
    val selection =
      when (values["track-list/$index/type"]) {
        "video" -> "vid"
        "audio" -> "aid"
        "sub" -> "sid"
        else -> return false
      }
    val id = asDouble(values["track-list/$index/id"]) ?: return false
    return asDouble(values[selection]) == id
  }

  private fun listJson(list: String): String {
    val array = JSONArray()
    for (i in 0 until count(list)) {
      val entry = JSONObject()
      val prefix = "$list/$i/"
      for ((key, value) in values) {
        if (key.startsWith(prefix)) entry.put(key.removePrefix(prefix), value)
      }
      if (list == "track-list") entry.put("selected", isSelected(i))
      array.put(entry)
    }
    return array.toString()
  }

  /** Stores [value]; time-pos, percent-pos and chapter seek instead. Returns the events. */
  private fun assignLocked(property: String, value: Any): List<Int> {
    when (property) {
      "time-pos" -> return asDouble(value)?.let { seekLocked(it) }.orEmpty()
      "percent-pos" -> {
        val duration = number("duration") ?: return emptyList()
        return asDouble(value)?.let { seekLocked(duration * it / 100) }.orEmpty()
      }
      "chapter" ->
        if (count("chapter-list") > 0) {
          val index = asDouble(value)?.toInt() ?: return emptyList()
          val start = asDouble(values["chapter-list/$index/time"]) ?: return emptyList()
          return seekLocked(start)
        }
    }
    values[property] = value
    return emptyList()
  }

  /** Moves time-pos to [target], kept within 0 and the duration. */
  private fun seekLocked(target: Double): List<Int> {
    val duration = number("duration")
    var position = target.coerceAtLeast(0.0)
    if (duration != null) position = position.coerceAtMost(duration)
    values["time-pos"] = position
    return if (values.containsKey("path")) listOf(mpvEventId.MPV_EVENT_PLAYBACK_RESTART) else emptyList()
  }

  private fun runLocked(args: List<String>): List<Int> {
    when (args[0]) {
      "frame-step" -> return stepFrameLocked(back = false)
      "frame-back-step" -> return stepFrameLocked(back = true)
      "sub-remove" -> return removeSubtitleLocked(args.getOrNull(1)?.toLongOrNull())
    }
    val name = args.getOrNull(1) ?: return emptyList()
    return when (args[0]) {
      "seek" -> {
        val amount = name.toDoubleOrNull() ?: return emptyList()
        val flags = args.getOrNull(2) ?: "relative"
        val position = number("time-pos") ?: 0.0
        val duration = number("duration")
        val target =
          when {
            "absolute-percent" in flags -> duration?.let { it * amount / 100 }
            "relative-percent" in flags -> duration?.let { position + it * amount / 100 }
            "absolute" in flags -> amount
            else -> position + amount
          } ?: return emptyList()
        seekLocked(target)
      }
      "set" -> assignLocked(name, args.getOrNull(2) ?: return emptyList())
      "add", "multiply" -> {
        val current = readLocked(name)
        val by = args.getOrNull(2)?.toDoubleOrNull() ?: if (args[0] == "add") 1.0 else return emptyList()
        val result = if (args[0] == "add") (asDouble(current) ?: 0.0) + by else (asDouble(current) ?: return emptyList()) * by
        val whole = current is Long && result == Math.floor(result)
        assignLocked(name, if (whole) result.toLong() else result)
      }
      "cycle" -> {
        val current = readLocked(name)
        val flag = asBoolean(current) ?: if (current == null) false else return emptyList()
        assignLocked(name, !flag)
      }
      "sub-add" -> addSubtitleLocked(args)
      else -> emptyList()
    }
  }

  /** One frame on or back, from the frame rate the file gave; the engine pauses. */
  private fun stepFrameLocked(back: Boolean): List<Int> {
    values["pause"] = true
    val fps = number("container-fps")?.takeIf { it > 0 } ?: return emptyList()
    val position = number("time-pos") ?: 0.0
    return seekLocked(if (back) position - 1 / fps else position + 1 / fps)
  }

  private fun trackIndex(type: String, predicate: (Int) -> Boolean): Int? =
    (0 until count("track-list")).firstOrNull { values["track-list/$it/type"] == type && predicate(it) }

  /** sub-add URL [select|auto|cached [TITLE [LANG]]]: an external subtitle track. */
  private fun addSubtitleLocked(args: List<String>): List<Int> {
    val url = args[1]
    val flag = args.getOrNull(2) ?: "select"
    if (flag == "cached") {
      trackIndex("sub") { values["track-list/$it/external-filename"] == url }?.let {
        values["sid"] = values["track-list/$it/id"]!!
        return emptyList()
      }
    }
    val index = count("track-list")
    val id =
      (0 until index)
        .filter { values["track-list/$it/type"] == "sub" }
        .maxOfOrNull { asDouble(values["track-list/$it/id"])?.toLong() ?: 0L }
        ?.plus(1) ?: 1L
    val prefix = "track-list/$index/"
    values[prefix + "id"] = id
    values[prefix + "type"] = "sub"
    values[prefix + "external"] = true
    values[prefix + "external-filename"] = url
    values[prefix + "title"] = args.getOrNull(3) ?: fileName(url)
    args.getOrNull(4)?.let { values[prefix + "lang"] = it }
    values["track-list/count"] = (index + 1).toLong()
    if (flag != "auto") values["sid"] = id
    return emptyList()
  }

  /** sub-remove [ID]: drops a subtitle track, the selected one when no id is given. */
  private fun removeSubtitleLocked(givenId: Long?): List<Int> {
    val id = givenId ?: asDouble(values["sid"])?.toLong() ?: return emptyList()
    val index = trackIndex("sub") { asDouble(values["track-list/$it/id"])?.toLong() == id } ?: return emptyList()
    val total = count("track-list")
    for (i in index until total) {
      values.keys.removeAll { it.startsWith("track-list/$i/") }
      if (i + 1 < total) {
        val next = "track-list/${i + 1}/"
        for (key in values.keys.filter { it.startsWith(next) }) {
          values["track-list/$i/" + key.removePrefix(next)] = values.remove(key)!!
        }
      }
    }
    values["track-list/count"] = (total - 1).toLong()
    if (asDouble(values["sid"])?.toLong() == id) values["sid"] = "no"
    return emptyList()
  }

  private fun fileName(url: String): String = Uri.parse(url).lastPathSegment ?: url

  /** What MediaMetadataRetriever reads off a file; null where it reads nothing. */
  private class FileFacts(
    val durationMs: Long?,
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val width: Int?,
    val height: Int?,
    val title: String?,
    val fps: Double?,
    val subtitleLanguages: List<String>,
  )

  private fun readFacts(url: String): FileFacts? {
    val retriever = MediaMetadataRetriever()
    return try {
      val uri = Uri.parse(url)
      when (uri.scheme) {
        null, "" -> retriever.setDataSource(url)
        "file" -> retriever.setDataSource(uri.path)
        "http", "https" -> retriever.setDataSource(url, HashMap())
        else -> retriever.setDataSource(appContext ?: return null, uri)
      }
      fun key(key: Int) = retriever.extractMetadata(key)
      val durationMs = key(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
      val width = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
      val height = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
      val frames = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toLongOrNull()
      val fps =
        key(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toDoubleOrNull()
          ?: if (frames != null && durationMs != null && durationMs > 0) frames * 1000.0 / durationMs else null
      FileFacts(
        durationMs,
        key(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes" || width != null,
        key(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes",
        width,
        height,
        key(MediaMetadataRetriever.METADATA_KEY_TITLE),
        fps,
        key(MediaMetadataRetriever.METADATA_KEY_TIMED_TEXT_LANGUAGES)?.split(':')?.filter { it.isNotBlank() }.orEmpty(),
      )
    } catch (e: Exception) {
      null
    } finally {
      runCatching { retriever.release() }
    }
  }

  /**
   * loadfile URL [FLAGS [INDEX] [OPTIONS]]: URL becomes the current file. OPTIONS are
   * comma-separated key=value pairs; start= sets where it starts, the others are set as properties.
   */
  private fun loadFile(args: List<String>) {
    val url = args.getOrNull(1) ?: return
    val options = args.drop(2).lastOrNull { '=' in it }
    val facts = readFacts(url)
    synchronized(lock) {
      values.keys.removeAll { it.startsWith("track-list/") || it.startsWith("video-params/") }
      values.remove("container-fps")
      values["path"] = url
      values["filename"] = fileName(url)
      values["media-title"] = facts?.title?.takeIf { it.isNotBlank() } ?: fileName(url)
      facts?.durationMs?.let { values["duration"] = it / 1000.0 }
      facts?.fps?.let { values["container-fps"] = it }
      var tracks = 0
      fun addTrack(type: String, id: Long = 1L) {
        values["track-list/$tracks/id"] = id
        values["track-list/$tracks/type"] = type
        values["track-list/$tracks/external"] = false
        tracks++
      }
      if (facts?.hasVideo == true) {
        addTrack("video")
        facts.width?.let { values["track-list/0/demux-w"] = it.toLong(); values["video-params/w"] = it.toLong() }
        facts.height?.let { values["track-list/0/demux-h"] = it.toLong(); values["video-params/h"] = it.toLong() }
        if (facts.width != null && facts.height != null && facts.height > 0) {
          values["video-params/aspect"] = facts.width.toDouble() / facts.height
        }
      }
      if (facts?.hasAudio == true) addTrack("audio")
      facts?.subtitleLanguages?.forEachIndexed { i, lang ->
        values["track-list/$tracks/lang"] = lang
        addTrack("sub", i + 1L)
      }
      values["track-list/count"] = tracks.toLong()
      values["vid"] = if (facts?.hasVideo == true) 1L else "no"
      values["aid"] = if (facts?.hasAudio == true) 1L else "no"
      values["sid"] = "no"
      values["time-pos"] = 0.0
      var start: String? = null
      options?.split(',')?.forEach { option ->
        val key = option.substringBefore('=').trim()
        val value = option.substringAfter('=', "").trim()
        if (key == "start") start = value else if (key.isNotEmpty()) values[key] = value
      }
      start?.let { startAt(it) }
    }
    publish(listOf(mpvEventId.MPV_EVENT_FILE_LOADED, mpvEventId.MPV_EVENT_PLAYBACK_RESTART))
  }

  /** start=SECONDS, start=+SECONDS, start=-SECONDS (from the end) or start=PERCENT%. */
  private fun startAt(start: String) {
    val duration = number("duration")
    val target =
      when {
        start.endsWith("%") -> duration?.let { d -> start.dropLast(1).toDoubleOrNull()?.let { d * it / 100 } }
        start.startsWith("-") -> duration?.let { d -> start.toDoubleOrNull()?.let { d + it } }
        else -> start.removePrefix("+").toDoubleOrNull()
      } ?: return
    seekLocked(target)
  }

  private fun formatted(value: Any?, format: Int): Any? =
    when (format) {
      mpvFormat.MPV_FORMAT_STRING -> asString(value)
      mpvFormat.MPV_FORMAT_FLAG -> asBoolean(value)
      mpvFormat.MPV_FORMAT_INT64 -> asDouble(value)?.toLong()
      mpvFormat.MPV_FORMAT_DOUBLE -> asDouble(value)
      else -> value
    }

  /** Reports each observed property whose value changed, refreshes the flows, then the events. */
  private fun publish(events: List<Int>) {
    val changes = ArrayList<Triple<String, Int, Any?>>()
    synchronized(lock) {
      for ((property, format) in observed) {
        val value = formatted(readLocked(property), format)
        if (!reported.containsKey(property) || reported[property] != value) {
          reported[property] = value
          changes += Triple(property, format, value)
        }
      }
    }
    propInt.refresh()
    propDouble.refresh()
    propBoolean.refresh()
    for ((property, format, value) in changes) {
      for (observer in observers) {
        when {
          format == mpvFormat.MPV_FORMAT_NONE || value == null -> observer.eventProperty(property)
          value is Boolean -> observer.eventProperty(property, value)
          value is Long -> observer.eventProperty(property, value)
          value is Double -> observer.eventProperty(property, value)
          else -> observer.eventProperty(property, value.toString())
        }
      }
    }
    for (event in events) {
      for (observer in observers) observer.event(event)
    }
  }
}
