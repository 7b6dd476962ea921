/*
 * Stand-in for the file type of the storage-access library com.github.pelriren.fsaf, which no
 * registry serves under this name; written from the app's callers. It replaces
 * `com.github.pelriren.fsaf.file.AbstractFile`: a file the FileManager can name, test and read.
 */
package com.github.pelriren.fsaf.file

import android.net.Uri

sealed class AbstractFile {
  /** Where the file is: a content URI, or a file URI for a plain file. */
  abstract fun uri(): Uri
}
