/*
 * Renders one switch row on the gesture preferences screen, chosen by classId. Each branch reads a
 * GesturePreferences flow through MediaFormatter.collectAsState and casts the current value to
 * Boolean. It passes that value to SwitchPreference together with a change callback that is
 * remembered per gesturePreferences instance. Branch 0 builds its summary from the live state; the
 * other branch shows a fixed title and summary from CodecUtils.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.utils.media.MediaFormatter

// classId 0 shows the instant controls switch, any other value the four-finger tap switch
class GesturePreferencesScreenExternalSyntheticLambda39(
    private val gesturePreferences:
        GesturePreferences,
    private val classId: Int,
) :
    Function2<Any?, Any?, Any> {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (classId) {
            0 -> {
                // p1 must be the composer and p2 the change flags, otherwise the casts throw
                // ClassCastException.
                val composer: GapComposer = p1 as GapComposer
                val intValue: Int = p2 as Int
                // Flags of 2 (2 and 3 == 2) let the composer skip this row; 3 or 0 make the body
                // run.
                if (composer.shouldExecute(
                        intValue and 3 != 2, intValue and 1
                    )
                ) {
                    // The State object itself is kept, not just its value, because the summary
                    // lambda below reads it, so the summary follows later changes of the same
                    // preference.
                    val instantControlsToggleState =
                        MediaFormatter.collectAsState(gesturePreferences.instantControlsToggle, composer)
                    // The cast assumes the flow emits a Boolean; any other value throws
                    // ClassCastException.
                    val value = instantControlsToggleState.value as Boolean
                    val changed = composer.changedInstance(gesturePreferences)
                    var onValueChange: Any? = composer.rememberedValue()
                    // On the first pass rememberedValue is Composer.Empty, so the callback is
                    // built; afterwards it is rebuilt only for a different gesturePreferences
                    // instance, so SwitchPreference does not get a new lambda on every pass.
                    if (changed || onValueChange == Composer.Empty) {
                        // Selector 5 picks which GesturePreferencesScreenExternalSyntheticLambda54
                        // behaviour this switch triggers; the other branch passes 19.
                        onValueChange =
                            GesturePreferencesScreenExternalSyntheticLambda54(
                                gesturePreferences,
                                5
                            )
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The summary composable is held by rememberComposableLambda under a fixed
                    // key, so the same instance is reused across passes while it still reads the
                    // live state.
                    SwitchPreference(
                        value,
                        onValueChange as (Boolean) -> Unit,
                        CodecUtils.instantControlsToggleTitle,
                        rememberComposableLambda(
                            -84250475,
                            AboutScreenExternalSyntheticLambda12(instantControlsToggleState, 23),
                            composer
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
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer: GapComposer = p1 as GapComposer
                val intValue: Int = p2 as Int
                if (composer.shouldExecute(
                        intValue and 3 != 2, intValue and 1
                    )
                ) {
                    // Only the current value is needed here, because this branch's summary is
                    // fixed and nothing else reads the State.
                    val value = MediaFormatter.collectAsState(
                        gesturePreferences.fourFingerTapOpensMoreSheet,
                        composer
                    ).value as Boolean
                    val changed = composer.changedInstance(gesturePreferences)
                    var onValueChange: Any? = composer.rememberedValue()
                    // Same remember pattern as branch 0: the callback is built on the first pass
                    // or when gesturePreferences changes instance, and it is reused otherwise.
                    if (changed || onValueChange == Composer.Empty) {
                        onValueChange =
                            GesturePreferencesScreenExternalSyntheticLambda54(
                                gesturePreferences,
                                19
                            )
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Title and summary both come from CodecUtils, so only the switch position
                    // reflects the stored setting.
                    SwitchPreference(
                        value,
                        onValueChange as (Boolean) -> Unit,
                        CodecUtils.fourFingerTapTitle,
                        CodecUtils.fourFingerTapSummary,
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
                    // When skipped, the previously composed row is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
