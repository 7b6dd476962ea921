package app.lanrito.mpvex.ui.browser.networkstreaming

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.lanrito.mpvex.domain.network.NetworkProtocol
import app.lanrito.mpvex.ui.browser.base.BaseBrowserViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.inject

/**
 * Connection and path are fixed for the instance's life; another directory needs another instance.
 */
class NetworkBrowserViewModel(
  private val application: android.app.Application,
  private val connectionId: Long,
  private val currentPath: String,
) : BaseBrowserViewModel(application) {
  private val repository: NetworkRepository by inject()

  private val _error = MutableStateFlow<String?>(null)
  val error = _error.asStateFlow()

  /**
   * Starts loading as soon as the factory builds the instance.
   */
  init {
    loadData()
  }

  override fun loadData() {
    viewModelScope.launch {
      _isLoading.value = true
      _error.value = null

      try {
        val result = repository.listDirectory(connectionId, currentPath)
        result
          .onSuccess { networkFiles ->
            android.util.Log.d("NetworkBrowserViewModel", "Loaded ${networkFiles.size} files from $currentPath")
            _items.value = networkFiles
          }.onFailure { err ->
            android.util.Log.e("NetworkBrowserViewModel", "Failed to list directory: $currentPath", err)
            // A failure without a message still sets a non-null error.
            _error.value = err.message ?: "Unknown error"
            // Clears the previous listing so it is not shown alongside the new error.
            _items.value = emptyList()
          }
      } catch (e: Exception) {
        android.util.Log.e("NetworkBrowserViewModel", "Exception loading data", e)
        // Unlike the branch above, this passes the message as is, which may be null.
        _error.value = e.message
        _items.value = emptyList()
      } finally {
        // Runs after success, failure or a thrown exception, so the spinner always stops.
        _isLoading.value = false
      }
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
      initializer {
        NetworkBrowserViewModel(application, connectionId, currentPath)
      }
    }
  }
}
