package xyz.jalvator.rex.utils.storage

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/** Tells media files apart by their extension. */
object FileTypeUtils {
  val VIDEO_EXTENSIONS =
    setOf(
      "mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "3gp", "3g2", "mpg", "mpeg", "m2v",
      "ts", "m2ts", "mts", "vob", "ogv", "rm", "rmvb", "asf", "divx", "f4v",
    )
  val AUDIO_EXTENSIONS =
    setOf("mp3", "flac", "wav", "aac", "m4a", "ogg", "oga", "opus", "wma", "alac", "aiff", "ape", "mka", "amr")

  private fun extensionOf(file: File) = file.extension.lowercase(Locale.ROOT)

  fun isVideoFile(file: File): Boolean = extensionOf(file) in VIDEO_EXTENSIONS

  fun isAudioFile(file: File): Boolean = extensionOf(file) in AUDIO_EXTENSIONS

  fun isMediaFile(file: File): Boolean = isVideoFile(file) || isAudioFile(file)

  /** The MIME type of [extension]; "video/<ext>" or "audio/<ext>" for known media, else the any-type wildcard. */
  fun getMimeTypeFromExtension(extension: String): String {
    val ext = extension.lowercase(Locale.ROOT)
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)?.let { return it }
    return when (ext) {
      in VIDEO_EXTENSIONS -> "video/$ext"
      in AUDIO_EXTENSIONS -> "audio/$ext"
      else -> "*/*"
    }
  }
}
