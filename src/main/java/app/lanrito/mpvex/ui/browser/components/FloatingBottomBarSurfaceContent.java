/*
 * Builds the floating container for the browser bottom bar as the body of an animated-visibility
 * block. It reads the system-bar insets, pads inward from them, and draws a rounded Surface. The
 * Surface's content is a CopyPasteDialogContentLambda of kind 1 that holds the same five actions.
 * The third action's enabled flag is passed along, so only that button can be disabled. The scope
 * and integer arguments are only checked for null.
 */
package app.lanrito.mpvex.ui.browser.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import app.lanrito.mpvex.ui.browser.dialogs.CopyPasteDialogContentLambda;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FloatingBottomBarSurfaceContent implements Function3 {
    public final Function0<Unit> firstAction;
    public final Function0<Unit> secondAction;
    public final Function0<Unit> thirdAction;
    /**
     * Enabled state for the third button only; it is forwarded unchanged to the row content.
     */
    public final boolean thirdActionEnabled;
    public final Function0<Unit> fourthAction;
    public final Function0<Unit> fifthAction;

    public FloatingBottomBarSurfaceContent(Function0<Unit> firstAction, Function0<Unit> secondAction, Function0<Unit> thirdAction, boolean thirdActionEnabled, Function0<Unit> fourthAction, Function0<Unit> fifthAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.thirdActionEnabled = thirdActionEnabled;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        WeakHashMap viewMap = WindowInsetsHolder.viewMap;
        AndroidWindowInsets systemBars = FlowRowOverflow.current(composer).systemBars;
        // The insets are applied first, so the extra padding below is measured from inside the
        // system bars rather than from the screen edge.
        Modifier modifier = OffsetKt.windowInsetsPadding(Modifier$Companion.$$INSTANCE, systemBars);
        float spacing = 8;
        // Padding is 20 horizontally and 8 vertically, the corners have radius 32, and the color
        // is the theme's surfaceContainerHigh. The content is wrapped by rememberComposableLambda
        // under a fixed key, so the same lambda holder is kept across recompositions and handed
        // the newly built row each time.
        SurfaceKt.Surface_T9BRK9s(OffsetKt.padding_VpY3zN4(modifier, 20, spacing), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(32), ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.surfaceContainerHigh, 0L, 3, spacing, null, Expect_jvmKt.rememberComposableLambda(1497487417, new CopyPasteDialogContentLambda(this.firstAction, this.secondAction, this.thirdAction, this.thirdActionEnabled, this.fourthAction, this.fifthAction), composer), composer, 12804096, 72);
        return Unit.INSTANCE;
    }
}
