/*
 * Holds the arguments of one of four dialog calls in five untyped slots plus a flag, and replays
 * that call when invoked with a composer. Each public constructor fixes the classId and the slot
 * order for its dialog. invoke casts the slots back in that same order, so a constructor and its
 * branch must be changed together.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType
import xyz.jalvator.rex.ui.preferences.FuzzySearch
import xyz.jalvator.rex.utils.media.CopyPasteOps

// Recomposition entry for several dialogs; classId selects which composable is re-invoked with the captured arguments.
class SortDialogSheetLambda private constructor(
    private val classId: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Builds the multi-choice variant with classId 3. onChange goes into the fourth slot and
     * values into the fifth, and invoke swaps them back when calling MultiChoicePreference.
     */
    constructor(
        title: ComposableLambdaImpl,
        valueLabel: ComposableLambdaImpl,
        choices: Map<*, *>,
        values: Set<*>,
        onChange: (Nothing) -> Unit,
        enabled: Boolean,
        extra: Int
    ) : this(3, enabled, title, valueLabel, choices, onChange, values)

    /**
     * classId comes from the caller: 0 replays VideoSortDialog and 2 replays FolderSortDialog, and
     * sortBy must then be a VideoSortType or a FolderSortType to match. Other ids route these
     * slots to a dialog that expects different types, and the casts in invoke throw.
     */
    constructor(
        flag: Boolean,
        onDismiss: () -> Unit,
        sortBy: Enum<*>,
        sortOrder: SortOrder,
        onSortChange: (Nothing) -> Unit,
        onToggleFilename: (Nothing) -> Unit,
        unused: Int,
        classId: Int
    ) : this(classId, flag, onDismiss, sortBy, sortOrder, onSortChange, onToggleFilename)

    /**
     * Builds the progress variant with classId 1, storing onSkip first and operationType second;
     * invoke restores the order operationType, progress, onSkip, onCancel, modifier.
     */
    constructor(
        flag: Boolean,
        operationType: CopyPasteOps.OperationType,
        progress: CopyPasteOps.FileOperationProgress,
        onSkip: () -> Unit,
        onCancel: () -> Unit,
        modifier: Modifier,
        extra: Int
    ) : this(1, flag, onSkip, operationType, progress, onCancel, modifier)

    /**
     * Casts to function types check only the arity at runtime. A lambda with the wrong parameter
     * type therefore passes here and fails only when the dialog calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> VideoSortDialog(
                flag,
                first as () -> Unit,
                second as VideoSortType,
                third as SortOrder,
                fourth as (VideoSortType) -> Unit,
                fifth as (Boolean) -> Unit,
                p1 as GapComposer,
                Updater.updateChangedFlags(1)
            )
            1 -> FileOperationProgressDialog(
                flag,
                second as CopyPasteOps.OperationType,
                third as CopyPasteOps.FileOperationProgress,
                first as () -> Unit,
                fourth as () -> Unit,
                fifth as Modifier,
                p1 as GapComposer,
                Updater.updateChangedFlags(3137)
            )
            2 -> FolderSortDialog(
                flag,
                first as () -> Unit,
                second as FolderSortType,
                third as SortOrder,
                fourth as (FolderSortType) -> Unit,
                fifth as (Boolean) -> Unit,
                p1 as GapComposer,
                Updater.updateChangedFlags(1)
            )
            else -> FuzzySearch.MultiChoicePreference(
                first as ComposableLambdaImpl,
                second as ComposableLambdaImpl,
                third as Map<*, *>,
                fifth as Set<*>,
                fourth as (Set<*>) -> Unit,
                flag,
                p1 as GapComposer,
                Updater.updateChangedFlags(196663)
            )
        }
    }
}
