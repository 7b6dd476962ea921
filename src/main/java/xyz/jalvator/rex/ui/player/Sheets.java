/*
 * Plain player sheet constants; None is declared first and has ordinal 0, and the rest follow
 * declaration order.
 */
package xyz.jalvator.rex.ui.player;

public enum Sheets {
    None,
    PlaybackSpeed,
    SubtitleTracks,
    OnlineSubtitleSearch,
    AudioTracks,
    Chapters,
    Decoders,
    More,
    MediaInfo,
    VideoZoom,
    AspectRatios,
    Playlist,
    FrameNavigation,
    CustomSkipDuration,
    SleepTimer,
    ClipExport,
    VideoQuality
}
