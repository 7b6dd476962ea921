/*
 * Draws one of four small composable pieces, chosen by classId, and each piece switches on the
 * single flag. Branch 0 is a button label. Branch 1 is a padded column with a permission
 * explanation whose wording depends on flag and the Android version. Branch 2 is a 32 dp progress
 * indicator or camera icon. The last branch is a 32 dp play or pause icon. No branch writes state,
 * and flag is fixed at construction, so showing the other choice needs a new instance.
 */
package app.lanrito.mpvex.ui.preferences

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.style.TextAlign
import androidx.versionedparcelable.ParcelUtils
import app.lanrito.mpvex.utils.media.OpenDocumentTreeContract
import okhttp3.`Headers$Builder`
import org.slf4j.helpers.Util

class CustomButtonScreenLambda26(val flag: Boolean, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // This empty Modifier is the base for every modifier below.
        val companion = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // flag true gives the label "Save"; false gives "Add button".
                    val t = if (flag) "Save" else "Add button"
                    TextKt.Text_Nvy7gAk(t, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val currentLang = flag
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 20f)
                    // Children are spaced 12 apart inside 20 padding on every side.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(12f), `Alignment$Companion`.Start, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    val langRes = if (currentLang) {
                        // With flag true, API 33 (TIRAMISU) and above get the "Photos and videos"
                        // text and older versions the "Storage" text. With flag false, the "All
                        // file access" text is shown on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            "mpvEx requires \"Photos and videos\" permission to access and play your video files stored on your device."
                        } else {
                            "mpvEx requires \"Storage\" permission to access and play your media files stored on your device."
                        }
                    } else {
                        "mpvEx requires \"All file access\" permission to discover media and subtitles on your device due to a change in security policy in Android 11 and later versions."
                    }
                    val theme = MaterialThemeKt._localMaterialTheme
                    val bodyLarge = (composer.consume(theme) as `MaterialTheme$Values`).typography.bodyLarge
                    // The text uses bodyLarge in onSurface with an explicit text alignment.
                    TextKt.Text_Nvy7gAk(
                        langRes, null,
                        (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.onSurface, 0L, null, null,
                        null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 130042
                    )
                    // Closes the column node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val isExporting = flag
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The two cases use different replace-group keys, so when flag flips Compose
                    // drops one piece and inserts the other instead of reusing slots across them.
                    if (isExporting) {
                        composer.startReplaceGroup(792962187)
                        // The spinner is 32 dp with a stroke of 2 in onPrimary, the same size as
                        // the icon it replaces.
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                            SizeKt.size_3ABfNKs(companion, 32f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.onPrimary,
                            2f, 0L, 0, 0.0f, composer, 390, 56
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(793138267)
                        // The camera icon has no content description.
                        IconKt.Icon_ww6aTOc_2(OpenDocumentTreeContract.getCameraAlt(), null, SizeKt.size_3ABfNKs(companion, 32f), 0L, composer, 432, 8)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val isPaused = flag
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // flag true shows play; false shows pause.
                    val icon: ImageVector = if (isPaused) {
                        ParcelUtils.getPlayArrow()
                    } else {
                        // Pause icon is built once and cached
                        Util._pause ?: run {
                            // A 24 by 24 viewport with two filled bars. The left bar spans x 6 to
                            // 10 and the right bar x 14 to 18, both from y 5 to 19, and each is
                            // traced as a closed rectangle.
                            val b = `ImageVector$Builder`("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val color = SolidColor(Color.Black)
                            // a collects the path commands; its namesAndValues is then handed to
                            // addPath as the path data, filled with solid black.
                            val a = `Headers$Builder`(1)
                            a.moveTo(6.0f, 19.0f)
                            a.horizontalLineToRelative(4.0f)
                            a.lineTo(10.0f, 5.0f)
                            a.lineTo(6.0f, 5.0f)
                            a.verticalLineToRelative(14.0f)
                            a.close()
                            a.moveTo(14.0f, 5.0f)
                            a.verticalLineToRelative(14.0f)
                            a.horizontalLineToRelative(4.0f)
                            a.lineTo(18.0f, 5.0f)
                            a.horizontalLineToRelative(-4.0f)
                            a.close()
                            `ImageVector$Builder`.`addPath_oIyEayM$default`(b, a.namesAndValues, 0, color)
                            val r = b.build()
                            // The vector is stored before it is returned, so every later
                            // composition, from any instance, reads Util._pause and skips the
                            // builder.
                            Util._pause = r
                            r
                        }
                    }
                    // The icon is 32 dp in every case and has no content description.
                    IconKt.Icon_ww6aTOc_2(icon, null, SizeKt.size_3ABfNKs(companion, 32f), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
