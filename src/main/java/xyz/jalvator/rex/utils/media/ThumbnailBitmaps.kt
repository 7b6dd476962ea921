package xyz.jalvator.rex.utils.media

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * True when a frame is nearly one flat colour (a black or white frame at a cut): at least 95 % of
 * a 16x16 sample grid lies within 12 levels of the average brightness.
 */
fun isMostlySolidThumbnail(bitmap: Bitmap): Boolean {
  if (bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) return true
  val steps = 16
  val levels = IntArray(steps * steps)
  for (y in 0 until steps) {
    for (x in 0 until steps) {
      val pixel = bitmap.getPixel((x * (bitmap.width - 1)) / (steps - 1), (y * (bitmap.height - 1)) / (steps - 1))
      levels[y * steps + x] = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
    }
  }
  val average = levels.average()
  val close = levels.count { kotlin.math.abs(it - average) <= 12 }
  return close >= levels.size * 0.95
}

/** [bitmap] scaled down so its longer side is at most [maxSize]; a smaller bitmap is returned as it is. */
fun scaleToThumbnailMax(bitmap: Bitmap, maxSize: Int): Bitmap {
  val longer = max(bitmap.width, bitmap.height)
  if (maxSize <= 0 || longer <= maxSize) return bitmap
  val ratio = maxSize.toFloat() / longer
  val scaled =
    Bitmap.createScaledBitmap(
      bitmap,
      (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
      (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
      true,
    )
  if (scaled !== bitmap) bitmap.recycle()
  return scaled
}
