/*
 * Room data access for saved network connections, keyed by a numeric id, offering lookup, insert,
 * update and delete as suspend calls and the lists of all and of the auto-connect connections,
 * followed by its Room implementation.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol

@Dao
interface NetworkConnectionDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM network_connections WHERE id = :id")
    suspend fun getConnectionById(id: Long): NetworkConnection?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConnection(connection: NetworkConnection): Long

    /**
     * Update and delete match rows by primary key, so a connection whose id has no row changes
     * nothing.
     */
    @Update
    suspend fun updateConnection(connection: NetworkConnection)

    @Delete
    suspend fun deleteConnection(connection: NetworkConnection)

    @Query("SELECT * FROM network_connections ORDER BY id ASC")
    fun getAllConnections(): Flow<List<NetworkConnection>>

    @Query("SELECT * FROM network_connections ORDER BY id ASC")
    suspend fun getAllConnectionsList(): List<NetworkConnection>

    @Query("SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC")
    suspend fun getAutoConnectConnections(): List<NetworkConnection>
}

/** Room implementation of [NetworkConnectionDao] over network_connections. */
class NetworkConnectionDao_Impl(
    private val __db: RoomDatabase,
) : NetworkConnectionDao {
    private val __insertAdapterOfNetworkConnection: EntityInsertAdapter<Any?> = BookmarkInsertAdapter(this)
    private val __updateAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<Any?> = BookmarkUpdateAdapter(this)
    private val __deleteAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<Any?> = BookmarkUpdateAdapter(2)

    override suspend fun getConnectionById(id: Long): NetworkConnection? =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM network_connections WHERE id = ?").use {
                it.bindLong(1, id)
                readConnections(it).firstOrNull()
            }
        }

    override suspend fun insertConnection(connection: NetworkConnection): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfNetworkConnection.insertAndReturnId(_connection, connection)
        }

    override suspend fun updateConnection(connection: NetworkConnection) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfNetworkConnection.handle(_connection, connection)
        }
    }

    override suspend fun deleteConnection(connection: NetworkConnection) {
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfNetworkConnection.handle(_connection, connection)
        }
    }

    override fun getAllConnections(): Flow<List<NetworkConnection>> =
        createFlow(__db, false, arrayOf("network_connections"), ::allConnections)

    override suspend fun getAllConnectionsList(): List<NetworkConnection> =
        performSuspending(__db, true, false, ::allConnections)

    override suspend fun getAutoConnectConnections(): List<NetworkConnection> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC").use {
                readConnections(it)
            }
        }

    private fun allConnections(connection: SQLiteConnection): List<NetworkConnection> =
        connection.prepare("SELECT * FROM network_connections ORDER BY id ASC").use { readConnections(it) }

    private fun readConnections(statement: SQLiteStatement): List<NetworkConnection> {
        val id = getColumnIndexOrThrow(statement, "id")
        val name = getColumnIndexOrThrow(statement, "name")
        val protocol = getColumnIndexOrThrow(statement, "protocol")
        val host = getColumnIndexOrThrow(statement, "host")
        val port = getColumnIndexOrThrow(statement, "port")
        val username = getColumnIndexOrThrow(statement, "username")
        val password = getColumnIndexOrThrow(statement, "password")
        val path = getColumnIndexOrThrow(statement, "path")
        val isAnonymous = getColumnIndexOrThrow(statement, "isAnonymous")
        val lastConnected = getColumnIndexOrThrow(statement, "lastConnected")
        val autoConnect = getColumnIndexOrThrow(statement, "autoConnect")
        val useHttps = getColumnIndexOrThrow(statement, "useHttps")
        val result = ArrayList<NetworkConnection>()
        while (statement.step()) {
            result.add(
                NetworkConnection(
                    statement.getLong(id),
                    statement.getText(name),
                    NetworkProtocol.valueOf(statement.getText(protocol)),
                    statement.getText(host),
                    statement.getLong(port).toInt(),
                    statement.getText(username),
                    statement.getText(password),
                    statement.getText(path),
                    statement.getLong(isAnonymous).toInt() != 0,
                    statement.getLong(lastConnected),
                    statement.getLong(autoConnect).toInt() != 0,
                    statement.getLong(useHttps).toInt() != 0,
                ),
            )
        }
        return result
    }
}
