/*
 * Keeps pinned paths as newline-joined strings in four preferences: a shared list, tree and album
 * lists used only when isolation is on, and a media list that is always separate. readRaw picks
 * the string for a scope, either from current values or inside a flow that combines all five
 * preferences. Writes run on the IO dispatcher under one mutex.
 */
package xyz.jalvator.rex.domain.pinned

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.preferences.preference.Preference
import xyz.jalvator.rex.preferences.preference.PreferenceStore
import xyz.jalvator.rex.ui.theme.decode

class PinnedItemRepositoryImpl(
  store: PreferenceStore,
) {

  private val sharedOrder: Preference<String> = store.getString("pinned_paths_order", "")
  private val treeOrder: Preference<String> = store.getString("pinned_paths_order_tree", "")
  private val albumOrder: Preference<String> = store.getString("pinned_paths_order_album", "")
  private val mediaOrder: Preference<String> = store.getString("pinned_paths_order_media", "")
  private val isolated: Preference<Boolean> = store.getBoolean("pinned_paths_isolated_by_view", true)
  /**
   * Lets only one of renamePin, unpinAll and togglePinned read and set at a time, so none
   * overwrites another's result.
   */
  private val writeMutex = Mutex()

  /**
   * Changing this flag switches which list TREE and ALBUM resolve to.
   */
  val isolatedPreference: Preference<Boolean> = isolated

  fun getPinnedPaths(scope: PinScope): List<String> =
    decode(readRaw(scope, sharedOrder.get(), treeOrder.get(), albumOrder.get(), mediaOrder.get()))

  fun pinnedPaths(scope: PinScope): Flow<List<String>> {
    // Re-emits whenever the isolation flag or any of the stored orders change.
    return combine(
      isolated.changes(),
      sharedOrder.changes(),
      treeOrder.changes(),
      albumOrder.changes(),
      mediaOrder.changes(),
    ) { _, sharedRaw, treeRaw, albumRaw, mediaRaw ->
      val raw = readRaw(scope, sharedRaw, treeRaw, albumRaw, mediaRaw)
      when {
        // Lines are split, blanks dropped and duplicates removed in first-seen order, e.g.
        // "a\n\na\nb" gives [a, b].
        raw.isBlank() -> emptyList()
        else -> raw.split("\n").filter { it.isNotBlank() }.toMutableSet().toList()
      }
    }
  }

  // MEDIA always has its own list; the other scopes share one list unless isolation is enabled.
  fun preferenceFor(scope: PinScope): Preference<String> {
    if (scope == PinScope.MEDIA) return mediaOrder
    if (!isolated.get()) return sharedOrder
    return when (scope) {
      PinScope.TREE -> treeOrder
      PinScope.ALBUM -> albumOrder
      PinScope.MEDIA -> mediaOrder
    }
  }

  /**
   * Chooses among strings already read, so the flow uses the values it was given.
   */
  fun readRaw(
    scope: PinScope,
    sharedRaw: String,
    treeRaw: String,
    albumRaw: String,
    mediaRaw: String,
  ): String {
    if (scope == PinScope.MEDIA) return mediaRaw
    if (!isolated.get()) return sharedRaw
    return when (scope) {
      PinScope.TREE -> treeRaw
      PinScope.ALBUM -> albumRaw
      PinScope.MEDIA -> mediaRaw
    }
  }

  suspend fun renamePin(oldPath: String, newPath: String) {
    if (oldPath.isBlank() || newPath.isBlank() || oldPath == newPath) return
    // "/a/" and "/a" both give prefix "/a/", so "/ab" is not treated as a child.
    val oldPrefix = oldPath.trimEnd('/') + "/"
    val newPrefix = newPath.trimEnd('/') + "/"
    // Renames the pin itself and every pin nested below it.
    val transform: (List<String>) -> List<String> = { pins ->
      pins.map { pin ->
        when {
          pin == oldPath -> newPath
          // E.g. renaming /a to /b turns /a/x/y into /b/x/y.
          pin.startsWith(oldPrefix) -> newPrefix + pin.removePrefix(oldPrefix)
          else -> pin
        }
      }
    }
    withContext(Dispatchers.IO) {
      writeMutex.withLock {
        // Every list is rewritten whatever the isolation setting, so a pin is renamed everywhere
        // it appears.
        for (pref in listOf(sharedOrder, treeOrder, albumOrder, mediaOrder)) {
          pref.set(transform(decode(pref.get())).joinToString("\n"))
        }
      }
    }
  }

  /** Unpins [paths] when every one is pinned in [scope]'s list, else pins the missing ones. */
  fun togglePinned(scope: PinScope, paths: Collection<String>) {
    runBlocking {
      writeMutex.withLock {
        val pref = preferenceFor(scope)
        val pins = decode(pref.get())
        pref.set((if (pins.containsAll(paths)) pins - paths.toSet() else pins + paths).distinct().joinToString("\n"))
      }
    }
  }

  suspend fun unpinAll(scope: PinScope, paths: Collection<String>) {
    val targets = paths.toSet()
    // An empty target set returns before storage is touched.
    if (targets.isEmpty()) return
    val transform: (List<String>) -> List<String> = { pins -> pins.filterNot { it in targets } }
    withContext(Dispatchers.IO) {
      writeMutex.withLock {
        // Only the list that currently serves this scope is filtered.
        val pref = preferenceFor(scope)
        pref.set(transform(decode(pref.get())).joinToString("\n"))
      }
    }
  }
}
