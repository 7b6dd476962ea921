/*
 * Holds five ComposableLambdaImpl constants, each created once when the class loads and shared by
 * every composition that uses it. All five come from one lambda class, each with a different
 * integer argument, wrapped together with a fixed key that matches its field name.
 */
package xyz.jalvator.rex.ui.browser.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import xyz.jalvator.rex.ui.browser.networkstreaming.NetworkStreamingScreen$$ExternalSyntheticLambda20;

public abstract class ComposableSingletons$SearchScreenKt {

    public static final ComposableLambdaImpl _lambda$_860547829;
    public static final ComposableLambdaImpl lambda$418895485;
    public static final ComposableLambdaImpl lambda$1334386450;
    public static final ComposableLambdaImpl lambda$344255966;
    public static final ComposableLambdaImpl lambda$1377946043;

    static {
        // Each block is created right before its wrapper. The false argument is passed the same
        // way for all five.
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block1 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(24);
        _lambda$_860547829 = new ComposableLambdaImpl(block1, false, -860547829);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block2 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(25);
        lambda$418895485 = new ComposableLambdaImpl(block2, false, 418895485);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block3 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(26);
        lambda$1334386450 = new ComposableLambdaImpl(block3, false, 1334386450);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block4 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(27);
        lambda$344255966 = new ComposableLambdaImpl(block4, false, 344255966);
        NetworkStreamingScreen$$ExternalSyntheticLambda20 block5 = new NetworkStreamingScreen$$ExternalSyntheticLambda20(28);
        lambda$1377946043 = new ComposableLambdaImpl(block5, false, 1377946043);
    }
}
