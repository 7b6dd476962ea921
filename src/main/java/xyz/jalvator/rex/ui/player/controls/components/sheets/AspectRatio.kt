/*
 * Aspect-ratio option with a display label, numeric ratio and custom flag.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

data class AspectRatio(val label: String, val ratio: Double, val isCustom: Boolean)
