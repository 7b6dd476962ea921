/*
 * Loads one remote directory through NetworkRepository, keeps only visible folders and media
 * files, and publishes them through the base class's item, loading and loaded flows plus its own
 * error flow. Each load runs in viewModelScope and clears the error first, so a new attempt hides
 * the previous failure. Playback looks up the saved connection. For SMB, FTP and WebDAV it
 * registers the file with NetworkStreamingProxy and plays the URL that call returns, while other
 * protocols hand the file path straight to the player.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.app.Application
import android.content.Context
import java.io.File

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.repository.NetworkRepository
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.ui.browser.networkstreaming.proxy.NetworkStreamingProxy
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.storage.FileTypeUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class NetworkBrowserViewModel(
  application: android.app.Application,
  private val connectionId: Long,
  private val currentPath: String,
) : BaseBrowserViewModel(application) {
  private val repository: NetworkRepository by inject()

  /**
   * Null means no failure; it turns non-null only when the latest load fails and is reset at the
   * start of the next one.
   */
  private val _error = MutableStateFlow<String?>(null)
  val error = _error.asStateFlow()

  init {
    // Starts the first listing as soon as the factory builds this instance.
    loadData()
  }

  override fun loadData() {
    viewModelScope.launch {
      _isLoading.value = true
      _error.value = null

      try {
        val result = repository.listDirectory(connectionId, currentPath)
        // Two failure routes end alike: a failed Result here and an exception thrown by the call
        // both set the error and empty the list. In the sort, false orders before true, so folders
        // lead; e.g. b.mkv, folder Alpha, a.mp4 become Alpha, a.mp4, b.mkv.
        result
          .onSuccess { networkFiles ->
            android.util.Log.d("NetworkBrowserViewModel", "Loaded ${networkFiles.size} files from $currentPath")
            // folders first, then the playable files, each by name; hidden entries are left out
            _items.value =
              networkFiles
                .filter { !it.isHidden && (it.isNavigable || it.isPlayable) }
                .sortedWith(compareBy<NetworkFile> { !it.isDirectory }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.name })
          }.onFailure { err ->
            android.util.Log.e("NetworkBrowserViewModel", "Failed to list directory: $currentPath", err)
            _error.value = err.message ?: "Unknown error"
            _items.value = emptyList()
          }
      } catch (e: Exception) {
        android.util.Log.e("NetworkBrowserViewModel", "Exception loading data", e)
        // As in the branch above, a missing message still sets a non-null error.
        _error.value = e.message ?: "Unknown error"
        _items.value = emptyList()
      } finally {
        // Runs after success and after either failure, so loading always ends false and hasLoaded
        // records that at least one load has finished.
        _isLoading.value = false
        _hasLoaded.value = true
      }
    }
  }

  /** Lists the folder (again). */
  fun loadDirectory() = loadData()

  /** Plays [file] through the local proxy: the player opens the proxy's http:// URL. */
  fun playStream(context: Context, file: NetworkFile) {
    viewModelScope.launch {
      // An unknown connection id ends the call without playing anything.
      val connection = repository.getConnectionById(connectionId) ?: return@launch
      val mimeType =
        file.mimeType ?: FileTypeUtils.getMimeTypeFromExtension(File(file.name).extension).takeIf { it != "*/*" } ?: "video/*"
      val url =
        if (connection.protocol in PROXY_PROTOCOLS) {
          // The key joins id and path, e.g. 5 and "/tv/a.mkv" give "5_/tv/a.mkv", so one file on
          // one connection always maps to the same key.
          NetworkStreamingProxy.getInstance().registerStream("${connectionId}_${file.path}", connection, file.path, file.size, mimeType)
        } else {
          file.path
        }
      MediaUtils.playFile(url, context, "network_stream")
    }
  }

  override fun refresh(force: Boolean) {
    loadData()
  }

  companion object {
    // Protocols that need a proxy for playback
    val PROXY_PROTOCOLS =
      setOf(
        NetworkProtocol.SMB,
        NetworkProtocol.FTP,
        NetworkProtocol.WEBDAV,
      )

    fun factory(
      application: Application,
      connectionId: Long,
      currentPath: String,
    ) = viewModelFactory {
      // The initializer captures these arguments; whether it runs or an existing instance is
      // reused depends on the key the screen passes to viewModel.
      initializer {
        NetworkBrowserViewModel(application, connectionId, currentPath)
      }
    }
  }
}

/** A folder, opened in the browser. */
val NetworkFile.isNavigable: Boolean
  get() = isDirectory

/** A video or audio file, played through the proxy. */
val NetworkFile.isPlayable: Boolean
  get() = !isDirectory && FileTypeUtils.isMediaFile(File(name))
