/*
 * Provides two no-argument callbacks behind one class. For classId 0, the rename dialog's confirm
 * action hands all captured values to RenameDialog$validateAndConfirm. For classId 1, a playlist
 * action raises a loading flag and launches a coroutine in the given scope, but only when the name
 * is not blank. Both constructors fill the same fields, so invoke must cast them back according to
 * classId.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context

import androidx.compose.runtime.MutableState

import coil.intercept.`EngineInterceptor$intercept$2`

import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.database.repository.PlaylistRepository

// Shared by two callbacks; classId selects the body and the meaning of each field.
// Field names follow the rename dialog's confirm action (classId 0).
class RenameDialogLambda9 : Function0<Any?> {
    /**
     * This is 0 from the rename constructor and 1 from the playlist constructor; any value other
     * than 0 runs the playlist branch.
     */
    val classId: Int
    val textFieldValue: MutableState<*>
    /**
     * Typed MutableState<Boolean> because classId 1 keeps its loading flag here and writes true to
     * it.
     */
    val isError: MutableState<Boolean>
    val errorMessage: MutableState<*>
    val originalName: String
    val renameError: String
    val onConfirm: Any?
    val invalidNameError: Any?
    val onDismiss: Any?

    constructor(
        textFieldValue: MutableState<*>,
        isError: MutableState<Boolean>,
        errorMessage: MutableState<*>,
        originalName: String,
        renameError: String,
        invalidNameError: String,
        onDismiss: Function0<*>,
        onConfirm: Function1<*, *>,
    ) {
        classId = 0
        this.textFieldValue = textFieldValue
        this.isError = isError
        this.errorMessage = errorMessage
        this.originalName = originalName
        this.renameError = renameError
        this.onConfirm = onConfirm
        this.invalidNameError = invalidNameError
        this.onDismiss = onDismiss
    }

    /**
     * Reuses the rename-named fields: scope goes into invalidNameError, repository into onConfirm,
     * context into onDismiss, and the two texts into originalName and renameError.
     */
    constructor(
        scope: CoroutineScope,
        nameState: MutableState<*>,
        loadingState: MutableState<Boolean>,
        repository: PlaylistRepository,
        context: Context,
        firstText: String,
        secondText: String,
        resultState: MutableState<*>,
    ) {
        classId = 1
        invalidNameError = scope
        textFieldValue = nameState
        isError = loadingState
        onConfirm = repository
        onDismiss = context
        originalName = firstText
        renameError = secondText
        errorMessage = resultState
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val confirm = onConfirm as Function1<*, *>
                val invalidText = invalidNameError as String
                val dismiss = onDismiss as Function0<*>
                // The arguments follow a different order than the constructor takes them: the
                // invalid name text, then dismiss, with confirm last.
                SortDialogKt.`RenameDialog$validateAndConfirm`(
                    textFieldValue, isError, errorMessage, originalName, renameError, invalidText, dismiss, confirm
                )
                Unit
            }
            else -> {
                val scope = invalidNameError as CoroutineScope
                val repository = onConfirm as PlaylistRepository
                val context = onDismiss as Context
                val nameState = textFieldValue
                // A blank name such as three spaces does nothing: no loading flag is set and no
                // coroutine is started.
                if (!(nameState.value as String).isBlank()) {
                    val loadingState = isError
                    // The flag is set before launch, so it is already true when the coroutine
                    // starts; this callback never sets it back to false.
                    loadingState.value = true
                    // The coroutine runs in scope and receives the repository, name state,
                    // context, both texts, the loading flag and the result state.
                    AwaitKt.`launch$default`(
                        scope, null,
                        `EngineInterceptor$intercept$2`(
                            repository, nameState, context, originalName, renameError, loadingState, errorMessage,
                            null, 7
                        ), 3
                    )
                }
                Unit
            }
        }
    }
}
