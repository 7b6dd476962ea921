/*
 * Converts between preference enums and their stored string names in both directions, with classId
 * choosing both the direction and the target enum. Ids 1 to 12 write an enum out as its name.
 * Every other id parses a stored name back, and an unknown name yields a fixed per-id default
 * instead of an error. The companion prebuilds only the writing ids.
 */
package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.presentation.MotionStyle
import xyz.jalvator.rex.ui.theme.DarkMode

// classId picks the conversion: enum to name, or stored name back to enum with a fallback
class AudioPreferencesEnumValues(@JvmField val classId : Int) : (Any?) -> Any? {

  override fun invoke(value : Any?) : Any? {
    when(classId) {
      0 -> {
        val name = value as String
        // valueOf matches the exact, case-sensitive constant name, so a renamed or misspelled
        // stored value lands on AutoSafe. Only IllegalArgumentException is caught, so a null or
        // non-string value still throws at the cast.
        return try { AudioChannels.valueOf(name) } catch(e : IllegalArgumentException) { AudioChannels.AutoSafe }
      }
      1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 -> {
        return (value as Enum<*>).name
      }
      13 -> {
        val name = value as String
        return try { ThumbnailStrategy.valueOf(name) } catch(e : IllegalArgumentException) { ThumbnailStrategy.FirstFrame }
      }
      14 -> {
        val name = value as String
        return try { DarkMode.valueOf(name) } catch(e : IllegalArgumentException) { DarkMode.System }
      }
      15 -> {
        val name = value as String
        return try { MotionStyle.valueOf(name) } catch(e : IllegalArgumentException) { MotionStyle.ExpressiveParallax }
      }
      16 -> {
        val name = value as String
        return try { SeekbarStyle.valueOf(name) } catch(e : IllegalArgumentException) { SeekbarStyle.Standard }
      }
      17, 18, 19 -> {
        val name = value as String
        return try { SortOrder.valueOf(name) } catch(e : IllegalArgumentException) { SortOrder.Descending }
      }
      20 -> {
        val name = value as String
        return try { VideoSortType.valueOf(name) } catch(e : IllegalArgumentException) { VideoSortType.Title }
      }
      // Unlike ids 17 to 19 and 23 to 25, these two fall back to Ascending.
      21, 22 -> {
        val name = value as String
        return try { SortOrder.valueOf(name) } catch(e : IllegalArgumentException) { SortOrder.Ascending }
      }
      23, 24, 25 -> {
        val name = value as String
        return try { SortOrder.valueOf(name) } catch(e : IllegalArgumentException) { SortOrder.Descending }
      }
      26, 27 -> {
        val name = value as String
        return try { FolderSortType.valueOf(name) } catch(e : IllegalArgumentException) { FolderSortType.Title }
      }
      else -> {
        val name = value as String
        return try { SortOrder.valueOf(name) } catch(e : IllegalArgumentException) { SortOrder.Ascending }
      }
    }
  }

  companion object {
    @JvmField val instance1 = AudioPreferencesEnumValues(1);
    @JvmField val instance2 = AudioPreferencesEnumValues(2);
    @JvmField val instance3 = AudioPreferencesEnumValues(3);
    @JvmField val instance4 = AudioPreferencesEnumValues(4);
    @JvmField val instance5 = AudioPreferencesEnumValues(5);
    @JvmField val instance6 = AudioPreferencesEnumValues(6);
    @JvmField val instance7 = AudioPreferencesEnumValues(7);
    @JvmField val instance8 = AudioPreferencesEnumValues(8);
    @JvmField val instance9 = AudioPreferencesEnumValues(9);
    @JvmField val instance10 = AudioPreferencesEnumValues(10);
    @JvmField val instance11 = AudioPreferencesEnumValues(11);
    @JvmField val instance12 = AudioPreferencesEnumValues(12);
  }
}
