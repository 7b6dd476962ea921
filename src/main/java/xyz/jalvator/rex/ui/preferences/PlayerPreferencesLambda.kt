/*
 * Renders small pieces of Compose UI for preference screens, picking one of twenty-nine numbered
 * bodies or a fallback by the classId fixed at construction. Every body reads its three arguments
 * the same way: a receiver scope (a lazy-list item, a button row or a column), the composer, and
 * an Int change mask. Each body asks the composer whether it must run. If so, it emits a section
 * header, a one-word button label or, for id 4, a centered icon-and-label row. Otherwise it skips
 * the group. The result is always Unit, so callers rely only on what was emitted into the
 * composer.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.activity.compose.createNewFolder
import androidx.compose.foundation.layout.Center
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle

import coil.size.Dimension

import kotlin.jvm.functions.Function3

import xyz.jalvator.rex.preview.R

/**
 * classId never changes after construction, so one instance always renders the same body. Ids 0 to
 * 28 each have their own branch, and any other value, negative ones included, falls through to the
 * save-label branch at the end.
 */
class PlayerPreferencesLambda(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * All three parameters are typed Any? to fit Function3. The casts at the top of each branch
   * throw if a caller passes the wrong scope, a composer of another type, or a null or non-Int
   * mask, and they do so before anything is emitted.
   */
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (classId) {
      0 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        // The first argument is ($changed and 0x11) != 0x10, because infix and binds tighter than
        // !=. Worked: a mask of 0x10 gives 0x10, so false, while 0x11 and 0 give 0x11 and 0, both
        // true. The low bit goes in as the second argument. When shouldExecute returns false, the
        // else branch skips the group instead of emitting it again.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // The header text is whatever Dimension.stringResource returns for the resource id. The
          // null and trailing 0 go straight to PreferenceSectionHeader, and every lazy-item branch
          // in this class uses that same header call.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_player_general, `$composer`), null, `$composer`, 0)
        } else {
          // Every branch either emits its content or calls skipToGroupEnd. That keeps the
          // composer's current group balanced on both paths, so neither side of this if can be
          // dropped.
          `$composer`.skipToGroupEnd()
        }
      }

      1 -> {
        // The RowScope receiver is cast but not otherwise used; the label goes into the row as
        // plain text.
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Only the text and the composer are given real values. Every other argument is a zero,
          // false or null default, so the button's surrounding content colour and style apply.
          // Every button-label branch below repeats this call shape with a different string.
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_ok, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      // Ids 2, 6, 8 and 18 render the same cancel label, 1 and 17 the same ok label, and 5 and 12
      // the same confirm label. Editing one of these branches leaves its twins unchanged.
      2 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      3 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Same header call as id 0; only the string resource differs.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_gesture_media_title, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      4 -> {
        // The ColumnScope receiver is cast but not used; the row below is emitted directly as a
        // layout node.
        val `$this$GlassCard` = p1 as ColumnScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Centered row node holding a folder icon and the "add library root" label
          val companion = Modifier.Companion
          // Full width with 16 dp of padding on every side. It reaches the node through the
          // SetModifier update below, after materializeModifier.
          val modifier: Modifier = companion.fillMaxWidth(1.0f).padding_3ABfNKs(16.0f)
          // Center arrangement with vertical centering keeps the icon, spacer and label grouped in
          // the middle of the full-width row. The trailing 54 is passed through unchanged.
          val policy = rowMeasurePolicy(Center, Alignment.Companion.CenterVertically, `$composer`, 54)
          // The key hash, the composition-local map and the materialized modifier are all read
          // before the node is started. They therefore come from the composer's state at that
          // point and are handed to the node below.
          val hashCode = `$composer`.compositeKeyHashCode.hashCode()
          val map: PersistentCompositionLocalHashMap = `$composer`.currentCompositionLocalScope()
          val materialized: Modifier = materializeModifier(`$composer`, modifier)
          val constructor = ComposeUiNode.Companion.Constructor
          // startReusableNode opens the node that end(true) closes at the end of this branch. The
          // icon, spacer and text emitted in between become its children, so these calls must keep
          // this order.
          `$composer`.startReusableNode()
          // On first composition a new node is built with the constructor. On later passes the
          // existing node is reused, and only the Updater calls below change it.
          if (`$composer`.inserting) {
            `$composer`.createNode(constructor)
          } else {
            `$composer`.useNode()
          }
          // set_impl applies a value when the node is new or the value differs from the remembered
          // one. A recomposition with the same policy, locals and modifier therefore leaves those
          // properties untouched.
          Updater.set_impl(`$composer`, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(`$composer`, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.init_impl(`$composer`, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          // reconcile_impl runs its block on every pass, whether the node was just created or
          // reused.
          Updater.reconcile_impl(`$composer`, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          // Applies the materialized modifier from above, which carries the full width and 16 dp
          // padding.
          Updater.set_impl(`$composer`, materialized, ComposeUiNode.Companion.SetModifier)
          val folderIcon: ImageVector = createNewFolder
          val local: StaticProvidableCompositionLocal = _localMaterialTheme
          // Theme values are read by consuming the static local and casting to
          // MaterialTheme.Values. The icon gets onPrimaryContainer as its tint, the same colour
          // the label uses below, so the two match. No content description is passed.
          Icon_ww6aTOc_2(folderIcon, null, null, (`$composer`.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, `$composer`, 48, 4)
          // An empty spacer padded by 8 on each side measures 16 by 16, so the icon and the label
          // sit 16 dp apart.
          Spacer(`$composer`, companion.padding_3ABfNKs(8.0f))
          val label = Dimension.stringResource(R.string.pref_add_library_root, `$composer`)
          // titleMedium from the same theme is the label's text style. The colour argument on the
          // next line sets the text colour to onPrimaryContainer.
          val titleMedium: TextStyle = (`$composer`.consume(local) as MaterialTheme.Values).typography.titleMedium
          Text_Nvy7gAk(label, null, (`$composer`.consume(local) as MaterialTheme.Values).colorScheme.onPrimaryContainer, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, `$composer`, 0, 0, 131066)
          // Closes the node opened by startReusableNode. Without it the composer's node nesting
          // would stay open past this branch.
          `$composer`.end(true)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      5 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        // Confirm label; id 12 renders the same text.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_confirm, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      6 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      7 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Content-discovery section header; id 27 uses a different discovery string with the
          // same header call.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_category_content_discovery, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      8 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      9 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Storage-exclusions header, emitted as its own lazy item like the other section
          // headers.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_category_storage_exclusions, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      10 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_advanced_section_history, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      11 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Library-maintenance header; the ids are separate branches, so reordering sections here
          // does not renumber them.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_category_library_maintenance, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      12 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_confirm, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      13 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_appearance_category_file_browser, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      14 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Landscape, portrait and more-sheet headers are ids 14, 15 and 16, each resolving its
          // own string.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_layout_landscape_controls_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      15 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_layout_portrait_controls_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      16 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_layout_more_sheet_controls_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      17 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Same ok label as id 1.
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_ok, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      18 -> {
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.generic_cancel, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      19 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Seekbar-style header; same call shape as the other item branches.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_seekbar_style_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      20 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_custom_lua_title, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      21 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_controls_layout_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      22 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_player_appearance_header, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      23 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_player_display, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      24 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_player_section_mini_player, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      25 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_player_seeking_title, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      26 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          // Uses the plain general string rather than a pref_ one; the header call is otherwise
          // identical.
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.general, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      27 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_category_discovery, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      28 -> {
        val `$this$item` = p1 as LazyItemScopeImpl
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        // Highest numbered branch; any id above this reaches the else branch below.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          CodecUtils.PreferenceSectionHeader(Dimension.stringResource(R.string.pref_category_content_management, `$composer`), null, `$composer`, 0)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }

      else -> {
        // Reached for every classId not matched above. It casts to RowScope, so the caller must
        // pass a button row even for an unexpected id, and it always shows the save label.
        val `$this$Button` = p1 as RowScope
        val `$composer` = p2 as GapComposer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
          Text_Nvy7gAk(Dimension.stringResource(R.string.save, `$composer`), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142)
        } else {
          `$composer`.skipToGroupEnd()
        }
      }
    }
    // Unit is returned from every branch, the skipped ones included, so the result never tells a
    // caller whether anything was emitted.
    return Unit
  }
}
