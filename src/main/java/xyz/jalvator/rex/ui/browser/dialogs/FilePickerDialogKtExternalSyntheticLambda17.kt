/*
 * Supplies small composable bodies for the file picker and related dialogs, plus one file-name
 * comparator, all behind a single two-argument function object. The classId given at construction
 * picks one body, and every later invoke runs only that body. Except for case 0, the two arguments
 * are a GapComposer and the changed bit mask. Each such body either emits one Text or Icon into
 * the composer or skips its group, and the call always yields Unit. Case 0 instead takes two File
 * values and returns the comparator's Int.
 */
package xyz.jalvator.rex.ui.browser.dialogs

import androidx.activity.compose.BackHandlerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.versionedparcelable.ParcelUtils
import coil.size.Dimension
import java.io.File
import kotlin.math.MathKt
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.sort.SortUtils

/**
 * classId is fixed at construction and never changes, so one instance always behaves as the same
 * body. A value outside 0 to 28 falls to the else branch. Arguments whose runtime types do not
 * match the chosen branch fail with ClassCastException at the first cast.
 */
class FilePickerDialogKtExternalSyntheticLambda17(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(first: Any?, second: Any?): Any? {
        // Kept in a local so every composable branch returns the same Unit object; only case 0
        // returns something else.
        val unit = Unit
        when (classId) {
            0 -> {
                // Case 0 acts as a Comparator for File lists: both arguments must be File, and
                // only File.name reaches SortUtils.NaturalOrderComparator.DEFAULT, so parent
                // directories never affect the order. The boxed Int it returns follows the
                // Comparator sign convention, negative when the first name sorts earlier.
                val file = first as File
                val otherFile = second as File
                val name = file.name
                val otherName = otherFile.name
                return SortUtils.NaturalOrderComparator.DEFAULT.compare(name, otherName)
            }
            1 -> {
                // From this branch on, first must be the composer and second the changed mask; a
                // pair of File values passed with a nonzero classId throws ClassCastException
                // here.
                val composer = first as GapComposer
                val changed = second as Int
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For changed = 0 the first argument is true (0 and 3 = 0); for changed = 2 it is
                // false (2 and 3 = 2), which is the case where the composer may decline and the
                // else branch skips. Every composable branch below uses this same test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label string is resolved through Dimension.stringResource with the
                    // current composer. Branches 1 to 5, 10, 12 and 13 pass identical remaining
                    // arguments and differ only in the string.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.name, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    // Skipping leaves what this group emitted on the previous pass in place rather
                    // than clearing it, so a skipped label still shows.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.protocol, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same argument set as the name and protocol labels, resolving the
                    // host_ip_address resource instead.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.host_ip_address, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A fixed literal rather than a string resource, so this text is the same in
                    // every locale; the same literal appears again in case 18. The mask argument
                    // after the composer is 6 here, where the resource-based labels pass 0.
                    TextKt.Text_Nvy7gAk("192.168.1.100", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 6, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.port, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The whole body is SortDialogKt.AddToPlaylistDragHandle, called with 0 as its
                    // changed mask and the same composer.
                    SortDialogKt.AddToPlaylistDragHandle(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The title string and the heading style are read separately; the style comes
                    // from the MaterialTheme values that composer.consume returns for the
                    // composition local. A theme override higher in the tree therefore changes
                    // this title, while Bold weight is applied on top of headlineSmall.
                    val title = Dimension.stringResource(R.string.create_new_playlist, composer)
                    val headlineSmall: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headlineSmall, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This label passes a different argument set from the field labels above (0,
                    // false, 0 where those pass 2, false, 1). Cases 26, 27 and the else branch use
                    // the same set.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.playlist_name, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val composer = first as GapComposer
                val changed = second as Int
                // Case 9 has no content: when it executes it emits nothing, and otherwise it only
                // skips the group.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same argument set as the other field labels, resolving the path resource.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.path, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Another fixed literal, a single slash, so it does not vary by locale; like
                    // case 4 it passes 6 after the composer.
                    TextKt.Text_Nvy7gAk("/", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 6, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.username, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.password, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = Dimension.stringResource(R.string.edit_network_connection, composer)
                    // Same heading pattern as case 7, but with Medium weight instead of Bold on
                    // headlineSmall.
                    val headlineSmall: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, headlineSmall, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Cases 15 to 19 repeat the bodies of cases 1 to 5 one for one: name,
                    // protocol, host, literal address and port. An edit to one set does not reach
                    // the other.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.name, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.protocol, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.host_ip_address, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk("192.168.1.100", null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 6, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.port, composer), null, 0L, 0L, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = Dimension.stringResource(R.string.create_new_folder, composer)
                    // Uses the headlineMedium slot rather than headlineSmall, with Bold weight
                    // like case 7.
                    val headlineMedium: TextStyle = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
                    TextKt.Text_Nvy7gAk(title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headlineMedium, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A label with Medium weight and its own argument set; case 25 uses exactly
                    // the same arguments for the new-name field.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.folder_name, composer), null, 0L, 0L,
                        FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Icon bodies take an image vector and a content description. For cases 22 to
                    // 24 the description is a string resource, which gives accessibility services
                    // a label to read.
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(), Dimension.stringResource(R.string.back, composer),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The vector comes from ParcelUtils.getHome() and the description from the
                    // go_to_internal_storage resource.
                    IconKt.Icon_ww6aTOc_2(ParcelUtils.getHome(),
                        Dimension.stringResource(R.string.go_to_internal_storage, composer), null, 0L, composer,
                        0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The vector comes from BackHandlerKt.getCreateNewFolder(), paired with the
                    // create_folder resource.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getCreateNewFolder(),
                        Dimension.stringResource(R.string.create_folder, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.new_name, composer), null, 0L, 0L,
                        FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Menu-style label using the same argument set as case 8.
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.toggle_menu, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            27 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.open_file, composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            28 -> {
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike cases 22 to 24, this icon passes null as its content description and
                    // 48 rather than 0 as the mask after the composer.
                    IconKt.Icon_ww6aTOc_2(BackHandlerKt.getFileOpen(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Any classId not matched above, including negative values, lands here and shows
                // the recently_played label.
                val composer = first as GapComposer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(Dimension.stringResource(R.string.recently_played, composer), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
