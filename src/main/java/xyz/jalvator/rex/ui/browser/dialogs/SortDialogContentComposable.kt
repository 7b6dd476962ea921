/*
 * Builds the body of a sort dialog in Compose as one class that plays two roles picked by classId.
 * The role-0 instance draws a full-width Surface in the theme's extraLarge shape and
 * surfaceContainerHigh color. It hands that Surface a content lambda wrapping a new instance of
 * this same class with classId 1, passing every field through unchanged. The role-1 instance lays
 * out a padded column with a title, then a scrolling column of sections. Sort type, view mode,
 * content toggles and visibility toggles appear only when their flags, selectors or lists call for
 * them, while the grid columns section is always called. Callbacks are not invoked here; they are
 * handed straight to the section composables that raise them.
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

// classId 0 draws the dialog surface, any other value draws the content inside it
class SortDialogContentComposable(
    private val padding: Float,
    private val title: String,
    private val showSortType: Boolean,
    private val sortTypeName: String,
    private val onSortTypeChange: Function1<String, Unit>,
    private val sortTypeOptions: List<String>,
    private val sortOrderOptions: List<String>,
    private val sortOrderEnabled: Boolean,
    private val onSortOrderChange: Function1<Boolean, Unit>,
    private val sortTypeTitle: String,
    private val sortOrderTitle: String,
    private val sortTypeExtra: List<String>,
    private val multiViewModeSelector: MultiViewModeSelector?,
    private val viewModeSelector: ViewModeSelector?,
    private val gridColumnSelector: GridColumnSelector?,
    private val gridColumnSelector1: GridColumnSelector?,
    private val contentToggles: List<ContentTypeToggle>,
    private val onContentToggle: Function1<ContentTypeToggle, Unit>,
    private val visibilityToggles: List<VisibilityToggle>,
    private val showViewMode: Boolean,
    private val showGrid: Boolean,
    private val contentTogglesState: State<Boolean>,
    private val classId: Int,
) : Function2<GapComposer, Int, Unit> {
    /**
     * Called by Compose with the current composer and the changed bitmask; both roles use the same
     * skip check, so nothing is redrawn when shouldExecute reports that the inputs allow skipping.
     */
    override operator fun invoke(composer: GapComposer, changed: Int) {
        when (classId) {
            0 -> {
                // The low two bits of changed feed shouldExecute; when it returns false, the else
                // branch keeps the previously emitted surface.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    // Shape and color both come from the same theme composition local, so a theme
                    // change recomposes this surface with new values.
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    val surfaceContainerHigh =
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                    // The Surface spans the full width. Its content is a lambda remembered through
                    // rememberComposableLambda, whose body is the classId 1 instance, so the same
                    // fields drive the inner layout.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                        extraLarge,
                        surfaceContainerHigh,
                        0L,
                        6.0f,
                        0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            708440643,
                            SortDialogContentComposable(
                                padding,
                                title,
                                showSortType,
                                sortTypeName,
                                onSortTypeChange,
                                sortTypeOptions,
                                sortOrderOptions,
                                sortOrderEnabled,
                                onSortOrderChange,
                                sortTypeTitle,
                                sortOrderTitle,
                                sortTypeExtra,
                                multiViewModeSelector,
                                viewModeSelector,
                                gridColumnSelector,
                                gridColumnSelector1,
                                contentToggles,
                                onContentToggle,
                                visibilityToggles,
                                showViewMode,
                                showGrid,
                                contentTogglesState,
                                1,
                            ),
                            composer,
                        ),
                        composer,
                        12607494,
                        104,
                    )
                } else {
                    // Skipping leaves the surface and its content exactly as last composed.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip rule as the surface branch, applied to the inner layout.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val companion = Modifier.Companion
                    // One padding value is applied to all four sides of the full-width outer
                    // column.
                    val modifier: Modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), padding)
                    val start = Alignment.Companion.Start
                    // Children stack from the top and line up on the start edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, start, composer, 0)
                    val localCompositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the outer column's layout node inline: a node is created on first
                    // composition and reused on later ones. Then its measure policy, composition
                    // locals, key hash and modifier are written through Updater. The node stays
                    // open until the matching end(true) at the bottom.
                    composer.startReusableNode()
                    // inserting is true only when this position is being composed for the first
                    // time.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, measurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, compositionLocalMap, setResolvedCompositionLocals)
                    val finalCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, localCompositeKeyHash, finalCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materializedModifier, setModifier)

                    val local = MaterialThemeKt._localMaterialTheme
                    // The title uses headlineSmall typography with its weight overridden to Medium
                    // and the onSurface color.
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.Medium
                    val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
                    // Adds 16dp below the title only, separating it from the scrolling sections.
                    val titleModifier: Modifier =
                        OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 16.0f, 7)
                    TextKt.Text_Nvy7gAk(
                        title,
                        titleModifier,
                        onSurface,
                        0L,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        headlineSmall,
                        composer,
                        1572912,
                        0,
                        131000,
                    )

                    // Scrollable column holding the sections, spaced 12dp apart
                    val scrollModifier: Modifier = ImageKt.`verticalScroll$default`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        ImageKt.rememberScrollState(composer),
                        false,
                        14,
                    )
                    // Measure policy for the scrolling column; it keeps the same start alignment
                    // as the outer column, with a fixed gap between children.
                    val sectionsMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        start,
                        composer,
                        6,
                    )
                    val sectionsCompositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
                    val sectionsCompositionLocalMap = composer.currentCompositionLocalScope()
                    val sectionsModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, scrollModifier)
                    // The second layout node nests inside the outer column. It follows the same
                    // create-or-reuse and Updater steps, but with its own measure policy and the
                    // scroll modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, sectionsMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, sectionsCompositionLocalMap, setResolvedCompositionLocals)
                    Updater.init_impl(composer, sectionsCompositeKeyHash, finalCompositeKeyHash)
                    Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, sectionsModifier, setModifier)

                    // Each optional section sits in its own replace group, with an empty group for
                    // the hidden case. Flipping a condition then swaps one group for the other
                    // instead of shifting the slots of the sections that follow.
                    if (showSortType) {
                        composer.startReplaceGroup(725703113)
                        // Receives the current type name, the type and order option lists, whether
                        // the order control is enabled, both change callbacks, the two section
                        // titles and the extra type entries.
                        SortTypeSelector(
                            sortTypeName,
                            onSortTypeChange,
                            sortTypeOptions,
                            sortOrderOptions,
                            sortOrderEnabled,
                            onSortOrderChange,
                            sortTypeTitle,
                            sortOrderTitle,
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            sortTypeExtra,
                            composer,
                            100663296,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(726143251)
                        composer.end(false)
                    }

                    // The view mode card is composed when at least one of the two view mode
                    // selectors is non-null; with both null, neither the card nor its content
                    // exists.
                    if (multiViewModeSelector == null && viewModeSelector == null) {
                        composer.startReplaceGroup(727404083)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(726251844)
                        // The card's content lambda captures both selectors plus showViewMode and
                        // showGrid, so deciding which selector to draw is left to that lambda.
                        SectionCard(
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                344895098,
                                `SortDialogKt$$ExternalSyntheticLambda78`(
                                    multiViewModeSelector,
                                    showViewMode,
                                    viewModeSelector,
                                    showGrid,
                                ),
                                composer,
                            ),
                            composer,
                            48,
                            1,
                        )
                        composer.end(false)
                    }

                    // Called on every composition with both grid column selectors, even when they
                    // are null; whether a null selector draws anything is up to
                    // GridColumnsSection.
                    GridColumnsSection(gridColumnSelector, gridColumnSelector1, null, composer, 0)

                    if (contentToggles.isNotEmpty()) {
                        composer.startReplaceGroup(727626167)
                        // Reading contentTogglesState.value here subscribes this scope, so a
                        // change in that state recomposes the content toggles with the new enabled
                        // flag.
                        val togglesEnabled: Boolean = contentTogglesState.value
                        ContentTogglesSection(
                            contentToggles,
                            togglesEnabled,
                            onContentToggle,
                            SizeKt.fillMaxWidth(companion, 1.0f),
                            composer,
                            3072,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(727868339)
                        composer.end(false)
                    }

                    // Visibility toggles get no callback from this class; the list and a
                    // full-width modifier are the only inputs passed.
                    if (visibilityToggles.isNotEmpty()) {
                        composer.startReplaceGroup(727920853)
                        VisibilityTogglesSection(visibilityToggles, SizeKt.fillMaxWidth(companion, 1.0f), composer, 48)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(728072691)
                        composer.end(false)
                    }
                    // Closes the scrolling column node first, then the outer column node, in the
                    // reverse order of their start.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping keeps the previously composed column, title and sections.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
