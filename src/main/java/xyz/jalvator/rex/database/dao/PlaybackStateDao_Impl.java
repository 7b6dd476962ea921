package xyz.jalvator.rex.database.dao;

import androidx.room.RoomDatabase;

import coil.request.RequestService;

public final class PlaybackStateDao_Impl {
    public final RoomDatabase __db;
    public final RequestService __upsertAdapterOfPlaybackStateEntity;

    public PlaybackStateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        // The adapter is built once per DAO and kept for the DAO's lifetime.
        this.__upsertAdapterOfPlaybackStateEntity = new RequestService(8, new PlaylistDao_Impl$1(4), new PlaylistDao_Impl$3(3));
    }
}
