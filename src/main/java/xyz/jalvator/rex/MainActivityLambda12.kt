/*
 * Maps one Any? argument to a result according to a fixed integer selector, so a single class can
 * stand in for many different single-argument callbacks. Most selectors expect an androidx
 * SQLiteConnection and run one SQL statement on it: they read a table or a filtered slice into an
 * entity list, count rows, or delete every row. The other selectors build a navigation entry, pick
 * a dispatcher out of a coroutine context, register JSON element descriptors, or format values as
 * text. invoke is the only entry point, and the private readers are reached only through it. No
 * state is kept between calls apart from the immutable selector.
 */
package xyz.jalvator.rex

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation3.runtime.NavEntry
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.internal.printQuoted

import okhttp3.internal.LinkedTags

import org.jetbrains.compose.resources.ResourceItem
import org.koin.ext.getFullName

import xyz.jalvator.rex.database.dao.NetworkConnectionDao_Impl
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao.RecentlyPlayedPlaylistInfo
import xyz.jalvator.rex.database.entities.FolderAggregateEntity
import xyz.jalvator.rex.database.entities.HybridMediaEntity
import xyz.jalvator.rex.database.entities.HybridMediaRootEntity
import xyz.jalvator.rex.database.entities.MediaPlayCountEntity
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.domain.network.NetworkConnection
import xyz.jalvator.rex.domain.network.NetworkProtocol
import xyz.jalvator.rex.presentation.Screen

// Shared single-argument callback; [classId] selects which of the small bodies below runs.
class MainActivityLambda12(private val classId: Int) : (Any?) -> Any? {

    constructor(dao: NetworkConnectionDao_Impl, classId: Int) : this(classId)

    /**
     * Reads every row of PlaybackStateEntity, one entity per row, in whatever order SQLite returns
     * them, since the query has no ORDER BY. Every column index is looked up by name before the
     * loop starts. A renamed or missing column therefore throws before any row is read, even when
     * the table is empty.
     */
    private fun playbackStateLambda0(connection: SQLiteConnection): List<PlaybackStateEntity> {
        // prepare runs outside the try, so if it throws there is no statement to close. Once it
        // succeeds, the finally below always closes the statement, whether the mapping returns
        // normally or throws partway through.
        val statement = connection.prepare("SELECT * FROM PlaybackStateEntity")

        try {
            // getColumnIndexOrThrow matches names against the SELECT * result. The mapping
            // therefore does not depend on the table's physical column order, and it throws when a
            // name is absent instead of reading the wrong column.
            val mediaTitleColumn: Int = getColumnIndexOrThrow(statement, "mediaTitle")
            val lastPositionColumn: Int = getColumnIndexOrThrow(statement, "lastPosition")
            val playbackSpeedColumn: Int = getColumnIndexOrThrow(statement, "playbackSpeed")
            val videoZoomColumn: Int = getColumnIndexOrThrow(statement, "videoZoom")
            val sidColumn: Int = getColumnIndexOrThrow(statement, "sid")
            val secondarySidColumn: Int = getColumnIndexOrThrow(statement, "secondarySid")
            val subDelayColumn: Int = getColumnIndexOrThrow(statement, "subDelay")
            val subSpeedColumn: Int = getColumnIndexOrThrow(statement, "subSpeed")
            val aidColumn: Int = getColumnIndexOrThrow(statement, "aid")
            val audioDelayColumn: Int = getColumnIndexOrThrow(statement, "audioDelay")
            val timeRemainingColumn: Int = getColumnIndexOrThrow(statement, "timeRemaining")
            val savedOrientationColumn: Int = getColumnIndexOrThrow(statement, "savedOrientation")
            val externalSubtitlesColumn: Int = getColumnIndexOrThrow(statement, "externalSubtitles")
            val externalAudioTracksColumn: Int = getColumnIndexOrThrow(statement, "externalAudioTracks")
            val hasBeenWatchedColumn: Int = getColumnIndexOrThrow(statement, "hasBeenWatched")
            val videoAspectColumn: Int = getColumnIndexOrThrow(statement, "videoAspect")
            val customAspectRatioColumn: Int = getColumnIndexOrThrow(statement, "customAspectRatio")
            val list: java.util.ArrayList<PlaybackStateEntity> = java.util.ArrayList()

            // step() moves to the next row and returns false after the last one. On an empty table
            // the body never runs and the empty list is returned.
            while (statement.step()) {
                val mediaTitle: String = statement.getText(mediaTitleColumn)
                // The stored 64-bit integer is narrowed with toInt, which keeps only the low 32
                // bits. Values inside the Int range pass through unchanged, while larger values
                // wrap.
                val lastPosition: Int = statement.getLong(lastPositionColumn).toInt()
                val playbackSpeed: Double = statement.getDouble(playbackSpeedColumn)
                // The value is read as a double and narrowed to Float, so digits beyond about
                // seven significant places are lost. For example, 1.23456789 comes back as roughly
                // 1.2345679.
                val videoZoom: Float = statement.getDouble(videoZoomColumn).toFloat()
                val sid: Int = statement.getLong(sidColumn).toInt()
                val secondarySid: Int = statement.getLong(secondarySidColumn).toInt()
                val subDelay: Int = statement.getLong(subDelayColumn).toInt()
                val subSpeed: Double = statement.getDouble(subSpeedColumn)
                val aid: Int = statement.getLong(aidColumn).toInt()
                val audioDelay: Int = statement.getLong(audioDelayColumn).toInt()
                val timeRemaining: Int = statement.getLong(timeRemainingColumn).toInt()
                // savedOrientation and videoAspect are the only nullable fields in this mapping.
                // isNull is checked first so that SQL NULL becomes Kotlin null rather than being
                // read as a number or as text.
                val savedOrientation: Int? =
                    if (statement.isNull(savedOrientationColumn)) null else statement.getLong(savedOrientationColumn).toInt()
                val externalSubtitles: String = statement.getText(externalSubtitlesColumn)
                val externalAudioTracks: String = statement.getText(externalAudioTracksColumn)
                // SQLite has no boolean type, so the flag is stored as an integer. A stored 0
                // reads as false and small nonzero values such as 1 or 2 read as true.
                val hasBeenWatched: Boolean = statement.getLong(hasBeenWatchedColumn).toInt() != 0
                val videoAspect: String? = if (statement.isNull(videoAspectColumn)) null else statement.getText(videoAspectColumn)
                val customAspectRatio: Double = statement.getDouble(customAspectRatioColumn)
                // The constructor arguments are positional, so their order must match
                // PlaybackStateEntity's parameter list exactly. Swapping two Int fields such as
                // sid and aid would still compile and would silently exchange their values.
                list.add(
                    PlaybackStateEntity(
                        mediaTitle,
                        lastPosition,
                        playbackSpeed,
                        videoZoom,
                        sid,
                        secondarySid,
                        subDelay,
                        subSpeed,
                        aid,
                        audioDelay,
                        timeRemaining,
                        savedOrientation,
                        externalSubtitles,
                        externalAudioTracks,
                        hasBeenWatched,
                        videoAspect,
                        customAspectRatio
                    )
                )
            }

            // Returning from inside the try still runs the finally block, so the statement is
            // closed after the list has been fully built.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Runs the same query and column mapping as playbackStateLambda0 and returns an equal list for
     * the same table contents. Selector 20 reaches the other reader and selector 22 reaches this
     * one, so a change to the mapping has to be made in both to keep the two selectors consistent.
     */
    private fun playbackStateLambda4(connection: SQLiteConnection): List<PlaybackStateEntity> {
        val statement = connection.prepare("SELECT * FROM PlaybackStateEntity")

        try {
            val mediaTitleColumn: Int = getColumnIndexOrThrow(statement, "mediaTitle")
            val lastPositionColumn: Int = getColumnIndexOrThrow(statement, "lastPosition")
            val playbackSpeedColumn: Int = getColumnIndexOrThrow(statement, "playbackSpeed")
            val videoZoomColumn: Int = getColumnIndexOrThrow(statement, "videoZoom")
            val sidColumn: Int = getColumnIndexOrThrow(statement, "sid")
            val secondarySidColumn: Int = getColumnIndexOrThrow(statement, "secondarySid")
            val subDelayColumn: Int = getColumnIndexOrThrow(statement, "subDelay")
            val subSpeedColumn: Int = getColumnIndexOrThrow(statement, "subSpeed")
            val aidColumn: Int = getColumnIndexOrThrow(statement, "aid")
            val audioDelayColumn: Int = getColumnIndexOrThrow(statement, "audioDelay")
            val timeRemainingColumn: Int = getColumnIndexOrThrow(statement, "timeRemaining")
            val savedOrientationColumn: Int = getColumnIndexOrThrow(statement, "savedOrientation")
            val externalSubtitlesColumn: Int = getColumnIndexOrThrow(statement, "externalSubtitles")
            val externalAudioTracksColumn: Int = getColumnIndexOrThrow(statement, "externalAudioTracks")
            val hasBeenWatchedColumn: Int = getColumnIndexOrThrow(statement, "hasBeenWatched")
            val videoAspectColumn: Int = getColumnIndexOrThrow(statement, "videoAspect")
            val customAspectRatioColumn: Int = getColumnIndexOrThrow(statement, "customAspectRatio")
            val list: java.util.ArrayList<PlaybackStateEntity> = java.util.ArrayList()

            while (statement.step()) {
                val mediaTitle: String = statement.getText(mediaTitleColumn)
                val lastPosition: Int = statement.getLong(lastPositionColumn).toInt()
                val playbackSpeed: Double = statement.getDouble(playbackSpeedColumn)
                val videoZoom: Float = statement.getDouble(videoZoomColumn).toFloat()
                val sid: Int = statement.getLong(sidColumn).toInt()
                val secondarySid: Int = statement.getLong(secondarySidColumn).toInt()
                val subDelay: Int = statement.getLong(subDelayColumn).toInt()
                val subSpeed: Double = statement.getDouble(subSpeedColumn)
                val aid: Int = statement.getLong(aidColumn).toInt()
                val audioDelay: Int = statement.getLong(audioDelayColumn).toInt()
                val timeRemaining: Int = statement.getLong(timeRemainingColumn).toInt()
                val savedOrientation: Int? =
                    if (statement.isNull(savedOrientationColumn)) null else statement.getLong(savedOrientationColumn).toInt()
                val externalSubtitles: String = statement.getText(externalSubtitlesColumn)
                val externalAudioTracks: String = statement.getText(externalAudioTracksColumn)
                val hasBeenWatched: Boolean = statement.getLong(hasBeenWatchedColumn).toInt() != 0
                val videoAspect: String? = if (statement.isNull(videoAspectColumn)) null else statement.getText(videoAspectColumn)
                val customAspectRatio: Double = statement.getDouble(customAspectRatioColumn)
                list.add(
                    PlaybackStateEntity(
                        mediaTitle,
                        lastPosition,
                        playbackSpeed,
                        videoZoom,
                        sid,
                        secondarySid,
                        subDelay,
                        subSpeed,
                        aid,
                        audioDelay,
                        timeRemaining,
                        savedOrientation,
                        externalSubtitles,
                        externalAudioTracks,
                        hasBeenWatched,
                        videoAspect,
                        customAspectRatio
                    )
                )
            }

            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Reads all playlists with the most recently updated first. For example, rows updated at 300,
     * 100 and 200 come back as 300, 200, 100. Rows with equal updatedAt have no defined order
     * among themselves. Selector 23 runs the same query inline.
     */
    private fun playlistLambda4(connection: SQLiteConnection): List<PlaylistEntity> {
        val statement = connection.prepare("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC")

        try {
            val idColumn: Int = getColumnIndexOrThrow(statement, "id")
            val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
            val createdAtColumn: Int = getColumnIndexOrThrow(statement, "createdAt")
            val updatedAtColumn: Int = getColumnIndexOrThrow(statement, "updatedAt")
            val m3uSourceUrlColumn: Int = getColumnIndexOrThrow(statement, "m3uSourceUrl")
            val isM3uPlaylistColumn: Int = getColumnIndexOrThrow(statement, "isM3uPlaylist")
            val customThumbnailPathColumn: Int = getColumnIndexOrThrow(statement, "customThumbnailPath")
            val list: java.util.ArrayList<PlaylistEntity> = java.util.ArrayList()

            while (statement.step()) {
                val id: Int = statement.getLong(idColumn).toInt()
                val name: String = statement.getText(nameColumn)
                val createdAt: Long = statement.getLong(createdAtColumn)
                val updatedAt: Long = statement.getLong(updatedAtColumn)
                // m3uSourceUrl and customThumbnailPath can be NULL and then map to null. Every
                // other column in this mapping is read as a non-null value.
                val m3uSourceUrl: String? = if (statement.isNull(m3uSourceUrlColumn)) null else statement.getText(m3uSourceUrlColumn)
                // A stored 0 means the playlist is not an M3U playlist, and any small nonzero
                // value means it is.
                val isM3uPlaylist: Boolean = statement.getLong(isM3uPlaylistColumn).toInt() != 0
                val customThumbnailPath: String? =
                    if (statement.isNull(customThumbnailPathColumn)) null else statement.getText(customThumbnailPathColumn)
                list.add(
                    PlaylistEntity(
                        id,
                        name,
                        createdAt,
                        updatedAt,
                        m3uSourceUrl,
                        isM3uPlaylist,
                        customThumbnailPath
                    )
                )
            }

            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Returns one RecentlyPlayedPlaylistInfo for each playlist that appears in the play history,
     * newest first, capped at 50. Selector 25 runs identical SQL with a cap of 20.
     */
    private fun recentlyPlayedPlaylistLambda4(connection: SQLiteConnection): List<RecentlyPlayedPlaylistInfo> {
        // GROUP BY playlistId combined with MAX(timestamp) collapses each playlist's history to
        // its latest play. For example, rows (p1, 100), (p1, 300) and (p2, 200) give (p1, 300)
        // then (p2, 200). Rows with a NULL playlistId are removed by the WHERE clause before
        // grouping.
        val statement = connection.prepare(
            "\n    SELECT DISTINCT playlistId, MAX(timestamp) as timestamp\n    FROM RecentlyPlayedEntity \n    WHERE playlistId IS NOT NULL\n    GROUP BY playlistId\n    ORDER BY timestamp DESC\n    LIMIT ?\n  "
        )

        try {
            // Binds the only ? placeholder, the one in the LIMIT clause. Placeholder indexes start
            // at 1, not 0.
            statement.bindLong(1, 50L)
            val list: java.util.ArrayList<RecentlyPlayedPlaylistInfo> = java.util.ArrayList()

            while (statement.step()) {
                // Columns are read by position instead of by name because the SELECT list is
                // fixed. Index 0 is playlistId and index 1 is the aliased MAX(timestamp).
                val playlistId: Int = statement.getLong(0).toInt()
                val timestamp: Long = statement.getLong(1)
                list.add(RecentlyPlayedPlaylistInfo(playlistId, timestamp))
            }

            return list
        } finally {
            statement.close()
        }
    }

    // Returns null when no matching entry has been played yet.
    private fun recentlyPlayedLatestLambda5(connection: SQLiteConnection): RecentlyPlayedEntity? {
        // Keeps rows whose launchSource is NULL or one of the listed values, the empty string
        // included. It then drops any filePath containing ".m3u" anywhere, such as "a.m3u8" or
        // "a.m3u.txt", and takes the single latest row by timestamp. SQLite's LIKE ignores ASCII
        // case by default, so ".M3U" paths are dropped too.
        val statement = connection.prepare(
            "\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (launchSource IS NULL OR launchSource IN ('', 'normal', 'playlist', 'video_list', 'media_library_list', 'share', 'open_file', 'recently_played_button', 'first_video_button', 'tree_mode', 'search', 'mark_as_last_played'))\n    AND (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%'))\n    ORDER BY timestamp DESC \n    LIMIT 1\n  "
        )

        try {
            // These lookups run even when the query returns nothing, so a schema mismatch throws
            // regardless of the data.
            val idColumn: Int = getColumnIndexOrThrow(statement, "id")
            val filePathColumn: Int = getColumnIndexOrThrow(statement, "filePath")
            val fileNameColumn: Int = getColumnIndexOrThrow(statement, "fileName")
            val videoTitleColumn: Int = getColumnIndexOrThrow(statement, "videoTitle")
            val durationColumn: Int = getColumnIndexOrThrow(statement, "duration")
            val fileSizeColumn: Int = getColumnIndexOrThrow(statement, "fileSize")
            val widthColumn: Int = getColumnIndexOrThrow(statement, "width")
            val heightColumn: Int = getColumnIndexOrThrow(statement, "height")
            val timestampColumn: Int = getColumnIndexOrThrow(statement, "timestamp")
            val launchSourceColumn: Int = getColumnIndexOrThrow(statement, "launchSource")
            val playlistIdColumn: Int = getColumnIndexOrThrow(statement, "playlistId")
            val isAudioColumn: Int = getColumnIndexOrThrow(statement, "isAudio")
            val artistColumn: Int = getColumnIndexOrThrow(statement, "artist")
            val albumColumn: Int = getColumnIndexOrThrow(statement, "album")
            // Stays null unless step finds a row, and that is how the empty case reaches the
            // caller.
            var result: RecentlyPlayedEntity? = null

            // An if is enough here instead of a while, because LIMIT 1 returns at most one row.
            if (statement.step()) {
                val id: Int = statement.getLong(idColumn).toInt()
                val filePath: String = statement.getText(filePathColumn)
                val fileName: String = statement.getText(fileNameColumn)
                val videoTitle: String? = if (statement.isNull(videoTitleColumn)) null else statement.getText(videoTitleColumn)
                val duration: Long = statement.getLong(durationColumn)
                val fileSize: Long = statement.getLong(fileSizeColumn)
                val width: Int = statement.getLong(widthColumn).toInt()
                val height: Int = statement.getLong(heightColumn).toInt()
                val timestamp: Long = statement.getLong(timestampColumn)
                // A NULL launchSource is one of the cases the WHERE clause accepts explicitly, so
                // null is an expected value here and not an anomaly.
                val launchSource: String?
                if (statement.isNull(launchSourceColumn)) {
                    launchSource = null
                } else {
                    launchSource = statement.getText(launchSourceColumn)
                }

                // playlistId is nullable because the query places no condition on it, unlike the
                // playlist-history queries, which exclude NULL.
                val playlistId: Int?
                if (statement.isNull(playlistIdColumn)) {
                    playlistId = null
                } else {
                    playlistId = statement.getLong(playlistIdColumn).toInt()
                }

                val isAudio: Boolean = statement.getLong(isAudioColumn).toInt() != 0

                // artist and album are read without an isNull check, whereas videoTitle,
                // launchSource and playlistId are checked first.
                val artist: String = statement.getText(artistColumn)
                val album: String = statement.getText(albumColumn)
                result = RecentlyPlayedEntity(
                    id,
                    filePath,
                    fileName,
                    videoTitle,
                    duration,
                    fileSize,
                    width,
                    height,
                    timestamp,
                    launchSource,
                    playlistId,
                    isAudio,
                    artist,
                    album
                )
            }

            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Dispatches on classId. Each branch casts argument to the type it needs, so passing the wrong
     * type for a selector throws ClassCastException at the cast, before any statement is prepared.
     * Branches that only perform an action return Unit, and the rest return their value as Any?.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0 -> {
                val screen = argument as Screen
                // Builds a navigation entry keyed by the screen object itself, with
                // screen.toString() as its content key and an empty metadata map. The content
                // lambda calls screen.Content() only when the entry is composed, not when it is
                // built here.
                return NavEntry(screen, screen.toString(), emptyMap()) {
                    screen.Content()
                }
            }

            1 -> {
                val element = argument as CoroutineContext.Element
                // Returns the element when it is a CoroutineDispatcher and null for any other kind
                // of context element. A caller can use this to pick the dispatcher out of a
                // context.
                return if (element is CoroutineDispatcher) element else null
            }

            2 -> {
                // Registers five named elements on a serial descriptor builder. The order of the
                // element calls fixes each element's index: "JsonPrimitive" is index 0 and
                // "JsonArray" is index 4. Reordering these lines therefore changes those indexes.
                val builder = argument as ClassSerialDescriptorBuilder
                // Each element's descriptor is handed over through the defer wrapper around a
                // MainActivityKtLambda0. The selectors 6 to 10 follow the same order as the
                // element names.
                builder.element("JsonPrimitive", `JsonElementSerializersKt$defer$1`(MainActivityKtLambda0(6)))
                builder.element("JsonNull", `JsonElementSerializersKt$defer$1`(MainActivityKtLambda0(7)))
                builder.element("JsonLiteral", `JsonElementSerializersKt$defer$1`(MainActivityKtLambda0(8)))
                builder.element("JsonObject", `JsonElementSerializersKt$defer$1`(MainActivityKtLambda0(9)))
                builder.element("JsonArray", `JsonElementSerializersKt$defer$1`(MainActivityKtLambda0(10)))
                return Unit
            }

            3 -> {
                // Formats one map entry as a JSON object member. printQuoted writes the key as a
                // quoted and escaped JSON string, followed by a colon and the value's toString.
                // For example, key a with JsonPrimitive 1 gives "a":1, a key containing a quote
                // gets a backslash before it, and a null value gives "a":null.
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as String
                // The value may be null; StringBuilder.append then writes the four letters null,
                // which is still valid JSON.
                val value = entry.value as JsonElement?
                val builder = StringBuilder()
                builder.printQuoted(key)
                return builder.append(':').append(value).toString()
            }

            4 -> {
                // Kotlin's toString on a null reference returns the text "null". A null argument
                // therefore produces an AnnotatedString reading null instead of throwing.
                return AnnotatedString(argument.toString())
            }

            5 -> {
                // Works for any argument type, and null gives the string "null" rather than an
                // exception.
                return argument.toString()
            }

            6 -> {
                val tags = argument as LinkedTags<*>
                // Moves from one LinkedTags node to the next. The as? cast turns anything that is
                // not a LinkedTags, including null, into null, which ends a walk along the chain.
                return tags.next as? LinkedTags<*>
            }

            7 -> {
                val tags = argument as LinkedTags<*>
                // Renders one node as key=value using a string template. A null value prints as
                // the word null, giving for example "k=null".
                return "${tags.key}=${tags.value}"
            }

            8 -> {
                // Returns the item's path string unchanged. The cast throws if the argument is not
                // a ResourceItem.
                return (argument as ResourceItem).path
            }

            9 -> {
                // Uses Koin's getFullName extension on the class reference. The cast requires a
                // ClassReference specifically, so other KClass implementations are rejected.
                return (argument as ClassReference).getFullName()
            }

            10 -> {
                val connection = argument as SQLiteConnection
                // Rows are sorted by path as text. With SQLite's default binary comparison, "/a"
                // sorts before "/a b", which sorts before "/a/b", because a space sorts before a
                // slash. A folder's children therefore need not follow it directly.
                val statement = connection.prepare("SELECT * FROM folder_aggregates ORDER BY path")

                try {
                    val pathColumn: Int = getColumnIndexOrThrow(statement, "path")
                    val parentPathColumn: Int = getColumnIndexOrThrow(statement, "parentPath")
                    val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
                    val lastModifiedColumn: Int = getColumnIndexOrThrow(statement, "lastModified")
                    val directVideoCountColumn: Int = getColumnIndexOrThrow(statement, "directVideoCount")
                    val directAudioCountColumn: Int = getColumnIndexOrThrow(statement, "directAudioCount")
                    val directNewCountColumn: Int = getColumnIndexOrThrow(statement, "directNewCount")
                    val directUnwatchedCountColumn: Int = getColumnIndexOrThrow(statement, "directUnwatchedCount")
                    val directVideoSizeColumn: Int = getColumnIndexOrThrow(statement, "directVideoSize")
                    val directAudioSizeColumn: Int = getColumnIndexOrThrow(statement, "directAudioSize")
                    val directVideoDurationColumn: Int = getColumnIndexOrThrow(statement, "directVideoDuration")
                    val directAudioDurationColumn: Int = getColumnIndexOrThrow(statement, "directAudioDuration")
                    val fromFileSystemColumn: Int = getColumnIndexOrThrow(statement, "fromFileSystem")
                    val indexedGenerationColumn: Int = getColumnIndexOrThrow(statement, "indexedGeneration")
                    val isAnchorColumn: Int = getColumnIndexOrThrow(statement, "isAnchor")
                    val list: java.util.ArrayList<FolderAggregateEntity> = java.util.ArrayList()

                    // Same loop shape as the other readers: one FolderAggregateEntity per row, and
                    // an empty table gives an empty list.
                    while (statement.step()) {
                        val path: String = statement.getText(pathColumn)
                        val parentPath: String = statement.getText(parentPathColumn)
                        val name: String = statement.getText(nameColumn)
                        val lastModified: Long = statement.getLong(lastModifiedColumn)
                        // The four counts are narrowed to Int, while the sizes, durations and
                        // indexedGeneration stay Long, so large byte totals and durations keep
                        // their full range.
                        val directVideoCount: Int = statement.getLong(directVideoCountColumn).toInt()
                        val directAudioCount: Int = statement.getLong(directAudioCountColumn).toInt()
                        val directNewCount: Int = statement.getLong(directNewCountColumn).toInt()
                        val directUnwatchedCount: Int = statement.getLong(directUnwatchedCountColumn).toInt()
                        val directVideoSize: Long = statement.getLong(directVideoSizeColumn)
                        val directAudioSize: Long = statement.getLong(directAudioSizeColumn)
                        val directVideoDuration: Long = statement.getLong(directVideoDurationColumn)
                        val directAudioDuration: Long = statement.getLong(directAudioDurationColumn)
                        // fromFileSystem and isAnchor are integer flags: 0 reads as false and any
                        // small nonzero value reads as true.
                        val fromFileSystem: Boolean = statement.getLong(fromFileSystemColumn).toInt() != 0
                        val indexedGeneration: Long = statement.getLong(indexedGenerationColumn)
                        val isAnchor: Boolean = statement.getLong(isAnchorColumn).toInt() != 0
                        list.add(
                            FolderAggregateEntity(
                                path,
                                parentPath,
                                name,
                                lastModified,
                                directVideoCount,
                                directAudioCount,
                                directNewCount,
                                directUnwatchedCount,
                                directVideoSize,
                                directAudioSize,
                                directVideoDuration,
                                directAudioDuration,
                                fromFileSystem,
                                indexedGeneration,
                                isAnchor
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            11 -> {
                val connection = argument as SQLiteConnection
                // DELETE with no WHERE clause removes every row in folder_aggregates. A single
                // step executes it, and its return value is ignored because a DELETE produces no
                // result rows.
                val statement = connection.prepare("DELETE FROM folder_aggregates")

                try {
                    statement.step()
                } finally {
                    statement.close()
                }

                return Unit
            }

            12 -> {
                val connection = argument as SQLiteConnection
                // Counts only rows flagged both available and isNoMedia. Selector 13 counts all
                // available rows, so for 10 available rows of which 3 are flagged, this returns 3
                // and selector 13 returns 10.
                val statement = connection.prepare(
                    "SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1 AND isNoMedia = 1"
                )

                try {
                    // COUNT(*) always yields exactly one row, so the else branch that returns 0 is
                    // only a fallback. The count is narrowed to Int.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            13 -> {
                val connection = argument as SQLiteConnection
                // Counts every available row regardless of isNoMedia, so it is always at least the
                // value selector 12 returns for the same data.
                val statement = connection.prepare("SELECT COUNT(*) FROM hybrid_media_index WHERE available = 1")

                try {
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            14 -> {
                val connection = argument as SQLiteConnection
                // Returns every root with no ORDER BY, so callers must not rely on the order of
                // the list.
                val statement = connection.prepare("SELECT * FROM hybrid_media_roots")

                try {
                    val identityColumn: Int = getColumnIndexOrThrow(statement, "identity")
                    val sourceTypeColumn: Int = getColumnIndexOrThrow(statement, "sourceType")
                    val locationColumn: Int = getColumnIndexOrThrow(statement, "location")
                    val displayNameColumn: Int = getColumnIndexOrThrow(statement, "displayName")
                    val availableColumn: Int = getColumnIndexOrThrow(statement, "available")
                    val lastGenerationColumn: Int = getColumnIndexOrThrow(statement, "lastGeneration")
                    val lastCompletedAtColumn: Int = getColumnIndexOrThrow(statement, "lastCompletedAt")
                    val lastErrorColumn: Int = getColumnIndexOrThrow(statement, "lastError")
                    val list: java.util.ArrayList<HybridMediaRootEntity> = java.util.ArrayList()

                    while (statement.step()) {
                        val identity: String = statement.getText(identityColumn)
                        val sourceType: String = statement.getText(sourceTypeColumn)
                        val location: String = statement.getText(locationColumn)
                        val displayName: String = statement.getText(displayNameColumn)
                        val available: Boolean = statement.getLong(availableColumn).toInt() != 0
                        val lastGeneration: Long = statement.getLong(lastGenerationColumn)
                        val lastCompletedAt: Long = statement.getLong(lastCompletedAtColumn)
                        // lastError is the only nullable column of a root: NULL maps to null, and
                        // anything else is read as text.
                        val lastError: String?
                        if (statement.isNull(lastErrorColumn)) {
                            lastError = null
                        } else {
                            lastError = statement.getText(lastErrorColumn)
                        }

                        list.add(
                            HybridMediaRootEntity(
                                identity,
                                sourceType,
                                location,
                                displayName,
                                available,
                                lastGeneration,
                                lastCompletedAt,
                                lastError
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            15 -> {
                val connection = argument as SQLiteConnection
                // Picks up to 16 available rows whose metadataState is exactly the text PENDING,
                // compared case-sensitively with =. With no ORDER BY, SQLite decides which 16 are
                // returned when more are waiting.
                val statement = connection.prepare(
                    "\n    SELECT * FROM hybrid_media_index\n    WHERE metadataState = 'PENDING' AND available = 1\n    LIMIT ?\n    "
                )

                try {
                    // Binds 16 to the LIMIT placeholder. Repeating this call after rows leave the
                    // PENDING state walks through the backlog 16 rows at a time.
                    statement.bindLong(1, 16L)
                    val identityColumn: Int = getColumnIndexOrThrow(statement, "identity")
                    val sourceTypeColumn: Int = getColumnIndexOrThrow(statement, "sourceType")
                    val sourceRootColumn: Int = getColumnIndexOrThrow(statement, "sourceRoot")
                    val locationColumn: Int = getColumnIndexOrThrow(statement, "location")
                    val parentIdentityColumn: Int = getColumnIndexOrThrow(statement, "parentIdentity")
                    val parentDisplayNameColumn: Int = getColumnIndexOrThrow(statement, "parentDisplayName")
                    val displayNameColumn: Int = getColumnIndexOrThrow(statement, "displayName")
                    val mimeTypeColumn: Int = getColumnIndexOrThrow(statement, "mimeType")
                    val sizeColumn: Int = getColumnIndexOrThrow(statement, "size")
                    val dateModifiedColumn: Int = getColumnIndexOrThrow(statement, "dateModified")
                    val isAudioColumn: Int = getColumnIndexOrThrow(statement, "isAudio")
                    val isNoMediaColumn: Int = getColumnIndexOrThrow(statement, "isNoMedia")
                    val durationColumn: Int = getColumnIndexOrThrow(statement, "duration")
                    val widthColumn: Int = getColumnIndexOrThrow(statement, "width")
                    val heightColumn: Int = getColumnIndexOrThrow(statement, "height")
                    val rotationColumn: Int = getColumnIndexOrThrow(statement, "rotation")
                    val metadataStateColumn: Int = getColumnIndexOrThrow(statement, "metadataState")
                    val availableColumn: Int = getColumnIndexOrThrow(statement, "available")
                    val lastSeenGenerationColumn: Int = getColumnIndexOrThrow(statement, "lastSeenGeneration")
                    val list: java.util.ArrayList<HybridMediaEntity> = java.util.ArrayList()

                    while (statement.step()) {
                        // All text columns here are read without null checks. metadataState is
                        // kept as a raw string and is not converted to another type.
                        val identity: String = statement.getText(identityColumn)
                        val sourceType: String = statement.getText(sourceTypeColumn)
                        val sourceRoot: String = statement.getText(sourceRootColumn)
                        val location: String = statement.getText(locationColumn)
                        val parentIdentity: String = statement.getText(parentIdentityColumn)
                        val parentDisplayName: String = statement.getText(parentDisplayNameColumn)
                        val displayName: String = statement.getText(displayNameColumn)
                        val mimeType: String = statement.getText(mimeTypeColumn)
                        val size: Long = statement.getLong(sizeColumn)
                        val dateModified: Long = statement.getLong(dateModifiedColumn)
                        val isAudio: Boolean = statement.getLong(isAudioColumn).toInt() != 0
                        val isNoMedia: Boolean = statement.getLong(isNoMediaColumn).toInt() != 0
                        val duration: Long = statement.getLong(durationColumn)
                        val width: Int = statement.getLong(widthColumn).toInt()
                        val height: Int = statement.getLong(heightColumn).toInt()
                        // width, height and rotation are narrowed from 64-bit storage to Int,
                        // while size, dateModified and duration stay Long.
                        val rotation: Int = statement.getLong(rotationColumn).toInt()
                        val metadataState: String = statement.getText(metadataStateColumn)
                        val available: Boolean = statement.getLong(availableColumn).toInt() != 0
                        val lastSeenGeneration: Long = statement.getLong(lastSeenGenerationColumn)
                        list.add(
                            HybridMediaEntity(
                                identity,
                                sourceType,
                                sourceRoot,
                                location,
                                parentIdentity,
                                parentDisplayName,
                                displayName,
                                mimeType,
                                size,
                                dateModified,
                                isAudio,
                                isNoMedia,
                                duration,
                                width,
                                height,
                                rotation,
                                metadataState,
                                available,
                                lastSeenGeneration
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            16 -> {
                val connection = argument as SQLiteConnection
                // Returns the 50 entries with the most plays, excluding rows whose playCount is 0
                // or negative. Ties are broken by the more recent lastPlayedAt. For example, A
                // with 5 plays at 100, B with 5 at 200 and C with 7 at 50 come back as C, B, A.
                val statement = connection.prepare(
                    "SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT ?"
                )

                try {
                    // Binds the cap of 50 to the single LIMIT placeholder.
                    statement.bindLong(1, 50L)
                    val filePathColumn: Int = getColumnIndexOrThrow(statement, "filePath")
                    val playCountColumn: Int = getColumnIndexOrThrow(statement, "playCount")
                    val lastPlayedAtColumn: Int = getColumnIndexOrThrow(statement, "lastPlayedAt")
                    val list: java.util.ArrayList<MediaPlayCountEntity> = java.util.ArrayList()

                    while (statement.step()) {
                        val filePath: String = statement.getText(filePathColumn)
                        val playCount: Int = statement.getLong(playCountColumn).toInt()
                        val lastPlayedAt: Long = statement.getLong(lastPlayedAtColumn)
                        list.add(
                            MediaPlayCountEntity(
                                filePath,
                                playCount,
                                lastPlayedAt
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            17 -> {
                val connection = argument as SQLiteConnection
                // Returns all saved connections in ascending id order, so the result order is
                // stable across calls.
                val statement = connection.prepare("SELECT * FROM network_connections ORDER BY id ASC")

                try {
                    val idColumn: Int = getColumnIndexOrThrow(statement, "id")
                    val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
                    val protocolColumn: Int = getColumnIndexOrThrow(statement, "protocol")
                    val hostColumn: Int = getColumnIndexOrThrow(statement, "host")
                    val portColumn: Int = getColumnIndexOrThrow(statement, "port")
                    val usernameColumn: Int = getColumnIndexOrThrow(statement, "username")
                    val passwordColumn: Int = getColumnIndexOrThrow(statement, "password")
                    val pathColumn: Int = getColumnIndexOrThrow(statement, "path")
                    val isAnonymousColumn: Int = getColumnIndexOrThrow(statement, "isAnonymous")
                    val lastConnectedColumn: Int = getColumnIndexOrThrow(statement, "lastConnected")
                    val autoConnectColumn: Int = getColumnIndexOrThrow(statement, "autoConnect")
                    val useHttpsColumn: Int = getColumnIndexOrThrow(statement, "useHttps")
                    val list: java.util.ArrayList<NetworkConnection> = java.util.ArrayList()

                    while (statement.step()) {
                        val id: Long = statement.getLong(idColumn)
                        val name: String = statement.getText(nameColumn)
                        // valueOf requires the stored text to match an enum constant's name
                        // exactly, including case. Otherwise it throws IllegalArgumentException,
                        // which leaves the loop. The finally block still closes the statement, and
                        // no partial list is returned.
                        val protocol: NetworkProtocol = NetworkProtocol.valueOf(statement.getText(protocolColumn))
                        val host: String = statement.getText(hostColumn)
                        // port is narrowed to Int, and the remaining text fields are read as
                        // non-null strings.
                        val port: Int = statement.getLong(portColumn).toInt()
                        val username: String = statement.getText(usernameColumn)
                        val password: String = statement.getText(passwordColumn)
                        val path: String = statement.getText(pathColumn)
                        val isAnonymous: Boolean = statement.getLong(isAnonymousColumn).toInt() != 0
                        val lastConnected: Long = statement.getLong(lastConnectedColumn)
                        val autoConnect: Boolean = statement.getLong(autoConnectColumn).toInt() != 0
                        val useHttps: Boolean = statement.getLong(useHttpsColumn).toInt() != 0
                        list.add(
                            NetworkConnection(
                                id,
                                name,
                                protocol,
                                host,
                                port,
                                username,
                                password,
                                path,
                                isAnonymous,
                                lastConnected,
                                autoConnect,
                                useHttps
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            18 -> {
                val connection = argument as SQLiteConnection
                // Returns only connections whose autoConnect column equals 1, in ascending id
                // order. The filter matches the stored value 1 exactly, while the mapping below
                // treats any nonzero value as true.
                val statement = connection.prepare(
                    "SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC"
                )

                try {
                    val idColumn: Int = getColumnIndexOrThrow(statement, "id")
                    val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
                    val protocolColumn: Int = getColumnIndexOrThrow(statement, "protocol")
                    val hostColumn: Int = getColumnIndexOrThrow(statement, "host")
                    val portColumn: Int = getColumnIndexOrThrow(statement, "port")
                    val usernameColumn: Int = getColumnIndexOrThrow(statement, "username")
                    val passwordColumn: Int = getColumnIndexOrThrow(statement, "password")
                    val pathColumn: Int = getColumnIndexOrThrow(statement, "path")
                    val isAnonymousColumn: Int = getColumnIndexOrThrow(statement, "isAnonymous")
                    val lastConnectedColumn: Int = getColumnIndexOrThrow(statement, "lastConnected")
                    val autoConnectColumn: Int = getColumnIndexOrThrow(statement, "autoConnect")
                    val useHttpsColumn: Int = getColumnIndexOrThrow(statement, "useHttps")
                    val list: java.util.ArrayList<NetworkConnection> = java.util.ArrayList()

                    while (statement.step()) {
                        val id: Long = statement.getLong(idColumn)
                        val name: String = statement.getText(nameColumn)
                        // Uses the same protocol parsing as selector 17, so an unrecognised
                        // protocol name throws here as well.
                        val protocol: NetworkProtocol = NetworkProtocol.valueOf(statement.getText(protocolColumn))
                        val host: String = statement.getText(hostColumn)
                        val port: Int = statement.getLong(portColumn).toInt()
                        val username: String = statement.getText(usernameColumn)
                        val password: String = statement.getText(passwordColumn)
                        val path: String = statement.getText(pathColumn)
                        val isAnonymous: Boolean = statement.getLong(isAnonymousColumn).toInt() != 0
                        val lastConnected: Long = statement.getLong(lastConnectedColumn)
                        val autoConnect: Boolean = statement.getLong(autoConnectColumn).toInt() != 0
                        val useHttps: Boolean = statement.getLong(useHttpsColumn).toInt() != 0
                        list.add(
                            NetworkConnection(
                                id,
                                name,
                                protocol,
                                host,
                                port,
                                username,
                                password,
                                path,
                                isAnonymous,
                                lastConnected,
                                autoConnect,
                                useHttps
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            19 -> {
                val connection = argument as SQLiteConnection
                // Runs the same query and mapping as selector 17, so both selectors return equal
                // lists for the same table contents.
                val statement = connection.prepare("SELECT * FROM network_connections ORDER BY id ASC")

                try {
                    val idColumn: Int = getColumnIndexOrThrow(statement, "id")
                    val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
                    val protocolColumn: Int = getColumnIndexOrThrow(statement, "protocol")
                    val hostColumn: Int = getColumnIndexOrThrow(statement, "host")
                    val portColumn: Int = getColumnIndexOrThrow(statement, "port")
                    val usernameColumn: Int = getColumnIndexOrThrow(statement, "username")
                    val passwordColumn: Int = getColumnIndexOrThrow(statement, "password")
                    val pathColumn: Int = getColumnIndexOrThrow(statement, "path")
                    val isAnonymousColumn: Int = getColumnIndexOrThrow(statement, "isAnonymous")
                    val lastConnectedColumn: Int = getColumnIndexOrThrow(statement, "lastConnected")
                    val autoConnectColumn: Int = getColumnIndexOrThrow(statement, "autoConnect")
                    val useHttpsColumn: Int = getColumnIndexOrThrow(statement, "useHttps")
                    val list: java.util.ArrayList<NetworkConnection> = java.util.ArrayList()

                    while (statement.step()) {
                        val id: Long = statement.getLong(idColumn)
                        val name: String = statement.getText(nameColumn)
                        val protocol: NetworkProtocol = NetworkProtocol.valueOf(statement.getText(protocolColumn))
                        val host: String = statement.getText(hostColumn)
                        val port: Int = statement.getLong(portColumn).toInt()
                        val username: String = statement.getText(usernameColumn)
                        val password: String = statement.getText(passwordColumn)
                        val path: String = statement.getText(pathColumn)
                        val isAnonymous: Boolean = statement.getLong(isAnonymousColumn).toInt() != 0
                        val lastConnected: Long = statement.getLong(lastConnectedColumn)
                        val autoConnect: Boolean = statement.getLong(autoConnectColumn).toInt() != 0
                        val useHttps: Boolean = statement.getLong(useHttpsColumn).toInt() != 0
                        list.add(
                            NetworkConnection(
                                id,
                                name,
                                protocol,
                                host,
                                port,
                                username,
                                password,
                                path,
                                isAnonymous,
                                lastConnected,
                                autoConnect,
                                useHttps
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            20 -> {
                // Delegates to playbackStateLambda0, which prepares, maps and closes its own
                // statement.
                return playbackStateLambda0(argument as SQLiteConnection)
            }

            21 -> {
                val connection = argument as SQLiteConnection
                // Removes every saved playback state. Selectors 20 and 22 return an empty list
                // after this runs.
                val statement = connection.prepare("DELETE FROM PlaybackStateEntity")

                try {
                    statement.step()
                } finally {
                    statement.close()
                }

                return Unit
            }

            22 -> {
                // Delegates to playbackStateLambda4, which gives the same result as selector 20.
                return playbackStateLambda4(argument as SQLiteConnection)
            }

            23 -> {
                val connection = argument as SQLiteConnection
                // Runs the same query and mapping as playlistLambda4, so selectors 23 and 24
                // return equal lists for the same data.
                val statement = connection.prepare("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC")

                try {
                    val idColumn: Int = getColumnIndexOrThrow(statement, "id")
                    val nameColumn: Int = getColumnIndexOrThrow(statement, "name")
                    val createdAtColumn: Int = getColumnIndexOrThrow(statement, "createdAt")
                    val updatedAtColumn: Int = getColumnIndexOrThrow(statement, "updatedAt")
                    val m3uSourceUrlColumn: Int = getColumnIndexOrThrow(statement, "m3uSourceUrl")
                    val isM3uPlaylistColumn: Int = getColumnIndexOrThrow(statement, "isM3uPlaylist")
                    val customThumbnailPathColumn: Int = getColumnIndexOrThrow(statement, "customThumbnailPath")
                    val list: java.util.ArrayList<PlaylistEntity> = java.util.ArrayList()

                    while (statement.step()) {
                        val id: Int = statement.getLong(idColumn).toInt()
                        val name: String = statement.getText(nameColumn)
                        val createdAt: Long = statement.getLong(createdAtColumn)
                        val updatedAt: Long = statement.getLong(updatedAtColumn)
                        val m3uSourceUrl: String? =
                            if (statement.isNull(m3uSourceUrlColumn)) null else statement.getText(m3uSourceUrlColumn)
                        val isM3uPlaylist: Boolean = statement.getLong(isM3uPlaylistColumn).toInt() != 0
                        val customThumbnailPath: String? =
                            if (statement.isNull(customThumbnailPathColumn)) null else statement.getText(customThumbnailPathColumn)
                        list.add(
                            PlaylistEntity(
                                id,
                                name,
                                createdAt,
                                updatedAt,
                                m3uSourceUrl,
                                isM3uPlaylist,
                                customThumbnailPath
                            )
                        )
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            24 -> {
                // Delegates to playlistLambda4, which orders playlists by updatedAt, newest first.
                return playlistLambda4(argument as SQLiteConnection)
            }

            25 -> {
                val connection = argument as SQLiteConnection
                // Runs the same grouping query as recentlyPlayedPlaylistLambda4. Only the bound
                // cap differs: 20 here and 50 there.
                val statement = connection.prepare(
                    "\n    SELECT DISTINCT playlistId, MAX(timestamp) as timestamp\n    FROM RecentlyPlayedEntity \n    WHERE playlistId IS NOT NULL\n    GROUP BY playlistId\n    ORDER BY timestamp DESC\n    LIMIT ?\n  "
                )

                try {
                    // With a cap of 20, a history covering 30 distinct playlists returns only the
                    // 20 with the latest plays.
                    statement.bindLong(1, 20L)
                    val list: java.util.ArrayList<RecentlyPlayedPlaylistInfo> = java.util.ArrayList()

                    while (statement.step()) {
                        val playlistId: Int = statement.getLong(0).toInt()
                        val timestamp: Long = statement.getLong(1)
                        list.add(RecentlyPlayedPlaylistInfo(playlistId, timestamp))
                    }

                    return list
                } finally {
                    statement.close()
                }
            }

            26 -> {
                // Delegates to recentlyPlayedPlaylistLambda4, which returns up to 50 playlists.
                return recentlyPlayedPlaylistLambda4(argument as SQLiteConnection)
            }

            27 -> {
                // Returns the latest matching RecentlyPlayedEntity, or null when none qualifies,
                // so callers must handle a null result inside the Any?.
                return recentlyPlayedLatestLambda5(argument as SQLiteConnection)
            }

            28 -> {
                val connection = argument as SQLiteConnection
                // Removes the whole play history. Afterwards selectors 25, 26 and 27 find nothing:
                // the first two return empty lists and the third returns null.
                val statement = connection.prepare("DELETE FROM RecentlyPlayedEntity")

                try {
                    statement.step()
                } finally {
                    statement.close()
                }

                return Unit
            }

            else -> {
                // The else branch handles every classId outside 0 to 28, including negative
                // values. An unexpected selector therefore runs this query instead of failing, and
                // its argument must still be a SQLiteConnection.
                val connection = argument as SQLiteConnection
                // Returns every shorts entry with no ORDER BY, so the list order is up to SQLite.
                val statement = connection.prepare("SELECT * FROM shorts_media")

                try {
                    val pathColumn: Int = getColumnIndexOrThrow(statement, "path")
                    val isLovedColumn: Int = getColumnIndexOrThrow(statement, "isLoved")
                    val isBlockedColumn: Int = getColumnIndexOrThrow(statement, "isBlocked")
                    val isManuallyAddedColumn: Int = getColumnIndexOrThrow(statement, "isManuallyAdded")
                    val addedDateColumn: Int = getColumnIndexOrThrow(statement, "addedDate")
                    val list: java.util.ArrayList<ShortsMediaEntity> = java.util.ArrayList()

                    while (statement.step()) {
                        val path: String = statement.getText(pathColumn)
                        // isLoved, isBlocked and isManuallyAdded are integer flags: 0 reads as
                        // false and any small nonzero value reads as true.
                        val isLoved: Boolean = statement.getLong(isLovedColumn).toInt() != 0
                        val isBlocked: Boolean = statement.getLong(isBlockedColumn).toInt() != 0
                        val isManuallyAdded: Boolean = statement.getLong(isManuallyAddedColumn).toInt() != 0
                        val addedDate: Long = statement.getLong(addedDateColumn)
                        // Arguments are positional and three of them are Booleans, so swapping any
                        // two would compile and silently exchange their meanings.
                        list.add(ShortsMediaEntity(path, isLoved, isBlocked, isManuallyAdded, addedDate))
                    }

                    return list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
