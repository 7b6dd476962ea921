/*
 * Helpers of the settings screens: the device's decoders as the codec information screen lists
 * them, and a readable form of a picked folder's URI for preference summaries.
 */
package xyz.jalvator.rex.ui.preferences

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build

object CodecUtils {
  /** Every decoder the device offers, one item per codec and MIME type, video codecs first. */
  fun getDeviceCodecs(): List<CodecInfoItem> =
    MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
      .filter { !it.isEncoder }
      .flatMap { info -> info.supportedTypes.map { type -> codecItem(info, type) } }
      .sortedWith(CodecUtilsDeviceCodecsComparator(0))

  private fun codecItem(info: MediaCodecInfo, mimeType: String): CodecInfoItem {
    val isVideo = mimeType.startsWith("video/")
    val video = if (isVideo) runCatching { info.getCapabilitiesForType(mimeType).videoCapabilities }.getOrNull() else null
    return CodecInfoItem(
      name = info.name,
      isHardware = isHardware(info),
      isVideo = isVideo,
      mimeType = mimeType,
      formatName = formatName(mimeType),
      maxResolution = video?.let { "${it.supportedWidths.upper}x${it.supportedHeights.upper}" },
    )
  }

  /** Hardware-accelerated as the platform says (API 29+), else by the software codecs' names. */
  private fun isHardware(info: MediaCodecInfo): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      info.isHardwareAccelerated
    } else {
      val name = info.name.lowercase()
      !name.startsWith("omx.google.") && !name.startsWith("c2.android.") && !name.contains(".sw.")
    }

  /** The format's common name for known MIME types ("video/avc" is H.264), else the subtype. */
  fun formatName(mimeType: String): String =
    when (mimeType.lowercase()) {
      "video/avc" -> "H.264 / AVC"
      "video/hevc" -> "H.265 / HEVC"
      "video/x-vnd.on2.vp8" -> "VP8"
      "video/x-vnd.on2.vp9" -> "VP9"
      "video/av01" -> "AV1"
      "video/mp4v-es" -> "MPEG-4"
      "video/3gpp" -> "H.263"
      "video/mpeg2" -> "MPEG-2"
      "video/dolby-vision" -> "Dolby Vision"
      "audio/mp4a-latm" -> "AAC"
      "audio/mpeg" -> "MP3"
      "audio/opus" -> "Opus"
      "audio/vorbis" -> "Vorbis"
      "audio/flac" -> "FLAC"
      "audio/ac3" -> "AC-3"
      "audio/eac3" -> "E-AC-3"
      "audio/raw" -> "PCM"
      else -> mimeType.substringAfter('/').uppercase()
    }

  /**
   * A folder URI as a path to read: a storage-access tree or document URI such as
   * content://…/tree/primary%3AMovies%2FSubs gives "/storage/emulated/0/Movies/Subs" (another
   * volume gives /storage/<id>/…); a file URI gives its path; anything else comes back as given.
   */
  fun getSimplifiedPathFromUri(uri: String): String {
    val parsed = Uri.parse(uri)
    if (parsed.scheme == "file") return parsed.path ?: uri
    if (parsed.scheme != "content") return uri
    val segments = parsed.pathSegments
    val index = segments.indexOfFirst { it == "tree" || it == "document" }
    val documentId = segments.getOrNull(index + 1) ?: return uri
    val volume = documentId.substringBefore(':')
    val path = documentId.substringAfter(':', "")
    val root = if (volume == "primary") "/storage/emulated/0" else "/storage/$volume"
    return if (path.isEmpty()) root else "$root/$path"
  }
}
