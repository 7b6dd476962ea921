/*
 * Pairs a section heading with an untyped list of property values.
 */
package xyz.jalvator.rex.ui.mediainfo

data class InfoSection(
    val name: String,
    val properties: List<Any?>
)
