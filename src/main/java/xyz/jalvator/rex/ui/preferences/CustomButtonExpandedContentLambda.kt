/*
 * Bundles the arguments of one of two composables into a (Composer, Int) function object. classId
 * 0 forwards thirteen stored values to CodecUtils.ButtonExpandedContent, and classId 1 draws a
 * width-limited surface that hosts the file picker dialog content. Both constructors place their
 * parameters into the same thirteen shared fields after classId, and the real type of each field
 * depends on the id. invoke casts the fields back according to classId, so each cast succeeds only
 * on an object built by the matching constructor.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import java.io.File
import xyz.jalvator.rex.ui.browser.dialogs.FilePickerDialogContentLambda

// Shared holder for two composable lambdas; classId picks which one runs.
class CustomButtonExpandedContentLambda private constructor(
    val classId: Int,
    val title: String,
    val modifierOrName: Any?,
    val isCompact: Boolean,
    val stateOrText: Any?,
    val fileOrText: Any?,
    val itemsOrText: Any?,
    val contextOrText: Any?,
    val isEnabled: Boolean,
    val onValueChange: (String) -> Unit,
    val listOrCallback: Any?,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val otherListOrCallback: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * classId 0 stores six strings and three string callbacks in the shared fields, and invoke
     * casts them back. The marker parameter is accepted here but is not passed on to any field.
     */
    constructor(
        name: String, desc: String, isCompact: Boolean,
        onLabel: String, onCode: String,
        offLabel: String, offCode: String,
        isEnabled: Boolean,
        onNameChange: (String) -> Unit, onOnLabelChange: (String) -> Unit,
        onTest: () -> Unit, onRemove: () -> Unit,
        onOnCodeChange: (String) -> Unit,
        marker: Int,
    ) : this(0, name, desc, isCompact, onLabel, onCode, offLabel, offCode,
        isEnabled, onNameChange, onOnLabelChange, onTest, onRemove, onOnCodeChange)

    /**
     * classId 1 renames several parameters as it stores them: onNavigate becomes onClick,
     * hasPermission becomes isEnabled, onSelect becomes onValueChange, and onSubmit becomes
     * onDismiss. invoke forwards them under those field names.
     */
    constructor(
        modifier: Modifier, isCompact: Boolean, title: String,
        currentPath: MutableState<String>, entries: File,
        onNavigate: () -> Unit, hasPermission: Boolean,
        canSelectPath: List<String>, context: Context,
        selectedItems: List<String>, rememberedPaths: List<String>,
        onSelect: (String) -> Unit, onSubmit: () -> Unit,
    ) : this(1, title, modifier, isCompact, currentPath, entries, canSelectPath, context,
        hasPermission, onSelect, selectedItems, onNavigate, onSubmit, rememberedPaths)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> { // ButtonExpandedContent -> (Composer, Int) -> Unit
                val composer = composerArg as GapComposer
                // Only the force bit, 1, is passed, rather than any bits from changedArg, so the
                // callee is always told to recompose.
                val updateChangedFlags = Updater.updateChangedFlags(1)
                CodecUtils.ButtonExpandedContent(
                    title, modifierOrName as String, isCompact, stateOrText as String, fileOrText as String,
                    itemsOrText as String, contextOrText as String, isEnabled, onValueChange,
                    listOrCallback as (String) -> Unit, onClick, onDismiss,
                    otherListOrCallback as (String) -> Unit, composer, updateChangedFlags,
                )
                return Unit
            }
            else -> { // file picker dialog surface -> (Composer, Int) -> Unit
                val modifier = modifierOrName as Modifier
                val currentPath = stateOrText as MutableState<String>
                val entries = fileOrText as File
                val canSelectPath = itemsOrText as List<String>
                val context = contextOrText as Context
                val selectedItems = listOrCallback as List<String>
                val rememberedPaths = otherListOrCallback as List<String>
                val composer = composerArg as GapComposer
                val changed = changedArg as Int

                // This test masks changed with 3, keeping bits 0 and 1, and the body may be
                // skipped only when the result is 2. For example, changed = 2 can skip, while
                // changed = 3 gives 3, which is not 2, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Compact layouts fill 90% of the available width and others fill 50%. On a
                    // 400 dp wide space, that is 360 dp compared with 200 dp.
                    val surfaceModifier = SizeKt.fillMaxWidth(modifier, if (isCompact) 0.9f else 0.5f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The surface uses the theme's extraLarge shape and surface colour, with a
                    // tonal elevation of 6 dp and no shadow.
                    SurfaceKt.Surface_T9BRK9s(
                        surfaceModifier,
                        (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.surface,
                        0L, 6.0f, 0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            85371024,
                            FilePickerDialogContentLambda(
                                isCompact, title,
                                currentPath, entries, onClick, isEnabled,
                                canSelectPath, context, selectedItems, rememberedPaths,
                                onValueChange, onDismiss,
                            ),
                            composer,
                        ),
                        composer, 12607488, 104,
                    )
                } else {
                    // When the body is skipped, the surface emitted earlier is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
