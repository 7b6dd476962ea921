package xyz.jalvator.rex.di;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * One schema step of MpvExDatabase, from startVersion to endVersion. $r8$classId picks the step's
 * body in migrate.
 */
public final class DatabaseModuleKt$MIGRATION_1_2$1 extends Migration {
    public final int $r8$classId;

    /**
     * The argument order is start, end, then classId, which differs from the field order.
     */
    public DatabaseModuleKt$MIGRATION_1_2$1(int startVersion, int endVersion, int classId) {
        super(startVersion, endVersion);
        this.$r8$classId = classId;
    }

    /**
     * Version 2 adds the play history, RecentlyPlayedEntity, the second table of the schema after
     * PlaybackStateEntity; it is created as the current schema has it. The files hold no record of
     * what the later steps changed, so they run no statement.
     */
    @Override
    public void migrate(SQLiteConnection connection) {
        if (this.$r8$classId == 0) {
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecentlyPlayedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER, `isAudio` INTEGER NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL)");
        }
    }
}
