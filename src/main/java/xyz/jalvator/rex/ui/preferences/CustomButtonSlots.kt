/*
 * Holds eight nullable custom-button slots, all empty by default.
 */
package xyz.jalvator.rex.ui.preferences

import kotlinx.serialization.Serializable

@Serializable
public data class CustomButtonSlots(
    val slots: List<CustomButton?> = List(8) { null },
)
