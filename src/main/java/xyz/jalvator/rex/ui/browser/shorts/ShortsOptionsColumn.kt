/*
 * Builds the options sheet shown over Shorts playback as a Compose column of six list rows, most
 * of which just forward their tap to a callback the caller supplies. The class keeps no state of
 * its own. isChecked, isEnabled and the speed in state are read during composition, so a row only
 * changes when the caller supplies new values. The double-tap row is the only one that acts
 * directly: its long press cycles the hold speed, saves it to preferences and, while the feature
 * is on, applies it to mpv at once.
 */
package xyz.jalvator.rex.ui.browser.shorts

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DoubleArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Swipe
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.PlayerPreferences

/**
 * Implements a composable function of ColumnScope, so an instance can be passed wherever column
 * content is expected. onFirstClick through onFifthClick follow the rows top to bottom, skipping
 * the double-tap row, which uses onViewChange instead.
 */
class ShortsOptionsColumn(
  private val onFirstClick: () -> Unit,
  private val onViewChange: (Boolean) -> Unit,
  private val isEnabled: Boolean,
  private val view: View,
  private val state: MutableState<Float>,
  private val preferences: PlayerPreferences,
  private val onSecondClick: () -> Unit,
  private val onThirdClick: () -> Unit,
  private val onFourthClick: () -> Unit,
  private val onFifthClick: () -> Unit,
  private val isChecked: Boolean
) : @Composable (ColumnScope) -> Unit {

  @Composable
  override fun invoke(scope: ColumnScope) {
    // Rows stack from the top and align to the start edge. Each row's transparent container lets
    // the host background show through.
    Column(
      modifier = Modifier.padding(bottom = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
      // The checkbox and the whole row both call onFirstClick, so either tap toggles looping. The
      // checkbox does not flip itself and keeps showing isChecked until the caller passes a new
      // value.
      ListItem(
        headlineContent = { Text(text = "Loop" , color = Color.White) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Loop Video",
            tint = Color.White
          )
        },
        supportingContent = {
          Text(
            text = "Loop the current video",
            color = Color.LightGray
          )
        },
        trailingContent = {
          Checkbox(
            checked = isChecked,
            onCheckedChange = { onFirstClick() },
            colors = CheckboxDefaults.colors(
              checkedColor = Color.White,
              uncheckedColor = Color.White
            )
          )
        },
        modifier = Modifier
          .clickable { onFirstClick() },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )

      // A plain tap passes the negation of isEnabled to onViewChange and vibrates. The trailing
      // text shows the hold speed from state, so 2.0 renders as 2.0x, greyed while the feature is
      // off.
      ListItem(
        headlineContent = { Text(text = "Double Tap to Pause",color = Color.White) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.DoubleArrow,
            contentDescription = "Double Tap to Pause",
            tint = Color.White
          )
        },
        supportingContent = {
          Text(text = if(isEnabled) "enabled" else "disabled",
            color = Color.LightGray
          )
        },
        trailingContent = {
          Text(
            text = "${state.value}x",
            color = if (isEnabled) Color.White else Color.LightGray
          )
        },
        modifier = Modifier
          .combinedClickable(
            onLongClick = {
              // Cycles the hold speed 1.5 -> 2.0 -> 2.5 -> 3.0 -> 4.0 -> 1.5
              val newSpeed = when (state.value) {
                // Matching uses exact float equality, so any value not in the list, such as 4.0 or
                // a stored 1.75, falls to the else branch and restarts at 1.5.
                1.5f -> 2.0f
                2.0f -> 2.5f
                2.5f -> 3.0f
                3.0f -> 4.0f
                else -> 1.5f
              }
              preferences.holdForMultipleSpeed.set(newSpeed)
              if (isEnabled) {
                // The new speed is saved every time, but mpv's speed property changes only while
                // the feature is enabled. While it is disabled, only the saved preference changes.
                MPVLib.setPropertyFloat("speed", newSpeed)
              }
            },
            onClick = {
              onViewChange(!isEnabled)
              view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
          ),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )

      // The remaining rows carry no state and only forward the tap: this one to onSecondClick,
      // then Speed to onThirdClick, Vertical Scroll to onFourthClick and Exit to onFifthClick.
      ListItem(
        headlineContent = { Text(text = "Loop Shorts" , color = Color.White) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "Loop Shorts",
            tint = Color.White
          )
        },
        modifier = Modifier
          .clickable { onSecondClick() },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )

      ListItem(
        headlineContent = { Text(text = "Speed" , color = Color.White) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.Speed,
            contentDescription = "Browse Files",
            tint = Color.White
          )
        },
        modifier = Modifier
          .clickable { onThirdClick() },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )

      ListItem(
        headlineContent = { Text(text = "Vertical Scroll" , color = Color.White) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.Swipe,
            contentDescription = "Scroll Shorts vertically",
            tint = Color.White
          )
        },
        modifier = Modifier
          .clickable { onFourthClick() },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )

      // The supporting line points to the back gesture as a second way out; the row itself only
      // calls onFifthClick.
      ListItem(
        headlineContent = { Text(text = "Exit Shorts" , color = Color.White) },
        supportingContent = { Text(text = "Press back to exit", color = Color.LightGray) },
        leadingContent = {
          Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Exit Shorts",
            tint = Color.White
          )
        },
        modifier = Modifier
          .clickable { onFifthClick() },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
      )
    }
  }
}
