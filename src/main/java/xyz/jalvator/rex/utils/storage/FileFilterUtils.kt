package xyz.jalvator.rex.utils.storage

import java.io.File

/** Decides which folders and files a media scan passes over. */
object FileFilterUtils {
  private val SYSTEM_FOLDER_NAMES = setOf("Android", "LOST.DIR", "\$RECYCLE.BIN", "System Volume Information")

  /** True when [dir] holds a .nomedia marker. */
  fun hasNoMediaFile(dir: File): Boolean = File(dir, ".nomedia").exists()

  /** True when [file] or one of its parent folders holds a .nomedia marker. */
  fun isWithinNoMediaBoundary(file: File): Boolean {
    var current: File? = file.absoluteFile
    while (current != null) {
      if (current.isDirectory && hasNoMediaFile(current)) return true
      current = current.parentFile
    }
    return false
  }

  /** Hidden folders (a leading dot) and system folders are never scanned. */
  fun shouldSkipFolderName(name: String): Boolean = name.startsWith(".") || name in SYSTEM_FOLDER_NAMES

  /** Hidden files are skipped unless [policy] shows them. */
  fun shouldSkipFile(file: File, policy: MediaScanPolicy = MediaScanPolicy()): Boolean =
    !policy.showHiddenFiles && file.name.startsWith(".")

  /** True when some part of [path] starts with a dot. */
  fun isHiddenPath(path: String): Boolean = path.split(File.separatorChar).any { it.startsWith(".") }
}
