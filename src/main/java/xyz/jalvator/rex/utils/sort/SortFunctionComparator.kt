/*
 * Adapts a stored target into a Comparator by branching on classId. Cases 0, 8, 9 and the default
 * treat the target as a NameSortFunction, and case 3 treats it as an array of selectors. The rest
 * treat it as a two-argument function and pass both arguments unchanged. A target of the wrong
 * kind fails with a cast exception on the first comparison.
 */
package xyz.jalvator.rex.utils.sort

import kotlin.jvm.functions.Function2

class SortFunctionComparator(
    private val classId: Int,
    private val target: Any,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (classId) {
            // A null argument fails the cast to Any before NameSortFunction runs.
            0 -> (target as NameSortFunction).invoke(a as Any, b as Any)

            1 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)
            2 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)
            3 -> {
                // Compare by each selector in order; the first non-zero result wins
                val selectors = target as Array<(Any?) -> Comparable<*>?>
                selectors.firstNotNullOfOrNull { selector ->
                    compareValues(selector(a), selector(b)).takeIf { it != 0 }
                }
                    ?: 0
            }

            4 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)

            5 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)

            6 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)

            7 -> (target as Function2<Any?, Any?, Int>).invoke(a, b)

            8 -> (target as NameSortFunction).invoke(a as Any, b as Any)

            9 -> (target as NameSortFunction).invoke(a as Any, b as Any)

            else -> (target as NameSortFunction).invoke(a as Any, b as Any)
        }
}
