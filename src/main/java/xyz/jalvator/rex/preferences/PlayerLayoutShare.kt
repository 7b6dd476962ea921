package xyz.jalvator.rex.preferences

import kotlinx.serialization.Serializable

/**
 * A share bundle: the layout plus an optional control style.
 */
@Serializable
data class PlayerLayoutShare(
    val version: Int = 1,
    val layout: PlayerLayout,
    val style: ControlStyle? = null,
)
