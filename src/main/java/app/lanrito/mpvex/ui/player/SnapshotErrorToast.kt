/*
 * Shows a long toast for a failed snapshot, save, delete or share as a coroutine body of arity
 * two. A builder calls invoke, which gets a fresh copy from create and runs invokeSuspend once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanrito.mpvex.ui.player

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// classId picks which failure message is shown for the exception
class SnapshotErrorToast(
    val context: Context,
    val e: Exception,
    completion: Continuation<Any?>?,
    val classId: Int,
) :
    SuspendLambda(
        2, completion
    ),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Copies the captured context, exception and classId into a new instance bound to completion,
     * ignoring value.
     */
    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SnapshotErrorToast(
            context, e, completion as Continuation<Any?>, classId
        )
    }

    /**
     * Returns Unit itself, so this block never suspends.
     */
    override operator fun invoke(`p1`: CoroutineScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as SnapshotErrorToast).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any toast appears.
        result.throwOnFailure()
        // For example, classId 3 with message "x" gives "Failed to delete: x", and unlisted ids
        // fall to the share text.
        Toast.makeText(
            context,
            "${
                run {
                    when (classId) {
                        0, 1 -> {
                            "Failed to save snapshot: "
                        }

                        2, 4 -> {
                            "Failed to save: "
                        }

                        3 -> {
                            "Failed to delete: "
                        }

                        else -> {
                            "Failed to share: "
                        }
                    }
                }
            }${e.message}",
            Toast.LENGTH_LONG
        ).show()
        return Unit
    }
}
