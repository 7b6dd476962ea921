/*
 * Holds the suspended state of VideoCardFilter2.emit. On resume, invokeSuspend saves the result,
 * sets the sign bit of label and calls emit again with this continuation so it can continue.
 */
package xyz.jalvator.rex.ui.browser.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INAPPLICABLE_JVM_NAME", "ACCIDENTAL_OVERRIDE", "SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
class PlaylistCardFilterContinuation2(
    val entity: VideoCardFilter2,
    continuation: Continuation<Any?>?
) :
  ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return entity.emit(null, this)
    }
}
