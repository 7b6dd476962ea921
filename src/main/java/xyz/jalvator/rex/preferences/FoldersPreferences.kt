package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore

/** Folders left out of the library, and the roots the library scan starts from. */
class FoldersPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val blacklistedFolders = preferenceStore.getStringSet("blacklisted_folders", emptySet())
  /** Chosen tree URIs; empty means the whole shared storage. */
  @JvmField val libraryScanRoots = preferenceStore.getStringSet("library_scan_roots", emptySet())
}
