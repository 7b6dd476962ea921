/*
 * Deletes a list of videos for the view model as a suspending three-argument function. The first
 * argument is the list and the third is the continuation; the second is unused. The call it makes
 * depends on classId. After its single suspension point, the body returns whatever that call
 * produced.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.Dispatchers
import xyz.jalvator.rex.ui.browser.`MainScreen$Content$1$1`

class `FileSystemBrowserScreenKt$FileSystemBrowserScreen$videoSelectionManager$2$1`(
    val viewModel: FileSystemBrowserViewModel,
    completion: Continuation<*>?,
    val classId: Int,
) : SuspendLambda(3, completion as Continuation<Any?>?),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the list only until the first step runs; label is 0 before the call and 1 while
     * waiting on it.
     */
    var videos: List<*>? = null
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val videos = p1 as List<*>
        val completion = p3 as Continuation<*>
        return when (classId) {
            0 -> {
                val lambda = `FileSystemBrowserScreenKt$FileSystemBrowserScreen$videoSelectionManager$2$1`(
                    viewModel,
                    completion,
                    0,
                )
                // Each invocation builds a new instance holding its own list, so separate calls
                // keep separate state.
                lambda.videos = videos
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = `FileSystemBrowserScreenKt$FileSystemBrowserScreen$videoSelectionManager$2$1`(
                    viewModel,
                    completion,
                    1,
                )
                lambda.videos = videos
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val list = videos
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The list moves into a local and the field is cleared before suspending, so this
                // instance no longer refers to the videos while the call runs.
                videos = null
                // label is set to 1 before the call, so a later resume takes the branch that
                // returns its result.
                label = 1
                // 0: delete directly, 1: delete on the IO dispatcher
                return when (classId) {
                    // The call's return value is passed straight back: COROUTINE_SUSPENDED
                    // suspends the caller, and any other value is the finished result.
                    0 -> viewModel.deleteVideos(list, this)
                    else -> AwaitKt.withContext(
                        Dispatchers.IO,
                        `MainScreen$Content$1$1`(14, viewModel, list, null, false),
                        this,
                    )
                }
            }
            // On resume, a failure from the call is rethrown; otherwise its result is returned
            // unchanged.
            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }
        }

        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
