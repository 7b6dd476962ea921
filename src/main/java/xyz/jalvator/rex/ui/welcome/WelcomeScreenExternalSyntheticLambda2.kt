/*
 * Builds three pieces of welcome-screen UI, chosen by classId: a card body that shows whether
 * storage access is granted (0), a scrollable column of playlist option cards (1), and a lazy-list
 * item that wraps body 0 in a card (the default). The default body creates a new instance with
 * classId 0 and the same two states and passes it to Card as the card's content, so body 0 runs
 * inside that card. Bodies 0 and 2 need firstState to hold a non-null Boolean, because body 0
 * casts it each time it reads it. Each body opens layout nodes with startReusableNode and closes
 * each one with end(true) before returning, which keeps the composer's group stack balanced.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenExternalSyntheticLambda13

/**
 * Composable bodies of the welcome screen; [classId] selects which body [invoke] runs.
 */
class WelcomeScreenExternalSyntheticLambda2(
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Compose calls this with the scope receiver, the composer and the changed flags. The casts
     * below throw ClassCastException if a body gets the wrong scope type or a changed value that
     * is not an Int.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = Composer.Companion.Empty
        val unit = Unit
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                receiver as ColumnScope
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // When shouldExecute returns false, the composer can keep the previous output, and
                // the else branch skips to the end of the group without emitting anything.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The column has 20dp of padding on all sides, and its children are placed
                    // 14dp apart and aligned to the start.
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 20.0f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(14.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        Alignment.Companion.Start,
                        composer, 6
                    )
                    // The key hash and the composition locals are read before the node starts, and
                    // the Updater calls below then write them into the node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition (inserting), a new layout node is created. On
                    // recomposition, the existing node in this slot is reused. The same start,
                    // create-or-use and update sequence must therefore run in the same order on
                    // every pass.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // Updater.set writes a value only when it differs from the stored one, init
                    // writes only when the node is new, and reconcile runs its block on every
                    // pass.
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setKeyHash)
                    val deactivatedCheck = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedCheck)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)
                    val vertical = Alignment.Companion.CenterVertically
                    // A nested row, centred vertically, holds the status icon and the title. Its
                    // node goes through the same create-or-reuse steps as the column.
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val rowHashCode = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, rowLocalMap, setLocals)
                    Updater.init_impl(composer, rowHashCode, setKeyHash)
                    Updater.reconcile_impl(composer, deactivatedCheck)
                    Updater.set_impl(composer, rowModifier, setModifier)
                    // The status icon sits on a 40dp circular surface.
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 40.0f)
                    val shape = RoundedCornerShapeKt.CircleShape
                    val containerColor: Long
                    // Granted access (true) uses primaryContainer and missing access (false) uses
                    // secondaryContainer. The two branches use different replace-group keys, so
                    // when the flag flips, the composer replaces one group with the other.
                    if (firstState.value as Boolean) {
                        composer.startReplaceGroup(-714607262)
                        containerColor = MaterialTheme.getColorScheme(composer).primaryContainer
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-714517920)
                        containerColor = MaterialTheme.getColorScheme(composer).secondaryContainer
                        composer.end(false)
                    }
                    // The icon content is a remembered composable lambda built around firstState,
                    // so the icon content is given the same granted flag.
                    SurfaceKt.Surface_T9BRK9s(
                        iconModifier, shape, containerColor, 0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2115413593,
                            WelcomeScreenExternalSyntheticLambda4(firstState, 0), composer
                        ),
                        composer, 12582918, 120
                    )
                    // Leaves a 12dp gap between the icon and the title.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                    val titleKey: Int
                    val titleRes: Int
                    // For example, true gives the storage_access_granted title and false gives
                    // storage_access_required. The resource lookup runs inside a group keyed
                    // separately for each branch.
                    if (firstState.value as Boolean) {
                        titleKey = -713611139
                        titleRes = R.string.storage_access_granted
                    } else {
                        titleKey = -713516868
                        titleRes = R.string.storage_access_required
                    }
                    composer.startReplaceGroup(titleKey)
                    val title = TransactorKt.stringResource(titleRes, composer)
                    composer.end(false)
                    val titleMedium = MaterialTheme.getTypography(composer).titleMedium
                    val weight = FontWeight.Bold
                    TextKt.Text_Nvy7gAk(
                        title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, weight, null,
                        0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131002
                    )
                    // Closes the row node, so the description text below is a direct child of the
                    // outer column.
                    composer.end(true)
                    val descriptionKey: Int
                    val descriptionRes: Int
                    // The description follows the same flag: storage_access_granted_desc when
                    // true, permission_required_all_files when false.
                    if (firstState.value as Boolean) {
                        descriptionKey = -1490724608
                        descriptionRes = R.string.storage_access_granted_desc
                    } else {
                        descriptionKey = -1490292034
                        descriptionRes = R.string.permission_required_all_files
                    }
                    composer.startReplaceGroup(descriptionKey)
                    val description = TransactorKt.stringResource(descriptionRes, composer)
                    composer.end(false)
                    val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        description, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066
                    )
                    // The button appears only while access is missing. The empty group in the else
                    // branch means each branch emits exactly one group.
                    if (!(firstState.value as Boolean)) {
                        composer.startReplaceGroup(-1490003703)
                        // The click handler is created once and stored in the slot table. Later
                        // recompositions get the same instance back, so TextButton receives an
                        // unchanged onClick. The handler is built around secondState.
                        var onClick = composer.rememberedValue()
                        if (onClick === empty) {
                            onClick = WelcomeScreenExternalSyntheticLambda0(secondState, 20)
                            composer.updateRememberedValue(onClick)
                        }
                        val function = onClick as Function0<*>
                        val horizontal = Alignment.Companion.CenterHorizontally
                        // The button is centred horizontally, while the column's other children
                        // stay aligned to the start.
                        CardKt.TextButton(
                            function, HorizontalAlignElement(horizontal), false, null, null, null,
                            `ComposableSingletons$WelcomeScreenKt`.`lambda$1971476864`, composer, 805306374, 508
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1489280070)
                        composer.end(false)
                    }
                    // Closes the outer column node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The playlist options body runs inside a ColumnScope.
            1 -> {
                receiver as ColumnScope
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The column fills the width, with 24dp start and end padding, 8dp top padding
                    // and 16dp bottom padding, and then becomes vertically scrollable.
                    // rememberScrollState keeps the scroll position across recompositions.
                    val modifier = ImageKt.`verticalScroll$default`(
                        OffsetKt.padding_qDBjuR0(SizeKt.fillMaxWidth(companion, 1.0f), 24.0f, 8.0f, 24.0f, 16.0f),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    // Children are placed 12dp apart and aligned to the start. The node setup
                    // below follows the same create-or-reuse sequence as body 0.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        Alignment.Companion.Start,
                        composer, 6
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val title = TransactorKt.stringResource(R.string.playlist_options, composer)
                    // Theme values are read directly from the material theme composition local, so
                    // the headline style, text colour and card colours all come from the enclosing
                    // MaterialTheme.
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.Medium
                    TextKt.Text_Nvy7gAk(
                        title, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002
                    )
                    // Together with the 12dp spacing on each side, this makes the gap between the
                    // headline and the first card 12 + 4 + 12 = 28dp.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 4.0f))
                    // Each card's click handler is remembered in its own slot, in call order. The
                    // first slot holds the handler built on firstState and the second holds the
                    // one built on secondState, so the order of the two cards must not change.
                    var firstClick = composer.rememberedValue()
                    if (firstClick === empty) {
                        firstClick = ShortsScreenExternalSyntheticLambda13(firstState, 4)
                        composer.updateRememberedValue(firstClick)
                    }
                    // Both cards fill the width and use surfaceVariant containers. Their content
                    // lambdas are fixed composables, so only the click handlers differ between
                    // them.
                    CardKt.Card(
                        firstClick as Function0<*>, SizeKt.fillMaxWidth(companion, 1.0f), false, null,
                        CardKt.cardColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceVariant,
                            0L, 0L, 0L, composer, 24576, 14
                        ),
                        null, null, PlayLinkSheetKt.`lambda$484301082`,
                        composer, 100663350, 236
                    )
                    var secondClick = composer.rememberedValue()
                    if (secondClick === empty) {
                        secondClick = ShortsScreenExternalSyntheticLambda13(secondState, 5)
                        composer.updateRememberedValue(secondClick)
                    }
                    CardKt.Card(
                        secondClick as Function0<*>, SizeKt.fillMaxWidth(companion, 1.0f), false, null,
                        CardKt.cardColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceVariant,
                            0L, 0L, 0L, composer, 24576, 14
                        ),
                        null, null, PlayLinkSheetKt.`_lambda$_698086447`,
                        composer, 100663350, 236
                    )
                    // With the 12dp spacing before it, this leaves 20dp below the last card,
                    // before the column's bottom padding.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 8.0f))
                    // Closes the column node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // The default body is a list item drawn in a lazy item scope.
                receiver as LazyItemScopeImpl
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The card's container colour is surfaceContainer from the current theme.
                    val colors = CardKt.cardColors_ro_MJ88(
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainer,
                        0L, 0L, 0L, composer, 24576, 14
                    )
                    // The card fills the width and has 20dp rounded corners. Its content is body 0
                    // of this class, wrapped by rememberComposableLambda so the same lambda object
                    // is kept across recompositions of the item.
                    CardKt.Card(
                        modifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0f), colors, null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1063666994,
                            WelcomeScreenExternalSyntheticLambda2(firstState, secondState, 0), composer
                        ),
                        composer,
                        196614, 24
                    )
                    // Leaves 16dp below the card inside this item.
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
