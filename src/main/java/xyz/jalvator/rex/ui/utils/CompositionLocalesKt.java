/*
 * Declares a composition local named LocalBackStack that descendants in the Compose tree can read
 * once a provider sets its value.
 */
package xyz.jalvator.rex.ui.utils;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import xyz.jalvator.rex.ui.theme.ThemeKt$$ExternalSyntheticLambda2;

public abstract class CompositionLocalesKt {
    public static final StaticProvidableCompositionLocal LocalBackStack;

    static {
        ThemeKt$$ExternalSyntheticLambda2 defaultFactory = new ThemeKt$$ExternalSyntheticLambda2(8);
        // As a static local, replacing the provided value recomposes the whole subtree under the
        // provider instead of only its readers.
        LocalBackStack = new StaticProvidableCompositionLocal(1, defaultFactory);
    }
}
