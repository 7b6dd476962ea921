/*
 * Supplies several pieces of preference-screen UI through one Function2 class, where the classId
 * given at construction picks which piece is emitted when Compose calls invoke with a composer and
 * an integer of changed flags. Every branch follows the same order: cast both arguments, ask the
 * composer whether the body must run, then either emit content or skip to the end of the group,
 * and finally return Unit. Id 0 emits an edit icon, ids 1 to 28 each emit a single title or
 * summary string, and every other id builds a top-aligned column that holds a dialog message.
 * Colors and text styles are read from the material theme composition local at emit time, so
 * classId is the only state the object keeps.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.edit
import androidx.compose.foundation.layout.Top
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import coil.size.Dimension
import xyz.jalvator.rex.preview.R

// Each classId selects one composable content lambda; any unlisted id renders the dialog message column.
class LuaScriptsScreenComposables(val classId: Int) : Function2<Any?, Any?, Any> {
    /**
     * Compose calls this with the composer as p1 and the changed flags as p2, and any other
     * argument types fail the casts with a ClassCastException. The result is always Unit, returned
     * only because Function2 is declared here with an Any result. Because classId is fixed, one
     * instance always emits the same content, so a caller that needs a different piece must build
     * another instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // There is no fall-through between branches. Each branch returns from invoke on its own,
        // so code added after the when would never run. Any id outside 0..28, including a negative
        // one, reaches the else branch instead of failing.
        when (classId) {
            0 -> {
                // The composer cast must succeed before anything is emitted. Each branch repeats
                // the same two casts, so no branch depends on another branch having run.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // shouldExecute receives the low bit of changed and whether its low two bits
                // differ from 2. For example, changed = 2 gives 0 and false, so the composer may
                // skip; changed = 0 gives 0 and true; changed = 1 gives 1 and true. Every branch
                // repeats this test separately, so editing the bit arithmetic in one branch only
                // affects that id.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Icon_ww6aTOc_2 receives the imported edit value, the literal "Edit" as a
                    // content description for accessibility services, and the theme's
                    // onSurfaceVariant color. The theme is read through consume on each execution,
                    // so a theme change seen at recomposition also changes the tint.
                    Icon_ww6aTOc_2(
                        edit,
                        contentDescription = "Edit",
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                        composer,
                        48, 4
                    )
                } else {
                    // When the body is not executed, skipToGroupEnd still has to be called so the
                    // composer moves past the group this lambda owns. Returning without it would
                    // leave the composer's position out of step with the content it has already
                    // recorded.
                    composer.skipToGroupEnd()
                }
                // Unit is returned on both the emit path and the skip path, so the caller gets the
                // same non-null result whether or not content was emitted.
                return Unit
            }

            // Id 1 emits the pref_appearance_show_unplayed_old_video_label_summary string as a
            // summary line, colored differently from the title ids.
            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The string is resolved through Dimension.stringResource with the composer,
                    // and the color is the theme's outline color. Every branch that passes a color
                    // ends with 0x0003FFFA, and every branch without one ends with 0x0003FFFE.
                    // Moving a branch from one shape to the other therefore means copying the
                    // constant from a branch of the new shape.
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_appearance_show_unplayed_old_video_label_summary,
                            composer
                        ), null, color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    // This path is reached when shouldExecute returns false, for example with
                    // changed = 2 while the composer allows skipping. The text composed on an
                    // earlier pass is then left as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 2 is a title line for pref_include_no_media_content_title. Its summary is id 12,
            // not the next id.
            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Only the text is set. Every other argument is a zero, null or false
                    // placeholder, so color and style are whatever Text_Nvy7gAk uses when nothing
                    // is passed.
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_include_no_media_content_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 3 has the same shape as id 2; only the resource id differs. To add a new title
            // id, copy a branch like this one and swap the resource.
            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The resource is resolved at every execution rather than cached, so a
                    // configuration change that triggers recomposition picks up the new locale's
                    // string.
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_appearance_unplayed_old_video_days_title,
                            composer
                        ),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 4 and 5 form a pair: the auto scroll title here, and its outline-colored summary
            // in the next branch.
            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_appearance_auto_scroll_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // The auto scroll summary follows the summary pattern: the string, then the outline
            // color taken from the theme.
            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The skip test runs before the theme is read, so a skipped pass does not consume
                // the theme local at all.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_appearance_auto_scroll_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 6 emits the watched threshold title. No branch in this class emits a matching
            // summary for it.
            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_appearance_watched_threshold_title,
                            composer
                        ),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 7 and 8 are the title and summary of the tree view path preference, in that
            // order.
            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_show_tree_view_path_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // The tree view path summary is tinted with the outline color, like the other
            // summaries.
            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_show_tree_view_path_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 9 and 10 pair the flatten folders title with its summary.
            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_flatten_folders_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Flatten folders summary, with the outline color and the 0x0003FFFA ending shared by
            // every colored branch.
            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_flatten_folders_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 11 is the folders title, but its summary is id 13. Id 12 holds the
            // include-no-media summary, whose title is id 2. Ids are not grouped by setting, so
            // check the resource in each branch instead of assuming adjacent ids belong together.
            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_folders_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 12 is the summary belonging to the id 2 title.
            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_include_no_media_content_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 13 is the folders summary that goes with id 11.
            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_folders_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 14 and 15 pair the pins isolate title with its summary.
            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_pins_isolate_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Pins isolate summary, following the same outline-colored summary shape.
            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_pins_isolate_summary, composer),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 16 is the library roots title. No branch here emits a summary for it.
            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_library_roots_title, composer),
                        null,
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 17 and 18 are the recently played title and summary.
            17 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_enable_recently_played_title,
                            composer
                        ), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 0x0003FFFE
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Recently played summary. This branch spells its arguments out one per line, but
            // their order and values match the other summary branches.
            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_enable_recently_played_summary,
                            composer
                        ),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 19 is the title for the network thumbnails dialog. The matching message is in the
            // else branch, which also wraps its text in a column and sets a typography style.
            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_appearance_network_thumbnails_dialog_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 20 and 21 are the history auto-remove-deleted title and summary.
            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_history_auto_remove_deleted_title,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Auto-remove-deleted summary, in the outline color.
            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_history_auto_remove_deleted_summary,
                            composer
                        ),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 22 is the exclude-external title. Its summary is id 24, with the hidden files
            // title at id 23 in between.
            22 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_history_exclude_external_title,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 23 emits the hidden files title on its own. No summary id refers to it.
            23 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_show_hidden_files_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 24 is the exclude-external summary for the title at id 22.
            24 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_history_exclude_external_summary,
                            composer
                        ),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 25 emits the clear playback history string as a plain title with no color.
            25 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_advanced_clear_playback_history,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 26 and 27 pair the rescan library title with its summary.
            26 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(R.string.pref_rescan_library_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Rescan library summary, in the outline color.
            27 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_rescan_library_summary,
                            composer
                        ),
                        null,
                        color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Id 28 is the clear metadata cache title and the last numbered id. 29 and every
            // higher id go to the else branch.
            28 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_clear_metadata_cache_title,
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0003FFFE,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The else branch uses the same casts and skip test as the numbered ids, but it
                // emits a layout node around its text instead of a lone Text call.
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Column holding the network thumbnails dialog message
                    val measurePolicy = columnMeasurePolicy(Top, Alignment.Start, composer, 0)
                    // compositeKeyHashCode identifies this position in the composition. Its
                    // hashCode() is what the node receives through SetCompositeKeyHash below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    // These are the composition locals in scope at this point. They are handed to
                    // the node so it resolves locals the same way as the surrounding composition.
                    val persistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    // materializeModifier resolves the bare Modifier against this composer. The
                    // result is what SetModifier stores on the node further down.
                    val materialized = materializeModifier(composer, Modifier)
                    // The constructor is only invoked through createNode, which happens only while
                    // inserting.
                    val constructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode opens the node group, and composer.end(true) after the
                    // Text call closes it. Everything between them, including the message text,
                    // belongs to this column node.
                    composer.startReusableNode()
                    // inserting is true on the first composition of this position, so a new node
                    // is created. On later passes useNode reattaches the existing node instead of
                    // building a second one.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl hands the measure policy to the node through SetMeasurePolicy. The
                    // policy came from columnMeasurePolicy with Top arrangement and Start
                    // alignment, so children stack from the top and align to the start edge.
                    Updater.set_impl(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    // The composition locals captured above are stored on the node here, after the
                    // node has been created or reused.
                    Updater.set_impl(
                        composer,
                        persistentCompositionLocalMap,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    // The key hash goes through init_impl, not set_impl, with the
                    // SetCompositeKeyHash setter.
                    Updater.init_impl(
                        composer,
                        keyHash,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    // reconcile_impl runs its setter on every composition pass of the node, not
                    // only on insertion.
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    // The materialized modifier is stored after the other properties. Because it
                    // came from the plain Modifier, the column adds no size, padding or input
                    // handling of its own.
                    Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // The message text is colored onSurfaceVariant and styled with the theme's
                    // bodyMedium typography, reading the theme local twice. It ends with
                    // 0x0001FFFA, unlike every numbered branch, because this call also passes a
                    // style, so copy that constant together with the style argument.
                    Text_Nvy7gAk(
                        text = Dimension.stringResource(
                            R.string.pref_appearance_network_thumbnails_dialog_message,
                            composer
                        ),
                        null, color = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(_localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium, composer, 0, 0, 0x0001FFFA
                    )
                    // end(true) closes the node group opened by startReusableNode. Leaving it out,
                    // or calling it twice, would unbalance the composer's groups for everything
                    // emitted after this lambda.
                    composer.end(true)
                } else {
                    // On the skip path the whole column node, including its text, is left as
                    // previously composed.
                    composer.skipToGroupEnd()
                }
                // Unit is returned here as in every other branch, ending invoke for ids outside
                // 0..28.
                return Unit
            }
        }
    }
}
