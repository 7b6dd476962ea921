/*
 * Stores every argument of a RenderPlayerButton_S1kTVRY call, together with its change flags and
 * default mask, and replays that call whenever it is invoked with a composer. This lets the button
 * be composed again later with exactly the inputs it first had.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.ui.player.Decoder
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.preferences.VideoAspect

internal class RenderPlayerButtonContent(
  private val item: PlayerButton,
  private val tracks: List<*>,
  private val isInPipMode: Int?,
  private val label: Boolean,
  private val onClick: Boolean,
  private val index: Float,
  private val videoAspect: VideoAspect,
  private val onToggle: String,
  private val onLongClick: Boolean,
  private val decoder: Decoder,
  private val textScale: Float,
  private val onSelectSpeed: Function0<*>,
  private val onOpenSheet: Function1<*, *>,
  private val onOpenPanel: Function1<*, *>,
  private val viewModel: PlayerViewModel,
  private val activity: PlayerActivity,
  private val buttonSize: Float,
  private val isPipSupported: Boolean,
  private val `$changed`: Int,
  private val `$changed1`: Int,
  private val `$default`: Int,
) : Function2<GapComposer, Int, Unit> {
  /**
   * The composer's own $changed argument is not used; the stored flag words are passed on instead.
   */
  override fun invoke(
    composer: GapComposer,
    `$changed`: Int,
  ) {
    // ORing 1 sets the low bit, the same bit that the content classes here pass to shouldExecute
    // as its second argument, so the replayed call does not skip its body.
    val `$dirty` = Updater.updateChangedFlags(this.`$changed` or 1)
    val `$dirty1` = Updater.updateChangedFlags(this.`$changed1`)
    // The arguments must stay in the positional order the panel function expects, because several
    // neighbouring values share types such as Boolean and Function1.
    PlayerPanelsKt.RenderPlayerButton_S1kTVRY(
      this.item,
      this.tracks,
      this.isInPipMode,
      this.label,
      this.onClick,
      this.index,
      this.videoAspect,
      this.onToggle,
      this.onLongClick,
      this.decoder,
      this.textScale,
      this.onSelectSpeed,
      this.onOpenSheet,
      this.onOpenPanel,
      this.viewModel,
      this.activity,
      this.buttonSize,
      this.isPipSupported,
      composer,
      `$dirty`,
      `$dirty1`,
      this.`$default`,
    )
  }
}
