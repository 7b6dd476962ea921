/*
 * Runs one of many small no-argument actions, chosen by classId, each reading its inputs from the
 * two captured values first and second and casting them to whatever that branch needs. The id
 * fixes what the captured pair must hold, so an id paired with the wrong kinds of object fails
 * with a ClassCastException only when invoke runs, not at construction. Most branches perform a
 * side effect and return Unit; a few return a value, such as a serial descriptor, a name-to-index
 * map, a scroll fraction between 0 and 1, an input stream or a Boolean. Branches share no state
 * beyond the captured pair.
 */
package xyz.jalvator.rex

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.documentfile.provider.TreeDocumentFile
import androidx.navigation3.runtime.NavBackStack
import `is`.xyz.jalvator.MPVLib
import java.io.IOException
import java.io.PipedOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.namingStrategy
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import org.koin.core.error.InstanceCreationException
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.parameter.ParametersHolder
import xyz.jalvator.rex.feature.webshare.WebShareServer
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.presentation.crash.CrashActivity
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserViewModel
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryViewModel
import xyz.jalvator.rex.ui.browser.playlist.PlaylistVideoItem
import xyz.jalvator.rex.ui.browser.playlist.PlaylistViewModel
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.ui.browser.videolist.VideoListViewModel
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.controls.components.panels.SubColorType
import xyz.jalvator.rex.ui.player.controls.components.panels.setSubtitleFont
import xyz.jalvator.rex.ui.preferences.BlockedShortsScreen
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.update.Release
import xyz.jalvator.rex.utils.update.UpdateViewModel

class MainActivityLambda16(val classId: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * The parameter order is swapped on purpose: manager arrives first but is stored in second,
     * because branch 18 casts first to Context and second to SelectionManager.
     */
    constructor(manager: SelectionManager, context: Context) : this(18, context, manager)

    /**
     * Any id with no branch, including negatives and values above 28, reaches the else branch,
     * which treats first as a SubColorType and second as its holder.
     */
    override fun invoke(): Any? = when (classId) {
         0 -> {
            (first as Context).startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse((second as Release).htmlUrl
                    ?: "https://updates.example/releases/latest"))
            )
            Unit
        }
         1 -> {
            val serializer = first as EnumSerializer<*>
            val serialName = second as String
            // overriddenDescriptor wins when present; otherwise an enum descriptor is built with
            // one non-optional element per constant, named after the constant, so constants A and
            // B become elements "A" and "B" at indices 0 and 1.
            serializer.overriddenDescriptor ?: EnumDescriptor(serialName, serializer.values.size).apply {
                for (e in serializer.values) {
                    addElement(e.name, false)
                }
            }
        }
         2 -> {
            val serializer = second as EnumSerializer<*>
            // Builds a MAP-kind descriptor named by first with no type parameters, passing element
            // setup to AppLambda0 with id 26 and the serializer.
            buildSerialDescriptor(first as String, StructureKind.MAP, *emptyArray<SerialDescriptor>(), builder = AppLambda0(26, serializer))
        }
         3 -> {
            val descriptor = first as SerialDescriptor
            val json = second as Json
            // Collects alternative JSON names from JsonNames annotations, mapping each alternative
            // name to the index of the element that declares it.
            val map = mutableMapOf<String, Int>()
            descriptor.namingStrategy(json)
            for (i in 0 until descriptor.elementsCount) {
                // singleOrNull means an element with no JsonNames annotation, or with more than
                // one, adds nothing to the map.
                val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                names?.names?.forEach { name ->
                    val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name claimed twice is rejected: if element 0 lists "id" and element 2 also
                    // lists "id", decoding fails at element 2, and the message names both
                    // elements.
                    if (map.containsKey(name)) {
                        throw JsonDecodingException(
                            "The suggested name '$name' for $entity ${descriptor.getElementName(i)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name))} in $descriptor"
                        )
                    }
                    map[name] = i
                }
            }
            // With no alternative names the shared empty map is returned instead of the empty
            // mutable one.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
         4 -> {
            (first as (Float) -> Unit)((second as Ref.FloatRef).element)
            Unit
        }
         5 -> {
            val connection = first as Http2Connection
            val stream = second as Http2Stream
            try {
                // Tells the listener about a new inbound stream; an IOException from the listener
                // is logged at INFO and the stream is closed with PROTOCOL_ERROR, while any error
                // from that close is dropped and other exception types propagate.
                connection.listener.onStream(stream)
            } catch (e: IOException) {
                Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, Platform.INFO, e)
                try {
                    stream.close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }

            Unit
        }
         6 -> {
            val runnable = first as Http2Connection.ReaderRunnable
            val settings = second as Settings
            val stream: Array<out Http2Stream>?
            val delta: Long
            val ref = Ref.ObjectRef<Settings>()
            val connection = runnable.connection
            // The writer lock is taken before the connection lock and held through the
            // acknowledgement, so no other frame can be written between adopting the new settings
            // and acknowledging them.
            synchronized(connection.writer) {
                synchronized(connection) {
                    val peerSettings = connection.peerSettings
                    val merged = Settings()
                    // Settings sent by the peer override the ones known so far
                    for (i in 0 until 10) {
                        if (peerSettings.isSet(i)) {
                            merged.set(i, peerSettings[i])
                        }
                    }
                    // The incoming settings are applied second, so any id the peer sends now
                    // replaces the value stored earlier.
                    for (i in 0 until 10) {
                        if (settings.isSet(i)) {
                            merged.set(i, settings[i])
                        }
                    }
                    ref.element = merged
                    // The change in initial window size is applied to every open stream: going
                    // from 1000 to 3000 gives a delta of 2000, while an unchanged size gives 0 and
                    // skips the stream pass.
                    delta = merged.initialWindowSize.toLong() - peerSettings.initialWindowSize
                    if (delta != 0L && connection.streams.isNotEmpty()) {
                        // Streams are copied into an array while the lock is held, so the window
                        // update below can run outside the connection lock without the map
                        // changing underneath it.
                        connection.streams.values.toTypedArray().also { stream = it }
                    } else {
                        null.also { stream = it }
                    }
                    connection.peerSettings = ref.element!!
                    // The listener is only queued here and runs later on the settings queue, so it
                    // runs after the connection locks are released.
                    connection.settingsListenerQueue.execute("${connection.connectionName} onSettings") {
                        connection.listener.onSettings(connection, ref.element)
                    }
                }
                try {
                    connection.writer.applyAndAckSettings(ref.element!!)
                } catch (e: IOException) {
                    // A failed acknowledgement closes the whole connection with PROTOCOL_ERROR as
                    // both the connection and stream error code.
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
            }

            // Each stream is updated under its own lock; notifyAll runs only when the window grew,
            // waking writers blocked for lack of send window.
            if (stream != null) {
                for (s in stream) {
                    synchronized(s) {
                        s.writeBytesMaximum += delta
                        if (delta > 0L) {
                            (s as Object).notifyAll()
                        }
                    }
                }
            }

            Unit
        }
         7 -> {
            (first as Http2Connection).listener.onSettings(first, (second as Ref.ObjectRef<Settings>).element)
            Unit
        }
         8 -> {
            val factory = first as SingleInstanceFactory<Any?>
            val context = second as ResolutionContext
            // The instance is created lazily: only when value is null is the definition invoked
            // with the scope and parameters, falling back to an empty ParametersHolder, and any
            // exception is wrapped in InstanceCreationException; once set, later calls do nothing.
            val instance = factory.value
            if (instance == null) {
                factory.value = if (instance == null) {
                    val beanDefinition = factory.beanDefinition
                    try {
                        val parameters = context.parameters ?: ParametersHolder()
                        beanDefinition.definition.invoke(context.scope, parameters)
                    } catch (e: Exception) {
                        throw InstanceCreationException("Could not create instance for '$beanDefinition'", e)
                    }
                } else {
                    instance ?: error("Single instance created couldn't return value")
                }
            }

            Unit
        }
         9 -> {
            val model = first as UpdateViewModel
            // A tag such as "v1.2.3" is stored as "1.2.3" under ignored_version, the cached
            // release is dropped and the state returns to Idle, which ends the update prompt;
            // apply writes the preference asynchronously.
            val version = (second as Release).tagName.removePrefix("v")
            val updateManager = model.updateManager
            updateManager.prefs.edit().putString("ignored_version", version).apply()
            updateManager.cacheRelease(null)
            model._updateState.value = UpdateViewModel.UpdateState.Idle
            Unit
        }
         10 -> {
            val pipeOut = first as PipedOutputStream
            val server = second as WebShareServer
            try {
                // Streams every shared file into a ZIP written to the pipe, so the reading side
                // receives the archive while it is being produced.
                ZipOutputStream(pipeOut.buffered()).use { zip ->
                    val buffer = ByteArray(65536)
                    server.files.forEach { item ->
                        val stream = server.openInputStream(item)
                        // Files whose input stream cannot be opened are skipped and get no entry
                        // in the archive.
                        if (stream != null) {
                            stream.use { input ->
                                zip.putNextEntry(
                                    ZipEntry(item.displayName).apply {
                                        // Each entry's size is set up front from the item's
                                        // recorded size, not from the bytes actually copied.
                                        size = item.size
                                    }
                                )
                                var read: Int
                                // Copies in fixed-size chunks until read returns -1, writing only
                                // the count actually read in each pass.
                                while (input.read(buffer).also { read = it } != -1) {
                                    zip.write(buffer, 0, read)
                                }
                                zip.closeEntry()
                            }
                        }
                    }
                    // After the flush, use closes the archive and the pipe, which gives the reader
                    // end of stream; the close also happens when an exception stops the loop.
                    zip.flush()
                }
            } catch (e: Exception) {
                // Errors while writing the archive are ignored
            }

            Unit
        }
         11 -> {
            (second as MutableState<String>).value = ""
            (first as JellyfinPreferences).deviceName = ""
            Unit
        }
         12 -> {
            (first as SharedPreferences).unregisterOnSharedPreferenceChangeListener(second as SharedPreferences.OnSharedPreferenceChangeListener)
            Unit
        }
         13 -> {
            val activity = first as CrashActivity
            val stacktrace = second as String
            with(activity.clipboardManager) {
                // Device info, the stack trace and the logcat are joined by concatLogs and placed
                // on the clipboard as one plain-text clip with no label.
                setPrimaryClip(ClipData.newPlainText(null, CrashActivity.concatLogs(CrashActivity.collectDeviceInfo(), stacktrace, activity.logcat)))
            }

            Unit
        }
         14 -> {
            val listState = first as LazyListState?
            val gridState = second as LazyGridState?
            if (listState != null) {
                val layoutInfo = listState.layoutInfo
                val totalItems = layoutInfo.totalItemsCount
                val visibleItems = layoutInfo.visibleItemsInfo
                when {
                    // No items, or none visible, gives 0; being unable to scroll back gives 0 and
                    // being unable to scroll forward gives 1, so both ends read exactly even
                    // though the middle is an estimate.
                    totalItems == 0 || visibleItems.isEmpty() -> 0f
                    !listState.canScrollBackward -> 0f
                    !listState.canScrollForward -> 1f
                    else -> {
                        val firstItemIndex = listState.firstVisibleItemIndex
                        val firstItemOffset = listState.firstVisibleItemScrollOffset
                        // Total height is estimated from the average size of visible items: 100
                        // items of average 50 px in an 800 px viewport give 5000 total and 4200
                        // maximum scroll, and first index 20 with offset 10 gives 1010/4200, about
                        // 0.24.
                        val avgItemSize = visibleItems.map { it.size }.average().coerceAtLeast(1.0)
                        // Content padding is removed from the viewport, and the result is kept at
                        // least 1 so the divisions below never divide by zero.
                        val viewportHeight = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset - layoutInfo.afterContentPadding - layoutInfo.beforeContentPadding).coerceAtLeast(1)
                        val estimatedTotalHeight = (totalItems * avgItemSize).coerceAtLeast(viewportHeight.toDouble())
                        val maxScroll = (estimatedTotalHeight - viewportHeight).coerceAtLeast(1.0)
                        val currentScroll = (firstItemIndex * avgItemSize + firstItemOffset).coerceIn(0.0, maxScroll)
                        (currentScroll / maxScroll).toFloat().coerceIn(0f, 1f)
                    }
                }
            } else if (gridState != null) {
                val layoutInfo = gridState.layoutInfo
                val totalItems = layoutInfo.totalItemsCount
                val visibleItems = layoutInfo.visibleItemsInfo
                when {
                    totalItems == 0 || visibleItems.isEmpty() -> 0f
                    !gridState.canScrollBackward -> 0f
                    !gridState.canScrollForward -> 1f
                    else -> {
                        // Items per row is the size of the first row group among visible items, at
                        // least 1; with 10 items and 3 per row there are 4 rows, and first visible
                        // index 7 falls in row 2.
                        val itemsPerRow = visibleItems.groupBy { it.row }.values.firstOrNull()?.size?.coerceAtLeast(1) ?: 1
                        val totalRows = (totalItems + itemsPerRow - 1) / itemsPerRow
                        val firstRowIndex = gridState.firstVisibleItemIndex / itemsPerRow
                        val firstRowOffset = gridState.firstVisibleItemScrollOffset
                        // The average item height stands in for row height, and the fraction is
                        // then computed the same way as in the list case.
                        val avgItemHeight = visibleItems.map { it.size.height }.average().coerceAtLeast(1.0)
                        val viewportHeight = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset - layoutInfo.afterContentPadding - layoutInfo.beforeContentPadding).coerceAtLeast(1)
                        val estimatedTotalHeight = (totalRows * avgItemHeight).coerceAtLeast(viewportHeight.toDouble())
                        val maxScroll = (estimatedTotalHeight - viewportHeight).coerceAtLeast(1.0)
                        val currentScroll = (firstRowIndex * avgItemHeight + firstRowOffset).coerceIn(0.0, maxScroll)
                        (currentScroll / maxScroll).toFloat().coerceIn(0f, 1f)
                    }
                }
            } else 0f
        }
         15 -> {
            (first as (String) -> Unit)(second as String)
            Unit
        }
         16 -> {
            val selectionManager = first as SelectionManager
            val fileBrowserViewModel = second as FileSystemBrowserViewModel
            // The selection is cleared before the refresh so no stale selection stays over the
            // reloaded entries.
            selectionManager.clear()
            fileBrowserViewModel.refresh(false)

            Unit
        }
         17 -> {
            val selectionManager = first as SelectionManager
            val browserViewModel = second as MediaLibraryViewModel
            selectionManager.clear()
            // Same order as the file browser branch: clear the selection first, then refresh the
            // library.
            browserViewModel.refresh(false)

            Unit
        }
         18 -> {
            val context = first as Context
            val selectionManager = second as SelectionManager
            // Every selected item is cast to PlaylistVideoItem and its video is shared, so the
            // selection must contain only those items.
            MediaUtils.shareVideos(context, (selectionManager.selectedItems as List<PlaylistVideoItem>).map { it.video })

            Unit
        }
         19 -> {
            (second as MutableState<Boolean>).value = false
            (first as NavBackStack<Any>).add(BlockedShortsScreen)
            Unit
        }
         20 -> {
            val selectionManager = first as SelectionManager
            val videoListViewModel = second as VideoListViewModel
            selectionManager.clear()
            videoListViewModel.refresh(false)

            Unit
        }
         21 -> {
            (second as MutableState<Any?>).value = null
            (first as PlaylistViewModel).loadData()
            Unit
        }
         22 -> {
            val context = first as Context
            val file = second as TreeDocumentFile
            // Returns the stream, or null if the resolver gives none; the caller owns and must
            // close it.
            context.contentResolver.openInputStream(file.uri)
        }
         // The OR short-circuits, so when the first state is true the second is not read at all.
         23 -> ((first as State<Boolean>).value || (second as State<Boolean>).value)
         24 -> {
            (first as (LayoutRegion) -> Unit)(second as LayoutRegion)
            Unit
        }
         25 -> {
            (first as PlayerViewModel).seekBy((second as State<Number>).value.toInt())
            Unit
        }
         26 -> {
            (first as PlayerViewModel).apply {
                // Resets both the live scale in the player and the saved defaults, so the reset
                // also applies to later playback.
                videoScaleX = 1f
                videoScaleY = 1f
            }
            (second as PlayerPreferences).run {
                defaultVideoScaleX.set(1f)
                defaultVideoScaleY.set(1f)
            }

            Unit
        }
         27 -> {
            val float = (second as State<Number>).value.toFloat()
            (first as AudioPreferences).defaultAudioDelay.set((float * 1000).roundToInt())
            Unit
        }
         28 -> {
            val context = first as Context
            val preferences = second as SubtitlesPreferences
            // Each preference is reset to its default and the default is applied to mpv
            with(MPVLib) {
                // delete comes before get so that get returns the default, and that default is
                // what mpv receives.
                preferences.bold.let { it.delete(); setPropertyBoolean("sub-bold", it.get()) }
                preferences.italic.let { it.delete(); setPropertyBoolean("sub-italic", it.get()) }
                // ASS justification has no stored preference and is simply switched off.
                setPropertyBoolean("sub-ass-justify", false)
                preferences.justification.let { it.delete(); setPropertyString("sub-justify", it.get().value) }
                preferences.font.let { it.delete(); context.setSubtitleFont(it.get()) }
                preferences.fontSize.let { it.delete(); setPropertyInt("sub-font-size", it.get()) }
                preferences.borderSize.let { it.delete(); setPropertyInt("sub-border-size", it.get()) }
                preferences.shadowOffset.let { it.delete(); setPropertyInt("sub-shadow-offset", it.get()) }
                preferences.borderStyle.let { it.delete(); setPropertyString("sub-border-style", it.get().value) }
            }

            Unit
        }
         else -> {
            (second as MutableState<SubColorType>).value = first as SubColorType
            Unit
        }
    }

}
