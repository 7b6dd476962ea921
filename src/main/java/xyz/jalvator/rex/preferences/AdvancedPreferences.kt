package xyz.jalvator.rex.preferences

import xyz.jalvator.rex.preferences.preference.PreferenceStore

/** History, mpv configuration and Lua scripts. */
class AdvancedPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val enableRecentlyPlayed = preferenceStore.getBoolean("enable_recently_played", true)
  @JvmField val autoRemoveDeletedFromHistory = preferenceStore.getBoolean("auto_remove_deleted_from_history", true)
  @JvmField val excludeExternalPlaybackFromHistory =
    preferenceStore.getBoolean("exclude_external_playback_from_history", false)
  /** Tree URI of the folder holding mpv.conf and the scripts; empty when none is chosen. */
  @JvmField val mpvConfStorageUri = preferenceStore.getString("mpv_conf_storage_uri", "")
  @JvmField val enableLuaScripts = preferenceStore.getBoolean("enable_lua_scripts", false)
  @JvmField val selectedLuaScripts = preferenceStore.getStringSet("selected_lua_scripts", emptySet())
  @JvmField val enabledLuaScripts = preferenceStore.getStringSet("enabled_lua_scripts", emptySet())
  @JvmField val mpvScripts = preferenceStore.getStringSet("mpv_scripts", emptySet())
}
