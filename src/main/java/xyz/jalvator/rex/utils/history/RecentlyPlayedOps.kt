package xyz.jalvator.rex.utils.history

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences

/**
 * The play history for callers outside Koin: the repositories, the settings and a HistoryManager,
 * read from Koin on each use, so a new Koin graph (a new Application) is seen at once.
 */
object RecentlyPlayedOps : KoinComponent {
  val repository: RecentlyPlayedRepositoryImpl get() = get()
  val playbackStateRepository: PlaybackStateRepository get() = get()
  val preferences: AdvancedPreferences get() = get()

  @get:JvmName("historyManagerValue")
  val historyManager: HistoryManager get() =
    HistoryManager(
      GlobalContext.get().get<Context>(),
      repository,
      playbackStateRepository,
      preferences,
      CoroutineScope(Dispatchers.IO),
    )

  fun getHistoryManager(): HistoryManager = historyManager

  /** The newest [limit] history entries, newest first. */
  suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity> = repository.getRecentlyPlayed(limit)

  suspend fun clearAllHistory() {
    repository.recentlyPlayedDao.clearAll()
  }
}
