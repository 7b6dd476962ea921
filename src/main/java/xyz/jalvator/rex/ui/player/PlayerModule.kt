package xyz.jalvator.rex.ui.player

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of the player part: the mini-player-only playback, one per app. */
val PlayerModule = module {
  single { HeadlessPlaybackController(androidContext(), get()) }
}
