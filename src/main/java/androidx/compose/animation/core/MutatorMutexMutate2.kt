/*
 * Groups independent suspending routines for a media browser and player: claiming a mutation slot,
 * tracking the latest animation target, tap detection, running a window recomposer, batch video
 * metadata caching, merging folder videos, selection actions, thumbnail loading and reading a
 * config document. The methods keep no mutable state between calls; Compose state holders,
 * repositories and selection managers are passed in on each call. Some build on one another:
 * playSelection uses getFolderVideos, which uses scanFolder, and updateStateAndMetadata uses
 * thumbnailFor. Several methods switch to Dispatchers.IO or Dispatchers.Main themselves, so
 * callers may start them from either.
 */
package androidx.compose.animation.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.entities.VideoMetadataEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.MediaLayoutMode
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.player.HeadlessPlaybackController
import xyz.jalvator.rex.ui.player.MediaPlaybackService
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaInfoOps.VideoMetadata
import xyz.jalvator.rex.utils.media.MediaThumbnailUtils
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils
import kotlin.math.roundToInt

class `MutatorMutex$mutate$2`(private val context:Context, private val uri:Uri, private val avatarPreview:MutableState<Bitmap?>, private val pendingAvatarFile:MutableState<File?>, private val removeAvatar:MutableState<Boolean>)
{
 /**
  * Two phases. The compare-and-set loop claims the slot at once and cancels the previous holder's
  * job. The mutex then makes this block wait until that holder's block has left its own withLock,
  * so two blocks never run together.
  */
 suspend fun <R> mutate(mutatorMutex:MutatorMutex, block:suspend () -> R): R = coroutineScope {
  // The non-null assertion relies on coroutineScope always supplying a Job in its context.
  val mutator = MutatorMutex.Mutator(coroutineContext[Job]!!)
  val currentMutator = mutatorMutex.currentMutator
  // Take over the current slot, interrupting whichever mutation held it
  tryClaim@ while (true) {
   val oldMutator = currentMutator.get()
   if (oldMutator != null && MutatePriority.Default < MutatePriority.Default) {
    throw CancellationException("Current mutation had a higher priority")
   }
   do {
    if (currentMutator.compareAndSet(oldMutator, mutator)) {
     oldMutator?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
     break@tryClaim
    }
   } while (currentMutator.get() === oldMutator)
  }
  mutatorMutex.mutex.withLock {
   try {
    block()
   } finally {
    // Clears the slot only if this mutator still owns it. If a newer mutator has already claimed
    // it, the second condition ends the loop and leaves that claim in place.
    while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
    }
   }
  }
 }
 suspend fun <T, V : AnimationVector> animateToLatest(channel:Channel<T>, animatable:Animatable<T, V>, animationSpecState:MutableState<AnimationSpec<T>>, finishedListenerState:MutableState<((T) -> Unit)?>)
 {
  coroutineScope {
   // tryReceive takes at most one more queued value without suspending. For example, with A and B
   // queued the loop receives A, targets B, and the next pass waits for new values.
   for (value in channel) {
    // Skip ahead to the newest queued target
    val target = channel.tryReceive().getOrNull() ?: value
    launch {
     animatable.animateTo(target, animationSpecState.value)
     finishedListenerState.value?.invoke(animatable.value)
    }
   }
  }
 }
 suspend fun detectTapGestures(pointerInputScope:PointerInputScope, onDoubleTap:((Offset) -> Unit)?, onLongPress:((Offset) -> Unit)?, onPress:suspend PressGestureScope.(Offset) -> Unit, onTap:((Offset) -> Unit)?)
 {
  coroutineScope {
   val gestureScope = this
   val pressScope = PressGestureScopeImpl(pointerInputScope)
   // Tap, long press and double tap are handled in one loop. Press-scope calls are launched on the
   // outer scope so onPress can suspend without blocking pointer handling.
   pointerInputScope.awaitEachGesture {
    val down = awaitFirstDown()
    down.consume()
    gestureScope.launch { pressScope.reset() }
    gestureScope.launch { pressScope.onPress(down.position) }
    // The flag separates a timeout from a cancelled gesture, because both leave up as null. It is
    // cleared only if waitForUpOrCancellation returns before the long-press timeout.
    var timedOut = true
    val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation().also { timedOut = false } }
    if (up == null) {
     if (timedOut) {
      onLongPress?.invoke(down.position)
      // After a long press the up event is still awaited. This way the press scope ends with
      // release on a normal lift and with cancel otherwise.
      if (waitForUpOrCancellation() != null) gestureScope.launch { pressScope.release() } else gestureScope.launch { pressScope.cancel() }
     } else {
      gestureScope.launch { pressScope.cancel() }
     }
    } else {
     up.consume()
     gestureScope.launch { pressScope.release() }
     // The wait for a second tap happens only when a double-tap handler exists. Without one, a
     // single tap fires as soon as the finger lifts.
     val secondDown = if (onDoubleTap == null) null else withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) { awaitFirstDown() }
     if (secondDown == null) {
      onTap?.invoke(up.position)
     } else {
      secondDown.consume()
      gestureScope.launch { pressScope.reset() }
      gestureScope.launch { pressScope.onPress(secondDown.position) }
      val secondUp = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation() }
      if (secondUp != null) {
       secondUp.consume()
       gestureScope.launch { pressScope.release() }
       onDoubleTap?.invoke(secondUp.position)
      } else {
       gestureScope.launch { pressScope.cancel() }
       onTap?.invoke(up.position)
      }
     }
    }
   }
  }
 }
 suspend fun runWindowRecomposer(durationScale:MotionDurationScaleImpl?, recomposer:Recomposer, lifecycleOwner:LifecycleOwner, observer:LifecycleObserver, view:View)
 {
  coroutineScope {
   var durationScaleJob: Job? = null
   try {
    // scaleFactor is set from the flow's current value before the collector starts. This gives
    // recomposition the right animation scale from its first frame.
    durationScaleJob = if (durationScale != null) {
     val animationScaleFlow = getAnimationScaleFlowFor(view.context.applicationContext)
     durationScale.scaleFactor = animationScaleFlow.value
     launch { animationScaleFlow.collect { durationScale.scaleFactor = it } }
    } else null
    recomposer.runRecomposeAndApplyChanges()
   } finally {
    durationScaleJob?.cancel()
    lifecycleOwner.lifecycle.removeObserver(observer)
   }
  }
 }
 /**
  * Returns metadata keyed by absolute path. Cache hits come first in the map, followed by entries
  * added during extraction. An empty input returns before the DAO is touched.
  */
 suspend fun getMetadataBatch(files:List<Triple<File, Uri, String>>, repository:VideoMetadataCacheRepository): Map<String, VideoMetadata>
 {
  val dao = repository.dao
  if (files.isEmpty()) {
   return emptyMap()
  }
  val result = LinkedHashMap<String, VideoMetadata>()
  val cachedByPath = dao.getMetadataBatch(files.map { it.first.absolutePath }).associateBy { it.path }
  val cachedHits = ArrayList<Triple<String, File, VideoMetadataEntity>>()
  val misses = ArrayList<Triple<File, Uri, String>>()
  for ((file, fileUri, name) in files) {
   val path = file.absolutePath
   val size = file.length()
   // lastModified is in milliseconds but the cache stores seconds; for example, 12_345 ms becomes
   // 12.
   val modified = file.lastModified() / 1000L
   val entity = cachedByPath[path]
   // A cache entry is only valid while modification time and size still match
   if (entity != null && entity.dateModified == modified && entity.size == size) {
    cachedHits.add(Triple(path, file, entity))
   } else {
    misses.add(Triple(file, fileUri, name))
   }
  }
  Log.d("VideoMetadataCache", "Batch lookup: ${cachedHits.size} cached, ${misses.size} need extraction")
  for ((path, _, entity) in cachedHits) {
   result[path] = VideoMetadata(entity.size, entity.duration, entity.width, entity.height, entity.rotation, entity.fps, entity.hasEmbeddedSubtitles, entity.subtitleCodec, entity.artist, entity.album)
  }
  if (misses.isEmpty()) {
   return result
  }
  val newEntries = ArrayList<VideoMetadataEntity>()
  // Misses are handled in groups of 16, so 40 misses run as 16, 16 and 8. The shared result and
  // newEntries collections are passed to every chunk call.
  for (chunk in misses.chunked(16)) {
   coroutineScope {
    repository.extractMetadataChunk(chunk, result, newEntries)
   }
  }
  if (newEntries.isEmpty()) {
   return result
  }
  // Whatever extraction added to newEntries is written in a single insert. Nothing is inserted
  // when every file was a cache hit.
  dao.insertMetadataBatch(newEntries)
  Log.d("VideoMetadataCache", "Batch inserted ${newEntries.size} metadata entries to cache")
  return result
 }
 suspend fun getFolderVideos(folderPath:String, context:Context): List<Video>
 {
  val koin = GlobalContext.get()
  val includeNoMedia = koin.get<BrowserPreferences>().includeNoMediaContent.get()
  val policy = MediaScanPolicy(includeNoMedia)
  // A scan that throws, or a folder that is not READABLE, adds no scanned videos. The indexed
  // results are still returned.
  val scanned = runCatching { scanFolder(context, folderPath, policy) }.getOrNull()
   ?.takeIf { it.access == VideoScanUtils.FolderAccess.READABLE }
   ?.videos ?: emptyList()
  val repository = koin.get<HybridMediaIndexRepository>()
  val includeIndexed = repository.browserPreferences.includeNoMediaContent.get()
  val indexed = withContext(Dispatchers.IO) { repository.queryFolderVideos(folderPath, includeIndexed) }
  val indexRepository = koin.get<HybridMediaIndexRepository>()
  withContext(Dispatchers.IO) { indexRepository.refreshFolder(folderPath) }
  // Indexed entries win, enriched with subtitle info from the fresh scan
  val merged = LinkedHashMap(indexed.associateBy { it.path.ifBlank { it.uri.toString() } })
  for (video in scanned) {
   val key = video.path.ifBlank { video.uri.toString() }
   val indexedVideo = merged[key]
   merged[key] = if (indexedVideo != null) {
    indexedVideo.copy(
     hasEmbeddedSubtitles = video.hasEmbeddedSubtitles || indexedVideo.hasEmbeddedSubtitles,
     subtitleCodec = video.subtitleCodec.ifBlank { indexedVideo.subtitleCodec },
     matchingExternalSubtitleFormats = video.matchingExternalSubtitleFormats,
     subtitleIndicatorReady = video.subtitleIndicatorReady || indexedVideo.subtitleIndicatorReady,
    )
   } else video
  }
  return merged.values.sortedBy { it.displayName }
 }
 private suspend fun scanFolder(context:Context, folderPath:String, policy:MediaScanPolicy): VideoScanUtils.FolderScanResult
 {
  return withContext(Dispatchers.IO) {
   VideoScanUtils.scanFolder(context, folderPath, policy = policy)
  }
 }
 suspend fun scrollToTop(overlayVisible:MutableState<Boolean>, firstIndex:MutableIntState, secondIndex:MutableIntState, gridState:LazyGridState, listState:LazyListState, layoutMode:State<MediaLayoutMode>)
 {
  // The first call only hides the overlay. A later call resets both indices and jumps to the top
  // of whichever layout is active.
  if (overlayVisible.value) {
   overlayVisible.value = false
  } else {
   firstIndex.intValue = 0
   secondIndex.intValue = 0
   if (layoutMode.value == MediaLayoutMode.GRID) {
    gridState.scrollToItem(0, 0)
   } else {
    listState.scrollToItem(0, 0)
   }
  }
 }
 suspend fun playSelection(videoSelection:SelectionManager<Video>, folderSelection:SelectionManager<FileSystemItem.Folder>, context:Context)
 {
  val videos = ArrayList<Video>()
  videos.addAll(videoSelection.selectedItems)
  val folders = folderSelection.selectedItems
  for (folder in folders) {
   // Each folder is scanned in turn on the IO dispatcher.
   videos.addAll(withContext(Dispatchers.IO) { getFolderVideos(folder.path, context) })
  }
  // distinctBy keeps the first occurrence, so directly selected videos come before folder contents
  // and duplicates found in folders are dropped. One video is played directly; two or more start a
  // playlist at index 0.
  val unique = videos.distinctBy { it.id }
  if (unique.isNotEmpty()) {
   if (unique.size == 1) {
    MediaUtils.playFile(unique.first(), context)
   } else {
    MediaUtils.playPlaylist(unique, 0, context, "playlist")
   }
  }
  // Both selections are cleared even when nothing was played.
  folderSelection.clear()
  videoSelection.clear()
 }
 suspend fun pasteSelection(operationState:MutableState<CopyPasteOps.OperationType?>, context:Context, files:List<Video>, treeUri:Uri, firstSelection:SelectionManager<*>, secondSelection:SelectionManager<*>)
 {
  // A null or unrecognised operation copies nothing. The selections are still cleared, and
  // operationState is left unchanged.
  when (operationState.value) {
   is CopyPasteOps.OperationType.Copy -> CopyPasteOps.copyFilesToTreeUri(context, files, treeUri)
   is CopyPasteOps.OperationType.Move -> CopyPasteOps.moveFilesToTreeUri(context, files, treeUri)
   else -> {}
  }
  firstSelection.clear()
  secondSelection.clear()
 }
 suspend fun createPlaylist(repository:PlaylistRepository, context:Context, successMessage:String, errorMessage:String, nameState:MutableState<String>, dialogState:MutableState<Boolean>)
 {
  try {
   // The name is trimmed before creation. The dialog closes only on success; on failure it stays
   // open and a long toast shows the exception message.
   repository.createPlaylist(nameState.value.trim())
   Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
   dialogState.value = false
  } catch (e: Exception) {
   Toast.makeText(context, "$errorMessage: ${e.message}", Toast.LENGTH_LONG).show()
  }
 }
 suspend fun updateStateAndMetadata(controller:HeadlessPlaybackController, uri:Uri, previousUri:Uri?, nextUri:Uri?)
 {
  val context = controller.appContext
  // The three thumbnails load one after another. The service's static thumbnail is set before the
  // controller is updated on the main thread.
  val thumb1 = thumbnailFor(context, uri)
  val thumb2 = previousUri?.let { thumbnailFor(context, it) }
  val thumb3 = nextUri?.let { thumbnailFor(context, it) }
  MediaPlaybackService.thumbnail = thumb1
  withContext(Dispatchers.Main) {
   controller.updateThumbnails(thumb1, thumb2, thumb3)
  }
 }
 suspend fun updateMiniPlayerPlaylistState(loader:PlayerPlaylistLoader, previousUri:Uri?, nextUri:Uri?)
 {
  // The UI is updated twice: first at once with cached thumbnails, then with extracted artwork.
  // Where extraction yields null, the cached bitmap is kept.
  val prevThumbnail = previousUri?.let { loader.activity.getCachedThumbnailForUri(it) }
  val nextThumbnail = nextUri?.let { loader.activity.getCachedThumbnailForUri(it) }
  withContext(Dispatchers.Main) {
   loader.updateState(nextThumbnail = nextThumbnail, prevThumbnail = prevThumbnail)
  }
  // Follow up with extracted artwork once it is available
  val prevArtwork = previousUri?.let { loader.activity.extractThumbnailOrCoverArt(it) }
  val nextArtwork = nextUri?.let { loader.activity.extractThumbnailOrCoverArt(it) }
  withContext(Dispatchers.Main) {
   loader.updateState(nextThumbnail = nextArtwork ?: nextThumbnail, prevThumbnail = prevArtwork ?: prevThumbnail)
  }
 }
 suspend fun loadConfig(context:Context, fileName:String, treeUriState:State<String>, contentState:MutableState<String>)
 {
  // The temp file is created outside the try, so a failure here reaches the caller. Once created,
  // the finally block deletes it on every path, including the early returns.
  val path = Files.createTempFile(null, null)
  try
  {
   val baseDocument = DocumentFile.fromTreeUri(context, Uri.parse(treeUriState.value))
   val file = baseDocument?.findFile(fileName) ?: return
   if (!file.exists())
   {
    return
   }
   context.contentResolver.openInputStream(file.uri)?.use { Files.newOutputStream(path).use { op -> it.copyTo(op)
   }
   }
   val str =
    Files.readAllLines(path, Charsets.UTF_8).joinToString("\n")
   withContext(Dispatchers.Main) {
    contentState.value = str
   }
  }
  catch (_: Throwable)
  {
  }
  finally
  {
   Files.deleteIfExists(path)
  }
 }
 suspend fun thumbnailFor(context:Context, uri:Uri): Bitmap? = withContext(Dispatchers.IO)
 {
  try {
   val video = withContext(Dispatchers.IO) { MediaUtils.getVideoFromUri(context, uri) }
   // A cached thumbnail is used only if it is not recycled and not mostly a single solid colour.
   // Otherwise embedded artwork is tried.
   val existing = MediaThumbnailUtils.thumbnailRepository.getThumbnail(video, 256, 256)
   if (existing != null && !existing.isRecycled && !MediaThumbnailUtils.isMostlySolidThumbnail(existing)) {
    return@withContext existing
   }

   // Fall back to embedded cover art
   var extractedThumb: Bitmap? = null
   val retriever = MediaMetadataRetriever()
   try {
    // A file URI whose path exists is opened by path. Every other case, including a missing file,
    // goes through the content resolver.
    if (uri.scheme == "file") {
     val path = uri.path
     if (path != null && File(path).exists()) {
      retriever.setDataSource(path)
     } else {
      retriever.setDataSource(context, uri)
     }
    } else {
     retriever.setDataSource(context, uri)
    }
    val art = retriever.embeddedPicture
    if (art != null) {
     val bitmap = BitmapFactory.decodeByteArray(art, 0, art.size)
     if (bitmap != null && !bitmap.isRecycled) {
      extractedThumb = bitmap
     }
    }
   } finally {
    // Release errors are ignored, so a bitmap that was already decoded is still returned.
    try {
     retriever.release()
    } catch (_: Throwable) {
    }
   }

   extractedThumb
  } catch (_: Throwable) {
   null
  }
 }
}
