/*
 * Gives MainActivity typed lazy handles to appearance preferences, the network repository and the
 * mini-player state manager, each fetched from Koin only on first access.
 */
package xyz.jalvator.rex

import org.koin.android.ext.android.inject
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.repository.NetworkRepository
import xyz.jalvator.rex.ui.browser.miniplayer.MiniPlayerStateManager

// Lazy Koin lookups resolved from the activity's scope
internal fun MainActivity.injectAppearancePreferences(): Lazy<AppearancePreferences> = inject()

internal fun MainActivity.injectNetworkRepository(): Lazy<NetworkRepository> = inject()

internal fun MainActivity.injectMiniPlayerStateManager(): Lazy<MiniPlayerStateManager> = inject()
