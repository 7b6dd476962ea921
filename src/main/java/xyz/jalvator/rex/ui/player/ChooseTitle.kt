/*
 * Uses the service title unless it is empty or whitespace, in which case the player title is used.
 */
package xyz.jalvator.rex.ui.player

internal fun chooseTitle(serviceTitle: String, playerTitle: String): String =
  serviceTitle.ifBlank { playerTitle }
