/*
 * Declares the Room database. The entity list fixes the set of tables, version 20 is the schema
 * version Room compares with the one stored on the device, and each abstract method returns the
 * DAO for one group of tables. Callers take a DAO from a built instance and run every query
 * through it, so all DAOs work on the same database.
 */
package xyz.jalvator.rex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import xyz.jalvator.rex.database.dao.BookmarkDao
import xyz.jalvator.rex.database.dao.FolderAggregateDao
import xyz.jalvator.rex.database.dao.HybridMediaDao
import xyz.jalvator.rex.database.dao.MediaPlayCountDao
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.database.dao.PlaybackStateDao
import xyz.jalvator.rex.database.dao.PlaylistDao
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao
import xyz.jalvator.rex.database.dao.ShortsMediaDao
import xyz.jalvator.rex.database.dao.VideoMetadataDao
import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.database.entities.FolderAggregateEntity
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity
import xyz.jalvator.rex.database.entities.MediaPlayCountEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.database.entities.VideoMetadataEntity
import xyz.jalvator.rex.domain.network.NetworkConnection

/**
 * The app's Room database. Its implementation is MpvExDatabase_Impl (the code Room generates for
 * this class, kept in this package), which Room.databaseBuilder finds by that name.
 */
@Database(
  entities = [
    PlaybackStateEntity::class,
    RecentlyPlayedEntity::class,
    VideoMetadataEntity::class,
    NetworkConnection::class,
    PlaylistEntity::class,
    PlaylistItemEntity::class,
    ShortsMediaEntity::class,
    HybridMediaEntity::class,
    HybridMediaRootEntity::class,
    MediaPlayCountEntity::class,
    BookmarkEntity::class,
    FolderAggregateEntity::class,
  ],
  version = 20,
)
/**
 * Changing the entity list or any entity's columns changes the schema. When that happens, version
 * must go up and the database builder must be able to handle the old schema; otherwise Room
 * refuses to open an existing database.
 */
abstract class MpvExDatabase : RoomDatabase() {
  /** The playback states (table PlaybackStateEntity). */
  abstract fun videoDataDao(): PlaybackStateDao

  abstract fun recentlyPlayedDao(): RecentlyPlayedDao

  abstract fun videoMetadataDao(): VideoMetadataDao

  /**
   * NetworkConnection, a domain type, is itself an entity here, so its fields are stored as table
   * columns.
   */
  abstract fun networkConnectionDao(): NetworkConnectionDao

  /**
   * One DAO covers both PlaylistEntity and PlaylistItemEntity.
   */
  abstract fun playlistDao(): PlaylistDao

  abstract fun shortsMediaDao(): ShortsMediaDao

  /**
   * Covers both the file index and the root scan states (HybridMediaEntity and
   * HybridMediaRootEntity).
   */
  abstract fun hybridMediaDao(): HybridMediaDao

  abstract fun mediaPlayCountDao(): MediaPlayCountDao

  abstract fun bookmarkDao(): BookmarkDao

  abstract fun folderAggregateDao(): FolderAggregateDao
}
