/*
 * Holds two static instances created once at class load, each with its own integer key and
 * content.
 */
package ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final c_2 lambda1 =
            new c_2(683977061, ComposableContent.lambda1Content, false);

    public static final c_2 lambda2 =
            new c_2(-1198957362, ComposableContent.lambda2Content, false
    );
}
