/*
 * Pairs a folder signature with a nextIndex counter, volatile so writes are seen across threads.
 */
package xyz.jalvator.rex.domain.thumbnail

data class FolderState(
    val signature: String,
    @Volatile var nextIndex: Int = 0,
)
