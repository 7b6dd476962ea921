/*
 * Sends a progress update for an item through reportProgress, filling in the client's current
 * remote media source id.
 */
package xyz.jalvator.rex.jellyfin.remote

suspend fun JellyfinRemoteClient.sendRemoteProgress(
    server: String,
    token: String,
    deviceId: String,
    itemId: String,
    positionTicks: Long,
    isPaused: Boolean,
) {
    reportProgress(
        server, token, deviceId, itemId,
        currentRemoteMediaSourceId, positionTicks, isPaused,
    )
}
