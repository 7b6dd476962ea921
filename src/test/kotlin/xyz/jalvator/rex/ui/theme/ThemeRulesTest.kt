/*
 * Checks pure helpers of the theme package: picking a seed colour from a colour-to-count map,
 * encoding and decoding line lists, recognising storage roots for folder exclusion, and alpha
 * compositing.
 */
package xyz.jalvator.rex.ui.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeRulesTest {
  @Test
  fun seedComesFromTheHeaviestHueOrTheMostFrequentNeutral() {
    val grey = 0xFF808080.toInt()
    val red = 0xFFD32F2F.toInt()
    val blue1 = 0xFF1565C0.toInt()
    val blue2 = 0xFF1976D2.toInt()
    // Two blues together outweigh the single, more frequent red.
    val (seed, neutral) =
      ColorExtractor.extractSeedAndNeutralStatus(linkedMapOf(grey to 900, red to 300, blue1 to 200, blue2 to 200), 0)
    // Either blue may be picked; the check only requires that the blue group wins.
    assertTrue(seed == blue1 || seed == blue2)
    assertFalse(neutral)
    // Here grey, counted 9, beats the entry counted 5 and comes back flagged neutral.
    assertEquals(grey to true, ColorExtractor.extractSeedAndNeutralStatus(linkedMapOf(0xFF101010.toInt() to 5, grey to 9), 0))
    // An empty map returns the given fallback, 7, flagged not neutral.
    assertEquals(7 to false, ColorExtractor.extractSeedAndNeutralStatus(linkedMapOf(), 7))
  }

  @Test
  fun listsAndStorageRootsAndBlending() {
    // Decoding drops the blank line and the repeated "b", keeping first-appearance order: b, then
    // a.
    assertEquals(listOf("b", "a"), decode("b\n\na\nb"))
    assertEquals("a\nb", encode(listOf("a", " ", "b")))
    assertTrue(isExclusionStorageRoot("/storage/emulated/0/"))
    assertTrue(isExclusionStorageRoot("/storage/1A2B-3C4D"))
    assertFalse(isExclusionStorageRoot("/storage/emulated/0/Movies"))
    assertFalse(isExclusionStorageRoot("/storage/emulated"))
    val mixed = compositeOver(Color.Red.copy(alpha = 0.5f), Color.White)
    assertEquals(1f, mixed.alpha)
    // Half-opaque red over white comes out opaque with green 0.5, that is 0.5 times 0 plus 0.5
    // times 1.
    assertEquals(0.5f, mixed.green, 0.01f)
  }
}
