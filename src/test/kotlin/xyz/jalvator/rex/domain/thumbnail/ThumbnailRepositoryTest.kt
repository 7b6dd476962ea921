/*
 * Writes two empty videos into one folder and gives only the first a JPEG with the same base name.
 * The thumbnail repository must return a bitmap for that video, and the memory cache must then
 * return that same bitmap. The second video has no image beside it and no readable frame, so it
 * must yield null.
 */
package xyz.jalvator.rex.domain.thumbnail

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.utils.storage.VideoScanUtils

@RunWith(RobolectricTestRunner::class)
class ThumbnailRepositoryTest {
  @Test
  fun aThumbnailComesFromTheImageBesideTheVideoAndIsNullWithoutOne() = runBlocking {
    RuntimeEnvironment.getApplication()
    val folder = File(Environment.getExternalStorageDirectory(), "Show").apply { mkdirs() }
    val (withCover, bare) = listOf("ep1.mp4", "ep2.mp4").map { VideoScanUtils.videoFromFile(File(folder, it).apply { writeBytes(ByteArray(16)) }) }
    // ep1.jpg shares ep1.mp4's base name. ep2.mp4 gets no matching image.
    File(folder, "ep1.jpg").outputStream().use { Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val thumbnails = GlobalContext.get().get<ThumbnailRepository>()
    val cover = thumbnails.getThumbnail(withCover, 160, 90)
    assertNotNull(cover)
    // The check uses assertSame, not equality: the memory lookup must hand back the very object
    // that the first call produced.
    assertSame(cover, thumbnails.getThumbnailFromMemory(withCover, 160, 90))
    // No frame can be read from the file here: every other way fails, softly.
    assertNull(thumbnails.getThumbnail(bare, 160, 90))
  }
}
