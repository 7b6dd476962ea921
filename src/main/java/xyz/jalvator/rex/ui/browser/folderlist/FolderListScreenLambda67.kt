/*
 * Gives one callable per fixed classId over a shared Compose state holder: invoking it either
 * writes a constant (true, false or null) into the state, or reads the state and returns a derived
 * list. The classId chosen at construction alone decides the branch, so one instance always takes
 * the same path. The writer branches return Unit, while the reader branches 18 to 20 expect the
 * state to already hold the matching type.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.runtime.MutableState
import java.io.File
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.utils.storage.FileTypeUtils

class FolderListScreenLambda67(private val state: MutableState<Any?>, private val classId: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when(classId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = null
            // Drops directories first, then keeps only entries whose name, wrapped in a File,
            // FileTypeUtils.isMediaFile accepts.
            6 -> state.value = null
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = true
            11 -> state.value = true
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = true
            17 -> state.value = false
            18 -> {
                val value = state.value as Iterable<NetworkFile>
                return value.filter { it.isDirectory }
            }
            19 -> return (state.value as Iterable<NetworkFile>).filter { !it.isDirectory }
                .filter { FileTypeUtils.isMediaFile(File(it.name)) }
            20 -> {
                val text = state.value as String
                // One entry per non-blank line
                return if (text.isBlank()) emptyList<String>() else text.split("\n").filter { it.isNotBlank() }
            }
            21 -> state.value = false
            22 -> state.value = null
            23 -> state.value = true
            24 -> state.value = true
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = false
            28 -> state.value = null
            else -> state.value = null
        }
        // Only the writing branches reach this line, so their callers receive Unit.
        return Unit
    }
}
