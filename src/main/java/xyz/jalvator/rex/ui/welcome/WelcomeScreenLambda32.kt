/*
 * Supplies two composable list-item bodies that each read the app's current language and build
 * language-selection UI from it. classId 0 draws a clickable rounded card with a 16dp spacer below
 * it, and the card content comes from WelcomeScreenLambda1. Any other classId wraps an
 * AppearancePreferencesScreenLambda20 body in a GroupedListColumn. context is used only to look up
 * the language, and state is passed on to the click handler and the child bodies. The composer
 * arrives as p2 and the change flags as p3, and p1 is ignored.
 */
package xyz.jalvator.rex.ui.welcome

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.ui.preferences.AppearancePreferencesScreenLambda20
import xyz.jalvator.rex.utils.locale.AppLanguage
import xyz.jalvator.rex.utils.locale.LocaleHelper

// Lazy list item bodies showing the language selection; classId selects which body runs.
class WelcomeScreenLambda32(
    private val context: Context,
    private val state: MutableState<Any?>,
    private val classId: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet.
        // Comparing against it decides whether to compute and store a value.
        val policy = Composer.Empty
        return when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The body may be skipped only when changed masked with 0x11 equals 16. For
                // example, changed = 17 gives 17, which is not 16, so the body always runs. The
                // low bit goes in as the second argument.
                if (composer
                        .shouldExecute((changed and 0x11) != 16, changed and 1)
                ) {
                    // The language is remembered without keys, so getCurrentLanguage runs only
                    // when this slot is first composed. A language change made later is not seen
                    // here while the slot stays in composition.
                    var language = composer.rememberedValue()
                    if (language == policy) {
                        language = LocaleHelper.getCurrentLanguage(context)
                        composer.updateRememberedValue(language)
                    }
                    val currentLanguage = language as AppLanguage
                    val clippedModifier = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(20.dp))
                    // Remembering the handler keeps the same instance across recompositions, so
                    // the clickable modifier does not change on every pass.
                    var onClick = composer.rememberedValue()
                    if (onClick == policy) {
                        onClick =
                            WelcomeScreenLambda0(
                                state,
                                0
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    val cardModifier = clippedModifier.clickable(onClick = onClick as () -> Unit)
                    // The card's container colour is read from the theme's colour scheme at
                    // composition time, so it follows theme changes.
                    val cardColors = CardDefaults.cardColors(
                        containerColor = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
                        composer = composer,
                        changed = 24576,
                        changed1 = 14
                    )
                    // The content lambda is remembered with a fixed key and gets the language
                    // resolved above, so the card and its inner body agree on the current
                    // language.
                    Card(
                        modifier = cardModifier,
                        shape = RoundedCornerShape(20.dp),
                        colors = cardColors,
                        content = rememberComposableLambda(
                            -99914191,
                            WelcomeScreenLambda1(0, currentLanguage, state),
                            composer
                        ),
                        composer = composer,
                        changed = 196608,
                        changed1 = 24
                    )
                    Spacer(composer, Modifier.height(16.dp))
                } else {
                    // When skipping, skipToGroupEnd keeps the output of the previous composition
                    // in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer
                        .shouldExecute((changed and 0x11) != 16, changed and 1)
                ) {
                    // This is the same remember-once lookup as branch 0, but it lives in this
                    // branch's own slot.
                    var language = composer.rememberedValue()
                    if (language == policy) {
                        language = LocaleHelper.getCurrentLanguage(context)
                        composer.updateRememberedValue(language)
                    }
                    val currentLanguage = language as AppLanguage
                    // The child body gets both the resolved language and state, so selection
                    // changes flow through state rather than through this item.
                    GroupedListColumn(
                        content = rememberComposableLambda(
                            1136619658,
                            AppearancePreferencesScreenLambda20(
                                currentLanguage,
                                state,
                                0
                            ),
                            composer
                        ),
                        composer = composer,
                        changed = 48,
                        changed1 = 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
