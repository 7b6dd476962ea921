/*
 * Renders the full-screen text editor for one custom button in two stages, chosen by classId.
 * Stage 0 draws a Surface that fills the screen in the theme background color. Its content is a
 * new instance of this class with classId 1, and every captured value is passed through unchanged.
 * Stage 1 lays out a column. At the top is an app bar whose slots are built from the editor title
 * and from lambdas over the title, content, enabled and expanded states plus onSave. Below it is a
 * weighted box holding a scrollable BasicTextField that shows editorText. Edits leave the field
 * only through a remembered callback over editorField and the three content states; this code
 * never writes a state directly.
 */
package app.lanrito.mpvex.ui.preferences

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda25`
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.room.util.DBUtil
import app.lanrito.mpvex.ui.mediainfo.MediaInfoActivityLambda5

/**
 * Each field is captured once at construction. classId picks the branch of invoke, and both
 * branches read the other fields, so stage 0 must forward all of them to stage 1 in the same
 * constructor order.
 */
class CustomButtonScreenLambda10(val editorTitle: String, val titleState: MutableState<String>, val onSave: (Any?) -> Unit, val buttonId: String, val contentState: MutableState<String>, val secondaryContentState: MutableState<String>, val tertiaryContentState: MutableState<String>, val enabledState: MutableState<Boolean>, val expandedState: MutableState<Boolean>, val editorText: String, val editorField: String, val classId: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Any classId other than 0 renders the editor body.
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                // When the composer reports that nothing this lambda depends on has changed, the
                // whole branch is skipped and skipToGroupEnd keeps the Surface emitted earlier.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The Surface content is a remembered composable lambda that wraps stage 1, so
                    // the editor body recomposes in its own scope without redrawing the Surface.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.FillWholeMaxSize, null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.background,
                        0L, 0.0f, 0.0f, null,
                        Expect_jvmKt.rememberComposableLambda(
                            558143376,
                            CustomButtonScreenLambda10(editorTitle, titleState, onSave, buttonId, contentState, secondaryContentState, tertiaryContentState, enabledState, expandedState, editorText, editorField, 1),
                            composer
                        ),
                        composer, 12582918, 122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as GapComposer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // FillWholeMaxSize is reused below as the base of the box and text-field
                    // modifiers, so all three start from a full-size modifier.
                    val modifier = SizeKt.FillWholeMaxSize
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens the column's layout node: createNode on first composition, useNode
                    // when an existing node is reused. The Updater calls that follow must run
                    // before any child is emitted, and the last composer.end(true) closes this
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyOnDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyOnDeactivated)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // In the top app bar, the first slot shows editorTitle. The third and fourth
                    // slots are lambdas over the same seven editor values. The fourth is the
                    // classId-0 branch of CustomButtonScreenLambda21, an icon button whose click
                    // saves through onSave.
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(-1158634466, `SheetDefaultsKt$$ExternalSyntheticLambda25`(editorTitle, 18, 0.toByte()), composer),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -2075905504,
                            MediaInfoActivityLambda5(titleState, contentState, secondaryContentState, tertiaryContentState, enabledState, expandedState, buttonId, onSave),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            89509065,
                            CustomButtonScreenLambda21(titleState, contentState, secondaryContentState, tertiaryContentState, enabledState, expandedState, buttonId, onSave),
                            composer
                        ),
                        0.0f, null, null, null, composer, 3462, 498
                    )
                    // The scroll state for the text field is remembered across recompositions, so
                    // the scroll position survives edits.
                    val verticalScroll = ImageKt.rememberScrollState(composer)
                    // A FocusRequester is created only on first composition and is read back from
                    // the slot table after that.
                    var remembered = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (remembered === empty) {
                        remembered = FocusRequester()
                        composer.updateRememberedValue(remembered)
                    }
                    val r1 = remembered as FocusRequester
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The box takes all the height left under the app bar (weight 1 with fill) and
                    // adds IME padding, so the soft keyboard does not cover the field.
                    val r2 = OffsetKt.imePadding(modifier.then(LayoutWeightElement(1.0f, true)))
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val boxHashCode = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalScope()
                    val boxMaterialized = ZIndexModifierKt.materializeModifier(composer, r2)
                    // Opens the box node inside the column; the first of the two
                    // composer.end(true) calls below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocalMap, setCompositionLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(boxHashCode, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                    Updater.set_impl(composer, boxMaterialized, setModifier)
                    val field = editorField
                    // The four checks are joined with or, not ||, so every changed call runs and
                    // records its own slot even when an earlier one already reports a change.
                    val inputsChanged = composer.changed(field) or composer.changed(contentState) or composer.changed(secondaryContentState) or composer.changed(tertiaryContentState)
                    var onValueChange = composer.rememberedValue()
                    // The text-change callback is rebuilt only on first composition or when one of
                    // those four captures changes. Otherwise the remembered instance is passed, so
                    // the field does not get a new callback on each recomposition.
                    if (inputsChanged || onValueChange === empty) {
                        onValueChange = `CoreTextFieldKt$$ExternalSyntheticLambda10`(field, contentState, secondaryContentState, tertiaryContentState, 17)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field scrolls vertically with the remembered state and is padded 16
                    // horizontally and 12 vertically, on top of the full-size modifier.
                    val textFieldModifier = OffsetKt.padding_VpY3zN4(ImageKt.`verticalScroll$default`(modifier, verticalScroll, false, 14), 16f, 12f)
                    val fontSize = DBUtil.getSp(14)
                    val theme = MaterialThemeKt._localMaterialTheme
                    val onSurface = (composer.consume(theme) as `MaterialTheme$Values`).colorScheme.onSurface
                    // Text is drawn at 14 sp in the theme onSurface color; the cursor brush on the
                    // next line is a solid fill of the theme primary color.
                    val r3 = TextStyle(onSurface, fontSize, null, 0L, null, 0, 0L, 16777180)
                    val r4 = SolidColor((composer.consume(theme) as `MaterialTheme$Values`).colorScheme.primary)
                    // The text shown is editorText as captured at construction, so a new value
                    // reaches the field only through a new instance of this lambda.
                    BasicTextFieldKt.BasicTextField(
                        editorText, onValueChange as (String) -> Unit, textFieldModifier, false, false, r3, null, null,
                        false, 0, 0, null, null, null, r4, null, composer, 0, 0, 49112
                    )
                    // Two closes, in reverse of the two startReusableNode calls: first the box,
                    // then the column.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
