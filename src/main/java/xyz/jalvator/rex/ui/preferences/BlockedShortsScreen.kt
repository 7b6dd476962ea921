/*
 * Lists every shorts entry marked as blocked and lets the user open or remove each one. The screen
 * collects the DAO's flow of all shorts records and filters it to blocked ones on each
 * recomposition. It renders one card per entry under a collapsible header. Tapping a card pushes a
 * shorts player at that video's path. The delete button launches a coroutine in the composition's
 * scope, and the list changes only when the observed flow emits again.
 */
package xyz.jalvator.rex.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

import org.koin.compose.koinInject

import xyz.jalvator.rex.database.dao.ShortsMediaDao
import xyz.jalvator.rex.presentation.Screen
import xyz.jalvator.rex.presentation.components.CollapsibleHeaderScreen
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.LocalNavigationBarHeight
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreen
import xyz.jalvator.rex.ui.utils.LocalBackStack
import xyz.jalvator.rex.utils.media.navigateBack

@Serializable
data object BlockedShortsScreen : Screen {
  @Composable
  override fun Content() {
    val backstack = LocalBackStack.current
    val database: ShortsMediaDao = koinInject()
    val scope = rememberCoroutineScope()
    // The list starts empty until the flow first emits, so the empty state shows briefly even when
    // blocked entries exist.
    val allShorts by database.observeAllShortsMedia().collectAsState(initial = emptyList())
    // Filtering happens in memory rather than in the query, so it runs over the full list on every
    // recomposition.
    val blockedShorts = allShorts.filter { it.isBlocked }
    val headerColor = MaterialTheme.colorScheme.surfaceContainer
    val cardColor = MaterialTheme.colorScheme.surface

    CollapsibleHeaderScreen(
      title = stringResource(R.string.pref_blocked_videos),
      showBackButton = true,
      onBack = { backstack.navigateBack() },
      containerColor = headerColor,
    ) { modifier ->
      if (blockedShorts.isEmpty()) {
        // With nothing blocked, the content is a blank area that fills the space and shows no
        // message.
        Box(modifier.fillMaxSize())
      } else {
        LazyColumn(
          modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
          contentPadding =
            PaddingValues(bottom = LocalNavigationBarHeight.current.value.dp + 16.dp),
        ) {
          // Keying by record id keeps each row's identity when an entry above it is deleted and
          // the indices shift.
          items(blockedShorts.size, key = { blockedShorts[it].path }) { index ->
            val video = blockedShorts[index]
            Card(
              modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable {
                // The feed of blocked videos opens at this one.
                backstack.add(
                  ShortsScreen(
                    initialVideoPath = video.path,
                    blockedOnly = true,
                  )
                )
              },
              colors = CardDefaults.cardColors(containerColor = cardColor),
            ) {
              Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
              ) {
                Column(
                  modifier = Modifier.weight(1f),
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start,
                ) {
                  // The bold title is the last path segment, so "/sdcard/Movies/clip.mp4" shows
                  // "clip.mp4", with the full path in the smaller line below.
                  Text(
                    text = File(video.path).name,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                  )
                  Text(
                    text = video.path,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.outline,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                  )
                }
                // Deleting removes the whole record instead of changing its flag, and the card
                // disappears only once the flow reflects the deletion.
                TextButton(
                  onClick = { scope.launch { database.deleteShortsMedia(video) } },
                  colors = ButtonDefaults.textButtonColors(contentColor = Color.Red),
                ) {
                  // The icon has no content description, so the button carries no spoken label.
                  Icon(Icons.Filled.Delete, contentDescription = null)
                }
              }
            }
          }
        }
      }
    }
  }
}
