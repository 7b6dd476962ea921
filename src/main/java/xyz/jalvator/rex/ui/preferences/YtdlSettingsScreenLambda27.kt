/*
 * Draws one row of a settings screen, picked by the integer value: a text-field row for 0, 1, 2
 * and 4, a list row for 5, and a switch row for 3, 6 and every other value. Each branch reads the
 * row's current value from the label state and keeps a change callback, built from the preferences
 * object, in the composer's remembered slots. It then passes value, callback and fixed title and
 * summary content to a preference component. The caller passes the composer and change flags as
 * the two untyped invoke arguments, and a branch skips its work when the composer reports that
 * nothing needs redrawing.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import coil.ImageLoaders
import me.zhanghai.compose.preference.Icons
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.preferences.components.ThemePickerKt
import xyz.jalvator.rex.utils.update.UpdateManagerLambda0

/**
 * The three fields are fixed at construction, so one instance always draws the same row. The label
 * state's value type must match the branch that value selects: a nullable String for branches 0,
 * 1, 2, 4 and 5, and a non-null Boolean for the others.
 */
class YtdlSettingsScreenLambda27(
    @JvmField val preferences: YtdlPreferences,
    @JvmField val label: State<*>,
    @JvmField val value: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Expects a GapComposer as p1 and an Int of change flags as p2; any other types make the casts
     * inside the branches throw. It always returns Unit, so callers get nothing back but the
     * emitted UI.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // rememberedValue returns this sentinel when a slot holds nothing yet, so comparing
        // against it by identity tells a first composition apart from a later one.
        val policy = Composer.Empty
        // Each value maps to a fixed callback index for YtdlSettingsScreenLambda46: 0→2, 1→0, 2→3,
        // 3→5, 4→4, 5→1, 6→7, and anything else→6.
        when (value) {
            0 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                // Passes false as the first argument only when the low two flag bits are exactly
                // 2. For example, flags 6 (binary 110) give 6 and 3 = 2, so false, while flags 7
                // give 3, so true. The low bit is passed on as the second argument.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Read inside the executing branch so this row redraws when the state changes;
                    // a null String is passed on as is.
                    val text = label.value as String?
                    val changedInstance = composer.changedInstance(preferences)
                    // Remembered slots are matched by call order, so the callback slot must always
                    // be read before the textToValue slot. Reordering these reads between
                    // compositions would hand each call the other's stored object.
                    var onValueChange = composer.rememberedValue()
                    // Rebuilds the callback when the preferences object is a different instance
                    // from the last composition, or on first use. Otherwise the stored callback
                    // keeps a reference to a stale preferences object.
                    if (changedInstance || onValueChange === policy) {
                        // Index 2 selects which setting this callback writes inside
                        // YtdlSettingsScreenLambda46.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val title = CodecUtils.`_lambda$_1250323855`
                    // This slot does not depend on preferences, so it is filled once on first
                    // composition and reused afterwards.
                    var textToValue = composer.rememberedValue()
                    if (textToValue === policy) {
                        textToValue = UpdateManagerLambda0(6)
                        composer.updateRememberedValue(textToValue)
                    }
                    // Takes the summary as a remembered composable lambda keyed by a fixed
                    // integer. The key must stay distinct per call site so the composer does not
                    // mix up the lambdas of different rows.
                    Icons.TextFieldPreference(
                        text,
                        onValueChange as Function1<*, *>,
                        title,
                        textToValue as Function1<*, *>,
                        null,
                        false,
                        Expect_jvmKt.rememberComposableLambda(-296409738, YtdlSettingsScreenLambda48(label, 20), composer),
                        null,
                        CodecUtils.`_lambda$_798162309`,
                        composer,
                        817892736
                    )
                } else {
                    // Keeps the existing output of this group unchanged when the row does not need
                    // to run. Without this call the composer's group structure would not line up.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val text = label.value as String?
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        // Same pattern as branch 0, but with callback index 0, summary index 0 and
                        // textToValue index 4.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val title = CodecUtils.`_lambda$_673787544`
                    var textToValue = composer.rememberedValue()
                    if (textToValue === policy) {
                        textToValue = UpdateManagerLambda0(4)
                        composer.updateRememberedValue(textToValue)
                    }
                    Icons.TextFieldPreference(
                        text,
                        onValueChange as Function1<*, *>,
                        title,
                        textToValue as Function1<*, *>,
                        null,
                        false,
                        Expect_jvmKt.rememberComposableLambda(1209644845, YtdlSettingsScreenLambda48(label, 0), composer),
                        null,
                        CodecUtils.`lambda$61761266`,
                        composer,
                        817892736
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val text = label.value as String?
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        // Branch 2 uses callback index 3, textToValue index 7 and summary index
                        // 21.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val title = CodecUtils.`lambda$1556099689`
                    var textToValue = composer.rememberedValue()
                    if (textToValue === policy) {
                        textToValue = UpdateManagerLambda0(7)
                        composer.updateRememberedValue(textToValue)
                    }
                    Icons.TextFieldPreference(
                        text,
                        onValueChange as Function1<*, *>,
                        title,
                        textToValue as Function1<*, *>,
                        null,
                        false,
                        Expect_jvmKt.rememberComposableLambda(-855435218, YtdlSettingsScreenLambda48(label, 21), composer),
                        null,
                        CodecUtils.`_lambda$_2003318797`,
                        composer,
                        817892736
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The cast is to a non-null Boolean, so a null or non-Boolean state value
                    // throws here.
                    val checked = label.value as Boolean
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        // A switch has no text conversion, so only one remembered slot is used
                        // here, against two in the text-field branches.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 5)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Gets its title and summary as two fixed CodecUtils members rather than a
                    // lambda built from label. So unlike the text rows, the switch's summary does
                    // not show the current value.
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onValueChange as Function1<*, *>,
                        CodecUtils.`lambda$1924010160`,
                        CodecUtils.`lambda$1364435279`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val text = label.value as String?
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        // Branch 4 uses callback index 4, textToValue index 8 and summary index
                        // 22.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 4)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val title = CodecUtils.`_lambda$_190392918`
                    var textToValue = composer.rememberedValue()
                    if (textToValue === policy) {
                        textToValue = UpdateManagerLambda0(8)
                        composer.updateRememberedValue(textToValue)
                    }
                    Icons.TextFieldPreference(
                        text,
                        onValueChange as Function1<*, *>,
                        title,
                        textToValue as Function1<*, *>,
                        null,
                        false,
                        Expect_jvmKt.rememberComposableLambda(1693039471, YtdlSettingsScreenLambda48(label, 22), composer),
                        null,
                        CodecUtils.`lambda$545155892`,
                        composer,
                        817892736
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The options are the seven strings from "auto" down to "audio_only", built
                    // fresh on every run of this branch. A stored selection not in that list is
                    // still passed on as is.
                    val selected = label.value as String?
                    val qualities = ImageLoaders.listOf("auto", "2160", "1440", "1080", "720", "480", "audio_only")
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 1)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val title = CodecUtils.`_lambda$_1884521561`
                    // Built before the valueToText slot is read. The lambda's own remembered slot
                    // therefore comes between the callback slot and the valueToText slot, and this
                    // order must stay the same on every composition.
                    val summary = Expect_jvmKt.rememberComposableLambda(
                        -693555933,
                        YtdlSettingsScreenLambda48(label, 19),
                        composer
                    )
                    // Filled once with UpdateManagerLambda0(5) and reused. Unlike the callback, it
                    // does not depend on preferences.
                    var valueToText = composer.rememberedValue()
                    if (valueToText === policy) {
                        valueToText = UpdateManagerLambda0(5)
                        composer.updateRememberedValue(valueToText)
                    }
                    // Gets the option list as its values. The valueToText function decides each
                    // option's label, and the summary lambda shows the current selection.
                    Icons.ListPreference(
                        selected,
                        onValueChange as Function1<*, *>,
                        qualities,
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        valueToText as Function1<*, *>,
                        null,
                        composer,
                        817892736,
                        1392
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val checked = label.value as Boolean
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        // Branch 6 uses callback index 7 with its own pair of title and summary
                        // members.
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 7)
                        composer.updateRememberedValue(onValueChange)
                    }
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onValueChange as Function1<*, *>,
                        CodecUtils.`lambda$715442345`,
                        CodecUtils.`_lambda$_165106296`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Reached for value 7 and also for any value outside 0 to 6, including negatives.
                // All of them draw the same switch with callback index 6.
                val composer = p1 as GapComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val checked = label.value as Boolean
                    val changedInstance = composer.changedInstance(preferences)
                    var onValueChange = composer.rememberedValue()
                    if (changedInstance || onValueChange === policy) {
                        onValueChange = YtdlSettingsScreenLambda46(preferences, 6)
                        composer.updateRememberedValue(onValueChange)
                    }
                    ThemePickerKt.SwitchPreference(
                        checked,
                        onValueChange as Function1<*, *>,
                        CodecUtils.`_lambda$_1349637718`,
                        CodecUtils.`lambda$2064780937`,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    // Same skip path as the other branches. Every branch returns Unit whether or
                    // not it drew anything.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
