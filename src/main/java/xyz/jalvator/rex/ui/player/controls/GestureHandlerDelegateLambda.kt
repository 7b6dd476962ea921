package xyz.jalvator.rex.ui.player.controls
