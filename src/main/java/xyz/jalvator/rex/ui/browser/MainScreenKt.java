/*
 * Holds three static composition locals that the browser UI can read for the navigation bar
 * height, whether a bottom bar is present and whether the mini player is active. Each local's
 * default comes from a MainScreen$$ExternalSyntheticLambda4 factory chosen by the integer passed
 * to it.
 */
package xyz.jalvator.rex.ui.browser;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class MainScreenKt {
    public static final StaticProvidableCompositionLocal LocalNavigationBarHeight;
    public static final StaticProvidableCompositionLocal LocalBottomBarPresent;
    public static final StaticProvidableCompositionLocal LocalMiniPlayerActive;

    static {
        MainScreen$$ExternalSyntheticLambda4 navigationBarHeightDefault = new MainScreen$$ExternalSyntheticLambda4(10);
        // A static composition local does not track individual reads, so providing a new value
        // recomposes the whole subtree under the provider.
        LocalNavigationBarHeight = new StaticProvidableCompositionLocal(1, navigationBarHeightDefault);
        MainScreen$$ExternalSyntheticLambda4 bottomBarPresentDefault = new MainScreen$$ExternalSyntheticLambda4(11);
        LocalBottomBarPresent = new StaticProvidableCompositionLocal(1, bottomBarPresentDefault);
        // The factory uses the same selector, 11, as the bottom-bar local, so both locals start
        // from the same kind of default.
        MainScreen$$ExternalSyntheticLambda4 miniPlayerActiveDefault = new MainScreen$$ExternalSyntheticLambda4(11);
        LocalMiniPlayerActive = new StaticProvidableCompositionLocal(1, miniPlayerActiveDefault);
    }
}
