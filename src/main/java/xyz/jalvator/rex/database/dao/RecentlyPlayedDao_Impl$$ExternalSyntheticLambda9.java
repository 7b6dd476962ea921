/*
 * Function1 body for RecentlyPlayedDao_Impl.updateMetadata. The constructor captures the new
 * metadata, and invoke, given the SQLiteConnection, runs one UPDATE on the RecentlyPlayedEntity
 * rows with that filePath, then closes the statement. It returns Unit for the suspending wrapper.
 */
package xyz.jalvator.rex.database.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9 implements Function1 {
    public final String f$1;
    public final long f$2;
    public final long f$3;
    public final int f$4;
    public final int f$5;
    public final String f$6;

    /**
     * The parameter order differs from the field order; updateMetadata passes width, height,
     * duration, fileSize, videoTitle and filePath in exactly this order.
     */
    public RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9(int width, int height, long duration, long fileSize, String videoTitle, String filePath) {
        this.f$1 = videoTitle;
        this.f$2 = duration;
        this.f$3 = fileSize;
        this.f$4 = width;
        this.f$5 = height;
        this.f$6 = filePath;
    }

    public final Object invoke(Object obj) {
        long duration = this.f$2;
        long fileSize = this.f$3;
        int width = this.f$4;
        int height = this.f$5;
        String filePath = this.f$6;

        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // A known video size clears the audio flag; otherwise the stored flag is kept.
        SQLiteStatement sQLiteStatementPrepare = sQLiteConnection.prepare("UPDATE RecentlyPlayedEntity SET videoTitle = ?, duration = ?, fileSize = ?, width = ?, height = ?, isAudio = CASE WHEN ? > 0 AND ? > 0 THEN 0 ELSE isAudio END WHERE filePath = ?");
        String videoTitle = this.f$1;
        try {
            if (videoTitle == null) {
                // A null title stores SQL NULL in videoTitle.
                sQLiteStatementPrepare.bindNull(1);
            } else {
                sQLiteStatementPrepare.bindText(1, videoTitle);
            }
            sQLiteStatementPrepare.bindLong(2, duration);
            sQLiteStatementPrepare.bindLong(3, fileSize);
            sQLiteStatementPrepare.bindLong(4, width);
            sQLiteStatementPrepare.bindLong(5, height);
            // Width and height are bound a second time for the CASE test. For example, 1920 and
            // 1080 set isAudio to 0, while 0 and 0 leave it as stored.
            sQLiteStatementPrepare.bindLong(6, width);
            sQLiteStatementPrepare.bindLong(7, height);
            sQLiteStatementPrepare.bindText(8, filePath);
            // Changes every row whose filePath matches, and none if no row has that path.
            sQLiteStatementPrepare.step();
        } finally {
            sQLiteStatementPrepare.close();
        }
        return Unit.INSTANCE;
    }
}
