/*
 * Holds a layout for each region as an immutable value: lookups fall back to an empty RegionLayout
 * and updates return a new PlayerLayout.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.Serializable

@Serializable
data class PlayerLayout(
    val regions: Map<LayoutRegion, RegionLayout> = emptyMap(),
) {
    /**
     * The default for a missing region is not stored in regions.
     */
    fun get(region: LayoutRegion): RegionLayout = regions[region] ?: RegionLayout()

    fun with(
        region: LayoutRegion,
        layout: RegionLayout,
    ): PlayerLayout {
        // An empty map becomes a one-entry map. Otherwise a LinkedHashMap copy keeps the existing
        // order and overwrites any entry already held for that region.
        val next = if (regions.isEmpty()) {
            java.util.Collections.singletonMap(region, layout)
        } else {
            LinkedHashMap(regions).also { it[region] = layout }
        }
        return PlayerLayout(next)
    }
}
