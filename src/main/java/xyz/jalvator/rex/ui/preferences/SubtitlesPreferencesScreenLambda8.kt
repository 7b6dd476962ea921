/*
 * Serves as the click handler for one option row: it copies the current selection, applies the
 * toggle and assigns a new set back to currentValues.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.MutableState

// Toggles one option; the "all" entry selects or clears every option when allowed.
class SubtitlesPreferencesScreenLambda8(
    val allowAllOption: Boolean,
    val key: String,
    val checked: Boolean,
    val options: Map<String, String>,
    val currentValues: MutableState<Set<String>>
) : Function0<Unit> {

    override fun invoke() {
        val mutableSet = currentValues.value.toMutableSet()
        if (allowAllOption) {
            if (key == "all") {
                if (checked) {
                    mutableSet.clear()
                } else {
                    mutableSet.addAll(options.keys)
                }
            } else {
                // A single toggle drops the "all" marker first; for example, tapping a checked
                // "fr" row when only {"all"} is stored leaves an empty set.
                mutableSet.remove("all")
                if (checked) {
                    mutableSet.remove(key)
                } else {
                    mutableSet.add(key)
                }
            }
        } else if (checked) {
            mutableSet.remove(key)
        } else {
            mutableSet.add(key)
        }
        currentValues.value = mutableSet
    }
}
