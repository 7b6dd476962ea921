package xyz.jalvator.rex.domain.network

/** Live state of one saved connection; no entry means not connected. */
data class ConnectionStatus(
  val isConnected: Boolean = false,
  val isConnecting: Boolean = false,
  val error: String? = null,
)
