/*
 * The player-control regions the control layout editor edits, one stored button list each.
 * (Kotlin form of ControlRegion.java and ControlRegion$Companion.java, which stay out of the build.)
 */
package xyz.jalvator.rex.ui.preferences

import kotlinx.serialization.Serializable

@Serializable
enum class ControlRegion {
  TOP_RIGHT,
  BOTTOM_RIGHT,
  BOTTOM_LEFT,
  PORTRAIT_BOTTOM,
  MORE_SHEET,
}
