/*
 * Room access to PlaybackStateEntity, the saved player state per media title. Each read prepares a
 * statement, hands it to readAll for row mapping and closes it itself. Writes run in a
 * transaction, and upsert goes through an EntityUpsertAdapter that pairs an insert adapter with an
 * update adapter. getVideoDataByTitle narrows readAll's list to its first row, or null.
 */
package xyz.jalvator.rex.database.dao;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import xyz.jalvator.rex.database.entities.PlaybackStateEntity;

public final class PlaybackStateDao_Impl implements PlaybackStateDao {
    public final RoomDatabase __db;
    /**
     * Room's upsert adapter tries the insert first and falls back to the update adapter when the
     * insert hits a unique-key conflict.
     */
    public final EntityUpsertAdapter<Object> __upsertAdapterOfPlaybackStateEntity;

    public PlaybackStateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        this.__upsertAdapterOfPlaybackStateEntity = new EntityUpsertAdapter<>(new BookmarkInsertAdapter(5), new BookmarkUpdateAdapter(4));
    }

    @Override
    public Object getAllPlaybackStates(Continuation<? super List<PlaybackStateEntity>> continuation) {
        // Returns every saved state in the table's own order, since the query has no ORDER BY.
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM PlaybackStateEntity");
            try {
                return readAll(statement);
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object getVideoDataByTitle(String mediaTitle, Continuation<? super PlaybackStateEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM PlaybackStateEntity WHERE mediaTitle = ?");
            try {
                statement.bindText(1, mediaTitle);
                List<PlaybackStateEntity> rows = readAll(statement);
                // An empty result maps to null rather than throwing; if several rows match, only
                // the first stepped is returned.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object upsert(PlaybackStateEntity playbackState, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            // Returns Unit so performSuspending has a value to resume the caller with.
            this.__upsertAdapterOfPlaybackStateEntity.upsert(connection, playbackState);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM PlaybackStateEntity");
            try {
                // A single step runs the DELETE, which yields no rows.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * Looks up every column by name before stepping, so a missing column throws before any row is
     * read. The caller owns the statement and closes it.
     */
    private static List<PlaybackStateEntity> readAll(SQLiteStatement statement) {
        int mediaTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaTitle");
        int lastPosition = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastPosition");
        int playbackSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playbackSpeed");
        int videoZoom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoZoom");
        int sid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sid");
        int secondarySid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondarySid");
        int subDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subDelay");
        int subSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subSpeed");
        int aid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "aid");
        int audioDelay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioDelay");
        int timeRemaining = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeRemaining");
        int savedOrientation = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "savedOrientation");
        int externalSubtitles = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalSubtitles");
        int externalAudioTracks = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalAudioTracks");
        int hasBeenWatched = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasBeenWatched");
        int videoAspect = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoAspect");
        int customAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customAspectRatio");
        List<PlaybackStateEntity> result = new ArrayList<>();
        while (statement.step()) {
            // Integer columns arrive as long and are narrowed to int, and videoZoom is narrowed
            // from double to float. Only savedOrientation and videoAspect may come back null, and
            // hasBeenWatched maps any nonzero value to true (1 gives true, 0 gives false).
            result.add(new PlaybackStateEntity(
                    statement.getText(mediaTitle),
                    (int) statement.getLong(lastPosition),
                    statement.getDouble(playbackSpeed),
                    (float) statement.getDouble(videoZoom),
                    (int) statement.getLong(sid),
                    (int) statement.getLong(secondarySid),
                    (int) statement.getLong(subDelay),
                    statement.getDouble(subSpeed),
                    (int) statement.getLong(aid),
                    (int) statement.getLong(audioDelay),
                    (int) statement.getLong(timeRemaining),
                    statement.isNull(savedOrientation) ? null : (int) statement.getLong(savedOrientation),
                    statement.getText(externalSubtitles),
                    statement.getText(externalAudioTracks),
                    statement.getLong(hasBeenWatched) != 0L,
                    statement.isNull(videoAspect) ? null : statement.getText(videoAspect),
                    statement.getDouble(customAspectRatio)));
        }
        return result;
    }
}
