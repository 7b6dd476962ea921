/*
 * Models player controls as a tree in which a node is either one button or a group of child nodes,
 * each tagged by its serial name when serialized.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface LayoutNode {
    val id: String

    @Serializable
    @SerialName("button")
    data class Button(
        val button: PlayerButton,
        override val id: String = newId(),
    ) : LayoutNode

    @Serializable
    @SerialName("group")
    data class Group(
        val buttons: List<PlayerButton> = emptyList(),
        override val id: String = newId(),
    ) : LayoutNode
}
