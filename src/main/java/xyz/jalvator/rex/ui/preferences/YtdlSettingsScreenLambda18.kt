/*
 * Draws a card that lets the user test resolving a pasted video URL and shows the outcome. With
 * classId 0 it lays out a padded box holding a Card. That Card's content is a second instance of
 * this class with classId 1, carrying the same scope, client, preferences and four MutableState
 * holders. The inner pass reads testUrl, testEnabled, testing and testResult to set up the field,
 * the button and the result panel. It also builds the click handler YtdlSettingsScreenLambda33
 * from those same holders. The holders belong to the caller; this class reads them and passes them
 * on.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.domain.ytdl.YtDlClient
import xyz.jalvator.rex.domain.ytdl.model.ResolvedStream
import xyz.jalvator.rex.preferences.YtdlPreferences
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda57
import xyz.jalvator.rex.ui.welcome.WelcomeScreenLambda10

/**
 * testEnabled gates both the text field and the button, and testing disables both while true.
 * testResult alone decides whether the result panel appears.
 */
class YtdlSettingsScreenLambda18(
    val scope: CoroutineScope,
    val client: YtDlClient,
    val preferences: YtdlPreferences,
    val testUrl: MutableState<String>,
    val testEnabled: MutableState<Boolean>,
    val testing: MutableState<Boolean>,
    val testResult: MutableState<ResolvedStream?>,
    val classId: Int,
) : Function3<Any, GapComposer, Int, Unit> {

    // classId 0 renders the outer card, any other value renders the card's content column
    override fun invoke(receiver: Any, composer: GapComposer, changed: Int) {
        val companion = Modifier
        when (classId) {
            0 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // 16 horizontal and 4 vertical padding around the card; the Box aligns
                    // top-start and does not propagate minimum constraints.
                    val modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 4.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the box's layout node, creating it on first insertion and reusing it
                    // otherwise. The Updater calls then apply measure policy, composition locals,
                    // key hash and modifier. The node stays open until composer.end(true) below,
                    // so the Card is emitted inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // Full-width card with 20 rounded corners on the theme's surfaceContainerHigh
                    // color; its content is this class again with classId 1, sharing the same
                    // holders.
                    CardKt.Card(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0f),
                        CardKt.cardColors_ro_MJ88(
                            composer.consume(MaterialThemeKt._localMaterialTheme).colorScheme.surfaceContainerHigh,
                            0L, 0L, 0L, composer, 24576, 14
                        ),
                        null, null,
                        rememberComposableLambda(
                            -368074113,
                            YtdlSettingsScreenLambda18(scope, client, preferences, testUrl, testEnabled, testing, testResult, 1),
                            composer
                        ),
                        composer, 196614, 24
                    )
                    // Closes the node opened by startReusableNode; without it the composer's
                    // groups would be unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
                    // A column with Top arrangement and Start alignment, padded 16 on every side.
                    // It follows the same node sequence as the box and is closed by end(true)
                    // after the result panel.
                    val policy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val local = MaterialThemeKt._localMaterialTheme
                    val titleMedium = composer.consume(local).typography.titleMedium
                    TextKt.Text_Nvy7gAk(
                        "Test URL Extraction", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, titleMedium, composer, 1572870, 0, 131006
                    )
                    val bodySmall = composer.consume(local).typography.bodySmall
                    TextKt.Text_Nvy7gAk(
                        "Paste a video URL to test IPC resolution directly with the add-on.", null,
                        composer.consume(local).colorScheme.onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    val url = testUrl.value
                    val fieldModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // The field is editable only while testing is enabled and no test is running.
                    val fieldEnabled = testEnabled.value && !testing.value
                    // The change handler is built once, when the slot still holds Composer.Empty,
                    // and the same instance is reused on every later pass.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = CustomButtonScreenLambda5(testUrl, 7)
                        composer.updateRememberedValue(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CardKt.OutlinedTextField(
                        url, onValueChange as (String) -> Unit, fieldModifier, fieldEnabled, false, null,
                        CodecUtils.`lambda$1479679471`, CodecUtils.`_lambda$_1333264400`, null, null,
                        null, null, false, null, null, null, true, 0, 0, null, null, composer, 14156208,
                        12582912, 8257328
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 12.0f))
                    // The button also needs a non-blank URL: a field holding only spaces makes
                    // isBlank true, so canTest is false.
                    val canTest = testEnabled.value && !testUrl.value.isBlank() && !testing.value
                    val buttonModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    // Uses `or` instead of `||` so all three changedInstance checks run on every
                    // pass. Each check reads a remembered slot, and short-circuiting would shift
                    // the slots read after it.
                    val instancesChanged = composer.changedInstance(scope) or
                        composer.changedInstance(client) or
                        composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    // The click handler is rebuilt whenever scope, client or preferences is a
                    // different instance. The MutableState holders it captures are not compared.
                    if (instancesChanged || onClick === Composer.Empty) {
                        onClick = YtdlSettingsScreenLambda33(scope, client, preferences, testing, testResult, testUrl, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CardKt.Button(
                        onClick as () -> Unit, buttonModifier, canTest, null, null, null, null, null,
                        rememberComposableLambda(-1589387943, YouScreenLambda57(testing, 13), composer),
                        composer, 805306416, 504
                    )
                    // With no result, an empty replace group is still started and ended so that
                    // both branches place a group here. Their keys differ, so the composer treats
                    // the two branches as separate content.
                    val result = testResult.value
                    if (result == null) {
                        composer.startReplaceGroup(1584704799)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1584704800)
                        OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        val resultModifier = SizeKt.fillMaxWidth(companion, 1.0f)
                        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0f)
                        val containerColor: Long
                        // Success picks secondaryContainer and failure picks errorContainer. Each
                        // color read sits in its own keyed replace group, and the single
                        // end(false) after the if closes whichever one was opened.
                        if (result.isSuccess) {
                            composer.startReplaceGroup(-863719630)
                            containerColor = composer.consume(local).colorScheme.secondaryContainer
                        } else {
                            composer.startReplaceGroup(-863718034)
                            containerColor = composer.consume(local).colorScheme.errorContainer
                        }
                        composer.end(false)
                        // Full-width surface with 12 rounded corners in the chosen color; its
                        // content lambda receives the result object.
                        SurfaceKt.Surface_T9BRK9s(
                            resultModifier, shape, containerColor, 0L, 0.0f, 0.0f, null,
                            rememberComposableLambda(1065192507, WelcomeScreenLambda10(26, result), composer),
                            composer, 12582918, 120
                        )
                        // Closes the replace group opened for a non-null result.
                        composer.end(false)
                    }
                    // Closes the column node, so everything above is laid out inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
