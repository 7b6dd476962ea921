/*
 * Holds the suspended state of VideoCardFilter.collect. On resume, invokeSuspend stores the
 * result, sets the sign bit of label and re-enters collect with this same continuation.
 */
package xyz.jalvator.rex.ui.browser.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INAPPLICABLE_JVM_NAME", "ACCIDENTAL_OVERRIDE", "SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class PlaylistCardFilterContinuation1(
    val entity: VideoCardFilter,
    continuation: Continuation<Any?>?
) :
  ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return entity.collect(null, this)
    }
}
