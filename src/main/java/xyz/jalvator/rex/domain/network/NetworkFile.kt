/*
 * Holds one entry of a network listing, a file or a directory.
 */
package xyz.jalvator.rex.domain.network

data class NetworkFile(
  val name: String,
  val path: String,
  val size: Long,
  val isDirectory: Boolean,
  val lastModified: Long,
  val mimeType: String?,
  val isHidden: Boolean,
)
