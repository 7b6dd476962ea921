/*
 * Shows a scrollable radio-button list of languages tied to one shared MutableState that holds the
 * selected language code. invoke wraps LanguageList in a composable lambda and runs it with the
 * composer it was given. Each row's click handler is a WelcomeScreenLambda25 that writes the row's
 * code into that same state. The change then triggers recomposition, which compares every row
 * against the new value to choose which one to mark and bold.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.utils.locale.AppLanguage

/**
 * classId only picks the tag passed to the row click handlers: 0 passes 0, and any other value
 * passes 1.
 */
class WelcomeScreenLambda17(
    @JvmField val availableLanguages: List<AppLanguage>,
    @JvmField val selectedCode: MutableState<String>,
    @JvmField val classId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Wrapping the call in a lambda lets the composer and change flags given to invoke drive
        // LanguageList directly.
        val content: @Composable () -> Unit = {
            LanguageList(availableLanguages, selectedCode, if (classId == 0) 0 else 1)
        }
        // A composable lambda runs as a (Composer, Int) function, so it can be driven by the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Scrollable list of languages, each row selecting its language code. */
@Composable
private fun LanguageList(
    availableLanguages: List<AppLanguage>,
    selectedCode: MutableState<String>,
    clickClassId: Int,
) {
    // The list is capped at 350dp tall and scrolls past that, and selectableGroup groups the rows
    // as one radio set for accessibility.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 350.dp)
            .verticalScroll(rememberScrollState())
            .selectableGroup(),
    ) {
        for (language in availableLanguages) {
            // Selection is an exact string match, so if two entries share a code, both rows show
            // as selected.
            val selected = selectedCode.value == language.code
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .selectable(
                        selected = selected,
                        role = Role.RadioButton,
                        onClick = remember(language) { WelcomeScreenLambda25(language, selectedCode, clickClassId) },
                    )
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the whole Row handles the tap through selectable; the
                // radio button only shows the state.
                RadioButton(selected = selected, onClick = null)
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(
                        text = language.nativeName,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The smaller localizedName line appears only for entries whose code is not
                    // empty; a row with an empty code shows just its nativeName.
                    if (language.code.length > 0) {
                        Text(
                            text = language.localizedName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
