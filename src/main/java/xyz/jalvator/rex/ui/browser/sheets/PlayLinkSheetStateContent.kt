/*
 * Builds nine small Compose UI pieces from one callable object, choosing the piece by lambdaId and
 * reading two shared MutableState objects. The pieces are a validation icon, a link field with an
 * error line, three icon buttons, an editable title with an unsaved marker, a description over a
 * capped list, a text button, and a task-status row. invoke takes the composer and the change
 * bitmask, runs the selected branch, and always returns Unit. The value type each state must hold
 * depends on lambdaId (String, Boolean, nullable String or nullable Boolean). A mismatch throws
 * ClassCastException at the cast. Click and change handlers are kept in the composer's remembered
 * slots, so they are built on first composition and reused on later ones.
 */
package xyz.jalvator.rex.ui.browser.sheets

import androidx.activity.compose.BackHandlerKt
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpKt
import androidx.room.TransactorKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.MainScreenStateAction
import xyz.jalvator.rex.ui.browser.dialogs.SortDialogKt
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryContentKt
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.browser.you.YouScreenStateContent
import xyz.jalvator.rex.ui.preferences.CodecUtils
import xyz.jalvator.rex.ui.welcome.WelcomeScreenStateAction

// Composable content over two states; lambdaId selects which content is emitted.
class PlayLinkSheetStateContent(
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val lambdaId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the GapComposer and p2 the Int change bitmask, or the casts throw. Ids 0 to 7
     * each have their own branch, and every other value, including 8 and negative numbers, takes
     * the task-status branch at the end. Every branch either emits its UI or skips to the end of
     * its group, then returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = lambdaId
        val companion = `Modifier$Companion`.`$$INSTANCE`
        // Composer.Empty is the sentinel that rememberedValue returns when the slot holds nothing
        // yet. Each branch compares against it by identity to decide whether to build its
        // callback.
        val policy = `Composer$Companion`.Empty
        val unit = Unit
        // Ids 2, 3, 4 and 7 use this only as the result when the low bits equal 2. That makes
        // their checks the same as the plain comparison used by the other ids.
        val fallback = false
        val mutableState2 = this.secondState
        val mutableState = this.firstState
        when (id) {
            0 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // When the low two bits of the mask are 2, the composer may skip this body. Any
                // other value makes it run. For example, a mask of 6 gives 6 and 3 = 2, so it may
                // skip, while a mask of 1 gives 1, so it runs.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // For id 0, firstState holds the typed String and secondState a Boolean
                    // validity flag. The icon appears only once the text contains a non-whitespace
                    // character, so "" and "  " both emit the empty group instead.
                    if (!(mutableState.value as String).isBlank()) {
                        // The shown and hidden cases open groups with different keys. Toggling
                        // between them then replaces the group's content instead of matching old
                        // slots against new ones.
                        composer.startReplaceGroup(-2028785181)
                        PlayLinkSheetKt.ValidationIcon(mutableState2.value as Boolean, composer, 0)
                        composer.end(false)
                    } else {
                        // An empty group is still opened and closed, so both branches leave the
                        // same group nesting for the composer to track.
                        composer.startReplaceGroup(-2028713106)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Id 1 lays its children out in a column with 12 dp between them, aligned to
                    // the start edge.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        `Arrangement$SpacedAligned`(12.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
                        `Alignment$Companion`.Start, composer, 6
                    )
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node is started. The updaters below apply them to the node.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    // init_impl applies the key hash only when the node is first set up, while the
                    // set_impl calls reapply their values whenever those values change.
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    val str = mutableState.value as String
                    // For id 1, secondState is a nullable String holding an error message. A
                    // non-null value marks the field as errored and also shows that message below
                    // the field.
                    val isError = (mutableState2.value as String?) != null
                    val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The theme's primary colour is passed into the text-field colour builder
                    // twice. The remaining colour arguments are 0L.
                    val colors = MaterialTheme.colors_0hiis_0_2(
                        0L, 0L,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L,
                        (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, composer,
                        2139092991
                    )
                    val shape = (composer.consume(local) as `MaterialTheme$Values`).shapes.extraLarge
                    // This change handler captures the state objects rather than their current
                    // values. Building it once is therefore enough for it to keep seeing new
                    // values.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === policy) {
                        rememberedValue = PlayLinkSheetStateCallback(mutableState, mutableState2, 3)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The field shows firstState's text and reports edits through the remembered
                    // handler. It fills the width and uses the theme's extraLarge shape.
                    CardKt.OutlinedTextField(str, rememberedValue as Function1<*, *>, fillMaxWidth, false, false, null, SortDialogKt.linkFieldLabel, null, null, null, null, null, isError, null, null, null, true, 0, 0, shape, colors, composer, 1573296, 12582912, 1957816)
                    // The error state is read again here rather than reusing isError, so the
                    // message line follows the state's value at this point of composition.
                    if ((mutableState2.value as String?) != null) {
                        composer.startReplaceGroup(866126720)
                        // This non-null cast relies on the null check just above.
                        val str2 = mutableState2.value as String
                        val bodyMedium = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyMedium
                        val weight = FontWeight.Medium
                        // The message is drawn in the theme's error colour, in bodyMedium at
                        // medium weight.
                        TextKt.Text_Nvy7gAk(str2, null, (composer.consume(local) as `MaterialTheme$Values`).colorScheme.error, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 1572864, 0, 131002)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(866327879)
                        composer.end(false)
                    }
                    // end(true) closes the column node opened by startReusableNode. Without it the
                    // node nesting would be unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(if ((intValue and 3) != 2) true else fallback, intValue and 1)) {
                    // Unlike the other ids, ids 2 to 4 rebuild the click action when either state
                    // object differs from the last composition. This keeps the action from holding
                    // state objects that have been replaced.
                    val changed = composer.changed(mutableState) or composer.changed(mutableState2)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === policy) {
                        // The three icon-button branches differ only in this third argument (5, 6
                        // or 7) and in the icon they draw.
                        rememberedValue = MainScreenStateAction(mutableState, mutableState2, 5)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The button runs the remembered action on click and draws the first action
                    // icon.
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, rememberedValue as Function0<*>, MediaLibraryContentKt.firstActionIcon, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(if ((intValue and 3) != 2) true else fallback, intValue and 1)) {
                    val changed = composer.changed(mutableState) or composer.changed(mutableState2)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === policy) {
                        // This is the same pattern as id 2, with action code 6 and the second
                        // icon.
                        rememberedValue = MainScreenStateAction(mutableState, mutableState2, 6)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, rememberedValue as Function0<*>, PlaylistScreenKt.secondActionIcon, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(if ((intValue and 3) != 2) true else fallback, intValue and 1)) {
                    val changed = composer.changed(mutableState) or composer.changed(mutableState2)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === policy) {
                        // This is the same pattern as id 2, with action code 7 and the third icon.
                        rememberedValue = MainScreenStateAction(mutableState, mutableState2, 7)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    CardKt.IconButton(1572864, 62, null, null, composer, null, null, rememberedValue as Function0<*>, PlaylistScreenKt.thirdActionIcon, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Id 5 builds a plain column with children stacked from the top and aligned to
                    // the start edge.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // For id 5, firstState holds the editable title String and secondState a
                    // Boolean unsaved flag.
                    val str3 = mutableState.value as String
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === policy) {
                        rememberedValue = PlayLinkSheetStateCallback(mutableState, mutableState2, 11)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function1 = rememberedValue as Function1<*, *>
                    val local = MaterialThemeKt._localMaterialTheme
                    val textStyle = (composer.consume(local) as `MaterialTheme$Values`).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // The title uses headlineSmall, recoloured to primary and set to ExtraBold
                    // weight, and the cursor is painted in the same primary colour. The decoration
                    // lambda is remembered under a fixed key and reads only firstState.
                    BasicTextFieldKt.BasicTextField(
                        str3, function1, null, false, false,
                        TextStyle.`copy_p1EtxEg$default`(
                            textStyle,
                            (composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary, 0L, weight, null,
                            null, 0L, 0L, null, 16777210
                        ), null, null, false, 0, 0, null, null, null,
                        SolidColor((composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary),
                        Expect_jvmKt.rememberComposableLambda(784149597, YouScreenStateContent(mutableState, 11), composer),
                        composer, 48, 196608, 16348
                    )
                    // The "Unsaved changes" line in the secondary colour appears only while
                    // secondState is true. Otherwise an empty group keeps the structure balanced.
                    if (mutableState2.value as Boolean) {
                        composer.startReplaceGroup(1450307498)
                        val textStyle2 = (composer.consume(local) as `MaterialTheme$Values`).typography.bodySmall
                        TextKt.Text_Nvy7gAk("Unsaved changes", null, (composer.consume(local) as `MaterialTheme$Values`).colorScheme.secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 131066)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1450498210)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Id 6 builds a start-aligned column with a description above a list.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // The description comes from a string resource and is drawn in
                    // onSurfaceVariant, with 12 dp of padding beneath it.
                    val strStringResource = TransactorKt.stringResource(R.string.pref_select_sourced_folders_desc, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val textStyle3 = (composer.consume(local) as `MaterialTheme$Values`).typography.bodyMedium
                    val onSurfaceVariant = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurfaceVariant
                    TextKt.Text_Nvy7gAk(strStringResource, OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 0.0f, 12.0f, 7), onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer, 48, 0, 131064)
                    // The list is capped at 300 dp tall, so long content stays inside that height
                    // instead of stretching the column.
                    val heightInModifier = SizeKt.`heightIn_VpY3zN4$default`(0.0f, 300.0f, 1, companion)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === policy) {
                        // The list-content builder captures both states and is remembered once, so
                        // new items come from the states' values and not from a rebuilt lambda.
                        rememberedValue = PlayLinkSheetStateCallback(mutableState, mutableState2, 12)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    BackHandlerKt.LazyColumn(heightInModifier, null, null, null, null, null, false, null, rememberedValue as Function1<*, *>, composer, 805306374, 510)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(if ((intValue and 3) != 2) true else fallback, intValue and 1)) {
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === policy) {
                        // The click action for id 7 captures only firstState. secondState is read
                        // only to decide whether the button is enabled.
                        rememberedValue = WelcomeScreenStateAction(mutableState, 15)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The button is enabled only while secondState is false. For example, a value
                    // of true disables it.
                    CardKt.TextButton(rememberedValue as Function0<*>, null, !(mutableState2.value as Boolean), null, null, null, CodecUtils.textButtonLabel, composer, 805306374, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // This branch handles id 8 and every other id without its own branch.
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val vertical = `Alignment$Companion`.CenterVertically
                    // The status row centres its children vertically and places them from the
                    // start edge.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, composer, 48)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materializeModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalScope, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materializeModifier, `ComposeUiNode$Companion`.SetModifier)
                    // Here firstState is a Boolean running flag. While it is true, the row shows a
                    // 20 dp spinner with a 2 dp stroke, a 12 dp gap and a running message.
                    if (mutableState.value as Boolean) {
                        composer.startReplaceGroup(-1470434226)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        TextKt.Text_Nvy7gAk("Running yt-dlp Task...", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1470143942)
                        // secondState is a nullable Boolean. Only exactly true counts as success,
                        // so null and false both get the warning icon, the error colour and the
                        // "Task Result" label.
                        val value = mutableState2.value as Boolean?
                        val b = true
                        var warning: ImageVector?
                        if (value == b) {
                            // The check-circle icon is built once and cached
                            warning = TransactorKt._checkCircle
                            // The check-circle vector is built on first use and stored in
                            // TransactorKt._checkCircle. Later compositions take the stored
                            // instance without rebuilding it.
                            if (warning == null) {
                                // The vector uses a 24 by 24 viewport at a 24 dp size, with one
                                // black-filled path.
                                val builder = `ImageVector$Builder`("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val color = SolidColor(Color.Black)
                                val pathBuilder = `IntIntPair$$ExternalSyntheticOutline0`.m(12.0f, 2.0f)
                                pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                                pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                                pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                                pathBuilder.close()
                                pathBuilder.moveTo(12.0f, 20.0f)
                                pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                                pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                                pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                                pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                                `IntIntPair$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 16.59f, 7.58f, 10.0f, 14.17f)
                                pathBuilder.lineToRelative(-2.59f, -2.58f)
                                pathBuilder.lineTo(6.0f, 13.0f)
                                `Key$$ExternalSyntheticOutline0`.`m$3`(pathBuilder, 4.0f, 4.0f, 8.0f, -8.0f)
                                `ImageVector$Builder`.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                                warning = builder.build()
                                TransactorKt._checkCircle = warning
                            }
                        } else {
                            // Any non-true result takes the shared warning icon instead.
                            warning = DpKt.getWarning()
                        }
                        val primary: Long
                        if ((mutableState2.value as Boolean?) == b) {
                            // The colour choice opens one of two keyed groups, and both are closed
                            // by the single end call after the if.
                            composer.startReplaceGroup(-1987080059)
                            primary = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.primary
                        } else {
                            composer.startReplaceGroup(-1987078813)
                            primary = (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.error
                        }
                        composer.end(false)
                        // The icon has no content description and is tinted with the colour chosen
                        // above.
                        IconKt.Icon_ww6aTOc_2(warning, null, null, primary, composer, 48, 4)
                        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 12.0f))
                        // The label repeats the same exact-true test, so it always agrees with the
                        // icon and tint chosen above.
                        TextKt.Text_Nvy7gAk(if ((mutableState2.value as Boolean?) == b) "Task Completed" else "Task Result", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        composer.end(false)
                    }
                    // end(true) closes the row node. It must match the startReusableNode earlier
                    // in this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
