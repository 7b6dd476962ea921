/*
 * Serves ViewModelProvider requests in one of two modes fixed at construction, so `host` must
 * match the mode that `classId` picks. The file-wide suppression lets mode 1 and above read the
 * `clazz` and `initializer` members of ViewModelInitializer, which the library does not expose
 * publicly. Every result is cast to the caller's T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xyz.jalvator.rex.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * Factory whose behaviour depends on [classId]: 0 builds a [PlayerViewModel] for a [PlayerHost],
 * any other value looks the class up in an array of [ViewModelInitializer]s held in [host].
 */
class PlayerViewModelProviderFactory(
    val classId: Int,
    val host: Any,
) : ViewModelProvider.Factory {

    /**
     * The casts to T are unchecked, so a mismatched result surfaces as a ClassCastException at the
     * caller rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        return when (classId) {
            0 -> {
                // isAssignableFrom accepts PlayerViewModel itself or any of its supertypes, such
                // as ViewModel. A request for a subclass of PlayerViewModel is rejected with an
                // exception.
                if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
                    // host must be a PlayerHost in this mode, or the cast throws
                    // ClassCastException.
                    PlayerViewModel(host as PlayerHost) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
            else -> {
                val kClass = modelClass.kotlin
                // In this mode host must be an array of initializers; any other object throws
                // ClassCastException here.
                val initializers = host as Array<ViewModelInitializer<*>>
                // The match is exact KClass equality, so a subclass never matches its parent's
                // initializer. With duplicate entries, the earliest one in the array wins.
                val initializer = initializers.firstOrNull { it.clazz == kClass }
                // Null when no entry matched, which leads to the exception below.
                val model = initializer?.initializer?.invoke(extras)
                (model ?: throw IllegalArgumentException(
                    "No initializer set for given class " + kClass.qualifiedName,
                )) as T
            }
        }
    }
}
