/*
 * Holds several unrelated composable bodies in one class, and classId chooses which one runs on
 * each invocation: a scrollable monospace log box, a preference row whose click handler is built
 * from a NavBackStack, a seekbar-style radio button, a delegation to
 * PlayerControlsPreferencesScreen, a clickable save-location card, and, for any other id, an API
 * key field. The two captures are untyped and each branch casts them, so callers must pair each id
 * with matching captures or the cast throws ClassCastException. Branches that emit layout nodes
 * follow one fixed order: start a reusable node, create it on insertion or reuse it, set measure
 * policy, locals, key hash and modifier, emit children, then close the node with end(true).
 */
package xyz.jalvator.rex.ui.preferences

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation3.runtime.NavBackStack
import coil.size.Dimension
import kotlin.text.UStringsKt
import me.zhanghai.compose.preference.Icons
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.welcome.WelcomeScreenClickLambda

// Several composable bodies sharing one class; classId selects which one runs.
class YtdlSettingsComposableLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val classId: Int,
    @Suppress("UNUSED_PARAMETER") overloadMarker: Int,
) : (GapComposer, Int) -> Unit {

    /**
     * Lets callers that hold a State pass it as the second capture, and the trailing 0 only
     * selects the primary constructor.
     */
    constructor(firstCapture: Any?, state: State<*>, classId: Int) : this(firstCapture, state, classId, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: GapComposer, flags: Int) {
        // Empty is the composer's marker for a slot that has no remembered value yet.
        val empty = Composer.Companion.Empty
        val companion = Modifier.Companion
        // Branches 0, 1, 2 and 4 run their own skip check on flags, while branch 3 and the
        // fallback pass adjusted flags straight to a callee.
        when (classId) {
            0 -> {
                // The scroll state comes from outside, so the same instance can be moved
                // elsewhere, for example with scrollToMaxWithSpring, while this box only attaches
                // it.
                val scrollState = firstCapture as ScrollState
                val logState = secondCapture as MutableState<*>
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The box has a fixed height of 220 and full width, so long logs scroll inside
                    // it instead of growing the layout.
                    val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 220.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The modifier order matters: the background and rounded corners apply to the
                    // outer 220-high box, the padding of 8 sits inside them, and scrolling applies
                    // to the padded content.
                    val scrolledModifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.padding_3ABfNKs(
                            ImageKt.background_bw27NRU(
                                modifier,
                                (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerLowest,
                                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0f)
                            ),
                            8.0f
                        ),
                        scrollState,
                        false,
                        14
                    )
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, scrolledModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The first composition creates a new layout node, and later ones reuse the
                    // existing node, so the setters below only push values that changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.Companion.SetModifier)
                    // This cast fails if the captured state holds anything other than a String.
                    val value = logState.value as String
                    // isBlank also counts whitespace-only logs, such as a lone newline, as empty,
                    // so the placeholder is shown for them too.
                    val text = if (value.isBlank()) "Waiting for logs..." else value
                    val fontSize = UStringsKt.getSp(11)
                    TextKt.Text_Nvy7gAk(
                        text,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
                        fontSize,
                        null,
                        FontFamily.Monospace,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        24576,
                        0,
                        261994
                    )
                    // Closes the column node opened above; without it, the node and group stacks
                    // stay unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val backStack = firstCapture as NavBackStack
                val state = secondCapture as State<*>
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val title = CodecUtils.preferenceTitle
                    // Because the summary is a remembered composable lambda, it is created once
                    // for this call site, and later passes only refresh its captured state.
                    val summary = Expect_jvmKt.rememberComposableLambda(
                        1102097933,
                        AudioPreferencesComposableLambda(state, 24),
                        composer
                    )
                    // The click lambda is rebuilt only when a different NavBackStack instance
                    // arrives, so Preference does not see a new handler on every recomposition.
                    val changed = composer.changedInstance(backStack)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = LuaScriptsScreenClickLambda(backStack, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    Icons.Preference(
                        title,
                        null,
                        false,
                        null,
                        summary,
                        null,
                        onClick as Function0<Unit>,
                        composer,
                        24582,
                        46
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val style = firstCapture as SeekbarStyle
                val state = secondCapture as State<*>
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The button is selected only when the state's current value is this very
                    // style instance, and the null click handler gives the radio no click action
                    // of its own.
                    CardKt.RadioButton((state.value as SeekbarStyle) === style, null, null, false, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val screen = firstCapture as PlayerControlsPreferencesScreen
                val list = secondCapture as List<*>
                // There is no skip check here: the flags are adjusted and handed over, so
                // PreferenceIconSummary decides whether to skip.
                screen.PreferenceIconSummary(list, composer, Updater.updateChangedFlags(49))
            }
            4 -> {
                val launcher = firstCapture as ManagedActivityResultLauncher<*, *>
                val state = secondCapture as State<*>
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The whole card is the click target, and its handler is remembered for each
                    // launcher instance it is built from.
                    val changed = composer.changedInstance(launcher)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = WelcomeScreenClickLambda(launcher, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    // Clickable is applied before padding, so the 16 of padding on each axis lies
                    // inside the tappable area.
                    val paddedModifier = OffsetKt.padding_VpY3zN4(
                        ImageKt.`clickable_oSLSa3U$default`(modifier, false, null, null, onClick as Function0<Unit>, 15),
                        16.0f,
                        16.0f
                    )
                    // The box aligns its child to the top start and, with false, does not pass
                    // minimum constraints down to it.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxModifier = ZIndexModifierKt.materializeModifier(composer, paddedModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, boxKeyHash, setKeyHash)
                    val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, boxModifier, setModifier)
                    // A second node, a column inside the box, stacks the title above the location
                    // text.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        Alignment.Companion.Start,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalScope()
                    // The column gets the bare Modifier companion, so its size comes only from its
                    // content.
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocals, setLocals)
                    // This call applies the column's key hash and deactivation check, using the
                    // same setters the box used above.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    Updater.set_impl(composer, columnModifier, setModifier)
                    val title = Dimension.stringResource(R.string.pref_subtitles_save_location, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).typography.titleMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    val location: String
                    // A blank value means no location has been chosen yet, so a localized default
                    // string is shown instead.
                    if ((state.value as String).isBlank()) {
                        location = `Level$EnumUnboxingLocalUtility`.m(
                            composer,
                            1921465954,
                            R.string.not_set_video_default,
                            composer,
                            false
                        )
                    } else {
                        // This branch opens and closes its own keyed group, so the composition
                        // keeps the two branches apart when the value switches between blank and
                        // set.
                        composer.startReplaceGroup(1921585862)
                        composer.end(false)
                        // Show the path of the stored URI, or the raw value when it has none.
                        location = Uri.parse(state.value as String).path ?: (state.value as String)
                    }
                    // The location uses bodyMedium in the outline color, so it reads as secondary
                    // to the titleMedium title.
                    val bodyMedium = (composer.consume(local) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(
                        location,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.outline,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        131066
                    )
                    // The first end closes the column and the second closes the box, matching the
                    // two startReusableNode calls; dropping either leaves the group stack
                    // unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any id other than 0 to 4 lands here, and the captures must then be the current
                // key text and a callback that takes the edited text.
                val apiKey = firstCapture as String
                val onChange = secondCapture as Function1<String, Unit>
                // As in branch 3, there is no skip check here: the field gets adjusted flags and
                // handles skipping itself.
                FuzzySearch.SubtitleApiKeyField(apiKey, onChange, composer, Updater.updateChangedFlags(1))
            }
        }
    }
}
