package xyz.jalvator.rex.repository

import java.util.Comparator
import java.util.Locale
import xyz.jalvator.rex.domain.media.model.Video

/** Compares videos by display name using a case-insensitive ordering. */
class VideoDisplayNameComparator : Comparator<Video> {
  /**
   * Locale.ROOT keeps the order the same on every device locale. Names differing only in case
   * compare equal.
   */
  override fun compare(a: Video, b: Video): Int =
    a.displayName.lowercase(Locale.ROOT).compareTo(b.displayName.lowercase(Locale.ROOT))
}
