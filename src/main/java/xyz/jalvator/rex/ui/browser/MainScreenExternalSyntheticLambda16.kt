/*
 * Runs one of many small routines, picked by a selector integer, that all use one captured
 * integer. Most routines prepare a SQL statement on the SQLiteConnection passed in, bind the
 * captured integer as the parameter, and turn the rows into entity objects, a count, a path, null
 * or Unit. The remaining routines return the integer itself, its negation or a horizontal
 * IntOffset. Each database routine owns its statement for the length of the call and closes it in
 * a finally block, so the caller only supplies an open connection. No state is kept between calls
 * apart from the two constructor values, and several selectors run identical query text, so
 * editing one SQL string leaves its twins unchanged.
 */
package xyz.jalvator.rex.ui.browser

import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import coil.util._Bitmaps

import xyz.jalvator.rex.database.entities.MediaPlayCountEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity

/**
 * Shared function object: [classId] selects which body runs, each one using the captured [value]
 * (a playlist id, a row limit or an offset).
 */
class MainScreenExternalSyntheticLambda16(
    private val value: Int,
    private val classId: Int) : Function1<Any?, Any?> {

    /**
     * Dispatches on classId. The database selectors 1 to 13 cast obj to SQLiteConnection, so any
     * other argument there fails with a ClassCastException, while selectors 0 and 14 onward ignore
     * obj. The result type differs by selector (Int, a list, a PlaylistEntity or null, a String or
     * null, Unit or IntOffset), so a caller must know which selector it built to cast the result.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.classId) {
            // Returns the captured integer unchanged, boxed as Any?; for example, value 7 yields
            // 7.
            0 -> return this.value
            1 -> {
                val _connection = obj as SQLiteConnection
                // Rows with a zero play count are excluded, and ties on playCount go to the more
                // recent lastPlayedAt, so counts (5, t=100) and (5, t=200) come back with t=200
                // first. The LIMIT takes the captured value: 10 returns at most ten rows, 0
                // returns none, and in SQLite a negative value places no limit.
                val _sql = "SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT ?"
                // prepare compiles the SQL on the given connection; the resulting statement
                // belongs to this call alone and is closed in the finally block.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    // Parameter indexes are 1-based, so index 1 binds the single placeholder; the
                    // Int is widened to Long because bindLong is the integer binder.
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    // Column positions are resolved by name once, before stepping, and reused for
                    // every row, so the reads below do not depend on the table's column order.
                    val _columnIndexOfFilePath = _Bitmaps.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfPlayCount = _Bitmaps.getColumnIndexOrThrow(_stmt, "playCount")
                    val _columnIndexOfLastPlayedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "lastPlayedAt")
                    val _result = ArrayList<MediaPlayCountEntity>()
                    // step() returns true while a row is available; an empty result leaves the
                    // list empty rather than producing null.
                    while (_stmt.step()) {
                        val _item: MediaPlayCountEntity
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        // playCount comes back as a 64-bit integer and is narrowed with toInt,
                        // which keeps only the low 32 bits.
                        val _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
                        val _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        _item = MediaPlayCountEntity(_tmpFilePath, _tmpPlayCount, _tmpLastPlayedAt)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs on the normal return and on any exception thrown while reading, so the
                    // prepared statement is released on every path.
                    _stmt.close()
                }
            }
            2 -> {
                val _connection = obj as SQLiteConnection
                // COUNT(*) always yields exactly one row, so for a playlist id with no items the
                // query itself produces 0.
                val _sql = "SELECT COUNT(*) FROM PlaylistItemEntity WHERE playlistId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _result: Int
                    // The false branch covers only a statement that produces no row; the count
                    // defaults to 0 there too.
                    if (_stmt.step()) {
                        // The count is the only column of the result, so it is read from index 0
                        // and narrowed to Int.
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                val _connection = obj as SQLiteConnection
                // Looks up at most one playlist by its id; an unknown id leaves the result null.
                val _sql = "SELECT * FROM PlaylistEntity WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = _Bitmaps.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCreatedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfM3uSourceUrl = _Bitmaps.getColumnIndexOrThrow(_stmt, "m3uSourceUrl")
                    val _columnIndexOfIsM3uPlaylist = _Bitmaps.getColumnIndexOrThrow(_stmt, "isM3uPlaylist")
                    val _columnIndexOfCustomThumbnailPath = _Bitmaps.getColumnIndexOrThrow(_stmt, "customThumbnailPath")
                    var _result: PlaylistEntity? = null
                    if (_stmt.step()) {
                        // Values are read only after step() has placed the statement on a row.
                        val _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        // m3uSourceUrl is nullable, so isNull is checked first, and a SQL NULL
                        // becomes a Kotlin null instead of being read as text.
                        val _tmpM3uSourceUrl: String?
                        if (_stmt.isNull(_columnIndexOfM3uSourceUrl)) {
                            _tmpM3uSourceUrl = null
                        } else {
                            _tmpM3uSourceUrl = _stmt.getText(_columnIndexOfM3uSourceUrl)
                        }
                        val _tmpIsM3uPlaylist: Boolean
                        // The flag is stored as an integer, and any nonzero value counts as true:
                        // 1 or 2 give true, and 0 gives false.
                        _tmpIsM3uPlaylist = _stmt.getLong(_columnIndexOfIsM3uPlaylist).toInt() != 0
                        val _tmpCustomThumbnailPath: String?
                        if (_stmt.isNull(_columnIndexOfCustomThumbnailPath)) {
                            _tmpCustomThumbnailPath = null
                        } else {
                            _tmpCustomThumbnailPath = _stmt.getText(_columnIndexOfCustomThumbnailPath)
                        }
                        // Built only when step() found a row. Arguments are passed by position, so
                        // their order must match the parameters PlaylistEntity declares.
                        _result = PlaylistEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpUpdatedAt, _tmpM3uSourceUrl, _tmpIsM3uPlaylist, _tmpCustomThumbnailPath)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                val _connection = obj as SQLiteConnection
                // Runs the same count query as selector 2, but returns straight from the branch
                // instead of through a local.
                val _sql = "SELECT COUNT(*) FROM PlaylistItemEntity WHERE playlistId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    if (_stmt.step()) {
                        return _stmt.getLong(0).toInt()
                    }
                    return 0
                } finally {
                    _stmt.close()
                }
            }
            5 -> {
                val _connection = obj as SQLiteConnection
                // Removes every item row for the captured playlist id; a playlist with no items is
                // left as it was, with nothing deleted.
                val _sql = "DELETE FROM PlaylistItemEntity WHERE playlistId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    // A single step() executes the DELETE; it produces no rows, so its boolean
                    // result is not used.
                    _stmt.step()
                    // Returns Unit so the function still yields a value of type Any?.
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            6 -> {
                val _connection = obj as SQLiteConnection
                // Items are sorted by ascending position, so the list follows playlist order:
                // positions 2, 0 and 1 come back as 0, 1, 2. Rows that share a position have no
                // defined order among themselves.
                val _sql = "SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlaylistId = _Bitmaps.getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfFilePath = _Bitmaps.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfFileName = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfPosition = _Bitmaps.getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfAddedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "addedAt")
                    val _columnIndexOfLastPlayedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "lastPlayedAt")
                    val _columnIndexOfPlayCount = _Bitmaps.getColumnIndexOrThrow(_stmt, "playCount")
                    val _columnIndexOfLastPosition = _Bitmaps.getColumnIndexOrThrow(_stmt, "lastPosition")
                    // Each row becomes one PlaylistItemEntity; a playlist with no items gives an
                    // empty list.
                    val _result = ArrayList<PlaylistItemEntity>()
                    while (_stmt.step()) {
                        val _item: PlaylistItemEntity
                        val _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                        val _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        val _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
                        // lastPosition and the time columns stay Long, while id, playlistId,
                        // position and playCount are narrowed to Int.
                        val _tmpLastPosition = _stmt.getLong(_columnIndexOfLastPosition)
                        _item = PlaylistItemEntity(_tmpId, _tmpPlaylistId, _tmpFilePath, _tmpFileName, _tmpPosition, _tmpAddedAt, _tmpLastPlayedAt, _tmpPlayCount, _tmpLastPosition)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            7 -> {
                val _connection = obj as SQLiteConnection
                // Runs the same single-playlist lookup as selector 3.
                val _sql = "SELECT * FROM PlaylistEntity WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = _Bitmaps.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCreatedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfUpdatedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfM3uSourceUrl = _Bitmaps.getColumnIndexOrThrow(_stmt, "m3uSourceUrl")
                    val _columnIndexOfIsM3uPlaylist = _Bitmaps.getColumnIndexOrThrow(_stmt, "isM3uPlaylist")
                    val _columnIndexOfCustomThumbnailPath = _Bitmaps.getColumnIndexOrThrow(_stmt, "customThumbnailPath")
                    var _result: PlaylistEntity? = null
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                        val _tmpM3uSourceUrl: String?
                        if (_stmt.isNull(_columnIndexOfM3uSourceUrl)) {
                            _tmpM3uSourceUrl = null
                        } else {
                            _tmpM3uSourceUrl = _stmt.getText(_columnIndexOfM3uSourceUrl)
                        }
                        val _tmpIsM3uPlaylist: Boolean
                        _tmpIsM3uPlaylist = _stmt.getLong(_columnIndexOfIsM3uPlaylist).toInt() != 0
                        val _tmpCustomThumbnailPath: String?
                        if (_stmt.isNull(_columnIndexOfCustomThumbnailPath)) {
                            _tmpCustomThumbnailPath = null
                        } else {
                            _tmpCustomThumbnailPath = _stmt.getText(_columnIndexOfCustomThumbnailPath)
                        }
                        _result = PlaylistEntity(_tmpId, _tmpName, _tmpCreatedAt, _tmpUpdatedAt, _tmpM3uSourceUrl, _tmpIsM3uPlaylist, _tmpCustomThumbnailPath)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            8 -> {
                val _connection = obj as SQLiteConnection
                // COALESCE returns its first non-NULL argument: the playlist's customThumbnailPath
                // when set, otherwise the filePath of the lowest-position item. For example, a
                // playlist with no custom thumbnail whose items sit at positions 3 and 1 yields
                // the path of the item at position 1. With no thumbnail and no items the result is
                // NULL.
                val _sql = "\n    SELECT COALESCE(\n      (SELECT customThumbnailPath FROM PlaylistEntity WHERE id = ?),\n      (SELECT filePath FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC LIMIT 1)\n    )\n  "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The same id fills both placeholders, once matched against PlaylistEntity.id
                    // and once against PlaylistItemEntity.playlistId.
                    _stmt.bindLong(1, this.value.toLong())
                    _stmt.bindLong(2, this.value.toLong())
                    var _result: String? = null
                    if (_stmt.step()) {
                        // A SELECT with no FROM clause always yields one row, so a null result
                        // comes from this NULL check rather than from a missing row.
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getText(0)
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val _connection = obj as SQLiteConnection
                // MAX over zero rows still returns one row holding NULL, which becomes a null
                // return; positions 0, 1 and 4 give 4.
                val _sql = "SELECT MAX(position) FROM PlaylistItemEntity WHERE playlistId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            return null
                        }
                        return _stmt.getLong(0).toInt()
                    }
                    // Reached only if the statement yields no row at all.
                    return null
                } finally {
                    _stmt.close()
                }
            }
            10 -> {
                val _connection = obj as SQLiteConnection
                // Runs the same ordered item query as selector 6.
                val _sql = "SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlaylistId = _Bitmaps.getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfFilePath = _Bitmaps.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfFileName = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfPosition = _Bitmaps.getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfAddedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "addedAt")
                    val _columnIndexOfLastPlayedAt = _Bitmaps.getColumnIndexOrThrow(_stmt, "lastPlayedAt")
                    val _columnIndexOfPlayCount = _Bitmaps.getColumnIndexOrThrow(_stmt, "playCount")
                    val _columnIndexOfLastPosition = _Bitmaps.getColumnIndexOrThrow(_stmt, "lastPosition")
                    val _result = ArrayList<PlaylistItemEntity>()
                    while (_stmt.step()) {
                        val _item: PlaylistItemEntity
                        val _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                        val _tmpLastPlayedAt = _stmt.getLong(_columnIndexOfLastPlayedAt)
                        val _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount).toInt()
                        val _tmpLastPosition = _stmt.getLong(_columnIndexOfLastPosition)
                        _item = PlaylistItemEntity(_tmpId, _tmpPlaylistId, _tmpFilePath, _tmpFileName, _tmpPosition, _tmpAddedAt, _tmpLastPlayedAt, _tmpPlayCount, _tmpLastPosition)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            11 -> {
                val _connection = obj as SQLiteConnection
                // Deletes every recently-played row tagged with the captured playlist id; rows
                // whose playlistId is NULL never match the equality.
                val _sql = "DELETE FROM RecentlyPlayedEntity WHERE playlistId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            12 -> {
                val _connection = obj as SQLiteConnection
                // Leaves out any row whose filePath contains .m3u anywhere; a path such as
                // /a/list.m3u8 matches both patterns. SQLite's LIKE ignores ASCII case by default,
                // so LIST.M3U is also left out. The newest timestamps come first, and the LIMIT
                // uses the captured value, so 20 returns at most twenty rows.
                val _sql = "\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) \n    ORDER BY timestamp DESC \n    LIMIT ?\n  "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFilePath = _Bitmaps.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfFileName = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfVideoTitle = _Bitmaps.getColumnIndexOrThrow(_stmt, "videoTitle")
                    val _columnIndexOfDuration = _Bitmaps.getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfFileSize = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfWidth = _Bitmaps.getColumnIndexOrThrow(_stmt, "width")
                    val _columnIndexOfHeight = _Bitmaps.getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfTimestamp = _Bitmaps.getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfLaunchSource = _Bitmaps.getColumnIndexOrThrow(_stmt, "launchSource")
                    val _columnIndexOfPlaylistId = _Bitmaps.getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfIsAudio = _Bitmaps.getColumnIndexOrThrow(_stmt, "isAudio")
                    val _columnIndexOfArtist = _Bitmaps.getColumnIndexOrThrow(_stmt, "artist")
                    val _columnIndexOfAlbum = _Bitmaps.getColumnIndexOrThrow(_stmt, "album")
                    // Each of the fourteen columns looked up above feeds one RecentlyPlayedEntity
                    // constructor argument, passed by position.
                    val _result: MutableList<RecentlyPlayedEntity> = ArrayList<RecentlyPlayedEntity>()
                    while (_stmt.step()) {
                        val _item: RecentlyPlayedEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpVideoTitle: String?
                        if (_stmt.isNull(_columnIndexOfVideoTitle)) {
                            _tmpVideoTitle = null
                        } else {
                            _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
                        }
                        val _tmpDuration: Long
                        // duration, fileSize and timestamp stay Long, while width and height are
                        // narrowed to Int.
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFileSize: Long
                        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpWidth: Int
                        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                        val _tmpHeight: Int
                        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpLaunchSource: String?
                        if (_stmt.isNull(_columnIndexOfLaunchSource)) {
                            _tmpLaunchSource = null
                        } else {
                            _tmpLaunchSource = _stmt.getText(_columnIndexOfLaunchSource)
                        }
                        // playlistId is nullable, so a row not tied to any playlist yields null
                        // rather than 0.
                        val _tmpPlaylistId: Int?
                        if (_stmt.isNull(_columnIndexOfPlaylistId)) {
                            _tmpPlaylistId = null
                        } else {
                            _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
                        }
                        val _tmpIsAudio: Boolean
                        val _tmp_1: Int
                        // isAudio is stored as an integer and becomes a Boolean by comparing it
                        // with zero.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsAudio).toInt()
                        _tmpIsAudio = _tmp_1 != 0
                        val _tmpArtist: String
                        // artist and album are read without a NULL check, unlike videoTitle and
                        // launchSource, and are passed to non-null String parameters.
                        _tmpArtist = _stmt.getText(_columnIndexOfArtist)
                        val _tmpAlbum: String
                        _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
                        _item = RecentlyPlayedEntity(_tmpId,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpIsAudio,_tmpArtist,_tmpAlbum)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            13 -> {
                val _connection = obj as SQLiteConnection
                // Runs the same recently-played query as selector 12, collecting into an
                // ArrayList-typed local instead of a MutableList-typed one.
                val _sql = "\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) \n    ORDER BY timestamp DESC \n    LIMIT ?\n  "
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, this.value.toLong())
                    val _columnIndexOfId = _Bitmaps.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFilePath = _Bitmaps.getColumnIndexOrThrow(_stmt, "filePath")
                    val _columnIndexOfFileName = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileName")
                    val _columnIndexOfVideoTitle = _Bitmaps.getColumnIndexOrThrow(_stmt, "videoTitle")
                    val _columnIndexOfDuration = _Bitmaps.getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfFileSize = _Bitmaps.getColumnIndexOrThrow(_stmt, "fileSize")
                    val _columnIndexOfWidth = _Bitmaps.getColumnIndexOrThrow(_stmt, "width")
                    val _columnIndexOfHeight = _Bitmaps.getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfTimestamp = _Bitmaps.getColumnIndexOrThrow(_stmt, "timestamp")
                    val _columnIndexOfLaunchSource = _Bitmaps.getColumnIndexOrThrow(_stmt, "launchSource")
                    val _columnIndexOfPlaylistId = _Bitmaps.getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfIsAudio = _Bitmaps.getColumnIndexOrThrow(_stmt, "isAudio")
                    val _columnIndexOfArtist = _Bitmaps.getColumnIndexOrThrow(_stmt, "artist")
                    val _columnIndexOfAlbum = _Bitmaps.getColumnIndexOrThrow(_stmt, "album")
                    val _result = ArrayList<RecentlyPlayedEntity>()
                    while (_stmt.step()) {
                        val _item: RecentlyPlayedEntity
                        val _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpVideoTitle: String?
                        if (_stmt.isNull(_columnIndexOfVideoTitle)) {
                            _tmpVideoTitle = null
                        } else {
                            _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
                        }
                        val _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                        val _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
                        val _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                        val _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                        val _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                        val _tmpLaunchSource: String?
                        if (_stmt.isNull(_columnIndexOfLaunchSource)) {
                            _tmpLaunchSource = null
                        } else {
                            _tmpLaunchSource = _stmt.getText(_columnIndexOfLaunchSource)
                        }
                        val _tmpPlaylistId: Int?
                        if (_stmt.isNull(_columnIndexOfPlaylistId)) {
                            _tmpPlaylistId = null
                        } else {
                            _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
                        }
                        val _tmpIsAudio: Boolean
                        _tmpIsAudio = _stmt.getLong(_columnIndexOfIsAudio).toInt() != 0
                        val _tmpArtist: String
                        _tmpArtist = _stmt.getText(_columnIndexOfArtist)
                        val _tmpAlbum: String
                        _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
                        _item = RecentlyPlayedEntity(_tmpId, _tmpFilePath, _tmpFileName, _tmpVideoTitle, _tmpDuration, _tmpFileSize, _tmpWidth, _tmpHeight, _tmpTimestamp, _tmpLaunchSource, _tmpPlaylistId, _tmpIsAudio, _tmpArtist, _tmpAlbum)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Returns the negated value, so 30 becomes -30; Int.MIN_VALUE negates to itself
            // because Int arithmetic wraps.
            14 -> return -this.value
            // Applies the same negation as selector 14.
            15 -> return -this.value
            // Horizontal offset of [value] pixels, no vertical shift
            16 -> return IntOffset(this.value, 0)
            // Selectors 17 and 18, and any other classId through the else branch, build the same
            // horizontal offset as selector 16.
            17 -> return IntOffset(this.value, 0)
            18 -> return IntOffset(this.value, 0)
            else -> return IntOffset(this.value, 0)
        }
    }
}
