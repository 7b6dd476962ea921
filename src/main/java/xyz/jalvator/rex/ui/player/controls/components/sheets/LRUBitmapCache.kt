/*
 * The thumbnails of the playlist's items, kept by item path or URI. The map keeps its entries in
 * the order they were last used, and beyond [maxSize] entries the one used longest ago is dropped.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import android.graphics.Bitmap

class LRUBitmapCache(private val maxSize: Int = 50) : LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
  /** The cache itself, for the callers that reach the map through it. */
  val cache: MutableMap<String, Bitmap> get() = this

  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>?): Boolean = size > maxSize
}
