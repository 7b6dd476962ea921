/*
 * Supplies UPDATE and DELETE statements and their argument binding for several tables, chosen by
 * the classId fixed at construction. Each UPDATE sets every column, including the key, and repeats
 * the key as the last argument for its WHERE clause, so bind writes one value more than the SET
 * list holds. Branches 2, 5 and 6 are deletes that bind only the id. createQuery and bind must be
 * changed together so that placeholder counts and order keep matching.
 */
package xyz.jalvator.rex.database.dao

import androidx.sqlite.SQLiteStatement

import androidx.room.EntityDeleteOrUpdateAdapter

import xyz.jalvator.rex.database.entities.BookmarkEntity
import xyz.jalvator.rex.database.entities.FolderAggregateEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.domain.network.NetworkConnection

/**
 * Any classId outside 0 to 7 selects the shorts_media branch in both methods.
 */
@Suppress("ktlint", "RedundantCompanionReference", "RedundantUnitReturnType")
class BookmarkUpdateAdapter(private val classId: Int) : EntityDeleteOrUpdateAdapter<Any?>() {
  // Update adapter for network connections
  constructor(impl: NetworkConnectionDao_Impl) : this(3)

  /**
   * Placeholder counts follow classId. For example, classId 0 gives 6 placeholders: five SET
   * values, then the id for WHERE.
   */
  override fun createQuery(): String = when (classId) {
    // id appears in SET and in WHERE with the same bound value, so the key is rewritten unchanged.
    0 -> "UPDATE `media_bookmarks` SET `id` = ?,`mediaKey` = ?,`positionMs` = ?,`title` = ?,`createdAt` = ? WHERE `id` = ?"
    // The WHERE clause matches on path, which bind fills from the entity's current path. An entity
    // whose path was changed is therefore looked up under the new path, not the old one.
    1 -> "UPDATE `folder_aggregates` SET `path` = ?,`parentPath` = ?,`name` = ?,`lastModified` = ?,`directVideoCount` = ?,`directAudioCount` = ?,`directNewCount` = ?,`directUnwatchedCount` = ?,`directVideoSize` = ?,`directAudioSize` = ?,`directVideoDuration` = ?,`directAudioDuration` = ?,`fromFileSystem` = ?,`indexedGeneration` = ?,`isAnchor` = ? WHERE `path` = ?"
    // Deletes by id alone; bind's branch 2 ignores every other field of the NetworkConnection.
    2 -> "DELETE FROM `network_connections` WHERE `id` = ?"
    // OR ABORT makes a constraint conflict fail the statement, which is also SQLite's default for
    // the plain UPDATE branches.
    3 -> "UPDATE OR ABORT `network_connections` SET `id` = ?,`name` = ?,`protocol` = ?,`host` = ?,`port` = ?,`username` = ?,`password` = ?,`path` = ?,`isAnonymous` = ?,`lastConnected` = ?,`autoConnect` = ?,`useHttps` = ? WHERE `id` = ?"
    4 -> "UPDATE `PlaybackStateEntity` SET `mediaTitle` = ?,`lastPosition` = ?,`playbackSpeed` = ?,`videoZoom` = ?,`sid` = ?,`secondarySid` = ?,`subDelay` = ?,`subSpeed` = ?,`aid` = ?,`audioDelay` = ?,`timeRemaining` = ?,`savedOrientation` = ?,`externalSubtitles` = ?,`externalAudioTracks` = ?,`hasBeenWatched` = ?,`videoAspect` = ?,`customAspectRatio` = ? WHERE `mediaTitle` = ?"
    5 -> "DELETE FROM `PlaylistEntity` WHERE `id` = ?"
    6 -> "DELETE FROM `PlaylistItemEntity` WHERE `id` = ?"
    7 -> "UPDATE OR ABORT `PlaylistEntity` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`m3uSourceUrl` = ?,`isM3uPlaylist` = ?,`customThumbnailPath` = ? WHERE `id` = ?"
    else -> "UPDATE `shorts_media` SET `path` = ?,`isLoved` = ?,`isBlocked` = ?,`isManuallyAdded` = ?,`addedDate` = ? WHERE `path` = ?"
  }

  /**
   * Casts entity to the branch's type, so a wrong entity throws ClassCastException. Booleans bind
   * as 1 or 0 and null fields as SQL NULL, as in the insert adapter.
   */
  override fun bind(statement: SQLiteStatement, entity: Any?) {
    when (classId) {
      0 -> {
                val _tmpEntity: BookmarkEntity = entity as BookmarkEntity
                var _argIndex: Int = 1
        statement.bindLong(_argIndex, _tmpEntity.id)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.mediaKey)
                _argIndex = 3
        statement.bindLong(_argIndex, _tmpEntity.positionMs)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.title)
                _argIndex = 5
        statement.bindLong(_argIndex, _tmpEntity.createdAt)
                _argIndex = 6
        // Index 6 repeats id for the WHERE clause; for example, id 42 binds 42 at both index 1 and
        // index 6.
        statement.bindLong(_argIndex, _tmpEntity.id)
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
                val _tmp: Int = if (_tmpEntity.fromFileSystem) 1 else 0
                _argIndex = 13
        statement.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 14
        statement.bindLong(_argIndex, _tmpEntity.indexedGeneration)
                val _tmp_1: Int = if (_tmpEntity.isAnchor) 1 else 0
                _argIndex = 15
        statement.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex = 16
        // Index 16 is the WHERE path value, the same path bound at index 1.
        statement.bindText(_argIndex, _tmpEntity.path)
      }
      2 -> {
                val _tmpEntity: NetworkConnection = entity as NetworkConnection
                // A single argument is enough for the delete, so the index never changes from 1.
                val _argIndex: Int = 1
        statement.bindLong(_argIndex, _tmpEntity.id)
      }
      3 -> {
                val _tmpEntity: NetworkConnection = entity as NetworkConnection
                var _argIndex: Int = 1
        statement.bindLong(_argIndex, _tmpEntity.id)
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.name)
                val _tmp: String = _tmpEntity.protocol.name
                _argIndex = 3
        statement.bindText(_argIndex, _tmp)
                _argIndex = 4
        statement.bindText(_argIndex, _tmpEntity.host)
                _argIndex = 5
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
                _argIndex = 13
        // Index 13 repeats id for WHERE `id` = ?, after the twelve SET values.
        statement.bindLong(_argIndex, _tmpEntity.id)
      }
      4 -> {
                val _tmpEntity: PlaybackStateEntity = entity as PlaybackStateEntity
                var _argIndex: Int = 1
        // mediaTitle is both the first SET value and, at index 18, the WHERE key, so the row is
        // found by the entity's current title.
        statement.bindText(_argIndex, _tmpEntity.mediaTitle)
                _argIndex = 2
        statement.bindLong(_argIndex, _tmpEntity.lastPosition.toLong())
                _argIndex = 3
        statement.bindDouble(_argIndex, _tmpEntity.playbackSpeed)
                _argIndex = 4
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
                // savedOrientation and videoAspect keep their nullable handling: null binds SQL
                // NULL at index 12 and index 16.
                val _tmpSavedOrientation: Int? = _tmpEntity.savedOrientation
                _argIndex = 12
        if (_tmpSavedOrientation == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindLong(_argIndex, _tmpSavedOrientation.toLong())
        }
                _argIndex = 13
        statement.bindText(_argIndex, _tmpEntity.externalSubtitles)
                _argIndex = 14
        statement.bindText(_argIndex, _tmpEntity.externalAudioTracks)
                val _tmp: Int = if (_tmpEntity.hasBeenWatched) 1 else 0
                _argIndex = 15
        statement.bindLong(_argIndex, _tmp.toLong())
                val _tmpVideoAspect: String? = _tmpEntity.videoAspect
                _argIndex = 16
        if (_tmpVideoAspect == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpVideoAspect)
        }
                _argIndex = 17
        statement.bindDouble(_argIndex, _tmpEntity.customAspectRatio)
                _argIndex = 18
        // Index 18 is the WHERE mediaTitle value, matching the eighteen placeholders of branch 4.
        statement.bindText(_argIndex, _tmpEntity.mediaTitle)
      }
      5 -> {
                val _tmpEntity: PlaylistEntity = entity as PlaylistEntity
                val _argIndex: Int = 1
        // Deletes a playlist by its id only.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
      }
      6 -> {
                val _tmpEntity: PlaylistItemEntity = entity as PlaylistItemEntity
                val _argIndex: Int = 1
        // Deletes a single playlist item by its id only.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
      }
      7 -> {
                val _tmpEntity: PlaylistEntity = entity as PlaylistEntity
                var _argIndex: Int = 1
        // The id is bound at index 1 for SET and again at index 8 for WHERE, with seven SET values
        // in between.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
                _argIndex = 2
        statement.bindText(_argIndex, _tmpEntity.name)
                _argIndex = 3
        statement.bindLong(_argIndex, _tmpEntity.createdAt)
                _argIndex = 4
        statement.bindLong(_argIndex, _tmpEntity.updatedAt)
                val _tmpM3uSourceUrl: String? = _tmpEntity.m3uSourceUrl
                _argIndex = 5
        if (_tmpM3uSourceUrl == null) {
          statement.bindNull(_argIndex)
        } else {
          statement.bindText(_argIndex, _tmpM3uSourceUrl)
        }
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
                _argIndex = 8
        // Index 8 closes the statement with the WHERE id.
        statement.bindLong(_argIndex, _tmpEntity.id.toLong())
      }
      else -> {
                // The default branch, so any classId above 7 or below 0 expects a
                // ShortsMediaEntity.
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
                _argIndex = 6
        // Index 6 is the WHERE path, equal to the SET path at index 1.
        statement.bindText(_argIndex, _tmpEntity.path)
      }
    }
  }
}
