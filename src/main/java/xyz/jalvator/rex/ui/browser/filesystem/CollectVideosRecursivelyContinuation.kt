/*
 * Holds the paused state of collectVideosRecursively between resumptions. The saved fields keep
 * its working values, and label records where it stopped. invokeSuspend stores the incoming result
 * and calls that function again with null arguments, so the function works from these fields
 * rather than from its parameters.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectVideosRecursivelyContinuation(completion: Continuation<*>?) :
    ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    var savedContext: Context? = null

    @JvmField
    var savedPath: String? = null

    @JvmField
    var savedVideos: List<*>? = null

    @JvmField
    var savedIterator: Iterator<*>? = null

    @JvmField
    var savedFlag: Boolean = false

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit on label marks this continuation as being resumed, as opposed to a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return BreadcrumbNavigationKt.collectVideosRecursively(null, null, this)
    }
}
