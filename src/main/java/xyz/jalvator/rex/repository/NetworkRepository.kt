package xyz.jalvator.rex.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.domain.network.ConnectionStatus
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkFile
import xyz.jalvator.rex.ui.browser.networkstreaming.clients.NetworkClient

/** The saved network connections, and the live sessions opened to them. */
class NetworkRepository(
  private val dao: NetworkConnectionDao,
) {
  fun getAllConnections(): Flow<List<NetworkConnection>> = dao.getAllConnections()

  suspend fun getConnectionById(id: Long): NetworkConnection? = dao.getConnectionById(id)

  /** The connections to open when the app starts. */
  suspend fun getAutoConnectConnections(): List<NetworkConnection> = dao.getAutoConnectConnections()

  /** Saves [connection] (a new one when its id is 0) and returns its id. */
  suspend fun insertConnection(connection: NetworkConnection): Long = dao.insertConnection(connection)

  /** Saves an edit; a live session is opened again with the new settings. */
  suspend fun updateConnection(connection: NetworkConnection) {
    dao.updateConnection(connection)
    if (clients.containsKey(connection.id)) connect(connection)
  }

  suspend fun deleteConnection(connection: NetworkConnection) {
    disconnect(connection)
    dao.deleteConnection(connection)
  }

  private val clients = ConcurrentHashMap<Long, NetworkClient>()
  // One client speaks over one link at a time (an FTP control link can't interleave commands).
  private val locks = ConcurrentHashMap<Long, Mutex>()

  private val _connectionStatuses = MutableStateFlow<Map<Long, ConnectionStatus>>(emptyMap())

  /** Live state by connection id; a connection with no entry is not connected. */
  val connectionStatuses: StateFlow<Map<Long, ConnectionStatus>> = _connectionStatuses.asStateFlow()

  private fun setStatus(id: Long, status: ConnectionStatus?) {
    _connectionStatuses.update { if (status == null) it - id else it + (id to status) }
  }

  private fun lockOf(id: Long) = locks.getOrPut(id) { Mutex() }

  /** Opens a session to [connection] and records its status. */
  suspend fun connect(connection: NetworkConnection): Result<Unit> {
    setStatus(connection.id, ConnectionStatus(isConnecting = true))
    val result =
      lockOf(connection.id).withLock {
        withContext(Dispatchers.IO) {
          runCatching {
            clients.remove(connection.id)?.disconnect()
            val client = NetworkClient.create(connection)
            runCatching { client.connect() }.onFailure { client.disconnect() }.getOrThrow()
            clients[connection.id] = client
          }
        }
      }
    result
      .onSuccess {
        setStatus(connection.id, ConnectionStatus(isConnected = true))
        dao.updateConnection(connection.copy(lastConnected = System.currentTimeMillis()))
      }.onFailure { setStatus(connection.id, ConnectionStatus(error = it.message ?: it.javaClass.simpleName)) }
    return result
  }

  suspend fun disconnect(connection: NetworkConnection) {
    lockOf(connection.id).withLock {
      withContext(Dispatchers.IO) { clients.remove(connection.id)?.let { runCatching { it.disconnect() } } }
    }
    setStatus(connection.id, null)
  }

  /** The entries of the folder [path] of a saved connection, connecting first when needed. */
  suspend fun listDirectory(connectionId: Long, path: String): Result<List<NetworkFile>> {
    val connection = dao.getConnectionById(connectionId)
      ?: return Result.failure(IllegalStateException("Connection $connectionId not found"))
    if (clients[connectionId] == null) {
      connect(connection).onFailure { return Result.failure(it) }
    }
    return lockOf(connectionId).withLock {
      withContext(Dispatchers.IO) {
        runCatching {
          val client = clients[connectionId] ?: throw IllegalStateException("Not connected")
          client.listFiles(path)
        }
      }
    }
  }

  /** Ends every open session. */
  suspend fun cleanup() {
    withContext(Dispatchers.IO) {
      clients.values.forEach { runCatching { it.disconnect() } }
      clients.clear()
    }
    _connectionStatuses.value = emptyMap()
  }
}
