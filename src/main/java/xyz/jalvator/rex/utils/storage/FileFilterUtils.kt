package xyz.jalvator.rex.utils.storage

import java.io.File
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.resolveRoots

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

  /**
   * True when some part of [path] below the scan root holding it (the longest of [roots]) starts
   * with a dot; the folders above a root are not the library's.
   */
  fun isHiddenPath(path: String, roots: Collection<String> = scanRoots()): Boolean {
    val root = roots.filter { isPathExcluded(path, setOf(it)) }.maxByOrNull { it.length }.orEmpty()
    return path.removePrefix(root).split(File.separatorChar).any { it.startsWith(".") }
  }

  /** The media index's scan roots; none while no index runs. */
  private fun scanRoots(): List<String> =
    GlobalContext.getOrNull()?.getOrNull<HybridMediaIndexRepository>()?.resolveRoots()?.map { it.location }.orEmpty()
}
