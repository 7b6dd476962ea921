/*
 * Emits one of five small composable bodies chosen by classId, and each body switches its content
 * on the captured flag. Case 0 shows a label reading save or add, case 1 a semibold label in the
 * primary color, case 2 a padded column with a permission message, case 3 a play or pause icon,
 * and any other id a progress indicator or a camera icon. Every branch first asks the composer
 * whether it may skip, and if so calls skipToGroupEnd and keeps the previous output.
 */
package xyz.jalvator.rex.ui.preferences

import android.os.Build
import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.room.TransactorKt
import kotlin.math.MathKt
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`
import org.slf4j.helpers.Util
import xyz.jalvator.rex.preview.R

/**
 * Shared composable lambda whose content is selected by [classId] and switched by [flag].
 */
class CustomButtonScreenKtLambda28(val flag: Boolean, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * composerArg must be a GapComposer and flags an Int, and the receiver is ignored. Each branch
     * returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val companion = Modifier.Companion
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                // The same skip test as in the other branches: flags whose masked value equals 16
                // allow skipping, and any other value forces the body to run.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    TextKt.Text_Nvy7gAk(TransactorKt.stringResource(if (flag) R.string.save else R.string.custom_button_add,
                        composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // With flag true the text is the never-show-again string, and otherwise it is
                    // the already-joined string. It is drawn in the theme's primary color with
                    // labelLarge typography.
                    val text = TransactorKt.stringResource(if (flag) R.string.community_never_show_again
                    else R.string.community_already_joined, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val labelLarge = (composer.consume(local) as MaterialTheme.Values).typography.labelLarge
                    val weight = FontWeight.SemiBold
                    TextKt.Text_Nvy7gAk(text, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, weight, null,
                        0L, null, null, 0L, 0, false, 0, 0, labelLarge, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 20.0f)
                    // The column spaces its children 12 dp apart and aligns them to the start,
                    // inside 20 dp of padding on every side.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(12.0f,
                        true, `ScrollState$$ExternalSyntheticLambda3`(3)), Alignment.Companion.Start,
                        composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // The column node is emitted by hand: created on first insertion or reused on
                    // recomposition, then given its measure policy, locals, key hash and modifier.
                    // It is closed by end(true) after the text.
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
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    val message: String
                    // Only the flag-true path wraps its choice in a replace group, because that
                    // path branches again on the SDK level and each SDK branch needs its own group
                    // key.
                    if (flag) {
                        composer.startReplaceGroup(-1326108768)
                        val groupKey: Int
                        val messageRes: Int
                        // Android 13 and later ask for media permissions instead of storage access
                        if (Build.VERSION.SDK_INT >= 33) {
                            groupKey = -1326038243
                            messageRes = R.string.permission_required_photos_videos
                        } else {
                            groupKey = -1325937245
                            messageRes = R.string.permission_required_storage
                        }
                        // The chosen string resource and group key are passed to m, and the
                        // resulting String becomes the message text.
                        message = `Level$EnumUnboxingLocalUtility`.m(composer, groupKey, messageRes, composer, false)
                        composer.end(false)
                    } else {
                        message = `Level$EnumUnboxingLocalUtility`.m(composer, -1325826203,
                            R.string.permission_required_all_files, composer, false)
                    }
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodyLarge = (composer.consume(local) as MaterialTheme.Values).typography.bodyLarge
                    // The message uses the theme's onSurface color and bodyLarge typography. The
                    // theme is read through consume, so it follows theme changes.
                    TextKt.Text_Nvy7gAk(message, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null, null,
                        0L, null, TextAlign(3), 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 130042)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // flag true shows the play icon and false the pause icon, both at 32 dp.
                    IconKt.Icon_ww6aTOc_2(if (flag) Util.getPlayArrow() else BackHandlerKt.getPause(), null,
                        SizeKt.size_3ABfNKs(companion, 32.0f), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val changedFlags = flags as Int
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // flag true shows a 32 dp circular progress indicator in onPrimary with a 2 dp
                    // stroke, and false shows a 32 dp camera icon. Each is placed in its own
                    // replace group so switching between them replaces the content.
                    if (flag) {
                        composer.startReplaceGroup(934629899)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 32.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary,
                            2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(934805979)
                        IconKt.Icon_ww6aTOc_2(MathKt.getCameraAlt(), null, SizeKt.size_3ABfNKs(companion, 32.0f),
                            0L, composer, 432, 8)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
