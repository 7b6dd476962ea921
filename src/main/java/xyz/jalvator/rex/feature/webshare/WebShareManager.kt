package xyz.jalvator.rex.feature.webshare

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.SecureRandom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Web share: serves chosen videos over HTTP on this device's address, to browsers on the same
 * network. Every request must carry the share's token (the link's `t` parameter).
 */
object WebShareManager {
  enum class NetworkType { NONE, WIFI, ETHERNET, HOTSPOT, OTHER }

  /** A file being shared: a path or a content URI, with its name and size. */
  data class SharedFile(
    val displayName: String,
    val size: Long,
    val uri: String,
    val mimeType: String,
  )

  data class WebShareState(
    val isRunning: Boolean = false,
    val files: List<SharedFile> = emptyList(),
    val port: Int = 0,
    val token: String? = null,
    val ipAddress: String? = null,
    val url: String? = null,
    val networkType: NetworkType = NetworkType.NONE,
    val receivedFiles: List<String> = emptyList(),
  ) {
    /** The link to open in a browser, with the token. */
    val serverUrl: String?
      get() = url
  }

  @JvmField val _state = MutableStateFlow(WebShareState())
  val state: StateFlow<WebShareState> = _state.asStateFlow()

  private var server: WebShareServer? = null

  /** Starts (or restarts) sharing [files], and the service that keeps it alive and shows the link. */
  @Synchronized
  fun startServer(context: Context, files: List<SharedFile>) {
    server?.stop()
    val token = newToken()
    val started = WebShareServer(files, token, context.applicationContext).apply { start(SOCKET_READ_TIMEOUT_MS, false) }
    server = started
    val (ip, type) = getLocalIpAddress(context)
    val url = "http://${ip ?: "localhost"}:${started.listeningPort}/?t=$token"
    _state.value = WebShareState(true, files, started.listeningPort, token, ip, url, type)
    context.startService(Intent(context, WebShareService::class.java).setAction(WebShareService.ACTION_UPDATE))
  }

  @Synchronized
  fun stopServer(context: Context) {
    server?.stop()
    server = null
    _state.value = WebShareState()
    context.stopService(Intent(context, WebShareService::class.java))
  }

  /** Recomputes the link after the device's address may have changed. */
  fun refreshAddress(context: Context) {
    val current = _state.value
    if (!current.isRunning) return
    val (ip, type) = getLocalIpAddress(context)
    _state.value = current.copy(ipAddress = ip, networkType = type, url = "http://${ip ?: "localhost"}:${current.port}/?t=${current.token}")
  }

  /** This device's IPv4 address on the local network and the kind of that network. */
  fun getLocalIpAddress(context: Context): Pair<String?, NetworkType> {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val caps = connectivity?.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
    val type =
      when {
        caps == null -> NetworkType.NONE
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
        else -> NetworkType.OTHER
      }
    val address =
      runCatching {
        NetworkInterface.getNetworkInterfaces().toList()
          .filter { it.isUp && !it.isLoopback }
          .flatMap { it.inetAddresses.toList() }
          .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
          ?.hostAddress
      }.getOrNull()
    // A device sharing its own hotspot has an address but no active network.
    return address to if (type == NetworkType.NONE && address != null) NetworkType.HOTSPOT else type
  }

  /** The shared form of a file path or a content URI. */
  fun sharedFile(context: Context, uri: Uri): SharedFile {
    if (uri.scheme == null || uri.scheme == "file") {
      val file = File(uri.path!!)
      return SharedFile(file.name, file.length(), file.path, mimeOf(file.name))
    }
    var name = uri.lastPathSegment ?: "file"
    var size = 0L
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
      if (it.moveToFirst()) {
        name = it.getString(0) ?: name
        size =
          if (it.isNull(1)) {
            runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.use { fd -> fd.statSize } }
              .getOrNull()?.takeIf { s -> s > 0L } ?: 0L
          } else {
            it.getLong(1)
          }
      }
    }
    return SharedFile(name, size, uri.toString(), context.contentResolver.getType(uri) ?: mimeOf(name))
  }

  private fun mimeOf(name: String) =
    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.').lowercase()) ?: "application/octet-stream"

  private fun newToken(): String {
    val bytes = ByteArray(12).also { SecureRandom().nextBytes(it) }
    return bytes.joinToString("") { "%02x".format(it) }
  }

  private const val SOCKET_READ_TIMEOUT_MS = 30_000
}
