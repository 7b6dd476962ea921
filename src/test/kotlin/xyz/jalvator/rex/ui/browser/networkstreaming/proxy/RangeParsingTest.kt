/*
 * Checks NetworkStreamingProxy.parseRange against a 1000-byte file. Open-ended, suffix and
 * over-long ranges are cut to fit inside 0..999, and only the first of several ranges counts.
 * Malformed, empty or out-of-file ranges give null.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming.proxy

import org.junit.Assert.assertEquals
import org.junit.Test
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy.Companion.parseRange

class RangeParsingTest {
  @Test
  fun rangesAreReadAndCutToTheFile() {
    assertEquals(100L..999L, parseRange("bytes=100-", 1000))
    assertEquals(100L..199L, parseRange("bytes=100-199", 1000))
    assertEquals(900L..999L, parseRange("bytes=900-2000", 1000))
    // A suffix asks for the last 300 bytes: 1000 - 300 = 700, through 999.
    assertEquals(700L..999L, parseRange("bytes=-300", 1000))
    assertEquals(0L..999L, parseRange("bytes=-5000", 1000))
    assertEquals(0L..9L, parseRange("bytes=0-9, 20-29", 1000))
  }

  @Test
  fun unservableRangesAreRefused() {
    listOf("bytes=1000-", "bytes=5-2", "items=0-1", "bytes=abc", "bytes=-0", "bytes=7").forEach {
      assertEquals(it, null, parseRange(it, 1000))
    }
  }
}
