package xyz.jalvator.rex.ui.player

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences

/** What the player's view model needs from the screen that hosts it (the player activity). */
interface PlayerHost :
  PlayerHistorySync,
  PlayerInitialization {
  /** The host as a Context, for toasts, strings and files. */
  val hostContext: Context

  /** Adds [file] as an external subtitle track; [subLoadReason] is a track selection flag. */
  fun addSubtitleFile(file: DocumentFile, subLoadReason: Int)

  fun requestAudioFocus()

  fun abandonAudioFocus()
}

/** The settings the host resolves for the view model, shared with it. */
interface PlayerInitialization {
  val playerPreferencesDelegate: Lazy<PlayerPreferences>
  val gesturePreferencesDelegate: Lazy<GesturePreferences>
  val audioPreferencesDelegate: Lazy<AudioPreferences>
  val subtitlesPreferencesDelegate: Lazy<SubtitlesPreferences>
  val advancedPreferencesDelegate: Lazy<AdvancedPreferences>
  val decoderPreferencesDelegate: Lazy<DecoderPreferences>
  val browserPreferencesDelegate: Lazy<BrowserPreferences>
}

/** Saved playback positions, which the host keeps in the playback-state store. */
interface PlayerHistorySync {
  /** Seconds to resume the current media at, or null when nothing worth resuming was saved. */
  suspend fun getVideoSavedPosition(): Int?

  /** Saves the current media's position and player state. */
  suspend fun saveVideoPlaybackState()
}

/** Subtitles found beside the media in the subtitle save folder. */
interface PlayerSubtitles {
  suspend fun scanLocalSubtitles(mediaTitle: String)
}

/** Deletes videos from storage; returns how many were deleted and how many failed. */
interface PlayerFileDeletion {
  suspend fun deleteVideos(context: Context, videos: List<Video>): Pair<Int, Int>
}
