/*
 * Supplies list-item content for a screen built on a navigation back stack. When invoked it
 * ignores p1, takes the composer from p2 and the changed bitmask from p3. classId picks the
 * branch. Branches 0 and 1 draw a section header whose click handler is remembered against the
 * stack. Branches 2 to 8 draw a titled preference section whose body is a remembered composable
 * lambda built over the same stack. Every other value draws a grouped list column. In each branch
 * the composer may skip the body entirely, and the earlier output is then kept.
 */
package xyz.jalvator.rex.ui.browser.you

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation3.runtime.NavBackStack
import androidx.room.stringResource
import xyz.jalvator.rex.MainActivityExternalSyntheticLambda8
import xyz.jalvator.rex.presentation.components.GroupedListColumn
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.preferences.FuzzySearch
import xyz.jalvator.rex.ui.preferences.LuaScriptsScreenExternalSyntheticLambda1

/**
 * Lazy list item content for the sections of [YouScreen]; [classId] selects the section.
 */
class YouScreenExternalSyntheticLambda66(
    val stack: NavBackStack,
    val classId: Int,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compose's Empty sentinel, which rememberedValue returns when this slot has not stored
        // anything yet.
        val policy = Composer.Companion.Empty
        when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The low-bit test decides whether work is needed. With changed = 16, (16 and
                // 0x11) is 16, so false is passed and the composer may skip. With changed = 17 the
                // masked value is 17, so true is passed and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = stringResource(R.string.recently_played, composer)
                    // This checks whether the captured stack is a different instance from the one
                    // seen in the previous composition.
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt only on the first composition or when the stack
                    // instance changes. Otherwise a new handler object would be allocated on every
                    // recomposition.
                    if (changedInstance || onClick === policy) {
                        // The tag 26 selects the behaviour inside
                        // MainActivityExternalSyntheticLambda8; only the stack is captured.
                        onClick = MainActivityExternalSyntheticLambda8(stack, 26)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered handler is cast back to a no-argument function. The third
                    // argument is null, and the flag value 3072 is passed unchanged.
                    YouScreen.SectionHeader(title, onClick as () -> Unit, null, composer, 3072)
                } else {
                    // Skipping leaves the header from the last composition in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = stringResource(R.string.playlists, composer)
                    val changedInstance = composer.changedInstance(stack)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === policy) {
                        // Same remember pattern as branch 0, but with tag 21 and the playlists
                        // title.
                        onClick = MainActivityExternalSyntheticLambda8(stack, 21)
                        composer.updateRememberedValue(onClick)
                    }
                    YouScreen.SectionHeader(title, onClick as () -> Unit, null, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each preference branch has the same shape. The section title comes from a
                    // string resource. The body is wrapped with rememberComposableLambda under a
                    // fixed key unique to the branch, which keeps one lambda instance per call
                    // site across recompositions. Only the tag passed to
                    // LuaScriptsScreenExternalSyntheticLambda1 changes the section's contents.
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_media_library_title, composer),
                        rememberComposableLambda(
                            -1092822776,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 11),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_category_media_settings, composer),
                        rememberComposableLambda(
                            1003012775,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 14),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_category_rexshorts, composer),
                        rememberComposableLambda(
                            -1196118970,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 17),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Unlike the other sections, this title is a literal string rather than a
                    // resource. The flags passed are 54 instead of 48.
                    FuzzySearch.PreferenceSection(
                        "Integrations",
                        rememberComposableLambda(
                            899716581,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 12),
                            composer
                        ),
                        composer,
                        54
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same pattern with tag 10. Because of the remembered wrapper, the body lambda
                    // is created once and then reused.
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_category_advanced_about, composer),
                        rememberComposableLambda(
                            -1299415164,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 10),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_category_ui_appearance, composer),
                        rememberComposableLambda(
                            -989526582,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 16),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Tag 13 selects this section's contents; the fixed key keeps it apart from
                    // the other remembered section bodies.
                    FuzzySearch.PreferenceSection(
                        stringResource(R.string.pref_category_playback_controls, composer),
                        rememberComposableLambda(
                            1106308969,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 13),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch covers classId 9 and any value outside 0 to 8, so an unexpected tag
                // still renders this column rather than failing.
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The first argument is null and the trailing 48 and 1 are passed as they
                    // stand. The body is again a keyed, remembered lambda, this time with tag 28.
                    GroupedListColumn(
                        null,
                        rememberComposableLambda(
                            1889623084,
                            LuaScriptsScreenExternalSyntheticLambda1(stack, 28),
                            composer
                        ),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit, so the caller gets the same result whether the body
                // ran or was skipped.
                return Unit
            }
        }
    }
}
