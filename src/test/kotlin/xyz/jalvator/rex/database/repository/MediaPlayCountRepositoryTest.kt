/*
 * Records plays straight through the play-count DAO, including plays for a path that has no file,
 * then reads the most-played list back through the repository. That list must be ordered by count
 * and must leave out paths with nothing on disk.
 */
package xyz.jalvator.rex.database.repository

import android.os.Environment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.database.dao.MediaPlayCountDao

@RunWith(RobolectricTestRunner::class)
class MediaPlayCountRepositoryTest {
  @Test
  fun playsAreCountedAndTheMostPlayedListReadsThemBackWithoutMissingFiles() = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    val koin = GlobalContext.get()
    val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
    val (a, b) = listOf("a.mp4", "b.mp4").map { File(root, it).apply { writeBytes(ByteArray(16)) } }
    val dao = koin.get<MediaPlayCountDao>()
    // The counts end up as b 2, a 1 and gone.mp4 3. By count alone gone.mp4 would head the list,
    // so its absence shows that missing files are dropped.
    listOf(b, a, b, File(root, "gone.mp4"), File(root, "gone.mp4"), File(root, "gone.mp4"))
      .forEach { dao.incrementPlayCount(it.path, System.currentTimeMillis()) }
    assertEquals(listOf("b.mp4", "a.mp4"), koin.get<MediaPlayCountRepository>().getMostPlayedVideos(app, 10).map { it.displayName })
  }
}
