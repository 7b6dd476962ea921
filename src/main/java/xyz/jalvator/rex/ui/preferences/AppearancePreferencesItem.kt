/*
 * Renders the content of one appearance preference card, choosing by classId which of twelve
 * bodies to emit. Cases 0 to 6 and 8 to 10, and any other value, read state as a Boolean and show
 * a SwitchPreference. The toggle callback of each such switch is a PreferenceToggleLambda bound to
 * appearancePreferences with a number specific to that case. The callback is cached in the
 * composer and rebuilt only when the preferences instance changes or nothing is cached yet. Case 7
 * instead builds a column node by hand and lists every SeekbarStyle entry as a clickable list
 * item, with dividers between the items. Every branch checks shouldExecute first and skips its
 * group when that check returns false.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.SeekbarStyle
import xyz.jalvator.rex.ui.browser.dialogs.PreferenceToggleLambda
import xyz.jalvator.rex.ui.browser.you.ItemIconLambda
import xyz.jalvator.rex.ui.preferences.components.SwitchPreference
import xyz.jalvator.rex.ui.welcome.ClickLambda
import xyz.jalvator.rex.ui.welcome.ItemTextLambda

/**
 * Content of a single appearance preference card; [classId] selects which setting is shown.
 */
class AppearancePreferencesItem(
    private val appearancePreferences: AppearancePreferences,
    private val state: State<*>,
    private val classId: Int,
) : Function2<GapComposer?, Int?, Unit> {
    /**
     * Every branch except 7 casts state.value to Boolean, and case 7 passes state on unread, so
     * classId must match the kind of state supplied or the cast throws ClassCastException; the
     * unchecked casts of remembered values to function types are what the suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(unused: GapComposer?, unused2: Int?) {
        val composer = unused as GapComposer
        val changed = unused2 as Int
        // rememberedValue returns this sentinel for a slot that was never written, so comparing
        // against it by identity is how each branch detects its first composition.
        val empty = Composer.Empty
        // classId is fixed at construction, so a given instance renders the same branch on every
        // call; negative values and values above 10 fall to else.
        when (classId) {
            0 -> {
                // This is the same skip test as in the caller: with changed = 6, changed and 3 is
                // 2, so the first argument is false and the branch may jump to its group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    // The cached callback is reused unless appearancePreferences is a different
                    // instance from last time or nothing is cached yet, which keeps the callback
                    // identity stable so SwitchPreference does not receive a new lambda on every
                    // pass.
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // The switch branches differ only in this selector (11 here, 20 in case 1,
                        // 14 in case 2 and so on) and in their two CodecUtils lambdas, so copying
                        // a branch also means choosing its own selector.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 11)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The two CodecUtils lambdas are the per-branch content slots, while the
                    // trailing null and false arguments and the two Int masks are identical in
                    // every switch branch.
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$1607222463`,
                        CodecUtils.`lambda$1392544670`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    // Skipping keeps the switch emitted on the previous pass rather than removing
                    // it.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 1 follows the same pattern with selector 20.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 20)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`_lambda$_459794250`,
                        CodecUtils.`_lambda$_606723115`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 2 uses selector 14.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 14)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$1428195386`,
                        CodecUtils.`lambda$1281266521`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 3 uses selector 9.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 9)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$780012283`,
                        CodecUtils.`lambda$633083418`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 4 uses selector 15.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 15)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$131829180`,
                        CodecUtils.`_lambda$_15099685`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 5 uses selector 10.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 10)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`_lambda$_516353923`,
                        CodecUtils.`_lambda$_663282788`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 6 uses selector 12, the last switch before the list case.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 12)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`_lambda$_1812720129`,
                        CodecUtils.`_lambda$_1959648994`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column node emitted by hand: measure policy, locals, key hash and modifier
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    // The key hash of this position is written onto the node only once, through
                    // init_impl below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localScope = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the end(true) at the close of this
                    // branch, or the composer's group nesting breaks.
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused in place.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Each set_impl writes its value only when it differs from the stored one, and
                    // init_impl writes only when the node is created.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localScope, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile_impl runs its block on every pass, unlike the set_impl calls
                    // around it.
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, columnModifier, ComposeUiNode.SetModifier)
                    // This replace group wraps the whole loop and is closed by the first
                    // end(false) after it.
                    composer.startReplaceGroup(727143951)
                    // The entries are walked by index, not with an iterator, so the position is at
                    // hand for the divider check; an enum with no entries gives an empty column.
                    val entries = SeekbarStyle.entries
                    val size = entries.size
                    var index = 0
                    while (index < size) {
                        val style = entries.get(index)
                        // Item colors take surfaceContainer from the MaterialTheme read from
                        // composition locals, so the items follow theme changes.
                        val colors = ListItemDefaults.colors_J08w3_E(
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                                .colorScheme.surfaceContainer,
                            composer
                        )
                        // `or` is used instead of `||` so both changed calls run every time,
                        // keeping the composer's sequence of checks the same on each pass.
                        val styleChanged = composer.changedInstance(appearancePreferences) or
                            composer.changed(style.ordinal)
                        var onClick = composer.rememberedValue()
                        if (styleChanged || onClick === empty) {
                            // The callback captures its style, and keying the cache on
                            // style.ordinal keeps each item's callback tied to its own entry while
                            // the loop shares one call site.
                            onClick = ClickLambda(9, appearancePreferences, style)
                            composer.updateRememberedValue(onClick)
                        }
                        // The cached callback is wrapped into a clickable modifier that covers the
                        // whole list item.
                        val itemModifier = ImageKt.`clickable_oSLSa3U$default`(
                            Modifier,
                            false,
                            null,
                            onClick as () -> Unit,
                            15
                        )
                        // The text and icon lambdas both receive the style, but only
                        // ItemIconLambda is also given state.
                        ListItemKt.ListItem_HXNGIdc(
                            rememberComposableLambda(-283376082, ItemTextLambda(20, style), composer),
                            itemModifier,
                            null,
                            null,
                            rememberComposableLambda(1819093257, ItemIconLambda(27, style, state), composer),
                            colors,
                            composer,
                            196614,
                            412
                        )
                        // Divider between items, none after the last one
                        if (index < entries.size - 1) {
                            // For example, with three styles, indexes 0 and 1 draw a divider and
                            // index 2 takes the empty branch.
                            composer.startReplaceGroup(-655067285)
                            CodecUtils.PreferenceDivider(null, composer, 0)
                            composer.end(false)
                        } else {
                            // The empty group is still opened and closed, so both outcomes occupy
                            // a group with its own key and slot positions stay consistent when an
                            // item changes between last and not-last.
                            composer.startReplaceGroup(-654964458)
                            composer.end(false)
                        }
                        index++
                    }
                    // The loop's replace group is closed first and the reusable node second;
                    // reversing these two calls would break the nesting.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // Skipping keeps the column and its items exactly as they were emitted last
                    // time.
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 8 returns to the switch pattern, with selector 25.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 25)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$1290416254`,
                        CodecUtils.`_lambda$_1793182593`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 9 uses selector 27.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 27)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$932700775`,
                        CodecUtils.`lambda$1121643048`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // Case 10 uses selector 24.
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 24)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`lambda$229304518`,
                        CodecUtils.`lambda$418246791`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId outside 0 to 10 lands here and renders the switch with selector 28
                // rather than failing.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = state.value as Boolean
                    val changedInstance = composer.changedInstance(appearancePreferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        onCheckedChange = PreferenceToggleLambda(appearancePreferences, 28)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    SwitchPreference(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        CodecUtils.`_lambda$_474091739`,
                        CodecUtils.`_lambda$_285149466`,
                        null, false, null, null, null, null, null,
                        composer,
                        3456,
                        2032
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
