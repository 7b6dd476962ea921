package xyz.jalvator.rex.domain.network

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a network connection configuration
 * (table network_connections; protocol is stored by its enum name)
 */
@Entity(tableName = "network_connections")
data class NetworkConnection(
  @PrimaryKey(autoGenerate = true) val id: Long = 0L,
  val name: String,
  val protocol: NetworkProtocol,
  val host: String,
  val port: Int,
  val username: String,
  val password: String,
  val path: String,
  val isAnonymous: Boolean,
  val lastConnected: Long = 0L,
  val autoConnect: Boolean = false,
  val useHttps: Boolean = false,
)
