/*
 * Composes a text label for a bottom navigation tab item. classId 0 shows the item's title string,
 * and any other value shows its summary string. Both branches resolve the string resource through
 * the composer, so a configuration change is reflected in the text. Each branch skips its group
 * when the change flags report unchanged inputs.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.LocalMaterialTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.res.stringResource

// classId picks which of the merged lambda bodies runs.
class AppearancePreferencesScreenLambda86(
    val item: BottomNavTabItem,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        val changed = p2 as Int
        when (classId) {
            0 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                Text(
                    stringResource(item.titleRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The summary is drawn in the theme's outline color, read from LocalMaterialTheme,
                // so it follows the active color scheme, whereas the title branch passes 0L in
                // that position.
                Text(
                    stringResource(item.summaryRes, composer), null,
                    (composer.consume(LocalMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
