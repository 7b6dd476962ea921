/*
 * Runs one of three coroutine bodies for the player controls, chosen by kind. Kind 0 resumes
 * playback and resets the seek-drag state. Kind 1 launches two animation coroutines in a given
 * scope. Kind 2 applies a finished string result, or its failure, to text and error states. The
 * five constructor slots hold different types for each kind and are cast inside invokeSuspend, so
 * a caller must pass the types that branch expects. invoke calls create to build a fresh instance
 * bound to the scope, then runs that instance's invokeSuspend at once with a successful Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidFontResourceLoader

import coil.intercept.`EngineInterceptor$intercept$2`
import coil.util.`_Utils$$ExternalSyntheticBUOutline0`

import `is`.xyz.jalvator.MPVLib

import kotlin.Result
import kotlin.Result.Failure
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.shorts.`ShortsScreenKt$ShortPageItem$10$3$1$1`

/**
 * The field names fit kind 0 only. Kind 1 reads the slots as two Animatables, a List, an int state
 * and a float state. Kind 2 reads them as two string states, a state set to false, an
 * error-message state and a fallback message string.
 */
class PlayerControlsSuspendLambda(
    private val wasPlayingBeforeSeek: Any,
    private val isSeeking: Any,
    private val dragStartValue: MutableState<Any?>,
    private val isCloseToStart: MutableState<Any?>,
    private val changeCount: Any,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Coroutine scope for kinds 0 and 1, the finished result value for kind 2
    var boundValue: Any? = null

    /**
     * Builds a kind-2 instance. The fallback message goes into the changeCount slot, and value,
     * which is either the finished string or a Failure, goes into boundValue.
     */
    constructor(
        value: Any?,
        wasPlayingBeforeSeek: MutableState<*>,
        isSeeking: MutableState<*>,
        dragStartValue: MutableState<Any?>,
        fallbackMessage: String,
        isCloseToStart: MutableState<Any?>,
        continuation: Continuation<Any?>?,
    ) : this(wasPlayingBeforeSeek, isSeeking, dragStartValue, isCloseToStart, fallbackMessage, continuation, 2) {
        boundValue = value
    }

    /**
     * Copies the captured slots into a new instance of the same kind. For kinds 0 and 1 the
     * incoming value, the coroutine scope, becomes boundValue. Kind 2 ignores the incoming value
     * and carries over this instance's boundValue and fallback message.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (kind) {
            0, 1 ->
                PlayerControlsSuspendLambda(
                    wasPlayingBeforeSeek,
                    isSeeking,
                    dragStartValue,
                    isCloseToStart,
                    changeCount,
                    completion as Continuation<Any?>,
                    kind,
                ).also { it.boundValue = value }
            else ->
                PlayerControlsSuspendLambda(
                    boundValue,
                    wasPlayingBeforeSeek as MutableState<*>,
                    isSeeking as MutableState<*>,
                    dragStartValue,
                    changeCount as String,
                    isCloseToStart,
                    completion as Continuation<Any?>,
                )
        } as Continuation<Unit>

    /**
     * Kinds 0 and 1 always return Unit, whatever invokeSuspend returned. Kind 2 returns
     * invokeSuspend's own result, the wrapped value.
     */
    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>,
    ): Any? =
        when (kind) {
            0 -> {
                val completion = Unit
                (create(scope, continuation) as PlayerControlsSuspendLambda).invokeSuspend(Result.success(completion))
                completion
            }
            1 -> {
                (create(scope, continuation) as PlayerControlsSuspendLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            else ->
                (create(scope, continuation) as PlayerControlsSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure, so no state is touched in
                // that case.
                result.getOrThrow()
                val wasPlaying = wasPlayingBeforeSeek as MutableState<Boolean>
                // Unpauses mpv only when playback was running before the seek. An mpv error here
                // is swallowed, so the resets below still run.
                if (wasPlaying.value) {
                    try {
                        MPVLib.setPropertyBoolean("pause", false)
                    } catch (_: Throwable) {
                    }
                }
                // Clears the drag state so the next seek starts fresh: -1f means no drag start,
                // and the counter goes back to 0. wasPlaying is cleared last because it is read
                // above.
                val seeking = isSeeking as MutableState<Boolean>
                seeking.value = false
                dragStartValue.value = -1f
                isCloseToStart.value = false
                (changeCount as MutableState<Int>).value = 0
                wasPlaying.value = false
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val scope = boundValue as CoroutineScope
                val animatable = wasPlayingBeforeSeek as Animatable<*, *>
                val list = isSeeking as List<*>
                val intState = dragStartValue as ParcelableSnapshotMutableIntState
                val floatState = isCloseToStart as ParcelableSnapshotMutableFloatState
                val secondAnimatable = changeCount as Animatable<*, *>
                // Launches both animations only when the scope's context holds no element under
                // the AndroidFontResourceLoader key. Otherwise it calls
                // `_Utils$$ExternalSyntheticBUOutline0`.m() and returns null.
                return if (scope.coroutineContext[AndroidFontResourceLoader.`$$INSTANCE`] == null) {
                    // Neither launched job is awaited, so both run concurrently in the scope and
                    // this body returns Unit at once.
                    AwaitKt.`launch$default`(
                        scope,
                        null,
                        `EngineInterceptor$intercept$2`(animatable, list, intState, floatState, null, 2),
                        3,
                    )
                    AwaitKt.`launch$default`(
                        scope,
                        null,
                        `ShortsScreenKt$ShortPageItem$10$3$1$1`(secondAnimatable, null, 1),
                        3,
                    )
                    Unit
                } else {
                    `_Utils$$ExternalSyntheticBUOutline0`.m()
                    null
                }
            }
            else -> {
                result.getOrThrow()
                val value = boundValue
                val textState = wasPlayingBeforeSeek as MutableState<String>
                val trimmedState = isSeeking as MutableState<String>
                // On success the string is stored unchanged in textState and trimmed in
                // trimmedState. For example, "  abc " gives "  abc " and "abc". The dragStartValue
                // state is also set to false.
                if (value !is Failure) {
                    val s = value as String
                    textState.value = s
                    trimmedState.value = s.trim()
                    dragStartValue.value = false
                }
                val s = changeCount as String
                // On failure the exception message goes to isCloseToStart, or the fallback string
                // when the message is null. dragStartValue is set to false on this path too.
                val e = (value as? Failure)?.exception
                if (e != null) {
                    val message = e.message
                    isCloseToStart.value = message ?: s
                    dragStartValue.value = false
                }
                // Wraps the value back into a Result, whether it is a success or a Failure.
                return Result<Any?>(value)
            }
        }
    }
}
