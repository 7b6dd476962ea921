package xyz.jalvator.rex.utils.storage

import java.io.File

/** The folder path without trailing separators; the root stays "/". */
fun folderKey(path: String): String = path.trimEnd(File.separatorChar).ifEmpty { File.separator }

/** True when [path] is an excluded folder or lies below one; "/a/bc" is not below "/a/b". */
fun isPathExcluded(path: String, excluded: Set<String>): Boolean {
  if (excluded.isEmpty()) return false
  val normalizedPath = folderKey(path)
  return excluded.any { excludedPath ->
    val normalizedExcluded = folderKey(excludedPath)
    excludedPath.isNotBlank() &&
      (normalizedPath == normalizedExcluded ||
        normalizedExcluded == File.separator ||
        normalizedPath.startsWith(normalizedExcluded + File.separator))
  }
}
