/*
 * Cuts the span from startMs to endMs into a new file in a folder under the public Movies
 * directory, then passes cutClip's result to copyFiles on the main thread. The file name joins the
 * source name, the start and end in whole seconds and a mode tag, and a number is added when that
 * name is taken.
 */
package xyz.jalvator.rex.ui.player

import android.content.Context
import android.net.Uri
import android.os.Environment
import `is`.xyz.jalvator.FastClipper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.media.VideoClipper

internal suspend fun cutABLoopClip(
  path: String,
  startMs: Long,
  endMs: Long,
  mode: FastClipper.ClipMode,
  context: Context,
) {
  val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
  val outputDir = File(moviesDir, "REX Player").apply { if (!exists()) mkdirs() }
  // For example, a path ending in /trip.mp4 gives trip, and a blank or missing segment gives
  // video.
  val baseName =
    Uri.parse(path).lastPathSegment
      ?.substringAfterLast('/')
      ?.substringBeforeLast('.')
      ?.takeIf { it.isNotBlank() }
      ?: "video"
  // Frame-accurate clips always use mp4; other modes keep the source container where possible
  val ext =
    when {
      mode == FastClipper.ClipMode.FRAME_ACCURATE -> "mp4"
      path.endsWith(".webm", ignoreCase = true) -> "webm"
      path.endsWith(".mkv", ignoreCase = true) -> "mkv"
      path.endsWith(".ts", ignoreCase = true) -> "ts"
      path.endsWith(".mov", ignoreCase = true) -> "mov"
      // FLV and AVI sources are written as mkv.
      path.endsWith(".flv", ignoreCase = true) -> "mkv"
      path.endsWith(".avi", ignoreCase = true) -> "mkv"
      else -> "mp4"
    }
  // Division truncates, so startMs 1500 and endMs 4999 give _clip_1s-4s.
  val startS = startMs / 1000
  val endS = endMs / 1000
  val modeTag = if (mode == FastClipper.ClipMode.FRAME_ACCURATE) "_exact" else ""
  val filamentBase = "${baseName}_clip_${startS}s-${endS}s$modeTag"
  var outFile = File(outputDir, "$filamentBase.$ext")
  var counter = 1
  // If trip_clip_1s-4s.mp4 exists, trip_clip_1s-4s_1.mp4 is tried next, then _2, until a name is
  // free.
  while (outFile.exists()) outFile = File(outputDir, "${filamentBase}_$counter.$ext").also { counter++ }

  val lastProgress =
    VideoClipper.cutClip(
      context = context,
      sourcePath = path,
      outputFile = outFile,
      startMs = startMs,
      endMs = endMs,
      mode = mode,
    )
  withContext(Dispatchers.Main) { copyFiles(lastProgress, outFile, context) }
}
