/*
 * Resolves the remote client and Jellyfin preferences for a service from the scope
 * MediaFormatter.getKoinScope returns, each chosen by return type.
 */
package xyz.jalvator.rex.jellyfin.remote

import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import xyz.jalvator.rex.utils.media.MediaFormatter

private fun remoteClientOf(svc: JellyfinRemoteService): JellyfinRemoteClient =
  MediaFormatter.getKoinScope(svc).get()

private fun preferencesOf(svc: JellyfinRemoteService): JellyfinPreferences =
  MediaFormatter.getKoinScope(svc).get()
