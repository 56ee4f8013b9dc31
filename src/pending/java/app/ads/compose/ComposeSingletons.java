/*
 * Creates one shared composable lambda wrapping InfoCardContent.instance under a fixed key.
 */
package app.ads.compose;

public abstract class ComposeSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1014443620, false, InfoCardContent.instance);
}
