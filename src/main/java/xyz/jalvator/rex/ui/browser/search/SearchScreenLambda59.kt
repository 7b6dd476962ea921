/*
 * Provides the click actions that start a copy or move from the selection bottom bar: each call
 * records the operation type in mutableState2, then either sets mutableState to true or launches
 * the activity-result launcher with a null input. classId only chooses the type;
 * SearchScreenLambda52 uses ids 0 and 5 in one layout and 1 and 2 in the other.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import xyz.jalvator.rex.utils.media.CopyPasteOps

class SearchScreenLambda59(
    private val mutableState2: MutableState<Any?>,
    private val mutableState: MutableState<Any?>,
    private val managedActivityResultLauncher: ManagedActivityResultLauncher<Any?, *>,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Ids 0, 1, 3 and 6 choose Copy; ids 2, 4, 5 and any other value choose Move, so for
        // example id 7 falls to the else branch and records Move.
        when (classId) {
            0 -> {
                mutableState2.value = CopyPasteOps.OperationType.Copy
                // The type is stored before the storage check, so it is already set whether the
                // flow continues at once through mutableState or first goes through the launcher.
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            1 -> {
                mutableState2.value = CopyPasteOps.OperationType.Copy
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            2 -> {
                mutableState2.value = CopyPasteOps.OperationType.Move
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            3 -> {
                mutableState2.value = CopyPasteOps.OperationType.Copy
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            4 -> {
                mutableState2.value = CopyPasteOps.OperationType.Move
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            5 -> {
                mutableState2.value = CopyPasteOps.OperationType.Move
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            6 -> {
                mutableState2.value = CopyPasteOps.OperationType.Copy
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }

            else -> {
                mutableState2.value = CopyPasteOps.OperationType.Move
                if (CopyPasteOps.hasManageStoragePermission())
                    mutableState.value = true else managedActivityResultLauncher.launch(
                    null
                )
            }
        }
    }
}
