/*
 * Keeps the player's audio focus. requestAudioFocus builds one AudioFocusRequest around the shared
 * focusListener, and abandonAudioFocus gives that same request back. The listener and both calls
 * share hasAudioFocus and resumeOnFocusGain. A short loss records whether playback was running, so
 * the next gain resumes only in that case. A full loss clears that record, pauses and calls
 * clearWindowFlags. onBecomingNoisy handles unplugged headphones apart from focus.
 */
package xyz.jalvator.rex.ui.player.delegates

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import xyz.jalvator.rex.ui.player.MPVView
import xyz.jalvator.rex.ui.player.PlayerActivity

/**
 * Audio focus: playing asks for it, pausing gives it up. Losing it to another app pauses (and a
 * short loss resumes when focus comes back); so does the headphones being unplugged.
 */
class PlayerAudioController(
  private val activity: PlayerActivity,
  private val audioManager: AudioManager,
  private val pausePlayback: () -> Unit,
  private val resumePlayback: () -> Unit,
  private val getPlayerPaused: () -> Boolean,
  private val getPlayerInstance: () -> MPVView,
  private val clearWindowFlags: () -> Unit,
) {
  /**
   * Built on the first request and reused, so abandonAudioFocus releases the same object that was
   * granted; null until then.
   */
  private var focusRequest: AudioFocusRequest? = null
  private var resumeOnFocusGain = false

  var hasAudioFocus = false
    private set

  private val focusListener =
    AudioManager.OnAudioFocusChangeListener { change ->
      when (change) {
        AudioManager.AUDIOFOCUS_LOSS -> {
          resumeOnFocusGain = false
          hasAudioFocus = false
          pausePlayback()
          clearWindowFlags()
        }
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
          // Example: playing when a call takes focus gives true, and playback pauses; if the user
          // had already paused, it is false and the next gain does not resume. A loss that allows
          // ducking pauses too, instead of lowering the volume.
          resumeOnFocusGain = !getPlayerPaused()
          if (resumeOnFocusGain) pausePlayback()
        }
        AudioManager.AUDIOFOCUS_GAIN -> {
          hasAudioFocus = true
          if (resumeOnFocusGain) resumePlayback()
          resumeOnFocusGain = false
        }
      }
    }

  fun requestAudioFocus(): Boolean {
    // While focus is held, the system is not asked again.
    if (hasAudioFocus) return true
    val request =
      focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
          AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build(),
        ).setOnAudioFocusChangeListener(focusListener)
        .build()
        .also { focusRequest = it }
    // Any result other than granted, such as delayed or failed, leaves hasAudioFocus false.
    hasAudioFocus = audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    return hasAudioFocus
  }

  fun abandonAudioFocus() {
    focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
    hasAudioFocus = false
    resumeOnFocusGain = false
  }

  /** Headphones unplugged (ACTION_AUDIO_BECOMING_NOISY): pause. */
  fun onBecomingNoisy() {
    // Only a paused value of exactly false pauses, so a running player is paused once and a paused
    // one is left alone.
    if (getPlayerInstance().paused == false) pausePlayback()
  }
}
