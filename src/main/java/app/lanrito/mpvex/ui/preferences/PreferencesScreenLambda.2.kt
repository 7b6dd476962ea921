package app.lanrito.mpvex.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3._localMaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.room.util.DBUtil
import androidx.versionedparcelable.ParcelUtils
import xyz.jalvator.rex.preview.R

// classId selects which composable body this shared lambda renders.
class PreferencesScreenLambda(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 must be the composer and p3 a boxed Int. A null or other type makes the casts throw
     * before anything is emitted. p1 is only cast to check the scope type and is not otherwise
     * read. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // The scope must be a LazyItemScopeImpl or the cast throws. The header is emitted
                // as the content of that lazy list item.
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // The body runs when bit 0 of changed is set, or when changed masked with 17 is
                // anything but 16. For example, 16 masks to 16 and clears bit 0, so both arguments
                // are false. Both 17 and 0 make the second argument true. shouldExecute has the
                // final say, so whether the body is skipped also depends on the composer's own
                // state.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Headers given literal strings do not go through stringResource, so they show
                    // the same text in every locale.
                    PreferenceSectionHeader("Playback & Controls", null, composer, 6)
                } else {
                    // Skipping must still consume this group, so the slot table stays aligned with
                    // the previous composition. Without this call, the caller's group would be out
                    // of step on the next pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // stringResource reads through the composer, so this header text follows a
                    // configuration change such as a new locale.
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_decoder, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // The Cancel label is built identically in 2, 5, 10 and 18, and OK in 6, 9 and 17.
                // Editing the text in one branch leaves the others unchanged.
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // The scope must be a ColumnScopeInstance or the cast throws. The Row below is
                // emitted as a child inside that scope.
                val button = p1 as ColumnScopeInstance
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Row node emitted inline: folder icon, spacer and the "add folder" label.
                    val companion = Modifier.Companion
                    // fillMaxWidth with fraction 1.0f takes the whole available width. The 16
                    // padding is applied after the fill, so it insets the content inside those
                    // full-width bounds on every side.
                    val modifier = padding_3ABfNKs(fillMaxWidth(companion, 1.0f), 16f)
                    // Center arrangement keeps the icon, gap and label together as one group in
                    // the middle of the row, vertically centred.
                    val policy: RowMeasurePolicy = rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterVertically,
                        composer,
                        54,
                    )
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode. They therefore describe this call site, not
                    // anything inside the Row.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
                    val materialized = materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // This must pair with end(true) below. Every node emitted between the two
                    // becomes a child of this Row.
                    composer.startReusableNode()
                    // A fresh node is created only while inserting. On recomposition the existing
                    // node is reused, and only the Updater calls below touch it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // set_impl writes the value on first insert and again whenever it differs from
                    // the previous pass.
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    // init_impl writes the key hash only when the node is first inserted, never on
                    // later recompositions.
                    Updater.init_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile_impl runs its block on every pass through here, whether inserting
                    // or reusing.
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val folder: ImageVector = ParcelUtils.getFolder()
                    // The theme local is consumed three times below, and each read goes through
                    // the composer. A theme change therefore recomposes this block, and the icon
                    // and label colours stay the same onPrimaryContainer.
                    val local = _localMaterialTheme
                    Icon_ww6aTOc_2(
                        folder,
                        null,
                        null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                        composer,
                        48,
                        4,
                    )
                    // A Spacer whose only modifier is 8 padding takes up 8 on each side. This
                    // gives a fixed gap between the icon and the label.
                    Spacer(composer, padding_3ABfNKs(companion, 8f))
                    val s = DBUtil.stringResource(R.string.pref_folders_add_folder, composer)
                    val titleMedium: TextStyle = (composer.consume(local) as MaterialTheme.Values).typography.titleMedium
                    Text_Nvy7gAk(
                        s, null,
                        (composer.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131066,
                    )
                    // This closes the node started above. It belongs only on the execute path; the
                    // skip path is covered by skipToGroupEnd.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_confirm, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_gesture_media_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_gesture_double_tap_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Landscape Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Portrait Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("More Sheet Controls", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Seekbar Style", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Controls Layout", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Appearance", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val alertDialog = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_ok, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val button = p1 as RowScope
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    Text_Nvy7gAk(
                        DBUtil.stringResource(R.string.generic_cancel, composer), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_gestures, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("General", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_controls, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_display, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader(
                        DBUtil.stringResource(R.string.pref_player_seeking_title, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Media Settings", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("RexShorts", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("Advanced & About", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("UI & Appearance", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("File Management", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val item = p1 as LazyItemScopeImpl
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    PreferenceSectionHeader("General", null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
