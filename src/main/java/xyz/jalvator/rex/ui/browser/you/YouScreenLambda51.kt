/*
 * Runs one of four no-argument actions for the You screen. Each public constructor tags a kind and
 * packs its arguments into the shared slots in its own order, and invoke casts the slots back by
 * the same mapping, so reordering a constructor means changing the matching branch too. Kinds 0
 * and 2 start coroutines and return at once. Kind 1 creates a folder synchronously. Kind 3 builds
 * and returns a TapConfig.
 */
package xyz.jalvator.rex.ui.browser.you

import android.content.Context
import android.view.ViewConfiguration
import androidx.compose.animation.core.`MutatorMutex$mutate$2`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.player.SingleActionGesture
import xyz.jalvator.rex.ui.player.controls.TapConfig

// No-argument actions of the You screen, picked by kind; each constructor fills the slots for one kind.
class YouScreenLambda51 private constructor(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
    val text: Any?,
    val inputState: MutableState<Any?>,
    val outputState: MutableState<Any?>,
    val extra: Any?,
    val handler: Any?,
) : () -> Any? {

    /**
     * In kind 1, owner holds the parent path, source the exists message, text the blank-name
     * message, extra the failure message and handler the creation callback; inputState is the
     * typed name and outputState receives error text.
     */
    constructor(
        blankNameMessage: String,
        parentPath: String,
        existsMessage: String,
        onCreated: (String) -> Unit,
        failedMessage: String,
        nameState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(1, parentPath, existsMessage, blankNameMessage, nameState, errorState, failedMessage, onCreated)

    constructor(
        scope: CoroutineScope,
        context: Context,
        text: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        onResult: Function2<*, *, *>,
        resultState: MutableState<Any?>,
    ) : this(0, scope, context, text, firstState, secondState, onResult, resultState)

    constructor(
        scope: CoroutineScope,
        nameState: MutableState<Any?>,
        repository: PlaylistRepository,
        context: Context,
        label: String,
        detail: String,
        resultState: MutableState<Any?>,
    ) : this(2, scope, context, label, nameState, resultState, detail, repository)

    /**
     * In kind 3, inputState holds the Size, outputState the count, handler the first flag, source
     * and text the second and third flags, and extra the disabled flag.
     */
    constructor(
        preferences: GesturePreferences,
        sizeState: MutableState<Any?>,
        countState: MutableState<Any?>,
        firstFlagState: MutableState<Any?>,
        secondFlagState: MutableState<Any?>,
        thirdFlagState: MutableState<Any?>,
        disabledState: MutableState<Any?>,
    ) : this(3, preferences, secondFlagState, thirdFlagState, sizeState, countState, disabledState, firstFlagState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val context = source as Context
                val value = text as String
                val onResult = extra as Function2<*, *, *>
                val resultState = handler as MutableState<*>
                // invoke returns Unit right after launching on Dispatchers.IO, without waiting for
                // the block.
                scope.launch(
                    Dispatchers.IO,
                    block = `MutatorMutex$mutate$2`(context, value, inputState, outputState, onResult, resultState, null, 10)
                        as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            1 -> {
                val blankNameMessage = text as String
                val parentPath = owner as String
                val existsMessage = source as String
                val onCreated = handler as (String) -> Unit
                val failedMessage = extra as String
                // The checks run in order: a blank name (whitespace-only counts), then an existing
                // entry with that name, then creation. Each failure writes one message to
                // outputState, and success leaves it unchanged. The name is not trimmed. For
                // example, name "Clips" under parent P targets P/Clips.
                if ((inputState.value as String).isBlank()) {
                    outputState.value = blankNameMessage
                } else {
                    val file = File(parentPath, inputState.value as String)
                    if (file.exists()) {
                        outputState.value = existsMessage
                    } else {
                        try {
                            // mkdirs also creates missing parents. It returns false without
                            // throwing, which gives the failure message. A thrown exception such
                            // as a SecurityException gives its own message, or "Unknown error"
                            // when that is null.
                            if (file.mkdirs()) {
                                val absolutePath = file.absolutePath
                                onCreated.invoke(absolutePath)
                            } else {
                                outputState.value = failedMessage
                            }
                        } catch (e: Exception) {
                            outputState.value = e.message ?: "Unknown error"
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val scope = owner as CoroutineScope
                val repository = handler as PlaylistRepository
                val context = source as Context
                val label = text as String
                val detail = extra as String
                // A blank name launches nothing and writes no message; with no dispatcher given,
                // the block runs in the scope's own context.
                if (!(inputState.value as String).isBlank()) {
                    scope.launch(
                        block = `MutatorMutex$mutate$2`(repository, context, label, detail, inputState, outputState, null, 9)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
            else -> {
                val preferences = owner as GesturePreferences
                val firstFlagState = handler as MutableState<*>
                val secondFlagState = source as MutableState<*>
                val thirdFlagState = text as MutableState<*>
                val disabledState = extra as MutableState<*>
                // Size keeps width in the high 32 bits and height in the low 32, so shift or mask
                // followed by Float.fromBits recovers each; a 1080 by 720 size gives 1080f and
                // 720f. The count may be any Number and is truncated by toInt, and the last
                // argument is true only when the disabled flag is false.
                return TapConfig(
                    Float.fromBits(((inputState.value as Size).packedValue shr 32).toInt()),
                    Float.fromBits(((inputState.value as Size).packedValue and 0xffffffffL).toInt()),
                    (outputState.value as Number).toInt(),
                    firstFlagState.value as Boolean,
                    secondFlagState.value as Boolean,
                    thirdFlagState.value as Boolean,
                    preferences.leftSingleActionGesture.get() == SingleActionGesture.Seek,
                    preferences.rightSingleActionGesture.get() == SingleActionGesture.Seek,
                    ViewConfiguration.getDoubleTapTimeout(),
                    !(disabledState.value as Boolean),
                )
            }
        }
    }
}
