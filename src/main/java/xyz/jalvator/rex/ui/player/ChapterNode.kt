/*
 * Pairs a float time with a title, serializable through kotlinx.serialization.
 */
package xyz.jalvator.rex.ui.player

import kotlinx.serialization.Serializable

/**
 * Encoded keys default to the property names time and title.
 */
@Serializable
data class ChapterNode(
  val time: Float,
  val title: String,
)
