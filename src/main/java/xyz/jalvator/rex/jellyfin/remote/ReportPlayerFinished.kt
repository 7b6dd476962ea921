/*
 * Marks an item as stopped through reportStopped, passing along the client's current remote media
 * source id.
 */
package xyz.jalvator.rex.jellyfin.remote

suspend fun JellyfinRemoteClient.reportPlayerFinished(
    server: String,
    token: String,
    deviceId: String,
    itemId: String,
    ticks: Long,
) {
    reportStopped(
        server, token, deviceId, itemId,
        currentRemoteMediaSourceId, ticks,
    )
}
