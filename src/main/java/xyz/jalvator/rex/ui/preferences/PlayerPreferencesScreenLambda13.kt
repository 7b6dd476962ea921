/*
 * Draws one row of the player settings screen as a Compose function. Compose calls invoke with a
 * Composer and a change mask, and classId picks which row is emitted. Most rows are on/off
 * switches: the checked value comes from the shared State, and the change handler belongs to one
 * preference of the held PlayerPreferences. Rows 10 and 24 are sliders that read the same State as
 * a number. Every row runs the same steps in the same order: test whether it may skip, read the
 * state, fetch or rebuild its cached callback from the composer's remember slot, then call the
 * widget.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.room.`InvalidationTracker$implementation$1`
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.AndroidPreference
import xyz.jalvator.rex.ui.player.controls.PlayerSheetsLambda36
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference

// Renders one preference row of the player settings screens; classId selects which row.
class PlayerPreferencesScreenLambda13(val preferences: PlayerPreferences, val state: State<*>, val classId: Int): Function2<Composer, Int, Unit> {
  /**
   * Entry point called with p1 as the active Composer and p2 as the change mask for this call. The
   * caller must pair classId with a State of the matching type: a Boolean for switch rows and a
   * Number for rows 10 and 24. Each branch casts state.value, so a mismatched type or a null value
   * makes the cast throw during composition.
   */
  override fun invoke(p1: Composer, p2: Int) {
    val composer = p1
    val intValue = p2
    // Scratch shared by the branches. changedInstance holds whether the key object differs from
    // the one stored at the current slot. o holds the remembered or newly built callback that is
    // later cast and handed to the widget.
    var changedInstance: Boolean
    var o: Any?
    when (classId) {
      0 -> {
        // The skip check repeated in every branch. The second argument is bit 0 of p2, and the
        // first is false only when the low two bits of p2 equal 2. For example, p2 = 2 (binary
        // 10) passes false, the composer may skip, and control goes to skipToGroupEnd. p2 = 0, 1
        // or 3 passes true.
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          // state.value is read inside the executing body, so each run of this row shows the
          // State's current value as the switch's checked flag.
          val booleanValue = state.value as Boolean
          // The remember key is only this one preference object, not the whole PlayerPreferences,
          // so the cached handler depends on nothing else in it.
          val showSystemStatusBar = preferences.showSystemStatusBar
          // changedInstance compares this preference with the one stored in its own slot on the
          // previous composition, stores the new one, and returns true when they differ by
          // identity.
          changedInstance = composer.changedInstance(showSystemStatusBar)
          // rememberedValue returns what the next slot held last time, or Composer.Empty on first
          // composition. The check below rebuilds the callback in either of two cases: the
          // preference instance changed, or nothing is stored yet.
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            // Built from the preference object, the AndroidPreference class, the method name set
            // and a JVM signature that takes one Object. It is cast below to Function1<Boolean,
            // Unit> and becomes the handler the switch invokes with its new value.
            o =
              PlayerPreferencesScreenContent1(
                1,
                showSystemStatusBar,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                24,
              )
            // Storing the callback lets later compositions reuse the same object instead of
            // allocating one each time. SwitchPreference therefore receives an identical handler
            // for as long as the preference instance stays the same.
            composer.updateRememberedValue(o)
          }
          // In the plain switch rows, only the checked flag, the cached handler and the CodecUtils
          // lambdas differ from row to row; the nulls and false are the same everywhere. The two
          // trailing ints follow whether a fourth lambda is given: 384 and 2040 without one, 3456
          // and 2032 with one.
          SwitchPreference(
            booleanValue,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1467222253`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          // Taken when the composer allows skipping. It keeps the content this row emitted before,
          // without reading the state or touching the remembered callback.
          composer.skipToGroupEnd()
        }
      }
      // disableMediaButtons row. It uses the same steps as row 0 but passes a second CodecUtils
      // lambda in the fourth position.
      1 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue2 = state.value as Boolean
          val disableMediaButtons = preferences.disableMediaButtons
          changedInstance = composer.changedInstance(disableMediaButtons)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                disableMediaButtons,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                5,
              )
            composer.updateRememberedValue(o)
          }
          // Because a fourth lambda is supplied, the trailing ints are 3456 and 2032. Keep them
          // paired with that argument if it is added or removed.
          SwitchPreference(
            booleanValue2,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$957378407`,
            CodecUtils.`lambda$315064232`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Rows 2 to 9, 11 and 12 build their callback with `InvalidationTracker$implementation$1`,
      // passing the same class, method name and signature as PlayerPreferencesScreenContent1. The
      // result is cast and used the same way, as the switch's Boolean handler.
      2 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue3 = state.value as Boolean
          val brightnessGesture = preferences.brightnessGesture
          // Keying on the preference object rather than on its value means toggling the switch
          // never rebuilds the callback. Only a different brightnessGesture instance reaching this
          // slot does.
          changedInstance = composer.changedInstance(brightnessGesture)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                brightnessGesture,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                19,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue3,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$444397083`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // showDynamicSpeedOverlay row. It is keyed on that preference alone and takes a fourth
      // CodecUtils lambda, so its trailing ints are 3456 and 2032.
      3 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue4 = state.value as Boolean
          val showDynamicSpeedOverlay = preferences.showDynamicSpeedOverlay
          changedInstance = composer.changedInstance(showDynamicSpeedOverlay)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                showDynamicSpeedOverlay,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                20,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue4,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$2105982037`,
            CodecUtils.`_lambda$_625888204`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // showSpeedIndicatorOverlay row, built the same way as row 3.
      4 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue5 = state.value as Boolean
          val showSpeedIndicatorOverlay = preferences.showSpeedIndicatorOverlay
          changedInstance = composer.changedInstance(showSpeedIndicatorOverlay)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                showSpeedIndicatorOverlay,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                21,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue5,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$362924596`,
            CodecUtils.`lambda$1926021651`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // allowGesturesInPanels row, with only a third-position CodecUtils lambda, so its trailing
      // ints are 384 and 2040.
      5 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue6 = state.value as Boolean
          val allowGesturesInPanels = preferences.allowGesturesInPanels
          changedInstance = composer.changedInstance(allowGesturesInPanels)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                allowGesturesInPanels,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                23,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue6,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1171777010`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // volumeGesture row. Its constructor call ends with 24, like row 0's, but it uses the other
      // callback class, so the two callbacks are distinct.
      6 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue7 = state.value as Boolean
          val volumeGesture = preferences.volumeGesture
          changedInstance = composer.changedInstance(volumeGesture)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                volumeGesture,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                24,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue7,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1868954492`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // pinchToZoomGesture row, with the same single-lambda shape as row 5.
      7 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue8 = state.value as Boolean
          val pinchToZoomGesture = preferences.pinchToZoomGesture
          changedInstance = composer.changedInstance(pinchToZoomGesture)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                pinchToZoomGesture,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                25,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue8,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$682955363`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // panAndZoomEnabled row, one of the switches that pass two CodecUtils lambdas.
      8 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue9 = state.value as Boolean
          val panAndZoomEnabled = preferences.panAndZoomEnabled
          changedInstance = composer.changedInstance(panAndZoomEnabled)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                panAndZoomEnabled,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                26,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue9,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1060102078`,
            CodecUtils.`_lambda$_1702416253`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // horizontalSwipeToSeek row, with the single-lambda shape.
      9 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue10 = state.value as Boolean
          val horizontalSwipeToSeek = preferences.horizontalSwipeToSeek
          changedInstance = composer.changedInstance(horizontalSwipeToSeek)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                horizontalSwipeToSeek,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                27,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue10,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1491807777`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Slider row. The state is read as any Number and converted to Float, so an Int, Long, Float
      // or Double works; for example, a stored Double 0.05 becomes 0.05f. The same float goes into
      // the first and third argument positions, and each is followed by its own callback.
      10 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val f = (state.value as Number).toFloat()
          // Range 0.02 to 0.1 inclusive, passed to the slider. Nothing here clamps f or f2, so a
          // state value outside the range reaches the widget unchanged.
          val fArr = (0.02f..0.1f)
          val f2 = (state.value as Number).toFloat()
          // The first slider callback is keyed on the whole PlayerPreferences because
          // PlayerSheetsLambda36 takes that object rather than a single preference.
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerSheetsLambda36(preferences, 27)
            composer.updateRememberedValue(o)
          }
          val function = o as Function1<Float, Unit>
          // A second changedInstance call is needed even though the key is the same object. Each
          // call uses its own slot, so the two callbacks are remembered in separate positions, and
          // this pair must stay after the first pair.
          changedInstance = composer.changedInstance(preferences)
          val o2 = composer.rememberedValue()
          // On the rebuild path, the new callback goes straight into o. On the cached path, o2 is
          // copied into o, so both paths leave the second callback in o for the cast below.
          if (changedInstance || o2 === Composer.Empty) {
            o = PlayerSheetsLambda36(preferences, 28)
            composer.updateRememberedValue(o)
          } else {
            o = o2
          }
          // The call receives the float, the first callback, the float again, the second callback,
          // a CodecUtils lambda, the range and a remembered composable built from the same state.
          Icons.SliderPreference(
            f,
            function,
            f2,
            o as Function1<Float, Unit>,
            CodecUtils.`lambda$2031719663`,
            null,
            fArr,
            0,
            false,
            rememberComposableLambda(
              -1545807358,
              AudioPreferencesScreenLambda14(state, 19),
              composer,
            ),
            composer,
            24576,
            2976,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // swipeToSubtitleSeek row, back to `InvalidationTracker$implementation$1` and two CodecUtils
      // lambdas.
      11 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue11 = state.value as Boolean
          val swipeToSubtitleSeek = preferences.swipeToSubtitleSeek
          changedInstance = composer.changedInstance(swipeToSubtitleSeek)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                swipeToSubtitleSeek,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                28,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue11,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1994307105`,
            CodecUtils.`lambda$1658346016`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // moveSubtitleByDragging row, built like row 11.
      12 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue12 = state.value as Boolean
          val moveSubtitleByDragging = preferences.moveSubtitleByDragging
          changedInstance = composer.changedInstance(moveSubtitleByDragging)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              `InvalidationTracker$implementation$1`(
                1,
                moveSubtitleByDragging,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                29,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue12,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$557602750`,
            CodecUtils.`_lambda$_84711425`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Rows 13 to 16 build their callback with PlayerPreferencesScreenContent1 again, each with
      // its own trailing number.
      13 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue13 = state.value as Boolean
          val pinchToResizeSubtitle = preferences.pinchToResizeSubtitle
          changedInstance = composer.changedInstance(pinchToResizeSubtitle)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                pinchToResizeSubtitle,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                1,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue13,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1185454691`,
            CodecUtils.`_lambda$_1827768866`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // showDoubleTapOvals row, with only one CodecUtils lambda.
      14 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue14 = state.value as Boolean
          val showDoubleTapOvals = preferences.showDoubleTapOvals
          changedInstance = composer.changedInstance(showDoubleTapOvals)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                showDoubleTapOvals,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                2,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue14,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1327316763`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // showCircularDoubleTapSeek row, with two CodecUtils lambdas.
      15 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue15 = state.value as Boolean
          val showCircularDoubleTapSeek = preferences.showCircularDoubleTapSeek
          changedInstance = composer.changedInstance(showCircularDoubleTapSeek)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                showCircularDoubleTapSeek,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                3,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue15,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1224593092`,
            CodecUtils.`lambda$582278917`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // showSeekTimeWhileSeeking row, with one CodecUtils lambda.
      16 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue16 = state.value as Boolean
          val showSeekTimeWhileSeeking = preferences.showSeekTimeWhileSeeking
          changedInstance = composer.changedInstance(showSeekTimeWhileSeeking)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                showSeekTimeWhileSeeking,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                4,
              )
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue16,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_518464349`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Rows 17 to 23, and the helpers for rows 25 and 26, build their handler with
      // PlayerPreferencesScreenLambda35, giving it the whole PlayerPreferences and a different
      // second argument per row (6 here).
      17 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue17 = state.value as Boolean
          // preferences is a constructor property, so this key differs from the stored one only
          // when the slot last held another PlayerPreferences instance. Otherwise the callback
          // built on first composition is kept.
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 6)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue17,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$282442306`,
            CodecUtils.`_lambda$_1515797309`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Same shape as row 17, with second argument 4.
      18 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue18 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 4)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue18,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1211602401`,
            CodecUtils.`_lambda$_586637214`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Same shape, with second argument 13.
      19 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue19 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 13)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue19,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$2140762496`,
            CodecUtils.`lambda$342522881`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Same shape, with second argument 5.
      20 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue20 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 5)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue20,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_1225044705`,
            CodecUtils.`lambda$1271682976`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Same handler class with argument 12, but only one CodecUtils lambda, so its trailing ints
      // are 384 and 2040.
      21 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue21 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 12)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue21,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$981013797`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Same as row 21, with argument 11.
      22 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue22 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 11)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue22,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_2103776742`,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            384,
            2040,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Two-lambda switch whose handler uses argument 2.
      23 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue23 = state.value as Boolean
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 2)
            composer.updateRememberedValue(o)
          }
          SwitchPreference(
            booleanValue23,
            o as Function1<Boolean, Unit>,
            CodecUtils.`lambda$1442925342`,
            CodecUtils.`lambda$1532072125`,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Second slider row. It follows row 10's steps with range 0.0 to 1.0, both callbacks from
      // PlayerPreferencesScreenLambda35 (7 and 8), and its own remembered composable.
      24 -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val f3 = (state.value as Number).toFloat()
          val fArr2 = (0.0f..1.0f)
          val f4 = (state.value as Number).toFloat()
          changedInstance = composer.changedInstance(preferences)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 7)
            composer.updateRememberedValue(o)
          }
          val function2 = o as Function1<Float, Unit>
          // As in row 10, this separate slot holds the second callback, so the two rememberedValue
          // calls must keep this order.
          changedInstance = composer.changedInstance(preferences)
          val o3 = composer.rememberedValue()
          if (changedInstance || o3 === Composer.Empty) {
            o = PlayerPreferencesScreenLambda35(preferences, 8)
            composer.updateRememberedValue(o)
          } else {
            o = o3
          }
          Icons.SliderPreference(
            f3,
            function2,
            f4,
            o as Function1<Float, Unit>,
            CodecUtils.`_lambda$_1243959664`,
            null,
            fArr2,
            0,
            false,
            rememberComposableLambda(
              1532510493,
              AudioPreferencesScreenLambda14(state, 27),
              composer,
            ),
            composer,
            24576,
            2976,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Rows 25 to 28 delegate to private helpers with the same p1 and p2. Each helper does its
      // own skip check and remember calls exactly as an inline branch would, so the composer sees
      // the same slot order.
      25 -> invokeControlsSwitch47(p1, p2)
      26 -> invokeControlsSwitch48(p1, p2)
      27 -> invokePlayerScreenSwitch14(p1, p2)
      28 -> invokePlayerScreenSwitch16(p1, p2)
      else -> {
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
          val booleanValue28 = state.value as Boolean
          val keepScreenOnWhenPaused = preferences.keepScreenOnWhenPaused
          changedInstance = composer.changedInstance(keepScreenOnWhenPaused)
          o = composer.rememberedValue()
          if (changedInstance || o === Composer.Empty) {
            o =
              PlayerPreferencesScreenContent1(
                1,
                keepScreenOnWhenPaused,
                AndroidPreference::class.java,
                "set",
                "set(Ljava/lang/Object;)V",
                0,
                11,
              )
            composer.updateRememberedValue(o)
          }
          // This row's fourth argument is a remembered composable built from
          // YtdlSettingsScreenLambda49 and the same state, not a fixed CodecUtils lambda.
          SwitchPreference(
            booleanValue28,
            o as Function1<Boolean, Unit>,
            CodecUtils.`_lambda$_6756606`,
            rememberComposableLambda(
              -997307743,
              YtdlSettingsScreenLambda49(state, 5),
              composer,
            ),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            composer,
            3456,
            2032,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }


  /**
   * Row 25: a switch whose handler is PlayerPreferencesScreenLambda35 with argument 10, cached on
   * the whole PlayerPreferences. It has one CodecUtils lambda, so its trailing ints are 384 and
   * 2040.
   */
  private fun invokeControlsSwitch47(p1: Composer, p2: Int) {
    val composer = p1
    val intValue = p2
    if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
      val booleanValue = state.value as Boolean
      val changedInstance = composer.changedInstance(preferences)
      // o2 is local because the helper has no shared scratch. After the check it holds either the
      // stored callback or the newly built one.
      var o2 = composer.rememberedValue()
      if (changedInstance || o2 === Composer.Empty) {
        o2 = PlayerPreferencesScreenLambda35(preferences, 10)
        composer.updateRememberedValue(o2)
      }
      SwitchPreference(
        booleanValue,
        o2 as Function1<Boolean, Unit>,
        CodecUtils.`lambda$166124868`,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        composer,
        384,
        2040,
      )
    } else {
      // The composer allows skipping, so the previous content of this row is kept as it was.
      composer.skipToGroupEnd()
    }
  }


  /**
   * Row 26: like row 25 but with argument 3. Its fourth argument is a remembered
   * AudioPreferencesScreenLambda14 composable that receives this State.
   */
  private fun invokeControlsSwitch48(p1: Composer, p2: Int) {
    val composer = p1
    val intValue = p2
    if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
      val booleanValue = state.value as Boolean
      val changedInstance = composer.changedInstance(preferences)
      var o2 = composer.rememberedValue()
      if (changedInstance || o2 === Composer.Empty) {
        o2 = PlayerPreferencesScreenLambda35(preferences, 3)
        composer.updateRememberedValue(o2)
      }
      SwitchPreference(
        booleanValue,
        o2 as Function1<Boolean, Unit>,
        CodecUtils.`lambda$1095284963`,
        rememberComposableLambda(
          -702954652,
          AudioPreferencesScreenLambda14(state, 26),
          composer,
        ),
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        composer,
        3456,
        2032,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }


  /**
   * Row 27: a switch for showSystemNavigationBar, keyed on that single preference and built with
   * PlayerPreferencesScreenContent1 like rows 0 and 13 to 16.
   */
  private fun invokePlayerScreenSwitch14(p1: Composer, p2: Int) {
    val composer = p1
    val intValue = p2
    if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
      val booleanValue = state.value as Boolean
      val showSystemNavigationBar = preferences.showSystemNavigationBar
      val changedInstance = composer.changedInstance(showSystemNavigationBar)
      var o2 = composer.rememberedValue()
      if (changedInstance || o2 === Composer.Empty) {
        o2 =
          PlayerPreferencesScreenContent1(
            1,
            showSystemNavigationBar,
            AndroidPreference::class.java,
            "set",
            "set(Ljava/lang/Object;)V",
            0,
            25,
          )
        composer.updateRememberedValue(o2)
      }
      SwitchPreference(
        booleanValue,
        o2 as Function1<Boolean, Unit>,
        CodecUtils.`_lambda$_81551978`,
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        composer,
        384,
        2040,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }


  /**
   * Row 28: a switch for playInMiniPlayerDirectly, keyed on that preference, with a remembered
   * YtdlSettingsScreenLambda49 composable as its fourth argument.
   */
  private fun invokePlayerScreenSwitch16(p1: Composer, p2: Int) {
    val composer = p1
    val intValue = p2
    if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
      val booleanValue = state.value as Boolean
      val playInMiniPlayerDirectly = preferences.playInMiniPlayerDirectly
      val changedInstance = composer.changedInstance(playInMiniPlayerDirectly)
      var o2 = composer.rememberedValue()
      if (changedInstance || o2 === Composer.Empty) {
        o2 =
          PlayerPreferencesScreenContent1(
            1,
            playInMiniPlayerDirectly,
            AndroidPreference::class.java,
            "set",
            "set(Ljava/lang/Object;)V",
            0,
            20,
          )
        composer.updateRememberedValue(o2)
      }
      // The switch and its fourth-argument composable both receive this row's State, so what they
      // show comes from the same value.
      SwitchPreference(
        booleanValue,
        o2 as Function1<Boolean, Unit>,
        CodecUtils.`_lambda$_1874014318`,
        rememberComposableLambda(1834810387, YtdlSettingsScreenLambda49(state, 4), composer),
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        composer,
        3456,
        2032,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
