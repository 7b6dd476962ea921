/*
 * Given an integer classId fixed at construction, invoke runs one of four bodies of the data
 * layer. Bodies 8, 10 and 11 take a Koin Module and only register singleton definitions. Koin
 * creates each one the first time it is requested, so nothing is built while a body runs. Body 2
 * takes an open SQLiteConnection and returns entities. Within body 8, every DAO singleton asks
 * Koin for the single MpvExDatabase, so all DAOs share one database instance. The repositories
 * then pull those DAOs by type.
 */
package xyz.jalvator.rex.di

import androidx.room.Room
import com.github.pelriren.fsaf.FileManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import xyz.jalvator.rex.database.MpvExDatabase
import xyz.jalvator.rex.database.dao.BookmarkDao
import xyz.jalvator.rex.database.dao.BookmarkDao_Impl
import xyz.jalvator.rex.database.dao.FolderAggregateDao
import xyz.jalvator.rex.database.dao.FolderAggregateDao_Impl
import xyz.jalvator.rex.database.dao.HybridMediaDao
import xyz.jalvator.rex.database.dao.HybridMediaDao_Impl
import xyz.jalvator.rex.database.dao.MediaPlayCountDao
import xyz.jalvator.rex.database.dao.MediaPlayCountDao_Impl
import xyz.jalvator.rex.database.dao.NetworkConnectionDao
import xyz.jalvator.rex.database.dao.NetworkConnectionDao_Impl
import xyz.jalvator.rex.database.dao.PlaybackStateDao
import xyz.jalvator.rex.database.dao.PlaybackStateDao_Impl
import xyz.jalvator.rex.database.dao.PlaylistDao
import xyz.jalvator.rex.database.dao.PlaylistDao_Impl
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao_Impl
import xyz.jalvator.rex.database.dao.ShortsMediaDao
import xyz.jalvator.rex.database.dao.ShortsMediaDao_Impl
import xyz.jalvator.rex.database.dao.VideoMetadataDao
import xyz.jalvator.rex.database.dao.VideoMetadataDao_Impl
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.MediaPlayCountRepository
import xyz.jalvator.rex.database.repository.PlaybackStateRepositoryImpl
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.pinned.PinnedItemRepositoryImpl
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.domain.thumbnail.ThumbnailRepository
import xyz.jalvator.rex.preferences.SettingsManager
import xyz.jalvator.rex.preferences.preferencesDeclarations
import xyz.jalvator.rex.repository.NetworkRepository
import xyz.jalvator.rex.utils.storage.MediaTreeStore

/**
 * One function object for several bodies of the data layer; classId picks the body. 2 reads every
 * shorts_media row from a connection; 8 declares the DatabaseModule (the database, its DAOs, each
 * under its class and its interface, the repositories over them, the thumbnail repository and the media tree store); 10 the FileManagerModule;
 * 11 the PreferencesModule (the preference store and every store over it).
 */
class `DomainModuleKt$$ExternalSyntheticLambda0`(
  private val classId: Int,
) : (Any?) -> Any? {
  /**
   * Casts the argument to the type the chosen body needs, so a wrong argument type throws
   * ClassCastException. A classId other than 2, 8, 10 or 11 throws IllegalArgumentException, and
   * the module bodies return Unit.
   */
  override fun invoke(argument: Any?): Any? =
    when (classId) {
      2 -> readShortsMedia(argument as SQLiteConnection)
      8 -> {
        declareDatabase(argument as Module)
        Unit
      }
      // FileManager gets the Android context Koin was started with, and Koin keeps one instance of
      // it for the whole app.
      10 -> {
        (argument as Module).single { FileManager(androidContext()) }
        Unit
      }
      11 -> {
        val module = argument as Module
        // SettingsManager's two get() calls are resolved by type only when it is first requested,
        // so the stores it needs must be declared by then in a loaded module, for example by
        // preferencesDeclarations here.
        module.preferencesDeclarations()
        module.single { SettingsManager(androidContext(), get(), get()) }
        Unit
      }
      else -> throw IllegalArgumentException("No body for classId $classId")
    }

  /**
   * Reads the whole table through one prepared statement, which use closes even if a read throws.
   * Column indexes are looked up once by name, so a missing column throws before any row is read.
   */
  private fun readShortsMedia(connection: SQLiteConnection): List<ShortsMediaEntity> =
    connection.prepare("SELECT * FROM shorts_media").use { statement ->
      val path = getColumnIndexOrThrow(statement, "path")
      val isLoved = getColumnIndexOrThrow(statement, "isLoved")
      val isBlocked = getColumnIndexOrThrow(statement, "isBlocked")
      val isManuallyAdded = getColumnIndexOrThrow(statement, "isManuallyAdded")
      val addedDate = getColumnIndexOrThrow(statement, "addedDate")
      val result = ArrayList<ShortsMediaEntity>()
      // step() returns false after the last row, so an empty table gives an empty list.
      while (statement.step()) {
        // The three flags are stored as integers and any nonzero value becomes true, so 1 gives
        // true and 0 gives false.
        result.add(
          ShortsMediaEntity(
            statement.getText(path),
            statement.getLong(isLoved).toInt() != 0,
            statement.getLong(isBlocked).toInt() != 0,
            statement.getLong(isManuallyAdded).toInt() != 0,
            statement.getLong(addedDate),
          ),
        )
      }
      result
    }

  private fun declareDatabase(module: Module) {
    module.single {
      // When the database is first opened, Room applies the chained migrations one after another
      // from the stored schema version upward. For example, a file at version 3 runs MIGRATION_3_4
      // and then each later step in turn. An old version with no path through this chain makes the
      // open fail.
      Room.databaseBuilder(androidContext(), MpvExDatabase::class.java, DATABASE_NAME)
        .addMigrations(
          DatabaseModuleKt.MIGRATION_1_2,
          DatabaseModuleKt.MIGRATION_2_3,
          DatabaseModuleKt.MIGRATION_3_4,
          DatabaseModuleKt.MIGRATION_4_5,
          DatabaseModuleKt.MIGRATION_5_6,
          DatabaseModuleKt.MIGRATION_6_7,
          DatabaseModuleKt.MIGRATION_7_8,
          DatabaseModuleKt.MIGRATION_8_9,
          DatabaseModuleKt.MIGRATION_9_10,
          DatabaseModuleKt.MIGRATION_10_11,
          DatabaseModuleKt.MIGRATION_11_12,
          DatabaseModuleKt.MIGRATION_12_13,
          DatabaseModuleKt.MIGRATION_13_14,
          DatabaseModuleKt.MIGRATION_14_15,
          DatabaseModuleKt.MIGRATION_15_16,
          DatabaseModuleKt.MIGRATION_16_17,
          DatabaseModuleKt.MIGRATION_17_18,
        ).build()
    }
    // Each DAO is cast to its _Impl class and also bound under its interface. As a result,
    // get<PlaybackStateDao>() and get<PlaybackStateDao_Impl>() return the same instance. The cast
    // throws on first request if the database returns a different implementation.
    module.single { get<MpvExDatabase>().videoDataDao() as PlaybackStateDao_Impl } bind PlaybackStateDao::class
    module.single { get<MpvExDatabase>().recentlyPlayedDao() as RecentlyPlayedDao_Impl } bind RecentlyPlayedDao::class
    module.single { get<MpvExDatabase>().videoMetadataDao() as VideoMetadataDao_Impl } bind VideoMetadataDao::class
    module.single { get<MpvExDatabase>().networkConnectionDao() as NetworkConnectionDao_Impl } bind NetworkConnectionDao::class
    module.single { get<MpvExDatabase>().playlistDao() as PlaylistDao_Impl } bind PlaylistDao::class
    module.single { get<MpvExDatabase>().shortsMediaDao() as ShortsMediaDao_Impl } bind ShortsMediaDao::class
    module.single { get<MpvExDatabase>().hybridMediaDao() as HybridMediaDao_Impl } bind HybridMediaDao::class
    module.single { get<MpvExDatabase>().mediaPlayCountDao() as MediaPlayCountDao_Impl } bind MediaPlayCountDao::class
    module.single { get<MpvExDatabase>().bookmarkDao() as BookmarkDao_Impl } bind BookmarkDao::class
    module.single { get<MpvExDatabase>().folderAggregateDao() as FolderAggregateDao_Impl } bind FolderAggregateDao::class

    // Only this repository is also bound to a domain interface, while the others are found by
    // their own class alone.
    module.single { PlaybackStateRepositoryImpl(get()) } bind PlaybackStateRepository::class
    module.single { RecentlyPlayedRepositoryImpl(get()) }
    module.single { PlaylistRepository(get(), get()) }
    module.single { VideoMetadataCacheRepository(androidContext(), get()) }
    module.single { NetworkRepository(get()) }
    module.single { PinnedItemRepositoryImpl(get()) }
    module.single { MediaPlayCountRepository(get()) }
    module.single { HybridMediaIndexRepository(androidContext(), get(), get(), get()) }
    module.single { ThumbnailRepository(androidContext(), get()) }
    // The type argument makes Koin look up FolderAggregateDao by its interface binding.
    module.single { MediaTreeStore(androidContext(), get<FolderAggregateDao>()) }
  }

  private companion object {
    /**
     * Room's file name in the app's database folder; a different name would open a separate, empty
     * database.
     */
    const val DATABASE_NAME = "mpvex.db"
  }
}
