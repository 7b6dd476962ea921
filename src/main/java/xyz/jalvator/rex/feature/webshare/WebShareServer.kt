/*
 * Serves the shared files to browsers on the local network through NanoHTTPD, which the null host
 * and port 0 bind to every address and a free port. serve checks the token first. It then either
 * returns the page from index or resolves "/file/N" to files[N], opens it through openInputStream
 * and sends all of it or one byte range. The index's links carry the token, and the cookie set on
 * each authorized request lets later requests through without it.
 */
package xyz.jalvator.rex.feature.webshare

import android.content.Context
import android.net.Uri
import android.text.Html
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.InputStream
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy

/**
 * The web share's HTTP server, on every address of the device: "/" lists the files as links,
 * "/file/N" sends file N (with byte ranges, so browsers can seek). Every request must carry [token].
 */
class WebShareServer(
  @JvmField val files: List<WebShareManager.SharedFile>,
  private val token: String,
  private val context: Context? = null,
) : NanoHTTPD(null, 0) {
  /** Whether a request's token is the share's: the `t` parameter or the cookie the index sets. */
  fun isAuthorized(queryToken: String?, cookieToken: String?): Boolean =
    token.isNotEmpty() && (queryToken == token || cookieToken == token)

  /** The file's bytes: a path on this device or a content URI. */
  fun openInputStream(item: WebShareManager.SharedFile): InputStream? =
    runCatching {
      // Content URIs need the context's resolver, so without a context the result is null and
      // serve answers 404. Any other string is taken as a file path, and any failure to open gives
      // null.
      if (item.uri.startsWith("content:")) {
        context?.contentResolver?.openInputStream(Uri.parse(item.uri))
      } else {
        File(item.uri).inputStream()
      }
    }.getOrNull()

  override fun serve(session: IHTTPSession): Response {
    if (!isAuthorized(session.parms["t"], session.cookies.read("t"))) {
      return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden")
    }
    session.cookies.set("t", token, 1)
    val uri = session.uri
    if (uri == "/" || uri.isEmpty()) return index()
    // The name after the index is ignored. "/file/2/clip.mp4" gives 2, while "/other" gives "" and
    // so a 404, as does an index past the end of files.
    val index = uri.removePrefix("/file/").substringBefore('/').toIntOrNull()
    val item = index?.let { files.getOrNull(it) }
      ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
    val range = session.headers["range"]?.let { NetworkStreamingProxy.parseRange(it, item.size) }
    // A Range header that parseRange rejects gets 416 instead of the whole file.
    if (session.headers["range"] != null && range == null) {
      return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
    }
    val stream = openInputStream(item) ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
    if (range == null) {
      return newFixedLengthResponse(Response.Status.OK, item.mimeType, stream, item.size).apply {
        addHeader("Accept-Ranges", "bytes")
        // Quotes are removed from the name so the header's quoted filename stays whole.
        addHeader("Content-Disposition", "inline; filename=\"${item.displayName.replace("\"", "")}\"")
      }
    }
    var skipped = 0L
    // skip may move fewer bytes than asked, so it repeats until it reaches the range's start. A
    // skip that moves nothing ends the loop.
    while (skipped < range.first) {
      val n = stream.skip(range.first - skipped)
      if (n <= 0) break
      skipped += n
    }
    // Both ends of the range are inclusive: bytes 100-199 send 100 bytes.
    return newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, item.mimeType, stream, range.last - range.first + 1).apply {
      addHeader("Accept-Ranges", "bytes")
      addHeader("Content-Range", "bytes ${range.first}-${range.last}/${item.size}")
    }
  }

  private fun index(): Response {
    val rows =
      files.withIndex().joinToString("") { (i, f) ->
        "<li><a href=\"/file/$i/${Uri.encode(f.displayName)}?t=$token\">${Html.escapeHtml(f.displayName)}</a></li>"
      }
    return newFixedLengthResponse(
      Response.Status.OK,
      "text/html; charset=utf-8",
      "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Web share</title></head><body><ul>$rows</ul></body></html>",
    )
  }
}
