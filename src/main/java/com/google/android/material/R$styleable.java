/*
 * Holds the int arrays of attribute resource ids that Android styleable groups use when reading
 * view and theme attributes through obtainStyledAttributes. An attribute's position in an array is
 * the index used to read it back from the resulting TypedArray, so the entries must keep their
 * order.
 */
package com.google.android.material;

public abstract
class R$styleable
{
    /**
     * Every array here lists its ids in ascending order, and many ids recur across arrays rather
     * than being unique to one group.
     */
    public static final int[] BottomSheetBehavior_Layout = new int[] {
        16843039, 16843040, 16843840, 2130903128, 2130903153,
        2130903154, 2130903155, 2130903156, 2130903157, 2130903159,
        2130903160, 2130903161, 2130903162, 2130903598, 2130903809,
        2130903810, 2130903811, 2130903958, 2130903960, 2130903961,
        2130903965, 2130904059, 2130904067, 2130904072
    };

    public static final int[] Carousel = new int[] {
        2130903210, 2130903211, 2130903212, 2130903213, 2130903214,
        2130903215, 2130903216, 2130903217, 2130903218, 2130903219,
        2130903220
    };

    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[] {
        2130903151, 2130903152
    };

    /**
     * Its single id is also the first entry of ExtendedFloatingActionButton_Behavior_Layout.
     */
    public static final int[] FloatingActionButton_Behavior_Layout = new int[] {
        2130903151
    };

    public static final int[] MaterialAutoCompleteTextView = new int[] {
        16843296, 16843916, 2130903464, 2130904086, 2130904087,
        2130904088, 2130904089
    };

    public static final int[] MaterialButton = new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194,
        16843237, 2130903128, 2130903129, 2130903387, 2130903474,
        2130903634, 2130903636, 2130903637, 2130903638, 2130903641,
        2130903642, 2130904035, 2130904059, 2130904067, 2130904144,
        2130904145, 2130904315
    };

    public static final int[] MaterialCheckBox = new int[] {
        16843015, 2130903191, 2130903193, 2130903195, 2130903196,
        2130903200, 2130903221, 2130903237, 2130903498, 2130903505,
        2130904356
    };

    /**
     * Both ids also appear in MaterialCheckBox, the second as its last entry.
     */
    public static final int[] MaterialRadioButton = new int[] {
        2130903200, 2130904356
    };

    /**
     * Both ids also appear in BottomSheetBehavior_Layout, MaterialButton and
     * SideSheetBehavior_Layout, and they are the last two entries of SideSheetBehavior_Layout.
     */
    public static final int[] MaterialShape = new int[] {
        2130904059, 2130904067
    };

    public static final int[] MaterialTextAppearance = new int[] {
        16843958, 16844159, 2130903786
    };

    /**
     * Shares its last two ids with MaterialTextAppearance, so only the first entry differs.
     */
    public static final int[] MaterialTextView = new int[] {
        16842804, 16844159, 2130903786
    };

    public static final int[] ScrollingViewBehavior_Layout = new int[] {
        2130903158
    };

    public static final int[] ShapeAppearance = new int[] {
        2130903382, 2130903383, 2130903384, 2130903385, 2130903386,
        2130903388, 2130903389, 2130903390, 2130903391, 2130903392
    };

    public static final int[] SideSheetBehavior_Layout = new int[] {
        16843039, 16843040, 16843840, 2130903128, 2130903153,
        2130903381, 2130904059, 2130904067
    };

    public static final int[] ThemeEnforcement = new int[] {
        16842804, 2130903493, 2130903494
    };
}
