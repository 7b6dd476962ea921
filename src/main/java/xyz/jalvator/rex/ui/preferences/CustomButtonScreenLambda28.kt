/*
 * Emits one of five small Compose contents chosen by kind, and each one branches on the single
 * isAddOperation flag: a text label, a styled prompt label, a padded column of permission text, a
 * progress indicator or camera icon, and a play or pause icon. invoke follows the restartable-body
 * pattern, casting its second and third arguments to the composer and the change flags. It runs a
 * body only when shouldExecute allows it, and otherwise calls skipToGroupEnd. The first argument
 * is never read, and every group or node a branch opens is closed within that same branch.
 */
package xyz.jalvator.rex.ui.preferences

import android.os.Build

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.lazy.getPlayArrow
import androidx.compose.material3.CircularProgressIndicator_4lLiAd8
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import coil.size.Dimension

import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import org.slf4j.helpers.Util

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.media.OpenDocumentTreeContract

/**
 * Shared composable lambda body for several screens; [kind] selects which content is emitted
 * and [isAddOperation] is the single boolean captured by that content.
 */
class CustomButtonScreenLambda28(isAddOperation: Boolean, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the when branch in invoke; 0 through 3 pick specific contents, and any other value
     * falls to the else branch with the play/pause icon.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Read by every branch to choose between two resources, icons or indicators; it is fixed at
     * construction, so one instance always renders the same alternative.
     */
    @JvmField
    val isAddOperation: Boolean = isAddOperation

    /**
     * scopeArg is ignored; composerArg must be a GapComposer and changedArg an Int, or the casts
     * throw ClassCastException before anything is emitted.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Base modifier that the padding and size helpers below extend.
        val companion = Modifier.Companion
        when (kind) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // Both arguments come from changedArg. For example, changed = 16 gives (false, 0)
                // and changed = 17 gives (true, 1); when shouldExecute returns false, the else
                // branch skips the whole group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The label is R.string.save when isAddOperation is true and
                    // R.string.custom_button_add otherwise; all other Text arguments are left at
                    // their defaults.
                    Text_Nvy7gAk(Dimension.stringResource(if (isAddOperation) R.string.save else R.string.custom_button_add,
                            composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                } else {
                    // Keeps the composer's slot table in step when the body is not re-executed.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The true case shows R.string.community_never_show_again and the false case
                    // R.string.community_already_joined.
                    val text = Dimension.stringResource(if (isAddOperation) R.string.community_never_show_again
                            else R.string.community_already_joined, composer)
                    val local = _localMaterialTheme
                    // The theme local is read twice, once here for the labelLarge style and once
                    // for the primary color, and both come from the same composition local.
                    val labelLarge: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.labelLarge
                    val weight = FontWeight.SemiBold
                    Text_Nvy7gAk(text, null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, weight, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column node holding the permission explanation text
                    val modifier = padding_3ABfNKs(companion, 20.0f)
                    // Children are spaced 12 dp apart and aligned to the start edge; the 20 dp
                    // padding goes through the modifier instead.
                    val policy: ColumnMeasurePolicy = columnMeasurePolicy(Arrangement.SpacedAligned(12.0f,
                            true, `ScrollState$$ExternalSyntheticLambda3`(2)), Alignment.Companion.Start,
                            composer, 6)
                    // Key hash, local scope and materialized modifier are captured before the node
                    // starts, so the setters below apply values from the enclosing composition.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A new layout node is created only during first insertion; on recomposition
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters must run after the node is created or reused and before any
                    // child is emitted, because they configure the node the Text below is placed
                    // into.
                    Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val text: String
                    // In the add case the message depends on the platform level, and it is wrapped
                    // in its own replace group so that switching cases does not mix slots.
                    if (isAddOperation) {
                        composer.startReplaceGroup(-1326108768)
                        val groupKey: Int
                        val messageRes: Int
                        // On API 33 and above the photos/videos message is used; below that, the
                        // generic storage message is used, each under a distinct group key.
                        if (Build.VERSION.SDK_INT >= 33) {
                            groupKey = -1326038243
                            messageRes = R.string.permission_required_photos_videos
                        } else {
                            groupKey = -1325937245
                            messageRes = R.string.permission_required_storage
                        }
                        text = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, messageRes, composer, false)
                        composer.end(false)
                    } else {
                        // In the non-add case the all-files message is fetched directly, with no
                        // surrounding replace group.
                        text = `Level$EnumUnboxingLocalUtility`.m(composer, -1325826203,
                                R.string.permission_required_all_files, composer, false)
                    }
                    val local = _localMaterialTheme
                    val bodyLarge: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
                    // The text is centered, uses bodyLarge and the onSurface color, and becomes
                    // the column's only child.
                    Text_Nvy7gAk(text, null,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null, null,
                            0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 130042)
                    // Closes the reusable node opened by startReusableNode; end(true) marks it as
                    // a node group, unlike the end(false) calls that close replace groups.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The two alternatives sit in separate replace groups with different keys, so
                    // toggling between them swaps content rather than reusing slots.
                    if (isAddOperation) {
                        composer.startReplaceGroup(934629899)
                        // A 32 dp indicator drawn with the onPrimary color and a 2 dp stroke.
                        CircularProgressIndicator_4lLiAd8(size_3ABfNKs(companion, 32.0f),
                                (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                                2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(934805979)
                        // The same 32 dp size as the indicator, so the space taken does not change
                        // when the content switches.
                        Icon_ww6aTOc_2(Util.getCameraAlt(), null, size_3ABfNKs(companion, 32.0f), 0L,
                                composer, 432, 8)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Play icon when isAddOperation is true, pause icon otherwise, both at 32 dp
                    // and with no content description.
                    Icon_ww6aTOc_2(if (isAddOperation) getPlayArrow() else OpenDocumentTreeContract.getPause(), null,
                            size_3ABfNKs(companion, 32.0f), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Returned on every path, including the skip path.
        return Unit
    }
}
