/*
 * Runs the media-server integration against a NanoWSD server on the loopback address. It covers
 * sign-in from the settings screen and a remote-control session over the WebSocket. The server
 * answers sign-in by password, refuses every other call that lacks token tok1, and records each
 * accepted call as its URI followed by selected JSON fields of its body. Play commands pushed over
 * the socket must make the app start PlayerActivity. The tests start that activity themselves,
 * drive it with further socket commands, and compare the recorded calls in order.
 */
package xyz.jalvator.rex.jellyfin

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import fi.iki.elonen.NanoWSD
import `is`.xyz.jalvator.MPVLib
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.jellyfin.remote.JellyfinRemoteService
import xyz.jalvator.rex.jellyfin.ui.JellyfinSettingsScreen
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.bindAddon
import xyz.jalvator.rex.ui.player.settle
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.player.testVideo
import xyz.jalvator.rex.ui.player.viewIntent
import xyz.jalvator.rex.ui.preferences.SettingsScreens

/**
 * The media-server settings screen (opened from MainActivity) against a local replacement of the
 * media server: sign-in, and remote control over the server's WebSocket.
 */
@RunWith(RobolectricTestRunner::class)
class JellyfinRemoteTest {
  /**
   * Every authorized request other than sign-in, in arrival order. It is copy-on-write because the
   * server thread appends while the test thread counts and reads.
   */
  private val calls = CopyOnWriteArrayList<String>()
  /**
   * The last WebSocket the app opened. It is written on the server thread and read by the test,
   * hence volatile, and stays null until the app connects.
   */
  @Volatile private var socket: NanoWSD.WebSocket? = null
  private val server =
    object : NanoWSD("127.0.0.1", 0) {
      // Accepts every upgrade and ignores incoming frames, closes and errors, since the tests only
      // push commands to the app.
      override fun openWebSocket(handshake: IHTTPSession) =
        object : WebSocket(handshake) {
          override fun onOpen() { socket = this }
          override fun onClose(code: WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) {}
          override fun onMessage(message: WebSocketFrame?) {}
          override fun onPong(pong: WebSocketFrame?) {}
          override fun onException(exception: IOException?) {}
        }

      override fun serveHttp(session: IHTTPSession): Response {
        // For a POST with a non-form body, NanoHTTPD's parseBody stores the raw body under
        // postData. Otherwise the body here is empty.
        val body = HashMap<String, String>().also { session.parseBody(it) }["postData"].orEmpty()
        val auth = session.headers["authorization"].orEmpty()
        // Sign-in succeeds only when the body carries the password secret, and returns token tok1
        // for user u1. Anything else gets 401, which the settings screen shows as "HTTP 401".
        if (session.uri == "/Users/AuthenticateByName") {
          return if ("\"Pw\":\"secret\"" in body) {
            newFixedLengthResponse(Response.Status.OK, "application/json", """{"AccessToken":"tok1","User":{"Id":"u1"}}""")
          } else {
            newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "Invalid user")
          }
        }
        // Every other endpoint requires tok1 in the Token field of the authorization header.
        if ("Token=\"tok1\"" !in auth) return newFixedLengthResponse(Response.Status.UNAUTHORIZED, MIME_PLAINTEXT, "")
        // Collects the four session fields in body order. The header's Device part is added only
        // for Capabilities calls, so a call records as, for example, /Sessions/Playing
        // "ItemId":"item9","PositionTicks":0,"IsPaused":false.
        val fields = Regex("\"(ItemId|MediaSourceId|PositionTicks|IsPaused)\":([^,}]*)").findAll(body) + Regex("Device=\"[^\"]*\"").findAll(auth).filter { "Capabilities" in session.uri }
        calls += session.uri + " " + fields.joinToString(",") { it.value }
        return newFixedLengthResponse(Response.Status.NO_CONTENT, MIME_PLAINTEXT, "")
      }
    }.apply { start(0) } // no read timeout: the WebSocket stays open while quiet

  /**
   * The server was started on port 0, so the system picks a port; this reads back the one actually
   * bound.
   */
  private val url = "http://127.0.0.1:${server.listeningPort}"

  @After
  fun stop() = server.stop()

  /**
   * Finds the editable node whose text contains the label, replaces its text and lets the screen
   * settle.
   */
  private fun SettingsScreens.type(label: String, value: String) {
    screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null &&
      it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> label in t.text } }
      .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    settle()
  }

  /** The server sends a play command for [item]: the intent the app starts the player with. */
  private fun playIntent(item: String, fields: String = ""): Intent {
    // The fields argument is inserted raw after PlayCommand, so it must begin with a comma. An
    // example is ,"StartPositionTicks":300000000.
    socket!!.send("""{"MessageType":"Play","Data":{"ItemIds":["$item"],"PlayCommand":"PlayNow"$fields}}""")
    val shadow = shadowOf(RuntimeEnvironment.getApplication())
    var started: Intent? = null
    // Drains the started activities until one targets PlayerActivity. Other starts before it are
    // discarded.
    settle { generateSequence { shadow.nextStartedActivity }.firstOrNull { it.component?.className == PlayerActivity::class.java.name }?.also { started = it } != null }
    return started!!
  }

  /** How many times the server heard [item] start playing. */
  private fun playing(item: String) = calls.count { it.startsWith("/Sessions/Playing \"ItemId\":\"$item\"") }

  /**
   * The server sends a play command for [item]: the player the app opens on its stream is started
   * here; it takes the server's commands once its Playing report is in.
   */
  private fun play(item: String, fields: String = ""): ActivityController<PlayerActivity> {
    // Counted beforehand, so a replay of an item already played is told apart from its earlier
    // Playing reports.
    val before = playing(item)
    return startPlayer(playIntent(item, fields)).also {
      // The stream path joins the server URL, the item id and the access token, given as api_key.
      assertEquals("$url/Videos/$item/stream?static=true&api_key=tok1", MPVLib.getPropertyString("path"))
      // Waits without moving the clock, so no progress timer fires before the Playing report has
      // arrived.
      settle(moveClock = false) { playing(item) > before }
    }
  }

  @Test
  fun signsInFromTheSettingsScreen() {
    val app = SettingsScreens.launch()
    app.push(JellyfinSettingsScreen)
    app.type("Server URL", url)
    app.type("Username", "ann")
    app.type("Password", "wrong")
    // Clicks "Sign in" and then polls up to 100 times, 50 ms apart, because the request goes over
    // a real socket to the server.
    fun signIn(until: () -> Boolean) {
      app.click("Sign in")
      var tries = 0
      while (!until() && tries++ < 100) { Thread.sleep(50); app.settle() }
    }
    val prefs = app.store<JellyfinPreferences>()
    // A wrong password must surface the server's 401 and leave the preferences unconfigured.
    val refused = { app.texts().any { "HTTP 401" in it } }
    signIn(refused)
    assertTrue(app.texts().toString(), refused())
    assertFalse(prefs.isConfigured())
    app.type("Password", "secret")
    signIn { "Signed in" in app.texts() }
    assertTrue(app.texts().toString(), "Signed in" in app.texts())
    assertTrue(prefs.isConfigured())
  }

  @Test
  fun theServerPlaysPausesSeeksAndSetsTheVolumeAndHearsPlayingProgressAndStopped() {
    val application = RuntimeEnvironment.getApplication()
    // Saves a login directly, skipping sign-in, so the remote service has a URL and token to
    // connect with.
    JellyfinPreferences(application).saveLogin(url, "ann", "tok1", "u1")
    val app = SettingsScreens.launch()
    app.push(JellyfinSettingsScreen)
    app.toggleAfter("Control mpvRex")
    // the switch sits beside its title, inside the card (as wide as the name field)
    val nodes = app.screen.nodes()
    val title = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Control mpvRex" in it.text } }.boundsInRoot
    val switch = nodes.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.boundsInRoot
    val field = nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.boundsInRoot
    assertTrue("$title $switch $field", title.right <= switch.left && switch.right <= field.right)
    app.type("Device name", "  Living \"TV\" ")
    app.click("Save")
    // Saving trims the surrounding spaces and turns double quotes into single ones.
    assertEquals("Living 'TV'", app.store<JellyfinPreferences>().deviceName)

    // the switch started the remote service and the save started it again: run the last start
    val shadow = shadowOf(application)
    // Drains every started service and keeps only the starts of JellyfinRemoteService.
    val starts = generateSequence { shadow.nextStartedService }.filter { it.component?.className == JellyfinRemoteService::class.java.name }.toList()
    assertEquals(listOf(JellyfinRemoteService.ACTION_START, JellyfinRemoteService.ACTION_START), starts.map { it.action })
    Robolectric.buildService(JellyfinRemoteService::class.java, starts.last()).create().startCommand(0, 1)
    // The service connects to the server's WebSocket, and onOpen then sets socket.
    settle { socket != null }

    // play from 30 s: the app opens the player on the item's stream
    val player = play("item9", ""","StartPositionTicks":300000000""")
    // The first two calls are Capabilities and Playing.
    settle { calls.size == 2 }
    assertEquals(30.0, MPVLib.getPropertyDouble("time-pos")!!, 0.0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // a progress report while it plays
    // The third call is that progress report.
    settle { calls.size == 3 }

    socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Pause"}}""")
    // Pausing brings two progress reports, which makes five calls.
    settle { MPVLib.getPropertyBoolean("pause") == true && calls.size == 5 }
    socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Seek","SeekPositionTicks":600000000}}""")
    // 600000000 ticks are 60 s. The seek adds one progress report, which makes six calls.
    settle { MPVLib.getPropertyDouble("time-pos") == 60.0 && calls.size == 6 }
    socket!!.send("""{"MessageType":"GeneralCommand","Data":{"Name":"SetVolume","Arguments":{"Volume":"40"}}}""")
    // The volume arrives as a string argument and ends up as the player's integer volume property.
    settle { MPVLib.getPropertyInt("volume") == 40 }
    // a second Mute leaves the player muted (the volume set after it shows it has run)
    val mute = """{"MessageType":"GeneralCommand","Data":{"Name":"Mute"}}"""
    socket!!.send(mute)
    settle { MPVLib.getPropertyBoolean("mute") == true }
    socket!!.send(mute)
    socket!!.send("""{"MessageType":"GeneralCommand","Data":{"Name":"SetVolume","Arguments":{"Volume":"50"}}}""")
    settle { MPVLib.getPropertyInt("volume") == 50 }
    assertEquals(true, MPVLib.getPropertyBoolean("mute"))

    // Back finishes the player. Destroying it sends Stopped at the last position, 60 s, as the
    // seventh call.
    player.get().onBackPressedDispatcher.onBackPressed()
    assertTrue(player.get().isFinishing)
    player.pause().stop().destroy()
    settle { calls.size == 7 }
    assertEquals(
      listOf(
        "/Sessions/Capabilities/Full Device=\"Living 'TV'\"",
        "/Sessions/Playing \"ItemId\":\"item9\",\"PositionTicks\":300000000,\"IsPaused\":false",
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":300000000,\"IsPaused\":false",
        // one from the pause command, one from the player pausing
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":300000000,\"IsPaused\":true",
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":300000000,\"IsPaused\":true",
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":600000000,\"IsPaused\":false",
        "/Sessions/Playing/Stopped \"ItemId\":\"item9\",\"PositionTicks\":600000000",
      ),
      calls,
    )
  }

  @Test
  fun eachItemStartsAtZeroUnderItsIdPlaysPastTheAddonIsStoppedOnceAndThenNoItemIsReported() {
    val application = RuntimeEnvironment.getApplication()
    JellyfinPreferences(application).saveLogin(url, "ann", "tok1", "u1")
    val resolved = CopyOnWriteArrayList<String>()
    // Records every link sent to the addon. The list must stay empty, because server items are
    // played from their stream URL without it.
    bindAddon { resolved += it; Bundle() }
    // The service is started with a bare ACTION_START intent, without opening the settings screen.
    Robolectric.buildService(JellyfinRemoteService::class.java, Intent(JellyfinRemoteService.ACTION_START)).create().startCommand(0, 1)
    settle { socket != null }
    // Plays an item, then checks that the player shows the item id as its title and starts at 0 s.
    fun playFromStart(item: String) =
      play(item).also {
        assertEquals(item, it.get().viewModel.mediaTitle.value)
        assertEquals(0.0, MPVLib.getPropertyDouble("time-pos")!!, 0.0)
      }

    val first = playFromStart("item9")
    socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Seek","SeekPositionTicks":600000000}}""")
    // So far the calls are Capabilities, Playing, and the progress report from the seek.
    settle(moveClock = false) { calls.size == 3 }
    // Stop from the server finishes the player, and destroying it reports item9 stopped at 60 s.
    socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Stop"}}""")
    settle { first.get().isFinishing }
    first.pause().stop().destroy()
    val second = playFromStart("item10")
    // its Playing report is in, so its progress timer runs: ten seconds bring one progress report
    settle(moveClock = false) { calls.size == 5 }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    settle(moveClock = false) { calls.size == 6 }
    second.get().finish()
    second.pause().stop().destroy()
    // item9 stopped at 60 s; played again without a start position it starts at 0
    val again = playFromStart("item9")
    again.get().finish()
    again.pause().stop().destroy()
    // Nine calls means Capabilities plus eight session reports. An extra report would still fail
    // the exact list below.
    settle { calls.size >= 9 }

    // A local file with no server item: the pause command still reaches this player, but nothing
    // is reported for it.
    val local = startPlayer(viewIntent(testVideo("local.mp4")))
    socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Pause"}}""")
    settle { MPVLib.getPropertyBoolean("pause") == true }
    // Gives any stray report time to arrive before the list is compared.
    Thread.sleep(300)
    local.pause().stop().destroy()
    assertEquals(emptyList<String>(), resolved)
    // The Capabilities call is dropped, leaving only the session reports.
    assertEquals(
      listOf(
        "/Sessions/Playing \"ItemId\":\"item9\",\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Progress \"ItemId\":\"item9\",\"PositionTicks\":600000000,\"IsPaused\":false",
        "/Sessions/Playing/Stopped \"ItemId\":\"item9\",\"PositionTicks\":600000000",
        "/Sessions/Playing \"ItemId\":\"item10\",\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Progress \"ItemId\":\"item10\",\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Stopped \"ItemId\":\"item10\",\"PositionTicks\":0",
        "/Sessions/Playing \"ItemId\":\"item9\",\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Stopped \"ItemId\":\"item9\",\"PositionTicks\":0",
      ),
      calls.drop(1),
    )
  }

  @Test
  fun itemsReplacedInTheOpenPlayerAreEachStoppedWhereTheyStoodWithTheirMediaSource() {
    JellyfinPreferences(RuntimeEnvironment.getApplication()).saveLogin(url, "ann", "tok1", "u1")
    Robolectric.buildService(JellyfinRemoteService::class.java, Intent(JellyfinRemoteService.ACTION_START)).create().startCommand(0, 1)
    settle { socket != null }
    // The MediaSourceId given with the play command must appear in every report for that item.
    val player = startPlayer(playIntent("show-g", ""","MediaSourceId":"src-g""""))
    settle(moveClock = false) { playing("show-g") == 1 }
    // Sends a seek of seconds × 10,000,000 ticks. It waits until the player stands there and the
    // call count has reached reports.
    fun seekTo(seconds: Int, reports: Int) {
      socket!!.send("""{"MessageType":"Playstate","Data":{"Command":"Seek","SeekPositionTicks":${seconds * 10_000_000L}}}""")
      settle(moveClock = false) { MPVLib.getPropertyDouble("time-pos") == seconds.toDouble() && calls.size == reports }
    }
    // The calls are now Capabilities, Playing and Progress.
    seekTo(60, 3)
    // the player is single-task: show-h, then a local file, reach it as new intents
    fun replace(intent: Intent, path: String) {
      // newIntent delivers the intent to the player that is already open instead of creating
      // another.
      player.newIntent(intent)
      // Waits until the new file is the player's path and the view model has finished loading it.
      settle(moveClock = false) { MPVLib.getPropertyString("path")?.contains(path) == true && !player.get().viewModel.isLoadingFile.value }
    }
    replace(playIntent("show-h", ""","MediaSourceId":"src-h""""), "show-h")
    settle(moveClock = false) { playing("show-h") == 1 }
    // show-g's Stopped, show-h's Playing and the seek's Progress bring the count to six.
    seekTo(20, 6)
    replace(viewIntent(testVideo("local.mp4")), "local.mp4")
    // Switching to the local file stops show-h at 20 s as the seventh call, and nothing is
    // reported for the local file.
    settle(moveClock = false) { calls.size == 7 }
    player.get().finish()
    player.pause().stop().destroy()
    // Gives any stray report time to arrive before the list is compared.
    Thread.sleep(300)
    // The stable sortBy on whether a line names show-h moves all show-g reports first while
    // keeping each item's own order.
    val source = { item: String -> "\"ItemId\":\"show-$item\",\"MediaSourceId\":\"src-$item\"" }
    // each item's reports in order (the one's Stopped and the other's Playing may cross on the way)
    assertEquals(
      listOf(
        "/Sessions/Playing ${source("g")},\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Progress ${source("g")},\"PositionTicks\":600000000,\"IsPaused\":false",
        "/Sessions/Playing/Stopped ${source("g")},\"PositionTicks\":600000000",
        "/Sessions/Playing ${source("h")},\"PositionTicks\":0,\"IsPaused\":false",
        "/Sessions/Playing/Progress ${source("h")},\"PositionTicks\":200000000,\"IsPaused\":false",
        "/Sessions/Playing/Stopped ${source("h")},\"PositionTicks\":200000000",
      ),
      calls.drop(1).sortedBy { "show-h" in it },
    )
  }
}
