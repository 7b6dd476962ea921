/*
 * Supplies three composable UI blocks behind one three-argument function object, choosing one by
 * classId and running it with the receiver, composer and change flags it was given. Two blocks
 * show storage access: a card wrapper that adds space below itself, and the column inside it,
 * whose icon, colours and texts follow firstState and which offers a grant button only while
 * firstState is false. The third block is a scrolling options list with two clickable cards, each
 * wired to one of the two states. Both states are shared by every block, so reading them during
 * composition makes each block recompose when they change.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.sheets.PlayLinkSheetKt
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenLambda13

/**
 * classId fixes the block for the life of the instance: 0 gives the bare access column, 1 the
 * options list, and any other value the card-wrapped access item.
 */
class WelcomeScreenLambda0(
    val firstState: MutableState<Boolean>,
    val secondState: MutableState<Boolean>,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * The properties below are set during construction, before invoke can run. The receiver must be
   * the scope the chosen block expects, and composer and changed must be a Composer and an Int, or
   * the casts throw.
   */
  override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
    // For example, classId 5 matches neither branch and selects storageAccessItem.
    val content: Any = when (classId) {
      0 -> storageAccessContent

      1 -> playlistOptionsContent

      else -> storageAccessItem
    }
    // Composable lambdas compile to functions that take the composer and the change flags last.
    @Suppress("UNCHECKED_CAST")
    val compiledContent = content as Function3<Any?, Composer, Int, Any?>
    // Only the generic cast is unchecked here, so a receiver of the wrong scope type fails when
    // the block runs, not at this cast.
    compiledContent(receiver, composer as Composer, changed as Int)
    // The result is always Unit, whichever block ran.
    return Unit
  }

  /**
   * The Card gets storageAccessContent as its content, so the Card's ColumnScope becomes that
   * block's receiver. The 16 dp spacer follows the card inside the same item and separates it from
   * the next item.
   */
  private val storageAccessItem: @Composable LazyItemScope.() -> Unit = {
    Card(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(20.dp),
      colors = CardDefaults.cardColors(
         containerColor = MaterialTheme.colorScheme.surfaceContainer
      ),
      content = storageAccessContent,
    )
    Spacer(modifier = Modifier.height(16.dp))
  }

  private val storageAccessContent: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The circle is 40 dp and the icon inside has 10 dp of padding on each side, which leaves
        // a 40 - 2 × 10 = 20 dp glyph.
        Surface(
          shape = CircleShape,
          color = if (firstState.value) {
            MaterialTheme.colorScheme.primaryContainer
          } else {
            MaterialTheme.colorScheme.secondaryContainer
          },
          modifier = Modifier.size(40.dp)
        ) {
          // The icon's content description is null; the title beside it is the text that states
          // the access status.
          Icon(
            imageVector = if (firstState.value) Icons.Filled.CheckCircle else Icons.Filled.FolderOpen,
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint = if (firstState.value) {
              MaterialTheme.colorScheme.onPrimaryContainer
            } else {
              MaterialTheme.colorScheme.onSecondaryContainer
            }
          )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
          text = if (firstState.value) stringResource(R.string.storage_access_granted) else stringResource(R.string.storage_access_required),
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.titleMedium,
          color = MaterialTheme.colorScheme.onSurface
        )
      }

      Text(
        text = if (firstState.value) {
          stringResource(R.string.storage_access_granted_desc)
        } else {
          stringResource(R.string.permission_required_all_files)
        },
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant
      )

      // Once firstState becomes true, the next recomposition drops the button.
      if (!firstState.value) {
        // A remember call with no keys keeps the first handler built at this position across
        // recompositions. That handler is bound to secondState, not firstState.
        TextButton(
          onClick = remember { WelcomeScreenLambda2(secondState, 2) },
          modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
          Text(stringResource(R.string.grant_access))
        }
      }
    }
  }

  private val playlistOptionsContent: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 16.dp)
        .verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      Text(
        stringResource(R.string.playlist_options),
        style = MaterialTheme.typography.headlineSmall,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colorScheme.onSurface
      )

      // Arrangement.spacedBy(12.dp) also applies around this spacer, so the title and the first
      // card end up 12 + 4 + 12 = 28 dp apart.
      Spacer(modifier = Modifier.height(4.dp))

      // The click handler is remembered once and bound to firstState with code 6. The card body
      // comes from a lambda defined outside this class.
      Card(
        onClick = remember { ShortsScreenLambda13(firstState, 6) },
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
          containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        content = PlayLinkSheetKt.`lambda$484301082`,
      )

      // This card follows the same pattern as the first, but binds secondState with code 7.
      Card(
        onClick = remember { ShortsScreenLambda13(secondState, 7) },
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = CardDefaults.cardColors(
          containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        content = PlayLinkSheetKt.`_lambda$_698086447`,
      )

      // The gap after the last card is 12 + 8 = 20 dp inside the scrolling content, followed by
      // the column's 16 dp bottom padding.
      Spacer(modifier = Modifier.height(8.dp))
    }
  }
}
