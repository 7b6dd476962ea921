/*
 * Checks that isPathExcluded matches an excluded folder with or without its trailing slash, and
 * every path below it, but not a sibling that only shares its name as a prefix.
 */
package xyz.jalvator.rex.utils.storage

import org.junit.Assert.assertEquals
import org.junit.Test

class PathExclusionTest {
  @Test
  fun excludedFolderCoversItselfAndItsSubfoldersOnly() {
    val excluded = setOf("/storage/emulated/0/Private/")
    val cases =
      mapOf(
        "/storage/emulated/0/Private" to true,
        "/storage/emulated/0/Private/" to true,
        "/storage/emulated/0/Private/Trips/2024" to true,
        "/storage/emulated/0/PrivateNotes" to false,
        "/storage/emulated/0" to false,
      )
    assertEquals(cases, cases.mapValues { isPathExcluded(it.key, excluded) })
    // Blank entries exclude nothing, while "/" excludes every absolute path.
    assertEquals(false, isPathExcluded("/storage/emulated/0/a", setOf("", " ")))
    assertEquals(true, isPathExcluded("/storage/emulated/0/a", setOf("/")))
  }
}
