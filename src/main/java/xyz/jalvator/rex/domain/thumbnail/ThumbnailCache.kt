/*
 * LruCache sized by kind: kind 0 weighs each Bitmap value by byteCount/1024, so maxSize counts
 * kilobytes, while other kinds count one per entry.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.util.LruCache

class ThumbnailCache(
    maxSize: Int,
    private val kind: Int,
) : LruCache<Any, Any>(maxSize) {
    override fun sizeOf(key: Any, value: Any): Int =
        when (kind) {
            0 -> {
                val sizeKey = key as String
                val bitmap = value as Bitmap
                bitmap.byteCount / 1024
            }

            else -> super.sizeOf(key, value)
        }
}
