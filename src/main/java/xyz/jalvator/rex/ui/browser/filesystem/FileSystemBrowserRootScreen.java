/*
 * Defines the root file-system browser destination as a serializable singleton Screen. Its Content
 * method opens a restart group and renders BreadcrumbNavigationKt.FileSystemBrowserScreen with a
 * null first argument. On recomposition it registers a restart block that reruns Content with the
 * same flags. The serializer is created lazily and cached in a shared delegate.
 */
package xyz.jalvator.rex.ui.browser.filesystem;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import xyz.jalvator.rex.presentation.Screen;
import xyz.jalvator.rex.ui.browser.MainScreen$$ExternalSyntheticLambda4;
import xyz.jalvator.rex.ui.browser.you.YouScreen$$ExternalSyntheticLambda17;

@Serializable
public final class FileSystemBrowserRootScreen implements Screen {
    public static final FileSystemBrowserRootScreen INSTANCE = new FileSystemBrowserRootScreen();
    /**
     * PUBLICATION mode lets several threads compute the serializer at the same time, but only the
     * first result that finishes is stored and returned to everyone.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MainScreen$$ExternalSyntheticLambda4(18));

    @Override // xyz.jalvator.rex.presentation.Screen
    public final void Content(int changed, GapComposer composer) {
        composer.startRestartGroup(-701954039);
        // Bit 0 of changed controls whether the body runs. When it is clear and the composer
        // allows skipping, the previous output is kept.
        if (composer.shouldExecute((changed & 1) != 0, changed & 1)) {
            BreadcrumbNavigationKt.FileSystemBrowserScreen(null, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can be recomposed. In that case
        // no restart block is set.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures this screen and the original changed value, so a recomposition
            // reruns Content from this group.
            scope.block = new YouScreen$$ExternalSyntheticLambda17(this, changed, 4);
        }
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
