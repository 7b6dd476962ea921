/*
 * Half-open index range of one digit run within a string.
 */
package xyz.jalvator.rex.utils.sort

data class ParsedNumber(
    val startIndex: Int,
    val exclusiveEndIndex: Int,
)
