/*
 * Saves the A-B loop segment of a media file as a new clip in a "REX Player" folder under the
 * public Movies directory. The clip is named from the source name and the whole seconds of its
 * start and end. Its extension comes from the clip mode and the input extension.
 * VideoClipper.cutClip does the cut, and notifyClipResult then reports the result and output file
 * on the main thread.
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

suspend fun cutABLoopClip(
    path: String,
    startMs: Long,
    endMs: Long,
    mode: FastClipper.ClipMode,
    context: Context,
) {
    val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    val outputDir = File(moviesDir, "REX Player")
    if (!outputDir.exists()) {
        outputDir.mkdirs()
    }

    // For a path ending in /movie.final.mkv this gives movie.final; a null last segment falls back
    // to video.
    val originalFileName = Uri.parse(path).lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.') ?: "video"

    // Frame-accurate clips are always MP4; otherwise the container follows the input where possible
    val ext = if (mode == FastClipper.ClipMode.FRAME_ACCURATE) {
        "mp4"
    } else {
        when {
            path.endsWith(".webm", true) -> "webm"
            path.endsWith(".mkv", true) -> "mkv"
            path.endsWith(".ts", true) -> "ts"
            path.endsWith(".mov", true) -> "mov"
            path.endsWith(".flv", true) -> "mkv"
            path.endsWith(".avi", true) -> "mkv"
            else -> "mp4"
        }
    }

    // Integer division drops the milliseconds, so 65500 to 90250 ms produces the name
    // movie_clip_65s-90s.
    val startSec = startMs / 1000
    val endSec = endMs / 1000
    val suffix = if (mode == FastClipper.ClipMode.FRAME_ACCURATE) "_exact" else ""
    val baseName = "${originalFileName.ifBlank { "video" }}_clip_${startSec}s-${endSec}s$suffix"
    var outFile = File(outputDir, "$baseName.$ext")

    // If movie_clip_65s-90s.mp4 exists, this tries movie_clip_65s-90s_1.mp4, then _2, until a name
    // is free.
    var counter = 1
    while (outFile.exists()) {
        outFile = File(outputDir, "${baseName}_$counter.$ext")
        counter++
    }

    val result = VideoClipper.cutClip(context, path, outFile, startMs, endMs, mode)

    withContext(Dispatchers.Main) {
        notifyClipResult(context, result, outFile)
    }
}
