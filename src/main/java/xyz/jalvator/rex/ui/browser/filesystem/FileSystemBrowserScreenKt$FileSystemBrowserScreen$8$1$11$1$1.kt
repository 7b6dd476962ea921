/*
 * Runs one action over the whole selection, with classId picking the action at the end. Directly
 * selected videos are taken as they are, while each selected folder is expanded through
 * collectVideosRecursively. The body may suspend on each folder and resumes through the fields
 * that hold its progress. The joined list keeps one entry per video id, and nothing is played or
 * shared when it ends up empty.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

class `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`(
    val videoSelectionManager: SelectionManager,
    val folderSelectionManager: SelectionManager,
    val androidContext: Context,
    completion: Continuation<*>?,
    val classId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * These fields carry the loop's locals across a suspension: they are written before each
     * folder call and read back when the body resumes with label 1.
     */
    var selectedVideos: List<*>? = null
    var savedContext: Context? = null
    var collectedVideos: MutableCollection<Any?>? = null
    var folderIterator: Iterator<*>? = null
    /**
     * 0 before the first run and 1 while waiting on a folder call; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every copy keeps the same classId, so a recreated lambda performs the same action.
        return when (classId) {
            0 -> `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`(
                videoSelectionManager,
                folderSelectionManager,
                androidContext,
                completion,
                0,
            )
            1 -> `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`(
                videoSelectionManager,
                folderSelectionManager,
                androidContext,
                completion,
                1,
            )
            else -> `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`(
                videoSelectionManager,
                folderSelectionManager,
                androidContext,
                completion,
                2,
            )
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The result is returned as is, so COROUTINE_SUSPENDED from a folder call suspends the
        // caller.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as
            `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$1`).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val iterator: Iterator<*>
        val collection: MutableCollection<Any?>
        val folderContext: Context
        val videos: List<*>

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // A first run starts with an empty collection and an iterator over the selected
                // folders.
                videos = videoSelectionManager.selectedItems
                collection = ArrayList()
                iterator = folderSelectionManager.selectedItems.iterator()
                folderContext = androidContext
            }
            // Resuming after a folder call: the locals are restored, a failure from that call is
            // rethrown, and the folder's videos that arrived as the result are added.
            1 -> {
                iterator = folderIterator!!
                collection = collectedVideos!!
                folderContext = savedContext!!
                videos = selectedVideos!!
                ResultKt.throwOnFailure(result)
                collection.addAll(result as Iterable<Any?>)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Recursively collect the videos of every selected folder
        while (iterator.hasNext()) {
            // Every selected folder item must be a FileSystemItem.Folder; the cast fails for
            // anything else.
            val path = (iterator.next() as FileSystemItem.Folder).path
            selectedVideos = videos
            savedContext = folderContext
            collectedVideos = collection
            folderIterator = iterator
            // label is set before the call, so that if the call suspends, the resume enters the
            // branch that appends its result.
            label = 1
            val folderVideos = BreadcrumbNavigationKt.collectVideosRecursively(folderContext, path, this)
            // On suspension the saved iterator lets the loop continue with the next folder after
            // resume.
            if (folderVideos === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // A folder call that finishes without suspending adds its videos here, and the loop
            // moves on.
            collection.addAll(folderVideos as Iterable<Any?>)
        }

        // Remove duplicates
        val uniqueVideos = (videos + collection).distinctBy { (it as Video).id }

        // 0: play as playlist, 1: play in mini player, 2: share
        when (classId) {
            // The action gets the deduplicated list. For example, a video selected directly and
            // also found inside a selected folder appears once, keyed by Video.id, at its position
            // among the directly selected videos.
            0 -> {
                if (uniqueVideos.isNotEmpty()) {
                    BreadcrumbNavigationKt.playVideosAsPlaylist(androidContext, uniqueVideos)
                }
                // Both selections are cleared after playback, even when the list was empty.
                folderSelectionManager.clear()
                videoSelectionManager.clear()
            }
            1 -> {
                if (uniqueVideos.isNotEmpty()) {
                    MediaUtils.`playInMiniPlayer$default`(uniqueVideos)
                }
                folderSelectionManager.clear()
                videoSelectionManager.clear()
            }
            else -> {
                // Sharing leaves both selections in place, unlike the two playback actions.
                if (uniqueVideos.isNotEmpty()) {
                    MediaUtils.shareVideos(androidContext, uniqueVideos)
                }
            }
        }

        return Unit
    }
}
