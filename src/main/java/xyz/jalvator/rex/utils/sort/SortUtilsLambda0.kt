/*
 * Natural-order comparisons of folder names, video display names and file names return an Int.
 * Composable bodies emit a text label, an icon or an icon inside a box and return Unit. The
 * remaining branches produce a key, a list or a path, or rename or symlink files. classId picks
 * the branch at invocation. Every branch casts its two arguments to the types it expects, so a
 * caller must pair each classId with matching argument types or a ClassCastException is thrown.
 * The comparing branches are reached through SortUtilsLambda1, which casts their result to Number.
 */
package xyz.jalvator.rex.utils.sort

import android.system.Os

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils

import coil.size.Dimension

import java.io.File

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.preferences.CustomButton
import xyz.jalvator.rex.utils.storage.ExclusionFolder

/**
 * classId is fixed at construction and is the only state, so one instance may be invoked any
 * number of times with the same behaviour.
 */
class SortUtilsLambda0 : (Any?, Any?) -> Any? {
    val classId: Int

    // The single-argument constructor always selects case 17.
    constructor(id: Int) {
        this.classId = 17
    }

    /**
     * The Byte argument is never read; it only gives this constructor a signature distinct from
     * the single-Int one, and here the caller's id is stored as given.
     */
    constructor(marker: Byte, id: Int) {
        this.classId = id
    }

    /**
     * The result type depends on the branch: Int for comparisons; String, List or Boolean for the
     * helper branches; Unit for composable and symlink branches. Any classId outside 0..28 reaches
     * the symlink branch, with both arguments cast to String.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read on every call, even by branches that never compare. Branches 0, 26 and 27 use it so
        // that, for example, "Season 2" sorts before "Season 10".
        val comparator = SortUtils.NaturalOrderComparator.DEFAULT
        return when (this.classId) {
            0 -> {
                val folder = first as VideoFolder
                val other = second as VideoFolder
                // Negative when the first folder's name sorts earlier, zero when the names are
                // equal under natural order, positive otherwise.
                comparator.compare(folder.name, other.name)
            }
            1 -> {
                val composer = first as GapComposer
                val flags = second as Int
                // The low bits of flags feed shouldExecute. When it returns false the group is
                // skipped with skipToGroupEnd, and the label emitted by an earlier composition
                // stays in place. Every guarded composable branch below opens the same way.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Plain label with default color and style; only the text differs from the
                    // other plain label branches.
                    TextKt.Text_Nvy7gAk("User-Agent Header", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Description text: its color is the current MaterialTheme's outline color,
                    // read through the composition local, so it follows theme changes. Branches 7
                    // and 10 use the same pattern.
                    TextKt.Text_Nvy7gAk("Proactively probe unknown URLs to route HTML web pages through yt-dlp", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Video URL", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("https://www.youtube.com/watch?v=...", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Prefer Nightly Channel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Custom Supported Domains", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Receive cutting-edge yt-dlp nightly extractor fixes", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Resolution Preference", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Geo-Bypass", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Bypass geographic video restrictions where possible", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Auto-detect Web Pages", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Domains (comma or space separated)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("e.g. example.com, archive.org, peertube.su", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("Custom Format Selector", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("yt-dlp format selector", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text_Nvy7gAk("e.g. bestvideo+bestaudio/best", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = first as GapComposer
                // Unlike the other composable branches there is no shouldExecute guard and the
                // flags argument is ignored, so IconsLegend is called on every invocation.
                CodecUtils.IconsLegend(Updater.updateChangedFlags(1), composer)
                Unit
            }
            18 -> {
                // Produces a key for a button slot: the button's id when present, otherwise a key
                // built from the position. For example, index 3 with a null button gives "slot_3".
                // Two buttons with the same id give the same key.
                val index = first as Int
                val button = second as CustomButton?
                button?.id ?: "slot_$index"
            }
            // Only the second argument is used; the set is copied into a List in the set's
            // iteration order.
            19 -> (second as Set<*>).toList()
            // Maps an ExclusionFolder to its path string; the first argument is ignored.
            20 -> (second as ExclusionFolder).path
            21 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Icon with no content description, tinted with the theme's primary color.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.`getInfo$1`(), null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The title is looked up from string resources during composition and drawn
                    // bold in the theme's headlineSmall style. Branch 25 repeats this with the
                    // language title.
                    val text = Dimension.stringResource(R.string.why_this_permission_is_needed, composer)
                    val headlineSmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Emits a layout node directly: a box that fills the maximum size and centers
                    // its single child.
                    val element = SizeKt.FillWholeMaxSize
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // These values are gathered before the node starts and are written into it by
                    // the Updater calls below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localScope = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // During first composition a new node is built from the constructor; on
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are written into
                    // the node that was just created or reused. The node must be started before
                    // these writes.
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // The 24-unit icon is the box's only child, so the centering policy places it
                    // in the middle of the filled area.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.getLanguage(), null, SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f), (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSecondaryContainer, composer, 432, 0)
                    // Closes the node opened by startReusableNode; the start and end calls must
                    // stay paired or the composer's group nesting breaks.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same icon as in branch 23, but without the surrounding box or fixed size,
                    // and tinted primary.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.getLanguage(), null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = first as GapComposer
                val flags = second as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val text = Dimension.stringResource(R.string.pref_appearance_language_title, composer)
                    val headlineSmall = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Natural-order comparison of display names; the Int result goes back through
            // SortUtilsLambda1.
            26 -> comparator.compare((first as Video).displayName, (second as Video).displayName)
            // Compares only the last path component, so files with equal names in different
            // directories compare as 0.
            27 -> comparator.compare((first as File).name, (second as File).name)
            // The first file is renamed to the second. The Boolean from File.renameTo is returned,
            // so failure is reported as false rather than thrown.
            28 -> (first as File).renameTo(second as File)
            else -> {
                // The first argument is the link target and the second the new link path.
                // Os.symlink throws ErrnoException on failure, for example when the link path
                // already exists.
                Os.symlink(first as String, second as String)
                Unit
            }
        }
    }
}
