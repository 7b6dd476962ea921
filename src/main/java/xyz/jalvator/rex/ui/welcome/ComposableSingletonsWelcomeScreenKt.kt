/*
 * Holds one ComposableLambdaImpl for each piece of reusable slot content. Each is created once
 * when the object initializes, so screens pass the same instance on every recomposition instead of
 * allocating new lambdas. Most wrap a WelcomeScreenComposableLambda whose id picks the content;
 * the others wrap SortUtilsExternalSyntheticLambda0. Each field's key equals the number in its
 * name, negated for some.
 */
package xyz.jalvator.rex.ui.welcome

import androidx.compose.runtime.internal.ComposableLambdaImpl
import xyz.jalvator.rex.utils.sort.SortUtilsExternalSyntheticLambda0

/**
 * Cached composable lambda instances.
 */
object ComposableSingletonsWelcomeScreenKt {

    /**
     * Wraps case 0, the skip-permission text.
     */
    @JvmField
    val lambda1476674704: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(0), false, 1476674704)

    /**
     * Wraps case 20, the SemiBold browse label.
     */
    @JvmField
    val lambda1655149522: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(20), false, 1655149522)

    /**
     * Wraps SortUtilsExternalSyntheticLambda0 with 23, not WelcomeScreenComposableLambda(23), so
     * its content is defined in that class.
     */
    @JvmField
    val lambda1674991408: ComposableLambdaImpl = ComposableLambdaImpl(SortUtilsExternalSyntheticLambda0(0.toByte(), 23), false, 1674991408)

    @JvmField
    val lambda900777614: ComposableLambdaImpl = ComposableLambdaImpl(SortUtilsExternalSyntheticLambda0(0.toByte(), 24), false, -900777614)

    @JvmField
    val lambda2083795149: ComposableLambdaImpl = ComposableLambdaImpl(SortUtilsExternalSyntheticLambda0(0.toByte(), 25), false, -2083795149)

    @JvmField
    val lambda528525285: ComposableLambdaImpl = ComposableLambdaImpl(SortUtilsExternalSyntheticLambda0(0.toByte(), 21), false, -528525285)

    @JvmField
    val lambda757957020: ComposableLambdaImpl = ComposableLambdaImpl(SortUtilsExternalSyntheticLambda0(0.toByte(), 22), false, 757957020)

    /**
     * Cases 23 and 22 give the cancel and confirm labels.
     */
    @JvmField
    val lambda1162712558: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(23), false, 1162712558)

    @JvmField
    val lambda1725331585: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(22), false, 1725331585)

    @JvmField
    val lambda2016612202: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(24), false, 2016612202)

    /**
     * Case 21, the info icon with the why_do_i_see_this text.
     */
    @JvmField
    val lambda1971476864: ComposableLambdaImpl = ComposableLambdaImpl(WelcomeScreenComposableLambda(21), false, 1971476864)
}
