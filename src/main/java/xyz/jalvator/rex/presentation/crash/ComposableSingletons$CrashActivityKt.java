/*
 * Creates four composable lambda singletons once, when the class loads, and exposes them through
 * final static fields so every use shares the same instances. Each one wraps a small lambda
 * object, three of one class and one of another. These objects are told apart by the integer each
 * is built with, and each wrapper also gets its own fixed integer.
 */
package xyz.jalvator.rex.presentation.crash;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import xyz.jalvator.rex.ui.browser.ComposableSingletons$MainScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$CrashActivityKt {
    public static final ComposableLambdaImpl lambda1Api23;
    public static final ComposableLambdaImpl lambda2Api23;
    public static final ComposableLambdaImpl lambda3Api23;
    public static final ComposableLambdaImpl lambda4Api23;

    static {
        BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(23);
        lambda1Api23 = new ComposableLambdaImpl(lambda, false, 1243638357);
        BadgeKt$$ExternalSyntheticLambda0 lambda1 = new BadgeKt$$ExternalSyntheticLambda0(24);
        lambda2Api23 = new ComposableLambdaImpl(lambda1, false, -670815458);
        ComposableSingletons$MainScreenKt$$ExternalSyntheticLambda0 lambda2 =
                new ComposableSingletons$MainScreenKt$$ExternalSyntheticLambda0(13);
        lambda3Api23 = new ComposableLambdaImpl(lambda2, false, -325361074);
        BadgeKt$$ExternalSyntheticLambda0 lambda3 = new BadgeKt$$ExternalSyntheticLambda0(25);
        lambda4Api23 = new ComposableLambdaImpl(lambda3, false, 2097505212);
    }
}
