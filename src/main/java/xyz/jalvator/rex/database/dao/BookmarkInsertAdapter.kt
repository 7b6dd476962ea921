/*
 * Supplies the SQL INSERT text and the matching argument binding for eleven tables, both chosen by
 * the classId fixed at construction. createQuery and bind must agree on classId so that each ?
 * placeholder, counted from 1, receives the entity field in the same order as the column list.
 * Adding, removing or reordering a column therefore means editing both methods together. On a key
 * conflict, the plain INSERT branches abort, while the INSERT OR REPLACE branches delete the
 * clashing row and write the new one.
 */
package xyz.jalvator.rex.database.dao

import androidx.sqlite.SQLiteStatement

import androidx.room.EntityInsertAdapter

import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.database.entities.FolderAggregateEntity
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.database.entities.VideoMetadataEntity
import xyz.jalvator.rex.domain.network.NetworkConnection

/**
 * classId selects the same table in both methods. Any value outside 0 to 9 falls through to the
 * video_metadata_cache branch, so an unknown id is never rejected; it just writes video metadata.
 */
@Suppress("ktlint", "RedundantCompanionReference", "RedundantUnitReturnType")
class BookmarkInsertAdapter(private val classId: Int) : EntityInsertAdapter<Any?>() {
  // Insert adapter for network connections
  constructor(impl: NetworkConnectionDao_Impl) : this(4)

  /**
   * Returns one fixed statement per classId. The placeholder count always equals what bind writes
   * for that id; for example, classId 3 gives 8 placeholders for hybrid_media_roots, and bind's
   * branch 3 fills indexes 1 to 8.
   */
  override fun createQuery(): String = when (classId) {
    // nullif(?, 0) turns a bound id of 0 into NULL, and any other id is stored as given. When id
    // is an INTEGER PRIMARY KEY, a NULL lets SQLite pick the key, so callers can pass 0 to mean no
    // id yet.
    0 -> "INSERT INTO `media_bookmarks` (`id`,`mediaKey`,`positionMs`,`title`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"
    1 -> "INSERT INTO `folder_aggregates` (`path`,`parentPath`,`name`,`lastModified`,`directVideoCount`,`directAudioCount`,`directNewCount`,`directUnwatchedCount`,`directVideoSize`,`directAudioSize`,`directVideoDuration`,`directAudioDuration`,`fromFileSystem`,`indexedGeneration`,`isAnchor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    // With OR REPLACE, writing an entry again overwrites the old row, including its
    // lastSeenGeneration, which BookmarkDaoAction branch 1 later compares when pruning a source
    // root.
    2 -> "INSERT OR REPLACE INTO `hybrid_media_index` (`identity`,`sourceType`,`sourceRoot`,`location`,`parentIdentity`,`parentDisplayName`,`displayName`,`mimeType`,`size`,`dateModified`,`isAudio`,`isNoMedia`,`duration`,`width`,`height`,`rotation`,`metadataState`,`available`,`lastSeenGeneration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    3 -> "INSERT OR REPLACE INTO `hybrid_media_roots` (`identity`,`sourceType`,`location`,`displayName`,`available`,`lastGeneration`,`lastCompletedAt`,`lastError`) VALUES (?,?,?,?,?,?,?,?)"
    4 -> "INSERT OR REPLACE INTO `network_connections` (`id`,`name`,`protocol`,`host`,`port`,`username`,`password`,`path`,`isAnonymous`,`lastConnected`,`autoConnect`,`useHttps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
    // This is a plain INSERT, unlike the OR REPLACE branches, so a row whose key is already stored
    // makes the statement fail instead of overwriting it.
    5 -> "INSERT INTO `PlaybackStateEntity` (`mediaTitle`,`lastPosition`,`playbackSpeed`,`videoZoom`,`sid`,`secondarySid`,`subDelay`,`subSpeed`,`aid`,`audioDelay`,`timeRemaining`,`savedOrientation`,`externalSubtitles`,`externalAudioTracks`,`hasBeenWatched`,`videoAspect`,`customAspectRatio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    6 -> "INSERT OR REPLACE INTO `PlaylistEntity` (`id`,`name`,`createdAt`,`updatedAt`,`m3uSourceUrl`,`isM3uPlaylist`,`customThumbnailPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    7 -> "INSERT OR REPLACE INTO `PlaylistItemEntity` (`id`,`playlistId`,`filePath`,`fileName`,`position`,`addedAt`,`lastPlayedAt`,`playCount`,`lastPosition`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    8 -> "INSERT OR REPLACE INTO `RecentlyPlayedEntity` (`id`,`filePath`,`fileName`,`videoTitle`,`duration`,`fileSize`,`width`,`height`,`timestamp`,`launchSource`,`playlistId`,`isAudio`,`artist`,`album`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
    // This is a plain INSERT like the PlaybackStateEntity branch, so re-adding a path that is
    // already stored under a unique key aborts rather than replacing it.
    9 -> "INSERT INTO `shorts_media` (`path`,`isLoved`,`isBlocked`,`isManuallyAdded`,`addedDate`) VALUES (?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `video_metadata_cache` (`path`,`size`,`dateModified`,`duration`,`width`,`height`,`rotation`,`fps`,`hasEmbeddedSubtitles`,`subtitleCodec`,`artist`,`album`,`lastScanned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Casts entity to the type of the classId branch, so a mismatched entity throws
   * ClassCastException before any value is bound. Indexes start at 1 and follow the column order
   * of createQuery.
   */
  override fun bind(statement: SQLiteStatement, entity: Any?) {
    when (classId) {
      0 -> {
                val _tmpEntity: BookmarkEntity = entity as BookmarkEntity
                var _argIndex: Int = 1
        // The id is bound even when it is 0; the nullif in the SQL, not this code, maps 0 to NULL.
        statement.bindLong(_argIndex, _tmpEntity.id)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.mediaKey)
                _argIndex = 3
        statement.bindLong(_argIndex, _tmpEntity.positionMs)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.title)
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.createdAt)
      }
      1 -> {
                val _tmpEntity: FolderAggregateEntity = entity as FolderAggregateEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.path)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.parentPath)
                _argIndex = 3
        statement.bindText(_argIndex, _tmpEntity.name)
                _argIndex = 4
        statement.bindLong(_argIndex, _tmpEntity.lastModified)
                _argIndex = 5
        // The Int counts are widened with toLong so they go through bindLong.
        statement.bindLong(_argIndex, _tmpEntity.directVideoCount.toLong())
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.directAudioCount.toLong())
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.directNewCount.toLong())
                _argIndex = 8
        statement.bindLong(_argIndex, _tmpEntity.directUnwatchedCount.toLong())
                _argIndex = 9
        statement.bindLong(_argIndex, _tmpEntity.directVideoSize)
                _argIndex = 10
        statement.bindLong(_argIndex, _tmpEntity.directAudioSize)
                _argIndex = 11
        statement.bindLong(_argIndex, _tmpEntity.directVideoDuration)
                _argIndex = 12
        statement.bindLong(_argIndex, _tmpEntity.directAudioDuration)
                // Booleans are stored as integers: true binds 1 and false binds 0. For example,
                // fromFileSystem true writes 1 at index 13.
                val _tmp: Int = if (_tmpEntity.fromFileSystem) 1 else 0
                _argIndex = 13
        statement.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 14
        statement.bindLong(_argIndex, _tmpEntity.indexedGeneration)
                val _tmp_1: Int = if (_tmpEntity.isAnchor) 1 else 0
                _argIndex = 15
        statement.bindLong(_argIndex, _tmp_1.toLong())
      }
      2 -> {
                val _tmpEntity: HybridMediaEntity = entity as HybridMediaEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.identity)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.sourceType)
                _argIndex = 3
        statement.bindText(_argIndex, _tmpEntity.sourceRoot)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.location)
                _argIndex = 5
        statement.bindText(_argIndex, _tmpEntity.parentIdentity)
                _argIndex = 6
        statement.bindText(_argIndex, _tmpEntity.parentDisplayName)
                _argIndex = 7
        statement.bindText(_argIndex, _tmpEntity.displayName)
                _argIndex = 8
        statement.bindText(_argIndex, _tmpEntity.mimeType)
                _argIndex = 9
        statement.bindLong(_argIndex, _tmpEntity.size)
                _argIndex = 10
        statement.bindLong(_argIndex, _tmpEntity.dateModified)
                // The two booleans isAudio and isNoMedia each become 1 or 0 at indexes 11 and 12.
                val _tmp: Int = if (_tmpEntity.isAudio) 1 else 0
                _argIndex = 11
        statement.bindLong(_argIndex, _tmp.toLong())
                val _tmp_1: Int = if (_tmpEntity.isNoMedia) 1 else 0
                _argIndex = 12
        statement.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 13
        statement.bindLong(_argIndex, _tmpEntity.duration)
                _argIndex = 14
        statement.bindLong(_argIndex, _tmpEntity.width.toLong())
                _argIndex = 15
        statement.bindLong(_argIndex, _tmpEntity.height.toLong())
                _argIndex = 16
        statement.bindLong(_argIndex, _tmpEntity.rotation.toLong())
                _argIndex = 17
        // metadataState is bound as text, between the numeric rotation at 16 and the boolean
        // available at 18.
        statement.bindText(_argIndex, _tmpEntity.metadataState)
                val _tmp_2: Int = if (_tmpEntity.available) 1 else 0
                _argIndex = 18
        statement.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex = 19
        // Index 19 is the last of the 19 placeholders. This generation value decides whether
        // BookmarkDaoAction branch 1 keeps or deletes the row.
        statement.bindLong(_argIndex, _tmpEntity.lastSeenGeneration)
      }
      3 -> {
                val _tmpEntity: HybridMediaRootEntity = entity as HybridMediaRootEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.identity)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.sourceType)
                _argIndex = 3
        statement.bindText(_argIndex, _tmpEntity.location)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.displayName)
                val _tmp: Int = if (_tmpEntity.available) 1 else 0
                _argIndex = 5
        statement.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.lastGeneration)
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.lastCompletedAt)
                // lastError may be null: null binds SQL NULL at index 8, and any other value binds
                // as text. Reading it once into a local gives the null check and the bind the same
                // value.
                val _tmpLastError: String? = _tmpEntity.lastError
                _argIndex = 8
        if (_tmpLastError == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpLastError)
        }
      }
      4 -> {
                val _tmpEntity: NetworkConnection = entity as NetworkConnection
                var _argIndex: Int = 1
        // An id of 0 becomes NULL through the nullif in the matching INSERT.
        statement.bindLong(_argIndex, _tmpEntity.id)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.name)
                // protocol is stored as the String from its name property, not as a number, so a
                // stored value matches that name exactly.
                val _tmp: String = _tmpEntity.protocol.name
                _argIndex = 3
        statement.bindText(_argIndex, _tmp)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.host)
                _argIndex = 5
        // port is an Int widened to Long for bindLong.
        statement.bindLong(_argIndex, _tmpEntity.port.toLong())
                _argIndex = 6
        statement.bindText(_argIndex, _tmpEntity.username)
                _argIndex = 7
        statement.bindText(_argIndex, _tmpEntity.password)
                _argIndex = 8
        statement.bindText(_argIndex, _tmpEntity.path)
                val _tmp_1: Int = if (_tmpEntity.isAnonymous) 1 else 0
                _argIndex = 9
        statement.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 10
        statement.bindLong(_argIndex, _tmpEntity.lastConnected)
                val _tmp_2: Int = if (_tmpEntity.autoConnect) 1 else 0
                _argIndex = 11
        statement.bindLong(_argIndex, _tmp_2.toLong())
                val _tmp_3: Int = if (_tmpEntity.useHttps) 1 else 0
                _argIndex = 12
        statement.bindLong(_argIndex, _tmp_3.toLong())
      }
      5 -> {
                val _tmpEntity: PlaybackStateEntity = entity as PlaybackStateEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.mediaTitle)
                _argIndex = 2
        statement.bindLong(_argIndex, _tmpEntity.lastPosition.toLong())
                _argIndex = 3
        statement.bindDouble(_argIndex, _tmpEntity.playbackSpeed)
                _argIndex = 4
        // videoZoom is widened to Double for bindDouble, as subSpeed and customAspectRatio are
        // later.
        statement.bindDouble(_argIndex, _tmpEntity.videoZoom.toDouble())
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.sid.toLong())
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.secondarySid.toLong())
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.subDelay.toLong())
                _argIndex = 8
        statement.bindDouble(_argIndex, _tmpEntity.subSpeed)
                _argIndex = 9
        statement.bindLong(_argIndex, _tmpEntity.aid.toLong())
                _argIndex = 10
        statement.bindLong(_argIndex, _tmpEntity.audioDelay.toLong())
                _argIndex = 11
        statement.bindLong(_argIndex, _tmpEntity.timeRemaining.toLong())
                // savedOrientation is nullable: null binds SQL NULL at index 12, and a value binds
                // as a Long.
                val _tmpSavedOrientation: Int? = _tmpEntity.savedOrientation
                _argIndex = 12
        if (_tmpSavedOrientation == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindLong(_argIndex, _tmpSavedOrientation.toLong())
        }
                _argIndex = 13
        // externalSubtitles and externalAudioTracks are non-null text and are bound directly, with
        // no null branch.
        statement.bindText(_argIndex, _tmpEntity.externalSubtitles)
                _argIndex = 14
        statement.bindText(_argIndex, _tmpEntity.externalAudioTracks)
                val _tmp: Int = if (_tmpEntity.hasBeenWatched) 1 else 0
                _argIndex = 15
        statement.bindLong(_argIndex, _tmp.toLong())
                // videoAspect is nullable text: null binds SQL NULL at index 16.
                val _tmpVideoAspect: String? = _tmpEntity.videoAspect
                _argIndex = 16
        if (_tmpVideoAspect == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpVideoAspect)
        }
                _argIndex = 17
        statement.bindDouble(_argIndex, _tmpEntity.customAspectRatio)
      }
      6 -> {
                val _tmpEntity: PlaylistEntity = entity as PlaylistEntity
                var _argIndex: Int = 1
        // The playlist id goes through nullif in the SQL, so 0 becomes NULL.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.name)
                _argIndex = 3
        statement.bindLong(_argIndex, _tmpEntity.createdAt)
                _argIndex = 4
        statement.bindLong(_argIndex, _tmpEntity.updatedAt)
                // Both m3uSourceUrl and customThumbnailPath may be null and then bind SQL NULL, at
                // index 5 and index 7.
                val _tmpM3uSourceUrl: String? = _tmpEntity.m3uSourceUrl
                _argIndex = 5
        if (_tmpM3uSourceUrl == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpM3uSourceUrl)
        }
                // isM3uPlaylist is stored as 1 or 0 at index 6.
                val _tmp: Int = if (_tmpEntity.isM3uPlaylist) 1 else 0
                _argIndex = 6
        statement.bindLong(_argIndex, _tmp.toLong())
                val _tmpCustomThumbnailPath: String? = _tmpEntity.customThumbnailPath
                _argIndex = 7
        if (_tmpCustomThumbnailPath == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpCustomThumbnailPath)
        }
      }
      7 -> {
                val _tmpEntity: PlaylistItemEntity = entity as PlaylistItemEntity
                var _argIndex: Int = 1
        // The item id goes through nullif, but playlistId at index 2 is bound as given, including
        // 0.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
                _argIndex = 2
        statement.bindLong(_argIndex, _tmpEntity.playlistId.toLong())
                _argIndex = 3
        statement.bindText(_argIndex, _tmpEntity.filePath)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.fileName)
                _argIndex = 5
        // position and playCount are Ints widened to Long, while addedAt, lastPlayedAt and
        // lastPosition are already Long.
        statement.bindLong(_argIndex, _tmpEntity.position.toLong())
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.addedAt)
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.lastPlayedAt)
                _argIndex = 8
        statement.bindLong(_argIndex, _tmpEntity.playCount.toLong())
                _argIndex = 9
        statement.bindLong(_argIndex, _tmpEntity.lastPosition)
      }
      8 -> {
                // Four fields here may be null (videoTitle, launchSource, playlistId) or be
                // booleans (isAudio). Each null becomes SQL NULL, and isAudio becomes 1 or 0.
                val _tmpEntity: RecentlyPlayedEntity = entity as RecentlyPlayedEntity
                var _argIndex: Int = 1
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.filePath)
                _argIndex = 3
        statement.bindText(_argIndex, _tmpEntity.fileName)
                val _tmpVideoTitle: String? = _tmpEntity.videoTitle
                _argIndex = 4
        if (_tmpVideoTitle == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpVideoTitle)
        }
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.duration)
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.fileSize)
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.width.toLong())
                _argIndex = 8
        statement.bindLong(_argIndex, _tmpEntity.height.toLong())
                _argIndex = 9
        statement.bindLong(_argIndex, _tmpEntity.timestamp)
                val _tmpLaunchSource: String? = _tmpEntity.launchSource
                _argIndex = 10
        if (_tmpLaunchSource == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpLaunchSource)
        }
                // playlistId is an Int?: null binds NULL at index 11, and a value such as 12 binds
                // 12 as a Long.
                val _tmpPlaylistId: Int? = _tmpEntity.playlistId
                _argIndex = 11
        if (_tmpPlaylistId == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindLong(_argIndex, _tmpPlaylistId.toLong())
        }
                val _tmp: Int = if (_tmpEntity.isAudio) 1 else 0
                _argIndex = 12
        statement.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 13
        // artist and album are non-null text in this entity and fill the last two placeholders, 13
        // and 14.
        statement.bindText(_argIndex, _tmpEntity.artist)
                _argIndex = 14
        statement.bindText(_argIndex, _tmpEntity.album)
      }
      9 -> {
                // The three flags isLoved, isBlocked and isManuallyAdded become 1 or 0 at indexes
                // 2 to 4, and path at index 1 is the only text value.
                val _tmpEntity: ShortsMediaEntity = entity as ShortsMediaEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.path)
                val _tmp: Int = if (_tmpEntity.isLoved) 1 else 0
                _argIndex = 2
        statement.bindLong(_argIndex, _tmp.toLong())
                val _tmp_1: Int = if (_tmpEntity.isBlocked) 1 else 0
                _argIndex = 3
        statement.bindLong(_argIndex, _tmp_1.toLong())
                val _tmp_2: Int = if (_tmpEntity.isManuallyAdded) 1 else 0
                _argIndex = 4
        statement.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.addedDate)
      }
      else -> {
                // Reached for every classId not matched above, so this cast fails with
                // ClassCastException if a different entity arrives.
                val _tmpEntity: VideoMetadataEntity = entity as VideoMetadataEntity
                var _argIndex: Int = 1
        statement.bindText(_argIndex, _tmpEntity.path)
                _argIndex = 2
        statement.bindLong(_argIndex, _tmpEntity.size)
                _argIndex = 3
        statement.bindLong(_argIndex, _tmpEntity.dateModified)
                _argIndex = 4
        statement.bindLong(_argIndex, _tmpEntity.duration)
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.width.toLong())
                _argIndex = 6
        statement.bindLong(_argIndex, _tmpEntity.height.toLong())
                _argIndex = 7
        statement.bindLong(_argIndex, _tmpEntity.rotation.toLong())
                _argIndex = 8
        // fps is widened to Double for bindDouble.
        statement.bindDouble(_argIndex, _tmpEntity.fps.toDouble())
                val _tmp: Int = if (_tmpEntity.hasEmbeddedSubtitles) 1 else 0
                _argIndex = 9
        statement.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 10
        // subtitleCodec, artist and album are non-null text, bound at indexes 10 to 12.
        statement.bindText(_argIndex, _tmpEntity.subtitleCodec)
                _argIndex = 11
        statement.bindText(_argIndex, _tmpEntity.artist)
                _argIndex = 12
        statement.bindText(_argIndex, _tmpEntity.album)
                _argIndex = 13
        statement.bindLong(_argIndex, _tmpEntity.lastScanned)
      }
    }
  }
}
