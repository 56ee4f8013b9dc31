/*
 * Interface pairing an untyped event sink with a content method that takes a model, a
 * ComposableLambda, a Composer and an int.
 */
package bridge;

public interface ComposableContent {

    void accept(Object  event);

    void content(Object model, androidx.compose.runtime.internal.ComposableLambda onCloseRequest,
                 androidx.compose.runtime.Composer onKeyEvent, int keyboard);

}
