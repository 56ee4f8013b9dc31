package bridge;

/**
 * Receives events and renders content for a model.
 */
public interface ComposableContent {

    void accept(Object  event);

    void content(Object model, androidx.compose.runtime.internal.c_2 onCloseRequest,
                 androidx.compose.runtime.l_2 onKeyEvent, int keyboard);

}
