/*
 * Renders the trailing control of a preference row according to an integer variant. Variant 0 is a
 * Switch whose change calls onToggle with the new value ignored. Any other value is an info
 * IconButton whose enabled state comes from the same flag and whose colours and padding come from
 * the current preference theme.
 */
package app.lanrito.mpvex.ui.browser.shorts

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.zhanghai.compose.preference.LocalPreferenceTheme
import me.zhanghai.compose.preference.OffsetPaddingValues
import me.zhanghai.compose.preference.copy

class ShortsToggleOrButtonContent(
  private val variant: Int,
  private val checkedOrEnabled: Boolean,
  private val onToggle: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    when (variant) {
      // The switch's checked state comes entirely from checkedOrEnabled, so it only moves when the
      // caller's toggle updates that value.
      0 -> {
        Switch(
          checked = checkedOrEnabled,
          onCheckedChange = { onToggle() },
        )
      }
      else -> {
        val theme = LocalPreferenceTheme.current
        // Pulls the button outwards so its touch target lines up with the preference padding
        val offset = (-12).dp
        // The padding starts from the theme's padding with its start replaced by the horizontal
        // spacing, and the negative offset is applied on all four sides.
        IconButton(
          onClick = onToggle,
          modifier =
            Modifier.padding(
              OffsetPaddingValues(
                offset,
                offset,
                offset,
                offset,
                theme.padding.copy(start = theme.horizontalSpacing),
              ),
            ),
          enabled = checkedOrEnabled,
          colors =
            IconButtonDefaults.iconButtonColors(
              contentColor = theme.iconColor,
              disabledContentColor =
                theme
                  .iconColor
                  .copy(alpha = 0.38f),
            ),
        ) {
          Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
      }
    }
  }
}
