/*
 * Handles one press from touch-down to release, then classifies it against the state the
 * TapChromeEngine keeps from earlier taps. That state includes count, lastTime, the last position
 * and region, pending, committed, shownBefore and chainSeeking. The kind is fixed at touch-down,
 * and any deferred toggle is settled then. The release is validated afterward, and only a valid
 * tap records its time and position and calls the listener. A press that turns out not to be a tap
 * undoes whatever its own touch-down started.
 */
package xyz.jalvator.rex.ui.player.controls

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.hypot

/**
 * Tap handling driven by [TapChromeEngine]:
 *
 *  - the screen is split into left/center/right by `seekAreaPercent` (mirrored when `reverse` is set),
 *  - a second tap in the same region within `doubleTapMs` is a double tap; further quick taps in the
 *    same region while seeking continue the chain,
 *  - a first tap toggles the controls, immediately or deferred until the double-tap window has passed,
 *  - locked: a tap only shows the controls.
 */
internal suspend fun AwaitPointerEventScope.tapGesture(
  subtitleGate: SubtitleTouchGate,
  engine: TapChromeEngine,
  tapEnvNow: () -> TapEnv,
) {
  val down = awaitFirstDown()
  // The gate is checked after touch-down, so a press the gate already owns leaves the engine
  // untouched.
  if (subtitleGate.isActive) return

  val startX = down.position.x
  val startY = down.position.y
  val now = SystemClock.uptimeMillis()
  val tapEnv = tapEnvNow()
  val cfg = engine.config()
  // tick is called with the press time before any engine state is read.
  engine.tick(now)

  val region: TapRegion =
    when {
      // Right is tested first. For example, with width 1000 and seekAreaPercent 30, x above 700 is
      // Right, x below 300 is Left, and anything between is Center.
      startX > cfg.width * (1f - cfg.seekAreaPercent / 100f) -> TapRegion.Right
      startX < cfg.width * (cfg.seekAreaPercent / 100f) -> TapRegion.Left
      else -> TapRegion.Center
    }.let {
      // With reverse set, only the two sides swap; Center stays Center.
      if (cfg.reverse) when (it) {
        TapRegion.Left -> TapRegion.Right
        TapRegion.Right -> TapRegion.Left
        else -> it
      } else {
        it
      }
    }

  engine.region = region
  engine.downTime = now
  engine.downX = startX
  engine.downY = startY
  // live marks a press still in progress; the release handling acts only while it is true.
  engine.live = true

  // A press in the top or bottom quarter of the screen never fires instantly.
  val nearEdge = startY < cfg.height * 0.25f || startY > cfg.height * 0.75f
  // spent marks a tap whose action fires on release without a double-tap wait. For example, with
  // height 2000, presses above y 500 or below y 1500 never qualify.
  engine.spent = (if (region == TapRegion.Center) cfg.instantCenter else cfg.instantSides) && !nearEdge
  val sameRegion = enginePast(engine, region, startX, startY)
  val secondOfDouble = engine.count == 1 && sameRegion && now - engine.lastTime < cfg.doubleTapMs
  engine.kind =
    when {
      tapEnv.locked -> TapChromeEngine.Kind.Locked
      secondOfDouble -> TapChromeEngine.Kind.SecondOfDouble
      // The 650 ms continuation window is fixed and does not depend on doubleTapMs. It also
      // requires the chain to be seeking in the same region.
      engine.count >= 2 && engine.chainSeeking && sameRegion && now - engine.lastTime < 650L ->
        TapChromeEngine.Kind.Continuation
      // Any other quick tap after a pair counts as Swallowed, in any region, and does nothing on
      // release.
      engine.count >= 2 && now - engine.lastTime < cfg.doubleTapMs -> TapChromeEngine.Kind.Swallowed
      else -> TapChromeEngine.Kind.First
    }

  // A second tap inside the window cancels the deferred toggle (it becomes the double-tap).
  if (engine.pending) {
    // A pending toggle is dropped only for the second tap of a pair; every other kind flushes it
    // at the press time.
    if (secondOfDouble) engine.pending = false else engine.flush(now, tapEnv, true)
  }

  when (engine.kind) {
    TapChromeEngine.Kind.First -> {
      // A new first tap starts a fresh chain with no committed toggle.
      engine.committed = false
      engine.chainSeeking = false
    }
    TapChromeEngine.Kind.SecondOfDouble -> {
      // Undo the toggle made by the first tap of the pair.
      if (engine.committed) {
        // Restores the visibility recorded as shownBefore.
        val viewModel = engine.listener.viewModel
        if (engine.shownBefore) viewModel.showControls() else viewModel.hideControls()
        engine.committed = false
      }
    }
    else -> {}
  }

  // Wait for the release, tracking movement and extra pointers.
  val slop = viewConfiguration.touchSlop
  var up = false
  var moved = false
  var event = awaitPointerEvent(PointerEventPass.Main)
  while (true) {
    // The loop ends without a release if the first pointer is missing from the event.
    val change = event.changes.firstOrNull { it.id == down.id } ?: break
    // A second pressed finger marks the press as moved, so multi-finger presses never count as
    // taps.
    if (event.changes.count { it.pressed } > 1) moved = true
    if (subtitleGate.isActive) {
      moved = true
      break
    }
    val pos = change.position
    if (hypot(pos.x - startX, pos.y - startY) > slop) moved = true
    if (!change.pressed) {
      up = true
      break
    }
    event = awaitPointerEvent(PointerEventPass.Main)
  }
  val upTime = SystemClock.uptimeMillis()
  val freshEnv = tapEnvNow()
  // A tap must stay within slop, be released, and last under 500 ms. For example, a 600 ms hold is
  // rejected.
  val validated = !moved && up && upTime - now < 500L
  val listener = engine.listener
  if (engine.live) {
    engine.live = false
    if (!validated) {
      // Not a tap: drop a pending or committed first-tap toggle.
      if (engine.kind == TapChromeEngine.Kind.First) {
        if (engine.committed) {
          val viewModel = engine.listener.viewModel
          if (engine.shownBefore) viewModel.showControls() else viewModel.hideControls()
          engine.committed = false
        }
        engine.pending = false
      }
    } else {
      // The config is re-read at release, so changes made during the press apply.
      val upCfg = engine.config()
      val kind = engine.kind
      if (kind == TapChromeEngine.Kind.SecondOfDouble || kind == TapChromeEngine.Kind.Swallowed) {
        engine.pending = false
      }
      when (kind) {
        TapChromeEngine.Kind.First -> {
          engine.count = 1
          // lastTime is the press time, so the double-tap window runs from press to press.
          engine.lastTime = engine.downTime
          engine.lastUp = upTime
          engine.lastX = engine.downX
          engine.lastY = engine.downY
          engine.lastRegion = engine.region
          // A spent tap calls onAction with true and skips the controls toggle.
          if (engine.spent) {
            listener.onAction(engine.region, true)
            return
          }
          // With a panel or sheet open there is no toggle, but the tap is still recorded, so a
          // second tap can still pair with it.
          if (!freshEnv.panelOrSheetOpen) {
            if (upCfg.deferToggle) {
              engine.pending = true
              // For example, a press at 1000 with doubleTapMs 300 gives a deadline of 1300.
              engine.pendingDeadline = engine.lastTime + upCfg.doubleTapMs
              return
            }
            // shownBefore lets a following double tap restore the visibility the user had before
            // this toggle.
            engine.shownBefore = freshEnv.chromeShown
            engine.committed = true
            val viewModel = listener.viewModel
            if (engine.shownBefore) {
              viewModel.hideControls()
              return
            }
            viewModel.showControls()
          }
        }
        TapChromeEngine.Kind.SecondOfDouble, TapChromeEngine.Kind.Continuation -> {
          if (engine.kind == TapChromeEngine.Kind.SecondOfDouble) {
            engine.count = 2
            // Chained seeking is possible only on a side whose seek setting is on; Center never
            // chains.
            engine.chainSeeking =
              when (engine.region) {
                TapRegion.Left -> upCfg.seekLeft
                TapRegion.Right -> upCfg.seekRight
                else -> false
              }
          } else {
            engine.count++
          }
          engine.lastTime = engine.downTime
          engine.lastX = engine.downX
          engine.lastY = engine.downY
          listener.onAction(engine.region, false)
        }
        TapChromeEngine.Kind.Swallowed -> {}
        // A locked tap only shows the controls and records nothing.
        TapChromeEngine.Kind.Locked -> listener.viewModel.showControls()
      }
    }
  }
}

/**
 * True when the press is in the last tap's region and under 100 px from it. For example, (100,100)
 * to (160,180) is exactly 100, which gives false.
 */
private fun enginePast(
  engine: TapChromeEngine,
  region: TapRegion,
  x: Float,
  y: Float,
): Boolean =
  engine.lastRegion == region &&
    hypot(x - engine.lastX, y - engine.lastY) < 100f
