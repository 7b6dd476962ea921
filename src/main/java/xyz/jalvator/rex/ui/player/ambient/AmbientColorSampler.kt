package xyz.jalvator.rex.ui.player.ambient

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.ui.graphics.Color
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the colours at the edges of the picture on a surface, from a small copy of it. */
object AmbientColorSampler {
  private const val SAMPLE_WIDTH = 32
  private const val SAMPLE_HEIGHT = 18

  /** The edge colours of [view]'s picture now; null when the surface can't be copied. */
  suspend fun sample(view: SurfaceView): AmbientColors? {
    if (view.holder.surface?.isValid != true) return null
    val bitmap = Bitmap.createBitmap(SAMPLE_WIDTH, SAMPLE_HEIGHT, Bitmap.Config.ARGB_8888)
    val result =
      suspendCancellableCoroutine { continuation ->
        runCatching {
          PixelCopy.request(view, bitmap, { continuation.resume(it) }, Handler(Looper.getMainLooper()))
        }.onFailure { continuation.resume(PixelCopy.ERROR_UNKNOWN) }
      }
    return if (result == PixelCopy.SUCCESS) edgeColors(bitmap) else null
  }

  /** Each edge averages a quarter strip of [bitmap] (the strips overlap at the corners). */
  fun edgeColors(bitmap: Bitmap): AmbientColors? {
    val width = bitmap.width
    val height = bitmap.height
    if (width <= 0 || height <= 0) return null
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    fun average(x0: Int, x1: Int, y0: Int, y1: Int): Color {
      var r = 0L
      var g = 0L
      var b = 0L
      var n = 0
      for (y in y0 until y1) for (x in x0 until x1) {
        val p = pixels[y * width + x]
        r += (p shr 16) and 0xFF
        g += (p shr 8) and 0xFF
        b += p and 0xFF
        n++
      }
      return if (n == 0) Color.Transparent else Color((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }
    return AmbientColors(
      left = average(0, width / 4, 0, height),
      right = average(width * 3 / 4, width, 0, height),
      top = average(0, width, 0, height / 4),
      bottom = average(0, width, height * 3 / 4, height),
    )
  }
}
