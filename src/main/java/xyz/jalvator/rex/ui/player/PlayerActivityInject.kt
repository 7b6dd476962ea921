/*
 * Resolves one player dependency, picked by a Kind, each time an instance is called as a function.
 * Every call fetches the activity's Koin scope anew and either gets the type matching the Kind
 * from it or hands back a member of the activity itself. The result is typed Any?, so the caller
 * must cast it to the type that goes with its Kind. Nothing is cached here, so whether repeated
 * calls yield the same object depends on how Koin defines each type.
 */
package xyz.jalvator.rex.ui.player

import com.github.pelriren.fsaf.FileManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.hdr.HdrToysManager
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteClient
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.DecoderPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.SubtitlesPreferences
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager

/**
 * Lazy resolver for the player's dependencies. Each [Kind] returns either an instance
 * from the Activity's Koin scope, or the Activity's ViewModel store / default creation extras.
 */
internal class PlayerActivityInject(
  private val activity: PlayerActivity,
  private val kind: Kind,
) : () -> Any? {

  /**
   * The first nineteen entries map to Koin lookups of the same-named type, and the last two map to
   * activity members.
   */
  enum class Kind {
    PlaybackStateRepository,
    FileManager,
    VideoMetadataCacheRepository,
    DecoderPreferences,
    HdrToysManager,
    MiniPlayerStateManager,
    HeadlessPlaybackController,
    ThumbnailRepository,
    JellyfinRemoteClient,
    YtDlClient,
    YtdlPreferences,
    PlaylistRepository,
    PlayerPreferences,
    GesturePreferences,
    AudioPreferences,
    SubtitlesPreferences,
    AdvancedPreferences,
    BrowserPreferences,
    AppearancePreferences,
    /**
     * Resolves to the activity's viewModelStore, not to a Koin instance or to the activity itself.
     */
    ViewModelStoreOwner,
    DefaultViewModelCreationExtras,
  }

  /**
   * The opt-in covers the internal Koin call that returns the activity's scope.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): Any? {
    val scope = activity.getKoinScope()
    // The when has no else branch, so adding a Kind entry stops compilation until a matching
    // branch is written here.
    return when (kind) {
      // Koin's get throws when the scope has no definition for the requested type, so a missing
      // binding surfaces as an exception at invoke time.
      Kind.PlaybackStateRepository -> scope.get<PlaybackStateRepository>()
      Kind.FileManager -> scope.get<FileManager>()
      Kind.VideoMetadataCacheRepository -> scope.get<VideoMetadataCacheRepository>()
      Kind.DecoderPreferences -> scope.get<DecoderPreferences>()
      Kind.HdrToysManager -> scope.get<HdrToysManager>()
      Kind.MiniPlayerStateManager -> scope.get<MiniPlayerStateManager>()
      Kind.HeadlessPlaybackController -> scope.get<HeadlessPlaybackController>()
      Kind.ThumbnailRepository -> scope.get<ThumbnailRepository>()
      Kind.JellyfinRemoteClient -> scope.get<JellyfinRemoteClient>()
      Kind.YtDlClient -> scope.get<YtDlClient>()
      Kind.YtdlPreferences -> scope.get<YtdlPreferences>()
      Kind.PlaylistRepository -> scope.get<PlaylistRepository>()
      Kind.PlayerPreferences -> scope.get<PlayerPreferences>()
      Kind.GesturePreferences -> scope.get<GesturePreferences>()
      Kind.AudioPreferences -> scope.get<AudioPreferences>()
      Kind.SubtitlesPreferences -> scope.get<SubtitlesPreferences>()
      Kind.AdvancedPreferences -> scope.get<AdvancedPreferences>()
      Kind.BrowserPreferences -> scope.get<BrowserPreferences>()
      Kind.AppearancePreferences -> scope.get<AppearancePreferences>()
      Kind.ViewModelStoreOwner -> activity.viewModelStore
      Kind.DefaultViewModelCreationExtras -> activity.defaultViewModelCreationExtras
    }
  }
}
