package xyz.jalvator.rex.ui.player

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The path the engine opens for a file or content [uri] (a provider's readable file path); null when it has none. */
fun resolveUri(context: Context, uri: Uri): String? =
  when (uri.scheme) {
    ContentResolver.SCHEME_FILE -> uri.path
    ContentResolver.SCHEME_CONTENT ->
      runCatching {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
      }.getOrNull()?.takeIf { File(it).canRead() }
    else -> null
  }
