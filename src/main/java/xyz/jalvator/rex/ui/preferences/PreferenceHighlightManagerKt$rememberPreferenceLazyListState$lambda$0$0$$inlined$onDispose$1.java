/*
 * Runs when the remembered preference list state leaves composition. It resets the three shared
 * values in PreferenceHighlightManager to their cleared state: no highlighted key, target index 0,
 * and consumed set to true.
 */
package xyz.jalvator.rex.ui.preferences;

import androidx.compose.runtime.DisposableEffectResult;

public final class PreferenceHighlightManagerKt$rememberPreferenceLazyListState$lambda$0$0$$inlined$onDispose$1
        implements DisposableEffectResult {
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        PreferenceHighlightManager.INSTANCE.setHighlightedKey(null);
        PreferenceHighlightManager.INSTANCE.setTargetItemIndex(0);
        PreferenceHighlightManager.INSTANCE.setConsumed(true);
    }
}
