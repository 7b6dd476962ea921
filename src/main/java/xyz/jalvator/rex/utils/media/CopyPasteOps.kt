package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * Copies and moves media files into a folder path or a document tree the user picked, one file at
 * a time, publishing progress in [operationProgress]. [cancelOperation] stops before the next
 * file. A moved file keeps its saved playback state and history entry.
 */
object CopyPasteOps {
  sealed class OperationType {
    data object Copy : OperationType()

    data object Move : OperationType()

    companion object {
      @JvmField val COPY: OperationType = Copy

      @JvmField val MOVE: OperationType = Move
    }
  }

  data class FileOperationProgress(
    val currentFile: String = "",
    val currentFileIndex: Int = 0,
    val totalFiles: Int = 0,
    val isComplete: Boolean = false,
    val error: String? = null,
  ) {
    /** Share of the files done, 0 to 1. */
    val progress: Float get() = if (totalFiles == 0) 0f else currentFileIndex.toFloat() / totalFiles
  }

  private val _operationProgress = MutableStateFlow(FileOperationProgress())
  val operationProgress: StateFlow<FileOperationProgress> = _operationProgress.asStateFlow()

  @JvmField val isCancelled = AtomicBoolean(false)

  fun cancelOperation() {
    isCancelled.set(true)
  }

  /** Whether this app may write anywhere in shared storage; below Android 11 the manifest permission decides. */
  fun hasManageStoragePermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

  fun canUseDirectFileOperations(): Boolean = hasManageStoragePermission()

  /** The media files directly inside [folderPath]. */
  suspend fun collectVideos(context: Context, folderPath: String): List<Video> =
    VideoScanUtils.getVideosInFolder(context, folderPath, MediaScanPolicy())

  suspend fun copyFiles(context: Context, videos: List<Video>, destinationPath: String) =
    transferToDirectory(context, videos, File(destinationPath), move = false)

  suspend fun moveFiles(context: Context, videos: List<Video>, destinationPath: String) =
    transferToDirectory(context, videos, File(destinationPath), move = true)

  suspend fun copyFiles(context: Context, videos: List<Video>, treeUri: Uri) = copyFilesToTreeUri(context, videos, treeUri)

  suspend fun moveFiles(context: Context, videos: List<Video>, treeUri: Uri) = moveFilesToTreeUri(context, videos, treeUri)

  suspend fun copyFilesToTreeUri(context: Context, videos: List<Video>, treeUri: Uri) =
    transferToTree(context, videos, DocumentFile.fromTreeUri(context, treeUri), move = false)

  suspend fun moveFilesToTreeUri(context: Context, videos: List<Video>, treeUri: Uri) =
    transferToTree(context, videos, DocumentFile.fromTreeUri(context, treeUri), move = true)

  /** Copies or moves each folder's media into a folder of the same name inside the picked tree, under one progress. */
  suspend fun performOperation(context: Context, folders: List<VideoFolder>, treeUri: Uri, isMove: Boolean) {
    isCancelled.set(false)
    _operationProgress.value = FileOperationProgress()
    val tree = DocumentFile.fromTreeUri(context, treeUri)
    for (folder in folders) {
      if (isCancelled.get()) break
      val target = tree?.findFile(folder.name) ?: tree?.createDirectory(folder.name)
      transferToTree(context, collectVideos(context, folder.path), target, isMove, whole = false)
    }
    _operationProgress.value = _operationProgress.value.copy(isComplete = true)
  }

  /** Copies or moves the videos into [destination] and each folder's media into a subfolder of its name, under one progress. */
  suspend fun performOperation(
    context: Context,
    folders: List<FileSystemItem.Folder>,
    videos: List<Video>,
    destination: String,
    type: OperationType,
  ) {
    isCancelled.set(false)
    _operationProgress.value = FileOperationProgress()
    val move = type == OperationType.Move
    if (videos.isNotEmpty()) transferToDirectory(context, videos, File(destination), move, whole = false)
    for (folder in folders) {
      if (isCancelled.get()) break
      val folderVideos = collectVideos(context, folder.path)
      if (folderVideos.isNotEmpty()) transferToDirectory(context, folderVideos, File(destination, folder.name), move, whole = false)
    }
    _operationProgress.value = _operationProgress.value.copy(isComplete = true)
  }

  private suspend fun transferToDirectory(context: Context, videos: List<Video>, destination: File, move: Boolean, whole: Boolean = true) =
    transfer(videos, move, whole) { video ->
      val source = File(video.path)
      destination.mkdirs()
      val target = File(destination, source.name)
      if (target.absoluteFile == source.absoluteFile) return@transfer null
      if (move && source.renameTo(target)) return@transfer target.absolutePath
      source.copyTo(target, overwrite = true)
      if (move && !source.delete()) error("Cannot delete ${source.path}")
      target.absolutePath
    }

  private suspend fun transferToTree(context: Context, videos: List<Video>, tree: DocumentFile?, move: Boolean, whole: Boolean = true) =
    transfer(videos, move, whole) { video ->
      val dir = tree ?: error("Cannot open the destination folder")
      val target = dir.createFile(video.mimeType.ifBlank { "application/octet-stream" }, video.displayName)
        ?: error("Cannot create ${video.displayName}")
      context.contentResolver.openOutputStream(target.uri)?.use { output ->
        context.contentResolver.openInputStream(video.uri)?.use { it.copyTo(output) } ?: File(video.path).inputStream().use { it.copyTo(output) }
      } ?: error("Cannot write ${video.displayName}")
      if (move && !File(video.path).delete()) error("Cannot delete ${video.path}")
      target.uri.toString()
    }

  /**
   * Runs [step] on each video; it returns the new location, or null when nothing changed. A batch of
   * performOperation ([whole] false) adds to the progress that performOperation starts and completes,
   * and keeps a cancel that came before it.
   */
  private suspend fun transfer(videos: List<Video>, move: Boolean, whole: Boolean, step: suspend (Video) -> String?) =
    withContext(Dispatchers.IO) {
      if (whole) {
        isCancelled.set(false)
        _operationProgress.value = FileOperationProgress()
      }
      val before = _operationProgress.value
      val total = before.totalFiles + videos.size
      var error: String? = before.error
      for ((index, video) in videos.withIndex()) {
        if (isCancelled.get()) break
        _operationProgress.value = FileOperationProgress(video.displayName, before.currentFileIndex + index, total)
        val result = runCatching { step(video) }
        result.exceptionOrNull()?.let { error = it.message ?: it.toString() }
        val newLocation = result.getOrNull()
        if (move && newLocation != null) {
          runCatching {
            PlaybackStateOps.onVideoRenamed(video.path, newLocation)
            RecentlyPlayedOps.getHistoryManager().onVideoRenamed(video.path, newLocation)
          }
        }
      }
      _operationProgress.value = FileOperationProgress("", before.currentFileIndex + videos.size, total, isComplete = whole, error = error)
      MediaLibraryEvents.notifyChanged()
    }
}
