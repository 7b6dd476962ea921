package xyz.jalvator.rex.utils.media

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which videos the shorts feed takes: portrait ones, short landscape ones when asked, never blocked ones. */
class ShortsSelectionRulesTest {
  private fun rules(includeHorizontal: Boolean = false, manual: Set<String> = emptySet(), blocked: Set<String> = emptySet()) =
    ShortsDiscoveryOps.SelectionRules(includeHorizontal, maxHorizontalMs = 180_000L, manuallyAdded = manual, blocked = blocked)

  @Test
  fun portraitIsTakenLandscapeOnlyWhenShortAndAsked() {
    assertTrue(rules().isAccepted(1080, 1920, 600_000L, "/p.mp4"))
    assertFalse(rules().isAccepted(1920, 1080, 60_000L, "/l.mp4"))
    assertTrue(rules(includeHorizontal = true).isAccepted(1920, 1080, 180_000L, "/l.mp4"))
    assertFalse(rules(includeHorizontal = true).isAccepted(1920, 1080, 180_001L, "/l.mp4"))
    // a square frame counts as landscape, an unknown length never passes as short
    assertFalse(rules().isAccepted(1080, 1080, 30_000L, "/s.mp4"))
    assertFalse(rules(includeHorizontal = true).isAccepted(1920, 1080, 0L, "/l.mp4"))
  }

  @Test
  fun blockedWinsOverManuallyAdded() {
    assertTrue(rules(manual = setOf("/l.mp4")).isAccepted(1920, 1080, 600_000L, "/l.mp4"))
    assertFalse(rules(manual = setOf("/p.mp4"), blocked = setOf("/p.mp4")).isAccepted(1080, 1920, 30_000L, "/p.mp4"))
  }
}
