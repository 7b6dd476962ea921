/*
 * Stand-in for `com.github.pelriren.fsaf.file.ExternalFile` of the storage-access library
 * com.github.pelriren.fsaf, which no registry serves under this name; written from the app's
 * callers. A file or directory reached through androidx DocumentFile: a storage-access-framework
 * document, or a plain java.io file wrapped by DocumentFile.fromFile.
 */
package com.github.pelriren.fsaf.file

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

class ExternalFile(val documentFile: DocumentFile) : AbstractFile() {
  override fun uri(): Uri = documentFile.uri
}
