package app.lanrito.mpvex.domain.network

/**
 * Represents a file from a network connection
 */
data class NetworkFile(
  val name: String,
  val path: String,
  val size: Long,
  val isDirectory: Boolean,
  val lastModified: Long,
  val mimeType: String?,
)
