package xyz.jalvator.rex.ui.player

import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
  @Test
  fun opensAFilePlaysSeeksAndResumesWhereItWasLeftUnlessWatched() {
    val video = testVideo("holiday.mp4", seconds = 120)
    val controller = startPlayer(viewIntent(video))
    val activity = controller.get()
    val viewModel = activity.viewModel

    assertEquals(video.path, MPVLib.getPropertyString("path"))
    assertEquals("holiday.mp4", viewModel.mediaTitle.value)
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))
    assertTrue(viewModel.isPlayingState.value)
    // an outside app's launch goes into the history as such
    val history = GlobalContext.get().get<RecentlyPlayedRepositoryImpl>()
    settle { runBlocking { history.getRecentlyPlayed(1) }.isNotEmpty() }
    assertEquals("external", runBlocking { history.getRecentlyPlayed(1) }.single().launchSource)

    viewModel.pauseUnpause()
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    settle { !viewModel.isPlayingState.value }
    viewModel.pauseUnpause()
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))

    viewModel.seekTo(45)
    settle { viewModel.pos == 45 }
    controller.pause().stop().destroy()

    val again = startPlayer(viewIntent(video))
    settle { again.get().viewModel.pos == 45 }
    assertEquals(45.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    assertTrue(again.get().viewModel.playerUpdate.value is PlayerUpdates.ResumedFrom)
    assertFalse(again.get().isFinishing)
    // watched to its end, it starts over
    again.get().viewModel.seekTo(120)
    settle { again.get().viewModel.pos == 120 }
    again.pause().stop().destroy()
    val watched = startPlayer(viewIntent(video))
    assertEquals(0.0, MPVLib.getPropertyDouble("time-pos")!!, 0.01)
    watched.pause().stop().destroy()
  }
}
