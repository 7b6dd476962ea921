/*
 * Speaks FTP through commons-net for the network browser. connect opens the control link, signs in
 * and sets passive binary transfers, and listFiles and openStream then run on that one session. A
 * single FTPClient serves the object's whole life, so calls must come after connect and one at a
 * time. A stream must be closed before the next command, because closing it finishes the transfer
 * on the control link.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming.clients

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply
import org.apache.commons.net.ftp.FTPSClient
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile

/** FTP (or explicit FTPS when the connection asks for a secure link) through commons-net. */
class FtpNetworkClient(private val connection: NetworkConnection) : NetworkClient {
  /**
   * FTPSClient(false) is explicit mode: it connects in plain text and upgrades with AUTH TLS,
   * rather than using TLS from the first byte.
   */
  private val ftp: FTPClient = if (connection.useHttps) FTPSClient(false) else FTPClient()

  override fun connect() {
    ftp.connectTimeout = 15_000
    ftp.defaultTimeout = 15_000
    ftp.controlEncoding = "UTF-8"
    ftp.connect(connection.host, connection.port)
    // ftp.connect returns on any greeting, so the reply code is checked to catch a refusal.
    if (!FTPReply.isPositiveCompletion(ftp.replyCode)) {
      ftp.disconnect()
      throw IOException("FTP server refused the connection: ${ftp.replyString?.trim()}")
    }
    val user = if (connection.isAnonymous) "anonymous" else connection.username
    val password = if (connection.isAnonymous) "" else connection.password
    if (!ftp.login(user, password)) {
      val reply = ftp.replyString?.trim()
      ftp.disconnect()
      throw IOException("FTP login failed: $reply")
    }
    (ftp as? FTPSClient)?.run {
      // PBSZ 0 and PROT P make the data connections encrypted too, not only the control link.
      execPBSZ(0)
      execPROT("P")
    }
    // Passive mode has the client open each data connection, which works when the client sits
    // behind NAT.
    ftp.enterLocalPassiveMode()
    ftp.setFileType(FTP.BINARY_FILE_TYPE)
  }

  override fun listFiles(path: String): List<NetworkFile> {
    val dir = NetworkClient.remotePath(connection, path)
    val entries = ftp.listFiles(dir) ?: throw IOException("Cannot list $dir: ${ftp.replyString?.trim()}")
    // A failed reply with an empty array throws. An empty folder with a positive reply is still
    // accepted as an empty list.
    if (!FTPReply.isPositiveCompletion(ftp.replyCode) && entries.isEmpty()) {
      throw IOException("Cannot list $dir: ${ftp.replyString?.trim()}")
    }
    return entries
      .filter { it != null && it.name != "." && it.name != ".." }
      .map { entry ->
        NetworkFile(
          name = entry.name,
          path = NetworkClient.childPath(path, entry.name),
          size = entry.size,
          isDirectory = entry.isDirectory,
          lastModified = entry.timestamp?.timeInMillis ?: 0L,
          mimeType = null,
          isHidden = entry.name.startsWith("."),
        )
      }
  }

  override fun openStream(path: String, offset: Long): InputStream {
    val file = NetworkClient.remotePath(connection, path)
    // The restart offset applies to the next retrieve only; it sends REST so the server starts at
    // the byte asked.
    ftp.restartOffset = offset
    val stream = ftp.retrieveFileStream(file) ?: throw IOException("Cannot open $file: ${ftp.replyString?.trim()}")
    return object : FilterInputStream(stream) {
      override fun close() {
        super.close()
        // The transfer is ended on the control link too, so the session stays usable.
        runCatching { ftp.completePendingCommand() }
      }
    }
  }

  override fun disconnect() {
    runCatching { if (ftp.isConnected) ftp.logout() }
    runCatching { if (ftp.isConnected) ftp.disconnect() }
  }
}
