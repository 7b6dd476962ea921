/*
 * Zero-argument action on a single MutableState whose behavior is chosen by classId. Most ids
 * write true, false or null into the state, and id 17 calls a function stored in it. Ids 20 to 22
 * read the state and return a filtered list. Every other branch returns Unit, and ids not listed
 * fall to else, which clears the state to null. Because the state is typed Any?, the caller must
 * store the exact type that each reading id casts to.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import androidx.compose.runtime.MutableState
import java.io.File
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.utils.storage.FileTypeUtils

// Each classId is one small action on the held state; a few return a filtered list instead.
class FolderListStateAction(
    private final val state: MutableState<Any?>,
    private final val classId: Int,
) : () -> Any? {
    /**
     * Writer ids never read the previous value, so calling them again leaves the same result.
     */
    final override fun invoke(): Any? {
        val subject = this.classId
        when (subject) {
            0 -> {
                state.value = true
            }

            1 -> {
                state.value = true
            }

            2 -> {
                state.value = true
            }

            3 -> {
                state.value = true
            }

            7 -> {
                state.value = null
            }

            8 -> {
                state.value = null
            }

            13 -> {
                state.value = true
            }

            14 -> {
                state.value = true
            }

            15 -> {
                state.value = true
            }

            16 -> {
                state.value = true
            }

            18 -> {
                state.value = true
            }

            25 -> {
                state.value = true
            }

            24 -> {
                state.value = null
            }

            4 -> {
                state.value = false
            }

            5 -> {
                state.value = false
            }

            6 -> {
                state.value = false
            }

            9 -> {
                state.value = false
            }

            10 -> {
                state.value = false
            }

            11 -> {
                state.value = false
            }

            12 -> {
                state.value = false
            }

            19 -> {
                state.value = false
            }

            23 -> {
                state.value = false
            }

            26 -> {
                state.value = false
            }

            27 -> {
                state.value = false
            }

            28 -> {
                state.value = false
            }

            20 -> {
                // The state must hold an Iterable of NetworkFile. The returned list keeps only the
                // directory entries, in iteration order.
                return (state.value as Iterable<NetworkFile>).filter {
                    it.isDirectory
                }
            }

            21 -> {
                return (state.value as Iterable<NetworkFile>).filter {
                    // File is built from the bare name, so only the name string reaches
                    // FileTypeUtils.isMediaFile, not a full path.
                    !it.isDirectory && FileTypeUtils.isMediaFile(File(it.name))
                }
            }

            // A blank string returns an empty list at once. Otherwise the text splits on newlines
            // and blank lines are dropped, without trimming: "a\n\n b\n" gives "a" and " b".
            22 -> {
                return if ((state.value as String).isBlank())
                    emptyList<String>()
                else
                    (state.value as String).split("\n")
                        .filter {
                            it.isNotBlank()
                        }
            }
            // Runs the function stored in the state and discards its result, so the method still
            // returns Unit.
            17 -> {
                (state.value as () -> Any?).invoke()
            }
            else -> {
                state.value = null
            }
        }
        // Every branch ends here except 20 to 22, which return their lists early.
        return Unit
    }
}
