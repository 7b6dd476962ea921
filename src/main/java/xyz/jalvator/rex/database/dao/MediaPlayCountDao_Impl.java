/*
 * Room access to the media_play_counts table. Most-played reads run either once as a suspending
 * call, or as a Flow that re-queries whenever the table changes. Both bind the limit into
 * MOST_PLAYED_SQL and map rows through readMostPlayed. Reads run read-only outside a transaction,
 * and the increment runs as a write transaction.
 */
package xyz.jalvator.rex.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import xyz.jalvator.rex.database.entities.MediaPlayCountEntity;

public final class MediaPlayCountDao_Impl implements MediaPlayCountDao {
    /**
     * Keeps only rows with playCount above 0, highest first, with ties going to the more recent
     * lastPlayedAt. For example, rows (a,5,10), (b,5,20) and (c,0,30) with limit 2 give b, then a.
     */
    private static final String MOST_PLAYED_SQL = "SELECT * FROM media_play_counts WHERE playCount > 0 ORDER BY playCount DESC, lastPlayedAt DESC LIMIT ?";

    public final RoomDatabase __db;

    public MediaPlayCountDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    @Override
    public Object getMostPlayedFiles(int limit, Continuation<? super List<MediaPlayCountEntity>> continuation) {
        // The arguments true, false mean read-only and outside a transaction.
        return DBUtil.performSuspending(this.__db, true, false, connection -> readMostPlayed(connection.prepare(MOST_PLAYED_SQL), limit), continuation);
    }

    @Override
    public Flow<List<MediaPlayCountEntity>> observeMostPlayedFiles(int limit) {
        // Re-runs the query each time media_play_counts is invalidated.
        return FlowUtil.createFlow(this.__db, false, new String[]{"media_play_counts"}, connection -> readMostPlayed(connection.prepare(MOST_PLAYED_SQL), limit));
    }

    @Override
    public Object incrementPlayCount(String filePath, long playedAt, Continuation<? super kotlin.Unit> continuation) {
        // The write itself is done by BookmarkDaoAction, given filePath, 2 and playedAt, inside a
        // write transaction.
        return DBUtil.performSuspending(this.__db, false, true, new BookmarkDaoAction(filePath, 2, playedAt), continuation);
    }

    private static List<MediaPlayCountEntity> readMostPlayed(SQLiteStatement statement, int limit) {
        try {
            statement.bindLong(1, limit);
            int filePath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath");
            int playCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playCount");
            int lastPlayedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastPlayedAt");
            List<MediaPlayCountEntity> result = new ArrayList<>();
            while (statement.step()) {
                // playCount is narrowed to int, so a stored value beyond int range would wrap.
                result.add(new MediaPlayCountEntity(statement.getText(filePath), (int) statement.getLong(playCount), statement.getLong(lastPlayedAt)));
            }
            return result;
        } finally {
            // The statement is closed even when a column lookup throws.
            statement.close();
        }
    }
}
