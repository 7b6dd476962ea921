/*
 * Room access to RecentlyPlayedEntity, the play history. Queries prepare SQL on the connection and
 * hand the statement to readRecent, first or readAll, which map rows by column name. The deletes
 * share execute, which binds a single String or Long argument. Reads run read-only outside a
 * transaction and writes run in a write transaction. observeRecentlyPlayed wraps the
 * recent-history query in a Flow that re-runs whenever the table changes. Paths containing .m3u
 * are kept out of the recent and last-played lists.
 */
package xyz.jalvator.rex.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity;

public final class RecentlyPlayedDao_Impl implements RecentlyPlayedDao {
    /**
     * Newest first, capped by the bound limit. SQLite's LIKE ignores ASCII case, so a path such as
     * /music/Mix.M3U8 is excluded too.
     */
    private static final String RECENT_SQL = "\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) \n    ORDER BY timestamp DESC \n    LIMIT ?\n  ";

    public final RoomDatabase __db;
    /**
     * upsert writes only through this insert adapter, so what happens to an existing row depends
     * on that adapter's SQL.
     */
    public final EntityInsertAdapter<Object> __insertAdapterOfRecentlyPlayedEntity;

    public RecentlyPlayedDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfRecentlyPlayedEntity = new BookmarkInsertAdapter(8);
    }

    @Override
    public final Object getRecentlyPlayedPlaylists(Continuation<? super List<RecentlyPlayedPlaylistInfo>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            // Returns one row per playlist with its newest timestamp. For example, rows (3, 100),
            // (3, 250) and (7, 200) give (3, 250), then (7, 200).
            SQLiteStatement statement = connection.prepare("\n    SELECT DISTINCT playlistId, MAX(timestamp) as timestamp\n    FROM RecentlyPlayedEntity \n    WHERE playlistId IS NOT NULL\n    GROUP BY playlistId\n    ORDER BY timestamp DESC\n    LIMIT ?\n  ");
            try {
                // A fixed cap of 50 playlists.
                statement.bindLong(1, 50L);
                List<RecentlyPlayedPlaylistInfo> result = new ArrayList<>();
                while (statement.step()) {
                    // Columns are read by position: 0 is playlistId and 1 is the timestamp alias.
                    result.add(new RecentlyPlayedPlaylistInfo((int) statement.getLong(0), statement.getLong(1)));
                }
                return result;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object getRecentlyPlayed(int limit, Continuation<? super List<RecentlyPlayedEntity>> continuation) {
        // One-shot read: read-only and outside a transaction.
        return DBUtil.performSuspending(this.__db, true, false, connection -> readRecent(connection.prepare(RECENT_SQL), limit), continuation);
    }

    @Override
    public Flow<List<RecentlyPlayedEntity>> observeRecentlyPlayed(int limit) {
        // Re-runs readRecent with the same limit each time RecentlyPlayedEntity is invalidated.
        return FlowUtil.createFlow(this.__db, false, new String[]{"RecentlyPlayedEntity"}, connection -> readRecent(connection.prepare(RECENT_SQL), limit));
    }

    @Override
    public Object getRecentlyPlayedByPath(String filePath, Continuation<? super RecentlyPlayedEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            // The newest entry for the path, or null through first.
            SQLiteStatement statement = connection.prepare("SELECT * FROM RecentlyPlayedEntity WHERE filePath = ? ORDER BY timestamp DESC LIMIT 1");
            statement.bindText(1, filePath);
            return first(statement);
        }, continuation);
    }

    @Override
    public Object getLastPlayed(Continuation<? super RecentlyPlayedEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            // Only entries with no launch source, an empty one, or one of the listed sources
            // count. The newest entry is skipped when its source is not on the list.
            SQLiteStatement statement = connection.prepare("\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (launchSource IS NULL OR launchSource IN ('', 'normal', 'playlist', 'video_list', 'media_library_list', 'share', 'open_file', 'recently_played_button', 'first_video_button', 'tree_mode', 'search', 'mark_as_last_played'))\n    AND (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%'))\n    ORDER BY timestamp DESC \n    LIMIT 1\n  ");
            return first(statement);
        }, continuation);
    }

    @Override
    public Object upsert(RecentlyPlayedEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            this.__insertAdapterOfRecentlyPlayedEntity.insert(connection, entity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateMetadata(String filePath, String videoTitle, long duration, long fileSize, int width, int height, Continuation<? super Unit> continuation) {
        // The UPDATE and its bindings live in the lambda class; it runs here as a write
        // transaction.
        return DBUtil.performSuspending(this.__db, false, true, new RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9(width, height, duration, fileSize, videoTitle, filePath), continuation);
    }

    @Override
    public Object deleteByFilePath(String filePath, Continuation<? super Unit> continuation) {
        return execute("DELETE FROM RecentlyPlayedEntity WHERE filePath = ?", filePath, continuation);
    }

    @Override
    public Object deleteByPlaylistId(int playlistId, Continuation<? super Unit> continuation) {
        // Widened to long so the boxed argument is a Long; a boxed Integer would match neither
        // branch in execute and leave the placeholder unbound.
        return execute("DELETE FROM RecentlyPlayedEntity WHERE playlistId = ?", (long) playlistId, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // A null argument binds nothing, which fits a statement with no placeholder.
        return execute("DELETE FROM RecentlyPlayedEntity", null, continuation);
    }

    /** Runs one write; argument, a String or a Long, is bound to its single placeholder. */
    private Object execute(String sql, Object argument, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // The argument's type decides the bind call; any other type, including null, binds
                // nothing.
                if (argument instanceof String) {
                    statement.bindText(1, (String) argument);
                } else if (argument instanceof Long) {
                    statement.bindLong(1, (Long) argument);
                }
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /** The first row that statement gives, or null; the statement is closed. */
    private static RecentlyPlayedEntity first(SQLiteStatement statement) {
        try {
            List<RecentlyPlayedEntity> rows = readAll(statement);
            // An empty result gives null.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            statement.close();
        }
    }

    private static List<RecentlyPlayedEntity> readRecent(SQLiteStatement statement, int limit) {
        try {
            // The limit fills RECENT_SQL's single placeholder.
            statement.bindLong(1, limit);
            return readAll(statement);
        } finally {
            statement.close();
        }
    }

    /**
     * Columns are found by name before stepping, so a renamed column throws at once. The caller
     * closes the statement.
     */
    private static List<RecentlyPlayedEntity> readAll(SQLiteStatement statement) {
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int filePath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath");
        int fileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
        int videoTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoTitle");
        int duration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
        int fileSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
        int width = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "width");
        int height = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "height");
        int timestamp = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
        int launchSource = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launchSource");
        int playlistId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlistId");
        int isAudio = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAudio");
        int artist = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
        int album = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "album");
        List<RecentlyPlayedEntity> result = new ArrayList<>();
        while (statement.step()) {
            // videoTitle, launchSource and playlistId are the nullable columns. isAudio maps any
            // nonzero value to true, and id, width and height are narrowed to int.
            result.add(new RecentlyPlayedEntity(
                    (int) statement.getLong(id),
                    statement.getText(filePath),
                    statement.getText(fileName),
                    statement.isNull(videoTitle) ? null : statement.getText(videoTitle),
                    statement.getLong(duration),
                    statement.getLong(fileSize),
                    (int) statement.getLong(width),
                    (int) statement.getLong(height),
                    statement.getLong(timestamp),
                    statement.isNull(launchSource) ? null : statement.getText(launchSource),
                    statement.isNull(playlistId) ? null : (int) statement.getLong(playlistId),
                    statement.getLong(isAudio) != 0L,
                    statement.getText(artist),
                    statement.getText(album)));
        }
        return result;
    }
}
