/*
 * Builds once the composable lambda objects that callers read from these fields, so the same
 * instance is reused on every composition instead of a new lambda being made each time. Each field
 * wraps one id-selected body, from ShortsScreenLambda or from YouScreenLambda0 or
 * YouScreenLambda2, in a ComposableLambdaImpl. The wrapper also gets false and the number that
 * appears in the field's name. The init block assigns every field in order when the object is
 * first touched, and the fields never change after that.
 */
package xyz.jalvator.rex.ui.browser.shorts

import androidx.compose.runtime.internal.ComposableLambdaImpl

import xyz.jalvator.rex.ui.browser.you.YouScreenLambda0
import xyz.jalvator.rex.ui.browser.you.YouScreenLambda2

object `ComposableSingletons$ShortsScreenKt` {
  @JvmField val `lambda$880237781`: ComposableLambdaImpl

  @JvmField val `_lambda$_972586136`: ComposableLambdaImpl

  @JvmField val `_lambda$_2115042585`: ComposableLambdaImpl

  @JvmField val `lambda$171590894`: ComposableLambdaImpl

  @JvmField val `_lambda$_728725851`: ComposableLambdaImpl

  @JvmField val `_lambda$_1920384089`: ComposableLambdaImpl

  @JvmField val `lambda$1557907628`: ComposableLambdaImpl

  @JvmField val `_lambda$_2072952478`: ComposableLambdaImpl

  @JvmField val `lambda$189689635`: ComposableLambdaImpl

  @JvmField val `_lambda$_662138842`: ComposableLambdaImpl

  @JvmField val `lambda$1917229863`: ComposableLambdaImpl

  @JvmField val `lambda$704586987`: ComposableLambdaImpl

  @JvmField val `_lambda$_841344934`: ComposableLambdaImpl

  @JvmField val `lambda$1467437918`: ComposableLambdaImpl

  @JvmField val `lambda$202443035`: ComposableLambdaImpl

  @JvmField val `_lambda$_1783741409`: ComposableLambdaImpl

  @JvmField val `lambda$1246231004`: ComposableLambdaImpl

  @JvmField val `_lambda$_739953440`: ComposableLambdaImpl

  @JvmField val `_lambda$_2004948323`: ComposableLambdaImpl

  @JvmField val `lambda$303834529`: ComposableLambdaImpl

  @JvmField val `_lambda$_961160354`: ComposableLambdaImpl

  @JvmField val `lambda$770426785`: ComposableLambdaImpl

  @JvmField val `lambda$1347622498`: ComposableLambdaImpl

  /**
   * A negative key shows up in the field name as a leading underscore plus an underscore for the
   * minus sign; for example, _lambda$_972586136 holds key -972586136. Every entry follows this
   * pairing of name and key.
   */
  init {
    // YouScreenLambda2 bodies with ids 3 to 8 are reused next to this screen's own bodies; what
    // those ids draw is set by that class.
    `lambda$880237781` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 3,
),
        false,
        880237781,
)
    `_lambda$_972586136` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 4,
),
        false,
        -972586136,
)
    `_lambda$_2115042585` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 5,
),
        false,
        -2115042585,
)
    // classId 20 draws the video info section title.
    `lambda$171590894` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 20,
),
        false,
        171590894,
)
    `_lambda$_728725851` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 6,
),
        false,
        -728725851,
)
    `_lambda$_1920384089` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 7,
),
        false,
        -1920384089,
)
    `lambda$1557907628` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 21,
),
        false,
        1557907628,
)
    `_lambda$_2072952478` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 22,
),
        false,
        -2072952478,
)
    `lambda$189689635` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 23,
),
        false,
        189689635,
)
    `_lambda$_662138842` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 24,
),
        false,
        -662138842,
)
    // classId 0 draws the speed icon, the same icon that classId 26 draws below.
    `lambda$1917229863` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 0,
),
        false,
        1917229863,
)
    `lambda$704586987` =
      ComposableLambdaImpl(
        YouScreenLambda2(
        classId = 8,
),
        false,
        704586987,
)
    `_lambda$_841344934` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 25,
),
        false,
        -841344934,
)
    `lambda$1467437918` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 26,
),
        false,
        1467437918,
)
    `lambda$202443035` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 27,
),
        false,
        202443035,
)
    `_lambda$_1783741409` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 28,
),
        false,
        -1783741409,
)
    // classId 29 has no case of its own, so the else branch of ShortsScreenLambda draws the
    // video_information title.
    `lambda$1246231004` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 29,
),
        false,
        1246231004,
)
    // YouScreenLambda0 with ids 1 and 2 is shared here in the same way.
    `_lambda$_739953440` =
      ComposableLambdaImpl(
        YouScreenLambda0(
        classId = 1,
),
        false,
        -739953440,
)
    `_lambda$_2004948323` =
      ComposableLambdaImpl(
        YouScreenLambda0(
        classId = 2,
),
        false,
        -2004948323,
)
    `lambda$303834529` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 16,
),
        false,
        303834529,
)
    // Ids 16 to 19 give the block icon, then the delete title, the warning line and the delete
    // icon, the last three in the error color.
    `_lambda$_961160354` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 17,
),
        false,
        -961160354,
)
    `lambda$770426785` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 18,
),
        false,
        770426785,
)
    `lambda$1347622498` =
      ComposableLambdaImpl(
        ShortsScreenLambda(
        classId = 19,
),
        false,
        1347622498,
)
  }
}
