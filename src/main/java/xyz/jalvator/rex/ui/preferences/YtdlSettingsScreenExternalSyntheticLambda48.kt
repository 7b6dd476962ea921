/*
 * Renders the one-line summary text shown under a settings row, choosing one of twenty-three
 * formatters by classId and feeding it the current value of a shared State. Every branch follows
 * the same order: cast the two invoke arguments to a composer and a change mask, ask the composer
 * whether to run, then either build a string and pass it to Text_Nvy7gAk with the theme's outline
 * color, or call skipToGroupEnd. Each branch casts state.value to the type it expects: String,
 * Boolean, Number, Set<String>, or a mode type exposing titleRes. The owner of the State must
 * therefore supply the type that matches the chosen classId. Where a branch picks between
 * alternatives, it opens a replace group with a branch-specific key around that choice and closes
 * it before drawing, or, in one branch, after drawing.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.room.pluralStringResource
import androidx.room.stringResource
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.repository.wyzie.WyzieEncodings
import xyz.jalvator.rex.repository.wyzie.WyzieFormats
import xyz.jalvator.rex.repository.wyzie.WyzieLanguages
import xyz.jalvator.rex.repository.wyzie.WyzieSources
import xyz.jalvator.rex.ui.player.BackgroundPlaybackMode
import xyz.jalvator.rex.ui.player.PlayerOrientation
import xyz.jalvator.rex.ui.player.ResumePlaybackMode
import xyz.jalvator.rex.utils.media.SubtitleEncodingUtils

/**
 * One instance serves one settings row, since classId is fixed at construction and checked on
 * every call. state is only read, never written, so new values come from whoever owns the State.
 * Reading state.value during composition lets the Compose runtime record the read, so a change to
 * the State makes this lambda run again.
 */
class YtdlSettingsScreenExternalSyntheticLambda48(
    val state: State<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit on every path. p1 must be a GapComposer and p2 a boxed Int. Any other types
     * fail the casts with a ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any classId outside 0 to 21, including negative values, falls through to the else
        // branch, which formats extractor arguments.
        when (this.classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                // The first argument is false only when the low two bits of changed are binary 10.
                // For example, changed = 2 gives 2 and 3 = 2, so the composer may skip, while
                // changed = 0 or 1 makes it true. The lowest bit of changed is passed as the
                // second argument, and every later branch repeats this test.
                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // state.value must be a String here. A blank proxy, including one made only of
                    // spaces, shows the fixed English fallback, and any other value is shown as
                    // stored, without trimming.
                    val proxy = this.state.value as String
                    // The color is read from the theme through composer.consume, so the summary
                    // follows the current color scheme's outline color. The remaining literal
                    // arguments and the mask 0x3FFFA are repeated unchanged in every branch below.
                    Text_Nvy7gAk(
                        proxy.ifBlank { "None (direct connection)" },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    // Reached when the composer reports nothing to redo. Skipping keeps the text
                    // emitted last time and reads neither the State nor any resources.
                    composer.skipToGroupEnd()
                }
                // The Unit returned here is the Any result of invoke; nothing else is produced.
                return Unit
            }

            1 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // The two resources are chosen inline inside the stringResource call, with no
                    // replace group, unlike the Boolean branches 2, 5, 7 and 8.
                    val isEnabled = this.state.value as Boolean
                    Text_Nvy7gAk(
                        stringResource(
                            if (isEnabled)
                                R.string.pref_player_auto_resume_on_ask_summary_on
                            else
                                R.string.pref_player_auto_resume_on_ask_summary_off,
                            composer
                        ),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Each branch reads its summary inside its own replace group
                    val groupKey: Int
                    val summaryResId: Int
                    // state.value must be a Boolean. A null or a value of another type makes this
                    // cast throw before any group is opened.
                    if (this.state.value as Boolean) {
                        groupKey = -880977738
                        summaryResId = R.string.pref_player_play_in_mini_player_summary_on
                    } else {
                        groupKey = -880973929
                        summaryResId = R.string.pref_player_play_in_mini_player_summary_off
                    }
                    // The group is opened before stringResource and closed right after it, so the
                    // resource lookup is recorded under the key of the branch that ran. The start
                    // and end calls must stay paired inside this block, or the composer's group
                    // structure no longer matches.
                    composer.startReplaceGroup(groupKey)
                    val summary = stringResource(summaryResId, composer)
                    composer.end(false)
                    // summary is already resolved at this point, so this Text call sits outside
                    // the replace group and is shared by both alternatives.
                    Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            3 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Any Number is accepted and converted to Float, so an Int 0, a Long 0 and a
                    // Double 0.0 all reach the disabled branch.
                    val value = (this.state.value as Number).toFloat()
                    // The comparison with 0f is exact. A value such as 0.001 is not treated as
                    // disabled and prints as 0.00x.
                    val text = if (value == 0f) {
                        composer.startReplaceGroup(-386579823)
                        val disabled = stringResource(R.string.generic_disabled, composer)
                        composer.end(false)
                        disabled
                    } else {
                        // This branch opens and at once closes an empty group, so each alternative
                        // still emits one group under its own key even though only the first reads
                        // a resource.
                        composer.startReplaceGroup(-386483754)
                        composer.end(false)
                        "%.2fx".format(value)
                    }
                    // text holds either the disabled label or the formatted multiplier.
                    // String.format uses the default locale, so 1.5 renders as 1.50x, or as 1,50x
                    // under a locale with a decimal comma.
                    Text_Nvy7gAk(
                        text,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // The text depends only on the string resource that mode.titleRes points to. A
                    // null or non-ResumePlaybackMode value fails the cast.
                    val mode = this.state.value as ResumePlaybackMode
                    Text_Nvy7gAk(
                        stringResource(mode.titleRes, composer),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    val groupKey: Int
                    val summaryResId: Int
                    // Same layout as branch 2: the group key and the resource are assigned
                    // together, so each key is always paired with the same resource.
                    if (this.state.value as Boolean) {
                        groupKey = -887255561
                        summaryResId = R.string.pref_player_playlist_mode_summary_on
                    } else {
                        groupKey = -887251944
                        summaryResId = R.string.pref_player_playlist_mode_summary_off
                    }
                    composer.startReplaceGroup(groupKey)
                    val summary = stringResource(summaryResId, composer)
                    composer.end(false)
                    Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // The number is appended after the localized summary rather than formatted
                    // into it, so the " s)" suffix is the same in every language. toInt truncates,
                    // so 10.7 shows as (10 s).
                    Text_Nvy7gAk(
                        stringResource(
                            R.string.pref_player_custom_skip_duration_summary,
                            composer
                        ) + " (" + (this.state.value as Number).toInt() + " s)",
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    val groupKey: Int
                    val summaryResId: Int
                    // Same pattern as branch 2. true selects the on summary and false the off
                    // summary, each read under its own group key.
                    if (this.state.value as Boolean) {
                        groupKey = -716814905
                        summaryResId = R.string.pref_player_keep_screen_on_when_paused_summary_on
                    } else {
                        groupKey = -716810872
                        summaryResId = R.string.pref_player_keep_screen_on_when_paused_summary_off
                    }
                    composer.startReplaceGroup(groupKey)
                    val summary = stringResource(summaryResId, composer)
                    composer.end(false)
                    Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    val groupKey: Int
                    val summaryResId: Int
                    // Again the Boolean picks both the group key and the resource. Only the chosen
                    // resource is read in a given composition.
                    if (this.state.value as Boolean) {
                        groupKey = -944068935
                        summaryResId = R.string.pref_player_autoplay_on_open_summary_on
                    } else {
                        groupKey = -944065222
                        summaryResId = R.string.pref_player_autoplay_on_open_summary_off
                    }
                    composer.startReplaceGroup(groupKey)
                    val summary = stringResource(summaryResId, composer)
                    composer.end(false)
                    Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // The label comes from orientation.titleRes; the value must be a
                    // PlayerOrientation or the cast throws.
                    val orientation = this.state.value as PlayerOrientation
                    Text_Nvy7gAk(
                        stringResource(orientation.titleRes, composer),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // As in branch 4, only titleRes of the current BackgroundPlaybackMode decides
                    // the text shown.
                    val mode = this.state.value as BackgroundPlaybackMode
                    Text_Nvy7gAk(
                        stringResource(mode.titleRes, composer),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // duration serves as both the plural selector and the only format argument. A
                    // Number such as 90.9 is truncated to 90 before either use.
                    val duration = (this.state.value as Number).toInt()
                    Text_Nvy7gAk(
                        pluralStringResource(
                            R.plurals.pref_max_horizontal_video_duration_desc,
                            duration,
                            arrayOf<Any?>(duration),
                            composer
                        ),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    val apiKey = this.state.value as String
                    val groupKey: Int
                    val summaryResId: Int
                    // isNotBlank treats an all-whitespace key as not set. Neither resource is
                    // given the key as a format argument, so the stored key text is never passed
                    // to the summary.
                    if (apiKey.isNotBlank()) {
                        groupKey = -706567338
                        summaryResId = R.string.pref_subtitles_wyzie_api_key_masked
                    } else {
                        groupKey = -706452235
                        summaryResId = R.string.pref_subtitles_wyzie_api_key_not_set
                    }
                    composer.startReplaceGroup(groupKey)
                    val summary = stringResource(summaryResId, composer)
                    composer.end(false)
                    Text_Nvy7gAk(
                        summary,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    // When skipped, neither branch's group is entered and the earlier summary
                    // stays in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // An empty set and a set containing the literal entry all both show the same
                    // English label All.
                    @Suppress("UNCHECKED_CAST")
                    val formats = this.state.value as Set<String>

                    Text_Nvy7gAk(
                        if (formats.isNotEmpty() && !formats.contains("all")) {
                            // Each format id is looked up in WyzieFormats.ALL, ids with no entry
                            // are dropped, and the names are joined with a comma and space in the
                            // set's iteration order. A set holding only unknown ids therefore
                            // yields an empty string, not All.
                            formats.mapNotNull { WyzieFormats.ALL[it] }.joinToString(", ")
                        } else {
                            "All"
                        },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Same rule as branch 13, applied to encodings: empty, or containing all,
                    // shows All.
                    @Suppress("UNCHECKED_CAST")
                    val encodings = this.state.value as Set<String>

                    Text_Nvy7gAk(
                        if (encodings.isNotEmpty() && !encodings.contains("all")) {
                            // Lookups go through WyzieEncodings.ALL and unknown ids are dropped.
                            // For example, a set of one known and one unknown id shows just the
                            // one known name.
                            encodings.mapNotNull { WyzieEncodings.ALL[it] }.joinToString(", ")
                        } else {
                            "All"
                        },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Same rule as branches 13 and 14, applied to sources.
                    @Suppress("UNCHECKED_CAST")
                    val sources = this.state.value as Set<String>

                    Text_Nvy7gAk(
                        if (sources.isNotEmpty() && !sources.contains("all")) {
                            // Names come from WyzieSources.ALL, and an id missing from it is
                            // silently skipped rather than shown raw.
                            sources.mapNotNull { WyzieSources.ALL[it] }.joinToString(", ")
                        } else {
                            "All"
                        },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // The stored encoding string is passed unchanged to
                    // SubtitleEncodingUtils.getDisplayName, and the shown text is whatever that
                    // call returns, for blank input as well.
                    val preferred = this.state.value as String
                    Text_Nvy7gAk(
                        SubtitleEncodingUtils.getDisplayName(preferred),
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer: GapComposer = p1 as GapComposer
                val changed: Int = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Unlike the other branches, each alternative here wraps its own Text call
                    // inside the replace group, so the group holds the emitted text as well as any
                    // resource read. state.value is read again for the text itself.
                    if (!(this.state.value as String).isBlank()) {
                        composer.startReplaceGroup(-1095401139)
                        Text_Nvy7gAk(
                            this.state.value as String,
                            null,
                            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 0x3FFFA
                        )
                        composer.end(false)
                    } else {
                        // A blank value, including whitespace only, falls back to the
                        // not_set_video_default resource.
                        composer.startReplaceGroup(-1095209807)
                        Text_Nvy7gAk(
                            stringResource(
                                R.string.not_set_video_default,
                                composer
                            ),
                            null,
                            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 0x3FFFA
                        )
                        composer.end(false)
                    }
                } else {
                    // Skipping bypasses both groups, so the text from the previous run remains.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    @Suppress("UNCHECKED_CAST")
                    val languages = this.state.value as Set<String>

                    // Unlike branches 13 to 15, the empty-or-all case here uses a localized
                    // resource. That alternative's group contains a resource read, while the other
                    // opens an empty group under its own key.
                    val text = if (languages.isNotEmpty() && !languages.contains("all")) {
                        composer.startReplaceGroup(751145231)
                        composer.end(false)
                        // Names come from WyzieLanguages.ALL, and unknown codes are dropped. A set
                        // holding only unknown codes therefore renders as an empty line, not as
                        // the all-languages label.
                        languages.mapNotNull { WyzieLanguages.ALL[it] }.joinToString(", ")
                    } else {
                        composer.startReplaceGroup(751054928)
                        val allLanguages = stringResource(R.string.all_languages, composer)
                        composer.end(false)
                        allLanguages
                    }
                    Text_Nvy7gAk(
                        text,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Only the exact strings listed match. Anything else, such as a blank string,
                    // 360 or 720p, renders as Auto / Best.
                    val resolution = this.state.value as String

                    Text_Nvy7gAk(
                        when (resolution) {
                            "480" -> "SD (480p)"
                            "720" -> "HD (720p)"
                            "1080" -> "Full HD (1080p)"
                            "1440" -> "2K (1440p)"
                            "2160" -> "4K (2160p)"
                            "audio_only" -> "Audio Only"
                            else -> "Auto / Best"
                        },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    val muxer = this.state.value as String

                    // A blank muxer shows the fallback text, and any other value is shown
                    // verbatim, including surrounding spaces.
                    Text_Nvy7gAk(
                        if (muxer.isBlank()) "Default (uses resolution preference)" else muxer,
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // A blank track pattern is labeled Default; otherwise the pattern text is
                    // shown as stored.
                    val trackPattern = this.state.value as String

                    Text_Nvy7gAk(
                        trackPattern.ifBlank { "Default" },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Serves every classId not matched above, so the State passed with such an id must
                // hold a String.
                val composer: GapComposer = p1 as GapComposer
                val changed: Int = p2 as Int

                if (composer.shouldExecute(
                        changed and 0x3 != 0x2,
                        changed and 0x1
                    )
                ) {
                    // Blank extractor arguments show a fixed English fallback, and any other text
                    // is shown unchanged.
                    val extractorArgs = this.state.value as String
                    Text_Nvy7gAk(
                        extractorArgs.ifBlank { "None (uses default web video platforms)" },
                        null,
                        (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 0x3FFFA
                    )
                } else {
                    // As in every other branch, skipping reads nothing and leaves the previous
                    // summary in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
