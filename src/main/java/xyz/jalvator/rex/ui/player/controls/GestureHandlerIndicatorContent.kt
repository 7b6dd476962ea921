/*
 * Draws the feedback shown on one side of the player after a double-tap seek: a translucent oval
 * backdrop with a ripple, and a row pairing the signed seek amount with chevrons. The sign of
 * amount decides the side. Negative uses the left oval and puts the chevrons before the text,
 * while positive uses the right oval and puts them after. Alpha and text scale arrive as State
 * objects read here, so their animation causes recomposition.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

import xyz.jalvator.rex.presentation.components.LeftSideOvalShape
import xyz.jalvator.rex.presentation.components.RightSideOvalShape

@Composable
internal fun SideIndicators(
    amount: Int,
    widthFraction: Float,
    showBackground: Boolean,
    interactionSource: MutableInteractionSource,
    showLeft: Boolean,
    showRight: Boolean,
    backgroundAlpha: State<Float>,
    textScale: State<Float>,
) {
    // A zero amount emits nothing at all, so no empty oval or "+ 0" label ever appears.
    if (amount != 0) {
        // The caller chooses how much of the width one side covers; the height always fills the
        // parent.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(widthFraction),
            contentAlignment = Alignment.Center,
        ) {
            if (showBackground) {
                // Zero was excluded above, so this is strictly left for negative and right for
                // positive amounts.
                val sideShape = if (amount > 0) RightSideOvalShape else LeftSideOvalShape
                // Clip comes before indication, so the ripple from the shared interaction source
                // stays inside the oval.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(sideShape)
                        .background(Color.White.copy(alpha = backgroundAlpha.value))
                        .indication(interactionSource, ripple()),
                )
            }
            // The flags only gate the row as a pair; which layout appears is still chosen by the
            // sign of amount, not by which flag is true.
            if (showLeft || showRight) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For amount -10 this shows chevrons, a gap and "- 10"; abs drops the sign
                    // because the minus is written literally.
                    if (amount < 0) {
                        CombiningChevronsAnimation(false, amount, null)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "- ${abs(amount)}",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            modifier =
                                Modifier
                                    .scale(textScale.value),
                        )
                    } else {
                        // The mirror case: amount 5 gives "+ 5", then the gap, then chevrons with
                        // the direction flag set to true.
                        Text(
                            text = "+ ${abs(amount)}",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            modifier =
                                Modifier
                                    .scale(textScale.value),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        CombiningChevronsAnimation(true, amount, null)
                    }
                }
            }
        }
    }
}
