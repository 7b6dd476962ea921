/*
 * Describes one downloadable release file, decoded from JSON whose snake_case keys map onto these
 * properties.
 */
package xyz.jalvator.rex.utils.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Asset
private constructor(
  @SerialName("browser_download_url") val downloadUrl: String,
  val name: String,
  val size: Long,
  @SerialName("content_type") val contentType: String,
) {
  // The only public constructor: it takes size first and forwards arguments in primary order.
  constructor(size: Long, downloadUrl: String, name: String, contentType: String) : this(downloadUrl, name, size, contentType)
}
