package xyz.jalvator.rex.utils.media

import android.net.Uri

/** Small helpers for the headers of web streams. */
object HttpUtils {
  /** "scheme://host[:port]" of [uri], the origin a stream's Referer names; null without a host. */
  fun extractRefererDomain(uri: Uri): String? {
    val host = uri.host?.takeIf { it.isNotBlank() } ?: return null
    val scheme = uri.scheme ?: "https"
    return if (uri.port != -1) "$scheme://$host:${uri.port}" else "$scheme://$host"
  }
}
