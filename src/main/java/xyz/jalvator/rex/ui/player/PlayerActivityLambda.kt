/*
 * Provides one no-argument function object whose behaviour is chosen by classId, so PlayerActivity
 * can hand out callbacks and factories through a single class. Ids build the view binding,
 * observers and controller delegates, expose views and state checks, or run playback actions.
 * Delegates built here get lambdas that read activity fields only when called, so those fields
 * must be ready before then. Any unlisted id starts background playback.
 */
package xyz.jalvator.rex.ui.player

import android.view.ViewGroup
import android.view.WindowManager
import xyz.jalvator.rex.databinding.PlayerLayoutBinding
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.delegates.PlayerAudioController
import xyz.jalvator.rex.ui.player.delegates.PlayerBackgroundPlaybackController
import xyz.jalvator.rex.ui.player.delegates.PlayerIntentHandler
import xyz.jalvator.rex.ui.player.delegates.PlayerKeyEventHandler
import xyz.jalvator.rex.ui.player.delegates.PlayerMediaSessionController
import xyz.jalvator.rex.ui.player.delegates.PlayerOrientationController
import xyz.jalvator.rex.ui.player.delegates.PlayerPipController
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaylistLoader
import xyz.jalvator.rex.ui.player.delegates.PlayerSystemUiController
import xyz.jalvator.rex.ui.player.observers.MpvEventDispatcher

class PlayerActivityLambda(
  private val activity: PlayerActivity,
  private val classId: Int
) : () -> Any? {

  /**
   * Searches the subtree of each direct child but not root itself, and returns the first match. A
   * root that is not a ViewGroup, or a miss everywhere, yields null.
   */
  private fun findViewInChildren(root: android.view.View, id: Int): android.view.View? {
    if (root !is android.view.ViewGroup) return null
    for (i in 0 until root.childCount) {
      val found = root.getChildAt(i).findViewById<android.view.View>(id)
      if (found != null) return found
    }
    return null
  }

  /**
   * Action branches end in Unit, so every id returns a value that fits Any?.
   */
  override fun invoke(): Any? {
    return when (classId) {
      0 -> { activity.playNext(); Unit }
      1 -> {
        // Inflating with a null parent and attachToRoot false leaves root detached, ready to be
        // wrapped in the binding.
        val root = activity.layoutInflater.inflate(R.layout.player_layout, null as ViewGroup?, false)
        val controls = findViewInChildren(root, R.id.controls) as? androidx.compose.ui.platform.ComposeView
        val player = findViewInChildren(root, R.id.player) as? MPVView
        if (controls == null || player == null) {
          // If both views are missing, only controls is named in the message.
          val missingId = if (controls == null) R.id.controls else R.id.player
          throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        }
        // The cast throws if the layout's root is not a ConstraintLayout.
        PlayerLayoutBinding(root as androidx.constraintlayout.widget.ConstraintLayout, controls, player)
      }
      2 -> PlayerObserver(activity)
      3 -> PlayerKeyEventHandler(activity.viewModel, activity.playerPreferences, activity.player, { activity.finishAndRemoveTask() })
      4 -> PlayerOrientationController(activity, activity.playerPreferences, activity.player)
      // The root view and PiP update are passed as lambdas, so binding and pipHelper are read only
      // when the controller calls them.
      5 -> PlayerSystemUiController(activity, activity.window, activity.playerPreferences, { activity.binding.rootView }, { activity.pipHelper.updatePictureInPictureParams() })
      6 -> PlayerAudioController(
        activity = activity,
        audioManager = activity.audioManager,
        pausePlayback = { activity.viewModel.pause() },
        resumePlayback = { activity.viewModel.unpause() },
        getPlayerPaused = { activity.viewModel.paused ?: false },
        getPlayerInstance = { activity.player },
        clearWindowFlags = { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
      )
      7 -> PlayerMediaSessionController(activity, activity.viewModel, activity.playerPreferences)
      8 -> PlayerBackgroundPlaybackController(activity, activity)
      9 -> PlayerPlaybackStateController(activity)
      10 -> activity.binding.rootView
      11 -> { activity.pipHelper.updatePictureInPictureParams(); Unit }
      12 -> { activity.viewModel.pause(); Unit }
      13 -> { activity.viewModel.unpause(); Unit }
      // An unknown paused state (null) is reported as not paused.
      14 -> activity.viewModel.paused ?: false
      15 -> { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); Unit }
      16 -> { activity.finishAndRemoveTask(); Unit }
      17 -> activity.binding.player
      // True only when the activity is ready, not finishing and not paused. A null paused state
      // counts as playing.
      18 -> {
        val finishing = activity.isFinishing
        val paused = activity.viewModel.paused ?: false
        activity.isReady && !finishing && !paused
      }
      // Needs Fit mode or a positive custom ratio, and also a known video output aspect.
      19 -> {
        val hasAspect = activity.viewModel.videoAspect.value == VideoAspect.Fit || activity.viewModel.currentAspectRatio.value > 0
        hasAspect && activity.viewModel.videoOutAspect != null
      }
      // Asks the playlist manager for the previous index under the current repeat setting and
      // loads that item. A null index does nothing.
      20 -> {
        val loader = activity.playlistLoader
        val prevIndex = loader.activity.viewModel._playlistManager.getPreviousIndex(loader.activity.viewModel.shouldRepeatPlaylist())
        if (prevIndex != null) loader.loadPlaylistItem(prevIndex)
        Unit
      }
      21 -> { activity.handleBackPress(); Unit }
      22 -> PlayerViewModelProviderFactory(0, activity)
      23 -> PlayerPlaylistLoader(activity)
      24 -> PlayerPipController(activity)
      25 -> PlayerIntentHandler(activity)
      26 -> MpvEventDispatcher(activity)
      27 -> TrackSelector(activity.audioPreferences, activity.subtitlesPreferences)
      // Returns the same player view as id 17.
      28 -> activity.binding.player
      else -> { activity.triggerBackgroundPlayback(); Unit }
    }
  }
}
