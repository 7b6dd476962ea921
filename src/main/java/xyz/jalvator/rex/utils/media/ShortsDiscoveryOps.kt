/*
 * Decides whether a video is listed as a Short from its frame size, duration and per-path
 * overrides.
 */
package xyz.jalvator.rex.utils.media

object ShortsDiscoveryOps {

    /**
     * Combines user preferences and database overrides to decide whether a
     * video qualifies as a Short.
     */
    internal class SelectionRules(
        val includeHorizontal: Boolean,
        val maxHorizontalMs: Long,
        val manuallyAdded: Set<String>,
        val blocked: Set<String>
    ) {
        fun isAccepted(width: Int, height: Int, durationMs: Long, path: String): Boolean {
            // Blocked paths are rejected before anything else, even manual additions. Width equal
            // to height counts as horizontal, so a 1080x1080 clip of 60000 ms passes only with
            // includeHorizontal on and a limit of at least 60000.
            if (path in blocked) return false
            val portracionShort = height > width && height > 0
            val horizontalShort = width > 0 && height <= width && includeHorizontal &&
                    durationMs > 0 && durationMs <= maxHorizontalMs
            return portracionShort || path in manuallyAdded || horizontalShort
        }
    }
}
