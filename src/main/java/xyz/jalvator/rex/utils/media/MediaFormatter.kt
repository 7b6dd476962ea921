package xyz.jalvator.rex.utils.media

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/** Text forms of durations, sizes and resolutions, and the removable storage volumes. */
object MediaFormatter {
  /** "m:ss" below an hour, else "h:mm:ss"; 62000 ms gives "1:02". */
  @JvmStatic
  fun formatDuration(durationMs: Long): String {
    val totalSeconds = (durationMs / 1000L).coerceAtLeast(0L)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
      String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
      String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
  }

  /** One decimal in the largest fitting unit; 1536 bytes give "1.5 KB". */
  @JvmStatic
  fun formatFileSize(bytes: Long): String {
    if (bytes <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val size = bytes.toDouble()
    val digitGroups = (log10(size) / log10(1024.0)).toInt().coerceIn(0, units.size - 1)
    return String.format(Locale.ROOT, "%.1f %s", size / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
  }

  /** The usual name of a frame height ("1080p", "4K"), or "" when the size is unknown. */
  @JvmStatic
  fun formatResolution(width: Int, height: Int): String {
    if (width <= 0 || height <= 0) return ""
    val lines = minOf(width, height)
    return when {
      lines >= 2160 -> "4K"
      lines >= 1440 -> "1440p"
      else -> "${lines}p"
    }
  }

  /** Mounted volumes other than the primary shared storage (SD cards, USB drives). */
  @JvmStatic
  fun getExternalStorageVolumes(context: Context): List<StorageVolume> {
    val storageManager = context.getSystemService(StorageManager::class.java) ?: return emptyList()
    return storageManager.storageVolumes.filter {
      !it.isPrimary && it.state == Environment.MEDIA_MOUNTED
    }
  }

  /** The directory of [volume], or null when it can't be read. */
  @JvmStatic
  fun getVolumePath(volume: StorageVolume): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      volume.directory?.absolutePath
    } else {
      runCatching { volume.javaClass.getMethod("getPath").invoke(volume) as String? }.getOrNull()
    }
}

/** See [MediaFormatter.formatDuration]. */
fun formatDuration(durationMs: Long): String = MediaFormatter.formatDuration(durationMs)
