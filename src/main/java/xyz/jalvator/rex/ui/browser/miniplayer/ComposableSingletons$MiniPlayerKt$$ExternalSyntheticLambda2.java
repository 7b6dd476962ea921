/*
 * Implements a four-argument function whose behaviour is fixed by the integer id given at
 * construction. Id 0 and any id outside 0–2 draw a play or pause icon in Compose, 1 renders a
 * vector group, and 2 builds a platform text-selection behaviours object. The Compose branches
 * take the composer and a flags integer as their last two arguments and return Unit.
 */
package xyz.jalvator.rex.ui.browser.miniplayer;

import android.content.Context;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParserKt;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.text.intl.LocaleList;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

import org.slf4j.helpers.Util;

public final class ComposableSingletons$MiniPlayerKt$$ExternalSyntheticLambda2 implements Function4 {
    /**
     * Set once in the constructor and read on every invoke; any value other than 0, 1 or 2 takes
     * the default branch.
     */
    public final int $r8$classId;

    public /* synthetic */ ComposableSingletons$MiniPlayerKt$$ExternalSyntheticLambda2(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The id selects which of the merged lambda bodies runs
        switch (this.$r8$classId) {
            case 0:
                AnimatedContentScopeImpl animatedContentScopeImpl = (AnimatedContentScopeImpl) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                GapComposer gapComposer = (GapComposer) obj3;
                int intValue = ((Integer) obj4).intValue();
                // True shows the play arrow labelled Play and false the pause icon labelled Pause,
                // so the label always matches the icon picked below.
                String str = booleanValue ? "Play" : "Pause";
                // Bits 16 and 32 record whether the boolean changed; when neither is set the
                // composer is asked, and 32 (changed) or 16 (same) is OR-ed in.
                if ((intValue & 48) == 0) {
                    intValue |= gapComposer.changed(booleanValue) ? 32 : 16;
                }
                // Masking with 145 keeps bits 1, 16 and 128; only the pattern 144 (same value, bit
                // 128 set, bit 1 clear) makes the first argument false and so lets the composer
                // skip to the group end.
                if (gapComposer.shouldExecute((intValue & 145) != 144, intValue & 1)) {
                    ImageVector playArrow = booleanValue ? Util.getPlayArrow() : BackHandlerKt.getPause();
                    // Drawn at size 22 with a tint argument of 0L.
                    IconKt.Icon_ww6aTOc_2(playArrow, str, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 22.0f), 0L, gapComposer, 384, 8);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // 0x7e keeps only flag bits 2 through 64, so for example 0x81 becomes 0 and 0x06
                // stays 0x06.
                PathParserKt.RenderVectorGroup((VectorGroup) obj, (Map) obj2, (GapComposer) obj3, ((Integer) obj4).intValue() & 0x7e);
                return Unit.INSTANCE;
            case 2:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Context context = (Context) obj2;
                // This branch returns the new object instead of Unit.
                return new PlatformSelectionBehaviorsImpl(coroutineContext, context, (SelectedTextType) obj3, (LocaleList) obj4);
            default:
                AnimatedContentScopeImpl animatedContentScopeImpl2 = (AnimatedContentScopeImpl) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                GapComposer gapComposer2 = (GapComposer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                String str2 = booleanValue2 ? "Play" : "Pause";
                if ((intValue2 & 48) == 0) {
                    intValue2 |= gapComposer2.changed(booleanValue2) ? 32 : 16;
                }
                if (gapComposer2.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
                    ImageVector playArrow2 = booleanValue2 ? Util.getPlayArrow() : BackHandlerKt.getPause();
                    // Tinted with onPrimary from the current MaterialTheme and drawn at size 34
                    // instead of 22; otherwise it matches case 0.
                    long j = ((MaterialTheme$Values) gapComposer2.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onPrimary;
                    IconKt.Icon_ww6aTOc_2(playArrow2, str2, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 34.0f), j, gapComposer2, 384, 0);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
