/*
 * Browses and reads an SMB 2/3 share through smbj. The share name is the first segment of the
 * connection's root path, and every browser path is mapped below it with backslashes. connect
 * opens the TCP link, authenticates a session and attaches the disk share, and listing and reading
 * both need that share. disconnect closes share, session, link and client in that order, ignores
 * each failure, and clears the references.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming.clients

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import java.io.IOException
import java.io.InputStream
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile

/**
 * SMB 2/3 through smbj. The connection's path names the share first ("/Media/films": share
 * "Media", folder "films").
 */
class SmbNetworkClient(private val connection: NetworkConnection) : NetworkClient {
  private val client = SMBClient()
  private var link: Connection? = null
  private var session: Session? = null
  private var share: DiskShare? = null

  /**
   * Both values are fixed at construction from the connection's path. An empty path leaves
   * shareName empty, which connect rejects before any network call.
   */
  private val root = NetworkClient.remotePath(connection, "/").trim('/')
  private val shareName = root.substringBefore('/')

  /** The path inside the share, with backslashes as SMB wants them. */
  private fun sharePath(path: String): String =
    NetworkClient.remotePath(connection, path).trim('/').removePrefix(shareName).trim('/').replace('/', '\\')

  override fun connect() {
    if (shareName.isEmpty()) throw IOException("No share named in the path")
    val opened = client.connect(connection.host, connection.port)
    link = opened
    val auth =
      if (connection.isAnonymous) {
        AuthenticationContext.anonymous()
      } else {
        // "DOMAIN\\user" names a domain; a plain user signs in to the server's own.
        val domain = connection.username.substringBefore('\\', "")
        // With no backslash, substringBefore gives an empty domain and substringAfter returns the
        // whole name as the user.
        val user = connection.username.substringAfter('\\')
        AuthenticationContext(user, connection.password.toCharArray(), domain)
      }
    session = opened.authenticate(auth)
    // Any share that is not a disk share fails the connect, since only disk shares can be listed
    // and read.
    share = session!!.connectShare(shareName) as? DiskShare ?: throw IOException("$shareName is not a disk share")
  }

  private fun requireShare(): DiskShare = share ?: throw IOException("Not connected")

  override fun listFiles(path: String): List<NetworkFile> =
    requireShare().list(sharePath(path))
      .filter { it.fileName != "." && it.fileName != ".." }
      .map { info ->
        val attributes = info.fileAttributes
        // Directory and hidden come from bits of the attribute mask; endOfFile is the file's
        // length in bytes.
        NetworkFile(
          name = info.fileName,
          path = NetworkClient.childPath(path, info.fileName),
          size = info.endOfFile,
          isDirectory = attributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L,
          lastModified = info.lastWriteTime.toEpochMillis(),
          mimeType = null,
          isHidden = attributes and FileAttributes.FILE_ATTRIBUTE_HIDDEN.value != 0L,
        )
      }

  override fun openStream(path: String, offset: Long): InputStream {
    val file =
      requireShare().openFile(
        sharePath(path),
        setOf(AccessMask.GENERIC_READ),
        null,
        SMB2ShareAccess.ALL,
        SMB2CreateDisposition.FILE_OPEN,
        null,
      )
    // smbj reads at explicit file offsets, so the stream keeps its own position. It starts at
    // offset and advances by each read's count.
    var position = offset
    return object : InputStream() {
      override fun read(): Int {
        val one = ByteArray(1)
        // The single-byte read goes through the array read and masks the byte to 0..255, so a byte
        // 0xff is not taken for the end marker -1.
        return if (read(one, 0, 1) <= 0) -1 else one[0].toInt() and 0xff
      }

      override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        val n = file.read(b, position, off, len)
        // A read that returns zero or fewer bytes is treated as end of file.
        if (n <= 0) return -1
        position += n
        return n
      }

      /**
       * Closing the stream closes only the file handle; the session stays open until disconnect.
       */
      override fun close() {
        file.close()
      }
    }
  }

  override fun disconnect() {
    runCatching { share?.close() }
    runCatching { session?.close() }
    runCatching { link?.close() }
    runCatching { client.close() }
    // The references are cleared so that requireShare throws "Not connected" afterwards.
    share = null
    session = null
    link = null
  }
}
