/*
 * Bridges the UI to the injected repository: it shares the connection list as a StateFlow that
 * starts empty and keeps collecting for five seconds after the last subscriber leaves, passes
 * statuses through unchanged, and forwards each user action as a fire-and-forget coroutine.
 */
package xyz.jalvator.rex.ui.browser.networkstreaming

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.repository.NetworkRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NetworkStreamingViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  /**
   * Resolved lazily from Koin on first use, which happens during construction because the
   * connections property reads it.
   */
  private val repository: NetworkRepository by inject()

  // All network connections
  val connections: StateFlow<List<NetworkConnection>> =
    repository
      .getAllConnections()
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList(),
      )

  // Connection statuses
  val connectionStatuses = repository.connectionStatuses

  /**
   * Save connection
   */
  fun addConnection(connection: NetworkConnection) {
    // Launched in viewModelScope, so a pending call is cancelled if the ViewModel is cleared
    // first, and the caller gets no result back.
    viewModelScope.launch {
      repository.insertConnection(connection)
    }
  }

  /**
   * Delete connection
   */
  fun deleteConnection(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.deleteConnection(connection)
    }
  }

  /**
   * Connect to server
   */
  fun connect(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.connect(connection)
    }
  }

  /**
   * Disconnect from server
   */
  fun disconnect(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.disconnect(connection)
    }
  }

  /**
   * Update connection
   */
  fun updateConnection(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.updateConnection(connection)
    }
  }

  override fun onCleared() {
    // viewModelScope is already cancelled when onCleared runs, so cleanup gets its own IO scope
    // that outlives this ViewModel.
    CoroutineScope(Dispatchers.IO).launch {
      repository.cleanup()
    }
  }
}
