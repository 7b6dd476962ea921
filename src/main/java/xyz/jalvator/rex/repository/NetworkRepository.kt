package xyz.jalvator.rex.repository

import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.domain.network.NetworkConnection

/** The saved network connections. */
class NetworkRepository(
  private val dao: NetworkConnectionDao,
) {
  fun getAllConnections(): Flow<List<NetworkConnection>> = dao.getAllConnections()

  suspend fun getConnectionById(id: Long): NetworkConnection? = dao.getConnectionById(id)

  /** The connections to open when the app starts. */
  suspend fun getAutoConnectConnections(): List<NetworkConnection> = dao.getAutoConnectConnections()

  /** Saves [connection] (a new one when its id is 0) and returns its id. */
  suspend fun insertConnection(connection: NetworkConnection): Long = dao.insertConnection(connection)

  suspend fun updateConnection(connection: NetworkConnection) {
    dao.updateConnection(connection)
  }

  suspend fun deleteConnection(connection: NetworkConnection) {
    dao.deleteConnection(connection)
  }
}
