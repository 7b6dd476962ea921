package xyz.jalvator.rex.ui.browser.networkstreaming

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xyz.jalvator.rex.domain.network.ConnectionStatus
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.repository.NetworkRepository

/** The saved network connections of NetworkStreamingScreen: list, add, edit, delete, connect. */
class NetworkStreamingViewModel(
  application: Application,
) : AndroidViewModel(application),
  KoinComponent {
  private val repository: NetworkRepository by inject()

  val connections: StateFlow<List<NetworkConnection>> =
    repository
      .getAllConnections()
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList(),
      )

  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = repository.connectionStatuses

  /** Saves a new connection. */
  fun addConnection(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.insertConnection(connection)
    }
  }

  fun deleteConnection(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.deleteConnection(connection)
    }
  }

  fun connect(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.connect(connection)
    }
  }

  fun disconnect(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.disconnect(connection)
    }
  }

  /** Saves an edited connection; an open session to it is ended, as its address may have changed. */
  fun updateConnection(connection: NetworkConnection) {
    viewModelScope.launch {
      repository.disconnect(connection)
      repository.updateConnection(connection)
    }
  }
}
