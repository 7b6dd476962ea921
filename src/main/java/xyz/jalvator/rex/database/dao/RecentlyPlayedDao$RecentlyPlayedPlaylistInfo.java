/*
 * Value pair returned by the recently-played playlist query: a playlist id and the latest
 * timestamp seen for it. Equality, hashing and the text form all cover both fields.
 */
package xyz.jalvator.rex.database.dao;

public final class RecentlyPlayedDao$RecentlyPlayedPlaylistInfo {
    public final int playlistId;
    public final long timestamp;

    public RecentlyPlayedDao$RecentlyPlayedPlaylistInfo(int playlistId, long timestamp) {
        this.playlistId = playlistId;
        this.timestamp = timestamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentlyPlayedDao$RecentlyPlayedPlaylistInfo)) {
            return false;
        }
        RecentlyPlayedDao$RecentlyPlayedPlaylistInfo recentlyPlayedPlaylistInfo = (RecentlyPlayedDao$RecentlyPlayedPlaylistInfo) obj;
        if (this.playlistId != recentlyPlayedPlaylistInfo.playlistId) {
            return false;
        }
        // Two infos are equal only when both the id and the timestamp match, so the same playlist
        // at two times counts as two values.
        return this.timestamp == recentlyPlayedPlaylistInfo.timestamp;
    }

    public int hashCode() {
        // For example, playlistId 2 and timestamp 5 give Long.hashCode(5) = 5, plus 2 × 31 = 62,
        // for a hash of 67.
        return Long.hashCode(this.timestamp) + (Integer.hashCode(this.playlistId) * 31);
    }

    public String toString() {
        int i = this.playlistId;
        long j = this.timestamp;

        return "RecentlyPlayedPlaylistInfo(playlistId=" + i + ", timestamp=" + j + ")";
    }
}
