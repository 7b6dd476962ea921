/*
 * Composable body, stored as a function of (Composer, changed flags), that draws either a one-line
 * folder title or the whole search screen content, depending on which constructor built it.
 */
package xyz.jalvator.rex.ui.browser.search

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.File

internal class SearchScreenContentLambda : Function2<Composer, Int, Unit> {
    private val restartsContent: Boolean
    private val screen: SearchScreen

    // Shows the folder name as the title
    constructor(screen: SearchScreen) {
        restartsContent = false
        this.screen = screen
    }

    // Recomposes the screen content; the second argument does not change the behaviour
    constructor(screen: SearchScreen, variant: Int) {
        restartsContent = true
        this.screen = screen
    }

    override fun invoke(composer: Composer, changed: Int) {
        if (restartsContent) {
            // The restart path ignores the incoming flags and calls Content with
            // updateChangedFlags(1), so the force bit is set and the content recomposes on every
            // call.
            screen.Content(updateChangedFlags(1), composer)
            return
        }
        // Skips when changed & 3 equals 2 (for example changed = 2); changed = 0 or 3 draws the
        // title.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Falls back to the last segment of initialPath, e.g. "/storage/Movies" gives
            // "Movies"; the title is cut with an ellipsis beyond 200 dp.
            val text = screen.initialFolderName ?: File(screen.initialPath).name
            Text(text = text, modifier = Modifier.widthIn(max = 200.dp), overflow = TextOverflow.Ellipsis, maxLines = 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
