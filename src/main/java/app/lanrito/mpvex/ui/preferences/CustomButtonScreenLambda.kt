/*
 * Emits small pieces of Compose UI for preference screens from one Function2 class whose only
 * state is the integer `$r8$classId`, which picks the piece that invoke writes into the composer.
 * The pieces are Column blocks of one or more Text children, single Text labels, and Icons with a
 * size, tint or content description. Every branch first asks the GapComposer whether it must run,
 * then either emits its UI or calls skipToGroupEnd so the previous output stays. Column branches
 * follow one fixed order: gather the measure policy, key hash, locals and modifier; open a
 * reusable node; store those values with Updater; add children; close with end(true). Theme values
 * are read through the composer on each call, never cached in the object.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.util.DBUtil
import androidx.tracing.Trace
import androidx.versionedparcelable.ParcelUtils
import kotlin.math.MathKt
import org.koin.core.instance.NoClass
import xyz.jalvator.rex.preview.R

// Shared composable lambdas; the id passed in selects which piece of UI is emitted.
@Suppress("ktlint:standard:filename")
class `ComposableSingletons$CustomButtonScreenKt$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on `$r8$classId`. Ids 0 through 28 each have their own branch. Any other value,
     * negative or above 28, falls to the else branch and draws the remove-circle icon. Each branch
     * casts o to GapComposer and o1 to Int, so a call with other argument types fails at the cast
     * before anything is emitted. The result is Unit on every path, so the only effect of a call
     * is what it writes into the composer.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Modifier here is the empty base modifier. Branches either pass it as is, for a plain
        // Column or Icon, or chain size or padding onto it, as in the 18 dp delete icon or the 8
        // dp padded Column.
        val companion = Modifier
        when (`$r8$classId`) {
            0 -> {
                // o is the composer and o1 the changed-flags integer. The same two casts open
                // every branch below, so both arguments must always have these types whatever the
                // id.
                val composer = o as GapComposer
                val changed = o1 as Int
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed 6 gives 6 and 3 = 2, so the composer may skip. Changed 7 gives
                // 3, so the body always runs.
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Column layout node
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    // The key hash, the current composition-local scope and the materialized
                    // modifier are gathered before the node opens. The Updater calls below then
                    // store them on the node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The node opened here stays open until composer.end(true) after both Text
                    // children, so the two texts are placed inside this Column rather than beside
                    // it.
                    composer.startReusableNode()
                    // inserting is true the first time this spot is composed, and a new layout
                    // node is built from the constructor then. On later passes useNode reuses the
                    // node already in the tree instead of building another.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes the measure policy, locals and modifier only when the node
                    // is new or the value differs from the stored one. init_impl writes the key
                    // hash only on insertion, and reconcile_impl runs its block on every pass.
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    // Each consume reads the current MaterialTheme.Values from the composition, so
                    // the typography and the colors below are taken fresh on every run of this
                    // branch.
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // The heading is headlineSmall with ExtraBold weight and the primary color.
                    // Its text is a literal, not a resource lookup, so it reads the same whatever
                    // resources are loaded.
                    TextKt.Text_Nvy7gAk(
                        "Custom Buttons", null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572870, 0, 131002,
                    )
                    val labelSmall = (composer.consume(local) as MaterialTheme.Values).typography.labelSmall
                    // The hint line uses labelSmall and onSurfaceVariant. The escaped U+2022
                    // bullet separates the two instructions in a single Text.
                    TextKt.Text_Nvy7gAk(
                        "Drag to reorder \u2022 Tap any slot to expand & edit", null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 131066,
                    )
                    // Closes the Column node opened by startReusableNode above. Every branch that
                    // opens a node ends with this call.
                    composer.end(true)
                } else {
                    // On a skip nothing new is emitted, and skipToGroupEnd leaves the Column and
                    // both texts from the previous pass in place.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Delete icon forced to an 18 dp square by size on the base Modifier, with the
                    // literal "Delete" as its content description.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.getDelete(), "Delete", SizeKt.size_3ABfNKs(companion, 18f), 0L,
                        composer, 432, 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Arrow icon from ParcelUtils.`getArrowBack$1` with no modifier and no tint
                    // argument, described as "Back". Branches 6 and 8 reuse this image with a
                    // secondary tint.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.`getArrowBack$1`(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Check icon from NoClass.getCheck, tinted with the theme primary color read
                    // through the composer, and described as "Done".
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getCheck(), "Done", null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
                        composer, 48, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Field label whose trailing asterisk is part of the literal text. Only the
                    // text is supplied, with no style or color of its own.
                    TextKt.Text_Nvy7gAk(
                        "Button title *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same Column layout as branch 0, but the heading uses titleLarge in Bold instead of
            // headlineSmall in ExtraBold, and the hint uses bodySmall instead of labelSmall.
            5 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Column layout node
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleLarge = (composer.consume(local) as MaterialTheme.Values).typography.titleLarge
                    val weight = FontWeight.Bold
                    // Title text in the primary color with Bold weight, taken from the titleLarge
                    // style read just above.
                    TextKt.Text_Nvy7gAk(
                        "Select Buttons to Import", null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, titleLarge, composer, 1572870, 0, 131002,
                    )
                    // The second line uses bodySmall and onSurfaceVariant, set apart from the
                    // primary-colored title above it.
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        "Choose which buttons to import", null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Same arrow image as branch 2, but labelled "Cancel" and tinted with the
                    // secondary color, so one image serves both back and cancel actions.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.`getArrowBack$1`(), "Cancel", null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer, 48, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Icon from MathKt.getFileDownload with the literal "Import" as its
                    // description and no tint argument.
                    IconKt.Icon_ww6aTOc_2(MathKt.getFileDownload(), "Import", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Back icon like branch 2's, but tinted with the theme secondary color instead
                    // of passing no tint.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.`getArrowBack$1`(), "Back", null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer, 48, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // The heading text is fetched by DBUtil.stringResource with the pref_decoder
                    // id. It is styled like branch 0's heading: headlineSmall, ExtraBold and the
                    // primary color.
                    val text = DBUtil.stringResource(R.string.pref_decoder, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    TextKt.Text_Nvy7gAk(
                        text, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Plain label from the pref_decoder_profile_title resource, with no color or
                    // style arguments. Branches 11, 12, 14, 18, 19 and 21 follow the same pattern
                    // with other ids.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_profile_title, composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Plain label from the pref_decoder_try_hw_dec_title resource.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_try_hw_dec_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Title label for the pref_decoder_gpu_next_title resource. Its summary text
                    // is in branch 13.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_gpu_next_title, composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Summary text from pref_decoder_gpu_next_summary, tinted with the theme
                    // outline color. The title labels in branches 12 and 19 get no color argument.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_gpu_next_summary, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Plain label from the pref_decoder_gpu_next_enable_title resource.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_gpu_next_enable_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Padded Column layout node
                    val padding = OffsetKt.padding_3ABfNKs(companion, 8f)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    // The 8 dp padding modifier built above is materialized here instead of the
                    // bare Modifier, so the padding surrounds both texts inside this node.
                    val modifier = ZIndexModifierKt.materializeModifier(composer, padding)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    val text = DBUtil.stringResource(R.string.pref_anime4k_incompatibility, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleSmall = (composer.consume(local) as MaterialTheme.Values).typography.titleSmall
                    // Heading from pref_anime4k_incompatibility in titleSmall. It uses the
                    // onErrorContainer color, the same as the detail line below.
                    TextKt.Text_Nvy7gAk(
                        text, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, titleSmall, composer, 0, 0, 131066,
                    )
                    val text2 = DBUtil.stringResource(R.string.pref_anime4k_gpu_next_error, composer)
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // Detail line from pref_anime4k_gpu_next_error in bodySmall. The node closes
                    // after it, so this Column holds exactly these two texts.
                    TextKt.Text_Nvy7gAk(
                        text2, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                // This Column uses spacedBy(8f) instead of Arrangement.Top, so each pair of
                // neighbouring children gets 8 dp between them: the two texts and the Surface.
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Column layout node with 8dp spacing
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8f),
                        Alignment.Companion.Start, composer, 6,
                    )
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // The first two children are plain texts from pref_decoder_gpu_next_warning
                    // and pref_decoder_gpu_next_purple_screen_fix, with no color or style
                    // arguments.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_gpu_next_warning, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142,
                    )
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_gpu_next_purple_screen_fix, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                    val local = MaterialThemeKt._localMaterialTheme
                    val errorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer
                    // Surface filled with errorContainer and clipped to the theme's small shape.
                    // It runs CardPreferencesKt.`lambda$405636664` as its content inside that box.
                    SurfaceKt.Surface_T9BRK9s(
                        null, (composer.consume(local) as MaterialTheme.Values).shapes.small,
                        errorContainer, 0L, 0.0f, 0.0f, null, CardPreferencesKt.`lambda$405636664`, composer,
                        12582912, 121,
                    )
                    // Closing the node after the Surface makes the Surface the third and last
                    // child of the spaced Column.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // The suffix " (Experimental)", with its leading space, is joined after the
                    // lookup. The suffix is fixed text, whatever the fetched title reads.
                    val text =
                        DBUtil.stringResource(R.string.pref_decoder_vulkan_title, composer) + " (Experimental)"
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Plain label from the pref_decoder_debanding_title resource.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_debanding_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Title label for pref_decoder_yuv420p_title. Its outline-colored summary is
                    // branch 20.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_yuv420p_title, composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Summary from pref_decoder_yuv420p_summary in the outline color, the same
                    // treatment as branch 13.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_decoder_yuv420p_summary, composer),
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Plain label from the pref_anime4k_title resource.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_anime4k_title, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Arrow icon from ParcelUtils.getArrowBack, a different getter from the
                    // `getArrowBack$1` used in branches 2, 6 and 8. It gets a secondary tint and
                    // null as its content description.
                    IconKt.Icon_ww6aTOc_2(
                        ParcelUtils.getArrowBack(), null, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
                        composer, 48, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            23 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Icon from Trace.getRestore at a fixed 28 dp square, tinted with the error
                    // color. Its description comes from the pref_folders_clear_all resource,
                    // fetched through the composer before the icon is emitted.
                    IconKt.Icon_ww6aTOc_2(
                        Trace.getRestore(),
                        DBUtil.stringResource(R.string.pref_folders_clear_all, composer),
                        SizeKt.size_3ABfNKs(companion, 28f),
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
                        composer, 384, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Label from the select_all resource. Branches 25 and 26 give invert_selection
                    // and deselect_all the same plain treatment.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.select_all, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            25 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Label from the invert_selection resource, with no styling arguments.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.invert_selection, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            26 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Label from the deselect_all resource, with no styling arguments.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.deselect_all, composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Text from the pref_folders_clear_all_confirm_title resource. Branch 28
                    // supplies the matching pref_folders_clear_all_confirm_message text.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_folders_clear_all_confirm_title, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            28 -> {
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Text from pref_folders_clear_all_confirm_message, emitted plain like the
                    // title in branch 27.
                    TextKt.Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.pref_folders_clear_all_confirm_message, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for every id outside 0 through 28, so an unknown id still draws this
                // icon rather than emitting nothing.
                val composer = o as GapComposer
                val changed = o1 as Int
                if (composer.shouldExecute(((changed and 3) != 2), (changed and 1))) {
                    // Icon from NoClass.getRemoveCircle, tinted with the error color. Its
                    // description is the delete resource string.
                    IconKt.Icon_ww6aTOc_2(
                        NoClass.getRemoveCircle(),
                        DBUtil.stringResource(R.string.delete, composer), null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
                        composer, 0, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned after every branch, including the ones that only called skipToGroupEnd.
        return Unit
    }
}
