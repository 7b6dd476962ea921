/*
 * Renders one list preference row for one of five enum-backed player settings, chosen by classId.
 * invoke reads the current choice from the given State and builds a setter that writes the chosen
 * value back to PlayerPreferences. It also builds a summary composable from the same State and a
 * Context-bound function from KoinExtKt$$ExternalSyntheticLambda0, then hands all of these to
 * Icons.ListPreference. The setter and the Context function are cached with
 * rememberedValue/updateRememberedValue and are rebuilt only when the object they capture changes
 * or nothing is stored yet. The composer hands out cached slots by position, so the order of these
 * calls must stay the same in every branch.
 */
package xyz.jalvator.rex.ui.preferences

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import me.zhanghai.compose.preference.Icons
import org.koin.android.ext.koin.`KoinExtKt$$ExternalSyntheticLambda0`
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.BackgroundPlaybackMode
import xyz.jalvator.rex.ui.player.PlaybackControlsPosition
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.ui.player.VideoAspect

/**
 * state must hold the enum that matches classId: BackgroundPlaybackMode for 0,
 * PlaybackControlsPosition for 1, PlayerOrientation for 2, VideoAspect for 3 and
 * ResumePlaybackMode otherwise. A mismatch throws at the cast inside invoke.
 */
class PlayerPreferencesScreenLambda32(
    val preferences: PlayerPreferences,
    val context: Context,
    val state: State<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // sentinel returned by rememberedValue() when nothing is cached yet
        val empty = Composer.Empty
        // There is no scope argument here, so the composer comes first and the flags come second.
        val composer = p1 as GapComposer
        val changed = p2 as Int
        // classId selects which list preference this instance renders
        when (this.classId) {
            0 -> {
                // The first argument is false only when the two low bits equal 2, e.g. changed=2
                // gives false while changed=0 or 3 gives true. shouldExecute then decides, with
                // bit 0 as its second input.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val backgroundPlaybackMode = this.state.value as BackgroundPlaybackMode
                    // The remembered setter captures this single preference object, so
                    // changedInstance compares it by identity to tell whether the cached setter is
                    // stale.
                    val backgroundPlayback = this.preferences.backgroundPlayback
                    val changedInstance = composer.changedInstance(backgroundPlayback)
                    // rememberedValue returns the slot at the composer's current position. If the
                    // preference instance changed, or the slot still holds Empty, a fresh bound
                    // reference to set is stored there.
                    var tmpResult = composer.rememberedValue()
                    if (changedInstance || tmpResult === empty) {
                        tmpResult = backgroundPlayback::set
                        composer.updateRememberedValue(tmpResult)
                    }
                    val instance = CodecUtils.`lambda$1924187826`
                    // The summary composable is built from the same State that supplies the
                    // current value.
                    val summary = rememberComposableLambda(1829424430, YtdlSettingsScreenLambda48(this.state, 10), composer)
                    val changedContext = composer.changedInstance(this.context)
                    // This second rememberedValue call reads the next slot, so it must stay after
                    // the setter's. Swapping the two would hand each one the other's cached
                    // object.
                    var tmpResult2 = composer.rememberedValue()
                    if (changedContext || tmpResult2 === empty) {
                        tmpResult2 = `KoinExtKt$$ExternalSyntheticLambda0`(this.context, 21)
                        composer.updateRememberedValue(tmpResult2)
                    }
                    // The casts give ListPreference its Function1 parameters, and entries supplies
                    // every BackgroundPlaybackMode constant as a choice.
                    Icons.ListPreference(backgroundPlaybackMode, tmpResult as Function1<*, *>, BackgroundPlaybackMode.entries, instance, null, false, null, summary, null, tmpResult2 as Function1<*, *>, null, composer, 12585984, 1392)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val playbackControlsPosition = this.state.value as PlaybackControlsPosition
                    // Here the cache key is the whole preferences object, because
                    // PlayerPreferencesScreenLambda60 captures it rather than a single preference.
                    val changedInstance = composer.changedInstance(this.preferences)
                    var tmpResult3 = composer.rememberedValue()
                    if (changedInstance || tmpResult3 === empty) {
                        // The setter is a PlayerPreferencesScreenLambda60 built with the argument
                        // 1; branch 3 uses the same class with 6.
                        tmpResult3 = PlayerPreferencesScreenLambda60(this.preferences, 1)
                        composer.updateRememberedValue(tmpResult3)
                    }
                    val instance3 = CodecUtils.`_lambda$_1986450920`
                    val summary = rememberComposableLambda(-1653688172, AboutScreenLambda24(this.state, 26), composer)
                    val changedContext = composer.changedInstance(this.context)
                    var tmpResult4 = composer.rememberedValue()
                    if (changedContext || tmpResult4 === empty) {
                        tmpResult4 = `KoinExtKt$$ExternalSyntheticLambda0`(this.context, 17)
                        composer.updateRememberedValue(tmpResult4)
                    }
                    Icons.ListPreference(playbackControlsPosition, tmpResult3 as Function1<*, *>, PlaybackControlsPosition.entries, instance3, null, false, null, summary, null, tmpResult4 as Function1<*, *>, null, composer, 12585984, 1392)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val playerOrientation = this.state.value as PlayerOrientation
                    val orientation = this.preferences.orientation
                    // This follows the same shape as branch 0: a bound reference to
                    // orientation.set is cached and keyed on the orientation preference instance.
                    val changedInstance = composer.changedInstance(orientation)
                    var tmpResult5 = composer.rememberedValue()
                    if (changedInstance || tmpResult5 === empty) {
                        tmpResult5 = orientation::set
                        composer.updateRememberedValue(tmpResult5)
                    }
                    val instance5 = CodecUtils.`_lambda$_1052647308`
                    val summary = rememberComposableLambda(-1147410704, YtdlSettingsScreenLambda48(this.state, 9), composer)
                    val changedContext = composer.changedInstance(this.context)
                    var tmpResult6 = composer.rememberedValue()
                    if (changedContext || tmpResult6 === empty) {
                        tmpResult6 = `KoinExtKt$$ExternalSyntheticLambda0`(this.context, 20)
                        composer.updateRememberedValue(tmpResult6)
                    }
                    Icons.ListPreference(playerOrientation, tmpResult5 as Function1<*, *>, PlayerOrientation.entries, instance5, null, false, null, summary, null, tmpResult6 as Function1<*, *>, null, composer, 12585984, 1392)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val videoAspect = this.state.value as VideoAspect
                    // This is keyed on the whole preferences object, like branch 1, because
                    // PlayerPreferencesScreenLambda60 captures it.
                    val changedInstance = composer.changedInstance(this.preferences)
                    var tmpResult7 = composer.rememberedValue()
                    if (changedInstance || tmpResult7 === empty) {
                        tmpResult7 = PlayerPreferencesScreenLambda60(this.preferences, 6)
                        composer.updateRememberedValue(tmpResult7)
                    }
                    val instance7 = CodecUtils.`_lambda$_63942101`
                    val summary = rememberComposableLambda(-937252441, AboutScreenLambda24(this.state, 29), composer)
                    val changedContext = composer.changedInstance(this.context)
                    var tmpResult8 = composer.rememberedValue()
                    if (changedContext || tmpResult8 === empty) {
                        tmpResult8 = `KoinExtKt$$ExternalSyntheticLambda0`(this.context, 18)
                        composer.updateRememberedValue(tmpResult8)
                    }
                    Icons.ListPreference(videoAspect, tmpResult7 as Function1<*, *>, VideoAspect.entries, instance7, null, false, null, summary, null, tmpResult8 as Function1<*, *>, null, composer, 12585984, 1392)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any classId outside 0 to 3 reaches this branch, so state must then hold a
                // ResumePlaybackMode or the cast below throws.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val resumePlaybackMode = this.state.value as ResumePlaybackMode
                    val resumePlaybackModePreference = this.preferences.resumePlaybackMode
                    val changedInstance = composer.changedInstance(resumePlaybackModePreference)
                    var tmpResult9 = composer.rememberedValue()
                    if (changedInstance || tmpResult9 === empty) {
                        // A bound reference to set on the resumePlaybackMode preference is cached,
                        // keyed on that preference instance as in branches 0 and 2.
                        tmpResult9 = resumePlaybackModePreference::set
                        composer.updateRememberedValue(tmpResult9)
                    }
                    val instance9 = CodecUtils.`_lambda$_524158547`
                    val summary = rememberComposableLambda(-1397468887, YtdlSettingsScreenLambda48(this.state, 4), composer)
                    val changedContext = composer.changedInstance(this.context)
                    var tmpResult10 = composer.rememberedValue()
                    if (changedContext || tmpResult10 === empty) {
                        tmpResult10 = `KoinExtKt$$ExternalSyntheticLambda0`(this.context, 19)
                        composer.updateRememberedValue(tmpResult10)
                    }
                    Icons.ListPreference(resumePlaybackMode, tmpResult9 as Function1<*, *>, ResumePlaybackMode.entries, instance9, null, false, null, summary, null, tmpResult10 as Function1<*, *>, null, composer, 12585984, 1392)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
