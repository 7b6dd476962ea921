/*
 * Builds two composable lambdas once, in the static initializer, and exposes them as constants so
 * every use sees the same instance.
 */
package xyz.jalvator.rex.ui.mediainfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import xyz.jalvator.rex.ui.browser.you.ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0;

public abstract class MediaInfoActivityComposables {

  public static final ComposableLambdaImpl lambda1;
  public static final ComposableLambdaImpl lambda2;

  static {
    // Both blocks are the same lambda class, told apart only by the int passed to its constructor.
    ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0 block1 = new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(22);
    lambda1 = new ComposableLambdaImpl(block1, false, -1345158869);
    ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0 block2 = new ComposableSingletons$YouScreenKt$$ExternalSyntheticLambda0(23);
    lambda2 = new ComposableLambdaImpl(block2, false, 1354106274);
  }
}
