/*
 * Room data access for saved network connections, keyed by a numeric id, offering lookup, insert,
 * update and delete as suspend calls.
 */
package xyz.jalvator.rex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import xyz.jalvator.rex.database.entities.NetworkConnection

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
}
