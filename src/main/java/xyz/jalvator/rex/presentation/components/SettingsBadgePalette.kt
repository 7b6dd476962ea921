/*
 * Container and tint colours of one settings badge, each in a light and a dark variant.
 * (Kotlin form of SettingsBadgePalette.java.)
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.ui.graphics.Color

data class SettingsBadgePalette(
  val container: Color,
  val tint: Color,
  val darkContainer: Color,
  val darkTint: Color,
)
