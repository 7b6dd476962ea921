package xyz.jalvator.rex.ui.browser.networkstreaming.clients

import java.io.FilterInputStream
import java.io.InputStream
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.network.NetworkProtocol

/**
 * One open session with a saved share. Paths are the browser's: "/" is the share's root (the
 * connection's own path) and a child is "/name", "/name/child".
 */
interface NetworkClient {
  /** Opens the session and signs in; throws when the server can't be reached or refuses. */
  fun connect()

  fun listFiles(path: String): List<NetworkFile>

  /** The file's bytes from [offset] on. */
  fun openStream(path: String, offset: Long): InputStream

  fun disconnect()

  companion object {
    fun create(connection: NetworkConnection): NetworkClient =
      when (connection.protocol) {
        NetworkProtocol.FTP -> FtpNetworkClient(connection)
        NetworkProtocol.WEBDAV -> WebDavNetworkClient(connection)
        NetworkProtocol.SMB -> SmbNetworkClient(connection)
      }

    /**
     * A stream of the file from [offset] on over a session of its own, so several readers (the
     * player's range requests) never share one; closing the stream ends the session.
     */
    fun openFileStream(connection: NetworkConnection, path: String, offset: Long): InputStream {
      val client = create(connection)
      val stream =
        try {
          client.connect()
          client.openStream(path, offset)
        } catch (e: Exception) {
          client.disconnect()
          throw e
        }
      return object : FilterInputStream(stream) {
        override fun close() {
          try {
            super.close()
          } finally {
            client.disconnect()
          }
        }
      }
    }

    /** The share's root joined with a browser path: root "/media" and "/a.mkv" give "/media/a.mkv". */
    fun remotePath(connection: NetworkConnection, path: String): String {
      val root = connection.path.trim().trimEnd('/')
      val child = path.trim().trimStart('/')
      val joined = if (child.isEmpty()) root else "$root/$child"
      return if (joined.startsWith("/")) joined.ifEmpty { "/" } else "/$joined"
    }

    /** The browser path of [name] inside the folder [parent]. */
    fun childPath(parent: String, name: String): String = parent.trimEnd('/') + "/" + name
  }
}
