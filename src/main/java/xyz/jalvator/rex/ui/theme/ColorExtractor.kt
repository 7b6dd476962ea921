/*
 * Reduces colour data to Material 3 colour schemes in two separate steps.
 * extractSeedAndNeutralStatus takes a colour-to-count histogram and picks one ARGB seed. It also
 * reports whether the content had no usable chroma. createDynamicScheme expands an Hct seed, a
 * flavor name, a dark flag and a contrast level into a full Compose ColorScheme. A seed from the
 * first step must be converted to an Hct before the second step can use it.
 */
package xyz.jalvator.rex.ui.theme

import android.util.LruCache

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

import com.google.android.material.color.utilities.Cam16
import com.google.android.material.color.utilities.ColorUtils
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.MathUtils
import com.google.android.material.color.utilities.SchemeContent
import com.google.android.material.color.utilities.SchemeExpressive
import com.google.android.material.color.utilities.SchemeFidelity
import com.google.android.material.color.utilities.SchemeFruitSalad
import com.google.android.material.color.utilities.SchemeMonochrome
import com.google.android.material.color.utilities.SchemeNeutral
import com.google.android.material.color.utilities.SchemeRainbow
import com.google.android.material.color.utilities.SchemeTonalSpot
import com.google.android.material.color.utilities.SchemeVibrant

import java.util.LinkedHashMap
import java.util.Locale

import kotlin.Pair
import kotlin.math.max
import kotlin.math.min

/**
 * A singleton, so dynamicColors and colorCache are shared by every caller in the process.
 */
object ColorExtractor {

    /**
     * One MaterialDynamicColors instance serves every role lookup, because each role is computed
     * against whichever DynamicScheme is passed to getArgb.
     */
    val dynamicColors = MaterialDynamicColors()
    /**
     * Holds at most 32 entries and evicts the least recently used one when a 33rd is added.
     */
    val colorCache = LruCache<Any, Any>(32)

    /**
     * Generates a complete M3 ColorScheme from the given HCT seed using the requested scheme flavor.
     */
    fun createDynamicScheme(
        hct: Hct, 
        flavor: String,
        isDark: Boolean,
        contrastLevel: Double = 0.0,
    ): ColorScheme {
        // Clamps out-of-range contrast to the scheme's accepted range, so 1.5 becomes 1.0 and -3.0
        // becomes -1.0.
        val contrast = contrastLevel.coerceIn(-1.0, 1.0)

        // Locale.ROOT makes matching case-insensitive without locale surprises: "fruit_salad"
        // still matches even on a Turkish-locale device, where a default uppercase would turn i
        // into a dotted capital I.
        val schemeVariant: DynamicScheme = when (flavor.uppercase(Locale.ROOT)) {
            "TONAL_SPOT" -> SchemeTonalSpot(hct, isDark, contrast)
            "NEUTRAL" -> SchemeNeutral(hct, isDark, contrast)
            "MONOCHROME" -> SchemeMonochrome(hct, isDark, contrast)
            "EXPRESSIVE" -> SchemeExpressive(hct, isDark, contrast)
            "FRUIT_SALAD" -> SchemeFruitSalad(hct, isDark, contrast)
            "FIDELITY" -> SchemeFidelity(hct, isDark, contrast)
            "VIBRANT" -> SchemeVibrant(hct, isDark, contrast)
            "CONTENT" -> SchemeContent(hct, isDark, contrast)
            "RAINBOW" -> SchemeRainbow(hct, isDark, contrast)
            else -> SchemeTonalSpot(hct, isDark, contrast) // unknown flavors fall back to tonal spot
        }

        val cs = dynamicColors

        // Each role is resolved by asking the shared MaterialDynamicColors for that role's ARGB
        // under the chosen scheme variant, then wrapping the packed int in a Compose Color.
        return ColorScheme(
            primary = Color(cs.primary().getArgb(schemeVariant)),
            onPrimary = Color(cs.onPrimary().getArgb(schemeVariant)),
            primaryContainer = Color(cs.primaryContainer().getArgb(schemeVariant)),
            onPrimaryContainer = Color(cs.onPrimaryContainer().getArgb(schemeVariant)),
            inversePrimary = Color(cs.inversePrimary().getArgb(schemeVariant)),
            secondary = Color(cs.secondary().getArgb(schemeVariant)),
            onSecondary = Color(cs.onSecondary().getArgb(schemeVariant)),
            secondaryContainer = Color(cs.secondaryContainer().getArgb(schemeVariant)),
            onSecondaryContainer = Color(cs.onSecondaryContainer().getArgb(schemeVariant)),
            tertiary = Color(cs.tertiary().getArgb(schemeVariant)),
            onTertiary = Color(cs.onTertiary().getArgb(schemeVariant)),
            tertiaryContainer = Color(cs.tertiaryContainer().getArgb(schemeVariant)),
            onTertiaryContainer = Color(cs.onTertiaryContainer().getArgb(schemeVariant)),
            background = Color(cs.background().getArgb(schemeVariant)),
            onBackground = Color(cs.onBackground().getArgb(schemeVariant)),
            surface = Color(cs.surface().getArgb(schemeVariant)),
            onSurface = Color(cs.onSurface().getArgb(schemeVariant)),
            surfaceVariant = Color(cs.surfaceVariant().getArgb(schemeVariant)),
            onSurfaceVariant = Color(cs.onSurfaceVariant().getArgb(schemeVariant)),
            surfaceTint = Color(cs.surfaceTint().getArgb(schemeVariant)),
            inverseSurface = Color(cs.inverseSurface().getArgb(schemeVariant)),
            inverseOnSurface = Color(cs.inverseOnSurface().getArgb(schemeVariant)),
            error = Color(cs.error().getArgb(schemeVariant)),
            onError = Color(cs.onError().getArgb(schemeVariant)),
            errorContainer = Color(cs.errorContainer().getArgb(schemeVariant)),
            onErrorContainer = Color(cs.onErrorContainer().getArgb(schemeVariant)),
            outline = Color(cs.outline().getArgb(schemeVariant)),
            outlineVariant = Color(cs.outlineVariant().getArgb(schemeVariant)),
            scrim = Color(cs.scrim().getArgb(schemeVariant)),
            
            surfaceBright = Color(cs.surfaceBright().getArgb(schemeVariant)),
            surfaceDim = Color(cs.surfaceDim().getArgb(schemeVariant)),
            
            surfaceContainerLowest = Color(cs.surfaceContainerLowest().getArgb(schemeVariant)),
            surfaceContainerLow = Color(cs.surfaceContainerLow().getArgb(schemeVariant)),
            surfaceContainer = Color(cs.surfaceContainer().getArgb(schemeVariant)),
            surfaceContainerHigh = Color(cs.surfaceContainerHigh().getArgb(schemeVariant)),
            surfaceContainerHighest = Color(cs.surfaceContainerHighest().getArgb(schemeVariant)),
            
            // Fixed color roles are left unspecified.
            primaryFixed = Color.Unspecified,
            primaryFixedDim = Color.Unspecified,
            onPrimaryFixed = Color.Unspecified,
            onPrimaryFixedVariant = Color.Unspecified,
            secondaryFixed = Color.Unspecified,
            secondaryFixedDim = Color.Unspecified,
            onSecondaryFixed = Color.Unspecified,
            onSecondaryFixedVariant = Color.Unspecified,
            tertiaryFixed = Color.Unspecified,
            tertiaryFixedDim = Color.Unspecified,
            onTertiaryFixed = Color.Unspecified,
            onTertiaryFixedVariant = Color.Unspecified
        )
    }

    // Hue buckets: 12 × 30° covering the full colour wheel
    private const val HUE_BUCKETS = 12
    // Minimum CAM16 chroma to be considered a chromatic (non-neutral) colour
    private const val CHROMA_THRESHOLD = 6.0

    /**
     * Extracts the content seed colour from a colour → count map and whether the content is neutral.
     *
     * Chromatic colours are grouped into hue buckets; the heaviest bucket's best scoring colour
     * becomes the seed. When no chromatic colour exists, the most frequent colour is returned
     * and the content is reported as neutral.
     */
    fun extractSeedAndNeutralStatus(
        colorCounts: LinkedHashMap<Int, Int>,
        fallbackSeed: Int,
    ): Pair<Int, Boolean> {
        // An empty histogram yields the fallback seed and reports non-neutral, so callers get the
        // fallback's own hues rather than a neutral treatment.
        if (colorCounts.isEmpty()) return Pair(fallbackSeed, false)

        // ── Pass 1: chromatic colours ─────────────────────────────────────────
        val chromatic = colorCounts.entries.filter { (argb, count) ->
            if (count <= 0) return@filter false
            // Unpacks the 8-bit red, green and blue channels; alpha plays no part in the checks
            // that follow.
            val r = argb shr 16 and 0xFF
            val g = argb shr  8 and 0xFF
            val b = argb        and 0xFF
            // This is a cheap RGB spread test made before the costlier CAM16 conversion. For
            // example (120, 128, 130) has a spread of 10 and is dropped.
            if (max(r, max(g, b)) - min(r, min(g, b)) <= 12) return@filter false   // near-neutral — skip
            val chroma = Cam16.fromInt(argb).chroma
            val tone = ColorUtils.lstarFromArgb(argb)
            // Colours that pass the spread test can still be dropped here if their perceptual
            // chroma is below the threshold.
            chroma >= CHROMA_THRESHOLD
        }

        // ── Neutral content: most frequent colour wins ────────────────────────
        if (chromatic.isEmpty()) {
            // If several colours tie on the highest count, maxByOrNull keeps the first, which is
            // the earliest in the map's insertion order.
            val dominant = colorCounts.entries.maxByOrNull { it.value }
            return Pair(dominant?.key ?: fallbackSeed, true)
        }

        // ── Pass 2: bucket chromatic colours by hue ───────────────────────────
        val bucketWeights = DoubleArray(HUE_BUCKETS)
        // Keeps each chromatic colour with its count, so the winning bucket can be scored member
        // by member.
        val buckets = Array(HUE_BUCKETS) { mutableListOf<Pair<Int, Int>>() }

        for ((argb, count) in chromatic) {
            val hue = Cam16.fromInt(argb).hue
            val tone = ColorUtils.lstarFromArgb(argb)
            // The hue is wrapped into [0, 360) and divided into 30° slices. Hue 215 gives index 7,
            // and hue 359.9 gives index 11. The modulo keeps the index within the 12 buckets.
            val idx = (MathUtils.sanitizeDegreesDouble(hue) / 30.0).toInt() % HUE_BUCKETS
            // A bucket's weight is the total count of all its members, so many similar shades can
            // outweigh one frequent colour.
            bucketWeights[idx] += count.toDouble()
            buckets[idx].add(Pair(argb, count))
        }

        // Uses a strict comparison, so on tied weights the lowest bucket index wins. Every
        // chromatic entry has a positive count, so bestWeight ends above zero.
        var bestBucket = 0
        var bestWeight = 0.0
        for (i in 0 until HUE_BUCKETS) {
            if (bucketWeights[i] > bestWeight) {
                bestBucket = i
                bestWeight = bucketWeights[i]
            }
        }

        // Score = share of the bucket, minus a penalty for very dark or very light tones,
        // plus a bonus for chroma (capped at 60).
        val seed = buckets[bestBucket].maxByOrNull { (argb, count) ->
            val chroma = Cam16.fromInt(argb).chroma
            val tone = ColorUtils.lstarFromArgb(argb)
            // Gives the colour's percentage of its bucket: a count of 300 in a bucket weighing
            // 1000 gives 30.0.
            val share = count / bestWeight * 100.0
            val tonePenalty = when {
                // The penalty grows 2 points per tone unit beyond either limit. Tone 10 costs 20,
                // tone 95 also costs 20, and tones 20–85 cost nothing.
                tone < 20.0 -> (20.0 - tone) * 2.0
                tone > 85.0 -> (tone - 85.0) * 2.0
                else -> 0.0
            }
            // Worked score: share 30, tone 50 (no penalty) and chroma 80 (capped to 60, times 0.5)
            // give 30 - 0 + 30 = 60.
            share - tonePenalty + chroma.coerceIn(0.0, 60.0) * 0.5
        }

        // Chromatic content always reports false for the neutral flag, whichever colour won the
        // scoring.
        return Pair(seed?.first ?: fallbackSeed, false)
    }

}
