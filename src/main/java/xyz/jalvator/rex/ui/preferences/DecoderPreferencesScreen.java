/*
 * Renders the decoder settings screen through a single serializable Screen object. Content injects
 * DecoderPreferences through Koin, reads the back stack and two theme colours, and hands a titled
 * collapsible-header layout a back callback. It also passes a content lambda that captures the
 * preferences, the surface colour and the back stack. The injected preferences and the back
 * callback are both kept in the composition's remembered slots, so recomposition reuses them until
 * their inputs change.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.navigation3.runtime.NavBackStack;

import coil.size.Dimension;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import okio.Path$Companion;

import org.koin.core.scope.Scope;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import xyz.jalvator.rex.preferences.DecoderPreferences;
import xyz.jalvator.rex.presentation.MotionStyle;
import xyz.jalvator.rex.presentation.Screen;
import xyz.jalvator.rex.presentation.components.SliderItemKt;
import xyz.jalvator.rex.preview.R;
import xyz.jalvator.rex.ui.utils.CompositionLocalesKt;
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract;

@Serializable
public final class DecoderPreferencesScreen implements Screen {
    public static final DecoderPreferencesScreen INSTANCE = new DecoderPreferencesScreen();
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AboutScreen$$ExternalSyntheticLambda0(18));

    public DecoderPreferencesScreen() {
    }

    @Override
    public final void Content(int changed, GapComposer composer) {
        composer.startRestartGroup(179701986);
        int executeBit = changed & 1;
        // Bit 0 of changed is passed together with a flag that is true whenever that bit is set.
        // When shouldExecute returns false, the whole body is skipped with skipToGroupEnd.
        if (composer.shouldExecute(executeBit != 0, executeBit)) {
            // Koin-injected preferences, remembered across recompositions
            Scope scope = Level$EnumUnboxingLocalUtility.m(composer, -1168520582, composer, -1633490746);
            // The lookup is redone when the scope object differs from the previous composition or
            // the slot is still empty; otherwise whatever the slot already holds is used, so
            // preferences are not fetched again on every recomposition.
            boolean invalid = composer.changed(null) | composer.changed(scope);
            Object rememberedValue = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            Object injected = invalid || rememberedValue == empty
                    ? Level$EnumUnboxingLocalUtility.m(DecoderPreferences.class, scope, null, null, composer)
                    : rememberedValue;
            composer.end(false);
            composer.end(false);
            final DecoderPreferences preferences = (DecoderPreferences) injected;
            NavBackStack backstack = (NavBackStack) composer.consume(CompositionLocalesKt.LocalBackStack);
            StaticProvidableCompositionLocal localTheme = MaterialThemeKt._localMaterialTheme;
            // Both colours come as packed long values from the current MaterialTheme colour
            // scheme: surfaceContainer colours the header, and surface is handed on to the content
            // lambda.
            long surfaceContainer = ((MaterialTheme$Values) composer.consume(localTheme)).colorScheme.surfaceContainer;
            long surface = ((MaterialTheme$Values) composer.consume(localTheme)).colorScheme.surface;
            String stringResource = Dimension.stringResource(R.string.pref_decoder, composer);
            boolean backstackChanged = composer.changedInstance(backstack);
            Object onBackPressed = composer.rememberedValue();
            // The back callback is recreated only when a different back stack instance arrives; it
            // refers to navigateBack on OpenDocumentTreeContract, applied to that back stack.
            if (backstackChanged || onBackPressed == empty) {
                onBackPressed = new AboutScreen$Content$2$1(0, backstack, OpenDocumentTreeContract.class, "navigateBack",
                        "navigateBack(Landroidx/navigation3/runtime/NavBackStack;)Z", 9, 10);
                composer.updateRememberedValue(onBackPressed);
            }
            // Content lambda variant 0 receives the layout's inner padding and builds the list
            // from the captured preferences, surface colour and back stack.
            SliderItemKt.CollapsibleHeaderScreen_WUmuMrs(stringResource, null, null, true, (Function0) onBackPressed,
                    null, null, 0.0F, surfaceContainer, 0L, 0L, 0.0F, null,
                    Expect_jvmKt.rememberComposableLambda(-2088023909,
                    new DecoderPreferencesScreen$$ExternalSyntheticLambda1(preferences, surface, backstack, 0), composer),
                    composer, 3072, 3072, 7910);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can be recomposed. Otherwise a
        // block built from this screen and the original changed value is attached, so the scope
        // can rerun Content.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LibrariesScreen$$ExternalSyntheticLambda1(this, changed, 14);
        }
    }

    @Override
    public final void getMotion() {
        Path$Companion companion = MotionStyle.Companion;
    }

    /**
     * Returns the shared serializer from the lazy delegate, creating it on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
