/*
 * Defines the fixed set of badge palettes the settings screens pick from. Each is built once, at
 * class load, from four ARGB values that ColorKt.Color turns into packed color longs. Arguments
 * always follow the constructor's order: light container, light tint, dark container, dark tint.
 * The class is abstract and has no instance members, so it serves only as a holder for these
 * shared constants.
 */
package xyz.jalvator.rex.presentation.components;

import androidx.compose.ui.graphics.ColorKt;

public abstract class SettingsPalettes {
    // Warm
    public static final SettingsBadgePalette Amber = new SettingsBadgePalette(
            ColorKt.Color(4294958270L),
            ColorKt.Color(4286333203L),
            ColorKt.Color(4284101141L),
            ColorKt.Color(4294958270L));
    /**
     * As with every palette here, the dark pair is its own set of values rather than being derived
     * from the light pair, so changing one theme's look leaves the other untouched.
     */
    public static final SettingsBadgePalette Yellow = new SettingsBadgePalette(
            ColorKt.Color(4294963364L),
            ColorKt.Color(4284632832L),
            ColorKt.Color(4283055104L),
            ColorKt.Color(4294961515L));
    public static final SettingsBadgePalette Coral = new SettingsBadgePalette(
            ColorKt.Color(4294957282L),
            ColorKt.Color(4288030790L),
            ColorKt.Color(4284358707L),
            ColorKt.Color(4294951632L));

    /**
     * Each constant is public, static and final, so screens share these instances. Comparisons
     * between palettes still go by value through SettingsBadgePalette.equals.
     */
    public static final SettingsBadgePalette Emerald = new SettingsBadgePalette(
            ColorKt.Color(4291096272L),
            ColorKt.Color(4279784234L),
            ColorKt.Color(4279648298L),
            ColorKt.Color(4289255864L));
    public static final SettingsBadgePalette Cyan = new SettingsBadgePalette(
            ColorKt.Color(4290833126L),
            ColorKt.Color(4278217327L),
            ColorKt.Color(4278210386L),
            ColorKt.Color(4289128674L));
    public static final SettingsBadgePalette Teal = new SettingsBadgePalette(
            ColorKt.Color(4290571243L),
            ColorKt.Color(4278216820L),
            ColorKt.Color(4278209106L),
            ColorKt.Color(4288735207L));

    public static final SettingsBadgePalette SkyBlue = new SettingsBadgePalette(
            ColorKt.Color(4290963455L),
            ColorKt.Color(4278209911L),
            ColorKt.Color(4278204763L),
            ColorKt.Color(4289322495L));
    public static final SettingsBadgePalette Indigo = new SettingsBadgePalette(
            ColorKt.Color(4292273151L),
            ColorKt.Color(4280115113L),
            ColorKt.Color(4279908963L),
            ColorKt.Color(4290763007L));

    /**
     * No constant refers to another, so neither the declaration order nor the grouping carries any
     * meaning for the code.
     */
    public static final SettingsBadgePalette Purple = new SettingsBadgePalette(
            ColorKt.Color(4293844223L),
            ColorKt.Color(4284298875L),
            ColorKt.Color(4282329685L),
            ColorKt.Color(4293118463L));
    public static final SettingsBadgePalette Lime = new SettingsBadgePalette(
            ColorKt.Color(4292932536L),
            ColorKt.Color(4282078726L),
            ColorKt.Color(4281089290L),
            ColorKt.Color(4291815844L));
    public static final SettingsBadgePalette Slate = new SettingsBadgePalette(
            ColorKt.Color(4293059302L),
            ColorKt.Color(4282664782L),
            ColorKt.Color(4281875008L),
            ColorKt.Color(4292204510L));

    public static final SettingsBadgePalette Rose = new SettingsBadgePalette(
            ColorKt.Color(4294433003L),
            ColorKt.Color(4286719852L),
            ColorKt.Color(4283899978L),
            ColorKt.Color(4294952164L));

    // Colors that are computed but not kept in any palette
    static {
        ColorKt.Color(4294957765L);
        ColorKt.Color(4285937424L);
        ColorKt.Color(4283902481L);
        ColorKt.Color(4294956218L);
    }
}
