/*
 * Provides the composable bodies of the playlist dialogs, selected by classId. Ids 0 and 1 draw a
 * bold headline title from a string resource formatted with count and name. Id 2 shows the file
 * system browser for name. Any other id emits a column holding a half-transparent card, whose
 * content is a PlaylistDetailContentLambda with id 0, so the confirmation sentence uses the same
 * name and count.
 */
package xyz.jalvator.rex.ui.browser.playlist

import androidx.compose.foundation.`ScrollState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.room.TransactorKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.filesystem.FileSystemBrowserScreen

class PlaylistDetailDialogLambda(
	val count: Int,
	val name: String,
	val classId: Int,
) : Function2<GapComposer, Int, Unit> {

	/**
	 * Accepts name before count and forwards to the primary constructor in its order, so both
	 * argument orders set the same fields.
	 */
	constructor(name: String, count: Int, classId: Int) : this(count, name, classId)

	override fun invoke(composer: GapComposer, changed: Int) {
		when (classId) {
			0 -> {
				// The title is redrawn only when the changed bits require it; otherwise the
				// existing title group is skipped.
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// The format arguments are count as an Integer first and name second, so the
					// resource's placeholders must follow that order.
					val title = TransactorKt.stringResource(
						R.string.remove_from_playlist,
						arrayOf<Any>(Integer.valueOf(count), name),
						composer
					)
					val headlineMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
					TextKt.Text_Nvy7gAk(
						title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
						headlineMedium, composer, 1572864, 0, 131006
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			1 -> {
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// Same layout as the removal title; only the delete_files_title resource
					// differs.
					val title = TransactorKt.stringResource(
						R.string.delete_files_title,
						arrayOf<Any>(Integer.valueOf(count), name),
						composer
					)
					val headlineMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
					TextKt.Text_Nvy7gAk(
						title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
						headlineMedium, composer, 1572864, 0, 131006
					)
				} else {
					composer.skipToGroupEnd()
				}
			}

			2 -> {
				// Here count is not a file count: with bit 1 forced on, it goes through
				// updateChangedFlags as the changed flags for the browser screen.
				FileSystemBrowserScreen(name, composer, Updater.updateChangedFlags(count or 1))
			}

			else -> {
				if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
					// Children are spaced 16 apart and aligned to the start edge.
					val policy = ColumnKt.columnMeasurePolicy(
						Arrangement.SpacedAligned(16.0f, true, `ScrollState$$ExternalSyntheticLambda3`(3)),
						Alignment.Start,
						composer, 6
					)
					val hashCode = composer.compositeKeyHashCode.hashCode()
					val map = composer.currentCompositionLocalScope()
					val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
					val constructor = ComposeUiNode.Companion.Constructor
					// Emits the column layout node, reusing the existing one when not inserting
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					// The node gets its measure policy, composition locals, key hash and modifier
					// before the card is composed into it as a child.
					Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
					Updater.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
					Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
					Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
					Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
					val local = MaterialThemeKt._localMaterialTheme
					// The card background is the theme's secondaryContainer at half alpha; the
					// other color slots are passed as 0L.
					val colors = CardKt.cardColors_ro_MJ88(
						Color.`copy_wmQWz5c$default`(
							0.5f,
							(composer.consume(local) as MaterialTheme.Values).colorScheme.secondaryContainer
						),
						0L, 0L, 0L, composer, 24576, 14
					)
					// The card body is a remembered composable lambda, kept across recompositions,
					// that draws the confirmation text for this name and count.
					CardKt.Card(
						null, (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge, colors,
						null, null,
						Expect_jvmKt.rememberComposableLambda(
							-975478730,
							PlaylistDetailContentLambda(name, count, 0), composer
						),
						composer, 196608, 25
					)
					// Closes the reusable node group opened above, after the card has been emitted
					// inside it.
					composer.end(true)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
