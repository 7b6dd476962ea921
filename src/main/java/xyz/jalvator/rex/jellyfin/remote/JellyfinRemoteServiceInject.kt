/*
 * Resolves the remote client and Jellyfin preferences for a service from the app's Koin graph,
 * each chosen by return type.
 */
package xyz.jalvator.rex.jellyfin.remote

import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences
import org.koin.android.ext.android.getKoin

internal fun remoteClientOf(svc: JellyfinRemoteService): JellyfinRemoteClient =
  svc.getKoin().get()

internal fun preferencesOf(svc: JellyfinRemoteService): JellyfinPreferences =
  svc.getKoin().get()
