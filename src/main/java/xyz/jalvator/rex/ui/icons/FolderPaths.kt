/*
 * Folder path forms used by the folder exclusion settings. Paths are compared without trailing
 * separators, so "/a/b/" and "/a/b" are the same folder; the root stays "/".
 */
package xyz.jalvator.rex.ui.icons

import java.io.File

/** The form a folder path is compared in: trailing separators dropped, the root kept as "/". */
fun comparableFolderPath(path: String): String = path.trimEnd(File.separatorChar).ifEmpty { File.separator }

/** The path a folder is selected (and excluded) under: its comparable form. */
fun selectedFolderPath(path: String): String = comparableFolderPath(path)
