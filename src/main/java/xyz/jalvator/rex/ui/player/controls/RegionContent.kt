/*
 * Renders the center region of player buttons inside an animated visibility scope. It chooses the
 * portrait or landscape center region from the current orientation, takes that region's configured
 * nodes and substitutes a previous/play-pause/next group when none are configured. It then hands
 * the nodes to RegionRenderer, with RegionButtonContent drawing each button.
 * isPlaybackControlsAtBottom becomes that content's compact flag, so bottom-placed controls get
 * the smaller button sizes.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import xyz.jalvator.rex.preferences.LayoutNode
import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preferences.PlayerLayout
import xyz.jalvator.rex.preferences.RegionLayout

internal class RegionContent(
    private val playerLayout: PlayerLayout,
    private val isPlaybackControlsAtBottom: Boolean,
    private val isPortrait: State<Boolean>,
    private val regionContext: PlayerButtonContext,
) : (
    AnimatedVisibilityScope,
    GapComposer,
    Int,
) -> Unit {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: GapComposer,
        changed: Int,
    ) {
        // The composer decides from bit 0 and from whether the 0x11 bits equal 0x10. When it
        // declines, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 0x10, (changed and 1))) {
            // Portrait selects PORTRAIT_CENTER and anything else selects CENTER. The same portrait
            // reading is passed to the renderer and to each button, so region, layout and sizes
            // agree.
            val region =
                if (isPortrait.value) {
                    LayoutRegion.PORTRAIT_CENTER
                } else {
                    LayoutRegion.CENTER
                }
            // Fall back to previous / play-pause / next when the region is empty
            val nodes =
                playerLayout.get(region).nodes.ifEmpty {
                    RegionLayout(
                        listOf(
                            LayoutNode.Group(
                                listOf(
                                    PlayerButton.MEDIA_PREVIOUS,
                                    PlayerButton.MEDIA_PLAY_PAUSE,
                                    PlayerButton.MEDIA_NEXT,
                                ),
                                1,
                            ),
                        ),
                    ).nodes
                }
            // The content lambda is remembered under a fixed key, and the renderer fills the full
            // width with buttons centered horizontally.
            RegionRenderer(
                region = region,
                nodes = nodes,
                portrait = isPortrait.value,
                content = rememberComposableLambda(948394796, RegionButtonContent(isPlaybackControlsAtBottom, regionContext, isPortrait), composer),
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                composer = composer,
                changed = 0x186C00,
                mask = 32,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
