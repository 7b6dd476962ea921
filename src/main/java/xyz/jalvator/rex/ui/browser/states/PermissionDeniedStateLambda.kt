/*
 * Draws a full-screen composable layout with an upper message area that fills the free height and
 * a lower column of two buttons. The caller builds it with its inputs and then invokes it inside
 * composition. The scale state sizes the icon surface, the flag is handed to the card's content,
 * context and onClick feed the tonal button's action, and the mutable state feeds the text
 * button's action. Each recomposition reads scale.value, so changes to that state redraw the icon.
 */
package xyz.jalvator.rex.ui.browser.states

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import xyz.jalvator.rex.feature.webshare.WebShareSheetLambda11
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.shorts.ShortsScreenLambda13
import xyz.jalvator.rex.ui.preferences.CustomButtonScreenLambda28

/**
 * Full screen shown when the permission has been denied by the user.
 */
class PermissionDeniedStateLambda(
    private val bottomPadding: Float,
    private val scale: State<Float>,
    private val flag: Boolean,
    private val context: Context,
    private val onClick: () -> Unit,
    private val state: MutableState<*>
) {
    /**
     * Must be called from composition, because it uses composables and remember.
     */
    @Composable
    operator fun invoke() {
        // The outer column stacks the message area above the buttons, with 24 dp of side margin.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scrollable, vertically centered message area
            Column(
                modifier = Modifier
                    .weight(1.0f, fill = true)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading the state here subscribes this scope to it, so every change recomposes
                // and rescales the icon. Passing the same value for both axes keeps the 112 dp
                // square in proportion.
                val scaleValue = scale.value
                Surface(
                    modifier = Modifier.size(112.dp).scale(scaleValue, scaleValue),
                    shape = RoundedCornerShape(28.dp),
                    color = MaterialTheme.colorScheme.errorContainer,
                    tonalElevation = 3.dp,
                    content = surfaceContent
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.storage_access_required),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(Modifier.height(16.dp))
                // The flag goes into the card's content object together with the constant 2, which
                // is passed as it stands.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
                    content = CustomButtonScreenLambda28(flag, 2)
                )
            }
            // Action buttons, kept above the bottom inset
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = (bottomPadding + 12.0f).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keyed remember keeps one action object across recompositions and builds a new
                // one only when context or onClick changes. The constant 1 is passed unchanged.
                val tonalButtonAction: () -> Unit = remember(context, onClick) {
                    WebShareSheetLambda11(context, onClick, 1)
                }
                // The button fills the width at a fixed 56 dp height, with 12 dp more below it
                // than the given bottom padding. For example, a bottomPadding of 24 gives 36 dp.
                FilledTonalButton(
                    onClick = tonalButtonAction,
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    content = tonalButtonContent
                )
                Spacer(Modifier.height(8.dp))
                // This remember has no keys, so the action is built once while this call stays in
                // composition. It keeps the state instance that was current at that time.
                val textButtonAction: () -> Unit = remember { ShortsScreenLambda13(state, 17) }
                // The text button sits 8 dp below the tonal button, inside the same padded column.
                TextButton(
                    onClick = textButtonAction,
                    content = textButtonContent
                )
            }
        }
    }
}
