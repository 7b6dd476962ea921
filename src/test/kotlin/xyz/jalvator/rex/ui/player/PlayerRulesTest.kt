package xyz.jalvator.rex.ui.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController.Companion.resumablePosition
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController.Companion.startPosition
import xyz.jalvator.rex.ui.player.managers.PlaybackManager.Companion.clampSeekTarget

/** The rules the player's jobs rest on. */
class PlayerRulesTest {
  private fun track(id: Int, lang: String?) = TrackNode(id, "sub", lang = lang)

  @Test
  fun tracksInPreferredLanguagesComeFirstThenTheSystemLanguage() {
    val tracks = listOf(track(1, "fre"), track(2, "en-US"), track(3, "GER"), track(4, null), track(5, "ger"))
    val ordered = TrackSelector.orderByLanguage(tracks, TrackSelector.languages(" ger , jpn"), systemLanguage = "en")
    assertEquals(listOf(3, 5, 2, 1, 4), ordered.map { it.id })
    // no preferred or system-language track: none is picked, the engine's choice stays
    assertNull(TrackSelector.preferredTrack(listOf(track(1, "fre"), track(2, null)), arrayListOf("ger"), "en"))
    assertEquals(2, TrackSelector.preferredTrack(tracks.take(2), arrayListOf(), "en")?.id)
  }

  @Test
  fun seeksStayWithinTheFile() {
    assertEquals(0.0, clampSeekTarget(-5.0, 120.0), 0.0)
    assertEquals(120.0, clampSeekTarget(130.0, 120.0), 0.0)
    assertEquals(60.0, clampSeekTarget(60.0, 120.0), 0.0)
    // an unknown duration (a live stream) bounds only the start
    assertEquals(500.0, clampSeekTarget(500.0, null), 0.0)
  }

  @Test
  fun resumeFollowsTheSettingAndSkipsTheFirstSeconds() {
    fun saved(position: Int) =
      PlaybackStateEntity("a.mp4", position, 1.0, 0f, -1, -1, 0, 1.0, 1, 0, 0, null, "", "", false, null, -1.0)
    assertNull(resumablePosition(saved(3)))
    assertEquals(4, resumablePosition(saved(4)))
    assertNull(resumablePosition(null))

    assertEquals(95, startPosition(null, 95, ResumePlaybackMode.Always, autoResumeOnAsk = false))
    assertNull(startPosition(null, 95, ResumePlaybackMode.Never, autoResumeOnAsk = true))
    assertNull(startPosition(null, 95, ResumePlaybackMode.Ask, autoResumeOnAsk = false))
    assertEquals(95, startPosition(null, 95, ResumePlaybackMode.Ask, autoResumeOnAsk = true))
    // a position the launcher asks for wins over every setting
    assertEquals(12, startPosition(12_500L, 95, ResumePlaybackMode.Never, autoResumeOnAsk = false))
  }
}
