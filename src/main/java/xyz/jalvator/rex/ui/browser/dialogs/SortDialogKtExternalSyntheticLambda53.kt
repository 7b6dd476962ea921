/*
 * Draws the body of a sort-and-view settings dialog, with classId choosing between two bodies.
 * With classId 0 it lays down a full-width Surface and hands it, as content, a new instance of
 * this same class built from every field plus classId 1. That second instance emits a padded
 * Column holding the title and a vertically scrolling inner Column of sections. Fields alone
 * decide which sections appear: showSortType gates the sort-type selector, the two nullable
 * selectors gate the view-mode card, and the toggle lists appear only when non-empty. The
 * grid-column section always appears, and nothing is kept between calls beyond what the composer
 * stores.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import xyz.jalvator.rex.preferences.FolderSortType
import xyz.jalvator.rex.preferences.SortOrder
import xyz.jalvator.rex.ui.browser.cards.VideoCardKtExternalSyntheticLambda3

/**
 * Holds everything both bodies need. The classId 0 body never reads these fields itself; it copies
 * all of them into the classId 1 instance, so a new field must also be added to that constructor
 * call.
 */
class SortDialogKtExternalSyntheticLambda53(
    val padding: Float,
    val title: String,
    val showSortType: Boolean,
    val sortTypeTitle: String,
    val onSortTypeChange: (String) -> Unit,
    val sortTypes: List<*>,
    val sortTypeOptions: List<SortOrder>,
    val sortTypeFlag: Boolean,
    val onSortTypeSelected: (FolderSortType) -> Unit,
    val sortTypeKey: String,
    val sortTypeSubtitle: String,
    val sortTypeItems: List<*>,
    val multiViewModeSelector: MultiViewModeSelector?,
    val viewModeSelector: ViewModeSelector?,
    val gridColumnSelector: GridColumnSelector,
    val gridColumnSelector2: GridColumnSelector,
    val contentToggles: List<*>,
    val onContentToggle: (String) -> Unit,
    val visibilityToggles: List<*>,
    val contentTogglesEnabled: Boolean,
    val visibilityTogglesEnabled: Boolean,
    val toggleState: State<*>,
    // Selects which of the merged lambda bodies runs.
    val classId: Int
) : (Any?, Any?) -> Any? {
    /**
     * Both bodies return Unit and cast composerArg to GapComposer and changedArg to Int, so
     * arguments of any other type fail with ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                // When shouldExecute reports no work, skipToGroupEnd keeps what was drawn before
                // instead of emitting the Surface again.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    val surfaceContainerHigh = (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                    // The Surface is full width with the theme's extraLarge shape and
                    // surfaceContainerHigh colour. Its content lambda is remembered under a fixed
                    // key, so recompositions reuse the same slot rather than building new content.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.fillMaxWidth(Modifier.Companion.`$$INSTANCE`, 1.0f), extraLarge,
                        surfaceContainerHigh, 0L, 6.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            708440643,
                            SortDialogKtExternalSyntheticLambda53(
                                padding, title, showSortType, sortTypeTitle, onSortTypeChange, sortTypes,
                                sortTypeOptions, sortTypeFlag, onSortTypeSelected, sortTypeKey, sortTypeSubtitle,
                                sortTypeItems, multiViewModeSelector, viewModeSelector, gridColumnSelector,
                                gridColumnSelector2, contentToggles, onContentToggle, visibilityToggles,
                                contentTogglesEnabled, visibilityTogglesEnabled, toggleState, 1
                            ),
                            composer
                        ), composer, 12607494, 104
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val intValue = changedArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val companion = Modifier.Companion.`$$INSTANCE`
                    // The outer column is full width, padded on every side by padding, and stacks
                    // its children from the top, aligned to the start.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), padding)
                    val top = OffsetKt.Top
                    val horizontal = Alignment.Companion.Start
                    val policy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // On first composition (inserting) a new layout node is created; after that
                    // the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // set_impl writes a value to the node only when it differs from the last one,
                    // while init_impl writes the key hash only when the node is created.
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, modifier1, setModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.Medium
                    val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    val modifier2 = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 16.0f, 7)
                    // The title uses headlineSmall with Medium weight and onSurface colour, and
                    // gets 16.0f of extra padding from modifier2.
                    TextKt.Text_Nvy7gAk(
                        title, modifier2, onSurface, 0L, weight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, headlineSmall, composer, 1572912, 0, 131000
                    )
                    // The section list scrolls vertically, so sections taller than the space given
                    // to the dialog can still be reached.
                    val modifier3 = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer), false, 14
                    )
                    // Children of the scrolling column are spaced 12.0f apart and keep the outer
                    // column's start alignment.
                    val policy1 = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(2)),
                        horizontal, composer, 6
                    )
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val map1 = composer.currentCompositionLocalScope()
                    val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy1, setMeasurePolicy)
                    Updater.set_impl(composer, map1, setResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode1, setCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier4, setModifier)
                    // Each conditional section sits in a replace group with its own key in both
                    // branches. This keeps the slot table the same shape when a flag flips, so
                    // later sections keep their remembered state.
                    if (showSortType) {
                        composer.startReplaceGroup(725703113)
                        val modifier5 = SizeKt.fillMaxWidth(companion, 1.0f)
                        // Only the modifier is added here; the sort-type fields pass through to
                        // SortTypeSelector unchanged.
                        SortDialogKt.SortTypeSelector(
                            sortTypeTitle, onSortTypeChange, sortTypes, sortTypeOptions, sortTypeFlag,
                            onSortTypeSelected, sortTypeKey, sortTypeSubtitle, modifier5, sortTypeItems,
                            composer, 100663296
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(726143251)
                        composer.end(false)
                    }
                    val selector = multiViewModeSelector
                    val selector1 = viewModeSelector
                    // The view-mode card appears when at least one of the two selectors is
                    // non-null. Both are passed to the card content, which therefore receives null
                    // for a missing one.
                    if (selector == null && selector1 == null) {
                        composer.startReplaceGroup(727404083)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(726251844)
                        SortDialogKt.SectionCard(
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                344895098,
                                VideoCardKtExternalSyntheticLambda3(
                                    selector, contentTogglesEnabled, selector1, visibilityTogglesEnabled
                                ),
                                composer
                            ), composer, 48, 1
                        )
                        composer.end(false)
                    }
                    // Grid columns are shown unconditionally, between the view-mode card and the
                    // toggle sections.
                    SortDialogKt.GridColumnsSection(gridColumnSelector, gridColumnSelector2, null, composer, 0)
                    val list = contentToggles
                    if (!list.isEmpty()) {
                        composer.startReplaceGroup(727626167)
                        // toggleState must hold a Boolean or the cast throws. Reading value here
                        // ties this body to that state, so a change to it recomposes the body.
                        val booleanValue = toggleState.value as Boolean
                        val modifier5 = SizeKt.fillMaxWidth(companion, 1.0f)
                        SortDialogKt.ContentTogglesSection(list, booleanValue, onContentToggle, modifier5, composer, 3072)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(727868339)
                        composer.end(false)
                    }
                    val list1 = visibilityToggles
                    if (!list1.isEmpty()) {
                        composer.startReplaceGroup(727920853)
                        // Visibility toggles get only the list and a full-width modifier, unlike
                        // content toggles, which also take the toggleState flag and the
                        // onContentToggle callback.
                        SortDialogKt.VisibilityTogglesSection(list1, SizeKt.fillMaxWidth(companion, 1.0f), composer, 48)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(728072691)
                        composer.end(false)
                    }
                    // Closes the inner scrolling column first and then the outer column, matching
                    // the two startReusableNode calls in reverse order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return unit
    }
}
