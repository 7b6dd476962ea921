/*
 * Drives MainActivity's network tab through Compose semantics nodes, against an FTP share that
 * each test instance starts on a free port; the second test also starts a WebDAV share. nodes
 * gathers the nodes of every showing dialog ahead of the main screen's. node, click, type and
 * longPress find a node by its text, invoke its semantics action and let the app settle. Because
 * the shares answer on other threads, waitFor polls a check. openNetworkTab must run first,
 * because it sets app, which every helper reads.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import `is`.xyz.jalvator.MPVLib
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.jalvator.rex.addon.ytdl.ipc.IUpdateCallback
import xyz.jalvator.rex.addon.ytdl.ipc.`IYtDlService$Stub`
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.repository.NetworkRepository
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.startPlayer
import xyz.jalvator.rex.ui.preferences.SettingsScreens

/** The network tab from MainActivity: saved connections added, edited (live) and deleted through their sheets, shares browsed and played. */
@RunWith(RobolectricTestRunner::class)
class NetworkStreamingScreenTest {
  private val root = File(System.getProperty("java.io.tmpdir"), "shares-${System.nanoTime()}").apply {
    File(this, "movies").mkdirs()
    File(this, "movies/clip.mp4").writeBytes(ByteArray(1000) { it.toByte() })
  }
  /**
   * The port is picked before the FTP server starts, so the test can type it into the Port field
   * and then look for it in the saved row.
   */
  private val port = LocalShares.freePort()
  private val ftp = LocalShares.ftp(root, port)

  @After
  fun stop() {
    ftp.stop()
    root.deleteRecursively()
  }

  private lateinit var app: SettingsScreens

  /** Nodes of the activity and of every dialog window showing (the sheets are dialogs). */
  private fun nodes(): List<SemanticsNode> {
    // Searches the view tree depth first for the first view that is a Compose root, because a
    // dialog's decor view holds its Compose view further down.
    fun rootOf(v: View): ViewRootForTest? = v as? ViewRootForTest
      ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
    // Reversed so the dialog shown last, the one on top, comes first. Dialog nodes also come
    // before the main screen's, so node() picks a sheet's Save over a same-labelled item behind
    // it.
    val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
    return dialogs.flatMap { d -> d.window?.decorView?.let(::rootOf)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty() } + app.screen.nodes()
  }

  /**
   * Joins all of a node's Text entries with spaces; a node without text gives an empty string.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

  private fun texts() = nodes().map { it.text() }.filter { it.isNotEmpty() }

  /**
   * Matches by substring and takes the first clickable hit, so Home FTP also finds a row whose
   * text adds the host and port after the name.
   */
  private fun node(label: String) = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().contains(label) }
    ?: error("no clickable \"$label\" among ${texts()}")

  private fun click(label: String) {
    node(label).config[SemanticsActions.OnClick].action!!.invoke()
    app.settle()
  }

  private fun type(label: String, value: String) {
    val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && it.text().contains(label) }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    app.settle()
  }

  /** Runs the app until [check] holds: the shares answer on other threads. */
  private fun waitFor(what: String, check: () -> Boolean) {
    // Makes up to 100 tries 50 ms apart, about five seconds, and settles the app between tries so
    // results posted from other threads get drawn.
    repeat(100) {
      if (check()) return
      Thread.sleep(50)
      app.settle()
    }
    error("no $what among ${texts()}")
  }

  private fun openNetworkTab() {
    app = SettingsScreens.launch()
    app.click("Network")
    // the folders tab shown first asked for the storage permission
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    // MainScreenShell (while the tab host waits for the folders tab) draws an empty network tab
    if ("Network streaming" !in texts()) app.push(NetworkStreamingScreen)
  }

  private fun longPress(label: String) {
    node(label).config[SemanticsActions.OnLongClick].action!!.invoke()
    app.settle()
  }

  @Test
  fun ftpConnectionIsAddedBrowsedAndPlayedThroughTheProxy() {
    openNetworkTab()
    assertTrue(texts().toString(), "No network connections" in texts())

    // the add button (no label) is the screen's only unlabelled clickable at the bottom right
    val fab = app.screen.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() }.maxBy { it.boundsInRoot.bottom + it.boundsInRoot.right }
    // above the bottom navigation bar (64 dp high), not behind it
    assertTrue(fab.boundsInRoot.bottom <= node("Network").boundsInRoot.bottom - 64 * app.screen.activity.resources.displayMetrics.density)
    fab.config[SemanticsActions.OnClick].action!!.invoke()
    app.settle()
    type("Name", "Home FTP")
    click("FTP")
    // The double negative makes this pass only when Save carries Disabled, that is, while the host
    // is still empty.
    assertFalse("a blank host is refused", SemanticsProperties.Disabled !in node("Save").config)
    type("Host", "127.0.0.1")
    type("Port", "$port")
    type("Username", "user")
    type("Password", "pw")
    click("Save")
    waitFor("saved connection") { texts().any { it.startsWith("Home FTP") } }
    // The saved row's text starts with the name and includes host:port.
    assertTrue(texts().toString(), texts().any { "127.0.0.1:$port" in it })

    click("Home FTP") // connects
    // The first tap only starts connecting; the second tap, which browses, must wait until some
    // entry in connectionStatuses reports connected.
    waitFor("connected share") { app.store<NetworkRepository>().connectionStatuses.value.values.any { it.isConnected } }
    click("Home FTP") // browses
    waitFor("folder") { "movies" in texts() }
    click("movies")
    waitFor("file") { texts().any { it.startsWith("clip.mp4") } }
    click("clip.mp4")
    var started: Intent? = null
    // nextStartedActivity removes the intent it returns, so also keeps it in started the first
    // time it is non-null.
    waitFor("player start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
    assertEquals(PlayerActivity::class.java.name, started!!.component!!.className)
    // The player gets the proxy's local http URL for the clip, not an FTP address.
    val url = started!!.data.toString()
    assertTrue(url, url.startsWith("http://127.0.0.1:"))
    assertRangeServed(url)

    // the player plays the proxy's link as it is, asking the stream-resolver add-on nothing
    val asked = mutableListOf<String>()
    val application = RuntimeEnvironment.getApplication()
    // Installs a fake resolver package and binds its service action to a stub that records each
    // URL it is asked to resolve, so asked stays empty only if the player never calls it.
    shadowOf(application.packageManager).installPackage(PackageInfo().apply { packageName = YtDlClient.ADDON_PACKAGE })
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
      Intent(YtDlClient.SERVICE_ACTION).setPackage(YtDlClient.ADDON_PACKAGE),
      ComponentName(YtDlClient.ADDON_PACKAGE, "ResolverService"),
      object : `IYtDlService$Stub`() {
        override fun getStatus(): Bundle = Bundle()
        override fun runUpdate(preferNightly: Boolean, callback: IUpdateCallback?) {}
        override fun resolveStream(options: Bundle, url: String): Bundle = Bundle().also { asked += url }
      },
    )
    val player = startPlayer(started!!)
    assertEquals(url, MPVLib.getPropertyString("path"))
    assertEquals(emptyList<String>(), asked)
    player.pause().stop().destroy()
  }

  /**
   * Asks for bytes 100-199 and expects 206 with exactly the bytes written to clip.mp4 at those
   * offsets.
   */
  private fun assertRangeServed(url: String) {
    val http = URL(url).openConnection() as HttpURLConnection
    http.setRequestProperty("Range", "bytes=100-199")
    assertEquals(206, http.responseCode)
    assertArrayEquals(ByteArray(100) { (it + 100).toByte() }, http.inputStream.use { it.readBytes() })
  }

  @Test
  fun savedConnectionAutoConnectsAtStartAndIsEditedLiveAndDeletedThroughItsOptions() {
    // This share is stopped only at the end of this test; stop() closes just the FTP server.
    val dav = LocalShares.webdav(root)
    val saved = NetworkConnection(name = "Old name", protocol = NetworkProtocol.WEBDAV, host = "127.0.0.1", port = dav.listeningPort, username = "", password = "", path = "/", isAnonymous = true, autoConnect = true)
    // Saved with autoConnect before the tab opens, so the connection must come up without any tap.
    runBlocking { GlobalContext.get().get<NetworkRepository>().insertConnection(saved) }
    openNetworkTab()
    waitFor("saved connection") { texts().any { it.startsWith("Old name") } }
    val connected = { app.store<NetworkRepository>().connectionStatuses.value.values.any { it.isConnected } }
    waitFor("auto-connected share", connected)
    click("Old name") // browses
    waitFor("folder") { "movies" in texts() }
    app.click("Back")

    // the live connection, edited, browses and plays from its new path
    longPress("Old name")
    click("Edit")
    type("Name", "Renamed")
    type("Path", "/movies")
    click("Save")
    waitFor("renamed connection") { texts().any { it.startsWith("Renamed") } }
    // first() takes the current list from the connections flow, and single() fails if the edit
    // added a second row instead of updating the first.
    val edited = runBlocking { GlobalContext.get().get<NetworkRepository>().getAllConnections().first().single() }
    // Only id, lastConnected, name and path may differ from what was saved; every other field,
    // autoConnect included, must survive the edit.
    assertEquals(saved.copy(id = edited.id, lastConnected = edited.lastConnected, name = "Renamed", path = "/movies"), edited)
    // The edit reconnects the live connection, so the test waits again. Browsing then opens at
    // /movies and lists clip.mp4 directly.
    waitFor("reconnected share", connected)
    click("Renamed")
    waitFor("file") { texts().any { it.startsWith("clip.mp4") } }
    click("clip.mp4")
    var started: Intent? = null
    waitFor("player start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
    assertRangeServed(started!!.data.toString())
    app.click("Back")

    longPress("Renamed")
    click("Delete")
    // Deleting the only connection brings the empty-list message back.
    waitFor("empty list") { "No network connections" in texts() }
    dav.stop()
  }
}
