/*
 * Stand-in for `com.github.pelriren.fsaf.FileManager` of the storage-access library
 * com.github.pelriren.fsaf, which no registry serves under this name; written from the app's
 * callers and the library's BaseFileManager interface (kept in src/main/java). It does the file
 * work on androidx DocumentFile for content URIs and on java.io for file URIs and paths.
 */
package com.github.pelriren.fsaf

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.github.pelriren.fsaf.file.AbstractFile
import com.github.pelriren.fsaf.file.ExternalFile
import com.github.pelriren.fsaf.manager.BaseFileManager
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileManager(private val appContext: Context) : BaseFileManager {

  /**
   * The file or directory at [uri]: a document tree (as a folder picker returns), a single
   * document, or a file URI or plain path. Null when [uri] names none of these.
   */
  fun fromUri(uri: Uri): ExternalFile? {
    val documentFile =
      when {
        uri.scheme == ContentResolver.SCHEME_FILE -> DocumentFile.fromFile(File(uri.path ?: return null))
        uri.scheme.isNullOrEmpty() -> DocumentFile.fromFile(File(uri.path ?: return null))
        uri.scheme != ContentResolver.SCHEME_CONTENT -> return null
        DocumentsContract.isTreeUri(uri) -> DocumentFile.fromTreeUri(appContext, uri)
        else -> DocumentFile.fromSingleUri(appContext, uri)
      }
    return documentFile?.let { ExternalFile(it) }
  }

  override fun exists(file: ExternalFile): Boolean = file.documentFile.exists()

  override fun isFile(file: AbstractFile): Boolean =
    when (file) {
      is ExternalFile -> file.documentFile.isFile
    }

  override fun getName(file: AbstractFile): String =
    when (file) {
      is ExternalFile -> file.documentFile.name ?: file.uri().lastPathSegment.orEmpty()
    }

  override fun listFiles(file: ExternalFile): List<AbstractFile> =
    if (file.documentFile.isDirectory) file.documentFile.listFiles().map { ExternalFile(it) } else emptyList()

  /** An open stream on the file's bytes, or null when it can't be read. */
  override fun getInputStream(file: AbstractFile): InputStream? =
    runCatching {
      val local = localFile(file)
      if (local != null) FileInputStream(local) else appContext.contentResolver.openInputStream(file.uri())
    }.getOrNull()

  private fun localFile(file: AbstractFile): File? {
    val uri = file.uri()
    return if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let(::File) else null
  }
}
