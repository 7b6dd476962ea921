/*
 * Draws one storage volume row in the current composition: classId 0 calls StorageVolumeItem and
 * any other value calls PickerStorageVolumeItem, both receiving the context, volume, name,
 * callback and modifier unchanged.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageVolume

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import kotlin.Unit

class FilePickerDialogLambda10(
    private val context: Context,
    private val volume: StorageVolume,
    private val name: String,
    private val function: () -> Unit,
    private val modifier: Modifier,
    // Passed by callers but not read here
    flags: Int,
    private val classId: Int
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            // The changed mask passed to invoke is not forwarded; each call hands the item
            // updateChangedFlags(1) instead.
            0 -> StorageVolumeItem(context, volume, name, function, modifier, composer, Updater.updateChangedFlags(1))
            else -> PickerStorageVolumeItem(context, volume, name, function, modifier, composer, Updater.updateChangedFlags(1))
        }
    }
}
