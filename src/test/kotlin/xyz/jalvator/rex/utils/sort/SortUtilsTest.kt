/*
 * Checks SortUtils.sortVideos by title, date and size, and the natural-order comparator behind the
 * name order. Three videos whose names differ in case and digit width are built by a helper, and
 * their display names are compared after each sort.
 */
package xyz.jalvator.rex.utils.sort

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.preferences.VideoSortType

@RunWith(RobolectricTestRunner::class)
class SortUtilsTest {
  /**
   * Both date fields get the same value and every other field is fixed, so only name, date and
   * size differ between the videos.
   */
  private fun video(name: String, date: Long, size: Long) =
    Video(name.hashCode().toLong(), name, name, "/v/$name", Uri.parse("file:///v/$name"), 0L, "", size, "", date, date, "video/mp4", "/v", "v")

  @Test
  fun videosSortByNaturalNameDateAndSize() {
    // With dates 3, 1, 2 and sizes 5, 30, 20, ascending date and descending size both give ep 2,
    // Ep 1, Ep 10, which differs from the title order.
    val videos = listOf(video("Ep 10.mkv", 3, 5), video("ep 2.mkv", 1, 30), video("Ep 1.mkv", 2, 20))
    fun names(type: VideoSortType, order: SortOrder) = SortUtils.sortVideos(videos, type, order).map { it.displayName }

    assertEquals(listOf("Ep 1.mkv", "ep 2.mkv", "Ep 10.mkv"), names(VideoSortType.Title, SortOrder.Ascending))
    assertEquals(listOf("ep 2.mkv", "Ep 1.mkv", "Ep 10.mkv"), names(VideoSortType.Date, SortOrder.Ascending))
    assertEquals(listOf("ep 2.mkv", "Ep 1.mkv", "Ep 10.mkv"), names(VideoSortType.Size, SortOrder.Descending))
  }

  @Test
  fun naturalOrderComparesDigitRunsByValue() {
    val natural = SortUtils.NaturalOrderComparator.DEFAULT
    assertTrue(natural.compare("Episode 2.mkv", "Episode 10.mkv") < 0)
    // Leading zeros and spaces are ignored, so both pairs compare equal.
    assertEquals(0, natural.compare("img002.png", "img2.png"))
    assertEquals(0, natural.compare("A b", "ab"))
    assertTrue(natural.compare("ab", "abc") < 0)
    assertTrue(natural.compare("a9", "a10b") < 0)
    assertTrue(natural.compare("99999999999999999999", "100000000000000000000") < 0)
  }
}
