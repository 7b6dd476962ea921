/*
 * Turns MediaInfo's per-stream key lookups into display records and text. The report calls hand
 * off to MediaInfoOpsGetMediaInfo and MediaInfoOpsGetRotation. The extract functions read the
 * general section and each video, audio and text stream, and format sizes, durations and bit rates
 * through MediaFormatter. The path and date helpers find the file's folder and media-store dates.
 * The insert functions splice those as padded lines into the report's general section, which ends
 * at the first blank line.
 */
package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import java.io.File
import java.text.DateFormat
import java.util.Date
import net.mediaarea.mediainfo.lib.MediaInfo

/**
 * The media-info screen's data: the streams MediaInfo reads from a file, and its text report with
 * the file's dates and folder added.
 */
object MediaInfoOps {
  /**
   * Fields hold MediaInfo's strings as given, except fileSize, duration and overallBitRate, which
   * are formatted and become empty when MediaInfo's value is not a number.
   */
  data class GeneralInfo(
    val fileName: String,
    val completeName: String,
    val folderPath: String,
    val format: String,
    val mimeType: String,
    val fileSize: String,
    val duration: String,
    val overallBitRate: String,
    val title: String,
    val recordedDate: String,
    val videoCount: String,
    val audioCount: String,
    val textCount: String,
    val fileExtension: String,
  )

  data class VideoStream(
    val format: String,
    val width: String,
    val height: String,
    val frameRate: String,
    val bitRate: String,
    val rotation: String,
    val language: String,
  )

  data class AudioStream(
    val format: String,
    val channels: String,
    val samplingRate: String,
    val bitDepth: String,
    val bitRate: String,
    val language: String,
  )

  data class TextStream(val format: String, val language: String, val title: String)

  data class MediaInfoData(
    val general: GeneralInfo,
    val videoStreams: List<VideoStream>,
    val audioStreams: List<AudioStream>,
    val textStreams: List<TextStream>,
  )

  /** What the metadata cache keeps of one file. */
  data class VideoMetadata(
    val size: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val fps: Float,
    val hasEmbeddedSubtitles: Boolean,
    val subtitleCodec: String,
    val artist: String,
    val album: String,
  )

  suspend fun getMediaInfo(context: Context, uri: Uri, fileName: String): Result<MediaInfoData> =
    MediaInfoOpsGetMediaInfo.mediaInfoData(context, uri, fileName)

  suspend fun generateTextOutput(context: Context, uri: Uri, fileName: String): Result<String> =
    MediaInfoOpsGetMediaInfo.mediaInfoText(context, uri, fileName)

  suspend fun getRotation(context: Context, uri: Uri, fileName: String): Int = MediaInfoOpsGetRotation.rotation(context, uri, fileName)

  fun extractGeneralInfo(mediaInfo: MediaInfo, folderPath: String): GeneralInfo {
    // Reads stream 0 of the general section, which describes the whole file.
    fun get(key: String) = mediaInfo.Get(MediaInfo.Stream.General, 0, key)
    // Duration is parsed as a double so a value with a fraction still parses, and toLong drops the
    // fraction, so "62000.5" gives "1:02".
    return GeneralInfo(
      fileName = get("FileName"),
      completeName = get("CompleteName"),
      folderPath = folderPath,
      format = get("Format"),
      mimeType = get("InternetMediaType"),
      fileSize = get("FileSize").toLongOrNull()?.let { MediaFormatter.formatFileSize(it) }.orEmpty(),
      duration = get("Duration").toDoubleOrNull()?.let { MediaFormatter.formatDuration(it.toLong()) }.orEmpty(),
      overallBitRate = bitRate(get("OverallBitRate")),
      title = get("Title"),
      recordedDate = get("Recorded_Date"),
      videoCount = get("VideoCount"),
      audioCount = get("AudioCount"),
      textCount = get("TextCount"),
      fileExtension = get("FileExtension"),
    )
  }

  /**
   * One record per video stream, indexed from 0 up to Count_Get, so a file without video streams
   * gives an empty list.
   */
  fun extractVideoStreams(mediaInfo: MediaInfo): List<VideoStream> =
    (0 until mediaInfo.Count_Get(MediaInfo.Stream.Video)).map { i ->
      fun get(key: String) = mediaInfo.Get(MediaInfo.Stream.Video, i, key)
      VideoStream(get("Format"), get("Width"), get("Height"), get("FrameRate"), bitRate(get("BitRate")), get("Rotation"), get("Language"))
    }

  fun extractAudioStreams(mediaInfo: MediaInfo): List<AudioStream> =
    (0 until mediaInfo.Count_Get(MediaInfo.Stream.Audio)).map { i ->
      fun get(key: String) = mediaInfo.Get(MediaInfo.Stream.Audio, i, key)
      AudioStream(get("Format"), get("Channels"), get("SamplingRate"), get("BitDepth"), bitRate(get("BitRate")), get("Language"))
    }

  fun extractTextStreams(mediaInfo: MediaInfo): List<TextStream> =
    (0 until mediaInfo.Count_Get(MediaInfo.Stream.Text)).map { i ->
      fun get(key: String) = mediaInfo.Get(MediaInfo.Stream.Text, i, key)
      TextStream(get("Format"), get("Language"), get("Title"))
    }

  /**
   * Turns bits per second into whole kilobits, truncating, so "1536900" gives "1536 kb/s" and a
   * non-number gives "".
   */
  private fun bitRate(bitsPerSecond: String) = bitsPerSecond.toDoubleOrNull()?.let { "${(it / 1000).toLong()} kb/s" }.orEmpty()

  /** The file's path: from a file URI, from the open descriptor, or from the media store's record. */
  fun resolvePath(context: Context, uri: Uri, fd: Int): String? {
    if (uri.scheme == "file") return uri.path
    // /proc/self/fd/N links to whatever the open descriptor refers to. Its canonical path is used
    // only if it is a regular file, so a pipe or socket falls through to the media store query.
    runCatching { File("/proc/self/fd/$fd").canonicalPath }.getOrNull()?.takeIf { File(it).isFile }?.let { return it }
    return runCatching {
      // The _data column holds a path, and a missing row, a null value or a failing query all give
      // null.
      context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
      }
    }.getOrNull()
  }

  /**
   * Null when no path was found or the path has no parent.
   */
  fun resolveFolderPath(context: Context, uri: Uri, fd: Int): String? = resolvePath(context, uri, fd)?.let { File(it).parent }

  fun queryDateAddedSeconds(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): Long? =
    queryLong(context, uri, "date_added", selection, selectionArgs)

  fun queryDateModifiedSeconds(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): Long? =
    queryLong(context, uri, "date_modified", selection, selectionArgs)

  /**
   * Reads one column of the first matching row; zero, negative, null or a failing query give null.
   */
  private fun queryLong(context: Context, uri: Uri, column: String, selection: String?, selectionArgs: Array<String>?): Long? =
    runCatching {
      context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0).takeIf { it > 0 } else null
      }
    }.getOrNull()

  /** Adds "Date added" after the general section's file size line (or at its end). */
  fun insertDateAdded(seconds: Long, text: String, label: String): String =
    insertGeneralLine(text, line(label, formatDate(seconds)), listOf("File size"))

  /** Adds "Date modified" right after the date-added line when there is one. */
  fun insertDateModified(seconds: Long, text: String, dateAddedLabel: String, dateModifiedLabel: String): String =
    insertGeneralLine(text, line(dateModifiedLabel, formatDate(seconds)), listOf(dateAddedLabel, "File size"))

  /** Adds the folder path right after the complete name line (or at the general section's end). */
  fun insertFolderPath(text: String, label: String, folderPath: String): String =
    insertGeneralLine(text, line(label, folderPath), listOf("Complete name"))

  /**
   * Pads the label to 41 characters before ": ", so "Folder" gets 35 spaces and the colon lands at
   * index 41.
   */
  private fun line(label: String, value: String) = label.padEnd(41) + ": " + value

  private fun formatDate(seconds: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(seconds * 1000L))

  /** Inserts [newLine] after the first general-section line starting with one of [after], else at the section's end. */
  private fun insertGeneralLine(text: String, newLine: String, after: List<String>): String {
    val lines = text.split('\n').toMutableList()
    // A report without a blank line is treated as one general section.
    val sectionEnd = lines.indexOfFirst { it.isBlank() }.let { if (it < 0) lines.size else it }
    // Anchors are tried in the list's order, not the text's: insertDateModified looks for the
    // date-added line first, and only then for the file size line.
    val anchor = after.firstNotNullOfOrNull { label -> (0 until sectionEnd).firstOrNull { lines[it].startsWith(label) } }
    // For lines "Complete name", "Format", "File size", "", the anchor "Complete name" puts the
    // new line at index 1. With no match it goes at index 3, before the blank line.
    lines.add(if (anchor != null) anchor + 1 else sectionEnd, newLine)
    return lines.joinToString("\n")
  }
}
