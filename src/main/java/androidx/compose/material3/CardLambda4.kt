/*
 * Captures the arguments of a Card, ListItem or ConfirmDialog call and makes that call when
 * invoked with a composer and an Int. Each of the three constructors fixes `$classId` to 0, 1 or 2
 * and spreads its arguments over the same generic fields. invoke switches on `$classId` and casts
 * the fields back to the types the chosen call needs. Field names follow the Card case, so in the
 * other two cases they hold unrelated values such as strings and content lambdas. The changed word
 * is ORed with 1 and passed through Updater.updateChangedFlags, while `$$default` goes through as
 * is.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import xyz.jalvator.rex.presentation.components.ConfirmDialog

/**
 * There is no click handler or enabled flag here, so only six value fields plus the two Int words
 * are carried.
 */
public class CardLambda4 : Function2<Any?, Any?, Any?> {
    // Captured values are shared between the call sites selected by `$classId`.
    public val `$classId`: Int
    public val `$modifier`: Modifier
    /**
     * Holds the Card shape, the ListItem headline lambda or the dialog title, depending on
     * `$classId`.
     */
    public val `$shape`: Any?
    public val `$colors`: Any?
    public val `$elevation`: Any?
    public val `$border`: Any?
    public val `$content`: Any?
    public val `$$changed`: Int
    /**
     * Forwarded untouched as the last argument of every branch.
     */
    public val `$$default`: Int

    public constructor(
        modifier: Modifier,
        shape: Shape,
        colors: CardColors,
        elevation: CardElevation,
        border: BorderStroke?,
        content: ComposableLambdaImpl,
        `$changed`: Int,
        `$default`: Int,
    ) {
        // Fixed at 0, selecting the Card branch.
        this.`$classId` = 0
        this.`$modifier` = modifier
        this.`$shape` = shape
        this.`$colors` = colors
        this.`$elevation` = elevation
        this.`$border` = border
        this.`$content` = content
        this.`$$changed` = `$changed`
        this.`$$default` = `$default`
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (this.`$classId`) {
        0 -> {
            // Throws ClassCastException if the second argument is not an Int; the value itself is
            // never read.
            p2 as Int
            // Example: `$$changed` = 4 becomes 4 or 1 = 5 before updateChangedFlags.
            Card(
              `$modifier`,
              `$shape` as Shape,
              `$colors` as CardColors,
              `$elevation` as CardElevation,
              `$border` as BorderStroke?,
              `$content` as ComposableLambdaImpl,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            Unit
        }
        // ListItem case: `$content` holds the ListItemColors rather than a lambda, and the three
        // optional slot lambdas may be null.
        1 -> {
            p2 as Int
            ListItem(
              `$shape` as Function2<Any?, Any?, Any?>,
              `$modifier`,
              `$colors` as Function2<Any?, Any?, Any?>?,
              `$elevation` as Function2<Any?, Any?, Any?>?,
              `$border` as Function2<Any?, Any?, Any?>?,
              `$content` as ListItemColors,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            Unit
        }
        else -> {
            // Any `$classId` other than 0 or 1 reaches this ConfirmDialog call; only the third
            // constructor sets 2.
            p2 as Int
            // The two strings and two callbacks come from `$shape`, `$colors`, `$elevation` and
            // `$border` in that order; a null `$content` passes through because its cast is
            // nullable.
            ConfirmDialog(
              `$shape` as String,
              `$colors` as String,
              `$elevation` as Function0<Unit>,
              `$border` as Function0<Unit>,
              `$modifier`,
              `$content` as Function2<Any?, Any?, Any?>?,
              p1 as GapComposer,
              Updater.updateChangedFlags(`$$changed` or 1),
              `$$default`,
            )
            Unit
        }
    }

    /**
     * Constructor used to capture parameters in lambda.
     */
    public constructor(
        headlineContent: Function2<*, *, *>,
        modifier: Modifier,
        overlineContent: Function2<*, *, *>?,
        supportingContent: Function2<*, *, *>?,
        leadingContent: Function2<*, *, *>?,
        colors: ListItemColors,
        `$changed`: Int,
        `$default`: Int,
    ) {
        // Fixed at 1; the headline goes into `$shape` and the optional slots into `$colors`,
        // `$elevation` and `$border`, matching the casts in case 1.
        this.`$classId` = 1
        this.`$shape` = headlineContent
        this.`$modifier` = modifier
        this.`$colors` = overlineContent
        this.`$elevation` = supportingContent
        this.`$border` = leadingContent
        this.`$content` = colors
        this.`$$changed` = `$changed`
        this.`$$default` = `$default`
    }

    /**
     * Constructor used to capture parameters in lambda.
     */
    public constructor(
        title: String,
        message: String,
        onConfirm: Function0<Unit>,
        onDismiss: Function0<Unit>,
        modifier: Modifier,
        additionalContent: Function2<*, *, *>?,
        `$changed`: Int,
        `$default`: Int,
    ) {
        // Fixed at 2, which invoke handles in its else branch.
        this.`$classId` = 2
        this.`$shape` = title
        this.`$colors` = message
        this.`$elevation` = onConfirm
        this.`$border` = onDismiss
        this.`$modifier` = modifier
        // May be null; stored in `$content` so ConfirmDialog receives it as its optional content
        // lambda.
        this.`$content` = additionalContent
        this.`$$changed` = `$changed`
        this.`$$default` = `$default`
    }
}
