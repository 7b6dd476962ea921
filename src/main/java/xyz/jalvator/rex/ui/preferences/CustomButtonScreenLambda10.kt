/*
 * Builds a full-screen editor for a custom button. With classId 0, the instance fills the screen
 * with a Surface in the theme background colour and nests a copy of itself with classId 1 as the
 * Surface's content. That copy lays out a column holding a top app bar and a scrollable monospace
 * text field. Both copies carry the same title, label, confirm callback and state holders, so the
 * inner one sees exactly what the outer one was given. Each layout node is emitted in the same
 * order: open a reusable node, set its measure policy, locals, key hash and modifier, then close
 * it with a matching end call.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.`MaterialTheme$Values`
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlin.text.UStringsKt
import xyz.jalvator.rex.ui.browser.dialogs.`RenameDialogKt$$ExternalSyntheticLambda1`
import xyz.jalvator.rex.ui.browser.you.`YouScreen$$ExternalSyntheticLambda66`
import xyz.jalvator.rex.ui.welcome.`WelcomeScreen$$ExternalSyntheticLambda11`

/**
 * classId picks the branch in invoke, and every other field is copied unchanged into the nested
 * instance. initialText is the text shown in the field. hint is combined with the command, args
 * and key holders to build the field's change handler. The name, value and flag holders, label and
 * onConfirm go only to the top bar lambdas.
 */
class CustomButtonScreenLambda10(
    val title: String,
    val nameState: MutableState<*>,
    val onConfirm: Function1<*, *>,
    val label: String,
    val commandState: MutableState<*>,
    val argsState: MutableState<*>,
    val keyState: MutableState<*>,
    val valueState: MutableState<*>,
    val flagState: MutableState<*>,
    val initialText: String,
    val hint: String,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    // classId 0 wraps the screen in a surface; any other value draws the top bar and the monospace editor.
    override operator fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = composerArg as GapComposer
                val intValue = flagsArg as Int
                // The first argument is false only when bit 1 is set and bit 0 is clear, as with
                // flags 2. It is true for 0, 1 and 3.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The Surface fills the whole screen with the background colour. Its content
                    // is a remembered lambda wrapping a classId 1 copy of this object, so the
                    // editor branch below draws inside it.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.FillWholeMaxSize,
                        null,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.background,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -678357296,
                            CustomButtonScreenLambda10(
                                this.title,
                                this.nameState,
                                this.onConfirm,
                                this.label,
                                this.commandState,
                                this.argsState,
                                this.keyState,
                                this.valueState,
                                this.flagState,
                                this.initialText,
                                this.hint,
                                1
                            ),
                            composer
                        ),
                        composer,
                        12582918,
                        122
                    )
                } else {
                    // Skipping keeps this group's previous output instead of emitting the Surface
                    // again.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = composerArg as GapComposer
                val intValue = flagsArg as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val modifier: Modifier = SizeKt.FillWholeMaxSize
                    // The column stacks its children from the top and aligns them to the start
                    // edge, while its own modifier fills the whole screen.
                    val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map = composer.currentCompositionLocalScope()
                    val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    // A node is created only while inserting and is reused on later passes. The
                    // Updater calls below then write the measure policy, locals, key hash and
                    // modifier into whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, map, setLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.init_impl(composer, hashCode, setCompositeKeyHash)
                    val applyDeactivated = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, applyDeactivated)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, modifier1, setModifier)
                    // Three remembered lambdas go to the bar. One is built from the title. The
                    // other two are built from all six state holders, the label and onConfirm, so
                    // they receive the same holders the editor writes through.
                    AppBarKt.TopAppBar_gNPyAyM(
                        Expect_jvmKt.rememberComposableLambda(
                            12325854,
                            `SheetDefaultsKt$$ExternalSyntheticLambda7`(this.title, 26),
                            composer
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            217279840,
                            `RenameDialogKt$$ExternalSyntheticLambda1`(
                                this.nameState,
                                this.commandState,
                                this.argsState,
                                this.keyState,
                                this.valueState,
                                this.flagState,
                                this.label,
                                this.onConfirm
                            ),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -1708592183,
                            `YouScreen$$ExternalSyntheticLambda66`(
                                this.nameState,
                                this.commandState,
                                this.argsState,
                                this.keyState,
                                this.valueState,
                                this.flagState,
                                this.label,
                                this.onConfirm
                            ),
                            composer
                        ),
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        498
                    )
                    // The scroll state and FocusRequester are remembered so they survive
                    // recomposition. Composer.Empty marks the first pass, which is when the
                    // requester is created and stored.
                    val scrollState = ImageKt.rememberScrollState(composer)
                    var rememberedFocus = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (rememberedFocus === empty) {
                        rememberedFocus = FocusRequester()
                        composer.updateRememberedValue(rememberedFocus)
                    }
                    val requester = rememberedFocus as FocusRequester
                    // Weight 1 with fill set to true gives the box all the height left under the
                    // bar. imePadding then shrinks it by the keyboard inset.
                    val modifier2 = OffsetKt.imePadding(modifier.then(LayoutWeightElement(1.0f, true)))
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode1 = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val map1 = composer.currentCompositionLocalScope()
                    val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, map1, setLocals)
                    // This helper performs the same key-hash and reconcile steps that were applied
                    // to the column node.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(hashCode1, composer, setCompositeKeyHash, composer, applyDeactivated)
                    Updater.set_impl(composer, modifier3, setModifier)
                    val key = this.hint
                    // The or operator does not short-circuit, so every changed call runs on each
                    // pass and the remembered slots stay aligned. The handler is rebuilt only when
                    // hint or one of the three holders changes; otherwise the stored one is
                    // reused.
                    val changed = composer.changed(key) or composer.changed(this.commandState) or
                        composer.changed(this.argsState) or composer.changed(this.keyState)
                    var rememberedChange = composer.rememberedValue()
                    if (changed || rememberedChange === empty) {
                        rememberedChange = `WelcomeScreen$$ExternalSyntheticLambda11`(
                            key,
                            this.commandState,
                            this.argsState,
                            this.keyState,
                            18
                        )
                        composer.updateRememberedValue(rememberedChange)
                    }
                    val onValueChange = rememberedChange as Function1<*, *>
                    // Scrolling uses the remembered scroll state. The 16 horizontal and 12
                    // vertical padding is applied inside the scrolled area.
                    val modifier4 = OffsetKt.padding_VpY3zN4(
                        ImageKt.`verticalScroll$default`(modifier, scrollState, false, 14),
                        16.0f,
                        12.0f
                    )
                    val sp = UStringsKt.getSp(14)
                    val local = MaterialThemeKt._localMaterialTheme
                    val onSurface = (composer.consume(local) as `MaterialTheme$Values`).colorScheme.onSurface
                    // The text is 14 sp Monospace in the onSurface colour, and the cursor brush
                    // below uses the primary colour.
                    val style = TextStyle(onSurface, sp, null, FontFamily.Monospace, 0L, null, 0, 0L, null, null, 16777180)
                    val color = SolidColor((composer.consume(local) as `MaterialTheme$Values`).colorScheme.primary)
                    // The field always shows initialText. Typed text reaches only onValueChange,
                    // so new text appears on screen only after the caller composes this again with
                    // a different initialText.
                    BasicTextFieldKt.BasicTextField(
                        this.initialText,
                        onValueChange,
                        modifier4,
                        false,
                        false,
                        style,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        color,
                        null,
                        composer,
                        0,
                        0,
                        49112
                    )
                    // The two end calls close the box node and then the column node, mirroring the
                    // two startReusableNode calls. Omitting either one would leave the group tree
                    // unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
