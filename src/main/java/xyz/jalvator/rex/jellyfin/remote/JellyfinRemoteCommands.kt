package xyz.jalvator.rex.jellyfin.remote

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.remotePlayer

private fun JsonObject?.text(key: String): String? = (this?.get(key) as? JsonPrimitive)?.contentOrNull

/**
 * Runs a message the server sent over the WebSocket: a play command opens the player on the
 * item's stream; playstate and general commands (volume, mute, audio and subtitle track) go to the
 * running player, on its main thread.
 */
internal fun JellyfinRemoteClient.onServerMessage(text: String) {
  val message = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return
  val data = message["Data"] as? JsonObject
  val type = message.text("MessageType")
  if (type == "Play") {
    val itemIds = (data?.get("ItemIds") as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
    play(
      JellyfinRemoteClient.PlayData(
        itemIds,
        data.text("StartPositionTicks")?.toLongOrNull(),
        data.text("PlayCommand"),
        data.text("MediaSourceId"),
        data.text("AudioStreamIndex")?.toIntOrNull(),
        data.text("SubtitleStreamIndex")?.toIntOrNull(),
      ),
    )
    return
  }
  val player = remotePlayer?.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
  val arguments = data?.get("Arguments") as? JsonObject
  val command =
    when (type) {
      "Playstate" -> PlaystateRunnable(data.text("Command").orEmpty(), this, player, data.text("SeekPositionTicks")?.toLongOrNull())
      "GeneralCommand" ->
        when (data.text("Name")) {
          "SetVolume" -> arguments.text("Volume")?.toIntOrNull()?.let { VolumeRunnable(this, it) }
          "Mute" -> Runnable { MPVLib.setPropertyBoolean("mute", true) }
          "ToggleMute" -> MuteRunnable(0)
          "Unmute" -> MuteRunnable(1)
          "SetAudioStreamIndex" -> arguments.text("Index")?.toIntOrNull()?.let { TrackRunnable(this, player, it, 0) }
          "SetSubtitleStreamIndex" -> arguments.text("Index")?.toIntOrNull()?.let { TrackRunnable(this, player, it, 1) }
          else -> null
        }
      else -> null
    }
  if (command == null) Log.d("JellyfinRemote", "Unhandled $type") else player.runOnUiThread(command)
}

/**
 * Opens the player on the first item's stream (with the media source and the audio and subtitle
 * indexes asked for) at the start position, under the item's id as its title; the player makes it
 * the remote item once its file loads, after reporting the item it replaces stopped.
 */
private fun JellyfinRemoteClient.play(data: JellyfinRemoteClient.PlayData) {
  val itemId = data.itemIds.firstOrNull() ?: return
  val server = prefs.serverUrl?.trimEnd('/') ?: return
  val token = prefs.accessToken ?: return
  val link = Uri.parse("$server/Videos/$itemId/stream").buildUpon()
    .appendQueryParameter("static", "true")
    .appendQueryParameter("api_key", token)
  data.mediaSourceId?.let { link.appendQueryParameter("MediaSourceId", it) }
  data.audioStreamIndex?.let { link.appendQueryParameter("AudioStreamIndex", it.toString()) }
  data.subtitleStreamIndex?.let { link.appendQueryParameter("SubtitleStreamIndex", it.toString()) }
  Log.d("JellyfinRemote", "Play ${data.playCommand} item=${itemId.take(8)} ticks=${data.startPositionTicks}")
  val context = GlobalContext.get().get<Context>()
  val intent =
    Intent(Intent.ACTION_VIEW, link.build(), context, PlayerActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra("title", itemId)
      // 100 ns ticks: 10,000 make a millisecond; a command without a start position starts at 0.
      .putExtra("position", (data.startPositionTicks ?: 0) / 10_000)
  context.startActivity(intent)
}
