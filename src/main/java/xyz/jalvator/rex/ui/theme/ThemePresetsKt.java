/*
 * Builds the fixed list of theme presets once, when the class loads, and indexes it by preset name
 * for lookup. The list keeps presets in the order they are declared, and the map is filled from
 * that list, so both hold the same presets in the same order. A concurrent cache starts out empty
 * alongside them.
 */
package xyz.jalvator.rex.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

import coil.size.Dimension;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.collections.MapsKt___MapsKt;

import xyz.jalvator.rex.preview.R;

public abstract class ThemePresetsKt {
    /**
     * Each entry supplies name, title resource, seed color, palette style and description
     * resource, in that order. The "Default" preset passes theme_default as both its title and its
     * description.
     */
    public static final List PRESET_THEMES;
    /**
     * Keys are preset names. A LinkedHashMap keeps insertion order, so iterating the map matches
     * PRESET_THEMES.
     */
    public static final LinkedHashMap PRESET_THEMES_MAP;
    /**
     * Starts empty. Being a ConcurrentHashMap, it can be read and written from several threads
     * without outside locking.
     */
    public static final ConcurrentHashMap presetCache;

    static {
        PRESET_THEMES = Dimension.listOf((Object[]) new ThemePresetDefinition[]{new ThemePresetDefinition("Default", R.string.theme_default, ColorKt.Color(4284960932L), "TONAL_SPOT", R.string.theme_default), new ThemePresetDefinition("Warm", R.string.theme_preset_warm, ColorKt.Color(4294929205L), "VIBRANT", R.string.theme_preset_warm_desc), new ThemePresetDefinition("Cool", R.string.theme_preset_cool, ColorKt.Color(4280191205L), "VIBRANT", R.string.theme_preset_cool_desc), new ThemePresetDefinition("Forest", R.string.theme_preset_forest, ColorKt.Color(4281236786L), "TONAL_SPOT", R.string.theme_preset_forest_desc), new ThemePresetDefinition("Rose", R.string.theme_preset_rose, ColorKt.Color(4293467747L), "VIBRANT", R.string.theme_preset_rose_desc), new ThemePresetDefinition("Monochrome", R.string.theme_preset_monochrome, ColorKt.Color(4285887861L), "MONOCHROME", R.string.theme_preset_monochrome_desc), new ThemePresetDefinition("Lavender", R.string.theme_preset_lavender, ColorKt.Color(4286336511L), "EXPRESSIVE", R.string.theme_preset_lavender_desc), new ThemePresetDefinition("Ocean", R.string.theme_preset_ocean, ColorKt.Color(4278214756L), "VIBRANT", R.string.theme_preset_ocean_desc), new ThemePresetDefinition("Aurora", R.string.theme_preset_aurora, ColorKt.Color(4278241363L), "VIBRANT", R.string.theme_preset_aurora_desc), new ThemePresetDefinition("Amber", R.string.theme_preset_amber, ColorKt.Color(4294930176L), "VIBRANT", R.string.theme_preset_amber_desc), new ThemePresetDefinition("Crimson", R.string.theme_preset_crimson, ColorKt.Color(4290190364L), "VIBRANT", R.string.theme_preset_crimson_desc), new ThemePresetDefinition("Emerald", R.string.theme_preset_emerald, ColorKt.Color(4278225275L), "VIBRANT", R.string.theme_preset_emerald_desc), new ThemePresetDefinition("Mint", R.string.theme_preset_mint, ColorKt.Color(4278228903L), "EXPRESSIVE", R.string.theme_preset_mint_desc)});
        // Capacity is derived from the list size and held at 16 or more, which is HashMap's
        // default.
        int mapCapacity = MapsKt___MapsKt.mapCapacity(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(PRESET_THEMES, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = PRESET_THEMES.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // If two presets ever shared a name, the later one would replace the earlier value
            // while keeping the key's first position.
            linkedHashMap.put(((ThemePresetDefinition) next).name, next);
        }
        PRESET_THEMES_MAP = linkedHashMap;
        presetCache = new ConcurrentHashMap();
    }
}
