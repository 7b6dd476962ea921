/*
 * Holds the arguments of one of four composable calls and makes that call when invoked with a
 * composer and an Int. Each constructor fills the same set of fields and fixes `$classId`, and
 * invoke switches on `$classId` to pick the call. It then casts each field back to the type that
 * call expects and passes the composer from its first argument. A field can carry a different kind
 * of value in each branch, so the constructor that built the instance decides which casts succeed.
 * The flag word is ORed with 1 and run through Updater.updateChangedFlags before it is passed on.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlinx.collections.immutable.ImmutableList
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.controls.components.sheets.PlaylistSheet

/**
 * invoke requires a GapComposer as the first argument and an Int as the second; the Int is only
 * cast, never read.
 */
public class CardLambda2 : Function2<Any?, Any?, Any?> {
    // Captured values are shared between the call sites selected by `$classId`.
    public val `$classId`: Int
    public val `$clickable`: () -> Unit
    public val `$modifier`: Modifier
    public val `$enabled`: Boolean
    /**
     * Typed Any? because it holds a Shape in cases 0 to 2 but the playlist in the last branch.
     */
    public val `$shape`: Any?
    public val `$colors`: Any?
    public val `$elevation`: Any?
    public val `$border`: Any?
    public val `$content`: Any?
    public val `$$changed`: Int
    /**
     * Passed unchanged as the final argument of cases 0 to 2; in the last branch it carries the
     * flag word instead.
     */
    public val `$$default`: Int

    public constructor(
        clickable: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: ButtonColors,
        border: BorderStroke,
        contentPadding: PaddingValues,
        content: Function3<*, *, *, *>,
        `$changed`: Int,
        `$default`: Int,
    ) {
        // Fixed at 1, so this constructor always leads to the OutlinedButton branch, whose casts
        // match the layout below: border in `$border`, padding in `$elevation`.
        this.`$classId` = 1
        this.`$clickable` = clickable
        this.`$modifier` = modifier
        this.`$enabled` = enabled
        this.`$shape` = shape
        this.`$colors` = colors
        this.`$border` = border
        // The padding goes into `$elevation`; case 1 reads it back from there as PaddingValues.
        this.`$elevation` = contentPadding
        this.`$content` = content
        this.`$$changed` = `$changed`
        this.`$$default` = `$default`
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (this.`$classId`) {
        0 -> {
            // Throws ClassCastException if the second argument is not an Int; the value itself is
            // not used.
            p2 as Int
            // Example: with `$$changed` = 6, the value 6 or 1 = 7 goes to updateChangedFlags, and
            // its result becomes the flag argument.
            Card(
              `$clickable`,
              `$modifier`,
              `$enabled`,
              `$shape` as Shape,
              `$colors` as CardColors,
              `$elevation` as CardElevation,
              `$border` as BorderStroke?,
              `$content` as ComposableLambdaImpl,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            // The call's result is discarded, so every branch returns Unit.
            Unit
        }
        1 -> {
            p2 as Int
            OutlinedButton(
              `$clickable`,
              `$modifier`,
              `$enabled`,
              `$shape` as Shape,
              `$colors` as ButtonColors,
              `$border` as BorderStroke?,
              `$elevation` as PaddingValues,
              `$content` as Function3<Any?, Any?, Any?, Any?>,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            Unit
        }
        // Here `$elevation` must hold a ButtonElevation? and `$border` a PaddingValues, the
        // reverse of the layout case 1 uses.
        2 -> {
            p2 as Int
            FilledTonalButton(
              `$clickable`,
              `$modifier`,
              `$enabled`,
              `$shape` as Shape,
              `$colors` as ButtonColors,
              `$elevation` as ButtonElevation?,
              `$border` as PaddingValues,
              `$content` as ComposableLambdaImpl,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            Unit
        }
        else -> {
            // Any `$classId` other than 0, 1 or 2 lands here, including the 3 set by the playlist
            // constructor.
            p2 as Int
            // For this call site `$$changed` holds the current index and `$$default` the changed flags.
            PlaylistSheet(
              `$shape` as ImmutableList<*>,
              `$clickable`,
              `$colors` as Function1<Any?, Unit>,
              `$elevation` as Function2<Any?, Any?, Any?>,
              `$border` as Function1<Any?, Unit>,
              `$$changed`,
              `$enabled`,
              `$content` as PlayerPreferences,
              `$modifier`,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$default` or 1),
            )
            Unit
        }
    }

    /**
     * Constructor used to capture parameters in lambda.
     */
    public constructor(
        clickable: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: Any?,
        elevation: Any?,
        border: Any?,
        content: ComposableLambdaImpl,
        `$changed`: Int,
        `$default`: Int,
        `$classId`: Int,
    ) {
        // The caller picks the branch; 0 and 2 can only be set through this constructor, and a
        // field that does not match the chosen case fails its cast when invoke runs.
        this.`$classId` = `$classId`
        this.`$clickable` = clickable
        this.`$modifier` = modifier
        this.`$enabled` = enabled
        this.`$shape` = shape
        this.`$colors` = colors
        // Stored as given; case 0 reads it as CardElevation and case 2 as ButtonElevation?.
        this.`$elevation` = elevation
        this.`$border` = border
        this.`$content` = content
        this.`$$changed` = `$changed`
        this.`$$default` = `$default`
    }

    /**
     * Constructor used to capture parameters in lambda.
     */
    public constructor(
        playlist: ImmutableList<*>,
        onAddVideo: () -> Unit,
        onItemClick: Function1<*, *>,
        onItemMove: Function2<*, *, *>,
        onItemRemove: Function1<*, *>,
        currentIndex: Int,
        showAddButton: Boolean,
        preferences: PlayerPreferences,
        modifier: Modifier,
        `$changed`: Int,
    ) {
        // Fixed at 3, which invoke handles in its else branch.
        this.`$classId` = 3
        this.`$shape` = playlist
        this.`$clickable` = onAddVideo
        this.`$colors` = onItemClick
        this.`$elevation` = onItemMove
        this.`$border` = onItemRemove
        // The current index reuses this Int field, so the real changed flags move to `$$default`
        // below.
        this.`$$changed` = currentIndex
        this.`$enabled` = showAddButton
        this.`$content` = preferences
        this.`$modifier` = modifier
        this.`$$default` = `$changed`
    }
}
