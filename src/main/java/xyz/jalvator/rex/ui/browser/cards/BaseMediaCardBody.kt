/*
 * Draws one media card from its constructor values: a clickable thumbnail box holding an image, a
 * placeholder or a play icon, with an optional progress bar and a trailing overlay, followed by
 * the title and optional leading and chip rows. isVertical picks the arrangement. The vertical one
 * is a column with a full-width thumbnail on top. The horizontal one is a row with a thumbnail
 * cardWidth wide on the left and a weighted text column on the right. The class holds no mutable
 * state; each branch only reads constructor values during composition, so showing different values
 * takes a new instance.
 */
package xyz.jalvator.rex.ui.browser.cards

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Holds every option of one card as immutable values, and invoke turns them into layout.
 * paddingVariant is only ever compared with 1: that value picks the roomier paddings and enables
 * chips in the vertical layout, and any other number takes the compact path. cardWidth is read as
 * dp and used only by the horizontal layout; textStyle likewise applies only there.
 */
class BaseMediaCardBody(
    private val isVertical: Boolean,
    private val paddingVariant: Int,
    private val hasBackground: Boolean,
    private val aspectRatio: Float,
    private val cornerShape: RoundedCornerShape,
    private val onClick: (() -> Unit)?,
    private val onSecondaryClick: (() -> Unit)?,
    private val isHighlighted: Boolean,
    private val isDisabled: Boolean,
    private val title: String,
    private val textAlignValue: TextAlign,
    private val maxLines: Int,
    private val leadingContent: (@Composable RowScope.() -> Unit)?,
    private val chipsContent: (@Composable FlowRowScope.() -> Unit)?,
    private val imageBitmap: ImageBitmap?,
    private val placeholderContent: (@Composable () -> Unit)?,
    private val progress: Float?,
    private val isContentVisible: Boolean,
    private val trailingContent: (@Composable BoxScope.() -> Unit)?,
    private val cardWidth: Float,
    private val textStyle: TextStyle?
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (isVertical) {
            // Vertical layout: thumbnail above the text
            androidx.compose.foundation.layout.Column(
              modifier = Modifier.fillMaxWidth().then(if (paddingVariant == 1) Modifier.padding(horizontal = 8.dp, vertical = 6.dp) else Modifier.padding(4.dp)),
              horizontalAlignment = Alignment.Start,
              verticalArrangement = Arrangement.Top
            ) {
                // With a background the click shows a ripple, without one it has no indication
                val baseThumbnailModifier = if (onClick != null) {
                    // onSecondaryClick is wired as the long-press action; when it is null,
                    // combinedClickable leaves long presses unhandled and only taps fire onClick.
                    if (hasBackground) {
                        Modifier.combinedClickable(onClick = onClick, onLongClick = onSecondaryClick)
                    } else {
                        // The interaction source is remembered so one instance survives
                        // recompositions instead of being recreated on every pass.
                        Modifier.combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                            onLongClick = onSecondaryClick,
                        )
                    }
                } else {
                    // With no onClick the thumbnail gets no click handling at all, so a set
                    // onSecondaryClick never fires either.
                    Modifier
                }

                // clip comes before background and the click modifier, so both the fill color and
                // any ripple stay inside cornerShape. Width fills the column and height follows
                // from aspectRatio, which Compose requires to be above zero: a 320dp wide card
                // with ratio 16/9 gets a 180dp tall thumbnail.
                val thumbnailModifier = if (hasBackground) {
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                        .clip(cornerShape)
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .then(baseThumbnailModifier)
                } else {
                    // Without a background the box gets no size of its own from this modifier, so
                    // it sizes to its content.
                    baseThumbnailModifier
                }

                androidx.compose.foundation.layout.Box(
                    modifier = thumbnailModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // Content priority is bitmap, then placeholder, then play icon, and only one
                    // of the three is drawn. Crop scales the image to fill the box and trims
                    // whatever overflows the aspect ratio.
                    if (imageBitmap != null) {
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } else if (placeholderContent != null) {
                        placeholderContent.invoke()
                    } else {
                        // The fallback icon is a fixed 48dp here, while the horizontal layout
                        // scales it with cardWidth.
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(48.dp),
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }

                    // The bar appears only when a progress value exists and the card is enabled,
                    // so a disabled card hides progress even when it is set. It runs along the
                    // bottom edge: with progress 0.25, a quarter of its width is filled in the
                    // primary color over a translucent black track.
                    if (progress != null && !isDisabled) {
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().height(4.dp)
                                .align(Alignment.BottomCenter)
                                .clip(RoundedCornerShape(bottomEnd = 14.dp, bottomStart = 14.dp, topEnd = 0.dp)),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = Color.Black.copy(alpha = 0.35f),
                        )
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = isContentVisible,
                        modifier = Modifier.align(Alignment.TopStart).zIndex(1f),
                        enter = scaleIn(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioMediumBouncy,
                                stiffness = Spring.StiffnessMediumLow,
                            ),
                            initialScale = 0f,
                        ) + fadeIn(),
                        exit = scaleOut(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMedium,
                            ),
                            targetScale = 0f,
                        ) + fadeOut(),
                    ) {
                        
                    }
                    // trailingContent runs last inside the box and receives its BoxScope, so it
                    // lays over the image and progress bar and can place itself with align.
                    trailingContent?.invoke(this)
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Disabled overrides highlighted. With isHighlighted and isDisabled both true,
                // effectiveHighlighted is false, so the when falls through to the 0.6 alpha
                // onSurface color and the weight stays Normal.
                val effectiveHighlighted = isHighlighted && !isDisabled
                val textColor =
                    when {
                        // Highlighted titles use the primary color at 0.9 alpha, paired below with
                        // Black weight.
                        effectiveHighlighted -> MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
                        isDisabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        else -> MaterialTheme.colorScheme.onSurface
                    }

                // maxLines with an ellipsis caps the title height: with maxLines 2, a long title
                // is cut after two lines and ends in an ellipsis. This layout always uses
                // titleMedium and ignores textStyle.
                Text(
                    text = title,
                    color = textColor,
                    fontWeight = if (effectiveHighlighted) FontWeight.Black else FontWeight.Normal,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = textAlignValue,
                )

                // The leading row is added only when content is supplied; paddingVariant 1 adds
                // 2dp above and below it, and any other value adds none.
                if (leadingContent != null) {
                    Row(
                      modifier = Modifier.fillMaxWidth().then(if (paddingVariant == 1) Modifier.padding(vertical = 2.dp) else Modifier),
                      verticalAlignment = Alignment.CenterVertically,
                      horizontalArrangement = Arrangement.Start
                    ) {
                        leadingContent.invoke(this)
                    }
                }

                // In the vertical layout chips show only with paddingVariant 1; in any other
                // variant the chips lambda is skipped even when it is supplied. FlowRow wraps
                // chips onto further lines with 4dp gaps in both directions.
                if (chipsContent != null && paddingVariant == 1) {
                    Spacer(modifier = Modifier.height(1.dp))
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        chipsContent.invoke(this)
                    }
                }
            }
        } else {
            // The horizontal layout uses fixed padding whatever paddingVariant is, and centers its
            // children vertically, so a short text column lines up with the middle of the
            // thumbnail.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Thumbnail; with a background the click shows a ripple, without one it has no indication
                val baseThumbnailModifier = if (onClick != null) {
                    if (hasBackground) {
                        Modifier.combinedClickable(onClick = onClick, onLongClick = onSecondaryClick)
                    } else {
                        Modifier.combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                            onLongClick = onSecondaryClick,
                        )
                    }
                } else {
                    Modifier
                }

                // Here the width is fixed at cardWidth dp instead of filling the row, and height
                // follows aspectRatio: cardWidth 120 with ratio 1.5 gives an 80dp tall thumbnail.
                val thumbnailModifier = if (hasBackground) {
                    Modifier
                        .width(cardWidth.dp)
                        .aspectRatio(aspectRatio)
                        .clip(cornerShape)
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .then(baseThumbnailModifier)
                } else {
                    baseThumbnailModifier
                }

                androidx.compose.foundation.layout.Box(
                modifier = thumbnailModifier,
                contentAlignment = Alignment.Center,
            ) {
                    if (imageBitmap != null) {
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    } else if (placeholderContent != null) {
                        placeholderContent.invoke()
                    } else {
                        // The fallback icon scales with the card: cardWidth 120 gives an 80dp
                        // icon, two thirds of the thumbnail width.
                        Icon(
                            imageVector = Icons.Default.PlayArrow,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size((cardWidth / 1.5f).dp),
                            tint = MaterialTheme.colorScheme.secondary,
                        )
                    }

                    // The same visibility rule as the vertical card applies, but this bar is 3dp
                    // tall instead of 4dp.
                    if (progress != null && !isDisabled) {
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().height(3.dp)
                                .align(Alignment.BottomCenter)
                                .clip(RoundedCornerShape(bottomEnd = 14.dp, bottomStart = 14.dp, topEnd = 0.dp)),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = Color.Black.copy(alpha = 0.35f),
                        )
                    }

                    androidx.compose.animation.AnimatedVisibility(
                        visible = isContentVisible,
                        modifier = Modifier.align(Alignment.TopStart).zIndex(1f),
                        enter = scaleIn(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioMediumBouncy,
                                stiffness = Spring.StiffnessMediumLow,
                            ),
                            initialScale = 0f,
                        ) + fadeIn(),
                        exit = scaleOut(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMedium,
                            ),
                            targetScale = 0f,
                        ) + fadeOut(),
                    ) {
                        
                    }
                    // The overlay slot is drawn above the image and progress bar, as in the
                    // vertical branch.
                    trailingContent?.invoke(this)
                }

                Spacer(modifier = Modifier.width(16.dp))

                // weight(1f) gives the text column all the width left after the row padding, the
                // thumbnail and the 16dp gap, so long titles ellipsize instead of pushing the
                // thumbnail aside.
                Column(
                    modifier =
                        Modifier
                            .weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    val effectiveHighlighted = isHighlighted && !isDisabled
                    // Only this layout reads textStyle; when it is null the title falls back to
                    // titleMedium.
                    val effectiveTextStyle = textStyle ?: MaterialTheme.typography.titleMedium
                    
                    val textColor =
                        when {
                            effectiveHighlighted -> MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
                            isDisabled -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                            else -> MaterialTheme.colorScheme.onSurface
                        }

                    // Unlike the vertical title, this one sets neither textAlign nor fillMaxWidth,
                    // so textAlignValue has no effect in the horizontal layout.
                    Text(
                        text = title,
                        color = textColor,
                        fontWeight = if (effectiveHighlighted) FontWeight.Black else FontWeight.Normal,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        style = effectiveTextStyle,
                    )

                    // The 2dp gap is added only together with the leading row, so an absent row
                    // leaves no empty space.
                    if (leadingContent != null) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            leadingContent.invoke(this)
                        }
                    }

                    // Here chips show whenever they are supplied, whatever paddingVariant is,
                    // after a 4dp gap.
                    if (chipsContent != null) {
                    Spacer(Modifier.height(4.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        chipsContent.invoke(this)
                    }
                    }
                }
            }
        }
    }

}
