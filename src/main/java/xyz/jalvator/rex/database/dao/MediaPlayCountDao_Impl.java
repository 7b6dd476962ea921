package xyz.jalvator.rex.database.dao;

import androidx.room.RoomDatabase;

/**
 * Its only state is the RoomDatabase it is given.
 */
public final class MediaPlayCountDao_Impl {
    public final RoomDatabase __db;

    public MediaPlayCountDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

}
