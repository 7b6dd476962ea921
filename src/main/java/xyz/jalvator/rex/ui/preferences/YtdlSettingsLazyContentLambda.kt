/*
 * Renders a full-size scrolling list whose items come from a YtdlSettingsListContentLambda built
 * from the captured context, scope, client, preferences, timestamp and ten mutable states. On each
 * invocation it either skips and keeps the earlier output, or builds the modifier and padding,
 * reuses the remembered content lambda unless one of its inputs changed, and passes it to
 * LazyColumn with the LazyListState. The list state is a field handed in from outside, so the
 * scroll position outlives any rebuild of this object.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.preferences.YtdlPreferences

class YtdlSettingsLazyContentLambda(
    val modifier: Modifier,
    val extraBottom: Float,
    val listState: LazyListState,
    val context: Context,
    val scope: CoroutineScope,
    val client: YtDlClient,
    val preferences: YtdlPreferences,
    val timestamp: Long,
    val firstContentState: MutableState<*>,
    val secondContentState: MutableState<*>,
    val thirdContentState: MutableState<*>,
    val fourthContentState: MutableState<*>,
    val fifthContentState: MutableState<*>,
    val sixthContentState: MutableState<*>,
    val seventhContentState: MutableState<*>,
    val eighthContentState: MutableState<*>,
    val ninthContentState: MutableState<*>,
    val tenthContentState: MutableState<*>
) : (GapComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: GapComposer, flags: Int) {
        // When shouldExecute returns false, this call may be skipped, and skipToGroupEnd keeps the
        // nodes composed last time.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val filledModifier = modifier.then(SizeKt.FillWholeMaxSize)
            // Only the padding side that carries extraBottom is set, to extraBottom plus 24, so
            // the last item does not sit flush with the list edge; for example, extraBottom 56
            // gives 80.
            val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(0.0f, 0.0f, extraBottom + 24.0f, 5)
            // Every check has to run, so the results are combined without short-circuiting.
            var changed = composer.changedInstance(context)
            changed = changed or composer.changedInstance(scope)
            changed = changed or composer.changedInstance(client)
            changed = changed or composer.changedInstance(preferences)
            changed = changed or composer.changed(timestamp)
            // The content lambda is kept in the composer's slot table, so a recomposition with the
            // same inputs hands LazyColumn the same instance instead of allocating a new one.
            var content = composer.rememberedValue()
            // Empty means nothing has been remembered yet, as on the first composition, so the
            // lambda must be built even if no input changed.
            if (changed || content === Composer.Companion.Empty) {
                content = YtdlSettingsListContentLambda(
                    timestamp,
                    context,
                    firstContentState,
                    secondContentState,
                    thirdContentState,
                    fourthContentState,
                    fifthContentState,
                    sixthContentState,
                    seventhContentState,
                    eighthContentState,
                    ninthContentState,
                    tenthContentState,
                    scope,
                    client,
                    preferences
                )
                composer.updateRememberedValue(content)
            }
            // The content lambda receives the list scope and declares the items, and listState is
            // passed through so the owner of that state can read or drive the scroll position.
            LazyDslKt.LazyColumn(
                filledModifier,
                listState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                content as Function1<Any?, Unit>,
                composer,
                0,
                504
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
