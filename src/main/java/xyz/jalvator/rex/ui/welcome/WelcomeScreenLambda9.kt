/*
 * Serves as a two-argument function whose behaviour depends on `classId`. Id 0 renders a
 * scrollable permission explanation through the Composer passed as `p1`. Any other id treats `p2`
 * as a Video and attaches the overrides that `captured` maps to its normalized file name.
 * `captured` is an AndroidUriHandler in the first case and the overrides map in the second.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import java.io.File
import java.util.LinkedHashMap
import java.util.Locale

import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R

/**
 * `captured` must match `classId`: a URI handler for 0 and the overrides map otherwise.
 */
class WelcomeScreenLambda9(
  val classId: Int,
  val captured: Any?,
) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
    // `p1` is the Composer and `p2` the changed-flags Int, and the branch returns Unit.
    0 -> {
        // A composable lambda compiles to a (Composer, Int) function
        @Suppress("UNCHECKED_CAST")
        (permissionContent as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
        Unit
    }
    else -> {
      // Attaches the overrides stored under the lowercase file name
      @Suppress("UNCHECKED_CAST")
      val videoOverrides = captured as LinkedHashMap<String?, List<Nothing>?>
      val video = p2 as Video
      // `p1` is ignored here. For the path "/media/ My Clip .mp4", `nameWithoutExtension` gives "
      // My Clip ", trimming gives "My Clip" and the lookup key becomes "my clip".
      val nameWithoutExtension = File(video.path).nameWithoutExtension.trim { it1 -> it1.isWhitespace() }
      val lookupName = nameWithoutExtension.lowercase(Locale.ROOT)
      // A missing key and a key mapped to null both give an empty list.
      val overrides = (videoOverrides[lookupName] ?: emptyList())

      // With no overrides the same instance is returned, so overrides already on the video are
      // kept rather than replaced by an empty list.
      if (overrides.isNotEmpty()) {
          video.copy(overrides = overrides)
      } else {
          video
      }
    }
  }

  /**
   * The cast of `captured` runs only when this content is composed, so instances with other ids
   * never hit it. The column is capped at 400 dp and scrolls past that.
   */
  private val permissionContent: @Composable () -> Unit = {
    val uriHandler = (captured as AndroidUriHandler)
    Column(modifier = Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
      // Standard explanation
      Text(text = stringResource(id = R.string.permission_explanation_standard_intro), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

      // Standard security note
      Text(text = stringResource(id = R.string.permission_security_policy_change), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

      // Privacy assurance
      Text(text = stringResource(id = R.string.permission_privacy_assurance_standard), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

      // Open source notice
      Text(text = stringResource(id = R.string.opensource_github_notice), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)

      // GitHub link
      Text(text = "https://github.com/example-owner/example-app", color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.clickable {
        // Opens the same address shown in the text, through the captured handler, on each click.
        uriHandler.openUri("https://github.com/example-owner/example-app")
      })

      // Final privacy note
      Text(text = stringResource(id = R.string.privacy_assurance_final), color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
    }
  }
}
