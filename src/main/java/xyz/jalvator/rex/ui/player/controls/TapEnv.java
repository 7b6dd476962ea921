/*
 * Snapshot of player state handed to TapChromeEngine.flush. A pending toggle is applied only when
 * locked and panelOrSheetOpen are both false, and chromeShown then picks hide or show.
 */
package xyz.jalvator.rex.ui.player.controls;

public final class TapEnv {
    public final boolean chromeShown;
    public final boolean locked;
    public final boolean panelOrSheetOpen;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapEnv)) {
            return false;
        }
        TapEnv env = (TapEnv) other;
        return this.chromeShown == env.chromeShown
                && this.locked == env.locked
                && this.panelOrSheetOpen == env.panelOrSheetOpen;
    }

    public int hashCode() {
        int result = java.lang.Boolean.hashCode(chromeShown);
        int result2 = java.lang.Boolean.hashCode(locked);
        int result3 = java.lang.Boolean.hashCode(panelOrSheetOpen);
        // Example: with all three flags true, each Boolean.hashCode is 1231, so (1231 * 31 + 1231)
        // * 31 + 1231 = 1222383.
        return (result * 31 + result2) * 31 + result3;
    }

    public String toString() {
        return "TapEnv(chromeShown=" + chromeShown + ", locked=" + locked + ", panelOrSheetOpen=" + panelOrSheetOpen + ")";
    }

    public TapEnv(boolean chromeShown, boolean locked, boolean panelOrSheetOpen) {
        this.chromeShown = chromeShown;
        this.locked = locked;
        this.panelOrSheetOpen = panelOrSheetOpen;
    }
}
