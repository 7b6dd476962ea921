/*
 * Browses and reads a WebDAV share with okhttp. Each call builds its URL from the connection's
 * host, port and root path and adds Basic credentials unless the connection is anonymous. Calls
 * run independently, so connect only checks that the root answers. listFiles sends a depth-1
 * PROPFIND and parses the multistatus XML with namespaces, and openStream sends a GET with a Range
 * header. When the server answers with the whole file, openStream skips forward itself. disconnect
 * only drops pooled connections.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming.clients

import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Element
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile

/** WebDAV over HTTP(S) with okhttp: PROPFIND lists a folder, a ranged GET reads a file. */
class WebDavNetworkClient(private val connection: NetworkConnection) : NetworkClient {
  private val http =
    OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .build()

  private fun url(path: String): HttpUrl {
    val scheme = if (connection.useHttps) "https" else "http"
    val builder = HttpUrl.Builder().scheme(scheme).host(connection.host).port(connection.port)
    // Each segment goes through addPathSegment, which percent-encodes it, so names with spaces or
    // '#' survive. Empty pieces from leading or doubled slashes are dropped.
    NetworkClient.remotePath(connection, path).split('/').filter { it.isNotEmpty() }
      .forEach { builder.addPathSegment(it) }
    return builder.build()
  }

  private fun request(path: String): Request.Builder =
    Request.Builder().url(url(path)).apply {
      if (!connection.isAnonymous) header("Authorization", Credentials.basic(connection.username, connection.password))
    }

  override fun connect() {
    // A listing of the root proves the address and the credentials.
    propfind("/", depth = "0").close()
  }

  private fun propfind(path: String, depth: String) =
    http.newCall(
      request(path)
        .header("Depth", depth)
        .method("PROPFIND", PROPFIND_BODY.toRequestBody(null))
        .build(),
    ).execute().also { response ->
      if (response.code != 207 && !response.isSuccessful) {
        // 207 Multi-Status counts as success. Any other failure closes the response before
        // throwing so that its connection is released.
        response.close()
        throw IOException("WebDAV ${response.code} for ${url(path)}")
      }
    }

  override fun listFiles(path: String): List<NetworkFile> {
    val folderUrl = url(path)
    // The body is read whole and the response closed before parsing. A missing body yields an
    // empty list.
    val body = propfind(path, depth = "1").use { it.body?.byteStream()?.readBytes() } ?: return emptyList()
    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
    val document = factory.newDocumentBuilder().parse(body.inputStream())
    val responses = document.getElementsByTagNameNS(DAV, "response")
    val files = mutableListOf<NetworkFile>()
    for (i in 0 until responses.length) {
      val response = responses.item(i) as Element
      val href = response.text("href") ?: continue
      // The href and the folder URL are both decoded before comparing, so a server that escapes
      // characters differently still matches the folder itself.
      val hrefPath = decodedPath(href)
      // The folder itself comes back as the first entry.
      if (hrefPath.trimEnd('/') == decodedPath(folderUrl.encodedPath).trimEnd('/')) continue
      // The name is the last segment of the decoded href with its trailing slash removed:
      // "/dav/films/" gives "films".
      val name = hrefPath.trimEnd('/').substringAfterLast('/')
      if (name.isEmpty()) continue
      // A resourcetype that holds a collection element marks a folder.
      val isDirectory = response.getElementsByTagNameNS(DAV, "collection").length > 0
      files +=
        NetworkFile(
          name = name,
          path = NetworkClient.childPath(path, name),
          size = response.text("getcontentlength")?.toLongOrNull() ?: 0L,
          isDirectory = isDirectory,
          lastModified = response.text("getlastmodified")?.let(::parseDate) ?: 0L,
          mimeType = response.text("getcontenttype"),
          isHidden = name.startsWith("."),
        )
    }
    return files
  }

  override fun openStream(path: String, offset: Long): InputStream {
    val builder = request(path).get()
    // Offset 0 sends no Range header, so the server replies 200 with the whole file.
    if (offset > 0) builder.header("Range", "bytes=$offset-")
    val response = http.newCall(builder.build()).execute()
    if (!response.isSuccessful) {
      response.close()
      throw IOException("WebDAV ${response.code} for ${url(path)}")
    }
    val stream = response.body!!.byteStream()
    // A server that ignores the range sends the whole file: skip to the offset.
    if (offset > 0 && response.code != 206) {
      var left = offset
      while (left > 0) {
        val skipped = stream.skip(left)
        if (skipped <= 0) {
          // skip may return 0 without reaching the end. One read then tells a real end (stop) from
          // a stall (one byte consumed, loop continues).
          if (stream.read() < 0) break
          left--
        } else {
          left -= skipped
        }
      }
    }
    return stream
  }

  override fun disconnect() {
    // The client keeps no session, so the only thing to release is the idle connections in
    // okhttp's pool.
    http.connectionPool.evictAll()
  }

  private fun Element.text(localName: String): String? =
    getElementsByTagNameNS(DAV, localName).item(0)?.textContent?.trim()?.takeIf { it.isNotEmpty() }

  /** The decoded path of an href, which servers send as a path or as a whole URL. */
  private fun decodedPath(href: String): String =
    runCatching { URI(href).path }.getOrNull() ?: URLDecoder.decode(href, "UTF-8")

  /**
   * Dates use the HTTP date format in English. A value that fails to parse gives 0.
   */
  private fun parseDate(value: String): Long =
    runCatching { SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value)!!.time }.getOrDefault(0L)

  private companion object {
    const val DAV = "DAV:"
    // The PROPFIND body asks only for the four properties the listing reads.
    const val PROPFIND_BODY =
      """<?xml version="1.0" encoding="utf-8"?><d:propfind xmlns:d="DAV:"><d:prop><d:resourcetype/><d:getcontentlength/><d:getlastmodified/><d:getcontenttype/></d:prop></d:propfind>"""
  }
}
