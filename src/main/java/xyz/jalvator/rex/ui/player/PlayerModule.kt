package xyz.jalvator.rex.ui.player

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import xyz.jalvator.rex.domain.anime4k.Anime4KManager
import xyz.jalvator.rex.domain.hdr.HdrToysManager

/** Koin definitions of the player part: the mini-player-only playback and the shader managers, one each per app. */
val PlayerModule = module {
  single { HeadlessPlaybackController(androidContext(), get()) }
  single { HdrToysManager() }
  single { Anime4KManager() }
}
