/*
 * Stand-in for the helper class that ships with the mpv engine's Android binding (not served by
 * any registry): only the time formatting the player calls.
 */
package `is`.xyz.jalvator

object Utils {
  /** [seconds] as m:ss, or h:mm:ss from an hour on; a negative time gets a leading minus. */
  @JvmStatic
  @JvmOverloads
  fun prettyTime(seconds: Int, sign: Boolean = false): String {
    val total = kotlin.math.abs(seconds)
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val secs = total % 60
    val body = if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
    return when {
      seconds < 0 -> "-$body"
      sign -> "+$body"
      else -> body
    }
  }
}
