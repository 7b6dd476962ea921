package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import java.io.File
import java.nio.charset.Charset

/** The character sets a subtitle file can be read in, and the conversion of a file to UTF-8. */
object SubtitleEncodingUtils {
  @JvmField
  val ENCODINGS =
    listOf(
      SubtitleEncoding("auto", "Auto"),
      SubtitleEncoding("UTF-8", "UTF-8"),
      SubtitleEncoding("UTF-16", "UTF-16"),
      SubtitleEncoding("ISO-8859-1", "Western (ISO-8859-1)"),
      SubtitleEncoding("windows-1250", "Central European (Windows-1250)"),
      SubtitleEncoding("windows-1251", "Cyrillic (Windows-1251)"),
      SubtitleEncoding("windows-1252", "Western (Windows-1252)"),
      SubtitleEncoding("windows-1253", "Greek (Windows-1253)"),
      SubtitleEncoding("windows-1254", "Turkish (Windows-1254)"),
      SubtitleEncoding("windows-1255", "Hebrew (Windows-1255)"),
      SubtitleEncoding("windows-1256", "Arabic (Windows-1256)"),
      SubtitleEncoding("KOI8-R", "Cyrillic (KOI8-R)"),
      SubtitleEncoding("GB18030", "Chinese Simplified (GB18030)"),
      SubtitleEncoding("Big5", "Chinese Traditional (Big5)"),
      SubtitleEncoding("Shift_JIS", "Japanese (Shift_JIS)"),
      SubtitleEncoding("EUC-KR", "Korean (EUC-KR)"),
    )

  fun getDisplayName(code: String): String = ENCODINGS.firstOrNull { it.code.equals(code, ignoreCase = true) }?.displayName ?: code

  /**
   * The subtitle to load and whether it was converted: with "auto" or UTF-8 the URI itself, else a
   * UTF-8 copy decoded from [encoding] in the app's cache. A file that can't be read or decoded is
   * passed on unchanged.
   */
  fun normalizeSubtitleUri(context: Context, uri: Uri, encoding: String): Pair<String, Boolean> {
    if (encoding.equals("auto", ignoreCase = true) || encoding.equals("UTF-8", ignoreCase = true)) {
      return uri.toString() to false
    }
    return runCatching {
      val charset = Charset.forName(encoding)
      val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return uri.toString() to false
      val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "subtitle.srt"
      val dir = File(context.cacheDir, "subtitles").apply { mkdirs() }
      val out = File(dir, name)
      out.writeText(String(bytes, charset), Charsets.UTF_8)
      out.absolutePath to true
    }.getOrElse { uri.toString() to false }
  }
}
