/*
 * Room access to the shorts_media table. Listing runs the same row-reading block,
 * DomainModuleKt$$ExternalSyntheticLambda0 with id 2, either once or as a Flow that re-runs
 * whenever shorts_media changes. Upsert goes through an EntityUpsertAdapter, and delete removes
 * rows by the entity's path.
 */
package xyz.jalvator.rex.database.dao;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import xyz.jalvator.rex.database.entities.ShortsMediaEntity;
import xyz.jalvator.rex.di.DomainModuleKt$$ExternalSyntheticLambda0;

public final class ShortsMediaDao_Impl implements ShortsMediaDao {
    public final RoomDatabase __db;
    /**
     * Inserts, and on a unique-key conflict updates through the paired adapter.
     */
    public final EntityUpsertAdapter<Object> __upsertAdapterOfShortsMediaEntity;

    public ShortsMediaDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__upsertAdapterOfShortsMediaEntity = new EntityUpsertAdapter<>(new BookmarkInsertAdapter(9), new BookmarkUpdateAdapter(8));
    }

    @Override
    public final Flow<List<ShortsMediaEntity>> observeAllShortsMedia() {
        // Re-queries each time shorts_media is invalidated.
        return FlowUtil.createFlow(this.__db, false, new String[]{"shorts_media"}, (Function1) new DomainModuleKt$$ExternalSyntheticLambda0(2));
    }

    @Override
    public Object getAll(Continuation<? super List<ShortsMediaEntity>> continuation) {
        // One-shot read: read-only and outside a transaction.
        return DBUtil.performSuspending(this.__db, true, false, (Function1) new DomainModuleKt$$ExternalSyntheticLambda0(2), continuation);
    }

    @Override
    public Object upsert(ShortsMediaEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            this.__upsertAdapterOfShortsMediaEntity.upsert(connection, entity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteShortsMedia(ShortsMediaEntity entity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            // Only path is taken from the entity, so its other fields may differ from the stored
            // row.
            SQLiteStatement statement = connection.prepare("DELETE FROM `shorts_media` WHERE `path` = ?");
            try {
                statement.bindText(1, entity.getPath());
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
