/*
 * Holds one release decoded from JSON, with its files as Asset entries.
 */
package xyz.jalvator.rex.utils.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Release(
  @SerialName("tag_name") val tagName: String,
  val name: String,
  val body: String,
  @SerialName("published_at") val publishedAt: String,
  val assets: List<Asset>,
  @SerialName("html_url") val htmlUrl: String? = null,
)
