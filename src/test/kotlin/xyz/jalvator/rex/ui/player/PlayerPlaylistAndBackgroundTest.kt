package xyz.jalvator.rex.ui.player

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.utils.media.MediaUtils

@RunWith(RobolectricTestRunner::class)
class PlayerPlaylistAndBackgroundTest {
  @Test
  fun movesThroughAPlaylistHandedByTheBrowser() {
    val app = RuntimeEnvironment.getApplication()
    val files = listOf(testVideo("a.mp4"), testVideo("b.mp4"), testVideo("c.mp4"))
    // the browser starts the player on the second of three videos
    MediaUtils.playPlaylist(files.map { MediaUtils.getVideoFromUri(app, Uri.fromFile(it)) }, 1, app, "folder")
    val controller = startPlayer(shadowOf(app).nextStartedActivity)
    val viewModel = controller.get().viewModel
    assertEquals("b.mp4", viewModel.mediaTitle.value)
    assertEquals("2/3", viewModel.getPlaylistInfo())

    viewModel.seekTo(30)
    viewModel.playNext()
    settle { MPVLib.getPropertyString("path") == files[2].path && !viewModel.isLoadingFile.value }
    assertEquals("c.mp4", viewModel.mediaTitle.value)
    assertFalse(viewModel.playlistManager.hasNext(viewModel.shouldRepeatPlaylist()))

    // back to the second item, where it was left
    viewModel.playPrevious()
    settle { MPVLib.getPropertyString("path") == files[1].path && viewModel.pos == 30 }
    viewModel.playPrevious()
    settle { MPVLib.getPropertyString("path") == files[0].path && !viewModel.isLoadingFile.value }
    assertEquals("a.mp4", viewModel.mediaTitle.value)
    controller.pause().stop().destroy()
  }

  @Test
  fun anABLoopEndsWithItsItem() {
    val app = RuntimeEnvironment.getApplication()
    val files = listOf(testVideo("a.mp4"), testVideo("b.mp4"))
    MediaUtils.playPlaylist(files.map { MediaUtils.getVideoFromUri(app, Uri.fromFile(it)) }, 0, app, "folder")
    val controller = startPlayer(shadowOf(app).nextStartedActivity)
    val viewModel = controller.get().viewModel
    viewModel.seekTo(10)
    viewModel.setABLoopA()
    viewModel.seekTo(20)
    viewModel.setABLoopB()
    viewModel.playNext()
    settle { MPVLib.getPropertyString("path") == files[1].path && !viewModel.isLoadingFile.value }
    assertEquals("no", MPVLib.getPropertyString("ab-loop-a"))
    assertEquals("no", MPVLib.getPropertyString("ab-loop-b"))
    controller.pause().stop().destroy()
  }

  @Test
  fun playsOnInTheBackgroundOnlyWhenAllowed() {
    val app = RuntimeEnvironment.getApplication()
    val video = testVideo("talk.mp4")

    val paused = startPlayer(viewIntent(video))
    paused.pause().stop()
    assertEquals(true, MPVLib.getPropertyBoolean("pause"))
    assertNull(shadowOf(app).nextStartedService)
    paused.destroy()

    GlobalContext.get().get<PlayerPreferences>().backgroundPlayback.set(true)
    val controller = startPlayer(viewIntent(video))
    controller.pause().stop()
    assertEquals(false, MPVLib.getPropertyBoolean("pause"))
    assertEquals("no", MPVLib.getPropertyString("vid"))
    // the main screen's mini player shows it
    val miniPlayer = GlobalContext.get().get<MiniPlayerStateManager>().state
    assertEquals("talk.mp4", miniPlayer.value.title)
    assertEquals(true, miniPlayer.value.isPlaybackActive)
    val service = shadowOf(app).nextStartedService
    assertEquals(MediaPlaybackService::class.java.name, service.component?.className)

    // the service runs, with the title in its notification
    val running = Robolectric.buildService(MediaPlaybackService::class.java, service).create().startCommand(0, 1).get()
    running.attach(controller.get())
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    assertEquals("talk.mp4", notifications.last().extras.getString(Notification.EXTRA_TITLE))

    // back on screen: the video comes back and the service stops
    controller.start()
    assertEquals(1, MPVLib.getPropertyInt("vid"))
    assertEquals(false, miniPlayer.value.isPlaybackActive)
    assertEquals(Intent(app, MediaPlaybackService::class.java).component, shadowOf(app).nextStoppedService.component)
    controller.pause().stop().destroy()
  }

  @Test
  fun playsInTheMiniPlayerAloneWhenTheSettingSaysSo() {
    val app = RuntimeEnvironment.getApplication()
    GlobalContext.get().get<PlayerPreferences>().playInMiniPlayerDirectly.set(true)
    val video = testVideo("song.mp4")
    MediaUtils.playFile(MediaUtils.getVideoFromUri(app, android.net.Uri.fromFile(video)), app)
    val controller = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    settle { controller.get().isFinishing }
    val miniPlayer = GlobalContext.get().get<MiniPlayerStateManager>()
    assertEquals(video.path, MPVLib.getPropertyString("path"))
    assertEquals("song.mp4", miniPlayer.state.value.title)
    // closing the mini player ends it
    miniPlayer.onCloseHandler!!.invoke()
    assertEquals(false, miniPlayer.state.value.isPlaybackActive)
    controller.destroy()
  }
}
