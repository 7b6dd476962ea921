package xyz.jalvator.rex.ui.browser.networkstreaming.proxy

import android.net.Uri
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.io.FilterInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.ui.browser.networkstreaming.clients.NetworkClient

/**
 * A local HTTP server (on the loopback address, a free port) that hands the player a share's file
 * as a plain http:// URL: each registered stream is served with byte-range requests, reading the
 * file from the share from the asked offset on.
 */
class NetworkStreamingProxy private constructor() : NanoHTTPD("127.0.0.1", 0) {
  /** A file the proxy serves, under its stream id. */
  data class StreamInfo(
    val connection: NetworkConnection,
    val path: String,
    val fileSize: Long,
    val mimeType: String,
  )

  @JvmField val activeStreams = ConcurrentHashMap<String, StreamInfo>()

  /** Serves [path] of [connection] under [streamId]; returns the local URL the player opens. */
  fun registerStream(
    streamId: String,
    connection: NetworkConnection,
    path: String,
    fileSize: Long,
    mimeType: String,
  ): String {
    activeStreams[streamId] = StreamInfo(connection, path, fileSize, mimeType)
    val name = Uri.encode(path.substringAfterLast('/'))
    return "http://127.0.0.1:$listeningPort/stream/${Uri.encode(streamId)}/$name"
  }

  fun unregisterStream(streamId: String) {
    activeStreams.remove(streamId)
  }

  override fun serve(session: IHTTPSession): Response {
    // NanoHTTPD hands the URI decoded: the id (a share path may hold '/') runs to the last '/'.
    val streamId = session.uri.removePrefix("/stream/").substringBeforeLast('/')
    val info = activeStreams[streamId]
      ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Unknown stream")
    val size = info.fileSize
    val rangeHeader = session.headers["range"]
    val range = if (rangeHeader == null) 0L until size else parseRange(rangeHeader, size)
    if (range == null) {
      return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
        .apply { addHeader("Content-Range", "bytes */$size") }
    }
    val length = range.last - range.first + 1
    if (session.method == Method.HEAD) {
      return newFixedLengthResponse(Response.Status.OK, info.mimeType, "").apply {
        addHeader("Accept-Ranges", "bytes")
        addHeader("Content-Length", size.toString())
      }
    }
    val stream =
      try {
        limited(NetworkClient.openFileStream(info.connection, info.path, range.first), length)
      } catch (e: Exception) {
        Log.w(TAG, "Cannot open ${info.path}", e)
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.message ?: "")
      }
    val status = if (rangeHeader == null) Response.Status.OK else Response.Status.PARTIAL_CONTENT
    return newFixedLengthResponse(status, info.mimeType, stream, length).apply {
      addHeader("Accept-Ranges", "bytes")
      if (rangeHeader != null) addHeader("Content-Range", "bytes ${range.first}-${range.last}/$size")
    }
  }

  /** Reads at most [length] bytes of [stream]. */
  private fun limited(stream: InputStream, length: Long): InputStream =
    object : FilterInputStream(stream) {
      var left = length

      override fun read(): Int {
        if (left <= 0) return -1
        return super.read().also { if (it >= 0) left-- }
      }

      override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (left <= 0) return -1
        return super.read(b, off, minOf(len.toLong(), left).toInt()).also { if (it > 0) left -= it }
      }
    }

  companion object {
    private const val TAG = "NetworkStreamingProxy"

    @Volatile @JvmField var instance: NetworkStreamingProxy? = null

    /** The running proxy, started on first use. */
    @JvmStatic
    fun getInstance(): NetworkStreamingProxy =
      synchronized(this) {
        instance ?: NetworkStreamingProxy().also {
          it.start(SOCKET_READ_TIMEOUT, true)
          instance = it
        }
      }

    /** Whether [uri] is a link of the running proxy (the app's own, played directly). */
    fun serves(uri: Uri): Boolean = instance?.let { uri.host == "127.0.0.1" && uri.port == it.listeningPort } == true

    /**
     * The bytes a Range header asks of a file of [size] bytes, or null when it can't be served:
     * "bytes=100-" is 100 to the end, "bytes=100-199" those bytes (an end past the file is cut to
     * it), "bytes=-500" the last 500.
     */
    fun parseRange(header: String, size: Long): LongRange? {
      val spec = header.trim()
      if (!spec.startsWith("bytes=", ignoreCase = true)) return null
      // Only the first range of a list is served.
      val first = spec.substring(6).substringBefore(',').trim()
      val dash = first.indexOf('-')
      if (dash < 0 || size <= 0) return null
      val startText = first.substring(0, dash).trim()
      val endText = first.substring(dash + 1).trim()
      if (startText.isEmpty()) {
        val suffix = endText.toLongOrNull() ?: return null
        if (suffix <= 0) return null
        return maxOf(0L, size - suffix) until size
      }
      val start = startText.toLongOrNull() ?: return null
      val end = if (endText.isEmpty()) size - 1 else endText.toLongOrNull() ?: return null
      if (start < 0 || start >= size || end < start) return null
      return start..minOf(end, size - 1)
    }
  }
}
