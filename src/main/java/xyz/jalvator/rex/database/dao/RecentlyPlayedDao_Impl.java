package xyz.jalvator.rex.database.dao;

import androidx.room.RoomDatabase;

import kotlin.text.RegexKt;

import xyz.jalvator.rex.MainActivity$$ExternalSyntheticLambda13;
import xyz.jalvator.rex.ui.browser.recentlyplayed.RecentlyPlayedViewModel$loadData$1;

public final class RecentlyPlayedDao_Impl {
    public final RoomDatabase __db;
    public final PlaylistDao_Impl$1 __insertAdapterOfRecentlyPlayedEntity;

    public RecentlyPlayedDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfRecentlyPlayedEntity = new PlaylistDao_Impl$1(6);
    }

    /**
     * Suspending read: the result reaches the caller through continuation when the call suspends.
     */
    public final Object getRecentlyPlayedPlaylists(RecentlyPlayedViewModel$loadData$1 continuation) {
        return RegexKt.performSuspending(this.__db, continuation, new MainActivity$$ExternalSyntheticLambda13(26), true, false);
    }
}
