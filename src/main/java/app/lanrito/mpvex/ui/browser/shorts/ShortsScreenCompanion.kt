/*
 * Serializable screen argument with an optional starting video path and a blocked-only flag; its
 * companion hands out ShortsScreenSerializer.
 */
package app.lanrito.mpvex.ui.browser.shorts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShortsScreenSerializer::class)
data class ShortsScreen(
  val initialVideoPath: String? = null,
  val blockedOnly: Boolean = false,
) {
  companion object {
    fun serializer(): KSerializer<ShortsScreen> = ShortsScreenSerializer
  }
}
