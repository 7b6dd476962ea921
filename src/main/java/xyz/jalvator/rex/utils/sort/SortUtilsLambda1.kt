/*
 * Adapts a captured two-argument function into a java.util.Comparator so it can be handed to
 * sorting calls. classId decides what type captured is cast to; the function is called with both
 * elements, and its result is cast to Number and narrowed to Int. Branch 3 instead chains several
 * key selectors.
 */
package xyz.jalvator.rex.utils.sort

import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`

import coil.decode.DecodeUtils

import java.util.Comparator

import xyz.jalvator.rex.ui.browser.dialogs.FilePickerDialogLambda17

class SortUtilsLambda1(
    val classId: Int,
    val captured: Any,
) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?) = when (classId) {
        0 -> ((captured as SortUtilsLambda0).invoke(first, second) as Number).toInt()
        1 -> ((captured as `ComposerKt$$ExternalSyntheticLambda0`).invoke(first, second) as Number).toInt()
        2 -> ((captured as (Any?, Any?) -> Any?).invoke(first, second) as Number).toInt()
        // Selectors are tried in order and the first non-zero comparison wins; once a result is
        // non-zero, later selectors are not called. For example, with selectors for name then
        // size, equal names with sizes 5 and 9 return the size comparison. An empty array gives 0.
        3 -> {
            (captured as Array<out Function1<Any?, Comparable<Any?>>>).fold(0) { result, selector ->
                if (result != 0) result else DecodeUtils.compareValues(selector(first), selector(second))
            }
        }
        4 -> ((captured as FilePickerDialogLambda17).invoke(first, second) as Number).toInt()
        5 -> ((captured as `SheetDefaultsKt$$ExternalSyntheticLambda7`).invoke(first, second) as Number).toInt()
        6 -> ((captured as SortUtilsLambda0).invoke(first, second) as Number).toInt()
        7 -> ((captured as SortUtilsLambda0).invoke(first, second) as Number).toInt()
        8 -> ((captured as SortUtilsLambda2).invoke(first, second) as Number).toInt()
        9 -> ((captured as SortUtilsLambda2).invoke(first, second) as Number).toInt()
        else -> ((captured as SortUtilsLambda2).invoke(first, second) as Number).toInt()
    }
}
