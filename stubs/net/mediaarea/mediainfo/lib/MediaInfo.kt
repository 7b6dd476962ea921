/*
 * Stand-in for MediaInfo (the native media-analysis library and its Java binding), which no
 * registry serves. It replaces `net.mediaarea.mediainfo.lib.MediaInfo`. It parses no container
 * itself: Get, Count_Get and Inform answer from what java.io (path, name, size) and Android's
 * MediaMetadataRetriever read off the file opened on the given descriptor.
 */
package net.mediaarea.mediainfo.lib

import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.Locale

class MediaInfo {
  /**
   * Only four stream kinds exist here, while the library's Stream enum also has Other, Image and
   * Menu, so this stub never reports those kinds.
   */
  enum class Stream {
    General,
    Video,
    Audio,
    Text,
  }

  private val streams = HashMap<Stream, MutableList<Map<String, String>>>()
  private var descriptor: ParcelFileDescriptor? = null

  /**
   * Reads the file open on [fd], which this object then owns until [Close]. Returns 1 when
   * anything was read, 0 when not.
   */
  fun Open(fd: Int, fileName: String): Int {
    Close()
    descriptor = runCatching { ParcelFileDescriptor.adoptFd(fd) }.getOrNull()
    val path = runCatching { File("/proc/self/fd/$fd").canonicalPath }.getOrNull()?.takeIf { File(it).isFile }
    val size = path?.let { File(it).length() } ?: descriptor?.statSize?.takeIf { it >= 0 }

    val retriever = MediaMetadataRetriever()
    val read =
      runCatching {
        if (path != null) retriever.setDataSource(path) else retriever.setDataSource(descriptor!!.fileDescriptor)
      }.isSuccess
    fun key(key: Int): String? = if (read) runCatching { retriever.extractMetadata(key) }.getOrNull() else null

    val duration = key(MediaMetadataRetriever.METADATA_KEY_DURATION)
    val width = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    val mime = key(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
    val languages =
      key(MediaMetadataRetriever.METADATA_KEY_TIMED_TEXT_LANGUAGES)?.split(':')?.filter { it.isNotBlank() }.orEmpty()

    if (key(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes" || width != null) {
      val frames = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
      val rate =
        key(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toDoubleOrNull()
          ?: frames?.toDoubleOrNull()?.let { f -> duration?.toDoubleOrNull()?.takeIf { it > 0 }?.let { f * 1000 / it } }
      val codec = key(MediaMetadataRetriever.METADATA_KEY_VIDEO_CODEC_MIME_TYPE)
      streams[Stream.Video] =
        mutableListOf(
          fields(
            "Format" to codec?.substringAfter('/'),
            "InternetMediaType" to codec,
            "Width" to width,
            "Height" to key(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
            "Rotation" to key(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION),
            "FrameRate" to rate?.let { String.format(Locale.ROOT, "%.3f", it) },
            "FrameCount" to frames,
            "Duration" to duration,
          )
        )
    }
    // Audio gets only sampling rate, bit depth and duration here, and at most one stream, whereas
    // the library lists every audio track with its format, channels and more.
    if (key(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes") {
      streams[Stream.Audio] =
        mutableListOf(
          fields(
            "SamplingRate" to key(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE),
            "BitDepth" to key(MediaMetadataRetriever.METADATA_KEY_BITS_PER_SAMPLE),
            "Duration" to duration,
          )
        )
    }
    // Text streams come only from the timed-text languages that MediaMetadataRetriever lists: one
    // stream per language, each with just a Language field. The library itself reads every
    // subtitle track from the container with its format and other fields.
    if (languages.isNotEmpty()) streams[Stream.Text] = languages.mapTo(mutableListOf()) { fields("Language" to it) }

    streams[Stream.General] =
      mutableListOf(
        fields(
          "CompleteName" to (path ?: fileName),
          "FileName" to fileName,
          "FileExtension" to fileName.substringAfterLast('.', ""),
          "Format" to mime?.substringAfter('/')?.removePrefix("x-")?.uppercase(Locale.ROOT),
          "InternetMediaType" to mime,
          "FileSize" to size?.toString(),
          "Duration" to duration,
          "OverallBitRate" to key(MediaMetadataRetriever.METADATA_KEY_BITRATE),
          "Title" to key(MediaMetadataRetriever.METADATA_KEY_TITLE),
          "Recorded_Date" to key(MediaMetadataRetriever.METADATA_KEY_DATE),
          "VideoCount" to Count_Get(Stream.Video).takeIf { it > 0 }?.toString(),
          "AudioCount" to Count_Get(Stream.Audio).takeIf { it > 0 }?.toString(),
          "TextCount" to Count_Get(Stream.Text).takeIf { it > 0 }?.toString(),
        )
      )
    runCatching { retriever.release() }
    return if (read || size != null) 1 else 0
  }

  /** Forgets the file and closes its descriptor. */
  fun Close() {
    streams.clear()
    descriptor?.let { runCatching { it.close() } }
    descriptor = null
  }

  /** Only the Text report layout is written, whatever the Inform option says. */
  fun Option(option: String, value: String): String = ""

  fun Count_Get(streamKind: Stream): Int = streams[streamKind]?.size ?: 0

  /** The field [parameter] of stream [streamNumber] of [streamKind]; empty when unknown. */
  fun Get(streamKind: Stream, streamNumber: Int, parameter: String): String =
    streams[streamKind]?.getOrNull(streamNumber)?.get(parameter) ?: ""

  /** A text report: one section a stream, one "Label : value" line a known field. */
  fun Inform(): String =
    buildString {
      for (kind in Stream.values()) {
        val list = streams[kind] ?: continue
        list.forEachIndexed { index, fields ->
          append(if (list.size > 1) "$kind #${index + 1}" else kind.name).append('\n')
          for ((name, label) in LABELS) {
            val value = fields[name] ?: continue
            append(label.padEnd(41)).append(": ").append(shown(name, value)).append('\n')
          }
          append('\n')
        }
      }
    }

  private fun fields(vararg pairs: Pair<String, String?>): Map<String, String> =
    pairs.filter { !it.second.isNullOrBlank() }.associate { it.first to it.second!! }

  private fun shown(name: String, value: String): String {
    val number = value.toDoubleOrNull() ?: return value
    return when (name) {
      "FileSize" -> {
        var size = number
        var unit = 0
        while (size >= 1024 && unit < SIZE_UNITS.size - 1) {
          size /= 1024
          unit++
        }
        if (unit == 0) "${value} ${SIZE_UNITS[0]}" else String.format(Locale.ROOT, "%.2f %s", size, SIZE_UNITS[unit])
      }
      "Duration" -> {
        val seconds = (number / 1000).toLong()
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        listOfNotNull(if (h > 0) "$h h" else null, if (h > 0 || m > 0) "$m min" else null, "$s s").joinToString(" ")
      }
      "OverallBitRate" -> "${(number / 1000).toLong()} kb/s"
      "Width", "Height" -> "${number.toLong()} pixels"
      "FrameRate" -> "$value FPS"
      "SamplingRate" -> String.format(Locale.ROOT, "%.1f kHz", number / 1000)
      "BitDepth" -> "${number.toLong()} bits"
      "Rotation" -> "${number.toLong()}°"
      else -> value
    }
  }

  private companion object {
    val SIZE_UNITS = listOf("Bytes", "KiB", "MiB", "GiB", "TiB")
    val LABELS =
      listOf(
        "CompleteName" to "Complete name",
        "Format" to "Format",
        "FileSize" to "File size",
        "Duration" to "Duration",
        "OverallBitRate" to "Overall bit rate",
        "Title" to "Title",
        "Recorded_Date" to "Recorded date",
        "Width" to "Width",
        "Height" to "Height",
        "Rotation" to "Rotation",
        "FrameRate" to "Frame rate",
        "FrameCount" to "Frame count",
        "SamplingRate" to "Sampling rate",
        "BitDepth" to "Bit depth",
        "Language" to "Language",
      )
  }
}
