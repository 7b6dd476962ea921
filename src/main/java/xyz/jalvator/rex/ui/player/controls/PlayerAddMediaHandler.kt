package xyz.jalvator.rex.ui.player.controls

import android.net.Uri

import xyz.jalvator.rex.ui.player.PlayerViewModel

// Callbacks for the file pickers; the picked track is added and selected.
fun subtitlePickedHandler(viewModel: PlayerViewModel): (Uri) -> Unit = viewModel::addSubtitle

/**
 * Returns a bound method reference, so the callback keeps this view model.
 */
fun audioPickedHandler(viewModel: PlayerViewModel): (Uri) -> Unit = viewModel::addAudio
