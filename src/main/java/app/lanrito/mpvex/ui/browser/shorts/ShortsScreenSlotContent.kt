/*
 * Renders one of five small composable slots chosen by classId. Each slot reads or writes a shared
 * MutableState whose value type depends on the slot: a nullable Bitmap, a list of pages, a Boolean
 * flag or a String. The single argument is also cast per slot, to a Boolean, a NavEntry or a
 * composable content lambda, and the last two slots ignore it. Callers must pair each classId with
 * the matching state and argument types, because a mismatch fails at the casts.
 */
package app.lanrito.mpvex.ui.browser.shorts

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation3.runtime.NavEntry

internal class ShortsScreenSlotContent(
  private val classId: Int,
  private val state: MutableState<Any?>,
) : @Composable (Any?) -> Unit {
  @Composable
  override fun invoke(
    p1: Any?,
  ) {
    when (classId) {
      // A false flag draws an empty full-size box; a true flag shows the stored bitmap, or plain
      // black while no bitmap is stored.
      0 -> if (p1 as Boolean) {
        val bitmap = state.value as Bitmap?
        if (bitmap == null) {
          Box(modifier = Modifier.fillMaxSize().background(color = Color.Black, RectangleShape))
        } else {
          // ContentScale.Fit keeps the whole bitmap visible, and the black background fills any
          // leftover bars.
          Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize().background(color = Color.Black, RectangleShape), contentScale = ContentScale.Fit)
        }
      } else {
        Box(modifier = Modifier.fillMaxSize())
      }
      1 -> {
        val entry = p1 as NavEntry<*>
        val pages = state.value as List<*>
        // The matcher is remembered per entry and compares each page with that entry's contentKey.
        val key = remember(entry) { { page: Any? -> page == entry.contentKey } }
        // Entries still present in the list stay resumed, the others are held at CREATED
        val minState = if (pages.any(predicate = key)) {
          Lifecycle.State.RESUMED
        } else {
          Lifecycle.State.CREATED
        }
        // Content below this point sees the lifecycle owner built from that state instead of the
        // enclosing owner.
        CompositionLocalProvider(LocalLifecycleOwner provides rememberLifecycleOwner(minState)) {
          entry.Content()
        }
      }
      2 -> {
        // This slot only ever sets the flag to true; turning it back off is left to the toggling
        // slot.
        val onClick = remember { { state.value = true } }
        IconButton(onClick = onClick, content = { Icon(Icons.Default.Add, contentDescription = null) })
      }
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val content = p1 as @Composable () -> Unit
        Box(modifier = Modifier, contentAlignment = Alignment.Companion.TopStart) {
          val originalText = state.value as String
          // The hint sits under the content in the same top-start box and appears only while the
          // text is empty.
          if (originalText.length == 0) {
            val placeholderStyle = MaterialTheme.typography.headlineSmall
            Text(text = "Script name", style = placeholderStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f), fontWeight = FontWeight.ExtraBold))
          }
          content()
        }
      }
      else -> {
        // The click is remembered per state object and inverts the Boolean, so one click turns
        // false into true and the next turns it back.
        val key = remember(state) { { state.value = !(state.value as Boolean) } }
        IconButton(onClick = key, content = { Icon(Icons.Default.Close, contentDescription = null) })
      }
    }
  }
}
