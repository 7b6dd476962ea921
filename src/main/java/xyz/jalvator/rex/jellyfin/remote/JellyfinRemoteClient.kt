package xyz.jalvator.rex.jellyfin.remote

class JellyfinRemoteClient {
    /**
     * startPositionTicks uses the same 100 ns ticks as the seek commands.
     */
    data class PlayData(
        val itemIds: List<String>,
        val startPositionTicks: Long?,
        val playCommand: String?,
        val mediaSourceId: String?,
        val audioStreamIndex: Int?,
        val subtitleStreamIndex: Int?,
    )
}
