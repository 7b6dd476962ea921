/*
 * Creates files and folders in a temporary folder, then asks renameVideoFile and renameFolderDir
 * for names that are already taken. Both calls must return failed Results. Afterwards every file
 * must keep its contents and the source folder must still exist.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.media.model.Video

/** A rename never takes a name already in the folder: nothing is overwritten. */
@RunWith(RobolectricTestRunner::class)
class MediaFileOpsTest {
  @get:Rule val tmp = TemporaryFolder()

  @Test
  fun renameRefusesATakenName() = runBlocking {
    val a = tmp.newFile("a.mp4").apply { writeText("a") }
    tmp.newFile("b.mp4").writeText("b")
    val video = Video(1, "a", "a.mp4", a.path, Uri.fromFile(a), 0, "", 1, "", 0, 0, "", tmp.root.path, tmp.root.name)
    // "b" carries no extension; the rename is refused because b.mp4 already exists beside a.mp4.
    assertTrue(renameVideoFile(RuntimeEnvironment.getApplication(), video, "b").isFailure)
    val folder = tmp.newFolder("Clips")
    tmp.newFolder("Other")
    assertTrue(renameFolderDir(FileSystemItem.Folder("Clips", folder.path, 0), "Other").isFailure)
    // Each file still holds its own letter, so neither was overwritten.
    assertEquals(listOf("a", "b"), listOf("a.mp4", "b.mp4").map { java.io.File(tmp.root, it).readText() })
    assertTrue(folder.exists())
  }
}
