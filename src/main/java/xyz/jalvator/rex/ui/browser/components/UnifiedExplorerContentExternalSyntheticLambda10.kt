package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import xyz.jalvator.rex.preview.R

// Section header item: the folder count for kind 0, the media count otherwise
class UnifiedExplorerContentExternalSyntheticLambda10(
    val switching_field: Int,
    val items: ArrayList<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The composable lambda is compiled to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (LazyItemScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * switching_field 0 shows the folder count. Any other value, not just 1, shows the media
     * count.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        when (switching_field) {
            // The count is items.size when this composes. Adding or removing items after that does
            // not update the header until it recomposes.
            0 -> SectionHeader(title = stringResource(R.string.folders_count, items.size), icon = null)
            else -> SectionHeader(title = stringResource(R.string.media_count, items.size), icon = null)
        }
    }
}
