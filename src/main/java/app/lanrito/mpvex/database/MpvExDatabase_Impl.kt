/*
 * Defines the database object behind MpvExDatabase: the SQL schema for seven tables, how that
 * schema is checked against an existing file, and the shared access point for six DAO
 * implementations. Room calls createOpenDelegate when it opens the file. It then runs
 * createAllTables on a fresh file, or onPreMigrate, the migrations and onValidateSchema on an
 * older one, and onOpen every time. Each DAO getter builds its DAO at most once and passes it this
 * database. The table names listed in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must stay in step whenever a table is added or
 * renamed.
 */
package app.lanrito.mpvex.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import app.lanrito.mpvex.database.dao.NetworkConnectionDao_Impl
import app.lanrito.mpvex.database.dao.PlaybackStateDao_Impl
import app.lanrito.mpvex.database.dao.PlaylistDao_Impl
import app.lanrito.mpvex.database.dao.RecentlyPlayedDao_Impl
import app.lanrito.mpvex.database.dao.ShortsMediaDao_Impl
import app.lanrito.mpvex.database.dao.VideoMetadataDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete MpvExDatabase whose overrides supply the schema, the validation, the table tracking and
 * the DAO instances that the base class and its callers use.
 */
class MpvExDatabase_Impl : MpvExDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy, which is synchronized by default, so the first call to its
   * getter creates exactly one instance even under concurrent access, and later calls reuse it; no
   * DAO is built until it is first asked for.
   */
  private val _playbackStateDao: Lazy<PlaybackStateDao_Impl> = lazy {
    PlaybackStateDao_Impl(this)
  }

  private val _recentlyPlayedDao: Lazy<RecentlyPlayedDao_Impl> = lazy {
    RecentlyPlayedDao_Impl(this)
  }

  private val _videoMetadataDao: Lazy<VideoMetadataDao_Impl> = lazy {
    VideoMetadataDao_Impl(this)
  }

  private val _networkConnectionDao: Lazy<NetworkConnectionDao_Impl> = lazy {
    NetworkConnectionDao_Impl(this)
  }

  private val _playlistDao: Lazy<PlaylistDao_Impl> = lazy {
    PlaylistDao_Impl(this)
  }

  private val _shortsMediaDao: Lazy<ShortsMediaDao_Impl> = lazy {
    ShortsMediaDao_Impl(this)
  }

  /**
   * Room asks for this delegate while opening the database and drives every callback below through
   * it, so all schema knowledge for this file lives in the returned object.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 13, and the two strings are the identity hashes
    // that the base class compares with the hash stored in the file. Changing the CREATE
    // statements without also changing these values and the validation below makes existing files
    // fail to match.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(13,
        "88ee445ea57018f031435f3d17edead7", "91ac7263f2bfe2d20b95903539ff47fd") {
      // Runs only on a brand-new file, after which Room records the version. The IF NOT EXISTS
      // clauses make a repeat call harmless, but they do not alter a table that already exists
      // with different columns.
      public override fun createAllTables(connection: SQLiteConnection) {
        // mediaTitle is the primary key, so playback state is stored once per title and a second
        // save for the same title must replace the row rather than add one. savedOrientation is
        // the only column here that may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`mediaTitle` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `videoZoom` REAL NOT NULL, `sid` INTEGER NOT NULL, `secondarySid` INTEGER NOT NULL, `subDelay` INTEGER NOT NULL, `subSpeed` REAL NOT NULL, `aid` INTEGER NOT NULL, `audioDelay` INTEGER NOT NULL, `timeRemaining` INTEGER NOT NULL, `savedOrientation` INTEGER, `externalSubtitles` TEXT NOT NULL, `hasBeenWatched` INTEGER NOT NULL, PRIMARY KEY(`mediaTitle`))")
        // id is AUTOINCREMENT, so SQLite never reuses an id after a row is deleted. playlistId is
        // a plain nullable column with no foreign key, so deleting a playlist leaves these rows in
        // place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyPlayedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER, `isAudio` INTEGER NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL)")
        // The primary key is the file path, so the cache holds one metadata row per path.
        // Re-scanning the same path must overwrite that row, because an insert with the same key
        // fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_metadata_cache` (`path` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `fps` REAL NOT NULL, `hasEmbeddedSubtitles` INTEGER NOT NULL, `subtitleCodec` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `lastScanned` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `protocol` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `path` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `lastConnected` INTEGER NOT NULL, `autoConnect` INTEGER NOT NULL, `useHttps` INTEGER NOT NULL)")
        // m3uSourceUrl is the only nullable column, so a playlist that is not an M3U playlist can
        // leave it NULL while isM3uPlaylist is still required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `m3uSourceUrl` TEXT, `isM3uPlaylist` INTEGER NOT NULL)")
        // ON DELETE CASCADE means that deleting playlist 5 also deletes every item whose
        // playlistId is 5. This takes effect only on connections where onOpen has turned foreign
        // keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPosition` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `PlaylistEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign-key column, so lookups of a playlist's items and the cascade delete
        // do not need to scan the whole item table. Its name must match the one in
        // onValidateSchema exactly.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_playlistId` ON `PlaylistItemEntity` (`playlistId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shorts_media` (`path` TEXT NOT NULL, `isLoved` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isManuallyAdded` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Creates the bookkeeping table that stores the schema identity hash, which Room reads on
        // later opens to tell whether the file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE against a fixed id keeps a single row, so calling createAllTables
        // again overwrites the stored hash instead of adding a second row. The literal must equal
        // the first hash passed to the delegate constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88ee445ea57018f031435f3d17edead7')")
      }

      // Drops only the seven data tables and leaves room_master_table in place. Room uses this
      // when it rebuilds the database from scratch, for example on a destructive migration.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaybackStateEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyPlayedEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `video_metadata_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `network_connections`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistItemEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `shorts_media`")
      }

      // Nothing extra runs after the tables are first created; any seed data would go here.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, whether the file is new, migrated or already current.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign-key enforcement off by default and the setting lasts only for one
        // connection, so it is set on each open; without it the CASCADE on PlaylistItemEntity is
        // ignored and orphaned items remain.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the tracker built in createInvalidationTracker on this connection so that later
        // writes can notify observers of the affected tables.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes full-text-search sync triggers before migrations run. No FTS tables are declared
      // here, which is consistent with the empty shadow-table map in createInvalidationTracker.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected TableInfo for each table, reads the actual structure from the file
      // with read, and compares the two. It returns a failed result at the first table that
      // differs, so later tables are not checked. If all seven match it returns success.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsPlaybackStateEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, declared type, notNull, primary key position, default
        // value and origin. Position 1 marks the first, and here only, primary key column; 0 means
        // the column is not part of the key.
        _columnsPlaybackStateEntity.put("mediaTitle", TableInfo.Column("mediaTitle", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("lastPosition", TableInfo.Column("lastPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("playbackSpeed", TableInfo.Column("playbackSpeed", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("videoZoom", TableInfo.Column("videoZoom", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("sid", TableInfo.Column("sid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("secondarySid", TableInfo.Column("secondarySid", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subDelay", TableInfo.Column("subDelay", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subSpeed", TableInfo.Column("subSpeed", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("aid", TableInfo.Column("aid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("audioDelay", TableInfo.Column("audioDelay", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("timeRemaining", TableInfo.Column("timeRemaining",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here to match the CREATE statement, where savedOrientation has no NOT
        // NULL. If the two disagree, equals fails and the table is reported as mismatched.
        _columnsPlaybackStateEntity.put("savedOrientation", TableInfo.Column("savedOrientation",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("externalSubtitles", TableInfo.Column("externalSubtitles",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("hasBeenWatched", TableInfo.Column("hasBeenWatched",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // PlaybackStateEntity declares no foreign keys and no indices, so empty sets are expected.
        // An extra index found in the file would make the comparison fail.
        val _foreignKeysPlaybackStateEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaybackStateEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaybackStateEntity: TableInfo = TableInfo("PlaybackStateEntity",
            _columnsPlaybackStateEntity, _foreignKeysPlaybackStateEntity, _indicesPlaybackStateEntity)
        // read queries the live schema of the named table on this connection. That is what a
        // migration actually produced, so it is the value compared against what the entity
        // expects.
        val _existingPlaybackStateEntity: TableInfo = read(connection, "PlaybackStateEntity")
        // TableInfo equality compares the columns, the foreign keys and the indices. For example,
        // a file whose table lacks hasBeenWatched yields 13 columns against the 14 expected, so
        // this branch returns false with both descriptions in the message.
        if (!_infoPlaybackStateEntity.equals(_existingPlaybackStateEntity)) {
          return ValidationResult(false,
              "PlaybackStateEntity(app.lanrito.mpvex.database.entities.PlaybackStateEntity).\n Expected:\n" +
              _infoPlaybackStateEntity + "\n Found:\n" + _existingPlaybackStateEntity)
        }
        // The same build, read and compare pattern repeats for each remaining table. Only the
        // column lists and the foreign keys and indices of PlaylistItemEntity differ in shape.
        val _columnsRecentlyPlayedEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentlyPlayedEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("videoTitle", TableInfo.Column("videoTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("duration", TableInfo.Column("duration", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("launchSource", TableInfo.Column("launchSource", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // playlistId is nullable and has no foreign key in this table, which matches the empty
        // foreign-key set below.
        _columnsRecentlyPlayedEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("isAudio", TableInfo.Column("isAudio", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("album", TableInfo.Column("album", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyPlayedEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyPlayedEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyPlayedEntity: TableInfo = TableInfo("RecentlyPlayedEntity",
            _columnsRecentlyPlayedEntity, _foreignKeysRecentlyPlayedEntity,
            _indicesRecentlyPlayedEntity)
        val _existingRecentlyPlayedEntity: TableInfo = read(connection, "RecentlyPlayedEntity")
        if (!_infoRecentlyPlayedEntity.equals(_existingRecentlyPlayedEntity)) {
          return ValidationResult(false,
              "RecentlyPlayedEntity(app.lanrito.mpvex.database.entities.RecentlyPlayedEntity).\n Expected:\n" +
              _infoRecentlyPlayedEntity + "\n Found:\n" + _existingRecentlyPlayedEntity)
        }
        // The local names follow the entity class, but the table read and compared is
        // video_metadata_cache. The TableInfo name must be the SQL table name, not the class name.
        val _columnsVideoMetadataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoMetadataEntity.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("dateModified", TableInfo.Column("dateModified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("rotation", TableInfo.Column("rotation", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("fps", TableInfo.Column("fps", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("hasEmbeddedSubtitles",
            TableInfo.Column("hasEmbeddedSubtitles", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("subtitleCodec", TableInfo.Column("subtitleCodec", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("album", TableInfo.Column("album", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("lastScanned", TableInfo.Column("lastScanned", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoMetadataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoMetadataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoMetadataEntity: TableInfo = TableInfo("video_metadata_cache",
            _columnsVideoMetadataEntity, _foreignKeysVideoMetadataEntity,
            _indicesVideoMetadataEntity)
        val _existingVideoMetadataEntity: TableInfo = read(connection, "video_metadata_cache")
        if (!_infoVideoMetadataEntity.equals(_existingVideoMetadataEntity)) {
          return ValidationResult(false,
              "video_metadata_cache(app.lanrito.mpvex.database.entities.VideoMetadataEntity).\n Expected:\n" +
              _infoVideoMetadataEntity + "\n Found:\n" + _existingVideoMetadataEntity)
        }
        // This table maps to a class in the domain.network package rather than the entities
        // package, as the failure message shows. Its SQL name is network_connections.
        val _columnsNetworkConnection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetworkConnection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("protocol", TableInfo.Column("protocol", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("host", TableInfo.Column("host", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("port", TableInfo.Column("port", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("username", TableInfo.Column("username", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // password is compared as a required TEXT column like username, so a migration that made
        // it nullable would fail validation.
        _columnsNetworkConnection.put("password", TableInfo.Column("password", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("lastConnected", TableInfo.Column("lastConnected", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("autoConnect", TableInfo.Column("autoConnect", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("useHttps", TableInfo.Column("useHttps", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkConnection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkConnection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkConnection: TableInfo = TableInfo("network_connections",
            _columnsNetworkConnection, _foreignKeysNetworkConnection, _indicesNetworkConnection)
        val _existingNetworkConnection: TableInfo = read(connection, "network_connections")
        if (!_infoNetworkConnection.equals(_existingNetworkConnection)) {
          return ValidationResult(false,
              "network_connections(app.lanrito.mpvex.domain.network.NetworkConnection).\n Expected:\n" +
              _infoNetworkConnection + "\n Found:\n" + _existingNetworkConnection)
        }
        // isM3uPlaylist is required and m3uSourceUrl is optional, mirroring the CREATE statement,
        // so a migration that adds either column must use the same nullability.
        val _columnsPlaylistEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("m3uSourceUrl", TableInfo.Column("m3uSourceUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("isM3uPlaylist", TableInfo.Column("isM3uPlaylist", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity,
            _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return ValidationResult(false,
              "PlaylistEntity(app.lanrito.mpvex.database.entities.PlaylistEntity).\n Expected:\n" +
              _infoPlaylistEntity + "\n Found:\n" + _existingPlaylistEntity)
        }
        val _columnsPlaylistItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistItemEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPlayedAt", TableInfo.Column("lastPlayedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPosition", TableInfo.Column("lastPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. CASCADE and NO ACTION must match
        // the CREATE statement or validation fails.
        _foreignKeysPlaylistItemEntity.add(TableInfo.ForeignKey("PlaylistEntity", "CASCADE",
            "NO ACTION", listOf("playlistId"), listOf("id")))
        val _indicesPlaylistItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique index on playlistId, in ascending order. The name and column list must match
        // the CREATE INDEX statement, because the index set is part of the comparison.
        _indicesPlaylistItemEntity.add(TableInfo.Index("index_PlaylistItemEntity_playlistId",
            false, listOf("playlistId"), listOf("ASC")))
        val _infoPlaylistItemEntity: TableInfo = TableInfo("PlaylistItemEntity",
            _columnsPlaylistItemEntity, _foreignKeysPlaylistItemEntity,
            _indicesPlaylistItemEntity)
        val _existingPlaylistItemEntity: TableInfo = read(connection, "PlaylistItemEntity")
        if (!_infoPlaylistItemEntity.equals(_existingPlaylistItemEntity)) {
          return ValidationResult(false,
              "PlaylistItemEntity(app.lanrito.mpvex.database.entities.PlaylistItemEntity).\n Expected:\n" +
              _infoPlaylistItemEntity + "\n Found:\n" + _existingPlaylistItemEntity)
        }
        // path is the only primary key column, so each file path has at most one row, which holds
        // its loved, blocked and manually added flags together.
        val _columnsShortsMedia: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortsMedia.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMedia.put("isLoved", TableInfo.Column("isLoved", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMedia.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMedia.put("isManuallyAdded", TableInfo.Column("isManuallyAdded", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMedia.put("addedDate", TableInfo.Column("addedDate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortsMedia: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortsMedia: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortsMedia: TableInfo = TableInfo("shorts_media", _columnsShortsMedia,
            _foreignKeysShortsMedia, _indicesShortsMedia)
        val _existingShortsMedia: TableInfo = read(connection, "shorts_media")
        if (!_infoShortsMedia.equals(_existingShortsMedia)) {
          return ValidationResult(false,
              "shorts_media(app.lanrito.mpvex.database.entities.ShortsMediaEntity).\n Expected:\n" +
              _infoShortsMedia + "\n Found:\n" + _existingShortsMedia)
        }
        // Reached only when all seven tables match; a null message marks success.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists every table whose writes observers can be notified about. The shadow-table map and the
   * view map are empty because no FTS tables or views are declared, and a table left out of this
   * list would never trigger updates for queries that read it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaybackStateEntity",
        "RecentlyPlayedEntity", "video_metadata_cache", "network_connections", "PlaylistEntity",
        "PlaylistItemEntity", "shorts_media")
  }

  /**
   * Deletes the rows of all seven tables through the base class while leaving the tables and the
   * master table in place.
   */
  public override fun clearAllTables() {
    super.performClear(false, "PlaybackStateEntity", "RecentlyPlayedEntity", "video_metadata_cache",
        "network_connections", "PlaylistEntity", "PlaylistItemEntity", "shorts_media")
  }

  /**
   * Maps each DAO class to the type converters it declares it needs, so the base class can supply
   * them when the DAOs are built. A DAO left out of this map gets no converters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PlaybackStateDao_Impl::class,
        PlaybackStateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentlyPlayedDao_Impl::class,
        RecentlyPlayedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoMetadataDao_Impl::class,
        VideoMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NetworkConnectionDao_Impl::class,
        NetworkConnectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao_Impl::class, PlaylistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShortsMediaDao_Impl::class, ShortsMediaDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      /**
       * Empty because this database declares no auto-migration spec classes.
       */
      fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto-migrations, so any upgrade to version 13 must come from migrations supplied
   * when the database is built, or the open fails.
   */
  public override fun createAutoMigrations(specs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The getter is named videoDataDao but returns the playback-state DAO. It is backed by the same
   * lazy instance as every other call, so all callers share one DAO object.
   */
  public override fun videoDataDao(): PlaybackStateDao_Impl = _playbackStateDao.value

  /**
   * Returns the single lazily created DAO for RecentlyPlayedEntity; the first call builds it.
   */
  public override fun recentlyPlayedDao(): RecentlyPlayedDao_Impl = _recentlyPlayedDao.value

  /**
   * Returns the DAO for the video_metadata_cache table, created once on first use.
   */
  public override fun videoMetadataDao(): VideoMetadataDao_Impl = _videoMetadataDao.value

  /**
   * Returns the DAO for network_connections, created once on first use and shared afterwards.
   */
  public override fun networkConnectionDao(): NetworkConnectionDao_Impl = _networkConnectionDao.value

  /**
   * One DAO instance serves both playlist tables. Deletes it makes on PlaylistEntity rely on the
   * cascade enabled in onOpen to remove the matching items.
   */
  public override fun playlistDao(): PlaylistDao_Impl = _playlistDao.value

  /**
   * Returns the DAO for shorts_media, created once on first use.
   */
  public override fun shortsMediaDao(): ShortsMediaDao_Impl = _shortsMediaDao.value
}
