/*
 * Draws the placeholder screens a browser list shows instead of its items. StateIconSurface is the
 * shared piece: a fixed 112 dp rounded tile with a 48 dp icon centred in it. EmptyState and
 * PermissionDeniedState both stack that tile above centred text in a column that fills the space
 * it is given. PermissionDeniedState switches the tile to the error colours, takes its text from
 * string resources and ends with a full-width button that only calls back to the caller. No state
 * is held here: everything comes from the parameters and the current theme.
 */
package xyz.jalvator.rex.ui.browser.states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preview.R

/** The rounded tile holding a state's icon. */
@Composable
fun StateIconSurface(
  icon: ImageVector,
  containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
  contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
  // The 112 dp tile around a 48 dp icon leaves a 32 dp margin on every side, since (112 − 48) / 2
  // = 32.
  Surface(
    modifier = Modifier.size(112.dp),
    shape = RoundedCornerShape(28.dp),
    color = containerColor,
    contentColor = contentColor,
    tonalElevation = 3.dp,
  ) {
    Box(contentAlignment = Alignment.Center) {
      // The icon has no description because it is decorative; the title composed next to it
      // carries the meaning for screen readers.
      Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp))
    }
  }
}

/** A list with nothing to show: an icon, a title, a message and an optional action under them. */
@Composable
fun EmptyState(
  icon: ImageVector,
  title: String,
  message: String,
  action: (@Composable () -> Unit)? = null,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier is applied first and fillMaxSize after it, so the column still takes all
  // the space it is offered; Arrangement.Center then centres the whole group vertically.
  Column(
    modifier = modifier.fillMaxSize().padding(24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    StateIconSurface(icon)
    Spacer(Modifier.height(24.dp))
    Text(
      title,
      style = MaterialTheme.typography.titleLarge,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    Text(
      message,
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
    )
    // The 16 dp gap comes only with an action, so a state without one has no empty space under the
    // message.
    if (action != null) {
      Spacer(Modifier.height(16.dp))
      action()
    }
  }
}

/** Shown while storage access is refused: what the app needs, and a button that asks again. */
@Composable
fun PermissionDeniedState(
  onRequestPermission: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Only the sides are padded here, unlike EmptyState's padding on all four sides.
  Column(
    modifier = modifier.fillMaxSize().padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    StateIconSurface(
      Icons.Filled.FolderOff,
      containerColor = MaterialTheme.colorScheme.errorContainer,
      contentColor = MaterialTheme.colorScheme.onErrorContainer,
    )
    Spacer(Modifier.height(24.dp))
    Text(
      stringResource(R.string.storage_access_required),
      style = MaterialTheme.typography.headlineMedium,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(16.dp))
    Text(
      stringResource(R.string.permission_explanation_standard_intro),
      style = MaterialTheme.typography.bodyMedium,
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(24.dp))
    // fillMaxWidth spans the padded column, so the button is the screen width less 24 dp on each
    // side, and 56 dp tall.
    FilledTonalButton(
      onClick = onRequestPermission,
      modifier = Modifier.fillMaxWidth().height(56.dp),
      shape = RoundedCornerShape(16.dp),
    ) {
      Text(stringResource(R.string.welcome_grant_permission))
    }
  }
}
