/*
 * Starts loopback servers for network-share tests: an Apache FtpServer with one user, and a small
 * NanoHTTPD server answering WebDAV listing and ranged reads. freePort supplies a port for ftp,
 * while webdav binds port 0 and the caller reads its port from the returned server. Both servers
 * are started before they are returned and run until the caller stops them.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.net.ServerSocket
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission

/** Local replacements of the shares the tests connect to, over [root] on the loopback address. */
object LocalShares {
  /**
   * Binding port 0 lets the system choose; the socket is closed before the number is returned.
   */
  fun freePort(): Int = ServerSocket(0).use { it.localPort }

  /** An FTP server (Apache FtpServer) with one user "user"/"pw" whose home is [root]. */
  fun ftp(root: File, port: Int): FtpServer {
    val factory = FtpServerFactory()
    // Listens only on 127.0.0.1.
    factory.addListener("default", ListenerFactory().apply { this.port = port; serverAddress = "127.0.0.1" }.createListener())
    val users = PropertiesUserManagerFactory().createUserManager()
    users.save(BaseUser().apply {
      name = "user"
      password = "pw"
      homeDirectory = root.absolutePath
      // WritePermission gives the user write access under its home.
      authorities = listOf(WritePermission())
    })
    factory.userManager = users
    return factory.createServer().apply { start() }
  }

  /** A WebDAV server answering PROPFIND (depth 0 and 1) and ranged GET over [root]. */
  fun webdav(root: File): NanoHTTPD =
    object : NanoHTTPD("127.0.0.1", 0) {
      override fun serve(session: IHTTPSession): Response {
        // Made canonical so relativeTo against root.canonicalFile yields the href path.
        val file = File(root, session.uri).canonicalFile
        if (!file.exists()) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
        if (session.method == Method.PROPFIND) {
          session.parseBody(HashMap()) // reads the request's body, so the next request on the link parses
          // Depth "0" or a plain file lists only the target; otherwise the folder is listed
          // followed by its children in sorted order.
          val entries = if (session.headers["depth"] == "0" || file.isFile) listOf(file) else listOf(file) + file.listFiles()!!.sorted()
          val xml = entries.joinToString("", "<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">", "</d:multistatus>") {
            // Example: root/Clips/a.mp4 gives "/Clips/a.mp4", and the folder root/Clips gives
            // "/Clips/".
            val href = "/" + it.relativeTo(root.canonicalFile).invariantSeparatorsPath + if (it.isDirectory) "/" else ""
            val type = if (it.isDirectory) "<d:collection/>" else ""
            "<d:response><d:href>$href</d:href><d:propstat><d:prop><d:resourcetype>$type</d:resourcetype>" +
              "<d:getcontentlength>${if (it.isFile) it.length() else 0}</d:getcontentlength></d:prop></d:propstat></d:response>"
          }
          return newFixedLengthResponse(Response.Status.MULTI_STATUS, "application/xml", xml)
        }
        val bytes = file.readBytes()
        // Only the range's start is read. For "bytes=10-49" on a 100-byte file, start is 10 and 90
        // bytes are sent.
        val start = session.headers["range"]?.removePrefix("bytes=")?.substringBefore('-')?.toInt() ?: 0
        // A range starting at 0 is answered 200 with the whole file.
        val status = if (start > 0) Response.Status.PARTIAL_CONTENT else Response.Status.OK
        return newFixedLengthResponse(status, "video/mp4", bytes.copyOfRange(start, bytes.size).inputStream(), (bytes.size - start).toLong())
      }
    }.apply { start() }
}
