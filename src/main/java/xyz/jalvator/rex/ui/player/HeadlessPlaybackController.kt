package xyz.jalvator.rex.ui.player

import android.content.Context
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager
import xyz.jalvator.rex.ui.player.managers.PlaybackManager

/**
 * Playback in the mini player alone, with no player screen (the "play in mini player directly"
 * setting): it runs a list on the engine, starting the engine itself when no player has it, and
 * shows it in the mini player, which steps through the list and closes it.
 */
class HeadlessPlaybackController(
  val appContext: Context,
  val miniPlayerStateManager: MiniPlayerStateManager,
) {
  var isSessionActive = false
    private set

  /** Whether this controller started the engine (and so tears it down when it stops). */
  var ownsNativeSession = false
    private set

  private var items: List<Uri> = emptyList()
  private var titles: List<String> = emptyList()
  private var index = 0

  /** Plays [uris] from [startIndex] in the mini player. */
  fun start(uris: List<Uri>, startIndex: Int, titles: List<String>) {
    if (uris.isEmpty()) return
    if (!PlaybackManager.canAccessMpv()) {
      MPVLib.create(appContext)
      MPVLib.init()
      ownsNativeSession = true
    }
    items = uris
    this.titles = titles
    isSessionActive = true
    miniPlayerStateManager.onNextHandler = { if (index + 1 < items.size) play(index + 1) }
    miniPlayerStateManager.onPreviousHandler = { if (index > 0) play(index - 1) }
    miniPlayerStateManager.onCloseHandler = { stop() }
    play(startIndex.coerceIn(0, uris.size - 1))
  }

  private fun play(at: Int) {
    index = at
    val uri = items[at]
    MPVLib.command("loadfile", if (uri.scheme == "file") uri.path ?: uri.toString() else uri.toString())
    MPVLib.setPropertyBoolean("pause", false)
    miniPlayerStateManager.updateState(
      isPlaybackActive = true,
      isPlaying = true,
      title = titles.getOrNull(at) ?: uri.lastPathSegment ?: Uri.decode(uri.toString()),
      videoUri = uri.toString(),
      hasNext = at + 1 < items.size,
      hasPrevious = at > 0,
      nextTitle = titles.getOrNull(at + 1),
      prevTitle = titles.getOrNull(at - 1),
    )
  }

  /** Ends the session: the engine stops (and is torn down when this controller started it), the mini player hides. */
  fun stop() {
    if (isSessionActive) MPVLib.command("stop")
    if (ownsNativeSession) MPVLib.destroy()
    isSessionActive = false
    ownsNativeSession = false
    items = emptyList()
    miniPlayerStateManager.onNextHandler = null
    miniPlayerStateManager.onPreviousHandler = null
    miniPlayerStateManager.onCloseHandler = null
    miniPlayerStateManager.clearState()
  }
}
