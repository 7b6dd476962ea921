package xyz.jalvator.rex.ui.browser.miniplayer

import org.koin.dsl.module

/** Koin definitions of the library part: the one mini-player state every screen and the player share. */
val LibraryModule = module {
  single { MiniPlayerStateManager() }
}
