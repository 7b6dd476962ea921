package xyz.jalvator.rex.ui.player

// Keeps only the audio tracks and resolves each one against the title map.
internal fun audioTracks(tracks: List<TrackNode>, titles: Map<Int, String>): List<TrackNode> =
    tracks.asSequence()
        .filter { it.isAudio }
        .map { track -> titles[track.id]?.let { track.copy(title = it) } ?: track }
        .toList()
