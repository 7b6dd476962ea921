/*
 * Compares strings in natural order: characters accepted by shouldSkip are passed over, other
 * characters compare case-insensitively, and runs of digits compare by numeric value, so "file9"
 * sorts before "file10". Two indices walk the strings in step. At each position parseNumber
 * reports whether both sides begin a digit run, and if so the runs are compared whole and both
 * indices jump past them. DEFAULT skips whitespace.
 */
package xyz.jalvator.rex.utils.sort

class NaturalOrderComparator(
    val shouldSkip: (Char) -> Boolean,
) : Comparator<String> {
    override fun compare(
        left: String,
        right: String,
    ): Int {
        var li = 0
        var ri = 0
        while (true) {
            while (li < left.length && shouldSkip(left[li])) li++
            while (ri < right.length && shouldSkip(right[ri])) ri++

            if (li >= left.length || ri >= right.length) {
                // When one side runs out first, the shorter string sorts first, so "ab" against
                // "abc" gives -1. Trailing skipped characters do not count, so "ab " equals "ab".
                return when {
                    li >= left.length && ri >= right.length -> 0
                    li >= left.length -> -1
                    else -> 1
                }
            }

            val leftNumber = parseNumber(li, left)
            val rightNumber = parseNumber(ri, right)

            if (leftNumber != null && rightNumber != null) {
                val sLStart = leftNumber.startIndex
                val sLEnd = leftNumber.exclusiveEndIndex
                val sRStart = rightNumber.startIndex
                val sREnd = rightNumber.exclusiveEndIndex

                // Ignore leading zeros, then compare by digit count and finally digit by digit
                var s1 = sLStart
                var s2 = sRStart
                while (s1 < sLEnd && left[s1] == '0') s1++
                while (s2 < sREnd && right[s2] == '0') s2++

                val sl = sLEnd - s1
                val sr = sREnd - s2

                // Zero-stripped lengths decide first: "007" against "12" compares 1 with 2 and
                // returns negative. Only equal lengths fall through to the digit-by-digit scan, so
                // long runs never overflow as they could if parsed into a number.
                val result =
                    if (sl == sr) {
                        var diffResult = 0
                        for (k in 0 until sl) {
                            val cL = left[s1 + k]
                            val cR = right[s2 + k]
                            if (cL != cR) {
                                diffResult = cL.compareTo(cR)
                                break
                            }
                        }
                        diffResult
                    } else {
                        sl.compareTo(sr)
                    }

                if (result != 0) return result

                // Equal runs such as "007" and "7" compare as equal, and comparison resumes after
                // both runs, so "a007b" equals "a7b".
                li = sLEnd
                ri = sREnd
                continue
            }

            // If only one side starts a digit run, the digit and the other character compare by
            // their lowercased char codes.
            val result = left[li].lowercaseChar().compareTo(right[ri].lowercaseChar())
            if (result != 0) return result

            li++
            ri++
        }
    }

    companion object {
        @JvmField
        val DEFAULT: NaturalOrderComparator =
            NaturalOrderComparator(Char::isWhitespace)

        @JvmStatic
        fun parseNumber(
            startIndex: Int,
            text: String,
        ): ParsedNumber? {
            var lastCharIndex = startIndex
            var foundDigit = false
            while (lastCharIndex < text.length && text[lastCharIndex].isDigit()) {
                lastCharIndex++
                foundDigit = true
            }
            // Returns null when startIndex is not on a digit, otherwise the span of the longest
            // digit run starting there.
            if (!foundDigit) return null

            return ParsedNumber(
                startIndex = startIndex,
                exclusiveEndIndex = lastCharIndex,
            )
        }
    }
}
