/*
 * Draws one of five dialog controls, chosen by classId, that all share the two captured actions.
 * Ids 0, 1 and 3 draw a filled Button with the extraLarge shape in primary, error or secondary
 * colors. Id 2 draws a TextButton, and any other id draws an AddTrackRow. For the four buttons, a
 * remembered AddToPlaylistDialogLambda8 runs firstAction and then secondAction on click. Each body
 * runs only when composer.shouldExecute agrees; otherwise the group is skipped.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda20`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.room.TransactorKt

import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.playlist.PlaylistScreenKt
import xyz.jalvator.rex.ui.player.controls.components.sheets.ChaptersSheetKt

class AddToPlaylistDialogLambda4(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val classId: Int,
) : (GapComposer, Int) -> Unit {
    override fun invoke(
        composer: GapComposer,
        flags: Int,
    ) {
        // Compared by identity with the remembered slot to tell a slot with nothing stored from
        // one holding a handler.
        val empty = Composer.Empty
        when (classId) {
            0 ->
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Read three times below through consume; each read takes the theme current at
                    // this point in the tree.
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors =
                        ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary,
                            0L,
                            0L,
                            0L,
                            composer,
                            14,
                        )
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    // Uses composer.changed, so the handler is rebuilt only when an action
                    // compares unequal to its last value or the slot is still empty. Otherwise the
                    // same Lambda8 object reaches the Button on each recomposition.
                    val changed = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        // The id given here (0), and 3, 5 and 4 in the other branches, does not
                        // change behaviour, since Lambda8 has only an else branch.
                        onClick = AddToPlaylistDialogLambda8(firstAction, secondAction, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The content is the fixed composable SortDialogKt.`lambda$6960539`, the same
                    // object for every instance of this class.
                    CardKt.Button(
                        onClick as () -> Unit,
                        null,
                        false,
                        extraLarge,
                        colors,
                        null,
                        null,
                        null,
                        SortDialogKt.`lambda$6960539`,
                        composer,
                        805306368,
                        486,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            // Takes error and onError from the theme for the first two color slots, where id 0
            // sets only the first.
            1 ->
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors =
                        ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.error,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onError,
                            0L,
                            0L,
                            composer,
                            12,
                        )
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    val changed = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = AddToPlaylistDialogLambda8(firstAction, secondAction, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.Button(
                        onClick as () -> Unit,
                        null,
                        false,
                        extraLarge,
                        colors,
                        null,
                        null,
                        null,
                        SortDialogKt.`_lambda$_772205688`,
                        composer,
                        805306368,
                        486,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            // Unlike the filled buttons, this TextButton reads no theme colors or shape; it needs
            // only the remembered handler and the PlaylistScreenKt content.
            2 ->
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = AddToPlaylistDialogLambda8(firstAction, secondAction, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        PlaylistScreenKt.`lambda$886510749`,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            // Same form as id 1, but with secondary and onSecondary colors and PlaylistScreenKt
            // content.
            3 ->
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val local = MaterialThemeKt._localMaterialTheme
                    val colors =
                        ButtonDefaults.buttonColors_ro_MJ88(
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.secondary,
                            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSecondary,
                            0L,
                            0L,
                            composer,
                            12,
                        )
                    val extraLarge = (composer.consume(local) as MaterialTheme.Values).shapes.extraLarge
                    val changed = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = AddToPlaylistDialogLambda8(firstAction, secondAction, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.Button(
                        onClick as () -> Unit,
                        null,
                        false,
                        extraLarge,
                        colors,
                        null,
                        null,
                        null,
                        PlaylistScreenKt.`_lambda$_2143842631`,
                        composer,
                        805306368,
                        486,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            else ->
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Here the actions are used separately. firstAction goes straight to
                    // AddTrackRow, while secondAction is captured in the remembered content lambda
                    // keyed 470518393, so no Lambda8 is made.
                    val label = TransactorKt.stringResource(R.string.player_sheets_add_ext_audio, composer)
                    val content =
                        Expect_jvmKt.rememberComposableLambda(
                            470518393,
                            `TextFieldImplKt$$ExternalSyntheticLambda20`(5, secondAction, false),
                            composer,
                        )
                    // The null stands in the slot where the other branches place their modifier
                    // argument.
                    ChaptersSheetKt.AddTrackRow(label, firstAction, null, content, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
        }
    }
}
