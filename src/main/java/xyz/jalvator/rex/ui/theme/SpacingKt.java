/*
 * Publishes Spacing through a static Compose composition local and reads the current value back
 * during composition.
 */
package xyz.jalvator.rex.ui.theme;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SpacingKt {
    public static final StaticProvidableCompositionLocal LocalSpacing;

    static {
        ThemeLocalDefaults defaults = new ThemeLocalDefaults(7);
        // The default value comes from ThemeLocalDefaults with argument 7, for use when no
        // provider sets a Spacing.
        LocalSpacing = new StaticProvidableCompositionLocal(1, defaults);
    }

    public static final Spacing getSpacing(GapComposer composer) {
        // The value consumed is cast to Spacing, so a provider that supplies another type causes a
        // ClassCastException here.
        return (Spacing) composer.consume(LocalSpacing);
    }
}
