/*
 * Orders items in descending order of one key, with classId choosing which key.
 */
package xyz.jalvator.rex.ui.preferences

class CodecUtilsDeviceCodecsComparator(
    val classId: Int
) : Comparator<Any?> {

    /**
     * Comparing b against a reverses the order: id 0 puts video codecs (true) first, and other ids
     * put score 7 ahead of score 3.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (this.classId) {
            0 -> {
                (b as CodecInfoItem).isVideo.compareTo((a as CodecInfoItem).isVideo)
            }
            else -> {
                (b as ScoredPreference).score
                    .compareTo((a as ScoredPreference).score)
            }
        }
    }
}
