/*
 * Settings building blocks written from their callers: the switch row every settings screen uses,
 * the theme picker of the appearance screen (light/dark mode, colour preset, AMOLED black) and the
 * player-button chip of the control layout editor.
 */
package xyz.jalvator.rex.ui.preferences.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.preferences.PlayerButton
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.theme.AppTheme
import xyz.jalvator.rex.ui.theme.DarkMode

/**
 * A settings row with a title, an optional summary and icon, and a switch at its end. The whole
 * row toggles: a tap hands the opposite of [value] to [onValueChange]; the caller stores it and
 * passes the new value back in. [textStyle] replaces the title's style (callers dim it when
 * disabled).
 */
@Composable
fun SwitchPreference(
  value: Boolean,
  onValueChange: (Boolean) -> Unit,
  title: @Composable () -> Unit,
  summary: (@Composable () -> Unit)? = null,
  icon: (@Composable () -> Unit)? = null,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  textStyle: TextStyle? = null,
) {
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .toggleable(value = value, enabled = enabled, role = Role.Switch, onValueChange = onValueChange)
        .padding(horizontal = 16.dp, vertical = 14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    if (icon != null) {
      Box(Modifier.padding(end = 16.dp)) { icon() }
    }
    Column(Modifier.weight(1f).alpha(if (enabled || textStyle != null) 1f else 0.38f)) {
      ProvideTextStyle(textStyle ?: MaterialTheme.typography.bodyLarge) { title() }
      if (summary != null) {
        ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
          summary()
        }
      }
    }
    Switch(checked = value, onCheckedChange = null, enabled = enabled, modifier = Modifier.padding(start = 16.dp))
  }
}

/**
 * The theme choice: a segmented row for [darkMode] (system, light, dark), one swatch per colour
 * preset in the preset's seed colour with its name (the current one ticked), and the AMOLED
 * switch, which only matters while the theme is dark ([isDarkMode]).
 */
@Composable
fun ThemePicker(
  currentTheme: AppTheme,
  darkMode: DarkMode,
  isDarkMode: Boolean,
  amoledMode: Boolean,
  onThemeSelected: (AppTheme) -> Unit,
  onDarkModeSelected: (DarkMode) -> Unit,
  onAmoledModeChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
      DarkMode.entries.forEachIndexed { index, mode ->
        SegmentedButton(
          selected = mode == darkMode,
          onClick = { onDarkModeSelected(mode) },
          shape = SegmentedButtonDefaults.itemShape(index, DarkMode.entries.size),
        ) {
          Text(mode.name)
        }
      }
    }
    Row(
      Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      AppTheme.entries.forEach { theme ->
        val selected = theme == currentTheme
        Column(
          Modifier
            .width(72.dp)
            .selectable(selected = selected, role = Role.RadioButton, onClick = { onThemeSelected(theme) }),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Box(
            Modifier
              .size(48.dp)
              .background(theme.preset.seedColor, CircleShape)
              .border(if (selected) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface, CircleShape),
            contentAlignment = Alignment.Center,
          ) {
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
          }
          Text(
            stringResource(theme.preset.titleRes),
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1,
          )
        }
      }
    }
    SwitchPreference(
      value = amoledMode,
      onValueChange = onAmoledModeChange,
      title = { Text(stringResource(R.string.pref_appearance_amoled_mode_title)) },
      summary = { Text(stringResource(R.string.pref_appearance_amoled_mode_summary)) },
      enabled = isDarkMode,
    )
  }
}

/** A button's name as the chips show it: ASPECT_RATIO reads "Aspect ratio". */
fun PlayerButton.label(): String = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/**
 * A chip for one player [button]: its icon and name, and, when given, a small [badgeIcon] in
 * [badgeColor] saying what a tap does (add or remove). Disabled chips are dimmed and ignore taps.
 */
@Composable
fun PlayerButtonChip(
  button: PlayerButton,
  enabled: Boolean,
  onClick: (() -> Unit)? = null,
  badgeIcon: ImageVector? = null,
  badgeColor: Color? = null,
) {
  Surface(
    shape = RoundedCornerShape(24.dp),
    color = MaterialTheme.colorScheme.secondaryContainer,
    modifier =
      Modifier
        .alpha(if (enabled) 1f else 0.38f)
        .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
        .semantics(mergeDescendants = true) {},
  ) {
    Row(
      Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      Icon(button.icon, contentDescription = null, modifier = Modifier.size(20.dp))
      Text(button.label(), style = MaterialTheme.typography.labelLarge, maxLines = 1)
      if (badgeIcon != null) {
        Icon(badgeIcon, contentDescription = null, tint = badgeColor ?: MaterialTheme.colorScheme.primary, modifier = Modifier.size(16.dp))
      }
    }
  }
}
