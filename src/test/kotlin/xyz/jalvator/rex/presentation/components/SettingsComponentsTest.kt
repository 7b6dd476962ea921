/*
 * Unit checks on settings UI helpers. matchesSearchKey accepts a single key or a list of keys and
 * rejects other types and null. Symbol icons resolve to their Material ImageVector, with a
 * placeholder for unknown names. The numeric chooser's step lambda hands its setter a rounded,
 * clamped value.
 */
package xyz.jalvator.rex.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.jalvator.rex.ui.icons.MaterialSymbolIcon
import xyz.jalvator.rex.ui.icons.RexIcons
import xyz.jalvator.rex.ui.icons.imageVector

@RunWith(RobolectricTestRunner::class)
class SettingsComponentsTest {
  @Test
  fun cardsAreFoundUnderEachOfTheirSearchKeys() {
    // The key may be one value or a list of values. A String that differs from the query, or a
    // null key, never matches.
    assertTrue(matchesSearchKey(7, 7))
    assertTrue(matchesSearchKey(listOf(3, 7), 7))
    assertFalse(matchesSearchKey(listOf(3, 4), 7))
    assertFalse(matchesSearchKey("Proxy", 7))
    assertFalse(matchesSearchKey(null, 7))
  }

  @Test
  fun symbolsDrawTheirNamesakeMaterialIcons() {
    assertEquals(Icons.Outlined.Home, RexIcons.Home.imageVector())
    assertEquals(Icons.Filled.PlayArrow, MaterialSymbolIcon("play_arrow", filled = true).imageVector())
    assertEquals(Icons.AutoMirrored.Filled.PlaylistPlay, MaterialSymbolIcon("playlist_play", filled = true).imageVector())
    // An unknown symbol name still yields a vector, the one named "RexIcon.Placeholder".
    assertEquals("RexIcon.Placeholder", MaterialSymbolIcon("no_such_symbol").imageVector().name)
  }

  @Test
  fun stepButtonsClampTheirValues() {
    var got = 0f
    val set: (Float) -> Unit = { got = it }
    // Each lambda is built from a current value, the setter and an Int. Invoking it passes the
    // setter the value asserted on the next line; for example, 3.98 with 4 gives 4.
    `OutlinedNumericChooserKt$$ExternalSyntheticLambda0`(0.08f, set, 3).invoke()
    assertEquals(0.05f, got)
    `OutlinedNumericChooserKt$$ExternalSyntheticLambda0`(3.98f, set, 4).invoke()
    assertEquals(4f, got)
    `OutlinedNumericChooserKt$$ExternalSyntheticLambda0`(-0.995f, set, 8).invoke()
    assertEquals(-1f, got)
    `OutlinedNumericChooserKt$$ExternalSyntheticLambda0`(2.995f, set, 9).invoke()
    assertEquals(3f, got)
  }
}
