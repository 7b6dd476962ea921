package xyz.jalvator.rex.domain.network

/** The kinds of network share the app can open, with the name shown and the usual port. */
enum class NetworkProtocol(val displayName: String, val defaultPort: Int) {
  SMB("SMB", 445),
  FTP("FTP", 21),
  WEBDAV("WebDAV", 80),
}
