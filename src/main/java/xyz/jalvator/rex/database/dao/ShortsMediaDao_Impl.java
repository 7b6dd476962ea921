package xyz.jalvator.rex.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import coil.request.RequestService;
import coil.util._FileSystems;

import xyz.jalvator.rex.di.DomainModuleKt$$ExternalSyntheticLambda0;

public final class ShortsMediaDao_Impl {
    public final RoomDatabase __db;
    public final RequestService __upsertAdapterOfShortsMediaEntity;

    public ShortsMediaDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__upsertAdapterOfShortsMediaEntity = new RequestService(8, new PlaylistDao_Impl$1(7), new PlaylistDao_Impl$3(6));
    }

    /**
     * The flow emits again after each change to shorts_media, and only that table is watched.
     */
    public final FlowUtil$createFlow$$inlined$map$1 observeAllShortsMedia() {
        return _FileSystems.createFlow(this.__db, new String[]{"shorts_media"}, new DomainModuleKt$$ExternalSyntheticLambda0(2));
    }
}
