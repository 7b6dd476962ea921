/*
 * Composable content lambda for the search screen that wraps the result body in a
 * ContentSurfaceContainer. Its 34 captured values have no use here except being forwarded, in the
 * same order, to SearchScreenContentBody, which the container receives as its remembered content.
 * Only the top padding it is given is applied, and the navigation bar height comes from a
 * composition local rather than a parameter.
 */
package xyz.jalvator.rex.ui.browser.search

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavBackStack

import kotlinx.coroutines.CoroutineScope

import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.components.ContentSurfaceContainer
import xyz.jalvator.rex.ui.browser.selection.SelectionManager

// Content area of the search screen, placed below the top bar and sized for the navigation bar.
internal class SearchScreenContent(
    private val slot0: SelectionManager<*, *>,
    private val slot1: SelectionManager<*, *>,
    private val slot2: Boolean,
    private val slot3: NavBackStack<*>,
    private val slot4: Context,
    private val slot5: MutableState<*>,
    private val slot6: CoroutineScope,
    private val slot7: SearchViewModel,
    private val slot8: MutableState<*>,
    private val slot9: Int,
    private val slot10: MutableState<*>,
    private val slot11: SearchScreen,
    private val slot12: MutableState<*>,
    private val slot13: MutableState<*>,
    private val slot14: MutableState<*>,
    private val slot15: MutableState<*>,
    private val slot16: State<*>,
    private val slot17: State<*>,
    private val slot18: State<*>,
    private val slot19: State<*>,
    private val slot20: State<*>,
    private val slot21: State<*>,
    private val slot22: State<*>,
    private val slot23: State<*>,
    private val slot24: State<*>,
    private val slot25: MutableState<*>,
    private val slot26: Boolean,
    private val slot27: ManagedActivityResultLauncher<*, *>,
    private val slot28: MutableState<*>,
    private val slot29: State<*>,
    private val slot30: MutableState<*>,
    private val slot31: MutableState<*>,
    private val slot32: MutableState<*>,
    private val slot33: MutableState<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 1 and 2 of changed describe padding; when the caller left both clear, the composer
        // is asked, recording 4 if padding differs from the last pass and 2 if not. Example:
        // changed 0 with unchanged padding gives dirty 2.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // The body may be skipped only when dirty masked with 19 equals 18, that is padding known
        // unchanged, bit 16 set and bit 1 clear; dirty 2 masks to 2 and runs, dirty 18 masks to 18
        // and may skip.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            val navigationBarHeight = composer.consume(LocalNavigationBarHeight)
            val topPadding = padding.calculateTopPadding()
            // The content lambda is remembered under a fixed key, so the body keeps its identity
            // across recompositions while the captured values are refreshed.
            ContentSurfaceContainer(
                navigationBarHeight,
                Modifier.padding(top = topPadding),
                false,
                rememberComposableLambda(
                    1297487146,
                    SearchScreenContentBody(
                        slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10,
                        slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20,
                        slot21, slot22, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30,
                        slot31, slot32, slot33,
                    ),
                    composer,
                ),
                composer,
                3072,
                4,
            )
        } else {
            // Skipping leaves what the previous pass emitted for this group in place.
            composer.skipToGroupEnd()
        }
    }
}
