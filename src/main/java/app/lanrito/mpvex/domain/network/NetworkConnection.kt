package app.lanrito.mpvex.domain.network

/**
 * Represents a network connection configuration
 */
data class NetworkConnection(
  val id: Long = 0L,
  val name: String,
  val protocol: NetworkProtocol,
  val host: String,
  val port: Int,
  val username: String,
  val password: String,
  val path: String,
  val isAnonymous: Boolean,
  val lastConnected: Long = 0L,
  val autoConnect: Boolean = false,
  val useHttps: Boolean = false,
)
