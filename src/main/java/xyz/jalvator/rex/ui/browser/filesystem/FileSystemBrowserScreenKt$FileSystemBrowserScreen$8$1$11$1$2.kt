/*
 * Collects the videos of every selected folder through collectVideosRecursively, then acts on them
 * according to classId. The loop may suspend on each folder and resumes through the fields that
 * hold its progress. The final list keeps folder order and every entry collected, and nothing is
 * played or shared when it is empty.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.ui.browser.selection.SelectionManager
import xyz.jalvator.rex.utils.media.MediaUtils

class `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$2`(
    val folderSelectionManager: SelectionManager,
    val androidContext: Context,
    completion: Continuation<*>?,
    val classId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Loop locals saved before each folder call and restored when the body resumes with label 1.
     */
    var savedContext: Context? = null
    var collectedVideos: MutableCollection<Any?>? = null
    var folderIterator: Iterator<*>? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps classId, so a recreated lambda performs the same action.
        return when (classId) {
            0 -> `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$2`(
                folderSelectionManager,
                androidContext,
                completion,
                0,
            )
            else -> `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$2`(
                folderSelectionManager,
                androidContext,
                completion,
                1,
            )
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The body's result is returned, so a suspension inside a folder call suspends the caller.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as
            `FileSystemBrowserScreenKt$FileSystemBrowserScreen$8$1$11$1$2`).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val iterator: Iterator<*>
        val collection: MutableCollection<Any?>
        val folderContext: Context

        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // A first run starts from an empty ArrayList over the selected folder items.
                val selectedItems = folderSelectionManager.selectedItems
                collection = ArrayList()
                iterator = selectedItems.iterator()
                folderContext = androidContext
            }
            // Resuming after a folder call: the locals are restored, that call's failure is
            // rethrown, and then its videos are added.
            1 -> {
                iterator = folderIterator!!
                collection = collectedVideos!!
                folderContext = savedContext!!
                ResultKt.throwOnFailure(result)
                collection.addAll(result as Iterable<Any?>)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Recursively collect the videos of every selected folder
        while (iterator.hasNext()) {
            // Selected items must be FileSystemItem.Folder; the cast fails for anything else.
            val path = (iterator.next() as FileSystemItem.Folder).path
            savedContext = folderContext
            collectedVideos = collection
            folderIterator = iterator
            // Setting label to 1 before the call routes a later resume into the branch that
            // appends the result.
            label = 1
            val folderVideos = BreadcrumbNavigationKt.collectVideosRecursively(folderContext, path, this)
            // On suspension the saved iterator lets the loop continue with the next folder.
            if (folderVideos === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            collection.addAll(folderVideos as Iterable<Any?>)
        }

        // The cast holds because the collection was created as an ArrayList in the first branch.
        val videos = collection as List<*>

        // 0: play as playlist, 1: share
        when (classId) {
            // Two selected folders holding 3 and 2 videos give a 5-entry playlist in selection
            // order. The folder selection is cleared afterwards even when nothing was found.
            0 -> {
                if (videos.isNotEmpty()) {
                    BreadcrumbNavigationKt.playVideosAsPlaylist(androidContext, videos)
                }
                folderSelectionManager.clear()
            }
            else -> {
                // Sharing leaves the folder selection as it is.
                if (videos.isNotEmpty()) {
                    MediaUtils.shareVideos(androidContext, videos)
                }
            }
        }

        return Unit
    }
}
