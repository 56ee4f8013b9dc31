/*
 * Single-argument callback that carries two stored callbacks and dispatches on switchIndex.
 * Indices 0 and 1 pass an Integer to the first callback and then Boolean.FALSE to the second,
 * returning Unit. Indices 2 through 5, and any other value, cast the argument to a ktor or okhttp
 * type and hand it, together with both callbacks, to a static helper whose result is returned.
 */
package app.promotion.state;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import kotlin.Unit;

import okhttp3.z_2;

// Several one-argument lambda bodies share this class; the last constructor argument selects which one runs.
public final class ForwardingLambda implements ui.Callback {
    public final int switchIndex;
    public final ui.Callback firstAction;
    public final ui.Callback secondAction;

    public ForwardingLambda(ui.Callback first, ui.Callback second, int i) {
        this.switchIndex = i;
        this.firstAction = first;
        this.secondAction = second;
    }

    @Override
    public final Object invoke(Object obj) {
        ui.Callback callback = this.firstAction;
        ui.Callback callback2 = this.secondAction;
        switch (this.switchIndex) {
            case 0:
            case 1:
                // A non-Integer argument fails the cast with ClassCastException, and a null one
                // throws NullPointerException at intValue, before either callback runs.
                Integer visibility = (Integer) obj;
                visibility.intValue();
                // The first callback always receives the value before the second one is given
                // false.
                callback.invoke(visibility);
                callback2.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                HttpClientEngineConfig engineConfig = (HttpClientEngineConfig) obj;
                return HttpClientConfig.c(callback, callback2, engineConfig);
            case 3:
                HttpClientEngineConfig httpClientEngineConfig = (HttpClientEngineConfig) obj;
                return HttpClientEngineKt$config$1.a(callback, callback2, httpClientEngineConfig);
            case 4:
                z_2 value = (z_2) obj;
                return OkHttpConfig.d(callback, callback2, value);
            case 5:
                Frame frame = (Frame) obj;
                return WebSocketDeflateExtension.Config.e(callback, callback2, frame);
            // Indices 6 and above, and negative ones, land here and require a List argument.
            default:
                List list = (List) obj;
                return WebSocketDeflateExtension.Config.a(callback, callback2, list);
        }
    }
}
