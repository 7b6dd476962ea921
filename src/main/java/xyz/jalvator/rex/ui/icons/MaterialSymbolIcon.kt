package xyz.jalvator.rex.ui.icons

/**
 * Immutable identity for a Material Symbols icon: glyph name plus its fill, weight, grade and
 * optical size settings.
 */
data class MaterialSymbolIcon @JvmOverloads constructor(
  val name: String,
  val filled: Boolean = false,
  val defaultWeight: Int = 400,
  val grade: Float = 0f,
  val opticalSize: Float = 24f,
)
