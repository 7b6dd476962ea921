/*
 * The decoder sheet: mpv's decoding modes, the one in use marked; a tap switches to another.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.presentation.components.PlayerSheet
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.player.Decoder

@Composable
fun DecodersSheet(
  selectedDecoder: Decoder,
  onSelect: (Decoder) -> Unit,
  onDismissRequest: () -> Unit,
) {
  PlayerSheet(onDismissRequest = onDismissRequest, title = stringResource(R.string.pref_decoder)) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
      items(Decoder.entries) { decoder ->
        val selected = decoder == selectedDecoder
        Row(
          modifier = Modifier.fillMaxWidth().clickable { onSelect(decoder) }.padding(horizontal = 12.dp, vertical = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          RadioButton(selected = selected, onClick = { onSelect(decoder) })
          Text(decoder.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
      }
    }
  }
}
