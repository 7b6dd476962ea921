/*
 * Describes the app's SQLite schema to the Room library and hands out one data-access object for
 * each area of that schema. When Room opens the file it uses the delegate from createOpenDelegate.
 * That delegate creates all twelve tables and their indices on a new file, drops them when asked,
 * turns on foreign keys for each connection, and checks that every table read from disk matches
 * the expected columns, foreign keys and indices. The same table names appear in the DDL, the drop
 * list, the validation blocks, the invalidation tracker and clearAllTables. A table that is added
 * or renamed must therefore change in every one of those places, together with the schema version
 * and the identity hash. DAO instances are built lazily, receive this database, and are shared
 * after that.
 */
package xyz.jalvator.rex.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import xyz.jalvator.rex.database.dao.BookmarkDao_Impl
import xyz.jalvator.rex.database.dao.FolderAggregateDao_Impl
import xyz.jalvator.rex.database.dao.HybridMediaDao_Impl
import xyz.jalvator.rex.database.dao.MediaPlayCountDao_Impl
import xyz.jalvator.rex.database.dao.NetworkConnectionDao_Impl
import xyz.jalvator.rex.database.dao.PlaybackStateDao_Impl
import xyz.jalvator.rex.database.dao.PlaylistDao_Impl
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao_Impl
import xyz.jalvator.rex.database.dao.ShortsMediaDao_Impl
import xyz.jalvator.rex.database.dao.VideoMetadataDao_Impl

/**
 * Concrete database behind the abstract MpvExDatabase. Its overrides supply the schema delegate,
 * the invalidation tracker, table clearing, converter and migration metadata, and the ten DAO
 * getters.
 */
class MpvExDatabase_Impl : MpvExDatabase() {
  /**
   * Each DAO sits in a Kotlin lazy, which is synchronized by default. The first call from any
   * thread builds the DAO once, and every later call returns that same instance. Passing this
   * gives the DAO the database its queries run against.
   */
  val _playbackStateDao = kotlin.lazy { PlaybackStateDao_Impl(this) }

  val _recentlyPlayedDao = kotlin.lazy { RecentlyPlayedDao_Impl(this) }

  val _videoMetadataDao = kotlin.lazy { VideoMetadataDao_Impl(this) }

  val _networkConnectionDao = kotlin.lazy { NetworkConnectionDao_Impl(this) }

  val _playlistDao = kotlin.lazy { PlaylistDao_Impl(this) }

  val _shortsMediaDao = kotlin.lazy { ShortsMediaDao_Impl(this) }

  /**
   * Like the other DAO fields, this one costs nothing until its getter is first called, so a DAO
   * the app never uses is never constructed.
   */
  val _hybridMediaDao = kotlin.lazy { HybridMediaDao_Impl(this) }

  val _mediaPlayCountDao = kotlin.lazy { MediaPlayCountDao_Impl(this) }

  val _bookmarkDao = kotlin.lazy { BookmarkDao_Impl(this) }

  val _folderAggregateDao = kotlin.lazy { FolderAggregateDao_Impl(this) }

  /**
   * Builds the delegate that Room calls back into when it creates a new file, migrates an old one,
   * or opens an existing one. All schema knowledge for opening lives in this one anonymous object.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = run {
    // 20 is the schema version, which is compared with the version stored in the file. The first
    // string is the identity hash that createAllTables also writes into room_master_table, so
    // those two copies must change together. The second string fills the delegate's legacy hash
    // parameter.
    val _openDelegate = object : RoomOpenDelegate(20,
        "87aed23f9b4416e5622cb49c11f98871", "1637767202cd47f670d58cf08ef624f2") {
      // Runs against a file that has no schema yet. Every statement uses IF NOT EXISTS, so a
      // partly built file has its existing objects skipped instead of causing an error. The table
      // names, column types, nullability, keys and index names here are exactly what
      // onValidateSchema later reads back and compares.
      public override fun createAllTables(connection: SQLiteConnection) {
        // mediaTitle is the only primary key, so each title has at most one saved playback state.
        // A second insert for the same title collides with the existing row instead of adding a
        // new one. savedOrientation and videoAspect are the only columns that may be NULL, which
        // matches the false notNull flags in the validation below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`mediaTitle` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `videoZoom` REAL NOT NULL, `sid` INTEGER NOT NULL, `secondarySid` INTEGER NOT NULL, `subDelay` INTEGER NOT NULL, `subSpeed` REAL NOT NULL, `aid` INTEGER NOT NULL, `audioDelay` INTEGER NOT NULL, `timeRemaining` INTEGER NOT NULL, `savedOrientation` INTEGER, `externalSubtitles` TEXT NOT NULL, `externalAudioTracks` TEXT NOT NULL, `hasBeenWatched` INTEGER NOT NULL, `videoAspect` TEXT, `customAspectRatio` REAL NOT NULL, PRIMARY KEY(`mediaTitle`))")
        // AUTOINCREMENT makes SQLite never reuse an id. If the highest id ever issued is 7 and
        // that row is deleted, the next insert still gets 8. Here playlistId is a plain nullable
        // integer with no foreign key, so deleting a playlist leaves these history rows as they
        // are.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyPlayedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER, `isAudio` INTEGER NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL)")
        // Keyed by path, so the cache holds at most one metadata row per file path. Every column
        // is NOT NULL, so each row needs a value even when a file has no subtitles or artist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_metadata_cache` (`path` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `fps` REAL NOT NULL, `hasEmbeddedSubtitles` INTEGER NOT NULL, `subtitleCodec` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `lastScanned` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Each saved connection gets its own autoincrement id. Fields that act as flags, such as
        // isAnonymous, autoConnect and useHttps, are stored as INTEGER columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `protocol` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `path` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `lastConnected` INTEGER NOT NULL, `autoConnect` INTEGER NOT NULL, `useHttps` INTEGER NOT NULL)")
        // Only m3uSourceUrl and customThumbnailPath may be NULL. isM3uPlaylist is a required
        // integer flag, so a NULL source URL and the flag are separate values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `m3uSourceUrl` TEXT, `isM3uPlaylist` INTEGER NOT NULL, `customThumbnailPath` TEXT)")
        // Items point to their playlist through playlistId. Because of ON DELETE CASCADE, deleting
        // a PlaylistEntity row also deletes its items, but only on connections where foreign key
        // enforcement is on, which onOpen switches on. ON UPDATE NO ACTION means that changing a
        // playlist id is not carried over to its items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPosition` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `PlaylistEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the foreign key column lets lookups of items by playlist, and the cascade
        // delete, find matching rows without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_playlistId` ON `PlaylistItemEntity` (`playlistId`)")
        // One row per path. Its flags (loved, blocked, manually added) are required integers, and
        // addedDate is a required integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shorts_media` (`path` TEXT NOT NULL, `isLoved` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isManuallyAdded` INTEGER NOT NULL, `addedDate` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // identity is the sole primary key. Every column is NOT NULL, so each indexed media row
        // must supply source, parent, display, size, timing and availability values, including
        // lastSeenGeneration.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hybrid_media_index` (`identity` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `sourceRoot` TEXT NOT NULL, `location` TEXT NOT NULL, `parentIdentity` TEXT NOT NULL, `parentDisplayName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `isAudio` INTEGER NOT NULL, `isNoMedia` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `metadataState` TEXT NOT NULL, `available` INTEGER NOT NULL, `lastSeenGeneration` INTEGER NOT NULL, PRIMARY KEY(`identity`))")
        // The three statements that follow create non-unique single-column indices on
        // parentIdentity, sourceRoot and available. Each name must match a TableInfo.Index in the
        // validation below, or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hybrid_media_index_parentIdentity` ON `hybrid_media_index` (`parentIdentity`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hybrid_media_index_sourceRoot` ON `hybrid_media_index` (`sourceRoot`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hybrid_media_index_available` ON `hybrid_media_index` (`available`)")
        // Roots are keyed by identity. lastError is the only nullable column, so a root that has
        // never failed can store NULL there.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hybrid_media_roots` (`identity` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `location` TEXT NOT NULL, `displayName` TEXT NOT NULL, `available` INTEGER NOT NULL, `lastGeneration` INTEGER NOT NULL, `lastCompletedAt` INTEGER NOT NULL, `lastError` TEXT, PRIMARY KEY(`identity`))")
        // One counter row per filePath, holding the count and the last play time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_play_counts` (`filePath` TEXT NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, PRIMARY KEY(`filePath`))")
        // The id autoincrements. Uniqueness of a bookmark comes from the index on the next line,
        // not from this key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaKey` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // The unique index on (mediaKey, positionMs) stops a second bookmark at the same position
        // for the same key. For example, two rows with mediaKey "a" and positionMs 1000 cannot
        // both exist, while "a" at 1000 and "a" at 2000 can.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_bookmarks_mediaKey_positionMs` ON `media_bookmarks` (`mediaKey`, `positionMs`)")
        // Keyed by path. The direct* counts and sizes are required integers, and parentPath links
        // each folder row to its parent's path by value only, with no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `folder_aggregates` (`path` TEXT NOT NULL, `parentPath` TEXT NOT NULL, `name` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `directVideoCount` INTEGER NOT NULL, `directAudioCount` INTEGER NOT NULL, `directNewCount` INTEGER NOT NULL, `directUnwatchedCount` INTEGER NOT NULL, `directVideoSize` INTEGER NOT NULL, `directAudioSize` INTEGER NOT NULL, `directVideoDuration` INTEGER NOT NULL, `directAudioDuration` INTEGER NOT NULL, `fromFileSystem` INTEGER NOT NULL, `indexedGeneration` INTEGER NOT NULL, `isAnchor` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Indexing parentPath speeds up the queries that list the children of a given folder.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_folder_aggregates_parentPath` ON `folder_aggregates` (`parentPath`)")
        // room_master_table stores the identity hash that Room checks when it opens the file. It
        // is not in the drop list, the tracked tables or the cleared tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Running this again overwrites the
        // stored hash instead of adding a second row. The hash literal must equal the first string
        // passed to the delegate's constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87aed23f9b4416e5622cb49c11f98871')")
      }

      // Drops the twelve entity tables, and SQLite removes each table's indices with it. IF EXISTS
      // lets this run on a file where some tables are already missing. room_master_table is left
      // in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaybackStateEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyPlayedEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `video_metadata_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `network_connections`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistItemEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `shorts_media`")
        connection.execSQL("DROP TABLE IF EXISTS `hybrid_media_index`")
        connection.execSQL("DROP TABLE IF EXISTS `hybrid_media_roots`")
        connection.execSQL("DROP TABLE IF EXISTS `media_play_counts`")
        connection.execSQL("DROP TABLE IF EXISTS `media_bookmarks`")
        connection.execSQL("DROP TABLE IF EXISTS `folder_aggregates`")
      }

      // No extra work after the first creation; createAllTables has already built the whole
      // schema.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs every time a connection opens the database, so the settings below apply to each
      // connection.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the modification log table used by the invalidation tracker
        internalInitInvalidationTracker(connection)
      }

      // Called before migrations run against the connection.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes leftover FTS content sync triggers before migrating
        dropFtsSyncTriggers(connection)
      }

      // No work is needed once migrations have finished.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each of the twelve tables in turn, builds the expected TableInfo, reads the real one
      // with read, and compares the two with equals. The first table that differs ends the check
      // and returns false with an Expected/Found message, so tables later in the order are not
      // checked at all. If all twelve match, the result is true with no message.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column map for PlaybackStateEntity, keyed by column name. Each value states what that
        // column must look like on disk.
        val _columnsPlaybackStateEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // TableInfo.Column takes the name, the declared type, a notNull flag, the column's
        // position in the primary key, a default value and an origin marker. A position of 1 means
        // the first key column and 0 means not part of the key. mediaTitle gets 1 because it is
        // the single-column primary key, and every other column here gets 0.
        _columnsPlaybackStateEntity.put("mediaTitle", TableInfo.Column("mediaTitle", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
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
        _columnsPlaybackStateEntity.put("audioDelay", TableInfo.Column("audioDelay", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("timeRemaining", TableInfo.Column("timeRemaining", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because savedOrientation has no NOT NULL in the DDL. Changing the
        // flag on only one side makes this table fail validation.
        _columnsPlaybackStateEntity.put("savedOrientation", TableInfo.Column("savedOrientation",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("externalSubtitles", TableInfo.Column("externalSubtitles",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("externalAudioTracks", TableInfo.Column("externalAudioTracks",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("hasBeenWatched", TableInfo.Column("hasBeenWatched", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("videoAspect", TableInfo.Column("videoAspect", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("customAspectRatio", TableInfo.Column("customAspectRatio",
            "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets state that this table has no foreign keys and no indices. An extra index
        // found on disk would therefore make the comparison fail.
        val _foreignKeysPlaybackStateEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaybackStateEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Combines name, columns, foreign keys and indices into one expected description. The name
        // must be the literal table name used in the DDL.
        val _infoPlaybackStateEntity: TableInfo = TableInfo("PlaybackStateEntity",
            _columnsPlaybackStateEntity, _foreignKeysPlaybackStateEntity, _indicesPlaybackStateEntity)
        // Reads the real structure of the table from this connection, so the comparison reflects
        // what the file actually contains.
        val _existingPlaybackStateEntity: TableInfo = read(connection, "PlaybackStateEntity")
        // equals compares columns, foreign keys and indices. A difference in any one of them, such
        // as a nullability flag, counts as a mismatch.
        if (!_infoPlaybackStateEntity.equals(_existingPlaybackStateEntity)) {
          // The message gives the table name, the entity class in parentheses, then the expected
          // and found descriptions. trimMargin strips the leading spaces and the | markers from
          // each literal before the TableInfo strings are appended.
          return ValidationResult(false, """
              |PlaybackStateEntity(xyz.jalvator.rex.database.entities.PlaybackStateEntity).
              | Expected:
              |""".trimMargin() + _infoPlaybackStateEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaybackStateEntity)
        }
        // The same pattern for RecentlyPlayedEntity. id is primary key position 1, and videoTitle,
        // launchSource and playlistId are the nullable columns.
        val _columnsRecentlyPlayedEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentlyPlayedEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("videoTitle", TableInfo.Column("videoTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("launchSource", TableInfo.Column("launchSource", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // playlistId is nullable, and the foreign key set below stays empty, which matches the DDL
        // where this column has no REFERENCES clause.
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
          return ValidationResult(false, """
              |RecentlyPlayedEntity(xyz.jalvator.rex.database.entities.RecentlyPlayedEntity).
              | Expected:
              |""".trimMargin() + _infoRecentlyPlayedEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyPlayedEntity)
        }
        // The variable names follow the entity, but the TableInfo and read use the table name
        // video_metadata_cache. The message shows both the table and the VideoMetadataEntity
        // class.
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
        _columnsVideoMetadataEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("rotation", TableInfo.Column("rotation", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("fps", TableInfo.Column("fps", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("hasEmbeddedSubtitles", TableInfo.Column("hasEmbeddedSubtitles",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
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
        // The TableInfo must carry the SQL table name, not the class name, or it would never equal
        // what read returns.
        val _infoVideoMetadataEntity: TableInfo = TableInfo("video_metadata_cache",
            _columnsVideoMetadataEntity, _foreignKeysVideoMetadataEntity,
            _indicesVideoMetadataEntity)
        val _existingVideoMetadataEntity: TableInfo = read(connection, "video_metadata_cache")
        if (!_infoVideoMetadataEntity.equals(_existingVideoMetadataEntity)) {
          return ValidationResult(false, """
              |video_metadata_cache(xyz.jalvator.rex.database.entities.VideoMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoVideoMetadataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVideoMetadataEntity)
        }
        // Expected shape of network_connections. Its entity class comes from the domain.network
        // package, as the failure message shows.
        val _columnsNetworkConnection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetworkConnection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("protocol", TableInfo.Column("protocol", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("host", TableInfo.Column("host", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("port", TableInfo.Column("port", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("password", TableInfo.Column("password", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("lastConnected", TableInfo.Column("lastConnected", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("autoConnect", TableInfo.Column("autoConnect", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("useHttps", TableInfo.Column("useHttps", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkConnection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkConnection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkConnection: TableInfo = TableInfo("network_connections",
            _columnsNetworkConnection, _foreignKeysNetworkConnection, _indicesNetworkConnection)
        val _existingNetworkConnection: TableInfo = read(connection, "network_connections")
        if (!_infoNetworkConnection.equals(_existingNetworkConnection)) {
          return ValidationResult(false, """
              |network_connections(xyz.jalvator.rex.domain.network.NetworkConnection).
              | Expected:
              |""".trimMargin() + _infoNetworkConnection + """
              |
              | Found:
              |""".trimMargin() + _existingNetworkConnection)
        }
        // PlaylistEntity has no foreign keys or indices of its own. It is the table that
        // PlaylistItemEntity's foreign key points to.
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
        _columnsPlaylistEntity.put("isM3uPlaylist", TableInfo.Column("isM3uPlaylist", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("customThumbnailPath", TableInfo.Column("customThumbnailPath",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity,
            _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return ValidationResult(false, """
              |PlaylistEntity(xyz.jalvator.rex.database.entities.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistEntity)
        }
        // Expected shape of PlaylistItemEntity. It is the only table here with a foreign key.
        val _columnsPlaylistItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistItemEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPlayedAt", TableInfo.Column("lastPlayedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPosition", TableInfo.Column("lastPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // TableInfo.ForeignKey takes the referenced table, the on-delete action, the on-update
        // action, the local columns and the referenced columns. Here playlistId points to
        // PlaylistEntity.id, with CASCADE on delete and NO ACTION on update, matching the DDL
        // clause.
        _foreignKeysPlaylistItemEntity.add(TableInfo.ForeignKey("PlaylistEntity", "CASCADE",
            "NO ACTION", listOf("playlistId"), listOf("id")))
        val _indicesPlaylistItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // TableInfo.Index takes the name, a unique flag, the columns and their sort orders. The
        // name and the ascending order must match the CREATE INDEX statement in createAllTables.
        _indicesPlaylistItemEntity.add(TableInfo.Index("index_PlaylistItemEntity_playlistId", false,
            listOf("playlistId"), listOf("ASC")))
        val _infoPlaylistItemEntity: TableInfo = TableInfo("PlaylistItemEntity",
            _columnsPlaylistItemEntity, _foreignKeysPlaylistItemEntity,
            _indicesPlaylistItemEntity)
        val _existingPlaylistItemEntity: TableInfo = read(connection, "PlaylistItemEntity")
        if (!_infoPlaylistItemEntity.equals(_existingPlaylistItemEntity)) {
          return ValidationResult(false, """
              |PlaylistItemEntity(xyz.jalvator.rex.database.entities.PlaylistItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistItemEntity)
        }
        // Expected shape of shorts_media: five required columns keyed by path, with no keys to
        // other tables and no indices.
        val _columnsShortsMediaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortsMediaEntity.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMediaEntity.put("isLoved", TableInfo.Column("isLoved", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMediaEntity.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMediaEntity.put("isManuallyAdded", TableInfo.Column("isManuallyAdded",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShortsMediaEntity.put("addedDate", TableInfo.Column("addedDate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortsMediaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortsMediaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortsMediaEntity: TableInfo = TableInfo("shorts_media",
            _columnsShortsMediaEntity, _foreignKeysShortsMediaEntity, _indicesShortsMediaEntity)
        val _existingShortsMediaEntity: TableInfo = read(connection, "shorts_media")
        if (!_infoShortsMediaEntity.equals(_existingShortsMediaEntity)) {
          return ValidationResult(false, """
              |shorts_media(xyz.jalvator.rex.database.entities.ShortsMediaEntity).
              | Expected:
              |""".trimMargin() + _infoShortsMediaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingShortsMediaEntity)
        }
        // Expected shape of hybrid_media_index: nineteen required columns keyed by identity, plus
        // the three indices added below.
        val _columnsHybridMediaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHybridMediaEntity.put("identity", TableInfo.Column("identity", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("sourceType", TableInfo.Column("sourceType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("sourceRoot", TableInfo.Column("sourceRoot", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("location", TableInfo.Column("location", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("parentIdentity", TableInfo.Column("parentIdentity", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("parentDisplayName", TableInfo.Column("parentDisplayName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("dateModified", TableInfo.Column("dateModified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("isAudio", TableInfo.Column("isAudio", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("isNoMedia", TableInfo.Column("isNoMedia", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("rotation", TableInfo.Column("rotation", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("metadataState", TableInfo.Column("metadataState", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("available", TableInfo.Column("available", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaEntity.put("lastSeenGeneration", TableInfo.Column("lastSeenGeneration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHybridMediaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHybridMediaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Three non-unique single-column indices, each in ascending order. An index that is
        // missing or renamed on disk makes this table fail.
        _indicesHybridMediaEntity.add(TableInfo.Index("index_hybrid_media_index_parentIdentity",
            false, listOf("parentIdentity"), listOf("ASC")))
        _indicesHybridMediaEntity.add(TableInfo.Index("index_hybrid_media_index_sourceRoot", false,
            listOf("sourceRoot"), listOf("ASC")))
        _indicesHybridMediaEntity.add(TableInfo.Index("index_hybrid_media_index_available", false,
            listOf("available"), listOf("ASC")))
        val _infoHybridMediaEntity: TableInfo = TableInfo("hybrid_media_index",
            _columnsHybridMediaEntity, _foreignKeysHybridMediaEntity, _indicesHybridMediaEntity)
        val _existingHybridMediaEntity: TableInfo = read(connection, "hybrid_media_index")
        if (!_infoHybridMediaEntity.equals(_existingHybridMediaEntity)) {
          return ValidationResult(false, """
              |hybrid_media_index(xyz.jalvator.rex.database.entities.HybridMediaEntity).
              | Expected:
              |""".trimMargin() + _infoHybridMediaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHybridMediaEntity)
        }
        // Expected shape of hybrid_media_roots, keyed by identity with no indices.
        val _columnsHybridMediaRootEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHybridMediaRootEntity.put("identity", TableInfo.Column("identity", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("sourceType", TableInfo.Column("sourceType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("location", TableInfo.Column("location", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("available", TableInfo.Column("available", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("lastGeneration", TableInfo.Column("lastGeneration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHybridMediaRootEntity.put("lastCompletedAt", TableInfo.Column("lastCompletedAt",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // lastError is the only column with notNull false, matching the single nullable column in
        // the DDL.
        _columnsHybridMediaRootEntity.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHybridMediaRootEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHybridMediaRootEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHybridMediaRootEntity: TableInfo = TableInfo("hybrid_media_roots",
            _columnsHybridMediaRootEntity, _foreignKeysHybridMediaRootEntity,
            _indicesHybridMediaRootEntity)
        val _existingHybridMediaRootEntity: TableInfo = read(connection, "hybrid_media_roots")
        if (!_infoHybridMediaRootEntity.equals(_existingHybridMediaRootEntity)) {
          return ValidationResult(false, """
              |hybrid_media_roots(xyz.jalvator.rex.database.entities.HybridMediaRootEntity).
              | Expected:
              |""".trimMargin() + _infoHybridMediaRootEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHybridMediaRootEntity)
        }
        // Expected shape of media_play_counts: three required columns, with filePath as the key.
        val _columnsMediaPlayCountEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaPlayCountEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaPlayCountEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaPlayCountEntity.put("lastPlayedAt", TableInfo.Column("lastPlayedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaPlayCountEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaPlayCountEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaPlayCountEntity: TableInfo = TableInfo("media_play_counts",
            _columnsMediaPlayCountEntity, _foreignKeysMediaPlayCountEntity,
            _indicesMediaPlayCountEntity)
        val _existingMediaPlayCountEntity: TableInfo = read(connection, "media_play_counts")
        if (!_infoMediaPlayCountEntity.equals(_existingMediaPlayCountEntity)) {
          return ValidationResult(false, """
              |media_play_counts(xyz.jalvator.rex.database.entities.MediaPlayCountEntity).
              | Expected:
              |""".trimMargin() + _infoMediaPlayCountEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMediaPlayCountEntity)
        }
        // Expected shape of media_bookmarks, whose uniqueness rule comes from a composite index
        // and not from the primary key.
        val _columnsBookmark: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookmark.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("mediaKey", TableInfo.Column("mediaKey", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("positionMs", TableInfo.Column("positionMs", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmark.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmark: MutableSet<TableInfo.Index> = mutableSetOf()
        // unique is true, with two columns and two orders given in the same sequence as the DDL,
        // (mediaKey, positionMs). Swapping the column order or dropping the unique flag fails
        // validation.
        _indicesBookmark.add(TableInfo.Index("index_media_bookmarks_mediaKey_positionMs", true,
            listOf("mediaKey", "positionMs"), listOf("ASC", "ASC")))
        val _infoBookmark: TableInfo = TableInfo("media_bookmarks", _columnsBookmark,
            _foreignKeysBookmark, _indicesBookmark)
        val _existingBookmark: TableInfo = read(connection, "media_bookmarks")
        if (!_infoBookmark.equals(_existingBookmark)) {
          return ValidationResult(false, """
              |media_bookmarks(xyz.jalvator.rex.database.entities.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmark + """
              |
              | Found:
              |""".trimMargin() + _existingBookmark)
        }
        // Expected shape of folder_aggregates: fifteen required columns keyed by path.
        val _columnsFolderAggregate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFolderAggregate.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("parentPath", TableInfo.Column("parentPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("lastModified", TableInfo.Column("lastModified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directVideoCount", TableInfo.Column("directVideoCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directAudioCount", TableInfo.Column("directAudioCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directNewCount", TableInfo.Column("directNewCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directUnwatchedCount", TableInfo.Column("directUnwatchedCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directVideoSize", TableInfo.Column("directVideoSize", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directAudioSize", TableInfo.Column("directAudioSize", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directVideoDuration", TableInfo.Column("directVideoDuration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("directAudioDuration", TableInfo.Column("directAudioDuration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("fromFileSystem", TableInfo.Column("fromFileSystem", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("indexedGeneration", TableInfo.Column("indexedGeneration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderAggregate.put("isAnchor", TableInfo.Column("isAnchor", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFolderAggregate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFolderAggregate: MutableSet<TableInfo.Index> = mutableSetOf()
        // The parentPath index is non-unique, because many folders share one parent.
        _indicesFolderAggregate.add(TableInfo.Index("index_folder_aggregates_parentPath", false,
            listOf("parentPath"), listOf("ASC")))
        val _infoFolderAggregate: TableInfo = TableInfo("folder_aggregates",
            _columnsFolderAggregate, _foreignKeysFolderAggregate, _indicesFolderAggregate)
        val _existingFolderAggregate: TableInfo = read(connection, "folder_aggregates")
        if (!_infoFolderAggregate.equals(_existingFolderAggregate)) {
          return ValidationResult(false, """
              |folder_aggregates(xyz.jalvator.rex.database.entities.FolderAggregateEntity).
              | Expected:
              |""".trimMargin() + _infoFolderAggregate + """
              |
              | Found:
              |""".trimMargin() + _existingFolderAggregate)
        }
        // Reached only when all twelve tables matched; null means there is no error message.
        return ValidationResult(true, null)
      }
    }
    // The run block returns the delegate built above as the result of createOpenDelegate.
    return _openDelegate
  }

  /**
   * Creates the tracker that records writes to the listed tables, so that observed queries over
   * them can be told to refresh.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the plain
    // tables listed below are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Tracks all twelve entity tables by their SQL names. A table missing from this list would not
    // notify its observers when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlaybackStateEntity",
        "RecentlyPlayedEntity", "video_metadata_cache", "network_connections", "PlaylistEntity",
        "PlaylistItemEntity", "shorts_media", "hybrid_media_index", "hybrid_media_roots",
        "media_play_counts", "media_bookmarks", "folder_aggregates")
  }

  /**
   * Deletes the rows of the twelve entity tables. The schema and room_master_table stay in place.
   */
  public override fun clearAllTables() {
    // The table names are listed in the same order as in createAllTables.
    super.performClear(false, "PlaybackStateEntity", "RecentlyPlayedEntity", "video_metadata_cache",
        "network_connections", "PlaylistEntity", "PlaylistItemEntity", "shorts_media",
        "hybrid_media_index", "hybrid_media_roots", "media_play_counts", "media_bookmarks",
        "folder_aggregates")
  }

  /**
   * Maps each DAO class to the type converter classes it requires.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Every DAO maps to an empty list, so no DAO needs a type converter to be supplied at build
    // time.
    _typeConvertersMap.put(PlaybackStateDao_Impl::class, emptyList())
    _typeConvertersMap.put(RecentlyPlayedDao_Impl::class, emptyList())
    _typeConvertersMap.put(VideoMetadataDao_Impl::class, emptyList())
    _typeConvertersMap.put(NetworkConnectionDao_Impl::class, emptyList())
    _typeConvertersMap.put(PlaylistDao_Impl::class, emptyList())
    _typeConvertersMap.put(ShortsMediaDao_Impl::class, emptyList())
    _typeConvertersMap.put(HybridMediaDao_Impl::class, emptyList())
    _typeConvertersMap.put(MediaPlayCountDao_Impl::class, emptyList())
    _typeConvertersMap.put(BookmarkDao_Impl::class, emptyList())
    _typeConvertersMap.put(FolderAggregateDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class provides no automatic migrations between schema versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * videoDataDao hands out the shared PlaybackStateDao_Impl, the DAO for the PlaybackStateEntity
   * table, even though its name differs from that type.
   */
  override fun videoDataDao(): PlaybackStateDao_Impl = _playbackStateDao.value

  /**
   * This getter and the ones after it return the lazily built shared instance. The first call
   * constructs the DAO, and later calls reuse it.
   */
  override fun recentlyPlayedDao(): RecentlyPlayedDao_Impl = _recentlyPlayedDao.value

  override fun videoMetadataDao(): VideoMetadataDao_Impl = _videoMetadataDao.value

  override fun networkConnectionDao(): NetworkConnectionDao_Impl = _networkConnectionDao.value

  override fun playlistDao(): PlaylistDao_Impl = _playlistDao.value

  override fun shortsMediaDao(): ShortsMediaDao_Impl = _shortsMediaDao.value

  override fun hybridMediaDao(): HybridMediaDao_Impl = _hybridMediaDao.value

  override fun mediaPlayCountDao(): MediaPlayCountDao_Impl = _mediaPlayCountDao.value

  override fun bookmarkDao(): BookmarkDao_Impl = _bookmarkDao.value

  override fun folderAggregateDao(): FolderAggregateDao_Impl = _folderAggregateDao.value
}
